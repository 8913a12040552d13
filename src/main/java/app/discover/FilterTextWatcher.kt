/*
 * Mirrors each edit of the filter field into the holder's view model, storing the text and also
 * emitting it through the searchQuery flow.
 */
package app.discover

import android.text.Editable
import android.text.TextWatcher
import kotlinx.coroutines.flow.update

class FilterTextWatcher(private val holder: FilterViewHolder) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        // Do nothing
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // Do nothing
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val viewModel = holder.viewModel
        // A null sequence becomes the string "null" through Kotlin's nullable toString.
        viewModel.lastSearchQuery = s.toString()
        viewModel.searchQuery.update { s.toString() }
    }

}
