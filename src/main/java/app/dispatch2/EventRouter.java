/*
 * Adapts event subscriptions to static handlers of c0_2. Each instance binds one c0_2 owner and a
 * kind, and trigger casts the incoming event to the type that kind expects before passing the
 * owner and event on. Kinds 0 to 11 each map to one handler. Kind 12, or any other value, falls
 * through to c with an i0_2 event.
 */
package app.dispatch2;

import bo.app.a1_2;
import bo.app.c0_2;
import bo.app.f0_2;
import bo.app.g0_2;
import bo.app.h0_2;
import bo.app.i0_2;
import bo.app.j0_2;
import bo.app.m0_2;
import bo.app.o0_2;
import bo.app.p0_2;
import bo.app.u0_2;
import bo.app.v0_2;
import bo.app.w0_2;
import bo.app.x0_2;

import com.appboy.events.IEventSubscriber;

public final class EventRouter implements IEventSubscriber {
    public final int kind;
    public final c0_2 owner;

    public EventRouter(c0_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void trigger(Object event) {
        // The event must match the kind's type, because the cast is unchecked. An event of another
        // class throws ClassCastException inside trigger, so the kind given at construction has to
        // agree with the event class this subscriber receives.
        switch (kind) {
            case 0: {
                c0_2.b(owner, (w0_2)event);
                break;
            }
            case 1: {
                c0_2.d(owner, (g0_2)event);
                break;
            }
            case 2: {
                c0_2.h(owner, (a1_2)event);
                break;
            }
            case 3: {
                c0_2.j(owner, (v0_2)event);
                break;
            }
            case 4: {
                c0_2.m(owner, (x0_2)event);
                break;
            }
            case 5: {
                c0_2.k(owner, (h0_2)event);
                break;
            }
            case 6: {
                c0_2.l(owner, (u0_2)event);
                break;
            }
            case 7: {
                c0_2.g(owner, (o0_2)event);
                break;
            }
            case 8: {
                c0_2.i(owner, (p0_2)event);
                break;
            }
            case 9: {
                c0_2.f(owner, (f0_2)event);
                break;
            }
            case 10: {
                c0_2.e(owner, (m0_2)event);
                break;
            }
            case 11: {
                c0_2.a(owner, (j0_2)event);
                break;
            }
            default: {
                c0_2.c(owner, (i0_2)event);
                break;
            }
        }
    }
}
