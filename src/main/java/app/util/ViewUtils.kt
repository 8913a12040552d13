/*
 * Standalone helpers for Android views and a Compose-style UI tree, with no state shared between
 * them. They cover number clamping, count-up animation, NavController lookup, pointer-input
 * searches over LayoutNode modifier chains, string interleaving, path and ellipse hit tests,
 * key-based SelectionSet merging and graphics-layer modifiers. collectPointerInputNodes uses
 * findFirstPointerInputNode to decide whether to stop at a child or descend into it.
 */
@file:JvmName("ViewUtils")
@file:JvmMultifileClass

package app.util

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Interpolator
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import animation.Animatable
import animation.vectorConverter
import app.deeplink.GlideRequestBuilder
import app.deeplink.GlideRequests
import app.extensions.ImageRequest
import app.extensions.isValidEmail
import app.home.adapters.AnimationUpdateListener
import app.ui.widget.ViewTextWatcherRegistry
import com.pridevex.android.R
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.material.textfield.TextInputLayout
import crossfade.CrossFadeOptions
import geometry.CornerRadius
import geometry.RectF
import graphics.BlockModifier
import graphics.GraphicsLayerModifier
import graphics.GraphicsLayerScope
import graphics.Path
import graphics.RectangleShape
import graphics.Shape
import graphics.TransformOrigin
import modifier.CombinedModifier
import modifier.CompositeModifier
import modifier.ModifierElement
import node.LayoutNode
import node.ModifierNode
import platform.PathFactory
import pointer.PointerInputNode
import requests.RequestListener
import runtime.MonotonicFrameClock
import selection.SelectionSet
import signature.MediaStoreSignature
import state.StateHolder
import storage.FileLike
import storage.IoDispatcher
import storage.LoadRunnable
import tasks.ResultHolder
import transition.GlideTransitionOptions
import ui.Modifier
import unit.AnimationSpec
import unit.FloatAnimationSpec
import unit.PackedValue
import unit.PackedValues
import kotlin.coroutines.CoroutineContext

fun <T : Number> coerceIn(minValue: T, value: T, maxValue: T): T {
    return when {
        value.toDouble() > maxValue.toDouble() -> maxValue
        value.toDouble() < minValue.toDouble() -> minValue
        else -> value
    }
}

/**
 * Counts the number shown in the TextView up from zero
 */
fun TextView.animateNumber(
    duration: Long = 800L,
    interpolator: Interpolator = AccelerateDecelerateInterpolator()
) {
    // Text that is not a plain Int, such as an empty string or "1,200", leaves the view untouched.
    // A negative number counts down from zero.
    val target = text.toString().toIntOrNull() ?: return
    ValueAnimator.ofInt(0, target).apply {
        this.duration = duration
        this.interpolator = interpolator
        addUpdateListener(AnimationUpdateListener(this@animateNumber))
        start()
    }
}

fun createSpring(dampingRatio: Float, stiffness: Float = 0.01f) =
    Animatable(dampingRatio, Float.vectorConverter, stiffness)

fun compositeOf(vararg elements: ModifierElement): CompositeModifier = CombinedModifier(elements.toList())

/**
 * Checks parent fragments first, so the nearest NavHostFragment wins. Only when none is found does
 * it fall back to the view tree, then to a dialog window.
 */
fun Fragment.findNavController(): NavController {
    var current: Fragment? = this

    while (current != null) {
        if (current is NavHostFragment) {
            return current.navController
        }
        // Looks at the primary navigation fragment of the manager holding current, which catches a
        // NavHostFragment that is a sibling rather than an ancestor.
        val parentFragment = current.parentFragmentManager.primaryNavigationFragment

        if (parentFragment is NavHostFragment) {
            return parentFragment.navController
        }

        current = current.parentFragment
    }

    val view = view
    if (view != null) {
        return Navigation.findNavController(view)
    }
    // A DialogFragment without a content view can still reach a NavController through its window's
    // decor view. Any other fragment without a view throws here.
    val decorView = (this as? DialogFragment)?.dialog?.window?.decorView
        ?: throw IllegalStateException("Fragment $this does not have a NavController set")
    return Navigation.findNavController(decorView)
}

