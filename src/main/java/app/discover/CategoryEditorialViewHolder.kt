/*
 * Binds a category editorial row by running the shared base binding first and then setting the
 * category's background drawable into the image view.
 */
package app.discover

import com.pridevex.android.databinding.ViewDiscoverEditorialCategoryBinding
import com.pridevex.android.presentation.discover.model.DiscoverEditorial
import com.pridevex.android.presentation.discover.model.DiscoverEditorialCategory

class CategoryEditorialViewHolder(private val binding: ViewDiscoverEditorialCategoryBinding) :
    EditorialViewHolder(binding.root) {

    override fun bind(item: DiscoverEditorial) {
        super.bind(item)
        // The cast throws ClassCastException if this holder is given any other editorial type.
        val category = item as DiscoverEditorialCategory
        binding.image.setImageResource(category.background)
    }
}
