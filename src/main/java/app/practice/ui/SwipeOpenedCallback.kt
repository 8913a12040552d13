/*
 * Tracks the one swiped-open card. On each open it records the new position and, if another card
 * was open and its holder is still on screen, animates that card back to its start.
 */
package app.practice.ui

class SwipeOpenedCallback(private val adapter: PracticeItemAdapter) : (Int) -> Unit {

    override fun invoke(position: Int) {
        when (val openedPosition = adapter.openedPosition) {
            null -> {
                adapter.openedPosition = position
            }
            position -> Unit // Swipe of the same item
            else -> {
                adapter.openedPosition = position
                // The new position is stored before this check, so it is kept even while detached;
                // an off-screen previous card has no holder and is left alone.
                val recyclerView = adapter.recyclerView ?: return
                when (val previousOpenedHolder = recyclerView.findViewHolderForAdapterPosition(openedPosition)) {
                    is PracticeCardViewHolder -> {
                        previousOpenedHolder.binding.swipeLayout.animateToStart()
                    }
                }
            }
        }
    }
}
