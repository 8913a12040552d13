/*
 * Event subscriber that binds one t_2 owner to one of five static handlers of t_2. Kinds 0 to 3
 * cast the event to q0_2, r0_2, k0_2 and l0_2 and call d, c, b and e respectively. Kind 4, or any
 * other value, casts to n0_2 and calls a. The owner is always passed first.
 */
package app.dispatch2;

import bo.app.k0_2;
import bo.app.l0_2;
import bo.app.n0_2;
import bo.app.q0_2;
import bo.app.r0_2;
import bo.app.t_2;

import com.appboy.events.IEventSubscriber;

public final class TransportEventSubscriber implements IEventSubscriber {
    public final int kind;
    public final t_2 owner;

    public TransportEventSubscriber(t_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void trigger(Object event) {
        switch(kind) {
            case 0: {
                t_2.d(owner, ((q0_2)event));
                break;
            }
            case 1: {
                t_2.c(owner, ((r0_2)event));
                break;
            }
            case 2: {
                t_2.b(owner, ((k0_2)event));
                break;
            }
            case 3: {
                t_2.e(owner, ((l0_2)event));
                break;
            }
            default: {
                t_2.a(owner, ((n0_2)event));
                break;
            }
        }
    }
}
