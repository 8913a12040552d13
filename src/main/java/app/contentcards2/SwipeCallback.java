/*
 * Lets content card rows be swiped away but never dragged or reordered. For each row, the adapter
 * decides whether that position is dismissable. A completed swipe passes the row's binding adapter
 * position to the source's onItemDismiss.
 */
package app.contentcards2;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.braze.ui.contentcards.adapters.ContentCardAdapter;
import com.braze.ui.contentcards.recycler.ItemTouchHelperAdapter;

public class SwipeCallback extends ItemTouchHelper.Callback {
    public final ItemTouchHelperAdapter source;

    public SwipeCallback(ItemTouchHelperAdapter source) {
        this.source = source;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.getBindingAdapterPosition();
        // The cast needs the source to be a ContentCardAdapter; any other ItemTouchHelperAdapter
        // throws ClassCastException here.
        ContentCardAdapter adapter = (ContentCardAdapter) this.source;
        int swipeFlags;
        if (adapter.isItemDismissable(position)) {
            // 16 is ItemTouchHelper.START, so only a swipe toward the start edge dismisses.
            swipeFlags = 16;
        } else {
            swipeFlags = 0;
        }
        // swipe directions for the swipe and idle states, no drag directions
        return swipeFlags << 8 | swipeFlags;
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false refuses every move, so a drag never reorders rows.
        return false;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        source.onItemDismiss(viewHolder.getBindingAdapterPosition());
    }
}
