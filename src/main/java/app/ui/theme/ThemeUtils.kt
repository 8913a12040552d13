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
import androidx.compose.ui.platform.y_2
import app.logging.CrashlyticsLogger
import app.logging.LoggerProvider
import app.util.createColorStateList
import app.util.getThemeColor
import b4.t_2
import com.pridevex.android.R
import com.pridevex.android.presentation.common.view.DotIndicatorView
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.gms.internal.firebase_auth_api.zzpz
import da.a_2
import f5.b_2
import h3.a0_2
import hl.h_2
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
import k0.g_2
import org.json.JSONException
import vd.mc_2
import vd.nc_2
import vd.nf_2
import vd.oc_2
import vd.rc_2
import vd.vc_2
import xd.m_2
import xd.y3_2
import reminder.util.s_2

object ThemeUtils {

    fun Spannable.setSpanUnique(o: Any, start: Int, end: Int, flags: Int) {
        // Only same-class spans with exactly the same start, end and flags are replaced, so
        // repeated calls don't stack duplicates.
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

    fun View.applyBackgroundTint(attrName: String?, map: Map<String, Int>) {
        // A null or unmapped name leaves the tint unchanged.
        map[attrName]?.let { colorId ->
            backgroundTintList = context.getColorStateList(colorId)
        }
    }

    fun ImageView.applyImageTintPair(
        darkAttrName: String?,
        lightAttrName: String?,
        map: Map<String, Int>,
    ) {
        // Unmapped names fall back to black here instead of being skipped; light is passed before
        // dark.
        val darkColor = map[darkAttrName] ?: R.color.black
        val lightColor = map[lightAttrName] ?: R.color.black
        this.imageTintList =
            context.createColorStateList(lightColor, darkColor)
    }

    fun ImageView.applyImageTint(attrName: String?, map: Map<String, Int>) {
        map[attrName]?.let { colorId ->
            imageTintList = context.getColorStateList(colorId)
        }
    }

    fun DotIndicatorView.applyDotIndicatorColors(attrName: String?, map: Map<String, Int>) {
        map[attrName]?.let { colorId ->
            setNotSelectedColor(context.getThemeColor(colorId))
        }
    }

    fun DotIndicatorView.applySelectedDotColor(attrName: String?, map: Map<String, Int>) {
        map[attrName]?.let { colorId ->
            setSelectedColor(context.getThemeColor(colorId))
        }
    }


    fun PlayerView.applyShutterColor(attrName: String?, map: Map<String, Int>) {
        map[attrName]?.let { colorId ->
            setShutterBackgroundColor(context.getThemeColor(colorId))
        }
    }

    fun TextView.applyTextColor(attrName: String?, map: Map<String, Int>) {
        map[attrName]?.let { colorId ->
            setTextColor(context.getColorStateList(colorId))
        }
    }

    fun ViewGroup.applyThemeRecursively(attrName: String?, map: Map<String, Int>) {
        // NumberPicker is a ViewGroup, so its branch must come first, and its children are not
        // recursed into. Both leaf branches use the fixed key, not attrName.
        a0_2.a(this).forEach { child ->
            when (child) {
                is NumberPicker -> {
                    val colorId = map["slate800-slate200"] ?: return@forEach
                    // NumberPicker.setTextColor exists from API 29, so the reflection below runs
                    // only on older releases.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        child.setTextColor(child.context.getThemeColor(colorId))
                        return@forEach
                    }
                    val color = child.context.getThemeColor(colorId)
                    // A missing field or a child that is not an EditText is logged, not thrown;
                    // earlier children keep their new colour.
                    try {
                        val count: Int =  child.childCount
                        for (i in 0 until count) {
                            val childView = child.getChildAt(i)
                            // Older platforms have no public API for the wheel text color
                            val selectorWheelPaintField: Field =
                                child.javaClass.getDeclaredField("mSelectorWheelPaint")
                            selectorWheelPaintField.isAccessible = true
                            (selectorWheelPaintField
                                .get(child) as Paint).setColor(color)
                            (childView as EditText).setTextColor(color)
                            child.invalidate()
                        }
                    } catch (e: java.lang.Exception) {
                        (LoggerProvider.logger as CrashlyticsLogger).logError(e)
                    }
                }

                is TextView -> {
                    child.applyTextColor("slate800-slate200", map)
                }

                is ViewGroup -> child.applyThemeRecursively(attrName, map)
            }
        }
    }

