/*
 * Shows the contact-us screen. initViews wires the back controls and the send control to click
 * handlers, and initListeners subscribes to two view-model streams. Each non-null message id is
 * shown as a short Snackbar. Each deleteResult emission opens a custom success dialog whose OK
 * button and dismissal go to listener objects.
 */
package com.pridevex.android.presentation.settings

import android.app.AlertDialog
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.click.ViewClickHandler
import com.pridevex.android.R
import com.pridevex.android.presentation.common.view.ViewBindingFragment
import com.google.android.material.snackbar.Snackbar
import com.pridevex.android.databinding.FragmentContactUsBinding
import app.habit.detail.DialogDismissListener
import app.habit.detail.DismissClickListener
import extensions.observeDisposable
import app.settings.AccountSettingsViewModel
import app.inappmessage.ui.ClickDispatcher

class ContactUsFragment : ViewBindingFragment<FragmentContactUsBinding>(ContactUsInflater) {

    /**
     * viewModels() scopes the view model to this fragment, so this screen has its own instance.
     */
    val viewModel: AccountSettingsViewModel by viewModels()

    override fun initViews() = with(binding) {
        binding.backImageView.setOnClickListener(ClickDispatcher(this@ContactUsFragment))
        binding.backButton.setOnClickListener(ClickDispatcher(this@ContactUsFragment))
        // Unlike the two back handlers, the send handler also receives the binding, not just the
        // fragment.
        binding.sendTextView.setOnClickListener(ViewClickHandler(this@ContactUsFragment, binding))
    }

    override fun initListeners() {
        // Observed against viewLifecycleOwner rather than the fragment itself; a null id shows
        // nothing.
        observeDisposable(viewModel.messages, viewLifecycleOwner) { messageId ->
            messageId?.run {
                Snackbar.make(binding.contactUsLayout, getString(messageId), Snackbar.LENGTH_SHORT).show()
            }
        }

        // The emitted value is ignored, so every emission, whatever it holds, opens a dialog.
        observeDisposable(viewModel.deleteResult, viewLifecycleOwner) { _ ->
            val activity = activity
            // Skipped when the fragment is detached, since the inflater and dialog builder both
            // come from the activity.
            if (activity != null) {
                val view = activity.layoutInflater.inflate(R.layout.dialog_contact_us_success, null)
                val builder = AlertDialog.Builder(activity)
                builder.setView(view)
                builder.setOnDismissListener(DialogDismissListener(this@ContactUsFragment))
                val dialog = builder.create()
                // Transparent window background behind the custom layout
                dialog.window?.setBackgroundDrawable(ColorDrawable(0))
                view.findViewById<TextView>(R.id.okTextView).setOnClickListener(DismissClickListener(dialog, 3))
                dialog.show()
            }
        }
    }

    companion object {
        const val NONE = 0
    }
}
