/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. Each constructor
 * stores a fixed integer in type, its first argument in builder and its second in options. onClick
 * then uses type to cast those two back and pick an action. The actions range from calling a
 * stored callback or view holder, to checking form text and calling Firebase Auth, to driving
 * MotionLayout and Lottie animations. The casts in onClick rely on the pairing made at
 * construction, and all three fields are vals, so a handler's action cannot change after it is
 * built.
 */
package app.click

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.pridevex.android.databinding.FragmentBreathHoldBinding
import com.pridevex.android.databinding.FragmentCancelSubsBinding
import com.pridevex.android.databinding.FragmentCancelSubsOtherBinding
import com.pridevex.android.databinding.FragmentContactUsBinding
import com.pridevex.android.databinding.FragmentDevelopBinding
import com.pridevex.android.databinding.FragmentMeBinding
import com.pridevex.android.databinding.FragmentPracticeCompletionBinding
import com.pridevex.android.databinding.FragmentResetPassBinding
import com.pridevex.android.databinding.FragmentSignInUpBinding
import app.config.DevSettings
import app.extensions.getDefaultAnimationDuration
import app.login.AuthCompleteListener
import app.login.LoginCompleteListener
import app.logging.LoggerProvider
import avatar.LocalSelectionViewHolder
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.TextAnnouncementCard
import com.braze.ui.widget.CaptionedImageCardView
import com.braze.ui.widget.TextAnnouncementCardView
import com.pridevex.android.R
import com.pridevex.android.presentation.challenge.BreathHoldFragment
import com.pridevex.android.presentation.common.model.DialogOptions
import com.pridevex.android.presentation.common.model.disposable
import com.pridevex.android.presentation.develop.DevelopFragment
import com.pridevex.android.presentation.home.model.HomeCategoryRowItem
import com.pridevex.android.presentation.login.ResetPassFragment
import com.pridevex.android.presentation.login.SignInUpFragment
import com.pridevex.android.presentation.me.MeFragment
import com.pridevex.android.presentation.paywall.model.ProductOption
import com.pridevex.android.presentation.practice_completion.PracticeCompletionFragment
import com.pridevex.android.presentation.profile.model.LocalSelectionAvatarItem
import com.pridevex.android.presentation.settings.AboutMeFragment
import com.pridevex.android.presentation.settings.CancelSubsFragment
import com.pridevex.android.presentation.settings.CancelSubsOtherFragment
import com.pridevex.android.presentation.settings.ContactUsFragment
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.firebase.auth.FirebaseUser
import com.google.android.gms.tasks.OnCompleteListener
import kotlinx.coroutines.flow.update
import paywall.HorizontalProductViewHolder

/**
 * Click listener shared by several screens; [type] selects which action runs on click.
 */
class ViewClickHandler : View.OnClickListener {

    /**
     * Branch selector for onClick. The constructors give the values 0 to 16, each used by exactly
     * one constructor, so each value maps to one argument pairing.
     */
    @JvmField
    val type: Int

    /**
     * Holds each constructor's first argument. Most constructors pass a fragment, view or holder
     * here, but the breath-hold and practice-completion constructors pass a binding.
     */
    @JvmField
    val builder: Any

    /**
     * Holds each constructor's second argument. It is null only through the home-row or
     * develop-user constructors, whose second parameters are nullable.
     */
    @JvmField
    val options: Any?

    constructor(onClick: (HomeCategoryRowItem) -> Unit, item: HomeCategoryRowItem?) {
        // The item may be null here, but onClick applies !! to it, so it must be non-null by the
        // time the view is clicked.
        type = 5
        builder = onClick
        options = item
    }

    constructor(target: CaptionedImageCardView, card: CaptionedImageCard) {
        type = 0
        builder = target
        options = card
    }

    constructor(target: TextAnnouncementCardView, card: TextAnnouncementCard) {
        type = 1
        builder = target
        options = card
    }

    /**
     * Type 16 has no branch of its own in onClick, so it is handled by the else branch.
     */
    constructor(target: DialogOptions, dialog: AlertDialog) {
        type = 16
        builder = target
        options = dialog
    }

    constructor(viewModel: DevelopFragment, subject: FirebaseUser?) {
        type = 4
        builder = viewModel
        options = subject
    }

    constructor(target: DevelopFragment, colors: List<*>) {
        type = 3
        builder = target
        options = colors
    }

    constructor(target: ResetPassFragment, binding: FragmentResetPassBinding) {
        type = 6
        builder = target
        options = binding
    }

    constructor(target: SignInUpFragment, binding: FragmentSignInUpBinding) {
        type = 7
        builder = target
        options = binding
    }

    constructor(target: MeFragment, binding: FragmentMeBinding) {
        type = 8
        builder = target
        options = binding
    }

    constructor(target: AboutMeFragment, picker: MaterialTimePicker) {
        type = 12
        builder = target
        options = picker
    }

    constructor(target: CancelSubsFragment, binding: FragmentCancelSubsBinding) {
        type = 13
        builder = target
        options = binding
    }

