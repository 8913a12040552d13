@file:JvmName("ReminderUtils")

package reminder.util

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.app.AlarmManager
import android.os.Bundle
import android.os.IBinder
import androidx.constraintlayout.motion.widget.MotionLayout
import app.logging.LoggerProvider
import com.pridevex.android.presentation.receivers.BootReceiver
import com.pridevex.android.presentation.receivers.RemindersReceiver
import com.google.android.exoplayer2.util.Log
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import app.extensions.createImmutableBroadcast
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.tasks.TaskCompletionSource
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.time.Duration.Companion.hours
import kotlin.time.DurationUnit
import kotlin.time.toDuration

var getIBinderMethod: Method? = null
var putIBinderMethod: Method? = null

// Returns the header followed by two 8-byte values in native order: the count stored in
// bytes 10-11 converted to nanoseconds at 48 kHz, and a fixed 80 ms in nanoseconds
fun buildPackets(audioPacket: ByteArray): List<ByteArray> {
    val sampleRate = 48_000L
    val ns = 1_000_000_000L
    val granPos =
        ((audioPacket[11].toInt() and 0xFF) shl 8 or (audioPacket[10].toInt() and 0xFF)) * ns / sampleRate
    return mutableListOf(
        audioPacket,
        longToBytes(granPos),
        longToBytes(80_000_000L)
    )
}
// Helper utility to convert a Long to ByteArray
fun longToBytes(longValue: Long): ByteArray {
    val bytesQuantity = 8
    val buffer: ByteBuffer = ByteBuffer.allocate(bytesQuantity)
    // Native order makes the output platform-dependent, so readers must use the same order;
    // without this line ByteBuffer would write big-endian.
    buffer.order(ByteOrder.nativeOrder())
    buffer.putLong(longValue)
    return buffer.array()
}

fun CharSequence.equalsIgnoreAsciiCase(other: CharSequence): Boolean {
    val n = length

    // fast-path
    if (this === other)
        return true

    if (n != other.length)
        return false

    var i = 0
    while (i < n) {
        val a = this[i]
        val b = other[i]

        if (a != b) {
            // 0x41 = 'A'
            // 0x5A = 'Z'
            // 0x61 = 'a'
            // 0x7A = 'z'
            // Valid characters to work for the case are in [0x61..0x7A].

            // Differing chars must both be ASCII letters that match once folded to lowercase.
            val t = ((a.code or 0x20) - 0x61).toChar()
            if (t < '\u001a') {
                // b only needs to fold to the same index; anything that isn't the matching letter
                // fails here.
                if (t != ((b.code or 0x20) - 0x61).toChar())
                    return false
            } else
                return false
        }
        i++
    }
    return true
}

fun formatTimeCompact(time: String?, locale: Locale = Locale.getDefault()): String? {
    if (time == null) return null
    return try {
        val originalFormat = SimpleDateFormat("HH:mm", locale)
        originalFormat.timeZone = TimeZone.getDefault()

        val calendar = Calendar.getInstance()
        // The parsed date falls on the epoch day in the default zone. Formatting it in the same
        // zone keeps the clock time. A malformed string throws ParseException, which the catch
        // turns into null.
        calendar.time = originalFormat.parse(time) ?: calendar.time

        // Output uses the default locale's short style; locale only affects parsing. For example,
        // "21:30" can become "9:30pm" after the lowercase and space removal.
        val desiredFormat = SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT).format(calendar.time)
        desiredFormat.lowercase(Locale.ROOT).replace(" ", "")
    } catch (e: Exception) {
        LoggerProvider.logger.logError(e)
        null
    }
}

fun Status.toApiException(): ApiException {
    return if (hasResolution())
        ResolvableApiException(this)
    else
        ApiException(this)
}

fun Bundle.getBinderCompat(key: String?): IBinder? {
    // From API 18 the public getBinder is used; below that, getIBinder is called through
    // reflection.
    if (Util.SDK_INT >= 18) {
        return getBinder(key)
    }
    // Only a successful lookup is cached. A failed lookup returns null and is retried on the next
    // call.
    if (getIBinderMethod == null) {
        try {
            val method = Bundle::class.java.getMethod("getIBinder", String::class.java)
            method.isAccessible = true
            getIBinderMethod = method
        } catch (e: NoSuchMethodException) {
            Log.e(
                "BundleUtil",
                "Failed to retrieve getIBinder method",
                e
            )
            return null
        }
    }
    var binder: IBinder? = null
    try {
        binder =  getIBinderMethod?.invoke(this, key) as IBinder?
    } catch (e: InvocationTargetException) {
        Log.e(
            "BundleUtil",
            "Failed to invoke getIBinder via reflection",
            e
        )
    } catch (e: IllegalAccessException) {
        Log.e(
            "BundleUtil",
            "Failed to invoke getIBinder via reflection",
            e
        )
    } catch (e: IllegalArgumentException) {
        Log.e(
            "BundleUtil",
            "Failed to invoke getIBinder via reflection",
            e
        )
    }
    return binder
}

