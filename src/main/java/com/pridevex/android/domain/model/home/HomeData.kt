package com.pridevex.android.domain.model.home

/**
 * Aggregated home domain model: user, sections and editorials.
 */
data class HomeData(
    val user: HomeUserData,
    val sections: List<HomeItem>,
    val editorials: List<EditorialData>,
)
