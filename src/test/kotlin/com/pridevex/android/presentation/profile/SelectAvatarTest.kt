/*
 * Drives the avatar screen from start to finish. It opens the avatar grid and taps its second
 * tile. It then answers the gallery intent with a small PNG written to a temp file, taps apply and
 * reads the user's avatar record back from the database. The order is fixed: the picker intent is
 * looked for only after the tile click, and apply is pressed only once it is enabled after the
 * result is delivered.
 */
package com.pridevex.android.presentation.profile

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.tasks.Tasks
import com.google.firebase.database.FirebaseDatabase
import com.pridevex.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import testing.SignedInApp
import testing.await
import java.io.File

/** A photo picked from the gallery becomes the user's avatar. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the splash's logo animation, which leads on to main, plays only with native graphics
class SelectAvatarTest {
    /**
     * Nullable and set inside the test, so finish closes only an app the test actually created,
     * even if an assertion fails midway.
     */
    private var app: SignedInApp? = null

    @After
    fun finish() {
        app?.close()
    }

    @Test
    fun aGalleryPhotoIsUploadedAndSavedAsTheUsersAvatar() {
        val app = SignedInApp().also { app = it }
        shadowOf(app.activity.application).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val screen = app.open<SelectAvatarFragment>(R.id.SelectAvatarFragment)
        val list = screen.requireView().findViewById<RecyclerView>(R.id.avatarsRecyclerView)
        // The grid is polled until position 1 is bound, since that second tile is the one the test
        // clicks.
        app.turnUntil { list.findViewHolderForAdapterPosition(1) != null }
        // the three-column grid's empty tiles only fill its last row
        assertEquals(0, list.adapter!!.itemCount % 3)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val photo = File.createTempFile("photo", ".png").apply {
            // An 8 by 8 ARGB bitmap compressed to PNG gives the file a non-zero length, the
            // property the final assertion checks on the saved URL's file.
            outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        // peek leaves the intent queued; the next line takes it off the queue to answer it.
        app.turnUntil { shadowOf(app.activity).peekNextStartedActivityForResult() != null }
        val picker = shadowOf(app.activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        // The photo's file Uri goes back as a RESULT_OK answer to the very intent the screen
        // started.
        shadowOf(app.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        app.turnUntil { screen.requireView().findViewById<android.view.View>(R.id.applyTextView).isEnabled }
        screen.requireView().findViewById<android.view.View>(R.id.applyTextView).performClick()

        val avatar = FirebaseDatabase.getInstance().getReference("Users/${app.uid}/properties/avatar")
        // Each read is a blocking Tasks.await wrapped in await, repeated until the record's source
        // child reads user.
        app.turnUntil { await { Tasks.await(avatar.get()).child("source").value } == "user" }
        val url = await { Tasks.await(avatar.get()).child("url").value } as String
        // The URL is parsed as a file Uri, so its path must name a non-empty local file; the URL
        // itself is the failure message.
        assertTrue(url, File(Uri.parse(url).path!!).length() > 0)
    }
}
