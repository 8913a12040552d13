/*
 * Hosts the home screen, binding an editorial view pager with a dot indicator and a content list
 * under a collapsing app bar. Screen state comes from a fragment-scoped view model, while tab
 * reselection and section deep-link events come from activity-scoped view models shared with other
 * screens. A single destination stream from the screen view model drives all navigation, sharing
 * and dialogs through one `when` dispatch in initNavigation. initData wires navigation first and
 * then scroll events. The pager callback and adapter are detached in onDestroyView so they never
 * point at a destroyed view.
 */
package com.pridevex.android.presentation.home

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.viewpager2.widget.ViewPager2
import app.coroutines.launchTask
import app.deeplink.CollapsingHeaderStyler
import app.deeplink.DeepLinkViewModel
import app.deeplink.ExerciseShareHelper
import app.extensions.createDialog
import app.extensions.AppUtils.getDrawable
import app.extensions.observeDisposable
import app.extensions.setupAppBar
import app.home.ConfirmDeleteHandler
import app.home.HomeContentObserver
import app.home.HomeLayoutListener
import app.home.HomeViewModel
import app.home.MoveToSectionLambda
import app.home.ShareExerciseContinuation
import app.home.adapters.EditorialAdapter
import app.logging.logger
import app.main.CategoryViewModel
import app.main.NavActions
import app.navigation.AppNavDirections
import app.premium.AppContextHolder
import app.premium.ContentEvents
import app.state.SessionRegistry
import app.util.findNavControllerOrNull
import app.util.navigateBottom
import app.util.navigateToPaywall
import app.util.navigateWithSlideAnimations
import com.appsflyer.AppsFlyerLib
import com.pridevex.android.R
import com.pridevex.android.databinding.DialogGenericInfoBinding
import com.pridevex.android.databinding.FragmentHomeBinding
import com.pridevex.android.domain.model.ScheduleItemType
import com.pridevex.android.domain.model.ScheduledItemData
import com.pridevex.android.presentation.common.model.DialogOptions
import com.pridevex.android.presentation.common.model.PracticeAction
import com.pridevex.android.presentation.common.view.ViewBindingFragment
import com.pridevex.android.presentation.home.model.HomeDestination
import kotlinx.coroutines.launch
import org.json.JSONObject

class HomeFragment : ViewBindingFragment<FragmentHomeBinding>(HomeBindingInflater) {

    /**
     * Shared at activity scope, so the same instance reports tab selections made outside this
     * fragment.
     */
    val homeViewModel: CategoryViewModel by activityViewModels()

    val eventViewModel: DeepLinkViewModel by activityViewModels()
    val screenViewModel: HomeViewModel by viewModels()
    /**
     * Lives as long as the fragment, not its view, so the same adapter is re-attached after view
     * recreation and must be detached in onDestroyView.
     */
    private val pagerAdapter: EditorialAdapter by lazy { EditorialAdapter(
        listOf(),
        EditorialClickHandler(this)
    ) }

    /**
     * Keeps the dot indicator in step with the current pager page.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.homeDotIndicatorView.setCurrent(position)
        }
    }

    val headerMinHeight by lazy { resources.getDimensionPixelSize(R.dimen.headerMinHeight) }

    /**
     * Assigned with `=` rather than `by`, so this field holds the Lazy wrapper itself, and callers
     * reach the helper through `.value`, which first builds it with the fragment's context.
     */
    val paywallDelegate = lazy { ExerciseShareHelper(requireContext()) }
    private val scrollController by lazy { CollapsingHeaderStyler(requireContext()) }


    /**
     * Nullable override for the collapsing toolbar height; while it is null, the toolbar keeps the
     * height from its layout.
     */
    var headerHeight: Int? = null

