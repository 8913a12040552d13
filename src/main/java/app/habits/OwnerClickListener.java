/*
 * Sends a row click to the view holder's left listener for action 0, and to its right listener for
 * any other action. Each passes the holder's binding adapter position.
 */
package app.habits;

import android.view.View;

public final class OwnerClickListener implements View.OnClickListener {
    public final int action;
    public final HabitRowViewHolder owner;

    public OwnerClickListener(HabitRowViewHolder viewHolder, int action) {
        this.action = action;
        this.owner = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The position is read at click time, so it reflects moves since binding. It can
                // be NO_POSITION while the row is being removed.
                this.owner.getLeftClickListener().invoke(this.owner.getBindingAdapterPosition());
                return;
            default:
                this.owner.getRightClickListener().invoke(this.owner.getBindingAdapterPosition());
                return;
        }
    }
}
