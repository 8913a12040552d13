package com.pridevex.android.start

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import java.io.File
import java.time.Duration
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock

/**
 * Starts the app in Robolectric, its host: the Application from the manifest, the launcher activity from its
 * launcher intent (the loopback server standing in for the app's servers started first), then the steps given on the command line, in order:
 *   dump | click=<id or text> | type=<id>=<text> | back | wait=<ms> | shot=<png> | open=<uri>
 *   broadcast=<action> | alarms (fires the scheduled alarms, in time order) | notifications | tap=<n>
 * mvn -q test-compile exec:exec@start -Dstart="dump,click=...,dump"
 */
object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        val startPath = listOf("com.pridevex.android.presentation.PrideVexApp", "com.pridevex.android.presentation.PrideVexActivity")
        val missing = startPath.filter { runCatching { Class.forName(it, false, Start::class.java.classLoader) }.isFailure }
        if (missing.isNotEmpty()) {
            println("The start path does not compile yet: out of the build (build-excluded.txt): ${missing.joinToString()}")
            exitProcess(2)
        }
        System.setProperty("start.steps", args.joinToString(","))
        val result = JUnitCore().run(StartApp::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val app: Context get() = ApplicationProvider.getApplicationContext()
    private var current: ActivityController<out Activity>? = null
    private val activity: Activity get() = current?.get() ?: error("no activity on screen")

    private fun settle(ms: Long = 100) {
        val looper = shadowOf(Looper.getMainLooper())
        repeat(10) { looper.idle(); Thread.sleep(ms / 10); looper.idleFor(Duration.ofMillis(ms / 10)) }
        looper.idle()
        // an activity the app started comes to the front, as on a device
        while (true) {
            val next = shadowOf(app as android.app.Application).nextStartedActivity ?: break
            launch(next)
        }
    }

    private fun launch(intent: Intent) {
        val name = intent.component?.className
            ?: app.packageManager.resolveActivity(intent, 0)?.activityInfo?.name
        if (name == null || !name.startsWith(app.packageName) && runCatching { Class.forName(name) }.isFailure) {
            println("outside the app: $intent"); return
        }
        val cls = try { Class.forName(name) } catch (e: ClassNotFoundException) {
            println("$name is not in the build yet (see build-excluded.txt)"); throw StopStart()
        }
        if (current?.get()?.javaClass == cls && !current!!.get().isFinishing) {
            current!!.newIntent(intent)
        } else {
            @Suppress("UNCHECKED_CAST")
            current = Robolectric.buildActivity(cls as Class<Activity>, intent).setup()
        }
        println("on screen: ${cls.simpleName}")
    }

    private class StopStart : RuntimeException()

    @Test
    fun run() {
        val steps = System.getProperty("start.steps", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }
        try {
            println("servers on ${localserver.LocalServer.start()}")
            // as the OS does at process start: the manifest's content providers (Robolectric leaves that to the caller)
            app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PROVIDERS).providers?.forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.setupContentProvider(Class.forName(it.name) as Class<android.content.ContentProvider>, it.authority)
            }
            launch(app.packageManager.getLaunchIntentForPackage(app.packageName) ?: error("no launcher activity"))
            settle(300)
            for (step in steps) play(step.substringBefore('='), step.substringAfter('=', ""))
        } catch (e: StopStart) {
            println("stopped: the start path does not compile yet"); exitProcess(2)
        }
    }

    private fun play(step: String, arg: String) {
        val root = activity.window.decorView
        when (step) {
            "dump" -> print("---- ${activity.javaClass.simpleName}\n" + ScreenDump.tree(root))
            "click" -> {
                val v = ScreenDump.find(root, arg) ?: error("nothing on screen is called $arg")
                v.performClick(); println("clicked $arg")
            }
            "type" -> {
                val v = ScreenDump.find(root, arg.substringBefore('=')) as? EditText ?: error("no text field ${arg.substringBefore('=')}")
                v.setText(arg.substringAfter('=')); println("typed into ${arg.substringBefore('=')}")
            }
            "back" -> { (activity as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed(); println("back") }
            "wait" -> settle(arg.toLong())
            "shot" -> { val f = File(arg).absoluteFile; ScreenDump.png(root, f); println("screenshot -> $f") }
            "open" -> launch(Intent(Intent.ACTION_VIEW, Uri.parse(arg)).setPackage(app.packageName))
            "broadcast" -> { app.sendBroadcast(Intent(arg).setPackage(app.packageName)); println("broadcast $arg") }
            "alarms" -> {
                val am = shadowOf(app.getSystemService(AlarmManager::class.java))
                for (alarm in am.scheduledAlarms.sortedBy { it.triggerAtMs }) {
                    val wait = alarm.triggerAtMs - System.currentTimeMillis()
                    if (wait > 0) ShadowSystemClock.advanceBy(Duration.ofMillis(wait))
                    alarm.operation?.send(); println("alarm fired: ${alarm.operation?.let { shadowOf(it).savedIntent }}")
                    settle()
                }
            }
            "notifications" -> notifications().forEachIndexed { i, n ->
                println("notification $i: ${n.extras.getCharSequence("android.title")} / ${n.extras.getCharSequence("android.text")}")
            }
            "tap" -> { notifications()[arg.toInt()].contentIntent.send(); println("tapped notification $arg") }
            else -> error("unknown step $step")
        }
        settle()
    }

    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
}
