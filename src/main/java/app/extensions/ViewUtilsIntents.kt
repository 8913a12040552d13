@file:JvmName("ViewUtils")
@file:JvmMultifileClass

package app.extensions

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.util.Patterns

fun Context.createImmutableBroadcast(requestCode: Int, intent: Intent): PendingIntent {
    // With FLAG_UPDATE_CURRENT, an existing PendingIntent with the same requestCode and an
    // equal intent takes the new extras.
    return PendingIntent.getBroadcast(this, requestCode, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
}


/**
 * Null or empty input returns false without consulting the pattern.
 */
fun CharSequence?.isValidEmail() = !isNullOrEmpty() && Patterns.EMAIL_ADDRESS.matcher(this).matches()
