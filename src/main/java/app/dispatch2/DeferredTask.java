/*
 * Packages a d3_2 target and a kind as a Runnable: run passes the target to d3_2.a when the kind
 * is 0, and to d3_2.b for any other kind.
 */
package app.dispatch2;

import bo.app.d3_2;

public final class DeferredTask implements Runnable {
    public final int kind;
    public final d3_2 target;

    public DeferredTask(d3_2 owner, int kind) {
        this.kind = kind;
        this.target = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                d3_2.a(target);
                break;
            }
            default: {
                d3_2.b(target);
                break;
            }
        }
    }
}
