package app.discover

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CategoryCardBinding
import com.pridevex.android.R

/**
 * The binding defaults to inflating the tests header layout into the given group.
 */
class TestsHeaderViewHolder(
    group: ViewGroup,
    binding: CategoryCardBinding = inflate(
        group
    )
) : RecyclerView.ViewHolder(binding.root) {
    companion object {
        private fun inflate(group: ViewGroup) = group.context.inflater().run {
            R.layout.view_discover_tests_header.let {
                // Inflated without attaching, as RecyclerView adds the view itself.
                CategoryCardBinding.bind(inflate(it, group, false))
            }
        }
    }
}
