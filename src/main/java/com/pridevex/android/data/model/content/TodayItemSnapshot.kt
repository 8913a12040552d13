/*
 * A plain value holder whose four string properties are nullable and default to null.
 */
package com.pridevex.android.data.model.content

data class TodayItemSnapshot(
    val exerciseId: String? = null,
    val classesId: String? = null,
    val modelType: String? = null,
    val time: String? = null
)