fun hardAssert(assertion: Boolean, format: String, vararg params: Any?) {
    if (!assertion) {
        // The message is formatted only on failure. A format/params mismatch then throws
        // IllegalFormatException instead of AssertionError.
        throw AssertionError("hardAssert failed: " + String.format(format, *params))
    }
}

fun Any?.asLong(): Long? {
    // Only Int and Long convert; Short, Byte, Double and numeric strings give null.
    return when {
        this is Int -> this.toLong()
        this is Long -> this
        else -> null
    }
}

/**
 * Joins the specified [segments] with "/"; an empty list gives "/".
 */
fun joinPathSegments(segments: List<String>): String {
    // This does not invert splitPath: "/a/b" splits to [a, b] and joins back as "a/b".
    if (segments.isEmpty()) {
        return "/"
    } else {
        val builder = StringBuilder()
        var isFirst = true
        for (segment in segments) {
            if (!isFirst) {
                builder.append("/")
            }
            builder.append(segment)
            isFirst = false
        }
        return builder.toString()
    }
}

/**
 * Sets the transition with the given ID on this MotionLayout, then calls [MotionLayout.M].
 * @param transitionId The ID of the transition to set
 */
fun MotionLayout.applyTransition(transitionId: Int) {
    this.setTransition(transitionId)

    this.transitionToEnd()
}

fun Bundle.putBinderCompat(key: String?, binder: IBinder?) {
    if (Util.SDK_INT >= 18) {
        putBinder(key, binder)
    } else {
        // If the lookup fails, the binder is silently not stored.
        if (putIBinderMethod == null) {
            try {
                val method = Bundle::class.java.getMethod(
                    "putIBinder", String::class.java, IBinder::class.java
                )
                method.isAccessible = true
                putIBinderMethod = method
            } catch (e: NoSuchMethodException) {
                Log.e(
                    "BundleUtil",
                    "Failed to retrieve putIBinder method",
                    e
                )
                return
            }
        }
        try {
            putIBinderMethod?.invoke(this, key, binder)
        } catch (e: InvocationTargetException) {
            Log.e(
                "BundleUtil",
                "Failed to invoke putIBinder via reflection",
                e
            )
        } catch (e: IllegalAccessException) {
            Log.e(
                "BundleUtil",
                "Failed to invoke putIBinder via reflection",
                e
            )
        } catch (e: IllegalArgumentException) {
            Log.e(
                "BundleUtil",
                "Failed to invoke putIBinder via reflection",
                e
            )
        }
    }
}

fun cancelReminder(context: Context, identifier: String) {
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val intent = Intent(context, RemindersReceiver::class.java)
    // The cancel only finds the alarm if the request code and receiver intent match the scheduling
    // call. Extras take no part in PendingIntent matching. Weekly alarms use
    // "$identifier:$dayOfWeek" as their key, so this call misses them. Identifiers with equal
    // hashCode share one slot.
    val pendingIntent = context.createImmutableBroadcast(
        identifier.hashCode(),
        intent
    )
    alarmManager.cancel(pendingIntent)
    LoggerProvider.logger.logMessage("today:remove:identifier:$identifier")
}

fun formatDuration(seconds: Int): String {
    val hours = TimeUnit.SECONDS.toHours(seconds.toLong())
    val minutes = TimeUnit.SECONDS.toMinutes(seconds.toLong()) % 60
    // Examples: 3600 gives "1h", 3660 gives "1h 01m", 90 gives "1m 30s". Both 3601 ("1h 0m 01s")
    // and 0 ("0h 0m 00s") fall through to the else case.
    val remainingSeconds = seconds % 60

    // Format the duration string
    return when {
        // If hours, minutes, and seconds are all present
        hours > 0 && minutes > 0 && remainingSeconds > 0 -> String.format("%dh %dm %02ds", hours, minutes, remainingSeconds)
        // If only hours are present (no minutes or seconds)
        hours > 0 && minutes == 0L && remainingSeconds == 0 -> String.format("%dh", hours)
        // If only minutes are present (no hours or seconds)
        hours == 0L && minutes > 0 && remainingSeconds == 0 -> String.format("%dm", minutes)
        // If only seconds are present (no hours or minutes)
        hours == 0L && minutes == 0L && remainingSeconds > 0 -> String.format("%ds", remainingSeconds)
        // If only hours and minutes are present (no seconds)
        hours > 0 && minutes > 0 && remainingSeconds == 0 -> String.format("%dh %02dm", hours, minutes)
        // If only minutes and seconds are present (no hours)
        hours == 0L && minutes > 0 && remainingSeconds > 0 -> String.format("%dm %02ds", minutes, remainingSeconds)
        // For any other case, just show all units
        else -> String.format("%dh %dm %02ds", hours, minutes, remainingSeconds)
    }
}

