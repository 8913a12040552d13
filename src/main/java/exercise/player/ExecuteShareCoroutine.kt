/*
 * Builds a share intent for the current exercise, opens the system chooser titled with the
 * intent's share text, then reports a "Tapped share" event to the session registry, to AppsFlyer
 * and to the debug log.
 */
package exercise.player

import android.content.Intent
import app.logging.LoggerProvider
import app.premium.AppContextHolder
import app.state.SessionRegistry
import com.appsflyer.AppsFlyerLib
import com.pridevex.android.presentation.exercise.ExercisePlayerFragment
import org.json.JSONObject

suspend fun ExercisePlayerFragment.executeShare() {
    // A null intent ends the share quietly, with no chooser and no event.
    val shareIntent = soundCache.createShareExerciseIntent(
            viewModel.exercise.name,
            viewModel.exercise.deepLink,
            viewModel.exercise.videoUrl,
            viewModel.exercise.videoUrlCachedFile
        ) ?: return
        val text = shareIntent.getStringExtra(Intent.EXTRA_TEXT)
        startActivity(Intent.createChooser(shareIntent, text))

        val params = mapOf(
            "content" to "exercise-${viewModel.exercise.name}",
            "context" to args.context,
            "share text" to text
        )

        // The same params map goes to SessionRegistry as JSON and to AppsFlyer as a map; AppsFlyer
        // is skipped while no app context is held.
        val properties = JSONObject()
        for ((key, param) in params) {
            properties.put(key, param)
        }
        SessionRegistry.getInstance().trackEvent("Tapped share", properties)
        AppContextHolder.context?.let { context ->
            AppsFlyerLib.getInstance().logEvent(
                context,
                "Tapped share",
                params
            )
        }
        LoggerProvider.logger.logDebug("LOG_EVENT", "Tapped share:$params")
    }