    constructor(target: CancelSubsOtherFragment, binding: FragmentCancelSubsOtherBinding) {
        type = 14
        builder = target
        options = binding
    }

    constructor(target: ContactUsFragment, binding: FragmentContactUsBinding) {
        type = 15
        builder = target
        options = binding
    }

    /**
     * The binding comes before the fragment here, the reverse of most constructors, so onClick
     * casts builder to the binding for type 2.
     */
    constructor(target: FragmentBreathHoldBinding, fragment: BreathHoldFragment) {
        type = 2
        builder = target
        options = fragment
    }

    /**
     * Like type 2, the binding goes into builder and the fragment into options.
     */
    constructor(binding: FragmentPracticeCompletionBinding, target: PracticeCompletionFragment) {
        type = 10
        builder = binding
        options = target
    }

    constructor(holder: HorizontalProductViewHolder, product: ProductOption) {
        type = 9
        builder = holder
        options = product
    }

    constructor(holder: LocalSelectionViewHolder, product: LocalSelectionAvatarItem) {
        type = 11
        builder = holder
        options = product
    }

    /**
     * Needed for the unchecked casts to the function type in branch 5 and to List<Pair<String,
     * String>> in branch 3.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View) {
        when (type)  {
            0 -> {
                onBrazeCardClick(
                    builder as CaptionedImageCardView,
                    options as CaptionedImageCard, v
                )
            }
            1 -> {
                onBrazeCardClick(
                    builder as TextAnnouncementCardView,
                    options as TextAnnouncementCard,
                    v
                )
            }
            2 -> {
                val binding = (builder as FragmentBreathHoldBinding)
                val fragment = (options as BreathHoldFragment)
                // A click while the MotionLayout rests in either the running or not-running state
                // toggles the timer. In any other state, such as mid-transition, the click instead
                // resyncs the layout with the fragment's transition state.
                if (binding.motionLayout.currentState == R.id.breathHoldNotRunning ||
                    binding.motionLayout.currentState == R.id.breathHoldRunning
                ) {
                    fragment.viewModel.toggleRunning()
                } else {
                    fragment.syncTransitionState()
                }
            }
            3 -> {
                val fragment = (builder as DevelopFragment)
                val colors = (options as List<Pair<String, String>>)
                // Steps the shared debug index and wraps it to 0 when it reaches the list size.
                // For example, with three pairs, index 2 becomes 3, which equals the size, so it
                // is reset to 0.
                fragment.debugViewModel.selectedIndex = fragment.debugViewModel.selectedIndex.inc()
                if (fragment.debugViewModel.selectedIndex == colors.size) fragment.debugViewModel.selectedIndex = 0
                // The second item of the pair is the value written to DevSettings, and the first
                // is the label shown on screen.
                DevSettings.selectedValue = colors[fragment.debugViewModel.selectedIndex].second
                (fragment.binding!! as FragmentDevelopBinding).selectedLabel.text =
                    colors[fragment.debugViewModel.selectedIndex].first
            }
            4 -> {
                val fragment = (builder as DevelopFragment)
                val subject = (options as FirebaseUser?)
                // This local type shadows the class field. Inside apply, this.type sets the
                // Intent's MIME type, not the handler's selector.
                val type = "text/plain"
                val action = Intent.ACTION_SEND
                val extraKey = Intent.EXTRA_TEXT
                fragment.startActivity(Intent.createChooser(Intent().apply {
                    this.action = action
                    // Shares the user's uid as plain text through the system chooser. If there is
                    // no user, the extra is put as null.
                    putExtra(extraKey, subject?.uid)
                    this.type = type
                }, null))
            }
            5 -> {
                (builder as (HomeCategoryRowItem) -> Unit).invoke(options!! as HomeCategoryRowItem)
            }
            6 -> {
                val fragment = (builder as ResetPassFragment)
                val binding = (options as FragmentResetPassBinding)
                val viewModel = fragment.viewModel
                val email = binding.emailEditText.text.toString()
                val activity = fragment.requireActivity()
                // Only emptiness is checked. An empty field posts the invalid-email text to
                // messageState as a disposable message, and no request is sent.
                if (email.isEmpty()) {
                    viewModel.messageState.update { activity.getString(R.string.email_invalid).disposable() }
                } else {
                    LoggerProvider.logger.log("sendResetPassword")
                    // The activity-scoped overload of addOnCompleteListener ties the listener to
                    // the activity's lifecycle. LoginCompleteListener then receives the task
                    // result together with the view model.
                    viewModel.firebaseAuth.sendPasswordResetEmail(email)
                        .addOnCompleteListener(activity, LoginCompleteListener(viewModel, 0) as OnCompleteListener<Void>)
                }
            }
            7 -> {
                val fragment = (builder as SignInUpFragment)
                val binding = (options as FragmentSignInUpBinding)
                val viewModel = fragment.viewModel
                val email = binding.emailEditText.text.toString()
                val password = binding.passwordEditText.text.toString()
                val name = binding.nameEditText.text.toString()
                val activity = binding.root.context as FragmentActivity
                // The fields are checked in order: email, then password, then name. Only the first
                // empty one is reported, and the account is created only when all three have text.
                if (email.isEmpty()) {
                    viewModel.messageState.update { activity.getString(R.string.email_invalid).disposable() }
                } else if (password.isEmpty()) {
                    viewModel.messageState.update { activity.getString(R.string.invalid_password).disposable() }
                } else if (name.isEmpty()) {
                    viewModel.messageState.update { activity.getString(R.string.invalid_name).disposable() }
                } else {
                    // The name is not sent to Firebase here. It is passed to AuthCompleteListener
                    // for use after the account is created.
                    viewModel.firebaseAuth.createUserWithEmailAndPassword(email, password)
                        .addOnCompleteListener(activity, AuthCompleteListener(viewModel, name))
                }
            }
            8 -> {
                val fragment = (builder as MeFragment)
                val binding = (options as FragmentMeBinding)
                // The leaderboard is refreshed from weekly data only if meData already holds a
                // value. The tab selection below switches to weekly either way.
                fragment.leaderboardViewModel.meData.value?.let {
                    fragment.updateLeaderboard(
                        it.weeklyLeaderboard,
                        it.weeklyBreaths,
                        it.weeklyRank
                    )
                }
                binding.allTimeTab.isSelected = false
                binding.weeklyTab.isSelected = true
            }
            9 -> {
                (builder as HorizontalProductViewHolder).onCLick.invoke((options as ProductOption).identifier)
            }
            10 -> {
                val binding = (builder as FragmentPracticeCompletionBinding)
                val fragment = (options as PracticeCompletionFragment)
                // Stops the check animation's update listeners and pauses the rank animation
                // before any new transition is started.
                binding.checkLottieAnimationView.removeAllUpdateListeners()
                fragment.pauseRankAnimation()
                val completionBinding = fragment.binding!! as FragmentPracticeCompletionBinding
                completionBinding.completionMotionLayout.setTransitionDuration(
                    fragment.resources.getDefaultAnimationDuration()
                )
                // On a rank-up, the layout moves from its current state to show_rank_up and the
                // rank animation plays. The flag is then cleared so a later click goes to step 2
                // instead of repeating this.
                if (fragment.practiceViewModel.didRankUp) {
                    val completionMotionLayout = completionBinding.completionMotionLayout
                    completionMotionLayout.setTransition(
                        completionBinding.completionMotionLayout.currentState,
                        R.id.show_rank_up
                    )
                    completionMotionLayout.transitionToEnd()
                    fragment.practiceViewModel.didRankUp = false
                    (fragment.binding!! as FragmentPracticeCompletionBinding).rankLottieAnimationView.playAnimation()
                } else if (completionBinding.completionMotionLayout.progress != 0.0F && completionBinding.completionMotionLayout.progress != 1.0F) {
                    fragment.shouldShowStep2 = true
                } else {
                    fragment.showStep2()
                }
            }
            11 -> {
                (builder as LocalSelectionViewHolder).tapEventCallback.invoke(options as LocalSelectionAvatarItem)
            }
            12 -> {
                val timeViewModel = (builder as AboutMeFragment).sleepWakeViewModel
                (options as MaterialTimePicker).let {
                    // Hour and minute are not zero-padded. For example, 7 and 5 give "7:5", which
                    // becomes the new sleepTime value.
                    val time = "${it.hour}:${it.minute}"
                    timeViewModel.sleepTime.value = time
                }
            }
            13 -> {
                val fragment = (builder as CancelSubsFragment)
                val binding = (options as FragmentCancelSubsBinding)
                // Sends the fixed text of the not-using label as the cancellation reason.
                fragment.viewModel.sendReason(binding.notUsingTextView.text.toString())
            }
            14 -> {
                val fragment = (builder as CancelSubsOtherFragment)
                val binding = (options as FragmentCancelSubsOtherBinding)
                // Sends whatever the user typed, including an empty string.
                fragment.viewModel.sendReason(binding.reasonInput.text.toString())
            }
            15 -> {
                val viewModel = (builder as ContactUsFragment).viewModel
                // After the first cast, options is smart-cast to the binding, so messageInput can
                // be read without casting again.
                viewModel.sendMessage(
                    email = (options as FragmentContactUsBinding).emailInput.text.toString(),
                    message = options.messageInput.text.toString()
                )
            }
            else -> {
                // Reached only by the DialogOptions constructor (type 16). The secondary callback,
                // if set, runs before any dismissal, and the dialog is closed only when
                // autoDismiss is true.
                val dialogOptions = builder as DialogOptions
                val dialog = options as AlertDialog
                dialogOptions.secondaryActionCallback?.invoke(dialog)
                if (dialogOptions.autoDismiss) {
                    dialog.dismiss()
                }
            }
        }
    }
}
