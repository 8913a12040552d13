/*
 * Forwards a click to one of two callbacks held by a CommunityViewHolder, so one listener class
 * serves both buttons.
 */
package app.home.adapters;

import android.view.View;

public final class ClickInvoker implements View.OnClickListener {
    public final int kind;
    public final CommunityViewHolder owner;

    @Override
    public final void onClick(View view) {
        // Kind 0 runs onMapClick; every other value, not only 1, runs onSendBreathClick.
        switch (this.kind) {
            case 0: {
                CommunityViewHolder holder = this.owner;
                holder.onMapClick.invoke();
                return;
            }
            default: {
                CommunityViewHolder holder = this.owner;
                holder.onSendBreathClick.invoke();
                return;
            }
        }
    }

    /**
     * The clicked view is never read; only owner and kind decide which callback runs.
     */
    public ClickInvoker(CommunityViewHolder communityViewHolder, int kind) {
        this.kind = kind;
        this.owner = communityViewHolder;
    }
}