    fun resolveThemeColor(
        colorAttrName: String?,
        attrNameColorMap: Map<String, Int>,
        composer: g_2,
    ): Long {
        val colorId = attrNameColorMap[colorAttrName] ?: R.color.black
        val context = composer.z(y_2.b_4)
        return g.b_2.b(context.getThemeColor(colorId))
    }

    @JvmField
    var config: s_2? = null

    /**
     * Returns null while no configuration has been set.
     */
    fun createSignInHelper(activity: Activity): a_2? {
        val currentConfig = config ?: return null

        val signInState = t_2(activity, currentConfig.c)
        val signInRequest = y3_2(activity, config!!.c)

        return a_2(activity, signInRequest, signInState)
    }

    fun escapeBytes(input: nf_2): String {
        val builder = StringBuilder(input.e())
        for (i in 0 until input.e()) {
            val b = input.a(i)
            // Bytes from 128 up are negative here, so they fail the 32..126 check and get octal
            // escapes.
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
                    // Octal of the unsigned byte: -1 gives 3, 7, 7, so \377; masking with 3 keeps
                    // the top digit in 0..3 despite sign extension.
                    builder.append('\\')
                    builder.append((48 + (b.toInt() ushr 6 and 3)).toChar())
                    builder.append((48 + (b.toInt() ushr 3 and 7)).toChar())
                    builder.append((48 + (b.toInt() and 7)).toChar())
                }
            }
        }
        return builder.toString()
    }


    fun <T : Any> b_2.findDecoder(data: T, source: h_2, mimeType: String?): j5.e_2 {
        // The first entry that accepts wins, so list order sets priority; no match throws
        // IllegalStateException naming the data.
        return d.firstOrNull { decoder -> decoder.b(source, mimeType) }
            ?: error("Unable to decode data. No decoder supports: $data")
    }

    fun b_2.mapData(data: Any): Any {
        var mappedData = data
        // Mappers run in order on the running value, so each sees the previous output and its
        // current class.
        b.forEach { (mapper, type) ->
            if (type.isAssignableFrom(mappedData.javaClass)) {
                @Suppress("UNCHECKED_CAST")
                mapper as n5.b_2<Any>
                if (mapper.handles(mappedData)) {
                    mappedData = mapper.a(mappedData) as Any
                }
            }
        }
        return mappedData
    }

    fun <T : Any> b_2.findFetcher(data: T): l5.f_2<T> {
        // Type is checked before handles, so a fetcher only sees data of its type; no match throws
        // IllegalStateException.
        return c
            .firstOrNull { (fetcher, type) ->
                type.isAssignableFrom(data.javaClass) &&
                    (fetcher as l5.f_2<T>).handles(data)
            }?.first as l5.f_2<T>?
            ?: error("Unable to fetch data. No fetcher supports: $data")
    }

    fun <T : oc_2?> postJson(
        url: String, requestBody: nc_2,
        callback: vc_2<T>, listType: Type, configurator: rc_2,
    ) {
        var connection: HttpURLConnection
        try {
            connection = URL(url).openConnection() as HttpURLConnection
            connection.doOutput = true
            // Encoded once, so the fixed streaming length is the byte count, not the character
            // count.
            val requestBodyData = requestBody.x().toByteArray(Charset.defaultCharset())
            val contentLength = requestBodyData.size
            connection.setFixedLengthStreamingMode(contentLength)
            connection.setRequestProperty("Content-Type", "application/json")
            connection.connectTimeout = 60000
            // Runs after the defaults so it can override them, and before the output stream opens,
            // while properties can still change.
            configurator.a(connection)
            BufferedOutputStream(connection.outputStream, contentLength).use { output ->
                output.write(
                    requestBodyData,
                    0,
                    contentLength
                )
            }
            val responseStatusCode = connection.responseCode
            // HttpURLConnection throws from inputStream on error statuses, so their body is read
            // from errorStream.
            val responseStream =
                if (responseStatusCode in 200..299) connection.inputStream else connection.errorStream
            val sb = StringBuilder()
            BufferedReader(InputStreamReader(responseStream, "UTF-8")).use { br ->
                var line: String?
                while (br.readLine().also { line = it } != null) {
                    sb.append(line)
                }
            }
            val response = sb.toString()
            if (responseStatusCode < HttpURLConnection.HTTP_OK || responseStatusCode >= HttpURLConnection.HTTP_MULT_CHOICE) {
                // Non-2xx bodies go to callback.a as a String; 2xx bodies are read as listType and
                // go to callback.e.
                val error = mc_2.a(response, String::class.java)
                callback.a(error as String)
            } else {
                @Suppress("UNCHECKED_CAST")
                val body = mc_2.a(response, listType) as T
                callback.e(body)
            }
        } catch (e1: SocketTimeoutException) {
            // SocketTimeoutException and UnknownHostException extend IOException, so their catches
            // must stay before the IOException one.
            callback.a("TIMEOUT")
        } catch (e2: UnknownHostException) {
            callback.a("<<Network Error>>")
        } catch (e3: IOException) {
            callback.a(e3.message)
        } catch (e3: JSONException) {
            callback.a(e3.message)
        } catch (e3: zzpz) {
            callback.a(e3.message)
        }
    }


}

