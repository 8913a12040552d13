/*
 * Top-level helpers shared across screens, exposed to Java under the AppUtilsKt class name:
 * navigation with animated NavOptions, paywall routing, color parsing and spans, a vibrator
 * lookup, a permission and app-op check, float packing, thin Compose state and animation wrappers,
 * a copy from an Android matrix into a 4x4 array, and a least-squares polynomial fit. Most
 * navigation helpers build their options through the private navOptions, taking animation ids from
 * getTransitionAnimations. The action-based helpers go through navigateWithOptions, which drops
 * actions the current destination lacks, while the id-based ones call navigate directly. The
 * polynomial fit keeps its Vandermonde, Q and R data in the private PolyMatrix and PolyVector
 * classes.
 */
@file:JvmName("AppUtilsKt")
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.util

import android.app.AppOpsManager
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Matrix.MPERSP_0
import android.graphics.Matrix.MPERSP_1
import android.graphics.Matrix.MPERSP_2
import android.graphics.Matrix.MSCALE_X
import android.graphics.Matrix.MSCALE_Y
import android.graphics.Matrix.MSKEW_X
import android.graphics.Matrix.MSKEW_Y
import android.graphics.Matrix.MTRANS_X
import android.graphics.Matrix.MTRANS_Y
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.os.VibratorManager
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan

import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.offset
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DerivedState
import androidx.compose.runtime.DerivedStateObserver
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.observeDerivedStateRecalculations
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.transition.Transition
import app.input.velocity.PolynomialFit
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.coroutines.flow.Flow

import app.logging.LoggerProvider
import app.paywall.PaywallFragmentArgs
import app.transition.SlideTransition



import com.pridevex.android.R






import java.util.ArrayList
import java.util.HashMap

import kotlin.math.sqrt

/**
 * Looks up the NavController of the root fragment container through the hosting activity rather
 * than through the fragment's own parents.
 */
fun Fragment.findNavControllerOrNull(): NavController? {
    return try {
        // A detached fragment has no activity, so the result is null without a lookup.
        activity?.let { Navigation.findNavController(it, R.id.rootFragmentContainerView) }
    } catch (ex: Exception) {
        // Any lookup failure is logged and turned into null, so callers only have to handle null.
        LoggerProvider.logger.logError(ex)
        null
    }
}

fun NavController.navigateBottom(
    destination: NavDirections
) {
    // Arguments follow navOptions' parameter order: no single-top, no restored state, pop-up id -1
    // with inclusive and saveState false, then enter slide_in_bottom, exit do_nothing, pop-enter
    // do_nothing and pop-exit slide_out_bottom. The new screen rises from the bottom while the old
    // one stays in place.
    navigateWithOptions(
        destination, navOptions(
            false,
            false,
            -1,
            false,
            false,
            R.anim.slide_in_bottom,
            R.anim.do_nothing,
            R.anim.do_nothing,
            R.anim.slide_out_bottom
        )
    )
}

/**
 * A null options value is passed through to navigate, which then runs without animations or pop-up
 * behaviour.
 */
fun NavController.navigateWithOptions(
    destination: NavDirections,
    options: NavOptions?
) {
    // Only navigates when the current destination knows the action
    if (currentDestination?.getAction(destination.actionId) != null) {
        // A current destination without the action gets no call at all, so navigate never throws
        // here for an unknown action. A second tap that has already left the source screen is
        // simply ignored.
        navigate(destination.actionId, destination.arguments, options)
    }
}

/**
 * Uses the same option values as navigateBottom, but the four animations come from the transition,
 * so the screen slides sideways for the default SlideTransition.
 */
fun NavController.navigateWithSlideAnimations(
    destination: NavDirections,
    transition: Transition = SlideTransition()
) {
    val animations = getTransitionAnimations(transition)
    navigateWithOptions(
        destination, navOptions(
            false,
            false,
            -1,
            false,
            false,
            animations[0],
            animations[1],
            animations[2],
            animations[3]
        )
    )
}

/**
 * The four entries are passed to navOptions in array order, so keep them matched to its animation slots.
 */
fun getTransitionAnimations(transition: Transition): Array<Int> {
    // Any transition that is not a SlideTransition, including its sibling types, falls through to
    // the fade pair in both directions.
    return when (transition) {
        is SlideTransition -> arrayOf(
            R.anim.slide_in_right,
            R.anim.slide_out_left,
            R.anim.slide_in_left,
            R.anim.slide_out_right
        )

        else -> arrayOf(
            R.anim.fade_in,
            R.anim.fade_out,
            R.anim.fade_in,
            R.anim.fade_out
        )
    }
}

