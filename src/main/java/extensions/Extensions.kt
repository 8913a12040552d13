/*
 * Forwards each call to a helper in app.extensions or app.util. Each helper is imported under an
 * app-prefixed alias, so a wrapper here can keep the helper's own name without calling itself. The
 * plain-function copies marked @JvmName take the receiver as an ordinary argument. They need the
 * new JVM name because their JVM signature would otherwise match the extension of the same name.
 */
package extensions

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.extensions.getDefaultAnimationDuration as appGetDefaultAnimationDuration
import app.extensions.getDrawable as appGetDrawable
import app.extensions.getFileUri as appGetFileUri
import app.extensions.dpToPx as appDpToPx
import app.extensions.observeDisposable as appObserveDisposable
import app.extensions.observeDistinct as appObserveDistinct
import app.extensions.observeNonNull as appObserveNonNull
import app.extensions.observeNullable as appObserveNullable
import app.extensions.observeWith as appObserveWith
import app.util.getThemeColor as appGetThemeColor
import com.pridevex.android.presentation.common.model.DisposableValue

/** The app.extensions helpers under the package name `extensions` that screens import them from. */
fun <T> LiveData<DisposableValue<T>>.observeDisposable(owner: LifecycleOwner, block: (T) -> Unit) =
    appObserveDisposable(owner, block)

/**
 * The cast is unchecked and only changes the declared type to the one the app helper takes;
 * generics are erased, so nothing is checked at run time.
 */
@JvmName("observeDisposableOf")
fun <T> observeDisposable(liveData: LiveData<out DisposableValue<T>?>, owner: LifecycleOwner, block: (T) -> Unit) =
    (liveData as LiveData<DisposableValue<T>>).appObserveDisposable(owner, block)

fun <T> LiveData<T>.observeWith(owner: LifecycleOwner, block: (T) -> Unit) = appObserveWith(owner, block)

/**
 * Renamed on the JVM because, with the receiver as first parameter, its signature would equal the
 * extension observeWith above.
 */
@JvmName("observeWithOf")
fun <T> observeWith(liveData: LiveData<T>, owner: LifecycleOwner, block: (T) -> Unit) = liveData.appObserveWith(owner, block)

fun <T> LiveData<T>.observeDistinct(owner: LifecycleOwner, block: (T) -> Unit) = appObserveDistinct(owner, block)

fun <T> LiveData<T?>.observeNonNull(owner: LifecycleOwner, block: (T) -> Unit) = appObserveNonNull(owner, block)

fun <T> LiveData<T>.observeNullable(owner: LifecycleOwner, block: (T) -> Unit) = appObserveNullable(owner, block)

fun getDrawable(context: Context, drawableId: Int): Drawable? = context.appGetDrawable(drawableId)

fun getThemeColor(context: Context, @ColorRes colorRes: Int): Int = context.appGetThemeColor(colorRes)

fun Context.getFileUri(fileName: String): Uri = appGetFileUri(fileName)

/**
 * Converts the app helper's duration to Long, the type Android's animation setDuration calls take.
 */
fun getDefaultAnimationDuration(resources: Resources) = resources.appGetDefaultAnimationDuration().toLong()

fun Context.dpToPx(dp: Float): Float = appDpToPx(dp)

/**
 * The row's context is available both as this property and as holderContext below; both read
 * itemView.context.
 */
val RecyclerView.ViewHolder.context: Context get() = itemView.context

fun RecyclerView.ViewHolder.holderContext(): Context = itemView.context

/** The app.extensions.AppUtils helpers under `extensions.AppUtils`. */
object AppUtils {
    /**
     * Converted to Long like getDefaultAnimationDuration above; each other member returns whatever
     * its app.extensions.AppUtils method returns.
     */
    @JvmStatic fun defaultAnimationDuration(resources: Resources) = app.extensions.AppUtils.defaultAnimationDuration(resources).toLong()
    @JvmStatic fun getDrawable(context: Context, drawableId: Int) = app.extensions.AppUtils.getDrawable(context, drawableId)
    @JvmStatic fun stripUrlScheme(url: String) = app.extensions.AppUtils.stripUrlScheme(url)
    @JvmStatic fun isTestId(id: String?) = app.extensions.AppUtils.isTestId(id)
    @JvmStatic fun buildMarkdownRenderer(context: Context) = app.extensions.AppUtils.buildMarkdownRenderer(context)
}
