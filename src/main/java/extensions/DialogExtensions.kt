/*
 * Lets a fragment open a custom dialog from DialogOptions through showCustomDialog, returning that
 * dialog or null.
 */
package extensions

import android.app.AlertDialog
import androidx.fragment.app.Fragment
import app.extensions.showCustomDialog
import com.pridevex.android.presentation.common.model.DialogOptions

fun Fragment.createDialog(dialogOptions: DialogOptions): AlertDialog? = showCustomDialog(dialogOptions)