/**
 * Returns the nullable ColorStateList that ContextCompat yields for the resource id.
 */
fun getColorStateList(context: Context, @ColorRes colorRes: Int) = ContextCompat.getColorStateList(context, colorRes)

/**
 * Resolves a color resource through the context and its theme; it does not read a theme attribute,
 * so an attribute id here is not a valid argument.
 */
fun Context.getThemeColor(@ColorRes colorRes: Int): Int {
    return ContextCompat.getColor(this, colorRes)
}

fun selectedStateColorList(
    context: Context,
    @ColorRes defaultColorRes: Int,
    @ColorRes selectedColorRes: Int
): ColorStateList {
    // ColorStateList takes the first state set that matches, and the empty set matches every view.
    // It must therefore come after the selected entry, or the selected color would never be used.
    val states = arrayOf(intArrayOf(android.R.attr.state_selected), IntArray(0))
    val colors = IntArray(2)
    // colors lines up index by index with states: index 0 pairs with state_selected and index 1
    // with the catch-all.
    colors[0] = ContextCompat.getColor(context, selectedColorRes)
    colors[1] = ContextCompat.getColor(context, defaultColorRes)
    return ColorStateList(states, colors)
}

/**
 * The owner's lifecycle scope: created once per lifecycle, cancelled when it is destroyed.
 */
fun LifecycleOwner.getLifecycleScope(): LifecycleCoroutineScope = lifecycleScope

/**
 * The end default is the receiver's length when the call is made; start and end must lie within
 * the text.
 */
fun SpannableString.applyColorSpan(
    @ColorRes colorRes: Int,
    context: Context,
    start: Int = 0,
    end: Int = length
): SpannableString {
    // The span is added to the receiver itself, not to a copy, so the returned value is the same
    // object the caller passed in.
    val coloredText = this
    // SPAN_EXCLUSIVE_EXCLUSIVE means text inserted later exactly at start or end is not colored.
    coloredText.setSpan(
        ForegroundColorSpan(context.getThemeColor(colorRes)),
        start, end,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return coloredText
}

/**
 * The destination is used as a raw id, with no check that the current destination can reach it, so
 * an id it does not know makes navigate throw.
 */
fun NavController.navigateSlideHorizontal(
    @IdRes destination: Int,
    arguments: Bundle?
) {
    // The slide animations match the SlideTransition set: enter from the right, exit to the left,
    // and the reverse when popping.
    navigate(destination, arguments, navOptions(
        false,
        false,
        -1,
        false,
        false,
        R.anim.slide_in_right,
        R.anim.slide_out_left,
        R.anim.slide_in_left,
        R.anim.slide_out_right
    ))
}

/**
 * The bundle counterpart of navigateBottom. Like navigateSlideHorizontal, it skips the action
 * check.
 */
fun NavController.navigateBottomWithBundle(
    @IdRes destination: Int,
    arguments: Bundle?
) {
    navigate(destination, arguments, navOptions(
        false,
        false,
        -1,
        false,
        false,
        R.anim.slide_in_bottom,
        R.anim.do_nothing,
        R.anim.do_nothing,
        R.anim.slide_out_bottom
    ))
}

/**
 * With a popUpId, the options launch single-top and pop the back stack up to and including that
 * id. Without one, options stay null, so the transition is ignored and navigation runs with no
 * animations.
 */
fun NavController.navigateWithTransition(
    destination: NavDirections,
    popUpId: Int? = null,
    transition: Transition = SlideTransition()
) {
    val animations = getTransitionAnimations(transition)
    val options = popUpId?.let {
        navOptions(
            true,
            false,
            it,
            true,
            false,
            animations[0],
            animations[1],
            animations[2],
            animations[3]
        )
    }
    // This path still goes through navigateWithOptions, so an action the current destination lacks
    // is dropped silently.
    navigateWithOptions(destination, options)
}

fun NavController.navigateToPaywall(
    context: String,
    isFromOnboarding: Boolean,
    fromScreenId: Int? = null
) {
    // The paywall action is chosen by comparing the remote config result with the string
    // "baseline": an exact match picks the legacy paywall, and any other value picks the current
    // one.
    val legacyPaywall = AppUtils.resolveVariable(FirebaseRemoteConfig.getInstance()) == "baseline"
    val toPaywallFragment = if (legacyPaywall)
        R.id.toLegacyPaywallFragment
    else
        R.id.toPaywallFragment

    // With a source screen id, the paywall slides in sideways and pops up to that screen
    // inclusively, replacing it on the back stack.
    fromScreenId?.let {
        val arguments = HashMap<String, Any>()
        arguments["context"] = context
        arguments["isFromOnboarding"] = isFromOnboarding
        // Both branches build the same two-key map, and PaywallFragmentArgs turns it into the
        // bundle the paywall destination reads.
        val bundle = PaywallFragmentArgs(arguments).toBundle()
        val animations = getTransitionAnimations(SlideTransition())
        val options = navOptions(
            true,
            false,
            it,
            true,
            false,
            animations[0],
            animations[1],
            animations[2],
            animations[3]
        )
        // Checked against the chosen action id itself, so a current destination that lacks it
        // makes the call a no-op.
        if (currentDestination?.getAction(toPaywallFragment) != null) {
            navigate(toPaywallFragment, bundle, options)
        }
        // The return keeps the bottom-sheet path below for calls without a source screen.
        return
    }

    val arguments = HashMap<String, Any>()
    arguments["context"] = context
    arguments["isFromOnboarding"] = isFromOnboarding
    // Without a source screen the paywall rises from the bottom through navigateBottomWithBundle,
    // which does not check the action first.
    navigateBottomWithBundle(
        toPaywallFragment, PaywallFragmentArgs(arguments).toBundle()
    )
}

/**
 * VibratorManager exists only from Android 12 (API 31); older releases fall back to the deprecated
 * VIBRATOR_SERVICE.
 */
fun Context.getVibrator(): Vibrator? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager =
            getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        vibratorManager.defaultVibrator
    } else {
        // The nullable cast yields null when the platform returns no vibrator service.
        getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
    }
}

