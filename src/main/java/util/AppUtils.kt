/*
 * Forwards calls to app.util helpers, each imported under an app-prefixed alias so a wrapper can
 * reuse the helper's name. Several wrappers add default arguments or choose an overload.
 * navigateBottomWithBundle is the only one that builds anything itself. It makes NavOptions with
 * the slide_in_bottom enter and slide_out_bottom pop-exit animations and do_nothing for the
 * others, then hands them to navigateWithOptions. Without a popUpId it passes -1 with inclusive
 * false, which NavOptions treats as no pop-up.
 */
package util

import android.content.Context
import android.content.res.ColorStateList
import android.os.Vibrator
import android.text.SpannableString
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import com.pridevex.android.R
import androidx.transition.Transition
import app.transition.SlideTransition
import app.util.AppUtils
import app.util.applyColorSpan as appApplyColorSpan
import app.util.findNavControllerOrNull as appFindNavControllerOrNull
import app.util.getLifecycleScope as appGetLifecycleScope
import app.util.getThemeColor as appGetThemeColor
import app.util.getVibrator as appGetVibrator
import app.util.navigateWithOptions as appNavigateWithOptions
import app.util.navigateBottom
import app.util.navigateToPaywall as appNavigateToPaywall
import app.util.navigateWithSlideAnimations as appNavigateWithSlideAnimations
import app.util.navigateWithTransition

/** The app.util helpers under the package name `util` that screens import them from. */
fun Fragment.findNavControllerOrNull(): NavController? = appFindNavControllerOrNull()

/**
 * Uses a new SlideTransition when the caller passes none.
 */
fun NavController.navigateWithSlideAnimations(destination: NavDirections, transition: Transition = SlideTransition()) =
    appNavigateWithSlideAnimations(destination, transition)

/**
 * appDestination is passed through as given, null by default.
 */
fun NavController.navigateTo(directions: NavDirections, appDestination: Int? = null) =
    navigateWithTransition(directions, appDestination)

/** Bottom-sheet style navigation; with popUpId set, that destination leaves the back stack as the new one opens. */
fun NavController.navigateBottomWithBundle(directions: NavDirections, @IdRes popUpId: Int? = null) =
    appNavigateWithOptions(directions, NavOptions.Builder().setPopUpTo(popUpId ?: -1, popUpId != null)
        .setEnterAnim(R.anim.slide_in_bottom).setExitAnim(R.anim.do_nothing)
        .setPopEnterAnim(R.anim.do_nothing).setPopExitAnim(R.anim.slide_out_bottom).build())

/**
 * fromScreenId is passed through as given, null by default.
 */
fun NavController.navigateToPaywall(context: String, isFromOnboarding: Boolean, fromScreenId: Int? = null) =
    appNavigateToPaywall(context, isFromOnboarding, fromScreenId)

/**
 * This wrapper and the next two each pass their String and Boolean straight to the two-argument
 * navigateToPaywall overload, so all three behave alike.
 */
fun NavController.navigatePaywall(screenName: String, isPlansOnly: Boolean) = appNavigateToPaywall(screenName, isPlansOnly)

fun NavController.navigateWithMessage(context: String, isFromOnboarding: Boolean) = appNavigateToPaywall(context, isFromOnboarding)

fun NavController.navigateWithScreenName(context: String, isFromOnboarding: Boolean) = appNavigateToPaywall(context, isFromOnboarding)

fun getColorStateList(context: Context, @ColorRes colorRes: Int): ColorStateList? = app.util.getColorStateList(context, colorRes)

fun getThemeColor(context: Context, @ColorRes resourceId: Int): Int = context.appGetThemeColor(resourceId)

/**
 * The defaults span the whole string, from start 0 to its length.
 */
fun SpannableString.applyColorSpan(@ColorRes colorRes: Int, context: Context, start: Int = 0, end: Int = length) =
    appApplyColorSpan(colorRes, context, start, end)

/**
 * Nullable: callers must handle the case where the app helper returns no vibrator.
 */
fun getVibrator(context: Context): Vibrator? = context.appGetVibrator()

fun getLifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.appGetLifecycleScope()

/**
 * findChildViewById and findDescendantView call different AppUtils methods; how far each one
 * searches is decided there.
 */
fun <T : View> findChildViewById(view: View, @IdRes id: Int): T? = AppUtils.findChildViewById(view, id)

fun <T : View> View.findDescendantView(@IdRes id: Int): T? = AppUtils.findDescendantView(this, id)

/**
 * Nullable: callers must handle a view for which AppUtils finds no lifecycle owner.
 */
fun View.findViewLifecycleOwner(): LifecycleOwner? = AppUtils.findLifecycleOwner(this)
