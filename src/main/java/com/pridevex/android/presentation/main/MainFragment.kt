/*
 * Hosts the main screen: a nested navigation host driven by the bottom navigation bar, plus a
 * shortcuts panel whose tab strip and single list combine practice and extra items. Each
 * destination change in the nested graph is forwarded to the shared profile view model, which also
 * receives the back handler's state change, so the panel's visibility follows profile state. The
 * initViews, initData and initListeners overrides connect the bar, tabs and list to listener
 * objects that receive this fragment, and observe purchase, error and deep-link events from the
 * view models. The nav controller is set in onViewCreated and released in onDestroyView.
 */
package com.pridevex.android.presentation.main

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.ConcatAdapter
import app.avatar.ProfileViewModel
import app.deeplink.DeepLinkViewModel
import app.deeplink.LegacyContentAction
import app.extensions.createDialog
import app.extensions.observeDisposable
import app.extras.ExtraItemAdapter
import app.navigation.AppNavDirections
import app.inappmessage.ui.ClickDispatcher
import app.main.BillingSetupListener
import app.main.CategoryViewModel
import app.main.ExtraItemClickHandler
import app.main.MainNavListener
import app.main.MainObserver
import app.main.MainTabListener
import app.main.PracticeItemClickHandler
import app.main.PurchaseViewModel
import app.main.TabViewModel
import app.practice.ui.PracticeItemAdapter
import app.util.findNavControllerOrNull
import app.util.navigateSlideHorizontal
import app.util.navigateToRoute
import com.pridevex.android.R
import com.pridevex.android.databinding.FragmentMainBinding
import com.pridevex.android.presentation.common.model.DialogOptions
import com.pridevex.android.presentation.common.view.ViewBindingFragment
import com.pridevex.android.presentation.profile.model.ProfileState
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.snackbar.Snackbar

class MainFragment : ViewBindingFragment<FragmentMainBinding>(FragmentMainBinding::inflate), NavController.OnDestinationChangedListener {

    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and its
     * category state.
     */
    val mainViewModel by activityViewModels<CategoryViewModel>()
    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException,
     * and onDestroyView depends on it already being set.
     */
    lateinit var navController: NavController

    val profileViewModel by activityViewModels<ProfileViewModel>()
    private val eventsViewModel by activityViewModels<DeepLinkViewModel>()
    /**
     * Scoped to this fragment, so the billing client it exposes lives only as long as the
     * fragment.
     */
    private val purchaseViewModel by viewModels<PurchaseViewModel>()

    val tabViewModel by viewModels<TabViewModel>()
    /**
     * Assigned in initViews, along with practiceAdapter, and both start with empty lists.
     */
    lateinit var extraItemAdapter: ExtraItemAdapter
    lateinit var practiceAdapter: PracticeItemAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back closes the shortcuts panel first, then returns to Home, then leaves the app.
        requireActivity().onBackPressedDispatcher.addCallback(this, true) {
            val shortcutsContainer = binding.shortcutsContainer.shortcutsLayout
            if (shortcutsContainer.visibility == View.VISIBLE) {
                // The panel is closed through profile state rather than by changing its visibility
                // directly; previousState is copied after the assignment, so it ends up holding
                // VISIBLE as well.
                profileViewModel.profileState.value = ProfileState.VISIBLE
                profileViewModel.previousState = profileViewModel.profileState.value
            } else if (binding.mainBottomNavigationView.selectedItemId != R.id.HomeFragment) {
                binding.mainBottomNavigationView.selectedItemId = R.id.HomeFragment
            } else {
                // Finishes this activity and the activities below it in the task that share its
                // affinity.
                activity?.finishAffinity()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The nested host is found through childFragmentManager; the cast throws
        // ClassCastException if that container holds a different fragment.
        val navHostFragment = childFragmentManager.findFragmentById(R.id.nestedFragmentContainerView) as NavHostFragment
        navController = navHostFragment.navController

        // NavController also calls a newly added listener at once for the current destination, so
        // profile state is set immediately.
        navController.addOnDestinationChangedListener(this)
        val navView: NavigationBarView = binding.mainBottomNavigationView
        // setupWithNavController installs the bar's own item-selected listener; any later
        // setOnItemSelectedListener call, such as the one in initViews, replaces it.
        navView.setupWithNavController(navController)
    }

    override fun onDestroyView() {
        // Without this removal, the controller would keep calling the old listener, and a
        // recreated view would register a second one.
        navController.removeOnDestinationChangedListener(this)
        super.onDestroyView()
    }

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Runs on every navigation inside the nested graph, including the initial call made when
        // the listener is added.
        profileViewModel.updateProfileState(destination)
    }

