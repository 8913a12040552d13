package com.pridevex.android.presentation.common.model

import android.app.Dialog
import android.graphics.drawable.Drawable

/**
 * Common dialog options to create a configurable dialog
 *
 * @param icon [Drawable] to be used as the icon of the dialog
 * @param title the title of the dialog
 * @param description the main text of the dialog
 * @param mainAction the text of the main action
 * @param secondaryAction the text of the secondary action
 * @param mainActionCallback the callback for the [mainAction]
 * @param secondaryActionCallback the callback for the [secondaryAction]
 * @param onDismissCallback the callback for when the Dialog is dismissed
 * @param showProgress boolean indicating if a progress bar must be shown.
 * Defaults to false
 * @param autoDismiss boolean which defines if the Dialog will be dismissed when any of the actions is clicked
 * Defaults to true
 * @param isCancelable boolean which defines if Dialog can be cancelled.
 * Defaults to false
 * @param showClose boolean which defines if a close button must be shown. Defaults to false
 */
data class DialogOptions(
    val icon: Drawable? = null,
    val title: String? = null,
    val description: String? = null,
    val mainAction: String? = null,
    val secondaryAction: String? = null,
    val mainActionCallback: ((dialog: Dialog) -> Unit)? = null,
    val secondaryActionCallback: ((dialog: Dialog) -> Unit)? = null,
    val onDismissCallback: (() -> Unit)? = null,
    val showProgress: Boolean = false,
    val autoDismiss: Boolean = true,
    val isCancelable: Boolean = false,
    val showClose: Boolean = false
)
