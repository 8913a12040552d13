/*
 * Shows a list of editorials and picks a layout for each item. A DiscoverEditorialAll gets the
 * "all" layout, and every other editorial gets the category layout. Each holder is built for its
 * view type and is then given its item through bind. editorials is a plain var, so replacing it
 * does not refresh the adapter by itself.
 */
package app.discover

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.pridevex.android.databinding.ViewDiscoverEditorialAllBinding
import com.pridevex.android.databinding.ViewDiscoverEditorialCategoryBinding
import com.pridevex.android.R
import com.pridevex.android.presentation.discover.model.DiscoverEditorial
import com.pridevex.android.presentation.discover.model.DiscoverEditorialAll

class DiscoverEditorialAdapter(
    var editorials: List<DiscoverEditorial>
) : RecyclerView.Adapter<EditorialViewHolder>() {

    override fun getItemCount() = editorials.size

    /**
     * View type 0 marks DiscoverEditorialAll and 1 marks anything else. onCreateViewHolder reads
     * the same numbers, so both whens must change together.
     */
    override fun getItemViewType(position: Int) =
        when (editorials[position]) {
            is DiscoverEditorialAll -> 0
            else -> 1
        }

    override fun onBindViewHolder(holder: EditorialViewHolder, position: Int) {
        // The item is passed unchanged to whichever holder was created for its view type.
        holder.bind(editorials[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EditorialViewHolder =
        when (viewType) {
            // Both layouts inflate with attachToRoot false, because RecyclerView attaches the view
            // itself.
            0 -> BasicEditorialViewHolder(
                binding = LayoutInflater.from(parent.context).run {
                    R.layout.view_discover_editorial_all.let {
                        ViewDiscoverEditorialAllBinding.bind(
                            inflate(
                                it,
                                parent,
                                false
                            )
                        )
                    }
                }
            )
            else -> CategoryEditorialViewHolder(
                binding = LayoutInflater.from(parent.context).run {
                    // Any view type other than 0 gets the category layout.
                    R.layout.view_discover_editorial_category.let {
                        ViewDiscoverEditorialCategoryBinding.bind(
                            inflate(
                                it,
                                parent,
                                false
                            )
                        )
                    }
                }
            )
        }
}
