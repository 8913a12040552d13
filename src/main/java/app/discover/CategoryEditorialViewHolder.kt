package app.discover

import app.binding.EditorialCategoryBinding
import com.pridevex.android.presentation.discover.model.DiscoverEditorial
import com.pridevex.android.presentation.discover.model.DiscoverEditorialCategory

class CategoryEditorialViewHolder(private val binding: EditorialCategoryBinding) :
    EditorialViewHolder(binding.root) {

    override fun bind(item: DiscoverEditorial) {
        super.bind(item)
        // Only DiscoverEditorialCategory items may be bound here; any other type throws
        // ClassCastException after super.bind has already run.
        val category = item as DiscoverEditorialCategory
        binding.image.setImageResource(category.background)
    }
}
