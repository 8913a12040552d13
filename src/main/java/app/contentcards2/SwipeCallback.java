package app.contentcards2;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import cardlist.CardAdapter;

public class SwipeCallback extends ItemTouchHelper.Callback {
    public final SwipeSource source;

    public SwipeCallback(SwipeSource source) {
        this.source = source;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        int position = viewHolder.f();
        CardAdapter adapter = (CardAdapter) this.source;
        int swipeFlags;
        // An empty list or a card the user may not dismiss gets no swipe.
        if (!adapter.cards.isEmpty() && adapter.cards.get(position).getIsDismissibleByUser()) {
            // 16 is ItemTouchHelper.START; placed in both the swipe and idle bytes it gives 16 <<
            // 8 | 16 = 4112.
            swipeFlags = 16;
        } else {
            swipeFlags = 0;
        }
        // swipe directions for the swipe and idle states, no drag directions
        return swipeFlags << 8 | swipeFlags;
    }
}
