/*
 * Supplies notification text from the view model's loaded player data. Title and text fall back to
 * empty strings when no data has loaded, and no content intent or large icon is supplied.
 */
package belrito

import android.app.PendingIntent
import android.graphics.Bitmap
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerNotificationManager

class NotificationProvider(
    private val viewModel: BelriToViewModel
): PlayerNotificationManager.MediaDescriptionAdapter {
    override fun getCurrentContentTitle(player: Player) =
        viewModel.playerDataState.value?.title ?: ""

    override fun createCurrentContentIntent(player: Player): PendingIntent? {
        return null
    }

    override fun getCurrentContentText(player: Player): String {
        return viewModel.playerDataState.value?.shortInfo ?: ""
    }

    override fun getCurrentLargeIcon(
        player: Player,
        callback: PlayerNotificationManager.BitmapCallback,
    ): Bitmap? {
        return null
    }
}
