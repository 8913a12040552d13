/*
 * Builds a generic AlertDialog from DialogOptions inside a Fragment, fills it and shows it. The
 * layout is inflated and wrapped in a dialog that takes the options' cancelable flag and dismiss
 * listener, then gets a transparent window background. Each optional part (progress, close button,
 * both actions, title, description, icon) is shown or hidden from its option. Action and close
 * clicks go to listeners that are given the dialog. The dialog is shown before it is returned, and
 * nothing is built when the fragment has no activity.
 */
@file:JvmName("ViewUtils")
@file:JvmMultifileClass

package app.extensions

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Patterns
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import app.click.ClickDispatcher
import app.click.ViewClickHandler
import app.habit.detail.DialogDismissListener
import app.habit.detail.DismissClickListener
import com.pridevex.android.R
import com.pridevex.android.presentation.common.model.DialogOptions

/**
 * Despite its name, this also shows the dialog, because it forwards to showCustomDialog.
 */
@SuppressLint("InflateParams")
fun Fragment.createDialog(dialogOptions: DialogOptions): AlertDialog? = showCustomDialog(dialogOptions)

fun Fragment.showCustomDialog(dialogOptions: DialogOptions): AlertDialog? {
    // With no attached activity the block does not run and null is returned.
    return activity?.let {
        val layoutInflater = it.layoutInflater
        // No parent is passed because the dialog provides its own container, so the layout root's
        // own layout params are dropped.
        val dialogView = layoutInflater.inflate(com.pridevex.android.R.layout.dialog_generic, null)
        val alertDialog = AlertDialog.Builder(it).apply {
            setView(dialogView)
            setCancelable(dialogOptions.isCancelable)
            setOnDismissListener(DialogDismissListener(dialogOptions))
        }.create()
        // The layout's own background shows through the transparent window; a null window skips
        // this step.
        alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        val titleTextView = dialogView.findViewById<TextView>(R.id.titleTextView)
        val iconImageView = dialogView.findViewById<ImageView>(R.id.iconImageView)
        val descTextView = dialogView.findViewById<TextView>(R.id.descTextView)
        val mainActionView = dialogView.findViewById<TextView>(R.id.mainActionTextView)
        val closeImageView = dialogView.findViewById<ImageView>(R.id.closeImageView)
        val secondaryActionView = dialogView.findViewById<TextView>(R.id.secondaryActionTextView)
        val progress = dialogView.findViewById<ProgressBar>(R.id.runningProgressBar)
        if (dialogOptions.showProgress) {
            progress.visibility = View.VISIBLE
        } else {
            progress.visibility = View.GONE
        }
        closeImageView.isVisible = dialogOptions.showClose
        if (dialogOptions.showClose) {
            // The close button gets a click listener only when it is visible.
            closeImageView.setOnClickListener(DismissClickListener(alertDialog, 4))
        }

        // Each optional field below follows one rule: null hides its view with GONE so it takes no
        // space, and a value makes the view visible and fills it.
        if (dialogOptions.mainAction != null) {
            mainActionView.visibility = View.VISIBLE
            mainActionView.text = dialogOptions.mainAction
            // Both action listeners receive the options and the dialog.
            mainActionView.setOnClickListener(ClickDispatcher(dialogOptions, alertDialog))
        } else {
            mainActionView.visibility = View.GONE
        }

        if (dialogOptions.secondaryAction != null) {
            secondaryActionView.visibility = View.VISIBLE
            secondaryActionView.text = dialogOptions.secondaryAction
            secondaryActionView.setOnClickListener(ViewClickHandler(dialogOptions, alertDialog))
        } else {
            secondaryActionView.visibility = View.GONE
        }

        if (dialogOptions.title != null) {
            titleTextView.visibility = View.VISIBLE
            titleTextView.text = dialogOptions.title
        } else {
            titleTextView.visibility = View.GONE
        }

        if (dialogOptions.description != null) {
            descTextView.visibility = View.VISIBLE
            descTextView.text = dialogOptions.description
        } else {
            descTextView.visibility = View.GONE
        }

        if (dialogOptions.icon != null) {
            iconImageView.visibility = View.VISIBLE
            iconImageView.setImageDrawable(dialogOptions.icon)
        } else {
            iconImageView.visibility = View.GONE
        }

        // The views were filled before show, so the dialog appears complete, and the caller gets
        // the dialog already on screen.
        alertDialog.show()
        alertDialog
    }
}
