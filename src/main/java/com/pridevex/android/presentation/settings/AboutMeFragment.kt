/*
 * Drives an about-me settings screen. It hands view clicks to separate listener objects and shows
 * a snackbar for each message resource that the screen's view model emits. It also mirrors the
 * activity's user data onto the radio groups and health-condition views. Each user update copies
 * the stored sleep and wake times into the screen's view model, whose observers, registered right
 * after, then react to them.
 */
package com.pridevex.android.presentation.settings

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.click.ClickDispatcher
import com.pridevex.android.R
import com.pridevex.android.databinding.FragmentAboutMeBinding
import com.pridevex.android.presentation.common.view.ViewBindingFragment
import com.google.android.material.snackbar.Snackbar
import app.deeplink.ContentViewModel
import app.extensions.observeDisposable
import app.extensions.observeDistinct
import app.habit.detail.DismissClickListener
import app.settings.AboutMeClickListener
import app.settings.AboutMeObserver
import app.settings.AboutMeViewModel
import app.settings.ToggleClickListener
import androidx.core.view.children

class AboutMeFragment :
    ViewBindingFragment<FragmentAboutMeBinding>(
        BindingInflater,
    ) {
    /**
     * Scoped to the activity through activityViewModels, so its user data is the same instance
     * that other fragments of that activity see.
     */
    val userViewModel: ContentViewModel by activityViewModels()
    val sleepWakeViewModel by viewModels<AboutMeViewModel>()


    override fun initViews() {
        binding.apply {
            // Both condition views share one listener class, told apart only by the integer passed
            // with the binding.
            asthmaTextView.setOnClickListener(ToggleClickListener(binding, 0))
            hypertensionTextView.setOnClickListener(ToggleClickListener(binding, 1))
            backImageView.setOnClickListener(AboutMeClickListener(this@AboutMeFragment, 0))
            healthInfoImageView.setOnClickListener(AboutMeClickListener(this@AboutMeFragment, 1))
            lungInfoImageView.setOnClickListener(AboutMeClickListener(this@AboutMeFragment, 2))
            wakeTimeTextView.setOnClickListener(AboutMeClickListener(this@AboutMeFragment, 3))
            sleepTimeTextView.setOnClickListener(AboutMeClickListener(this@AboutMeFragment, 4))
            updateTextView.setOnClickListener(ClickDispatcher(binding, this@AboutMeFragment))
        }
    }


    override fun initData() {
        // Observed with the fragment itself as lifecycle owner, while the observers in
        // initListeners use viewLifecycleOwner.
        sleepWakeViewModel.saveSuccess.observe(this, AboutMeObserver(this, 0))
        sleepWakeViewModel.message.observeDisposable(this) { resId ->
            resId?.let {
                Snackbar
                    .make(binding.contentLayout, getString(it), Snackbar.LENGTH_SHORT)
                    .show()
            }
        }
    }

    override fun initListeners() {
        userViewModel.userData.observeDistinct(viewLifecycleOwner) { user ->
            binding.ageRadioGroup.children.forEach {
                if (it is RadioButton) {
                    // Matching is exact string equality with the button label, so a null user or a
                    // null or unmatched age leaves every age button unchecked.
                    it.isChecked = it.text.toString() == user?.properties?.info?.age
                }
            }
            binding.genderRadioGroup.children.forEach {
                if (it is RadioButton) {
                    it.isChecked = it.text.toString() == user?.properties?.info?.gender
                }
            }
            // set lung capacity
            binding.lungRadioGroup.children.forEach {
                if (it is RadioButton) {
                    it.isChecked = it.text.toString() == user?.properties?.info?.lungCapacity
                }
            }
            // set condition
            binding.healthLayout.children.forEach {
                if (it is TextView) {
                    // Comparing the nullable result with true turns a missing user or condition
                    // list into "not selected" rather than an error.
                    it.isSelected = user?.properties?.info?.healthConditions?.any { condition ->
                        condition == it.text.toString()
                    } == true
                }
            }
            // Assigning these values notifies the sleepTime and wakeUpTime observers registered
            // below, as long as they are active.
            sleepWakeViewModel.apply {
                sleepTime.value = user?.properties?.info?.sleepTime
                wakeUpTime.value = user?.properties?.info?.wakeUpTime
            }
        }
        sleepWakeViewModel.sleepTime.observe(viewLifecycleOwner, AboutMeObserver(this, 1))
        sleepWakeViewModel.wakeUpTime.observe(viewLifecycleOwner, AboutMeObserver(this, 2))
    }

    fun showLayoutDialog(layout: Int) {
        // Nothing is shown when the fragment has no activity.
        activity?.let {
            val inflater = it.layoutInflater
            // The given layout must contain a TextView with id actionTextView, which becomes the
            // dialog's dismiss control.
            val dialogView = inflater.inflate(layout, null)
            val dialogBuilder = AlertDialog.Builder(it)
            dialogBuilder.setView(dialogView)
            val alertDialog: AlertDialog = dialogBuilder.create()
            // The window background is made transparent, so only the inflated layout's own drawing
            // is visible.
            alertDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialogView.findViewById<TextView>(R.id.actionTextView).setOnClickListener(DismissClickListener(alertDialog, 2))
            alertDialog.show()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
