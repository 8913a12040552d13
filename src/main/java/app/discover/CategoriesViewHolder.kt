/*
 * Holds the single row that shows editorial categories as tabs. It inflates its own binding from
 * the parent unless one is passed in, and it exposes the view model and an observer that the
 * adapter adds when the row is attached and removes when it is detached.
 */
package app.discover

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.pridevex.android.databinding.ViewDiscoverCategoriesBinding
import discover.DiscoverViewModel
import com.pridevex.android.R

class CategoriesViewHolder(
    val parent: ViewGroup,
    val binding: ViewDiscoverCategoriesBinding = inflate(parent),
    val viewModel: DiscoverViewModel
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * The adapter keeps this one instance, so the observer it removes on detach is the same one it
     * added on attach.
     */
    val selectedTab: Observer<Pair<Int, String>> = StepCallback(this)

    companion object {
        const val viewType = 0

        // Inflates with attachToRoot false, because RecyclerView attaches the row itself.
        private fun inflate(parent: ViewGroup) = LayoutInflater.from(parent.context).run {
            R.layout.view_discover_categories.let {
                ViewDiscoverCategoriesBinding.bind(inflate(it, parent, false))
            }
        }
    }
}
