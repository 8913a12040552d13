/*
 * Wraps a deferred call into l6_2 as a Runnable. The constructor captures an owner, three
 * arguments and a kind, and run passes the owner and arguments on unchanged to a static method of
 * l6_2 chosen by the kind.
 */
package app.dispatch2;

import bo.app.l6_2;
import bo.app.w4_2;
import bo.app.x5_2;

public final class DeferredCall implements Runnable {
    public final int kind;
    public final l6_2 owner;
    public final w4_2 config;
    public final x5_2 extra;
    public final long timestamp;

    public DeferredCall(l6_2 owner, w4_2 config, x5_2 extra, long timestamp, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.config = config;
        this.extra = extra;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        // Kind 0 selects c. Every other kind, not only 1, selects b.
        switch (kind) {
            case 0: {
                l6_2.c(owner, config, extra, timestamp);
                break;
            }
            default: {
                l6_2.b(owner, config, extra, timestamp);
                break;
            }
        }
    }
}
