/*
 * Routes subscribed events to l6_2 or i1_2, depending on which constructor built the instance.
 * With the l6_2 constructor, kind 0 sends t0_2 events to l6_2.a and kind 1 sends s0_2 events to
 * l6_2.d. The i1_2 constructor fixes kind 2, which casts the event to o0_2.
 */
package app.dispatch2;

import bo.app.i1_2;
import bo.app.l6_2;
import bo.app.o0_2;
import bo.app.s0_2;
import bo.app.t0_2;

import com.appboy.events.IEventSubscriber;

public final class EventSubscriberBinding implements IEventSubscriber {
    public final int kind;
    public final Object owner;

    /**
     * A kind of 2 or more sends events to the i1_2 branch, where casting this l6_2 owner to i1_2
     * throws ClassCastException.
     */
    public EventSubscriberBinding(l6_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public EventSubscriberBinding(i1_2 owner) {
        this.kind = 2;
        this.owner = owner;
    }

    @Override
    public final void trigger(Object event) {
        switch (kind) {
            case 0: {
                l6_2.a(((l6_2)owner), ((t0_2)event));
                break;
            }
            case 1: {
                l6_2.d(((l6_2)owner), ((s0_2)event));
                break;
            }
            default: {
                i1_2.a(((i1_2)owner), ((o0_2)event));
                break;
            }
        }
    }
}
