/*
 * Holds a fixed table from category identifier to CategoryDef and looks up entries with a
 * fallback. Java sees this file as class CategoryDefKt. The same map is reached through three
 * accessors that need distinct JVM names.
 */
@file:JvmName("CategoryDefKt")

package com.pridevex.android.presentation.common.model

import com.pridevex.android.R

/**
 * mapOf keeps insertion order, and each key equals its entry's identifier. The position values are
 * 0, 1, 5, 3, 4 and 6, so sort by position rather than by map order when the display order
 * matters.
 */
val CategoryDefs = mapOf(
  "4e90a956-45f5-4bd2-9063-eaa5239b2a0a" to CategoryDef(
    w800ColorRes = R.color.teal800,
    w600ColorRes = R.color.teal600,
    w500ColorRes = R.color.teal500,
    w300ColorRes = R.color.teal300,
    w200ColorRes = R.color.teal200,
    favoriteRes = R.raw.ic_heart_calm,
    classIndicator = R.drawable.ic_class_calm_card_indicator,
    position = 0,
    identifier = "4e90a956-45f5-4bd2-9063-eaa5239b2a0a"
  ),
  "4f02f7f5-dea7-47f5-b465-4520f1806a35" to CategoryDef(
    w800ColorRes = R.color.blue800,
    w600ColorRes = R.color.blue600,
    w500ColorRes = R.color.blue500,
    w300ColorRes = R.color.blue300,
    w200ColorRes = R.color.blue200,
    favoriteRes = R.raw.ic_heart_sleep,
    classIndicator = R.drawable.ic_class_sleep_card_indicator,
    position = 1,
    identifier = "4f02f7f5-dea7-47f5-b465-4520f1806a35"
  ),
  "27b435c6-7927-4d1d-9f81-8aee8426717a" to CategoryDef(
    w800ColorRes = R.color.violet800,
    w600ColorRes = R.color.violet600,
    w500ColorRes = R.color.violet500,
    w300ColorRes = R.color.violet300,
    w200ColorRes = R.color.violet200,
    favoriteRes = R.raw.ic_heart_health,
    classIndicator = R.drawable.ic_class_health_card_indicator,
    position = 5,
    identifier = "27b435c6-7927-4d1d-9f81-8aee8426717a"
  ),
  "d4a7325a-be74-4ed0-822b-de5f933830ea" to CategoryDef(
    w800ColorRes = R.color.yellow800,
    w600ColorRes = R.color.yellow600,
    w500ColorRes = R.color.yellow500,
    w300ColorRes = R.color.yellow300,
    w200ColorRes = R.color.yellow200,
    favoriteRes = R.raw.ic_heart_energy,
    classIndicator = R.drawable.ic_class_energy_card_indicator,
    position = 3,
    identifier = "d4a7325a-be74-4ed0-822b-de5f933830ea"
  ),
  "b2290e9b-5dfc-44ec-adce-38786877b581" to CategoryDef(
    w800ColorRes = R.color.red800,
    w600ColorRes = R.color.red600,
    w500ColorRes = R.color.red500,
    w300ColorRes = R.color.red300,
    w200ColorRes = R.color.red200,
    favoriteRes = R.raw.ic_heart_perform,
    classIndicator = R.drawable.ic_class_perform_card_indicator,
    position = 4,
    identifier = "b2290e9b-5dfc-44ec-adce-38786877b581"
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
  // An unknown key such as "x" returns values.first(), the first inserted entry (the teal def with
  // position 0). The key "all" is a real entry and returns the slate def.
  return CategoryDefs[category] ?: CategoryDefs.values.first()
}

/**
 * Without the rename, this getter and CategoryDefs' own getter would both compile to
 * getCategoryDefs(), and the JVM signatures would clash.
 */
@get:JvmName("categoryDefs")
val categoryDefs get() = CategoryDefs

/**
 * Renamed for the same reason, since getCategoryDefs() is already taken by CategoryDefs' getter.
 */
@JvmName("categoryDefsMap")
fun getCategoryDefs() = CategoryDefs
