/*
 * Routes event-bus callbacks to one of two static handlers on a content-cards fragment, picked by
 * the type code: 0 passes the event to l as a content-cards update, and any other code passes it
 * to m as a data-wipe event.
 */
package app.contentcards;

import com.appboy.events.IEventSubscriber;
import com.braze.events.ContentCardsUpdatedEvent;
import com.braze.events.SdkDataWipeEvent;
import com.braze.ui.contentcards.ContentCardsFragment;

public final class ContentCardsEventSubscriber implements IEventSubscriber {
    public final int type;
    public final ContentCardsFragment fragment;

    public ContentCardsEventSubscriber(ContentCardsFragment contentCardsFragment, int type) {
        this.type = type;
        this.fragment = contentCardsFragment;
    }

    @Override // com.appboy.events.IEventSubscriber
    public final void trigger(Object obj) {
        // Each cast assumes the subscriber was registered for the matching event class.
        switch (this.type) {
            case 0:
                ContentCardsFragment.l(this.fragment, (ContentCardsUpdatedEvent) obj);
                return;
            default:
                ContentCardsFragment.m(this.fragment, (SdkDataWipeEvent) obj);
                return;
        }
    }
}
