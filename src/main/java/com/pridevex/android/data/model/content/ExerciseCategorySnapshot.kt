/*
 * Describes a category with a palette, haptic sharpness, a position, habitLists strings and nested
 * subcategory snapshots. Every field is nullable and defaults to null.
 */
package com.pridevex.android.data.model.content

data class ExerciseCategorySnapshot(
    val contentfulId: String? = null,
    val description: String? = null,
    val habitLists: List<String>? = null,
    val name: String? = null,
    val palette: PaletteSnapshot? = null,
    val hapticSharpness: Float? = null,
    val position: Int? = null,
    val subCategories: List<ExerciseSubCategorySnapshot>? = null,
)