    override fun initViews() {
        binding.apply {
            homeAppBarLayout.setupAppBar()
            homeEditorialViewPager.apply {
                adapter = pagerAdapter
                setPageTransformer(ContentEvents)
                orientation = ViewPager2.ORIENTATION_HORIZONTAL
                registerOnPageChangeCallback(pageChangeCallback)
            }
            scrollController.applyTo(
                homeAppBarLayout,
                homeContentRecyclerView,
                homeCollapsingToolbarLayout
            )
            // Reassigning layoutParams, not only mutating them, makes the view pick up the new
            // height.
            headerHeight?.let {
                homeCollapsingToolbarLayout.layoutParams =
                    homeCollapsingToolbarLayout.layoutParams.apply {
                        height = it
                    }
            }

            homeHeaderFrameLayout.addOnLayoutChangeListener(HomeLayoutListener(this@HomeFragment, binding))
            // Turns off item change animations on the content list.
            homeContentRecyclerView.itemAnimator = null
        }
        screenViewModel.apply {
            // Both streams share one observer type; the second argument, 0 for home content and 1
            // for editorials, tells the two apart.
            homeContent.observe(viewLifecycleOwner, HomeContentObserver(this@HomeFragment, 0))
            editorials.observe(viewLifecycleOwner, HomeContentObserver(this@HomeFragment, 1))
        }
    }

    fun initNavigation() {
        screenViewModel.apply {
            // Each destination is handled as a one-off event tied to the fragment's lifecycle, and
            // any variant not matched below is ignored.
            destination.observeDisposable(this@HomeFragment) { destination ->
                when (destination) {
                    HomeDestination.Paywall ->
                        findNavControllerOrNull()?.navigateToPaywall("Home Screen", false, null)
                    is HomeDestination.EditReminder -> {

                        // Opens the reminder editor with the exercise id, class id and identifier
                        // carried by the destination, tagged with the swipe-action context.
                        findNavControllerOrNull()?.navigateBottom(AppNavDirections.toCreateReminderDirections("From Swipe Action in Home",
                            false, destination.exerciseId, destination.classId, destination.identifier
                        ))
                    }
                    is HomeDestination.PracticeInfo -> showPracticeInfoDialog(destination)

                    is HomeDestination.ShareExercise -> lifecycleScope.launch(
                        block = ShareExerciseContinuation(this@HomeFragment, destination.exercise)
                    )
                    is HomeDestination.ShareClass -> {
                        // The share, the analytics and the logging all run inside this try, so a
                        // failure anywhere is logged instead of crashing the screen, and the
                        // events after it are skipped.
                        try {
                            // An empty class share text falls back to the default share string.
                            val shareText = destination.clazz.shareText.ifEmpty {
                                getString(R.string.share_default_text)
                            }
                            val sendIntent: Intent = Intent().apply {
                                action = Intent.ACTION_SEND
                                putExtra(Intent.EXTRA_TEXT, shareText)
                                type = "text/plain"
                            }

                            val shareIntent = Intent.createChooser(sendIntent, null)
                            startActivity(shareIntent)
                            // For a class titled "Calm", the content property becomes
                            // "classes-Calm".
                            val eventProperties: Map<String, String> = mapOf(Pair("content","classes-${destination.clazz.title}"),Pair("context","From Swipe Action in Home"), Pair("share text",shareText))
                            val eventJson = JSONObject()
                            for ((key, value) in eventProperties) {
                                eventJson.put(key, value)
                            }
                            SessionRegistry.getInstance().logEvent("Tapped share", eventJson)
                            // The AppsFlyer event is sent only when a global context is available;
                            // the session registry and the logger are called either way.
                            AppContextHolder.context?.let {
                                AppsFlyerLib.getInstance().logEvent(it, "Tapped share", eventProperties)
                            }
                            logger.log("Tapped share:$eventProperties")

                        }catch (e: java.lang.Exception){
                            logger.logError(e)
                        }
                    }
                    is HomeDestination.ConfirmDelete -> {
                        // Builds the message as the confirmation text plus a line break, then adds
                        // a blank line and the all-days warning for every item except an exercise
                        // whose type is REMINDER.
                        val message = StringBuilder(getString(R.string.confirm_remove_item))
                        message.append("\n")
                        val exercise: ScheduleItemType? =
                            (destination.item as? ScheduledItemData.Exercise)?.type
                        // A non-Exercise item makes the cast yield null, which is not REMINDER, so
                        // it also gets the all-days warning.
                        if (exercise != ScheduleItemType.REMINDER) {
                            message.append("\n")
                            message.append(getString(R.string.remove_habit_all_days))
                        }

                        createDialog(DialogOptions(
                            icon = getDrawable(requireContext(), R.drawable.ic_unavailable),
                            title = getString(R.string.remove_item),
                            description = message.toString(),
                            mainAction = getString(R.string.remove),
                            secondaryAction = getString(R.string.close),
                            mainActionCallback = ConfirmDeleteHandler(this@HomeFragment, destination.item)
                        ))
                    }
                    HomeDestination.TodayCompletion -> findNavControllerOrNull()?.navigateBottom(
                        ActionOnlyNavDirections(R.id.toTodayCompletion)
                    )
                    else -> Unit
                }
            }
        }
    }

