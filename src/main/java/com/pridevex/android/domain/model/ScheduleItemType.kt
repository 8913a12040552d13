/*
 * Five fixed tags; Exercise and Clazz schedule entries each carry one as their type.
 */
package com.pridevex.android.domain.model

enum class ScheduleItemType {
    JUST_TODAY,
    RECOMMENDATION,
    REMINDER,
    EXERCISE,
    CLASS
}
