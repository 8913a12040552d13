/*
 * Event subscriber that carries two captured objects and forwards them, with the event, to one of
 * three handlers. The handlers are c0_2.n with a Semaphore and a Throwable, r_2.a with an e0_2 and
 * a y0_2, and AppboyFeedFragment.m with a ListView and a FeedUpdatedEvent. The constructor
 * overload fixes the kind, so first and second hold the types their branch casts to. Only the
 * event's class depends on the caller.
 */
package app.dispatch2;

import android.widget.ListView;

import bo.app.c0_2;
import bo.app.e0_2;
import bo.app.r_2;
import bo.app.y0_2;

import com.appboy.events.FeedUpdatedEvent;
import com.appboy.events.IEventSubscriber;
import com.appboy.ui.AppboyFeedFragment;

import java.util.concurrent.Semaphore;

public final class MultiEventSubscriber implements IEventSubscriber {
    public final int kind;
    public final Object first;
    public final Object second;

    public MultiEventSubscriber(c0_2 owner, Semaphore second) {
        this.kind = 0;
        this.first = owner;
        this.second = second;
    }

    public MultiEventSubscriber(AppboyFeedFragment owner, ListView listView) {
        this.kind = 2;
        this.first = owner;
        this.second = listView;
    }

    public MultiEventSubscriber(r_2 owner, e0_2 e0_2) {
        this.kind = 1;
        this.first = owner;
        this.second = e0_2;
    }

    @Override
    public final void trigger(Object event) {
        // The event cast is unchecked, so delivering a different event class throws
        // ClassCastException. A kind outside 0 to 2 does nothing.
        switch (kind) {
            case 0: {
                c0_2.n((c0_2)first, (Semaphore)second, (Throwable)event);
                break;
            }
            case 1: {
                r_2.a((r_2)first, (e0_2)second, (y0_2)event);
                break;
            }
            case 2: {
                AppboyFeedFragment.m((AppboyFeedFragment)first, (ListView)second, (FeedUpdatedEvent)event);
                break;
            }
        }
    }
}
