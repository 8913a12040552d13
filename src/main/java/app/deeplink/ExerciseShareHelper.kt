/*
 * Builds ACTION_SEND intents for sharing. The default intent carries only the default text and
 * subject. The exercise intent can also attach a video. The video is downloaded into the app's
 * files directory and exposed through a FileProvider URI with read permission granted. If that
 * download reports failure, no intent is returned.
 */
package app.deeplink

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import com.pridevex.android.R
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExerciseShareHelper(
    val context: Context,
) {
    fun createDefaultShareIntent(): Intent {
        return Intent().apply {
            val defaultText = context.getString(R.string.share_default_text)
            val defaultSubject = context.getString(R.string.share_default_subject)

            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, defaultText)
            putExtra(Intent.EXTRA_SUBJECT, defaultSubject)
            type = "text/plain"
        }
    }

    suspend fun createShareExerciseIntent(
        title: String,
        subtitle: String?,
        url: String?,
        fileName: String?,
    ): Intent? {
        return Intent().apply {
            when {
                // If the URL or the file name is missing, only text is shared.
                url == null || fileName == null -> type = "text/plain"

                else -> {
                    // This points at filesDir/fileName, the file that getUriForFile exposes below.
                    val file = File(context.applicationContext.filesDir.absolutePath, fileName)

                    // Fetch the video on the IO dispatcher; without it nothing is shared.
                    if (!withContext(Dispatchers.IO) { app.deeplink.DownloadFileCoroutine(url, fileName).download() }) {
                        // Because apply is inline, this return exits createShareExerciseIntent
                        // itself with null.
                        return null
                    }

                    val fileUri = FileProvider.getUriForFile(
                        context,
                        "com.pridevex.android.fileProvider",
                        file,
                    )

                    type = "video/*"

                    // Assigning flags replaces any others, and lets the receiving app read the
                    // content URI.
                    flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    putExtra(Intent.EXTRA_STREAM, fileUri)
                }
            }

            // With a subtitle, share_text is formatted with the title, then the subtitle. Without
            // one, the default text is used and the title is ignored.
            val text = subtitle?.let {
                val text = context.getString(R.string.share_text)
                String.format(text, title, subtitle)
            } ?: context.getString(R.string.share_default_text)

            val subject = context.getString(R.string.share_default_subject)

            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, text)
            putExtra(Intent.EXTRA_SUBJECT, subject)
        }
    }
}
