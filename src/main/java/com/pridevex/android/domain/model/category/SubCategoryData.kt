/*
 * Mutable subcategory record holding two integer positions beside its identifier and name.
 */
package com.pridevex.android.domain.model.category

data class SubCategoryData(
    var identifier: String,
    var name: String,
    var position: Int,
    var exercisePosition: Int
)