/**
 * The primary color keeps its own alpha, and the alpha argument applies only to the fallback. For
 * example, "zz" with default "FF0000" and alpha 128 fails the first parse, parses "#FF0000", and
 * returns argb(128, 255, 0, 0).
 */
fun parseColorOrDefault(
    hexOrMaybe: String?,
    default: String?,
    alpha: Int,
): Int {
    var color = -16777216 // opaque black
    var parsed = false
    // A leading '#' is added when missing, so "00FF00" and "#00FF00" parse the same.
    if (hexOrMaybe != null) {
        try {
            // An empty string throws on index 0, and that is caught here. The default is then
            // used, the same as for null or unparsable input.
            val hex = if (hexOrMaybe[0] != '#') "#$hexOrMaybe" else hexOrMaybe
            color = Color.parseColor(hex)
            parsed = true
        } catch (e: Exception) {
            LoggerProvider.logger.logError(e)
        }
    }
    // The fallback runs only when the primary was null or failed to parse. If it also fails or is
    // null, the opaque black default is returned.
    if (!parsed && default != null) {
        try {
            val fallback = Color.parseColor(if (default[0] != '#') "#$default" else default)
            color = Color.argb(alpha, Color.red(fallback), Color.green(fallback), Color.blue(fallback))
        } catch (e: Exception) {
            LoggerProvider.logger.logError(e)
        }
    }
    return color
}

/**
 * Returns the packed bits of a Compose Color as a Long. Modifier.background(Long) in this file
 * turns the same bits back into a Color.
 */
fun parseComposeColor(hex: String?): Long {
    if (hex == null) {
        return androidx.compose.ui.graphics.Color.Black.value.toLong()
    }
    return try {
        // The Android ARGB int is wrapped in a Compose Color, whose ULong value is reinterpreted
        // as a Long with no change of bits.
        androidx.compose.ui.graphics.Color(Color.parseColor(if (hex[0] != '#') "#$hex" else hex)).value.toLong()
    } catch (e: Exception) {
        LoggerProvider.logger.logError(e)
        androidx.compose.ui.graphics.Color.Black.value.toLong()
    }
}

/**
 * Appends `SimpleName{identityHash` to [builder], without a closing brace.
 */
