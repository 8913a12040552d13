package com.pridevex.android.domain.model.notification

/**
 * Classe necessaria a popolare una pushnotification
 */
data class ShowNotificationData(
    val id: String,
    val messages: List<String>,
    val practiceId: String,
    val practiceName: String,
    val practiceType: Int
)