fun formatElapsedClock(seconds: Long): String {
    val d = seconds.toDuration(DurationUnit.SECONDS)
    val h = d.inWholeHours
    // 3725 s gives h=1, m=62-60=2, s=5, so "01:02:05"; 125 s gives "02:05".
    val m = d.inWholeMinutes.minus(h.hours.inWholeMinutes)
    val s = d.inWholeSeconds.minus(h.hours.inWholeSeconds).minus(m.toDuration(DurationUnit.MINUTES).inWholeSeconds)
    return if (h > 0) "%02d:%02d:%02d".format(h, m, s) else "%02d:%02d".format(m, s)
}

// Formats seconds as whole minutes in "Xm" format
fun formatMinutes(seconds: Long): String {
    val minutes = seconds / 60
    // Minutes are truncated, so 0-119 s all show "1m".
    val displayMinutes = if (minutes == 0L) 1 else minutes // Show at least 1m
    return "${displayMinutes}m"
}

fun <TResult> Status.setTaskResult(
    r: TResult?,
    resultHolder: TaskCompletionSource<TResult>
) {
    if (isSuccess) {
        resultHolder.setResult(r)
    } else {
        resultHolder.setException(ApiException(this))
    }
}


fun scheduleDailyReminder(context: Context, time: String, identifier: String, channel: String?) {
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val intent = Intent(context, RemindersReceiver::class.java).apply {
        putExtra("identifier", identifier)
        putExtra("channel", channel)
    }

    val pendingIntent = context.createImmutableBroadcast(
        identifier.hashCode(),
        intent
    )

    // time must be "H:mm" or "HH:mm". A string without ':' throws IndexOutOfBoundsException, and
    // non-digits throw NumberFormatException.
    val timeParts = time.split(":")
    // The calendar is today at the given time, with the current milliseconds kept. If that time
    // has already passed, the trigger moves to the same time tomorrow.
    val calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, timeParts[0].toInt())
        set(Calendar.MINUTE, timeParts[1].toInt())
        set(Calendar.SECOND, 0)
    }
    if (calendar.timeInMillis < System.currentTimeMillis()) {
        calendar.add(Calendar.DAY_OF_MONTH, 1)
    }


    // This is a one-shot alarm; it does not repeat by itself.
    alarmManager.set(
        AlarmManager.RTC_WAKEUP,
        calendar.timeInMillis,
        pendingIntent
    )
    LoggerProvider.logger.logMessage("calendar:${SimpleDateFormat.getDateTimeInstance().format(calendar.time)}")
    LoggerProvider.logger.logMessage("$channel:add:time:$time:identifier:$identifier")

    // Alarms are cleared on reboot, so the boot receiver is enabled each time a reminder is set.
    val bootReceiver = ComponentName(context, BootReceiver::class.java)
    context.packageManager.setComponentEnabledSetting(
        bootReceiver,
        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
        PackageManager.DONT_KILL_APP
    )
}