fun appendObjectIdentity(obj: Any?, builder: StringBuilder) {
    // A null object writes the word null, and no brace or hash follows it.
    if (obj == null) {
        builder.append("null")
    } else {
        var simpleName = obj.javaClass.simpleName
        // Anonymous classes have an empty simple name. The fully qualified name is then cut after
        // its last dot, so a class named com.example.Foo$1 is written as Foo$1.
        if (simpleName.length <= 0) {
            simpleName = obj.javaClass.name
            val lastDot = simpleName.lastIndexOf('.')
            // A dot at index 0, or no dot at all, keeps the full name unchanged.
            if (lastDot > 0) {
                simpleName = simpleName.substring(lastDot + 1)
            }
        }
        builder.append(simpleName)
        builder.append('{')
        // The identity hash is written in lowercase hex and ignores any hashCode override, so two
        // equal objects still show different suffixes.
        builder.append(Integer.toHexString(System.identityHashCode(obj)))
    }
}

/**
 * Checks a permission and its app op for this process.
 * Returns 0 when granted, -1 when the permission is denied and -2 when the app op is denied.
 */
fun checkSelfPermissionWithOps(context: Context, permission: String): Int {
    val myPid = android.os.Process.myPid()
    val myUid = android.os.Process.myUid()
    var packageName: String? = context.packageName
    // checkPermission returns -1 for a denied permission. Any other result counts as granted and
    // moves on to the app-op check.
    val checkPermission = context.checkPermission(permission, myPid, myUid)
    var result = -1
    if (checkPermission != -1) {
        // A permission with no matching app op skips the op check and returns 0 once the
        // permission is granted.
        val op = AppOpsManager.permissionToOp(permission)
        if (op != null) {
            if (packageName == null) {
                // With no package name, the first package registered for this uid is used; if the
                // uid has none, the result stays -1.
                val packagesForUid = context.packageManager.getPackagesForUid(myUid)
                if (packagesForUid == null || packagesForUid.size <= 0) {
                    return result
                }
                packageName = packagesForUid[0]
            }
            val callingUid = android.os.Process.myUid()
            val callingPackage = context.packageName
            val mode: Int
            // callingUid and myUid both come from Process.myUid. When the package also matches,
            // the op is checked without noting it on Android 10 (API 29) and later; the other
            // branches note it as a proxy op.
            if (callingUid == myUid && callingPackage == packageName) {
                if (Build.VERSION.SDK_INT >= 29) {
                    val appOps = context.getSystemService(AppOpsManager::class.java)
                    var opMode = appOps.checkOpNoThrow(op, Binder.getCallingUid(), packageName!!)
                    // Mode 0 means allowed. Only then is the op checked again for this process uid
                    // under the context's op package name, and that second mode decides.
                    if (opMode == 0) {
                        opMode = appOps.checkOpNoThrow(op, myUid, context.opPackageName)
                    }
                    mode = opMode
                } else {
                    mode = context.getSystemService(AppOpsManager::class.java)
                        .noteProxyOpNoThrow(op, packageName)
                }
            } else {
                mode = context.getSystemService(AppOpsManager::class.java)
                    .noteProxyOpNoThrow(op, packageName)
            }
            // Any mode other than allowed (0), such as ignored or errored, is reported as -2.
            if (mode != 0) {
                return -2
            }
        }
        result = 0
    }
    return result
}

/**
 * Packs two floats into a long: [first] in the high 32 bits, [second] in the low 32 bits.
 */
fun packFloats(first: Float, second: Float): Long {
    // The raw IEEE bits are used, so values round-trip exactly. For example, 1f has bits
    // 0x3F800000, and packFloats(1f, 0f) is 0x3F80000000000000.
    val high = first.toBits().toLong()
    // The mask stops the sign extension of a negative second float from overwriting the high half.
    return (second.toBits().toLong() and 0xffffffffL) or (high shl 32)
}

fun unpackFirstFloat(packed: Long): Float {
    // The arithmetic shift brings the high half down, and toInt keeps exactly those 32 bits.
    return Float.fromBits((packed shr 32).toInt())
}

/**
 * Tests the bits of the second float, so -0f counts as set because its sign bit is 1, while +0f
 * does not.
 */
fun hasNonZeroLowBits(packed: Long): Boolean {
    return (packed and 0xffffffffL).toInt() != 0
}

/**
 * Values with non-zero low bits sort first; otherwise the high float decides.
 */
fun comparePacked(first: Long, second: Long): Int {
    // The flag is the second float's bits. A flagged value is ordered before an unflagged one
    // regardless of their first floats.
    val flagged = hasNonZeroLowBits(first)
    if (flagged != hasNonZeroLowBits(second)) {
        return if (flagged) -1 else 1
    }
    // Compares only the first floats: (2f, 0f) against (5f, 0f) gives signum(-3) = -1. A NaN
    // difference gives a signum of NaN, which toInt turns into 0.
    return Math.signum(unpackFirstFloat(first) - unpackFirstFloat(second)).toInt()
}