    override fun initViews() {
        // Selection and reselection get separate MainNavListener instances, told apart only by the
        // integer argument.
        binding.mainBottomNavigationView.setOnItemSelectedListener(MainNavListener(this, 0))
        binding.mainBottomNavigationView.setOnItemReselectedListener(MainNavListener(this, 1))

        // The saved tab is restored before the listener is added, so restoring it does not reach
        // MainTabListener; an index out of range gives null and leaves the selection unchanged.
        binding.shortcutsContainer.shortcutsTabLayout.getTabAt(tabViewModel.tabState.value)?.select()
        binding.shortcutsContainer.shortcutsTabLayout.addOnTabSelectedListener(MainTabListener(this))

        binding.shortcutsContainer.closeImageButton.setOnClickListener(ClickDispatcher(this))

        val practiceClickHandler = PracticeItemClickHandler(this)
        practiceAdapter = PracticeItemAdapter(emptyList(), practiceClickHandler)

        val extraClickHandler = ExtraItemClickHandler(this)
        extraItemAdapter = ExtraItemAdapter(emptyList(), extraClickHandler)
        // ConcatAdapter shows all practice items first, followed by the extra items, in one
        // RecyclerView.
        binding.shortcutsContainer.shortcutsRecyclerView.adapter = ConcatAdapter(practiceAdapter, extraItemAdapter)
    }

    override fun initData() {
        // Null SKUs are ignored; each non-null SKU opens a new billing connection whose setup
        // listener carries that SKU and the activity.
        eventsViewModel.purchaseEvents.observeDisposable(this) { sku ->
            sku?.let {
                purchaseViewModel.billingClient.startConnection(
                    BillingSetupListener(purchaseViewModel, it, requireActivity()),
                )
            }
        }

        purchaseViewModel.errorLiveData.observeDisposable(this) {
            // Non-alert errors appear as a long Snackbar on contentFrame; alert errors read a
            // title and two action labels, each resolved from a resource id.
            it?.let { error ->
                if (!error.isAlert()) {
                    Snackbar.make(binding.contentFrame, getString(error.messageResId), Snackbar.LENGTH_LONG).show()
                } else {
                    val title = resources.getString(error.titleRedId!!)
                    val message = resources.getString(error.messageResId)
                    val primaryBtnText = resources.getString(error.mainActionTextResId!!)
                    val secondaryBtnText = resources.getString(error.secondaryActionTextResId!!)
                    // The dialog cannot be cancelled, so it closes only through one of its
                    // actions; the main action goes to MainDialogAction.
                    createDialog(
                        DialogOptions(
                            title = title,
                            description = message,
                            mainAction = primaryBtnText,
                            secondaryAction = secondaryBtnText,
                            mainActionCallback = MainDialogAction(this),
                            isCancelable = false,
                        ),
                    )
                }
            }
        }

        // Every navigation branch uses findNavControllerOrNull, so when no controller is found the
        // event is dropped without navigating.
        eventsViewModel.navigationEvents.observeDisposable(this) { action ->
            when (action) {
                is LegacyContentAction.Refresh -> {
                    findNavControllerOrNull()?.navigateToRoute("", false)
                }

                is LegacyContentAction.Dismiss -> {
                    findNavControllerOrNull()?.navigateSlideHorizontal(
                        R.id.toContactUsFragment,
                        null,
                    )
                }

                is LegacyContentAction.Retry -> {
                    activity?.let {
                        try {
                            // Tries the store app first; NO_HISTORY keeps it out of the back
                            // stack, and NEW_DOCUMENT with MULTIPLE_TASK opens it in a separate
                            // task.
                            it.startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${it.packageName}"))
                                    .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK),
                            )
                        } catch (e: ActivityNotFoundException) {
                            // Reached only when no activity handles the market URI; it opens the
                            // store's web page for the same package.
                            it.startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=${it.packageName}")),
                            )
                        }
                    }
                }

                is LegacyContentAction.LevelSelected -> {
                    // Each selection branch casts the generated directions to NavDirections only
                    // to read their arguments bundle, which is then passed with an explicit action
                    // id.
                    findNavControllerOrNull()?.navigateSlideHorizontal(
                        R.id.toHabitDetailFragment,
                        (AppNavDirections.ToHabitDetailDirections(action.levelId ?: "") as androidx.navigation.NavDirections).arguments,
                    )
                }

                is LegacyContentAction.ExerciseSelected -> {
                    findNavControllerOrNull()?.navigateSlideHorizontal(
                        R.id.toExercisePlayerFragment,
                        (AppNavDirections.ToExercisePlayerDirections("", action.exerciseId, action.enabled) as androidx.navigation.NavDirections).arguments,
                    )
                }

                is LegacyContentAction.ClassSelected -> {
                    findNavControllerOrNull()?.navigateSlideHorizontal(
                        R.id.toClassOverviewFragment,
                        (AppNavDirections.ToClassOverviewDirections("", action.classId, action.enabled) as androidx.navigation.NavDirections).arguments,
                    )
                }

                is LegacyContentAction.CategorySelected -> {
                    // A null category id does nothing; otherwise the category goes to the shared
                    // activity-scoped view model.
                    action.categoryId?.let { mainViewModel.setCategory(it) }
                }
            }
        }
    }

    override fun initListeners() {
        // Setting selectedItemId in code selects that menu item as if the user had tapped it,
        // which runs the bar's item-selected listener.
        mainViewModel.discoverFragmentLiveData.observeDisposable(viewLifecycleOwner) {
            it?.let { binding.mainBottomNavigationView.selectedItemId = it }
        }

        // These observers use viewLifecycleOwner because they touch views; each MainObserver
        // receives this fragment and a distinguishing integer.
        profileViewModel.profileStateFlow.observe(
            viewLifecycleOwner,
            MainObserver(this, 0),
        )

        tabViewModel.tabLiveData.observe(
            viewLifecycleOwner,
            MainObserver(this, 1),
        )
    }
}
