/*
 * Builds a share intent from the four share parts through the fragment's context helper. If an
 * intent comes back, it opens a system chooser titled with the intent's text. It then records a
 * "Tapped share" event carrying that text to the session registry, to AppsFlyer when an app
 * context exists, and to the debug log.
 */
package com.pridevex.android.presentation.practice_completion

import android.content.Intent
import app.logging.LoggerProvider
import app.premium.AppContextHolder
import app.premium.KeyBuilder
import app.state.SessionRegistry
import com.appsflyer.AppsFlyerLib
import org.json.JSONObject
import sdk.pendo.io.models.Quadruple

class PracticeShareCoroutine(private val practiceFragment: PracticeCompletionFragment, private val shareParts: Quadruple<String, String?, String?, String?>) {
    suspend fun invoke() {
                val exerciseShareHelper = practiceFragment.contextHelper
                val shareIntent = exerciseShareHelper.createShareExerciseIntent(
                    shareParts.first,
                    shareParts.second,
                    shareParts.third,
                    shareParts.fourth
                )
                // A null intent ends the call with no chooser and no event.
                if (shareIntent != null) {
                    // May be null, and that null is used both as the chooser title and as the
                    // event value.
                    val shareText = shareIntent.getStringExtra(Intent.EXTRA_TEXT)
                    practiceFragment.startActivity(Intent.createChooser(shareIntent, shareText))
                    // The share text is passed into the view model's parameter builder, and the
                    // result feeds all three sinks.
                    val eventParams = practiceFragment.practiceViewModel.buildEventParams(mapOf("share text" to shareText))
                    SessionRegistry.getInstance().trackEvent(
                        "Tapped share",
                        JSONObject().apply {
                            eventParams.forEach { (key, value) ->
                                put(key, value)
                            }
                        }
                    )
                    // Skipped when no context is held, while the registry and log still record the
                    // share.
                    AppContextHolder.context?.let { context ->
                        AppsFlyerLib.getInstance().logEvent(context, "Tapped share", eventParams)
                    }
                    LoggerProvider.logger.logDebug("LOG_EVENT", KeyBuilder.buildKey("Tapped share",":", eventParams))
                }
            }
}
