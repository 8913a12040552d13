package com.pridevex.android.domain.model.notification

/**
 * Istruzione di notifica idenficata con stringa.
 */
sealed class NotificationsDelta(open val identifier: String)
