package com.pridevex.android.domain.model

import com.pridevex.android.domain.model.legacy.user.CreateReminderTypeData

/** The item a reminder is for, and the stored reminder when one is edited. */
data class CreateReminderData(val item: CreateReminderItemData, val reminder: CreateReminderTypeData?)
