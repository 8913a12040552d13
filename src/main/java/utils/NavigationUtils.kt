/*
 * Top-level wrappers that hand each call straight to an app.util helper or to ContextCompat, with
 * the arguments unchanged and no logic of their own.
 */
package utils

import android.content.Context
import android.content.res.ColorStateList
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.util.findNavControllerOrNull
import app.util.navigateToPaywall
import app.util.selectedStateColorList

/** app.util helpers under the names the exercise player imports. */
fun Fragment.findNavControllerSafely(): NavController? = findNavControllerOrNull()

/**
 * Calls the navigateToPaywall extension on the given controller and passes context and
 * isFromOnboarding through as they are.
 */
fun openPaywall(navController: NavController, context: String, isFromOnboarding: Boolean) =
    navController.navigateToPaywall(context, isFromOnboarding)

fun getColorCompat(context: Context, @ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

fun getColorStateListCompat(context: Context, @ColorRes colorRes: Int): ColorStateList? =
    ContextCompat.getColorStateList(context, colorRes)

/**
 * Builds the selector with app.util's selectedStateColorList, passing the default color first and
 * the selected color second.
 */
fun createColorSelector(context: Context, @ColorRes defaultColorRes: Int, @ColorRes selectedColorRes: Int): ColorStateList =
    selectedStateColorList(context, defaultColorRes, selectedColorRes)