/**
 * Reading the result tracks the states read inside calculation, and it recomputes only after one
 * of them changes.
 */
fun <T> derivedState(calculation: () -> T): State<T> {
    return derivedStateOf(calculation)
}

/**
 * With the structural policy, assigning a value equal to the current one does not invalidate
 * readers.
 */
fun <T> createMutableState(value: T, policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy()): MutableState<T> {
    return mutableStateOf(value, policy)
}

/**
 * Remembers a state across recompositions and updates it to [value] on every call.
 */
@Suppress("UNCHECKED_CAST")
fun <T> rememberUpdatedValue(value: T, composer: Composer, changed: Int): State<T> {
    // The group keys are fixed numbers that the Composer matches slot positions by. They must stay
    // the same on every call, or the remembered state is lost.
    composer.startReplaceableGroup(-1519466435)
    composer.startReplaceableGroup(-3687241)
    var state = composer.rememberedValue()
    // The state is created only when the slot holds the Composer.Empty marker, so later calls reuse it
    // and only overwrite its value.
    if (state === Composer.Empty) {
        state = createMutableState(value)
        composer.updateRememberedValue(state)
    }
    // Each endReplaceableGroup closes one of the two e groups opened above; the counts must stay balanced.
    composer.endReplaceableGroup()
    // The slot holds only what this function stored, so the cast matches the T the state was
    // created with.
    val mutableState = state as MutableState<T>
    // Writing on every call keeps the state current. Under the structural policy, an equal value
    // triggers no recomposition of readers.
    mutableState.value = value
    composer.endReplaceableGroup()
    return mutableState
}

/**
 * Runs [block] with [start] and [done] registered as state observers, restoring the previous
 * observers afterwards.
 */
fun <T> runWithStateObservers(
    start: (State<*>) -> Unit,
    done: (State<*>) -> Unit,
    block: () -> T
) {
    // The runtime keeps the previous observers and restores them afterwards, even when block throws.
    observeDerivedStateRecalculations(object : DerivedStateObserver {
        // start runs before a derived state recalculates, and done runs after it finishes. Both
        // receive that derived state.
        override fun start(derivedState: DerivedState<*>) = start(derivedState)
        override fun done(derivedState: DerivedState<*>) = done(derivedState)
    }) {
        // The block's result is not returned; only its side effects and the observer callbacks
        // reach the caller.
        block()
    }
}

/**
 * On collection, the flow emits the block's first result, then reruns it after any snapshot state
 * it read changes. Results equal to the previous one are skipped.
 */
fun <T> observeAsFlow(block: () -> T): Flow<T> {
    return snapshotFlow(block)
}

/**
 * A damping ratio of 1f gives a critically damped spring with no overshoot. A stiffness of 1500f
 * matches Compose's medium stiffness.
 */
fun <T> createSpringSpec(
    dampingRatio: Float = 1f,
    stiffness: Float = 1500f,
    visibilityThreshold: T? = null
): SpringSpec<T> = SpringSpec(
    dampingRatio,
    stiffness,
    visibilityThreshold
)

/**
 * Defaults give a 300 ms animation that starts at once and eases with FastOutSlowInEasing.
 */
fun <T> createTweenSpec(
    durationMillis: Int = 300,
    delayMillis: Int = 0,
    easing: Easing = FastOutSlowInEasing
): TweenSpec<T> = TweenSpec(durationMillis, delayMillis, easing)

/**
 * The lambda runs in the layout phase with a Density receiver, so state read inside it moves the
 * element without recomposing.
 */
fun Modifier.offsetBy(offset: Density.() -> IntOffset): Modifier {
    return this.offset(offset)
}

fun Modifier.background(color: Long, shape: Shape = RectangleShape): Modifier {
    // The Long bits are reinterpreted as the ULong a Compose Color stores, reversing
    // parseComposeColor.
    return this.background(androidx.compose.ui.graphics.Color(color.toULong()), shape)
}

fun VelocityTracker.addPointerMovement(event: PointerInputChange) {
    // Adds the historical positions first, then the current one.
    addPointerInputChange(event)
}

/**
 * Copies an android [Matrix] into this 4x4 column-major array.
 */
