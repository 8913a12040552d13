/*
 * Lays out categories two per row: each HomeCategoryRow becomes one row holding a left and a right
 * category card. Creation binds each card view with CategoryCardBinding and wraps both, with the
 * root, in a further CategoryCardBinding; binding passes each side's item to bindRow with the
 * shared click callback.
 */
package app.home.adapters

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.CategoryCardBinding
import app.util.AppUtils
import app.view.ViewInflater
import com.pridevex.android.R
import com.pridevex.android.presentation.home.model.HomeCategoryRow
import com.pridevex.android.presentation.home.model.HomeCategoryRowItem

class HomeCategoryRowAdapter(
    private var categories: List<HomeCategoryRow>,
    private val onCategoryClicked: (HomeCategoryRowItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return categories.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate(parent, R.layout.view_home_category_row, parent, false)
        // missingId stays leftCategory unless the left card exists and the right does not, so the
        // message names whichever card is absent first.
        var missingId = R.id.leftCategory
        val leftView = AppUtils.findChildViewById<View>(view, R.id.leftCategory)
        if (leftView != null) {
            val leftCategory = CategoryCardBinding.bind(leftView)
            val rightView = AppUtils.findChildViewById<View>(view, R.id.rightCategory)
            if (rightView != null) {
                val rightCategory = CategoryCardBinding.bind(rightView)
                return HomeCategoryRowViewHolder(
                    CategoryCardBinding(
                        view as ConstraintLayout, leftCategory, rightCategory
                    )
                )
            }
            missingId = R.id.rightCategory
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as HomeCategoryRowViewHolder).apply {
            val row = categories[position]
            // primaryView holds the left card binding and secondaryView the right, matching the
            // order given at creation; a null side is handled inside bindRow.
            bindRow(binding.primaryView as CategoryCardBinding, row.left, onCategoryClicked)
            bindRow(binding.secondaryView as CategoryCardBinding, row.right, onCategoryClicked)
        }
    }
}
