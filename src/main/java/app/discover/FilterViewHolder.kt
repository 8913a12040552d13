/*
 * Holds the Discover filter field. By default it inflates a layout whose root must be an EditText,
 * or the cast throws, and binds it. It also keeps the view model and the text watcher that is
 * currently attached.
 */
package app.discover

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.pridevex.android.databinding.ViewDiscoverFilterBinding
import com.pridevex.android.R
import discover.DiscoverViewModel

class FilterViewHolder(
    parent: ViewGroup,
    val binding: ViewDiscoverFilterBinding =
        (LayoutInflater.from(parent.context)
            .inflate(R.layout.view_discover_filter, parent, false) as EditText)
            .let { ViewDiscoverFilterBinding.bind(it) },
    val viewModel: DiscoverViewModel
) : RecyclerView.ViewHolder(binding.root) {
    // Non-null only between the adapter's attach and detach callbacks, and it names the one
    // watcher that detach must remove.
    var textWatcher: TextWatcher? = null
}
