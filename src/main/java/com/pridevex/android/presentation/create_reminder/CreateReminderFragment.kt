/*
 * Drives a screen for creating or editing a reminder. It wires the time picker, buttons and day
 * views to listener objects tagged with integer codes, and pushes the view model's LiveData into
 * ReminderObserver instances. It navigates back once the view model reports it is finished.
 * onCreate records the context and logs a "Rescheduled" event on first creation when an identifier
 * is present. It starts the load coroutine only when the view model has no reminder data yet.
 */
package com.pridevex.android.presentation.create_reminder

import android.os.Bundle

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs

import com.appsflyer.AppsFlyerLib
import com.pridevex.android.R
import com.pridevex.android.databinding.FragmentCreateReminderBinding
import com.pridevex.android.presentation.common.view.ViewBindingFragment

import kotlinx.coroutines.launch
import extensions.observeDisposable
import extensions.observeWith
import app.logging.LoggerProvider
import app.premium.AppContextHolder
import app.premium.KeyBuilder
import app.reminder.CreateReminderFragmentArgs
import app.reminder.LoadReminderCoroutine
import app.reminder.ReminderClickListener
import app.reminder.ReminderCreateViewModel
import app.reminder.ReminderObserver
import app.reminder.TimeChangedListener
import androidx.lifecycle.viewModelScope
import app.state.SessionRegistry
import util.findNavControllerOrNull

import org.json.JSONObject

/**
 * The generated inflate reference is handed to the base class, which builds the binding.
 */
class CreateReminderFragment : ViewBindingFragment<FragmentCreateReminderBinding>(
    FragmentCreateReminderBinding::inflate
) {

    /**
     * The view model is scoped to this fragment, so it survives configuration changes; the
     * reminderData check in onCreate relies on this.
     */
    val viewModel by viewModels<ReminderCreateViewModel>()
    val args by navArgs<CreateReminderFragmentArgs>()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun initViews() {
        with(binding) {
            // Each listener receives this fragment plus an integer code, so one listener class
            // serves several controls: codes 0 to 3 go to cancel, back, trash and save.
            timePicker.setOnTimeChangedListener(TimeChangedListener(this@CreateReminderFragment))
            cancelTextView.setOnClickListener(ReminderClickListener(this@CreateReminderFragment, 0))
            backImageView.setOnClickListener(ReminderClickListener(this@CreateReminderFragment, 1))
            trashImageView.setOnClickListener(ReminderClickListener(this@CreateReminderFragment, 2))
            saveTextView.setOnClickListener(ReminderClickListener(this@CreateReminderFragment, 3))
            // The safe call leaves the tabs unchanged if the layout has no first tab.
            typeTabLayout.getTabAt(0)?.id = R.id.justTodayTab
            // Every direct child gets the same code 4, so the listener must tell days apart by the
            // clicked view rather than by the code.
            for (index in 0 until daysConstraintLayout.childCount) {
                val view = daysConstraintLayout.getChildAt(index)
                view.setOnClickListener(ReminderClickListener(this@CreateReminderFragment, 4))
            }
        }
    }

    override fun initData() {
        // Only an explicit true navigates; false or null emissions are ignored.
        observeDisposable(viewModel.finished, this) { isBack ->
            if (isBack == true) {
                // Coming from the add-more flow, the back stack is popped inclusively up to
                // AddMoreFragment, so that screen closes too; otherwise only this screen is
                // popped.
                if (args.isFromAddMore) {
                    findNavControllerOrNull()?.popBackStack(R.id.AddMoreFragment, true)
                } else {
                    findNavControllerOrNull()?.popBackStack()
                }
            }
        }
    }

    override fun initListeners() {
        with(viewModel) {
            // Codes 0 to 7 pick which field each observer renders; binding to viewLifecycleOwner
            // stops updates once the view is destroyed.
            timeTitle.observe(viewLifecycleOwner, ReminderObserver(this@CreateReminderFragment, 0))
            name.observe(viewLifecycleOwner, ReminderObserver(this@CreateReminderFragment, 1))
            color.observe(viewLifecycleOwner, ReminderObserver(this@CreateReminderFragment, 2))
            subtitle.observe(viewLifecycleOwner, ReminderObserver(this@CreateReminderFragment, 3))
            isEdit.observe(viewLifecycleOwner, ReminderObserver(this@CreateReminderFragment, 4))
            days.observe(viewLifecycleOwner, ReminderObserver(this@CreateReminderFragment, 5))
            type.observe(viewLifecycleOwner, ReminderObserver(this@CreateReminderFragment, 6))
            time.observe(viewLifecycleOwner, ReminderObserver(this@CreateReminderFragment, 7))
            // The repeat value alone toggles the day row, independent of the other observers.
            observeWith(repeat, viewLifecycleOwner) { isVisible ->
                binding.daysConstraintLayout.isVisible = isVisible
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val exerciseId = args.exerciseId
        val classId = args.classId
        val identifier = args.identifier

        // Store context from arguments and check if this is a reschedule
        val context = args.context
        val isReschedule = identifier != null // No identifier means creating a new reminder

        // Store context and reschedule status
        viewModel.contextName = context

        // Log Rescheduled events if this is a reschedule (has identifier)
        if (isReschedule && savedInstanceState == null) {
            // The same map feeds three sinks: a JSON copy for SessionRegistry, the raw map for
            // AppsFlyer, and a built key string for the logger.
            val appsFlyerPropeties = mapOf(
                "context" to context,
            )

            val jsonObject = JSONObject()
            for ((key, value) in appsFlyerPropeties) {
                jsonObject.put(key, value)
            }
            SessionRegistry.getInstance().logEvent("Rescheduled", jsonObject)

            // Log to AppsFlyer sdk
            val appContext = AppContextHolder.context
            // Without a held application context only the AppsFlyer call is skipped; the other two
            // logs still run.
            if (appContext != null) {
                AppsFlyerLib.getInstance().logEvent(appContext, "Rescheduled", appsFlyerPropeties)
            }

            LoggerProvider.logger.logEvent("LOG_EVENT", KeyBuilder.buildKey("Rescheduled", ":", appsFlyerPropeties))
        }

        // Passes isReschedule along with identifier, so the load can tell editing apart from
        // creating.
        // A view model kept across recreation already holds the reminder and its unsaved edits.
        if (viewModel.reminderData == null) {
            // Launching in viewModelScope ties the load to the view model rather than the
            // fragment, so recreating the fragment does not cancel it.
            viewModel.viewModelScope.launch(
                block = LoadReminderCoroutine(viewModel, exerciseId, classId, identifier, isReschedule, null)
            )
        }
    }
}
