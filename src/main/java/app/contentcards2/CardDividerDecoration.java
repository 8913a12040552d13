/*
 * Spaces content card rows in a RecyclerView. The divider height and the maximum content width are
 * read once from Braze dimension resources. Each row gets a bottom gap of one divider, and the
 * first row also gets one on top. Side insets centre the row inside the maximum width. Control
 * cards get no bottom gap.
 */
package app.contentcards2;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.braze.models.cards.Card;
import com.braze.ui.R;
import com.braze.ui.contentcards.adapters.ContentCardAdapter;

public class CardDividerDecoration extends RecyclerView.ItemDecoration {
    public final Context context;
    public final int dividerHeight;
    public final int maxWidth;

    public CardDividerDecoration(Context context) {
        this.context = context.getApplicationContext();
        this.dividerHeight = this.context.getResources().getDimensionPixelSize(R.dimen.com_braze_content_cards_divider_height);
        this.maxWidth = this.context.getResources().getDimensionPixelSize(R.dimen.com_braze_content_cards_max_width);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams)view.getLayoutParams();
        lp.getViewLayoutPosition();
        // RecyclerView reuses the Rect across calls, so it is cleared before any field is set.
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        boolean isFinalControl = false;
        if (parent.getAdapter() instanceof ContentCardAdapter) {
            Card card = ((ContentCardAdapter)parent.getAdapter()).getCardAtIndex(position);
            // A null card or a non-control card keeps its bottom divider.
            if (card != null && card.isControl()) {
                isFinalControl = true;
            }
        }

        outRect.top = position == 0 ? this.dividerHeight : 0;
        outRect.bottom = isFinalControl ? 0 : this.dividerHeight;
        // Example: a 1080 px parent with an 800 px maximum gives (1080 - 800) / 2 = 140 px on each
        // side. A parent narrower than the maximum gives a negative value, which is clamped to 0.
        outRect.left = Math.max((parent.getWidth() - this.maxWidth) / 2, 0);
        outRect.right = Math.max((parent.getWidth() - this.maxWidth) / 2, 0);
    }
}
