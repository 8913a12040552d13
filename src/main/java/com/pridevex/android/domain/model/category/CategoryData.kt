/*
 * Mutable category record whose subcategory list is nullable, so null and empty differ.
 */
package com.pridevex.android.domain.model.category

data class CategoryData(
    var identifier: String,
    var name: String,
    var description: String,
    var subCategories: List<SubCategoryData>?
)
