package com.pridevex.android.domain.model.notification

/**
 * [NotificationsDelta] di rimozione
 */
data class RemoveDelta(override val identifier: String) : NotificationsDelta(identifier)