/**
 * Searches depth-first. A child with any PointerInputNode in its modifier chain contributes that
 * node and its subtree is skipped; any other child is searched in turn. Results are appended to
 * the given list, which is also returned.
 */
fun LayoutNode.collectPointerInputNodes(
    pointerInputNodes: MutableList<PointerInputNode>
): MutableList<PointerInputNode> {
    val childNodes = children
    val size = childNodes.size
    if (size > 0) {
        val elements = childNodes.content
        var i = 0
        do {
            val child = elements[i] as LayoutNode
            val pointerNode = child.findFirstPointerInputNode()
            if (pointerNode != null) {
                pointerInputNodes.add(pointerNode)
            } else {
                child.collectPointerInputNodes(pointerInputNodes)
            }
        } while (++i < size)
    }
    return pointerInputNodes
}

fun findPointerInputNode(node: LayoutNode): PointerInputNode? {
    // Walks from the outermost modifier node inward through wrapped. Unlike
    // findFirstPointerInputNode, it passes over pointer nodes whose filter is not attached and
    // keeps looking further in.
    var current: ModifierNode? = node.chain.outer
    while (current != null) {
        if (current is PointerInputNode && current.modifier.pointerInputFilter.isAttached) {
            return current
        }
        current = current.wrapped
    }
    return null
}

fun findParentNode(node: LayoutNode, predicate: (LayoutNode) -> Boolean): LayoutNode? {
    // Starts at the parent, so node itself is never tested. Returns the nearest matching ancestor,
    // or null past the root.
    var current = node.parent
    while (current != null) {
        if (predicate(current)) return current
        current = current.parent
    }
    return null
}

fun LayoutNode.findFirstPointerInputNode(): PointerInputNode? {
    var current: ModifierNode? = chain.outer
    while (current != null) {
        if (current is PointerInputNode) {
            return current
        }
        current = current.wrapped
    }
    return null
}

/**
 * Maps the type part of a packed value to 0, 1 or 2 (any other type)
 */
fun packedTypeIndex(packedValue: Long): Int {
    val type = PackedValue.typeOf(packedValue)
    return if (PackedValues.isSame(type, 4294967296L)) 0 else if (PackedValues.isSame(type, 8589934592L)) 1 else 2
}

fun interleave(first: String, second: String): String {
    // first must be as long as second or exactly one character longer. Characters alternate
    // starting with first, so "ace" and "bd" give "abcde", while "ab" and "abc" throw.
    val diff = first.length - second.length
    when {
        diff < 0 -> throw IllegalArgumentException("Invalid input received")
        diff > 1 -> throw IllegalArgumentException("Invalid input received")
    }
    val sb = StringBuilder(first.length + second.length)
    for (i in first.indices) {
        sb.append(first[i])
        if (second.length > i) {
            sb.append(second[i])
        }
    }
    return sb.toString()
}

/**
 * True when a small square around (x, y) overlaps this path; the optional paths are reused as scratch space
 */
fun Path.contains(x: Float, y: Float, tempRegion: Path?, tempPath: Path?): Boolean {
    // A square 0.01 units wide centred on the point gives the hit test a small tolerance.
    val clickBounds = RectF(x - 0.005f, y - 0.005f, x + 0.005f, y + 0.005f)
    // Scratch paths passed in should be empty, because the rectangle is added to whatever the
    // region already holds.
    val region = (tempRegion ?: PathFactory.create()).apply {
        addRect(clickBounds)
    }
    val outPath = tempPath ?: PathFactory.create()
    // 1 selects the intersection of the two paths
    outPath.op(this, region, 1)
    val isEmpty = outPath.isEmpty
    // Both paths are reset before returning, so the same scratch paths can be passed on the next
    // call.
    outPath.reset()
    region.reset()
    return !isEmpty
}

