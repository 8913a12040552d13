/*
 * Holds the tests header row. By default it inflates the header layout from the parent group, and
 * it uses the binding only for its root view.
 */
package app.discover

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pridevex.android.databinding.ViewDiscoverTestsHeaderBinding
import com.pridevex.android.R

class TestsHeaderViewHolder(
    group: ViewGroup,
    binding: ViewDiscoverTestsHeaderBinding = inflate(
        group
    )
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * attachToRoot is false, so RecyclerView adds the view to the group.
         */
        private fun inflate(group: ViewGroup) = LayoutInflater.from(group.context).run {
            R.layout.view_discover_tests_header.let {
                ViewDiscoverTestsHeaderBinding.bind(inflate(it, group, false))
            }
        }
    }
}