fun com.google.android.gms.internal.measurement.a_2.filter(
    scope: b0.m_2,
    callback: xd.g_2,
    startIndex: Boolean?,
    endIndex: Boolean?
): com.google.android.gms.internal.measurement.a_2 {

    val newValue = com.google.android.gms.internal.measurement.a_2()

    for (i in j()) {
        if (!p(i)) continue
        val o = callback.c(scope, listOf(n(i), xd.f_2(i.toDouble()), this))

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


fun com.google.android.gms.internal.measurement.a_2.reduce(
    scope: b0.m_2,
    args: List<m_2>,
    startIndex: Boolean
): m_2? {
    u8.b_2.z("reduce", 1, args)
    u8.b_2.A("reduce", 2, args)

    val accumulator = scope.C(args[0])

    if (accumulator !is xd.g_2) {
        throw IllegalArgumentException("Callback should be a method")
    }

    // With two args the second is the seed; without it, an empty receiver throws and the first
    // visited element seeds.
    var startValue = if (args.size == 2) {
        val initialValue = scope.C(args[1])
        if (initialValue is xd.e_2) {
            throw IllegalArgumentException("Failed to parse initial value")
        }
        initialValue
    } else {
        if (k() == 0) {
            error("Empty array with no initial value error")
        }
        null
    }

    val newAccumulator: xd.g_2 = accumulator

    // True walks up from 0, false down from the last index; with k() = 3 and false, the seed is
    // n(2), then 1 and 0 are visited.
    val currentIndex = if (startIndex) 0 else k() - 1
    // 为 true 时结束于最后一个索引，否则结束于 0
    val endIndex = if (startIndex) k() - 1 else 0
    // 为 true 时步长为 1，否则为 -1
    val bottomStart = if (startIndex) 1 else -1
    var index = currentIndex

    if (startValue == null) {
        startValue = n(index)
        index += bottomStart
    }


    // Continues until index passes endIndex in the walk direction: step -1, end 0, index -1 gives
    // (0 + 1) × -1 = -1 and stops.
    while ((endIndex - index) * bottomStart >= 0) {
        if (p(index)) {
            val outAccumulator = newAccumulator.c(
                scope,
                listOf(startValue, n(index), xd.f_2(index.toDouble()), this),
            )
            // Each result feeds the next call; an xd.e_2 result throws IllegalStateException.
            startValue = outAccumulator
            if (startValue is xd.e_2) {
                error("Reduce operation failed")
            }
        }
        index += bottomStart
    }
    // 返回累积的结果
    return startValue
}