fun FloatArray.setFrom(matrix: Matrix) {
    // The array needs at least 16 entries. getValues fills the first nine, and indices up to 15
    // are written below.
    val matrixVal = this
    matrix.getValues(matrixVal)
    // All nine values are read into locals before any write, because the writes reuse indices 0 to
    // 8 that still hold the 3x3 source.
    val x = matrixVal[MSCALE_X]
    val ky = matrixVal[MSKEW_Y]
    val tx = matrixVal[MTRANS_X]
    val kx = matrixVal[MSKEW_X]
    val y = matrixVal[MSCALE_Y]
    val ty = matrixVal[MTRANS_Y]
    val p0 = matrixVal[MPERSP_0]
    val p1 = matrixVal[MPERSP_1]
    val p2 = matrixVal[MPERSP_2]
    // The z row and column are set to identity, and the perspective terms go to the bottom row. A
    // pure translation by (5, 7) becomes 1,0,0,0, 0,1,0,0, 0,0,1,0, 5,7,0,1.
    matrixVal[0] = x
    matrixVal[1] = ky
    matrixVal[2] = 0f
    matrixVal[3] = p0

    matrixVal[4] = kx
    matrixVal[5] = y
    matrixVal[6] = 0f
    matrixVal[7] = p1

    matrixVal[8] = 0f
    matrixVal[9] = 0f
    matrixVal[10] = 1f
    matrixVal[11] = 0f

    matrixVal[12] = tx
    matrixVal[13] = ty
    matrixVal[14] = 0f
    matrixVal[15] = p2
}

/**
 * The receiver holds the x values and y the matching outputs. The result lists coefficients from
 * the constant term upward, together with the R-squared of the fit.
 */
