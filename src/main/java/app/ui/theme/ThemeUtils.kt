/*
 * Gathers helpers that look up color resource ids by attribute name in a caller-supplied map and
 * apply them to views or Compose colors, alongside unrelated utilities. These are a byte escaper,
 * lookups over a coil ComponentRegistry, a blocking JSON POST that reports through a callback, a
 * TikTokOpenApi factory, and two top-level extensions on zzae that drive a zzai callback over its
 * indexes. Most view helpers follow one pattern: look up attrName and, when an entry exists,
 * resolve and assign the color. @JvmStatic wrappers at the end expose each helper to Java. The
 * only state in the object is the mutable config field.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.theme

import android.app.Activity
import android.graphics.Paint
import android.os.Build
import android.text.Spannable
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer
import androidx.core.view.children
import app.logging.CrashlyticsLogger
import app.logging.LoggerProvider
import app.util.createColorStateList
import app.util.getThemeColor
import com.pridevex.android.R
import com.pridevex.android.presentation.common.view.DotIndicatorView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.gms.internal.firebase_auth_api.zzpz
import com.bytedance.sdk.open.tiktok.TikTokOpenConfig
import com.bytedance.sdk.open.tiktok.api.TikTokOpenApi
import coil.ComponentRegistry
import okio.BufferedSource
import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Field
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.URL
import java.net.UnknownHostException
import java.nio.charset.Charset
import org.json.JSONException
import com.google.android.gms.internal.firebase_auth_api.zzaak
import com.google.android.gms.internal.firebase_auth_api.zzaen
import com.google.android.gms.internal.firebase_auth_api.zzahm
import com.google.android.gms.internal.firebase_auth_api.zzaeo
import com.google.android.gms.internal.firebase_auth_api.zzaer
import com.google.android.gms.internal.firebase_auth_api.zzaew
import com.google.android.gms.internal.measurement.zzae
import com.google.android.gms.internal.measurement.zzg
import com.google.android.gms.internal.measurement.zzah
import com.google.android.gms.internal.measurement.zzai
import com.google.android.gms.internal.measurement.zzan
import com.google.android.gms.internal.measurement.zzap
import com.google.android.gms.internal.measurement.zzh

object ThemeUtils {

    /**
     * Before attaching o, removes spans of o's class that cover exactly start to end with the same
     * flags, so repeated calls don't stack identical spans. Spans of that class with another range
     * or other flags stay.
     */
    fun Spannable.setSpanUnique(o: Any, start: Int, end: Int, flags: Int) {
        val oldSpans = getSpans(start, end, o.javaClass)
        for (oldChar in oldSpans) {
            if (getSpanStart(oldChar) == start && getSpanEnd(oldChar) == end &&
                getSpanFlags(oldChar) == flags
            ) {
                removeSpan(oldChar)
            }
        }

        setSpan(o, start, end, flags)
    }

    @JvmName("applyBackgroundTintExt")
    fun View.applyBackgroundTint(attrName: String?, map: Map<String, Int>) {
        // When attrName has no entry in map, the view keeps its current tint.
        map[attrName]?.let { colorId ->
            backgroundTintList = context.getColorStateList(colorId)
        }
    }

    @JvmName("applyImageTintPairExt")
    fun ImageView.applyImageTintPair(
        darkAttrName: String?,
        lightAttrName: String?,
        map: Map<String, Int>,
    ) {
        // Unlike the single-name helpers, a missing name falls back to R.color.black instead of
        // skipping, so imageTintList is replaced on every call. The light color is passed first.
        val darkColor = map[darkAttrName] ?: R.color.black
        val lightColor = map[lightAttrName] ?: R.color.black
        this.imageTintList =
            context.createColorStateList(lightColor, darkColor)
    }

    @JvmName("applyImageTintExt")
    fun ImageView.applyImageTint(attrName: String?, map: Map<String, Int>) {
        map[attrName]?.let { colorId ->
            imageTintList = context.getColorStateList(colorId)
        }
    }

    @JvmName("applyDotIndicatorColorsExt")
    fun DotIndicatorView.applyDotIndicatorColors(attrName: String?, map: Map<String, Int>) {
        // Only the unselected dot color changes here; applySelectedDotColor sets the other one.
        map[attrName]?.let { colorId ->
            notSelectedColor = context.getThemeColor(colorId)
        }
    }

    @JvmName("applySelectedDotColorExt")
    fun DotIndicatorView.applySelectedDotColor(attrName: String?, map: Map<String, Int>) {
        map[attrName]?.let { colorId ->
            selectedColor = context.getThemeColor(colorId)
        }
    }


    @JvmName("applyShutterColorExt")
    fun PlayerView.applyShutterColor(attrName: String?, map: Map<String, Int>) {
        map[attrName]?.let { colorId ->
            setShutterBackgroundColor(context.getThemeColor(colorId))
        }
    }

    @JvmName("applyTextColorExt")
    fun TextView.applyTextColor(attrName: String?, map: Map<String, Int>) {
        // Passing a ColorStateList keeps any state-dependent colors defined in the resource.
        map[attrName]?.let { colorId ->
            setTextColor(context.getColorStateList(colorId))
        }
    }

    @JvmName("applyThemeRecursivelyExt")
    fun ViewGroup.applyThemeRecursively(attrName: String?, map: Map<String, Int>) {
        // Visits direct children and recurses into nested ViewGroups, and every color comes from
        // the fixed "slate800-slate200" key. NumberPicker must be matched before the ViewGroup
        // branch, since it is itself a ViewGroup. Children matching no branch are left alone.
        children.forEach { child ->
            when (child) {
                is NumberPicker -> {
                    // A map without that key leaves this picker untouched and moves on to the next
                    // child.
                    val colorId = map["slate800-slate200"] ?: return@forEach
                    // From Android Q (API 29), NumberPicker has a public setTextColor, and the
                    // return skips the reflection path.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        child.setTextColor(child.context.getThemeColor(colorId))
                        return@forEach
                    }
                    val color = child.context.getThemeColor(colorId)
                    // Any failure below is caught and logged, such as a missing field or a child
                    // that isn't an EditText; colors already set stay.
                    try {
                        val count: Int =  child.childCount
                        for (i in 0 until count) {
                            val childView = child.getChildAt(i)
                            // Older platforms have no public API for the wheel text color
                            val selectorWheelPaintField: Field =
                                child.javaClass.getDeclaredField("mSelectorWheelPaint")
                            // getDeclaredField can return non-public fields, which must be made
                            // accessible before get can read them.
                            selectorWheelPaintField.isAccessible = true
                            (selectorWheelPaintField
                                .get(child) as Paint).setColor(color)
                            (childView as EditText).setTextColor(color)
                            // Forces a redraw so the changed wheel paint is shown.
                            child.invalidate()
                        }
                    } catch (e: java.lang.Exception) {
                        (LoggerProvider.logger as CrashlyticsLogger).logError(e)
                    }
                }

                is TextView -> {
                    // EditText extends TextView, so a direct EditText child is colored here too.
                    child.applyTextColor("slate800-slate200", map)
                }

                is ViewGroup -> child.applyThemeRecursively(attrName, map)
            }
        }
    }

    /**
     * This variant is not composable: the caller passes the current Composer, and consume reads
     * LocalContext from it, which needs the InternalComposeApi opt-in above. It returns
     * Color.value, a packed ULong, reinterpreted as a Long. A missing name gives R.color.black.
     */
    fun resolveThemeColor(
        colorAttrName: String?,
        attrNameColorMap: Map<String, Int>,
        composer: Composer,
    ): Long {
        val colorId = attrNameColorMap[colorAttrName] ?: R.color.black
        val context = composer.consume(LocalContext)
        return Color(context.getThemeColor(colorId)).value.toLong()
    }

    /**
     * Composable form of the same lookup, returning a Color; themeColor below only delegates to
     * it.
     */
    @androidx.compose.runtime.Composable
    fun resolveThemeColor(colorAttrName: String?, attrNameColorMap: Map<String, Int>): Color =
        Color(LocalContext.current.getThemeColor(attrNameColorMap[colorAttrName] ?: R.color.black))

    @androidx.compose.runtime.Composable
    fun themeColor(colorAttrName: String?, map: Map<String, Int>): Color = resolveThemeColor(colorAttrName, map)

    /**
     * Exposed as a plain Java field. createSignInHelper reads it on each call, so it must be set
     * before helpers are requested.
     */
    @JvmField
    var config: TikTokOpenConfig? = null

    /**
     * Returns null while no configuration has been set.
     */
    fun createSignInHelper(activity: Activity): TikTokOpenApi? {
        // Reading the field once into a local means the null check and the clientKey read see the
        // same object, even if config is reassigned meanwhile.
        val currentConfig = config ?: return null

        return TikTokOpenApi(activity, currentConfig.clientKey)
    }

    fun escapeBytes(input: zzahm): String {
        // The capacity starts at input.e(), the count iterated below; escapes only make the string
        // longer.
        val builder = StringBuilder(input.e())
        for (i in 0 until input.e()) {
            val b = input.a(i)
            // Bell, backspace, form feed, newline, carriage return, tab, vertical tab, backslash
            // and both quote characters each become a two-character escape.
            when (b) {
                7.toByte() -> builder.append("\\a")
                8.toByte() -> builder.append("\\b")
                12.toByte() -> builder.append("\\f")
                10.toByte() -> builder.append("\\n")
                13.toByte() -> builder.append("\\r")
                9.toByte() -> builder.append("\\t")
                11.toByte() -> builder.append("\\v")
                92.toByte() -> {
                    builder.append("\\\\")
                }
                39.toByte() -> {
                    builder.append("\\'")
                }
                34.toByte() -> {
                    builder.append("\\\"")
                }
                else -> if (b.toInt() >= 32 && b.toInt() <= 126) {
                    // Printable ascii characters are appended as they are
                    builder.append(b.toInt().toChar())
                } else {
                    // Other bytes, including negative ones, become a backslash and three octal
                    // digits from bits 7-6, 5-3 and 2-0 added to '0'. For example, byte 1 gives
                    // \001 and byte -1 gives \377, because the masks drop the sign-extended bits.
                    builder.append('\\')
                    builder.append((48 + (b.toInt() ushr 6 and 3)).toChar())
                    builder.append((48 + (b.toInt() ushr 3 and 7)).toChar())
                    builder.append((48 + (b.toInt() and 7)).toChar())
                }
            }
        }
        return builder.toString()
    }


    /**
     * Picks the first decoder, in registration order, whose handles accepts source and mimeType.
     * data appears only in the error text, and error throws IllegalStateException when none match.
     */
    fun <T : Any> ComponentRegistry.findDecoder(data: T, source: BufferedSource, mimeType: String?): coil.decode.Decoder {
        return decoders.firstOrNull { decoder -> decoder.handles(source, mimeType) }
            ?: error("Unable to decode data. No decoder supports: $data")
    }

    fun ComponentRegistry.mapData(data: Any): Any {
        var mappedData = data
        // Applies every matching mapper in registration order, each to the output of the previous
        // one, so a later mapper can match a type produced by an earlier one. With no match, data
        // is returned as is.
        mappers.forEach { (mapper, type) ->
            if (type.isAssignableFrom(mappedData.javaClass)) {
                @Suppress("UNCHECKED_CAST")
                mapper as coil.map.Mapper<Any, *>
                if (mapper.handles(mappedData)) {
                    mappedData = mapper.map(mappedData) as Any
                }
            }
        }
        return mappedData
    }

    fun <T : Any> ComponentRegistry.findFetcher(data: T): coil.fetch.Fetcher<T> {
        // Returns the fetcher from the first pair whose registered type is a supertype of data's
        // class and whose handles(data) is true. Later matches are ignored, and no match raises
        // IllegalStateException.
        return fetchers
            .firstOrNull { (fetcher, type) ->
                type.isAssignableFrom(data.javaClass) &&
                    (fetcher as coil.fetch.Fetcher<T>).handles(data)
            }?.first as coil.fetch.Fetcher<T>?
            ?: error("Unable to fetch data. No fetcher supports: $data")
    }

    fun <T : zzaeo?> postJson(
        url: String, requestBody: zzaen,
        callback: zzaew<T>, listType: Type, configurator: zzaer,
    ) {
        var connection: HttpURLConnection
        try {
            connection = URL(url).openConnection() as HttpURLConnection
            connection.doOutput = true
            // The length is the encoded byte count, not the character count, because fixed-length
            // streaming mode requires exactly that many bytes to be written.
            val requestBodyData = requestBody.x().toByteArray(Charset.defaultCharset())
            val contentLength = requestBodyData.size
            connection.setFixedLengthStreamingMode(contentLength)
            connection.setRequestProperty("Content-Type", "application/json")
            // Only the connect timeout is set here, to 60 seconds.
            connection.connectTimeout = 60000
            // configurator.a receives the connection before its output stream is opened, while
            // request properties can still be changed.
            configurator.a(connection)
            BufferedOutputStream(connection.outputStream, contentLength).use { output ->
                output.write(
                    requestBodyData,
                    0,
                    contentLength
                )
            }
            // The status is read only after the whole body has been written and its stream closed.
            val responseStatusCode = connection.responseCode
            // A non-2xx status reads the error stream. If there is none, the IOException thrown
            // here is reported through the IOException clause below.
            val responseStream =
                if (responseStatusCode in 200..299) connection.inputStream
                else connection.errorStream ?: throw IOException("HTTP $responseStatusCode with no response body")
            val sb = StringBuilder()
            // readLine drops line breaks, so a multi-line body is joined into one line before
            // parsing.
            BufferedReader(InputStreamReader(responseStream, "UTF-8")).use { br ->
                var line: String?
                while (br.readLine().also { line = it } != null) {
                    sb.append(line)
                }
            }
            val response = sb.toString()
            // The same 2xx test as above, written with HTTP_OK (200) and HTTP_MULT_CHOICE (300).
            if (responseStatusCode < HttpURLConnection.HTTP_OK || responseStatusCode >= HttpURLConnection.HTTP_MULT_CHOICE) {
                // The error body goes through zzaak.a with String::class.java and then to
                // callback.a; a successful body is read with listType and passed to callback.e.
                val error = zzaak.a(response, String::class.java)
                callback.a(error as String)
            } else {
                @Suppress("UNCHECKED_CAST")
                val body = zzaak.a(response, listType) as T
                callback.e(body)
            }
        } catch (e1: SocketTimeoutException) {
            // SocketTimeoutException and UnknownHostException extend IOException, so they must
            // come before the IOException clause to get their own messages.
            callback.a("TIMEOUT")
        } catch (e2: UnknownHostException) {
            callback.a("<<Network Error>>")
        } catch (e3: IOException) {
            callback.a(e3.message)
        } catch (e3: JSONException) {
            // JSONException is not an IOException, so it needs its own clause. Failures reach the
            // callback as a message instead of being thrown, and that message may be null.
            callback.a(e3.message)
        } catch (e3: zzpz) {
            callback.a(e3.message)
        }
    }


    /**
     * Each static wrapper takes the view as its first argument and forwards to the extension of
     * the same name.
     */
    @JvmStatic fun applyBackgroundTint(view: View, attrName: String?, map: Map<String, Int>) = view.applyBackgroundTint(attrName, map)
    @JvmStatic fun applyImageTint(view: ImageView, attrName: String?, map: Map<String, Int>) = view.applyImageTint(attrName, map)
    @JvmStatic fun applyDotIndicatorColors(view: DotIndicatorView, attrName: String?, map: Map<String, Int>) = view.applyDotIndicatorColors(attrName, map)
    @JvmStatic fun applySelectedDotColor(view: DotIndicatorView, attrName: String?, map: Map<String, Int>) = view.applySelectedDotColor(attrName, map)
    @JvmStatic fun applyShutterColor(view: PlayerView, attrName: String?, map: Map<String, Int>) = view.applyShutterColor(attrName, map)
    @JvmStatic fun applyTextColor(view: TextView, attrName: String?, map: Map<String, Int>) = view.applyTextColor(attrName, map)
    @JvmStatic fun applyThemeRecursively(view: ViewGroup, attrName: String?, map: Map<String, Int>) = view.applyThemeRecursively(attrName, map)
    @JvmStatic fun applyImageTintPair(view: ImageView, darkAttrName: String?, lightAttrName: String?, map: Map<String, Int>) =
        view.applyImageTintPair(darkAttrName, lightAttrName, map)
}

