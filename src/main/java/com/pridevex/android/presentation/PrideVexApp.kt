/*
 * Sets up process-wide services once at app start: Firebase offline persistence, vibrator
 * detection, the shared context holder, and the analytics, attribution and engagement SDKs. It
 * also builds two Room databases, applies downloader settings and creates notification channels.
 * Each step writes into a static holder or SDK singleton that other code reads later. Order
 * matters where one step reads another's result: the analytics client reads the context stored
 * just before it.
 */
package com.pridevex.android.presentation

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import androidx.room.Room
import app.premium.AppContextHolder
import app.download2.CacheManager
import com.appsflyer.AppsFlyerLib
import com.pridevex.android.R
import com.pridevex.android.data.database.RoomCacheDatabase
import com.pridevex.android.data.database.RoomHttpDatabase
import com.google.firebase.database.FirebaseDatabase
import db.DatabaseHolder
import db.FirstCacheMigration
import db.HttpDatabaseHolder
import db.SecondCacheMigration
import haptics.HapticsSettings
import com.braze.BrazeActivityLifecycleCallbackListener
import sdk.pendo.io.Pendo
import util.getVibrator
import app.download.DownloadConfig
import app.download.DownloadRegistry
import com.amplitude.api.Amplitude
import com.bytedance.sdk.open.tiktok.TikTokOpenApiFactory
import com.bytedance.sdk.open.tiktok.TikTokOpenConfig
import com.downloader.database.NoOpsDbHelper
import com.downloader.httpclient.DefaultHttpClient

class PrideVexApp : Application() {

    override fun onCreate() {

        super.onCreate()

        // Must come before any other use of FirebaseDatabase, which throws if persistence is
        // enabled after the instance is in use; it keeps synced data cached on disk across
        // restarts.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true)

        // A null vibrator makes the comparison false, so the flag is true only when a vibrator
        // exists and reports hardware.
        HapticsSettings.hasVibrator = getVibrator(this)?.hasVibrator() == true

        // Set before the analytics step, which reads this holder back as its context.
        AppContextHolder.context = this

        // Analytics client: initialize with the key, then track foreground sessions
        val session = Amplitude.getInstance()
        val sessionContext = AppContextHolder.context
        val amplitudeKey = getString(R.string.amplitude_key)
        // The third argument leaves the user id unset.
        synchronized(session) {
            session.initialize(
                sessionContext,
                amplitudeKey,
                null
            )
        }

        // Needs the Application, not an Activity, to observe the whole app moving in and out of
        // the foreground.
        session.enableForegroundTracking(this)

        CacheManager.appContext = this

        // When an older cache database file is opened, the two migrations are applied in sequence
        // to bring it up to date.
        DatabaseHolder.cacheDatabase =
            Room.databaseBuilder(
                this,
                RoomCacheDatabase::class.java,
                "pridevex-cache.db"
            ).addMigrations(FirstCacheMigration.migration, SecondCacheMigration.migration)
                .build()

        // No migrations are registered here; as with any Room builder, the file is opened on first
        // access, not by build().
        HttpDatabaseHolder.httpDatabase =
            Room.databaseBuilder(
                this,
                RoomHttpDatabase::class.java,
                "pridevex-http.db"
            ).build()

        // The config is only registered when its key is not empty
        TikTokOpenConfig(getString(R.string.tiktok_key)).apply {
            if (!TextUtils.isEmpty(this.clientKey)) {
                TikTokOpenApiFactory.init(this)
            }
        }

        // init returns the same instance, so start and the debug-log switch both run on it.
        AppsFlyerLib.getInstance().init(getString(R.string.appsflyer_key), null, this).apply {
            start(this@PrideVexApp)
            setDebugLog(false)
        }

        Pendo.setup(
            this,
            getString(R.string.pendo_key),
            Pendo.PendoOptions.Builder().build(),
            PendoPhasesListener()
        )

        // Registered here so every activity created afterwards is tracked.
        registerActivityLifecycleCallbacks(BrazeActivityLifecycleCallbackListener(true, true))

        // Downloader settings: read and connect timeouts, user agent, HTTP client and storage helper
        val httpClient = DefaultHttpClient()
        // All values go into a shared singleton before DownloadRegistry.getInstance() runs.
        val downloaderSettings = DownloadConfig.INSTANCE
        downloaderSettings.width = 20000
        downloaderSettings.height = 20000
        downloaderSettings.key = "PRDownloader"
        downloaderSettings.store = httpClient
        downloaderSettings.diskCache = NoOpsDbHelper()
        // Called only for its effect; the returned instance is not kept.
        DownloadRegistry.getInstance()

        // Each entry is used as the channel ID and picks its name and description from string
        // resources.
        val groups = listOf("reminders_channel", "just_today_channel", "recommendation_channel")
        val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val soundUri = Uri.parse("android.resource://${packageName}/${R.raw.sound}")
        groups.forEach {
            // The first element is passed as the channel's visible name and the second as its
            // description; every listed entry matches a branch.
            val (id, description) = when(it){
                "reminders_channel" -> Pair(getString(R.string.channel_reminders), getString(R.string.channel_reminders_description))
                "just_today_channel" -> Pair(getString(R.string.channel_today), getString(R.string.channel_today_description))
                "recommendation_channel" -> Pair(getString(R.string.channel_recommendations), getString(R.string.channel_recommendations_description))
                else -> Pair("", "")
            }

            // Notification channels exist only from API 26, so older versions create none.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannel(
                    it,
                    id,
                    NotificationManager.IMPORTANCE_HIGH
                ).apply {
                    this.description = description
                    // Android fixes a channel's sound and importance once it is created, so
                    // changing them here does not affect devices that already have the channel.
                    setSound(
                        soundUri,
                        AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()
                    )
                }
                // Calling this again with an existing ID only updates the name and description.
                nm.createNotificationChannel(channel)
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Separate channel at default importance with no custom sound, so the system's default
            // notification sound applies.
            val channel = NotificationChannel(
                "classes_channel",
                getString(R.string.channel_classes),
                NotificationManager.IMPORTANCE_DEFAULT
            )
            channel.description = getString(R.string.channel_classes_description)
            nm.createNotificationChannel(channel)
        }
    }

}