// Schedules a reminder repeating every 7 days on dayOfWeek at time ("HH:mm")
fun scheduleWeeklyReminder(context: Context, time: String, identifier: String, dayOfWeek: Int) {
    val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    val intent = Intent(context, RemindersReceiver::class.java).apply {
        putExtra("identifier", identifier)
        putExtra("channel", "reminders_channel")
    }

    // Each identifier-day pair gets its own request code, so one identifier can hold alarms on
    // several weekdays.
    val pendingIntent = context.createImmutableBroadcast(
        "$identifier:$dayOfWeek".hashCode(), // Unique per day
        intent
    )

    val timeParts = time.split(":")
    val calendar = Calendar.getInstance().apply {
        // Today's weekday is read before DAY_OF_WEEK is changed; the comparisons below need the
        // original value.
        val todayDayOfWeek = get(Calendar.DAY_OF_WEEK)
        firstDayOfWeek = Calendar.SUNDAY
        set(Calendar.DAY_OF_WEEK, dayOfWeek)

        // Logic to ensure "Monday" means the next Monday, not last Monday or today if time passed
        if (dayOfWeek < todayDayOfWeek) {
            // If the target day is earlier in the week (e.g. Today is Wednesday, Target is Monday)
            // Ensure we are looking at the upcoming Monday
            add(Calendar.DAY_OF_MONTH, 7)
        } else if (dayOfWeek == todayDayOfWeek) {
            // If it is the same day, check if the time has passed.
            // If passed, we must schedule it for next week (7 days from now).
            // Otherwise, it stays scheduled for today.
            if (get(Calendar.HOUR_OF_DAY) > timeParts[0].toInt()) {
                add(Calendar.DAY_OF_MONTH, 7)
            } else if (get(Calendar.HOUR_OF_DAY) == timeParts[0].toInt() && get(Calendar.MINUTE) > timeParts[1].toInt()) {
                add(Calendar.DAY_OF_MONTH, 7)
            }
        }

        set(Calendar.HOUR_OF_DAY, timeParts[0].toInt())
        set(Calendar.MINUTE, timeParts[1].toInt())
        set(Calendar.SECOND, 0)
    }

    // The interval is 604,800,000 ms. From API 19, repeating alarms are inexact.
    alarmManager.setRepeating(
        AlarmManager.RTC_WAKEUP,
        calendar.timeInMillis,
        TimeUnit.DAYS.toMillis(7),
        pendingIntent
    )

    LoggerProvider.logger.logMessage("calendar:${SimpleDateFormat.getDateTimeInstance().format(calendar.time)}")
    LoggerProvider.logger.logMessage("week:set:time:$time:identifier:$identifier:day:$dayOfWeek")

    val bootReceiver = ComponentName(context, BootReceiver::class.java)
    context.packageManager.setComponentEnabledSetting(
        bootReceiver,
        PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
        PackageManager.DONT_KILL_APP
    )
}

/**
 * Splits the specified [path] into its path elements, using a forward slash as the separator.
 * Consecutive forward slashes will be ignored and not create empty path components
 */
fun splitPath(path: String): List<String> {
    val elements = mutableListOf<String>()
    // Empty pieces are dropped: "//a///b/" gives [a, b], and "" gives an empty list.
    path
        .split("/")
        .forEach {
            if (it.isNotEmpty()) {
                elements.add(it)
            }
        }
    return elements
}

fun parseTimeToMinutes(time: String?): Long {
    if (time == null) return 0L
    val parts = time.split(":")
    val hours = parts[0].toLong()
    val minutes = parts[1].toLong()
    // "07:45" gives 465; null gives 0.
    return (TimeUnit.HOURS.toMinutes(hours) + minutes)
}

fun String.toLowerAscii(): String {
    val n = length
    var i = 0

    while (i < n) {
        val c = this[i]
        if (c in 'A'..'Z') {
            // The string is copied only once an uppercase ASCII letter is found. Otherwise the
            // same instance is returned, and non-ASCII chars are never changed.
            val chars = toCharArray()

            while (i < n) {
                val cc = chars[i]
                if (cc in 'A'..'Z') {
                    // 0x61 - 0x41 = 0x20
                    val t = (cc.code xor 0x20).toChar()
                    chars[i] = t
                }
                i++
            }
            return String(chars)
        }
        i++
    }

    return this
}

fun formatHourMinute(time: Pair<Int, Int>?): String? {
    // (9, 5) gives "09:05"; null stays null.
    return time?.let { "%02d:%02d".format(it.first, it.second) }
}

fun String.toUpperAscii(): String {
    val n = length
    var i = 0

    while (i < n) {
        val c = this[i]
        if (c in 'a'..'z') {
            val chars = toCharArray()

            while (i < n) {
                val cc = chars[i]
                if (cc in 'a'..'z') {
                    // 0x61 - 0x41 = 0x20
                    val t = (cc.code xor 0x20).toChar()
                    chars[i] = t
                }
                i++
            }
            return String(chars)
        }
        i++
    }

    return this
}

infix fun String.joinWithColon(other: String?): String {
    // A null other appears as the text "null", e.g. "a:null".
    return "$this:$other"
}

fun String.joinWithColons(second: String?, third: String?): String {
    return "$this:$second:${third}"
}
