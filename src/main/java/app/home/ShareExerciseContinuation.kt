/*
 * Shares one exercise from the home fragment while a loading dialog is shown. shareExercise
 * dismisses any dialog stored in the shared DialogHolder, shows a non-cancelable loading dialog
 * and stores it there. It then builds the share intent through the ExerciseShareHelper held by
 * paywallDelegate and dismisses the dialog. Finally it either shows an error toast or opens a
 * chooser and logs the event. ShareExerciseContinuation wraps the call as a suspend block taking a
 * CoroutineScope, so it can be passed to launch.
 */
package app.home

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.Toast
import com.pridevex.android.R
import com.pridevex.android.domain.model.exercise.ExerciseData
import com.pridevex.android.presentation.home.HomeFragment
import app.deeplink.ExerciseShareHelper
import app.ui.widget.DialogHolder
import kotlinx.coroutines.CoroutineScope

suspend fun HomeFragment.shareExercise(exercise: ExerciseData) {
    val context = requireContext()
    // runCatching swallows any failure from dismissing the previous dialog, so that failure cannot
    // stop the new share.
    DialogHolder.dialog?.let { d -> runCatching { d.dismiss() } }
    AlertDialog.Builder(context)
        .setView(R.layout.dialog_loading)
        .setCancelable(false)
        .show()
        .also {
            DialogHolder.dialog = it
            // The window is given a transparent background, so only the loading layout shows.
            it.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    // The helper receives the exercise's name, deep link, video url and cached video location. A
    // null result takes the error-toast branch below.
    val share = (paywallDelegate.value as ExerciseShareHelper).createShareExerciseIntent(
        title = exercise.name,
        subtitle = exercise.deepLink,
        url = exercise.videoUrl,
        fileName = exercise.cachedVideoUrl
    )
    // The dialog is dismissed before branching, so it closes on both the success and the error
    // path.
    DialogHolder.dialog?.let { d -> runCatching { d.dismiss() } }
    if (share == null) {
        Toast.makeText(
            requireContext(),
            R.string.default_error,
            Toast.LENGTH_SHORT
        ).show()
    } else {
        // The EXTRA_TEXT serves as both the chooser title and the logged share text.
        val link = share.getStringExtra(Intent.EXTRA_TEXT)
        startActivity(
            Intent.createChooser(
                share,
                link
            )
        )
        // The content value embeds the exercise name: an exercise named Box yields "exercise-Box".
        EventService.recordEvent(
            "Tapped share",
            mapOf(
                "content" to "exercise-${exercise.name}",
                "context" to "Home Screen",
                "share text" to link
            )
        )
    }
}

/** The share as a coroutine block: `launch(block = ShareExerciseContinuation(fragment, exercise))`. */
class ShareExerciseContinuation(
    private val fragment: HomeFragment,
    private val exercise: ExerciseData
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fragment.shareExercise(exercise)
}
