@file:JvmName("CategoryDefKt")

package com.pridevex.android.presentation.common.model

import com.pridevex.android.R

val CategoryDefs = mapOf(
  "" to CategoryDef(
    w800ColorRes = R.color.teal800,
    w600ColorRes = R.color.teal600,
    w500ColorRes = R.color.teal500,
    w300ColorRes = R.color.teal300,
    w200ColorRes = R.color.teal200,
    favoriteRes = R.raw.ic_heart_calm,
    classIndicator = R.drawable.ic_class_calm_card_indicator,
    position = 0,
    identifier = ""
  ),
  "" to CategoryDef(
    w800ColorRes = R.color.blue800,
    w600ColorRes = R.color.blue600,
    w500ColorRes = R.color.blue500,
    w300ColorRes = R.color.blue300,
    w200ColorRes = R.color.blue200,
    favoriteRes = R.raw.ic_heart_sleep,
    classIndicator = R.drawable.ic_class_sleep_card_indicator,
    position = 1,
    identifier = ""
  ),
  "" to CategoryDef(
    w800ColorRes = R.color.violet800,
    w600ColorRes = R.color.violet600,
    w500ColorRes = R.color.violet500,
    w300ColorRes = R.color.violet300,
    w200ColorRes = R.color.violet200,
    favoriteRes = R.raw.ic_heart_health,
    classIndicator = R.drawable.ic_class_health_card_indicator,
    position = 5,
    identifier = ""
  ),
  "" to CategoryDef(
    w800ColorRes = R.color.yellow800,
    w600ColorRes = R.color.yellow600,
    w500ColorRes = R.color.yellow500,
    w300ColorRes = R.color.yellow300,
    w200ColorRes = R.color.yellow200,
    favoriteRes = R.raw.ic_heart_energy,
    classIndicator = R.drawable.ic_class_energy_card_indicator,
    position = 3,
    identifier = ""
  ),
  "" to CategoryDef(
    w800ColorRes = R.color.red800,
    w600ColorRes = R.color.red600,
    w500ColorRes = R.color.red500,
    w300ColorRes = R.color.red300,
    w200ColorRes = R.color.red200,
    favoriteRes = R.raw.ic_heart_perform,
    classIndicator = R.drawable.ic_class_perform_card_indicator,
    position = 4,
    identifier = ""
  ),
  "all" to CategoryDef(
    w800ColorRes = R.color.slate800,
    w600ColorRes = R.color.slate600,
    w500ColorRes = R.color.slate500,
    w300ColorRes = R.color.slate300,
    w200ColorRes = R.color.slate200,
    favoriteRes = 0,
    classIndicator = 0,
    position = 6,
    identifier = "all"
  )
)

fun getCategoryOrDefault(category: String): CategoryDef {
  return CategoryDefs[category] ?: CategoryDefs.values.first()
}

@get:JvmName("categoryDefs")
val categoryDefs get() = CategoryDefs

@JvmName("categoryDefsMap")
fun getCategoryDefs() = CategoryDefs
