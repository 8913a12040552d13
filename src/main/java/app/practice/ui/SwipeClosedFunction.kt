/*
 * Clears the adapter's opened position when the row that closed is the one recorded as open; any
 * other position leaves it unchanged.
 */
package app.practice.ui

class SwipeClosedFunction(private val receiver: PracticeItemAdapter) :
    (Int) -> Unit {

    override fun invoke(position: Int) {
        if (position == receiver.openedPosition) {
            receiver.openedPosition = null
        }
    }

}