fun isInsideEllipse(x: Float, y: Float, cornerRadius: CornerRadius, centerX: Float, centerY: Float): Boolean {
    val dx = x - centerX
    val dy = y - centerY
    val xRadius = cornerRadius.x
    val yRadius = cornerRadius.y
    // Boundary points count as inside: radii (2, 1) about (0, 0) give exactly 1 for (2, 0), so the
    // result is true. A zero radius makes its term infinite or NaN, which yields false.
    return (dx * dx) / (xRadius * xRadius) + (dy * dy) / (yRadius * yRadius) <= 1.0f
}

val CoroutineContext.monotonicFrameClock: MonotonicFrameClock
    get() = this[MonotonicFrameClock.Key]
        ?: error("A MonotonicFrameClock is not available in this CoroutineContext. Callers should supply an appropriate MonotonicFrameClock using withContext.")

fun <T> stateFactory(defaultFactory: () -> T): StateHolder<T> = StateHolder(defaultFactory)

fun createFloatSpec(value: Float, precisionNs: Float = 1f): AnimationSpec {
    return FloatAnimationSpec(value, precisionNs)
}

fun collectByKeys(
    initialSet: SelectionSet?,
    targetKeys: Array<String>?,
    dataSource: Map<String, SelectionSet>
): SelectionSet? {
    // With no initial set, null keys or an empty key array return null, one key returns the map's
    // entry, and several keys build a new set. With an initial set, each key's lookup is added to
    // it and that same set is returned, unchanged when keys are null or empty.
    var selected = initialSet

    if (selected == null) {
        if (targetKeys == null) return null
        if (targetKeys.size == 1) {
            // Returns the stored entry rather than a new set, so a missing key yields null.
            return dataSource[targetKeys[0]]
        } else if (targetKeys.size > 1) {
            selected = SelectionSet()
            for (key in targetKeys) {
                selected.add(dataSource[key])
            }
            return selected
        }
    } else {
        if (targetKeys != null && targetKeys.size == 1) {
            selected.add(dataSource[targetKeys[0]])
            return selected
        }
        if (targetKeys != null && targetKeys.size > 1) {
            for (key in targetKeys) {
                selected.add(dataSource[key])
            }
        }
    }

    return selected
}

fun Modifier.withLayerBlock(block: GraphicsLayerScope.() -> Unit): Modifier {
    // Appends after the existing chain, so the block applies on top of earlier modifiers.
    return this.then(BlockModifier(block, NoInspectorInfo))
}

/**
 * Defaults describe an identity transform with unit scale and alpha and no translation, rotation,
 * shadow or clipping. renderEffect is always null.
 */
fun Modifier.graphicsLayer(
    scaleX: Float = 1f,
    scaleY: Float = 1f,
    alpha: Float = 1f,
    translationX: Float = 0f,
    translationY: Float = 0f,
    shadowElevation: Float = 0f,
    rotationX: Float = 0f,
    rotationY: Float = 0f,
    rotationZ: Float = 0f,
    cameraDistance: Float = DefaultCameraDistance,
    transformOrigin: TransformOrigin = TransformOrigin.Center,
    shape: Shape = RectangleShape,
    clip: Boolean = false,
): Modifier =
    this.then(
        GraphicsLayerModifier(
            scaleX = scaleX,
            scaleY = scaleY,
            alpha = alpha,
            translationX = translationX,
            translationY = translationY,
            shadowElevation = shadowElevation,
            rotationX = rotationX,
            rotationY = rotationY,
            rotationZ = rotationZ,
            cameraDistance = cameraDistance,
            transformOrigin = transformOrigin,
            shape = shape,
            clip = clip,
            renderEffect = null,
            inspectorInfo = NoInspectorInfo
        )
    )

private const val DefaultCameraDistance = 8.0f
