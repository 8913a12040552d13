/*
 * Defines the five wizard pages: how-help choices, birthday, gender, get-up time and go-to-bed
 * time. Each subclass inflates and checks its layout in a default constructor argument. Its bind
 * then fills pickers or rows from WizardViewModel and writes a default answer into
 * viewModel.onboardingInfo, so an untouched page still yields a value. The base bind wires
 * optional skip and next buttons, and onSkip reports the current page's skipped event and advances
 * the view model, with subclasses first clearing their own answer to null.
 */
package onboarding

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import analytics.AnalyticsEvents

import com.pridevex.android.databinding.ViewWizardBirthdayBinding
import com.pridevex.android.databinding.ViewWizardGenderBinding
import com.pridevex.android.databinding.ViewWizardGetUpBinding
import com.pridevex.android.databinding.ViewWizardGoToBedBinding
import com.pridevex.android.databinding.ViewWizardHowHelpBinding

import callback.StepCallback

import com.appsflyer.AppsFlyerLib
import com.pridevex.android.R
import com.pridevex.android.presentation.common.view.ExtendedNumberPicker
import com.pridevex.android.presentation.common.view.LayerImageView

import app.extensions.context
import app.extensions.AppUtils.getDrawable

import java.util.Calendar

import app.logging.CrashlyticsLogger
import app.logging.LoggerProvider

import app.premium.AppContextHolder

import app.reminder.TimeChangedListener

import app.state.SessionRegistry

import util.applyColorSpan
import util.findChildViewById
import util.findViewLifecycleOwner
import util.getThemeColor

import app.onboarding.WizardViewModel

/**
 * All pages share this view model, so every answer lands in the same onboardingInfo, and onSkip
 * picks its event by the view model's pageIndexState.
 */
