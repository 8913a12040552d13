/*
 * Groups a code and a name with a list of exercises held as plain strings rather than nested
 * snapshots; all fields default to null.
 */
package com.pridevex.android.data.model.content

data class ExerciseSubCategorySnapshot(
    val contentfulId: String? = null,
    val code: String? = null,
    val exercises: List<String>? = null,
    val name: String? = null,
)