    override fun initData() {
        // Registered first, so navigation events are observed before the scroll observers below
        // are set up.
        initNavigation()
        screenViewModel.apply {
            eventViewModel.homeSectionEvents.observeDisposable(this@HomeFragment) {
                it?.let {
                    // The move runs in the screen view model's scope, the receiver of apply, so it
                    // is tied to the view model's lifetime rather than to the view's.
                    viewModelScope.launchTask { MoveToSectionLambda(this@apply, it)(this) }
                }
            }

            // A non-null value is a list position: the list scrolls to it and the app bar
            // collapses so the target row is visible; null values are ignored.
            count.observeDisposable(this@HomeFragment) {
                it?.let {
                    binding.homeContentRecyclerView.smoothScrollToPosition(it)
                    binding.homeAppBarLayout.setExpanded(false)
                }
            }

        }

        homeViewModel.discoverTabLiveData.observeDisposable(this) {
            // Reselecting the home tab scrolls back to the top and expands the header again.
            if (it == R.id.HomeFragment) {
                binding.homeContentRecyclerView.smoothScrollToPosition(initialPosition)
                binding.homeAppBarLayout.setExpanded(true)
            }
        }

    }

    private fun showPracticeInfoDialog(info: HomeDestination.PracticeInfo) {
        val dialogBinding = DialogGenericInfoBinding.inflate(layoutInflater)
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).create()
        dialogBinding.iconImageView.setImageResource(R.drawable.ic_help)
        dialogBinding.closeImageView.setOnClickListener { dialog.dismiss() }
        // Each text view is hidden when its text is blank, so the dialog shows only the parts that
        // have content.
        dialogBinding.titleTextView.visibility = if (info.title.isNotBlank()) View.VISIBLE else View.GONE
        dialogBinding.titleTextView.text = info.title
        dialogBinding.description1TextView.visibility =
            if (info.description.isNotBlank()) View.VISIBLE else View.GONE
        dialogBinding.description1TextView.text = info.description
        // extraTextId must be a valid string resource, or getString throws.
        val extraText = getString(info.extraTextId)
        dialogBinding.description2TextView.visibility = if (extraText.isNotBlank()) View.VISIBLE else View.GONE
        dialogBinding.description2TextView.text = extraText
        // Transparent window so the layout's own rounded background shows
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
    }

    fun handlePracticeAction(action: PracticeAction?) {
        // A null action, or any other variant, does nothing.
        when (action) {
            is PracticeAction.Paywall ->
                findNavControllerOrNull()?.navigateToPaywall(action.context, false)
            is PracticeAction.Exercise ->
                findNavControllerOrNull()?.navigateWithSlideAnimations(
                    NavActions.timerArgs(action.context, action.exerciseId, action.requireDarkTheme)
                )
            is PracticeAction.Clazz ->
                findNavControllerOrNull()?.navigateWithSlideAnimations(
                    NavActions.breathArgs(action.context, action.classId, action.requireDarkTheme)
                )
            else -> Unit
        }
    }

    companion object {
        /**
         * List position that home tab reselection scrolls back to.
         */
        const val initialPosition = 0
    }

    /**
     * LinkedHashMap keeps entries in insertion order.
     */
    private val extraParams: MutableMap<String, Any> = LinkedHashMap()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged on every view creation, so a view that is recreated after returning from the back
        // stack logs it again.
        SessionRegistry.getInstance().logEvent("Viewed Home Screen", null)
        AppContextHolder.context?.let {
            AppsFlyerLib.getInstance().logEvent(it, "Viewed Home Screen", emptyMap())
        }
        logger.logDebug("LOG_EVENT", "Viewed Home Screen")
    }

    override fun onDestroyView() {
        // Unregistering the callback and clearing the adapter before the view is torn down stops
        // the long-lived callback and adapter from pointing at the old pager.
        binding.homeEditorialViewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.homeEditorialViewPager.adapter = null
        super.onDestroyView()
    }
}
