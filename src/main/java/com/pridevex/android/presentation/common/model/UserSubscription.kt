/*
 * Three subscription states; their declaration order fixes each ordinal.
 */
package com.pridevex.android.presentation.common.model

enum class UserSubscription {

    UNKNOWN,
    PREMIUM,
    FREE,
}