/**
 * Calls callback.c for each i from j() for which p(i) is true, passing n(i), the index wrapped in
 * zzah and the receiver. The result o is handed to newValue.o together with i. For example, with
 * startIndex false and endIndex true, it collects until the first result whose u() is false and
 * keeps only results whose u() is true.
 */
fun zzae.filter(
    scope: zzg,
    callback: zzai,
    startIndex: Boolean?,
    endIndex: Boolean?
): zzae {

    val newValue = zzae()

    for (i in j()) {
        if (!p(i)) continue
        val o = callback.c(scope, listOf(n(i), zzah(i.toDouble()), this))

        // 结果等于 [startIndex] 时立即返回已收集的元素
        if (o.u() == startIndex) {
            return newValue
        }

        // 给定 [endIndex] 时只保留结果与之相等的元素
        if (endIndex != null) {
            if (o.u() != endIndex) continue
        }
        newValue.o(i, o)
    }
    return newValue
}


/**
 * Folds callback results over the receiver's indexes: forward when startIndex is true, backward
 * otherwise. args[0], after scope.C, must be a zzai, and an optional args[1] supplies the starting
 * value and must not be a zzan.
 */
fun zzae.reduce(
    scope: zzg,
    args: List<zzap>,
    startIndex: Boolean
): zzap? {
    zzh.zzh("reduce", 1, args)
    zzh.zzj("reduce", 2, args)

    val accumulator = scope.C(args[0])

    if (accumulator !is zzai) {
        throw IllegalArgumentException("Callback should be a method")
    }

    var startValue = if (args.size == 2) {
        val initialValue = scope.C(args[1])
        if (initialValue is zzan) {
            throw IllegalArgumentException("Failed to parse initial value")
        }
        initialValue
    } else {
        // With no starting value and k() equal to 0, error throws IllegalStateException.
        if (k() == 0) {
            error("Empty array with no initial value error")
        }
        null
    }

    val newAccumulator: zzai = accumulator

    val currentIndex = if (startIndex) 0 else k() - 1
    // 为 true 时结束于最后一个索引，否则结束于 0
    val endIndex = if (startIndex) k() - 1 else 0
    // 为 true 时步长为 1，否则为 -1
    val bottomStart = if (startIndex) 1 else -1
    var index = currentIndex

    // With no starting value, the first visited index seeds the result and is passed over without
    // checking p(index). When k() is 1, the callback is never called and n(0) is returned.
    if (startValue == null) {
        startValue = n(index)
        index += bottomStart
    }


    // The product stays non-negative until index passes endIndex in the step direction. With k() =
    // 3 going backward, index 2 gives 2, index 0 gives 0 and index -1 gives -1, which ends the
    // loop.
    while ((endIndex - index) * bottomStart >= 0) {
        // Indexes where p(index) is false leave the accumulated value unchanged.
        if (p(index)) {
            val outAccumulator = newAccumulator.c(
                scope,
                listOf(startValue, n(index), zzah(index.toDouble()), this),
            )
            // Each result feeds the next call; an zzan result throws IllegalStateException.
            startValue = outAccumulator
            if (startValue is zzan) {
                error("Reduce operation failed")
            }
        }
        index += bottomStart
    }
    // 返回累积的结果
    return startValue
}