sealed class WizardViewHolder(view: View,
                              val viewModel: WizardViewModel) : RecyclerView.ViewHolder(view,
) {
    /**
     * No-op hooks; only HowHelpViewHolder overrides them, to observe completed while its view is
     * attached.
     */
    open fun onAttach() {}
    open fun onDetach() {}

    /**
     * Every subclass calls this first. Each lookup is nullable, so a layout without a skip, next
     * or option image simply gets no wiring for it; the how-help layout, for instance, is checked
     * for a next button but not for a skip button.
     */
    open fun bind() {
        // The skip and next listeners differ only in their second argument, 0 for skip and 1 for
        // next.
        itemView.findViewById<TextView>(R.id.skipTextView)?.setOnClickListener(ClickListener(this, 0))
        itemView.findViewById<TextView>(R.id.nextTextView)?.setOnClickListener(
            ClickListener(
                this,
                1,
            ),
        )

        // Runs only when the layout has an optionImageView; the birthday, gender, get-up and
        // go-to-bed layouts are each checked for one at construction.
        itemView.findViewById<LayerImageView>(R.id.optionImageView)?.postLayer0Margin()
    }

    /**
     * Subclasses set their own answer to null before calling this, so the skip is reported after
     * the answer is cleared.
     */
    open fun onSkip() {
        // The event is read before nextPage, so it belongs to the page being skipped.
        // pageIndexState must hold a valid index into logEvents, or this throws
        // IndexOutOfBoundsException.
        val event = viewModel.logEvents[viewModel.pageIndexState.value.toInt()].skipped

        SessionRegistry.getInstance().record(event, null)
        // AppsFlyer needs a Context, so when AppContextHolder.context is null only the session
        // record and the log entry happen.
        AppContextHolder.context?.let {
            AppsFlyerLib.getInstance()
                .logEvent(it, event, AnalyticsEvents.eventValues)
        }
        (LoggerProvider.logger as CrashlyticsLogger).log("LOG_EVENT", event)

        // Advancing comes last, after all three reports of the skipped event.
        viewModel.nextPage()
    }

    /**
     * parent is kept as a property because onAttach and onDetach look up the lifecycle owner from
     * it each time.
     */
    class HowHelpViewHolder(private val parent: ViewGroup,
                            wizardViewModel: WizardViewModel,
                            private val binding: ViewWizardHowHelpBinding =
                                LayoutInflater.from(parent.context)
                                    .inflate(R.layout.view_wizard_how_help, parent, false)
                                    .let { view ->
                                        // Remembers which child was missing for the error message
                                        var missingId = R.id.asleepContainer
                                        /**
                                         * None of the located views reaches the binding. The
                                         * lookups only stop early and name the missing child
                                         * before ViewWizardHowHelpBinding.bind builds its own
                                         * references.
                                         */
                                        val result = run bind@{
                                            val asleepContainer =
                                                findChildViewById<LinearLayout>(view, R.id.asleepContainer)
                                                    ?: return@bind null
                                            missingId = R.id.energyContainer
                                            val energyContainer =
                                                findChildViewById<LinearLayout>(view, R.id.energyContainer)
                                                    ?: return@bind null
                                            missingId = R.id.nextTextView
                                            val nextTextView =
                                                findChildViewById<TextView>(view, R.id.nextTextView)
                                                    ?: return@bind null
                                            missingId = R.id.performanceContainer
                                            val performanceContainer =
                                                findChildViewById<LinearLayout>(view, R.id.performanceContainer)
                                                    ?: return@bind null
                                            missingId = R.id.relaxedContainer
                                            val relaxedContainer =
                                                findChildViewById<LinearLayout>(view, R.id.relaxedContainer)
                                                    ?: return@bind null
                                            missingId = R.id.subtitleTextView
                                            val subtitleTextView =
                                                findChildViewById<TextView>(view, R.id.subtitleTextView)
                                                    ?: return@bind null
                                            missingId = R.id.titleTextView
                                            val titleTextView =
                                                findChildViewById<TextView>(view, R.id.titleTextView)
                                                    ?: return@bind null
                                            ViewWizardHowHelpBinding.bind(view)
                                        }
                                        result ?: throw NullPointerException(
                                            "Missing required view with ID: " +
                                                view.resources.getResourceName(missingId))
                                    }) :
        WizardViewHolder(binding.root,
            wizardViewModel,) {

        override fun bind() {
            super.bind()

            // howHelpModels.value is read once per bind, so later changes to it show only after
            // the next bind.
            viewModel.howHelpModels.value.also { list ->
                for ((rowIndex, model) in list.withIndex()) {
                    // The model at index i fills the row tagged with the string of i; with three
                    // models, the rows tagged "0", "1" and "2" are filled. The layout must hold a
                    // tagged row for every index, each with children tagged "text" and "image", or
                    // the call on the null lookup result throws. Rows beyond the list size are
                    // left as they are.
                    binding.root.findViewWithTag<LinearLayout>(rowIndex.toString()).also { rowContainer ->
                        rowContainer.setOnClickListener(LayerClickListener(rowContainer,
                            this,
                            rowIndex,))
                        // Background, text, image and tint are all reset from the model on every
                        // bind, so a row always shows its model's current values after rebinding.
                        rowContainer.setBackgroundResource(model.backgroundResId)

                        rowContainer.findViewWithTag<TextView>("text").also { textView ->
                            textView.text = model.text
                        }

                        rowContainer.findViewWithTag<LayerImageView>("image").also { imageView ->
                            imageView.layer1Drawable =
                                getDrawable(imageView.context, model.imageResId)
                            // The tint comes from the theme colour given by colorResId, resolved
                            // against the image view's own context.
                            imageView.layer0Tint =
                                getThemeColor(imageView.context, model.colorResId)
                        }
                    }
                }
            }
        }

        // Observes completed with a StepCallback for as long as the page is attached; when the
        // parent yields no lifecycle owner, nothing is observed.
        override fun onAttach() {
            parent.findViewLifecycleOwner()?.also { owner ->
                viewModel.completed.observe(owner, StepCallback(this))
            }
        }

        // Removal is keyed by the owner rather than by the callback added in onAttach. The owner
        // is looked up again here, so it must resolve to the same owner as in onAttach for the
        // removal to match.
        override fun onDetach() {
            parent.findViewLifecycleOwner()?.also { owner ->
                viewModel.completed.removeObservers(owner)
            }
        }
    }

    class BirthdayViewHolder(parent: ViewGroup,
                             wizardViewModel: WizardViewModel,
                             private val binding: ViewWizardBirthdayBinding =
                                 LayoutInflater.from(parent.context)
                                     .inflate(R.layout.view_wizard_birthday, parent, false)
                                     .let { view ->
                                         var missingId = R.id.datePicker
                                         /**
                                          * Same early-exit lookup as HowHelpViewHolder; the lookup
                                          * order decides which child is named when several are
                                          * missing.
                                          */
                                         val result = run bind@{
                                             val datePicker =
                                                 findChildViewById<DatePicker>(view, R.id.datePicker)
                                                     ?: return@bind null
                                             missingId = R.id.nextTextView
                                             val nextTextView =
                                                 findChildViewById<TextView>(view, R.id.nextTextView)
                                                     ?: return@bind null
                                             missingId = R.id.optionImageView
                                             val optionImageView =
                                                 findChildViewById<LayerImageView>(view, R.id.optionImageView)
                                                     ?: return@bind null
                                             missingId = R.id.skipTextView
                                             val skipTextView =
                                                 findChildViewById<TextView>(view, R.id.skipTextView)
                                                     ?: return@bind null
                                             missingId = R.id.subtitleTextView
                                             val subtitleTextView =
                                                 findChildViewById<TextView>(view, R.id.subtitleTextView)
                                                     ?: return@bind null
                                             missingId = R.id.titleTextView
                                             val titleTextView =
                                                 findChildViewById<TextView>(view, R.id.titleTextView)
                                                     ?: return@bind null
                                             ViewWizardBirthdayBinding.bind(view)
                                         }
                                         result ?: throw NullPointerException(
                                             "Missing required view with ID: " +
                                                 view.resources.getResourceName(missingId))
                                     }) :
        WizardViewHolder(binding.root,
            wizardViewModel,) {
        override fun bind() {
            super.bind()

            (binding.datePicker as DatePicker).also { view ->
                Calendar.getInstance().also {
                    // The latest pickable date is exactly 13 years before the current moment;
                    // maxDate is set before init, so the opening date lies inside that range.
                    it.add(Calendar.YEAR, -13)
                    view.maxDate = it.timeInMillis
                }
                Calendar.getInstance().also {
                    // The picker opens 18 years back with today's month and day. Calendar and
                    // DatePicker months are both zero-based, so the month stored in the Triple is
                    // zero-based too.
                    it.add(Calendar.YEAR, -18)
                    view.init(it[Calendar.YEAR],
                        it[Calendar.MONTH],
                        it[Calendar.DAY_OF_MONTH],
                        DateChangeListener(this),)
                    // The date the picker opens on is the answer until the user changes it.
                    viewModel.onboardingInfo.birthday = Triple(view.year, view.month, view.dayOfMonth)
                }
            }
        }

        // Clearing the birthday first means a skipped page leaves no answer, not even the default
        // that bind wrote.
        override fun onSkip() {
            viewModel.onboardingInfo.also { info ->
                info.birthday = null
            }

            super.onSkip()
        }
    }

    class GenderViewHolder(parent: ViewGroup,
                           wizardViewModel: WizardViewModel,
                           private val binding: ViewWizardGenderBinding =
                               LayoutInflater.from(parent.context)
                                   .inflate(R.layout.view_wizard_gender, parent, false)
                                   .let { view ->
                                       var missingId = R.id.genderPicker
                                       /**
                                        * Same lookup pattern, starting with the gender picker,
                                        * which is why missingId begins at R.id.genderPicker.
                                        */
                                       val result = run bind@{
                                           val genderPicker =
                                               findChildViewById<ExtendedNumberPicker>(view, R.id.genderPicker)
                                                   ?: return@bind null
                                           missingId = R.id.nextTextView
                                           val nextTextView =
                                               findChildViewById<TextView>(view, R.id.nextTextView)
                                                   ?: return@bind null
                                           missingId = R.id.optionImageView
                                           val optionImageView =
                                               findChildViewById<LayerImageView>(view, R.id.optionImageView)
                                                   ?: return@bind null
                                           missingId = R.id.skipTextView
                                           val skipTextView =
                                               findChildViewById<TextView>(view, R.id.skipTextView)
                                                   ?: return@bind null
                                           missingId = R.id.subtitleTextView
                                           val subtitleTextView =
                                               findChildViewById<TextView>(view, R.id.subtitleTextView)
                                                   ?: return@bind null
                                           missingId = R.id.titleTextView
                                           val titleTextView =
                                               findChildViewById<TextView>(view, R.id.titleTextView)
                                                   ?: return@bind null
                                           ViewWizardGenderBinding.bind(view)
                                       }
                                       result ?: throw NullPointerException(
                                           "Missing required view with ID: " +
                                               view.resources.getResourceName(missingId))
                                   }) : WizardViewHolder(
        binding.root,
        wizardViewModel,
    ) {
        override fun bind() {
            super.bind()

            (binding.genderPicker as ExtendedNumberPicker).also { view ->
                view.setFormatter(ValueFormatter(this))
                // The range spans exactly the genderArray indices; with three entries the picker
                // runs from 0 to 2. The stored gender is therefore an index, and ValueFormatter
                // decides which text each index shows.
                view.minValue = 0
                view.maxValue =
                    viewModel.genderArray.size -
                        1
                // The listener is attached before the default is stored, so later turns of the
                // picker go through ValueChangeListener while the opening value is written
                // directly.
                view.setOnValueChangedListener(ValueChangeListener(this))
                // The shown entry is the answer until the user turns the picker.
                viewModel.onboardingInfo.gender = view.value
            }
        }

        // Nulling gender before super.onSkip removes the default index that bind stored.
        override fun onSkip() {
            viewModel.onboardingInfo.also { info ->
                info.gender = null
            }

            super.onSkip()
        }
    }

    class GetUpViewHolder(parent: ViewGroup,
                          wizardViewModel: WizardViewModel,
                          private val binding: ViewWizardGetUpBinding =
                              LayoutInflater.from(parent.context)
                                  .inflate(R.layout.view_wizard_get_up, parent, false)
                                  .let { view ->
                                      var missingId = R.id.nextTextView
                                      /**
                                       * This layout has no animation or date picker, so the
                                       * lookups begin with nextTextView and missingId starts
                                       * there.
                                       */
                                      val result = run bind@{
                                          val nextTextView =
                                              findChildViewById<TextView>(view, R.id.nextTextView)
                                                  ?: return@bind null
                                          missingId = R.id.optionImageView
                                          val optionImageView =
                                              findChildViewById<LayerImageView>(view, R.id.optionImageView)
                                                  ?: return@bind null
                                          missingId = R.id.skipTextView
                                          val skipTextView =
                                              findChildViewById<TextView>(view, R.id.skipTextView)
                                                  ?: return@bind null
                                          missingId = R.id.subtitleTextView
                                          val subtitleTextView =
                                              findChildViewById<TextView>(view, R.id.subtitleTextView)
                                                  ?: return@bind null
                                          missingId = R.id.timePicker
                                          val timePicker =
                                              findChildViewById<TimePicker>(view, R.id.timePicker)
                                                  ?: return@bind null
                                          missingId = R.id.titleTextView
                                          val titleTextView =
                                              findChildViewById<TextView>(view, R.id.titleTextView)
                                                  ?: return@bind null
                                          ViewWizardGetUpBinding.bind(view)
                                      }
                                      result ?: throw NullPointerException(
                                          "Missing required view with ID: " +
                                              view.resources.getResourceName(missingId))
                                  }) : WizardViewHolder(binding.root,
        wizardViewModel,) {

        // The picker defaults to 07:00; TimePicker's hour is always 0 to 23, whatever the display
        // mode. Because the default is stored right after the listener is set,
        // onboardingInfo.getUpTime holds Pair(7, 0) until the user changes the time.
        override fun bind() {
            super.bind()

            binding.timePicker.also { picker ->
                picker.hour = 7
                picker.minute = 0
                picker.setOnTimeChangedListener(TimeChangedListener(this))
                viewModel.onboardingInfo.getUpTime = Pair(picker.hour, picker.minute)
            }

            // The title is rebuilt on every bind from the time_get_up string as a SpannableString,
            // so the colour is part of the text itself.
            binding.titleTextView.also { title ->
                title.text = SpannableString(context.getString(R.string.time_get_up)).also {
                    // applyColorSpan receives the yellow500 colour and the holder's context along
                    // with its two fixed arguments.
                    it.applyColorSpan(R.color.yellow500, context, 17, 24)
                }
            }
        }

        // Clearing getUpTime before super.onSkip drops the 07:00 default stored by bind.
        override fun onSkip() {
            viewModel.onboardingInfo.also { info ->
                info.getUpTime = null
            }

            super.onSkip()
        }
    }

    class GoToBedViewHolder(parent: ViewGroup,
                            wizardViewModel: WizardViewModel,
                            private val binding: ViewWizardGoToBedBinding =
                                LayoutInflater.from(parent.context)
                                    .inflate(R.layout.view_wizard_go_to_bed, parent, false)
                                    .let { view ->
                                        var missingId = R.id.nextTextView
                                        /**
                                         * Same lookup order as GetUpViewHolder, so a layout
                                         * missing the same child fails with the same message on
                                         * either page.
                                         */
                                        val result = run bind@{
                                            val nextTextView =
                                                findChildViewById<TextView>(view, R.id.nextTextView)
                                                    ?: return@bind null
                                            missingId = R.id.optionImageView
                                            val optionImageView =
                                                findChildViewById<LayerImageView>(view, R.id.optionImageView)
                                                    ?: return@bind null
                                            missingId = R.id.skipTextView
                                            val skipTextView =
                                                findChildViewById<TextView>(view, R.id.skipTextView)
                                                    ?: return@bind null
                                            missingId = R.id.subtitleTextView
                                            val subtitleTextView =
                                                findChildViewById<TextView>(view, R.id.subtitleTextView)
                                                    ?: return@bind null
                                            missingId = R.id.timePicker
                                            val timePicker =
                                                findChildViewById<TimePicker>(view, R.id.timePicker)
                                                    ?: return@bind null
                                            missingId = R.id.titleTextView
                                            val titleTextView =
                                                findChildViewById<TextView>(view, R.id.titleTextView)
                                                    ?: return@bind null
                                            ViewWizardGoToBedBinding.bind(view)
                                        }
                                        result ?: throw NullPointerException(
                                            "Missing required view with ID: " +
                                                view.resources.getResourceName(missingId))
                                    }) : WizardViewHolder(
        binding.root,
        wizardViewModel,
    ) {

        override fun bind() {
            super.bind()

            // The picker defaults to 21:30, and onboardingInfo.goToBedTime holds Pair(21, 30)
            // until the user changes the time.
            binding.timePicker.also { picker ->
                picker.hour = 21
                picker.minute = 30
                // A new TimeChangedListener is set on each bind, replacing the one from any
                // earlier bind of this picker.
                picker.setOnTimeChangedListener(TimeChangedListener(this))
                viewModel.onboardingInfo.goToBedTime = Pair(picker.hour, picker.minute)
            }
            binding.titleTextView.also { title ->
                title.text =
                    SpannableString(context.getString(R.string.time_go_bed)).also {
                        // Built the same way as the get-up title, from time_go_bed, with blue500
                        // in place of yellow500.
                        it.applyColorSpan(R.color.blue500, context, 12, 22)
                    }
            }
        }

        // Clearing goToBedTime before super.onSkip drops the 21:30 default stored by bind.
        override fun onSkip() {
            viewModel.onboardingInfo.also { info ->
                info.goToBedTime = null
            }

            super.onSkip()
        }
    }
}
