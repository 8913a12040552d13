/*
 * Forwards a click to one of two actions held by an ActionCardViewHolder, chosen by kind.
 */
package app.home.adapters;

import android.view.View;

public final class ClickInvokerAlt implements View.OnClickListener {
    public final int kind;
    public final ActionCardViewHolder owner;

    @Override
    public final void onClick(View view) {
        // Kind 0 runs onPrimaryAction; any other value falls through to onSecondaryAction.
        switch (this.kind) {
            case 0: {
                ActionCardViewHolder holder = this.owner;
                holder.onPrimaryAction.invoke();
                return;
            }
            default: {
                ActionCardViewHolder holder = this.owner;
                holder.onSecondaryAction.invoke();
                return;
            }
        }
    }

    /**
     * The clicked view is ignored; the holder's callback is read when the click happens, not when
     * the listener is built.
     */
    public ClickInvokerAlt(ActionCardViewHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