fun List<Float>.fitPolynomial(y: List<Float>, degree: Int): PolynomialFit {
    if (degree < 1) {
        throw IllegalArgumentException("The degree must be at positive integer")
    }
    // Size is checked before emptiness, so an empty x with a non-empty y reports the length
    // mismatch.
    if (this.size != y.size) {
        throw IllegalArgumentException("x and y must be the same length")
    }
    if (this.isEmpty()) {
        throw IllegalArgumentException("At least one point must be provided")
    }

    // Polynomial coefficients, sized from the requested degree.
    val coefficientMatrix = ArrayList<Float>(degree + 1)
    // The list keeps degree + 1 entries even if the degree is lowered below. Entries above the
    // lowered degree stay 0, so two points at degree 2 give a line with coefficient 2 set to 0.
    for (j in 0..degree) {
        coefficientMatrix.add(0f) // Assigned during back substitution
    }

    var degree = degree
    // n points fix a polynomial of degree at most n - 1. Higher degrees would make rows of V
    // dependent and hit the exception below.
    if (degree >= this.size) {
        degree = this.size - 1
    }

    // For all this.size in the data, we will construct a row of the form
    // (1 x x^2 x^3 ...)
    // A column vector holding all of these rows is called V in Vandermonde matrices.
    //
    // Intuitively this matrix multiplies the coefficients with the actual given data
    // points to evaluate how close the resulting line is to the desired set of points.
    //
    // The system min ||Vx - y|| is solved through a QR decomposition built with
    // Gram-Schmidt orthonormalization of the rows of V.

    val inputDataSize = this.size

    // Vandermonde matrix
    var vandermondeMatrix = PolyMatrix(degree + 1, inputDataSize) // V
    // Each column of V holds the powers of one x value: row 0 is 1 and each later row is the row
    // above times x, so x = 2 gives 1, 2, 4.
    for (i in 0 until inputDataSize) {
        vandermondeMatrix.set(0, i, 1f)
        // Start from 1 so x^0 is omitted
        for (j in 1..degree) {
            // Previous  * x
            val previous = vandermondeMatrix.get(j - 1, i)
            vandermondeMatrix.set(j, i, previous * (this[i]))
        }
    }

    // Q rows are filled one by one. Row j is finished, orthonormal and fixed before row j + 1
    // starts.
    val compactMatrix =
        PolyMatrix(degree + 1, inputDataSize) // Q

    val matrixRDiag = PolyMatrix(degree + 1, degree + 1) // R
    for (j in 0..degree) {
        for (i in 0 until inputDataSize) {
            compactMatrix.set(j, i, vandermondeMatrix.get(j, i))
        }

        for (k in 0 until j) {
            // Removes row j's projection onto each earlier orthonormal row, using row j as already
            // reduced by the earlier steps.
            val multiplier = compactMatrix.getRow(j).dot(compactMatrix.getRow(k))

            for (i in 0 until inputDataSize) {
                compactMatrix.set(j, i, compactMatrix.get(j, i) - multiplier * compactMatrix.get(k, i))
            }
        }

        val normSquared = compactMatrix.getRow(j).dot(compactMatrix.getRow(j))
        val multiplier = sqrt(normSquared)
        // A row that cancels to near zero means its powers depend on earlier rows. For example, x
        // = [2, 2] at degree 1 gives row 1 = 2 times row 0 and throws.
        if (multiplier < 1e-6) {
            throw IllegalArgumentException(
                "Vectors are linearly dependent or zero so no solution. " +
                        "TODO(jdoe), actually determine what this means"
            )
        }
        val multiplierInverse = 1f / multiplier

        for (i in 0 until inputDataSize) {
            compactMatrix.set(j, i, multiplierInverse * compactMatrix.get(j, i))
        }

        for (k in 0..degree) {
            // R is upper triangular: entries below the diagonal are 0, and the rest are Q row j
            // dotted with V row k.
            matrixRDiag.set(j, k, if (k < j) 0f else compactMatrix.getRow(j).dot(vandermondeMatrix.getRow(k)))
        }
    }

    // Solve Rc = Q^T * y s.t. c = coefficientMatrix
    val qTranspose_y = PolyVector(inputDataSize) // Q^T * y

    for (i in 0 until inputDataSize) {
        // The vector holds y itself. Each product Q row i dotted with y is formed during back
        // substitution.
        qTranspose_y.elements[i] = 1f * y[i]
    }

    // Works from the highest coefficient down, so each c_i uses only the c_j above it. For x = [0,
    // 1] and y = [1, 3] at degree 1, this yields c1 = 2, then c0 = 1, the line y = 1 + 2x.
    for (i in degree downTo 0) {
        coefficientMatrix[i] = compactMatrix.getRow(i).dot(qTranspose_y)
        for (j in degree downTo i + 1) {
            coefficientMatrix[i] -= matrixRDiag.get(i, j) * coefficientMatrix[j]
        }
        coefficientMatrix[i] /= matrixRDiag.get(i, i)
    }

    // The mean of y is the baseline for the total sum of squares.
    var sumY = 0f
    for (i in 0 until inputDataSize) {
        sumY += y[i]
    }
    val meanY = sumY / inputDataSize
    var ssTot = 0f
    var ssErr = 0f
    for (i in 0 until inputDataSize) {
        // The residual evaluates the fitted polynomial at x up to the lowered degree and subtracts
        // it from y. For the exact line above, every residual is 0 and R-squared is 1.
        var residual = y[i] - coefficientMatrix[0]
        var multiplier = 1f
        for (k in 1..degree) {
            multiplier *= this[i] // x^k
            residual -= coefficientMatrix[k] * multiplier
        }
        ssErr += residual * 1f * residual

        val tot_diff = y[i] - meanY
        ssTot += tot_diff * 1f * tot_diff
    }
    var r2 = 1f
    if (!(ssTot <= 1e-6f)) { // r2 stays 1 when the total sum of squares is nearly zero
        r2 = 1f - ssErr / ssTot
    }

    return PolynomialFit(coefficientMatrix, r2)
}

/** Same paywall navigation under the names other screens use. */
fun NavController.openPaywall(context: String, isFromOnboarding: Boolean, fromScreenId: Int? = null) =
    navigateToPaywall(context, isFromOnboarding, fromScreenId)

/**
 * screenName becomes the paywall context and isPlansOnly is passed as isFromOnboarding. Without a
 * source screen, the paywall opens from the bottom.
 */
fun NavController.navigatePaywall(screenName: String, isPlansOnly: Boolean) = navigateToPaywall(screenName, isPlansOnly)

/**
 * This and the following wrappers pass their arguments straight through with no source screen, so
 * each one reaches the bottom-sheet paywall path.
 */
fun NavController.navigateWithMessage(context: String, isFromOnboarding: Boolean) = navigateToPaywall(context, isFromOnboarding)

fun NavController.navigateWithScreenName(context: String, isFromOnboarding: Boolean) = navigateToPaywall(context, isFromOnboarding)

fun NavController.navigateToRoute(context: String, isFromOnboarding: Boolean) = navigateToPaywall(context, isFromOnboarding)

fun NavController.navigateToScreen(context: String, isFromOnboarding: Boolean) = navigateToPaywall(context, isFromOnboarding)

