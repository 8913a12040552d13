/*
 * Failure listener that hands an exception to one of two owners: an r1_2, through n4_2.a, or a
 * Glide data callback, through its own method a. The constructor used sets the kind to 0 or 1.
 */
package app.dispatch2;

import app.async.FailureListener;

import bo.app.n4_2;
import bo.app.r1_2;

public final class ExceptionCallback implements FailureListener {
    public final int kind;
    public final Object owner;

    public ExceptionCallback(r1_2 owner) {
        this.kind = 0;
        this.owner = owner;
    }

    public ExceptionCallback(com.bumptech.glide.load.data.d_2.a_2 output) {
        this.kind = 1;
        this.owner = output;
    }

    @Override
    public final void onFailure(Exception exception) {
        // There is no default branch, so a kind other than 0 or 1 would drop the exception
        // silently.
        switch (kind) {
            case 0: {
                n4_2.a((r1_2)owner, exception);
                break;
            }
            case 1: {
                ((com.bumptech.glide.load.data.d_2.a_2)owner).a(exception);
                break;
            }
        }
    }
}
