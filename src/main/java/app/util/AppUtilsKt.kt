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
import androidx.compose.ui.platform.a1_2
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.r_2
import androidx.lifecycle.s_2
import androidx.transition.c_2

import app.experiments.Vars
import app.logging.LoggerProvider
import app.paywall.PaywallFragmentArgs
import app.transition.SlideTransition
import app.variables.VariableStore

import b1.j0_2

import b4.c0_2
import b4.m_2
import b4.x_2

import com.pridevex.android.R

import h.o_2

import k0.b2_2
import k0.c2_2
import k0.d2_2
import k0.f2_2
import k0.g_2
import k0.i2_2
import k0.l0_2
import k0.v0_2
import k0.z0_2

import ok.e0_2
import ok.e_2

import v.m0_2
import v.v_2
import v.w0_2

import w0.f_2

import java.util.ArrayList
import java.util.HashMap

import kotlin.math.sqrt

fun Fragment.findNavControllerOrNull(): m_2? {
    return try {
        activity?.let { mf.v0_2.h(it, R.id.rootFragmentContainerView) }
    } catch (ex: Exception) {
        LoggerProvider.logger.logError(ex)
        null
    }
}

fun m_2.navigateBottom(
    destination: x_2
) {
    navigateWithOptions(
        destination, c0_2(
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

fun m_2.navigateWithOptions(
    destination: x_2,
    options: c0_2?
) {
    // Only navigates when the current destination knows the action
    if (h()?.h(destination.b()) != null) {
        m(destination.b(), destination.a(), options)
    }
}

fun m_2.navigateWithSlideAnimations(
    destination: x_2,
    transition: c_2 = SlideTransition()
) {
    val animations = getTransitionAnimations(transition)
    navigateWithOptions(
        destination, c0_2(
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
 * The four entries are passed to c0_2 in array order, so keep them matched to its animation slots.
 */
fun getTransitionAnimations(transition: c_2): Array<Int> {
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

fun getColorStateList(context: Context, @ColorRes colorRes: Int) = x2.a_2.b(context, colorRes)

fun Context.getThemeColor(@ColorRes colorRes: Int): Int {
    return x2.a_2.d_2.a(this, colorRes)
}

fun selectedStateColorList(
    context: Context,
    @ColorRes defaultColorRes: Int,
    @ColorRes selectedColorRes: Int
): ColorStateList {
    // Order matters because the first matching state set wins. The empty set matches everything,
    // so it must come last.
    val states = arrayOf(intArrayOf(android.R.attr.state_selected), IntArray(0))
    val colors = IntArray(2)
    colors[0] = x2.a_2.d_2.a(context, selectedColorRes)
    colors[1] = x2.a_2.d_2.a(context, defaultColorRes)
    return ColorStateList(states, colors)
}

/**
 * Loops because another thread may install a scope between the read and the compare-and-set. The
 * loser retries and returns the winner's scope.
 */
fun LifecycleOwner.getLifecycleScope(): r_2 {
    val lifecycle = this.lifecycle
    while (true) {
        val existing = lifecycle.a_5.get() as LifecycleCoroutineScopeImpl?
        if (existing != null) {
            return existing
        }
        val job = pj.l_2.a(null, 1)
        val mainDispatcher = qk.q_2.a
        val newScope = LifecycleCoroutineScopeImpl(
            lifecycle,
            tj.f_2.b_2.a_2.d(job, mainDispatcher.A())
        )
        if (lifecycle.a_5.compareAndSet(null, newScope)) {
            // Only the scope that wins the compare-and-set reaches this launch, so it runs once
            // per lifecycle.
            lh.a_2.l(newScope, mainDispatcher.A(), 0, s_2(newScope, null), 2, null)
            return newScope
        }
    }
}

fun SpannableString.applyColorSpan(
    @ColorRes colorRes: Int,
    context: Context,
    start: Int = 0,
    end: Int = length
): SpannableString {
    // The receiver is mutated and returned as the same instance.
    val coloredText = this
    coloredText.setSpan(
        ForegroundColorSpan(context.getThemeColor(colorRes)),
        start, end,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return coloredText
}

fun m_2.navigateSlideHorizontal(
    @IdRes destination: Int,
    arguments: Bundle?
) {
    m(destination, arguments, c0_2(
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

fun m_2.navigateBottomWithBundle(
    @IdRes destination: Int,
    arguments: Bundle?
) {
    m(destination, arguments, c0_2(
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

fun m_2.navigateWithTransition(
    destination: x_2,
    popUpId: Int? = null,
    transition: c_2 = SlideTransition()
) {
    val animations = getTransitionAnimations(transition)
    // Without popUpId the options are null, so no transition animations are applied.
    val options = popUpId?.let {
        c0_2(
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
    navigateWithOptions(destination, options)
}

fun m_2.navigateToPaywall(
    context: String,
    isFromOnboarding: Boolean,
    fromScreenId: Int? = null
) {
    // Only the exact value "baseline" selects the legacy paywall.
    val legacyPaywall = AppUtils.resolveVariable(VariableStore.getVariable(Vars.PAYWALL_COPY)) == "baseline"
    val toPaywallFragment = if (legacyPaywall)
        R.id.toLegacyPaywallFragment
    else
        R.id.toPaywallFragment

    fromScreenId?.let {
        val arguments = HashMap<String, Any>()
        arguments["context"] = context
        arguments["isFromOnboarding"] = isFromOnboarding
        val bundle = PaywallFragmentArgs(arguments).toBundle()
        val animations = getTransitionAnimations(SlideTransition())
        val options = c0_2(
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
        // This path navigates only when the current destination knows the action, while the path
        // without fromScreenId navigates unconditionally.
        if (h()?.h(toPaywallFragment) != null) {
            m(toPaywallFragment, bundle, options)
        }
        // Returning here prevents a second navigation through the bottom-sheet path.
        return
    }

    val arguments = HashMap<String, Any>()
    arguments["context"] = context
    arguments["isFromOnboarding"] = isFromOnboarding
    navigateBottomWithBundle(
        toPaywallFragment, PaywallFragmentArgs(arguments).toBundle()
    )
}

fun Context.getVibrator(): Vibrator? {
    // VibratorManager exists only from API 31.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager =
            getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        vibratorManager.defaultVibrator
    } else {
        getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
    }
}

fun parseColorOrDefault(
    hexOrMaybe: String?,
    default: String?,
    alpha: Int,
): Int {
    var color = -16777216 // opaque black
    if (hexOrMaybe != null) {
        try {
            // An empty string throws on index 0, and that is caught here. The result is then
            // opaque black, the same as for null or unparsable input.
            val hex = if (hexOrMaybe[0] != '#') "#$hexOrMaybe" else hexOrMaybe
            color = Color.parseColor(hex)
        } catch (e: Exception) {
            LoggerProvider.logger.logError(e)
        }
    }
    return color
}

fun parseComposeColor(hex: String?): Long {
    if (hex == null) {
        return b1.q_2.c
    }
    return try {
        ColorUtils.colorFromArgb(Color.parseColor(if (hex[0] != '#') "#$hex" else hex))
    } catch (e: Exception) {
        LoggerProvider.logger.logError(e)
        b1.q_2.c
    }
}

/**
 * Appends `SimpleName{identityHash` to [builder], without a closing brace.
 */
fun appendObjectIdentity(obj: Any?, builder: StringBuilder) {
    if (obj == null) {
        builder.append("null")
    } else {
        var simpleName = obj.javaClass.simpleName
        // Anonymous classes have an empty simple name, so the package prefix is stripped from the
        // full name instead, e.g. "a.b.Outer$1" becomes "Outer$1".
        if (simpleName.length <= 0) {
            simpleName = obj.javaClass.name
            val lastDot = simpleName.lastIndexOf('.')
            if (lastDot > 0) {
                simpleName = simpleName.substring(lastDot + 1)
            }
        }
        builder.append(simpleName)
        builder.append('{')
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
    val checkPermission = context.checkPermission(permission, myPid, myUid)
    var result = -1
    if (checkPermission != -1) {
        // A permission with no app op counts as granted once checkPermission passes.
        val op = AppOpsManager.permissionToOp(permission)
        if (op != null) {
            if (packageName == null) {
                val packagesForUid = context.packageManager.getPackagesForUid(myUid)
                // Without a package for this uid, the op cannot be checked, so the result stays
                // -1.
                if (packagesForUid == null || packagesForUid.size <= 0) {
                    return result
                }
                packageName = packagesForUid[0]
            }
            val callingUid = android.os.Process.myUid()
            val callingPackage = context.packageName
            val mode: Int
            if (callingUid == myUid && callingPackage == packageName) {
                if (Build.VERSION.SDK_INT >= 29) {
                    val appOps = w2.f_2.c(context)
                    var opMode = w2.f_2.a(appOps, op, Binder.getCallingUid(), packageName)
                    // When the first check allows the op (mode 0), a second check with this
                    // process's uid must also allow it.
                    if (opMode == 0) {
                        opMode = w2.f_2.a(appOps, op, myUid, w2.f_2.b(context))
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
            // Any mode other than 0 is reported as -2, even though the permission itself is
            // granted.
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
    val high = first.toBits().toLong()
    // The mask is needed because toLong sign-extends. With second = -0f (bits 0x80000000), the
    // unmasked value 0xFFFFFFFF80000000 would overwrite the high float.
    return (second.toBits().toLong() and 0xffffffffL) or (high shl 32)
}

fun unpackFirstFloat(packed: Long): Float {
    return Float.fromBits((packed shr 32).toInt())
}

/**
 * -0f sets the sign bit, so it counts as non-zero here while 0f does not.
 */
fun hasNonZeroLowBits(packed: Long): Boolean {
    return (packed and 0xffffffffL).toInt() != 0
}

/**
 * Values with non-zero low bits sort first; otherwise the high float decides.
 */
fun comparePacked(first: Long, second: Long): Int {
    val flagged = hasNonZeroLowBits(first)
    if (flagged != hasNonZeroLowBits(second)) {
        return if (flagged) -1 else 1
    }
    // If the difference is NaN, signum returns NaN and toInt turns it into 0, so the values
    // compare equal.
    return Math.signum(unpackFirstFloat(first) - unpackFirstFloat(second)).toInt()
}

fun <T> derivedState(calculation: () -> T): f2_2<T> {
    return k0.z_2(calculation)
}

fun <T> createMutableState(value: T, policy: b2_2<T> = i2_2.a): v0_2<T> {
    return z0_2(value, policy)
}

/**
 * Remembers a state across recompositions and updates it to [value] on every call.
 */
@Suppress("UNCHECKED_CAST")
fun <T> rememberUpdatedValue(value: T, composer: g_2, changed: Int): f2_2<T> {
    composer.e(-1519466435)
    composer.e(-3687241)
    var state = composer.f()
    // The state is created only when the slot holds the g_2.a_2.b marker, so later calls reuse it
    // and only overwrite its value.
    if (state === g_2.a_2.b) {
        state = createMutableState(value)
        composer.F(state)
    }
    // Each J closes one of the two e groups opened above; the counts must stay balanced.
    composer.J()
    val mutableState = state as v0_2<T>
    mutableState.value = value
    composer.J()
    return mutableState
}

/**
 * Runs [block] with [start] and [done] registered as state observers, restoring the previous
 * observers afterwards.
 */
fun <T> runWithStateObservers(
    start: (f2_2<*>) -> Unit,
    done: (f2_2<*>) -> Unit,
    block: () -> T
) {
    val previous = c2_2.a.get()
    try {
        val observers = c2_2.a.get() ?: n0.i_2.d
        c2_2.a.s(observers.add(start to done))
        block()
    } finally {
        // The previous observers are restored even when block throws.
        c2_2.a.s(previous)
    }
}

fun <T> observeAsFlow(block: () -> T): e_2<T> {
    val producer = d2_2(block, null)
    return e0_2(producer)
}

fun <T> createSpringSpec(
    dampingRatio: Float = 1f,
    stiffness: Float = 1500f,
    visibilityThreshold: T? = null
): m0_2<T> = m0_2(
    dampingRatio,
    stiffness,
    visibilityThreshold
)

fun <T> createTweenSpec(
    durationMillis: Int = 300,
    delayMillis: Int = 0,
    easing: v_2 = v.w_2.a
): w0_2<T> = w0_2(durationMillis, delayMillis, easing)

fun f_2.offsetBy(offset: j2.b_2.() -> j2.g_2): f_2 {
    return y(z.z_2(offset, true, a1_2.a_5))
}

fun f_2.background(color: Long, shape: j0_2 = b1.e0_2.a): f_2 {
    return y(w.a_2(b1.q_2(color), null, 0f, shape, a1_2.a_5, 6))
}

fun m1.d_2.addPointerMovement(event: l1.q_2) {
    val historical = event.a()
    for (i in 0 until historical.size) {
        val change = historical[i]
        a(change.a, change.b)
    }
    a(event.b, event.c)
}

/**
 * Copies an android [Matrix] into this 4x4 column-major array.
 */
fun FloatArray.setFrom(matrix: Matrix) {
    // getValues fills only the first nine entries, and this array needs 16. All nine are read
    // before any are overwritten because the target indices overlap the source ones.
    val matrixVal = this
    matrix.getValues(matrixVal)
    val x = matrixVal[MSCALE_X]
    val ky = matrixVal[MSKEW_Y]
    val tx = matrixVal[MTRANS_X]
    val kx = matrixVal[MSKEW_X]
    val y = matrixVal[MSCALE_Y]
    val ty = matrixVal[MTRANS_Y]
    val p0 = matrixVal[MPERSP_0]
    val p1 = matrixVal[MPERSP_1]
    val p2 = matrixVal[MPERSP_2]
    // The z row and column are set to identity, so the 3x3 transform maps onto a 4x4 column-major
    // layout.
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

fun List<Float>.fitPolynomial(y: List<Float>, degree: Int): m1.b_2 {
    if (degree < 1) {
        throw IllegalArgumentException("The degree must be at positive integer")
    }
    if (this.size != y.size) {
        throw IllegalArgumentException("x and y must be the same length")
    }
    if (this.isEmpty()) {
        throw IllegalArgumentException("At least one point must be provided")
    }

    // Polynomial coefficients, sized from the requested degree.
    val coefficientMatrix = ArrayList<Float>(degree + 1)
    for (j in 0..degree) {
        coefficientMatrix.add(0f) // Assigned during back substitution
    }

    // A fit needs at most size - 1 degrees, e.g. 3 points allow a quadratic at most. Coefficients
    // above the clamped degree stay 0f in the result.
    var degree = degree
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
    var vandermondeMatrix = o_2(degree + 1, inputDataSize) // V
    for (i in 0 until inputDataSize) {
        vandermondeMatrix.M(0, i, 1f)
        // Start from 1 so x^0 is omitted
        for (j in 1..degree) {
            // Previous  * x
            val previous = vandermondeMatrix.J(j - 1, i)
            // Row j, column i holds x_i^j, e.g. x = 3 gives 1, 3, 9 for degree 2.
            vandermondeMatrix.M(j, i, previous * (this[i]))
        }
    }

    val compactMatrix =
        o_2(degree + 1, inputDataSize) // Q

    val matrixRDiag = o_2(degree + 1, degree + 1) // R
    for (j in 0..degree) {
        for (i in 0 until inputDataSize) {
            compactMatrix.M(j, i, vandermondeMatrix.J(j, i))
        }

        for (k in 0 until j) {
            // This is Gram-Schmidt: it removes the projection onto each earlier orthonormal row.
            val multiplier = compactMatrix.L(j).l(compactMatrix.L(k))

            for (i in 0 until inputDataSize) {
                compactMatrix.M(j, i, compactMatrix.J(j, i) - multiplier * compactMatrix.J(k, i))
            }
        }

        val normSquared = compactMatrix.L(j).l(compactMatrix.L(j))
        val multiplier = sqrt(normSquared)
        // Repeated x values trigger this. For x = [2, 2] at degree 1, the rows [1, 1] and [2, 2]
        // are parallel, so the second reduces to zero.
        if (multiplier < 1e-6) {
            throw IllegalArgumentException(
                "Vectors are linearly dependent or zero so no solution. " +
                        "TODO(jdoe), actually determine what this means"
            )
        }
        val multiplierInverse = 1f / multiplier

        for (i in 0 until inputDataSize) {
            compactMatrix.M(j, i, multiplierInverse * compactMatrix.J(j, i))
        }

        for (k in 0..degree) {
            // R is upper triangular, so entries left of the diagonal are zero.
            matrixRDiag.M(j, k, if (k < j) 0f else compactMatrix.L(j).l(vandermondeMatrix.L(k)))
        }
    }

    // Solve Rc = Q^T * y s.t. c = coefficientMatrix
    val qTranspose_y = l0_2(inputDataSize, 1) // Q^T * y

    for (i in 0 until inputDataSize) {
        qTranspose_y.a[i] = 1f * y[i]
    }

    // Back substitution runs from the highest coefficient down because R is upper triangular.
    for (i in degree downTo 0) {
        // Each row of Q dotted with y gives one entry of Q^T * y.
        coefficientMatrix[i] = compactMatrix.L(i).l(qTranspose_y)
        for (j in degree downTo i + 1) {
            coefficientMatrix[i] -= matrixRDiag.J(i, j) * coefficientMatrix[j]
        }
        coefficientMatrix[i] /= matrixRDiag.J(i, i)
    }

    var sumY = 0f
    for (i in 0 until inputDataSize) {
        sumY += y[i]
    }
    val meanY = sumY / inputDataSize
    var ssTot = 0f
    var ssErr = 0f
    for (i in 0 until inputDataSize) {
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
    // A constant y makes ssTot zero, so r2 is reported as 1 rather than divided by zero.
    if (!(ssTot <= 1e-6f)) { // r2 stays 1 when the total sum of squares is nearly zero
        r2 = 1f - ssErr / ssTot
    }

    return m1.b_2(coefficientMatrix, r2)
}