fun NavController.navigateWithDefaults(context: String, isFromOnboarding: Boolean) = navigateToPaywall(context, isFromOnboarding)

/** Java forms of the helpers with default arguments; the mask marks the arguments left at their default. */
fun navigateSafely(navController: NavController, destination: NavDirections, transition: Transition?, mask: Int) =
    navController.navigateWithSlideAnimations(destination, if (mask and 2 != 0 || transition == null) SlideTransition() else transition)

/**
 * Forwards to navigateSafely with the same mask, so bit 2 again picks SlideTransition.
 */
fun navigateWithDefaults(navController: NavController, destination: NavDirections, transition: Transition?, mask: Int) =
    navigateSafely(navController, destination, transition, mask)

/**
 * Mask bit 4, or a null transition, picks SlideTransition; popUpId passes through unchanged, so
 * null still means navigating without options.
 */
fun navigateAndPopUpTo(navController: NavController, destination: NavDirections, popUpId: Int?, transition: Transition?, mask: Int) =
    navController.navigateWithTransition(destination, popUpId, if (mask and 4 != 0 || transition == null) SlideTransition() else transition)

/**
 * Identical to navigateAndPopUpTo, including the meaning of bit 4.
 */
fun navigateTo(navController: NavController, destination: NavDirections, popUpId: Int?, transition: Transition?, mask: Int) =
    navigateAndPopUpTo(navController, destination, popUpId, transition, mask)

/**
 * appDestination serves as the pop-up id. Left null, it makes navigateWithTransition navigate
 * without animations.
 */
fun NavController.navigateTo(directions: NavDirections, appDestination: Int? = null) =
    navigateWithTransition(directions, appDestination)

/**
 * Calls navigate on the directions directly, without navigateWithOptions' action check, so an
 * unknown action throws.
 */
fun navigate(navController: NavController, destination: NavDirections) = navController.navigate(destination)

/** The onboarding paywall, named by its context, as the email sign-in reaches it through [navigateToPaywall]. */
fun navigateToGraph(navController: NavController, context: String, isFromOnboarding: Boolean, popUpId: Int) =
    navController.navigateToPaywall(context, isFromOnboarding, popUpId)

/**
 * Mask bit 4 replaces start with 0 and bit 8 replaces end with the text length. With mask 12 the
 * whole text is colored.
 */
fun changeColor(text: SpannableString, @ColorRes colorRes: Int, context: Context, start: Int, end: Int, mask: Int) =
    text.applyColorSpan(colorRes, context, if (mask and 4 != 0) 0 else start, if (mask and 8 != 0) text.length else end)

/**
 * NavHostFragment's lookup throws when the fragment sits in no navigation host, unlike
 * findNavControllerOrNull, which returns null.
 */
fun findNavController(fragment: Fragment): NavController = androidx.navigation.fragment.NavHostFragment.findNavController(fragment)

/** navOptions with every field given, in the order of the NavOptions constructor. */
private fun navOptions(
    singleTop: Boolean, restoreState: Boolean, popUpTo: Int, inclusive: Boolean, saveState: Boolean,
    enterAnim: Int, exitAnim: Int, popEnterAnim: Int, popExitAnim: Int
): NavOptions = NavOptions.Builder()
    .setLaunchSingleTop(singleTop)
    .setRestoreState(restoreState)
    .setPopUpTo(popUpTo, inclusive, saveState)
    .setEnterAnim(enterAnim)
    .setExitAnim(exitAnim)
    .setPopEnterAnim(popEnterAnim)
    .setPopExitAnim(popExitAnim)
    .build()

/** Row-major matrix of the least-squares fit. */
private class PolyMatrix(rows: Int, cols: Int) {
    // Each row is its own PolyVector, and getRow returns the live row. Dot products see the
    // current values, and writes through the row change the matrix.
    private val rowVectors = Array(rows) { PolyVector(cols) }
    fun get(row: Int, col: Int) = rowVectors[row].elements[col]
    fun set(row: Int, col: Int, value: Float) { rowVectors[row].elements[col] = value }
    fun getRow(row: Int) = rowVectors[row]
}

/**
 * dot iterates over this vector's length, so other must be at least as long.
 */
private class PolyVector(length: Int) {
    val elements = FloatArray(length)
    fun dot(other: PolyVector): Float {
        var result = 0f
        for (i in elements.indices) result += elements[i] * other.elements[i]
        return result
    }
}

