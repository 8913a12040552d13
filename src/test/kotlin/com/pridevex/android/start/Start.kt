package com.pridevex.android.start

import android.app.Activity
import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import java.io.File
import java.time.Duration
import java.util.WeakHashMap
import kotlin.system.exitProcess
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.util.ReflectionHelpers
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowUiAutomation

/**
 * Starts the app in Robolectric, its host: the Application from the manifest, the launcher activity from its
 * launcher intent (the loopback server standing in for the app's servers started first), then the steps given on the
 * command line, in order. Time passes only in steps, 16 ms a frame, each frame drawn. Steps act on the windows a finger
 * reaches (a dialog, a bottom sheet or the activity, and a popup above it); a touch goes to the element touched,
 * through its own touch handling (listeners, click, Compose gestures), even where the layout lets something cover it
 * (then a note says so). A <key> is a view's id name, text or description, or a Compose element's text or description;
 * <key>[n] is the n-th so called.
 *   dump (the windows a finger reaches, topmost first) | click=<key> (a tap) | type=<key>=<text> | back (the back key)
 *   wait=<ms> (frames drawn) | swipe=<key>=<left|right|up|down> (where the finger goes) | swipe=<key in a pager>=<page>
 *   scroll=<key of the list>=<key of an item> | set=<key>=<yyyy-mm-dd | hh:mm | number or shown value> (a date, time
 *   or number picker, a slider or seek bar within its range) | shot=<png> (the screen, all windows) | open=<uri>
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
// a common phone's screen (Robolectric's own is 320×470); MotionLayout times its transitions on the clock that the frames move, as on a device
@Config(qualifiers = "w411dp-h891dp", instrumentedPackages = ["androidx.constraintlayout.motion."])
class StartApp {
    private val app: Context get() = ApplicationProvider.getApplicationContext()
    /** The app's activities, the one on screen last. */
    private val stack = mutableListOf<ActivityController<out Activity>>()
    private val activity: Activity get() = stack.lastOrNull()?.get() ?: error("no activity on screen")
    private val hand = Hand { frames(it) }
    private val display by lazy { Resources.getSystem().displayMetrics.let { Canvas(Bitmap.createBitmap(it.widthPixels, it.heightPixels, Bitmap.Config.ARGB_8888)) } }

    /** Lets [ms] pass on the clock in steps of a display's frame, drawing each frame; real time passes too, for the servers and threads. */
    private fun frames(ms: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        var left = ms
        while (left > 0) {
            val step = minOf(FRAME, left)
            Thread.sleep(step)
            // a window draws at its traversal, as on a device (Robolectric's lays it out and draws nothing): what waits for
            // the next frame sees it drawn (a screen leaving checks so that its slide still plays, else drops it unended)
            stack.lastOrNull()?.let { ScreenDump.windows(it.get()).forEach { w ->
                if (traversing.put(w, true) == null) w.viewTreeObserver.addOnPreDrawListener { draw(w); drawn += w; true }
            } }
            looper.idleFor(Duration.ofMillis(step))
            left -= step
            front()
            // the display draws the frame: views run their draw-time work (a scroller's step, a motion's progress)
            stack.lastOrNull()?.let { ScreenDump.windows(it.get()).asReversed().filter { it !in drawn }.forEach(::draw) }
            drawn.clear()
        }
        looper.idle()
    }

    private val traversing = WeakHashMap<View, Boolean>()
    private val drawn = mutableSetOf<View>()

    /** View animations (a screen's slide) take the frame's time as their drawing time, as the window's draw sets it. */
    private fun draw(w: View) {
        ReflectionHelpers.getField<Any?>(w, "mAttachInfo")?.let { info -> ReflectionHelpers.setField(info, "mDrawingTime", SystemClock.uptimeMillis()) }
        w.draw(display)
    }

    /** An activity the app started comes to the front, one that finished gives way to the one beneath, as on a device. */
    private fun front() {
        while (true) launch(shadowOf(app as android.app.Application).nextStartedActivity ?: break)
        while (stack.isNotEmpty() && activity.isFinishing) {
            stack.removeLast().close()
            stack.lastOrNull()?.let { it.restart().resume(); println("on screen: ${it.get().javaClass.simpleName}") }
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
        val i = stack.indexOfFirst { it.get().javaClass == cls && !it.get().isFinishing }
        if (i >= 0) {
            // the running one takes the intent; those above it close
            val below = i < stack.lastIndex
            while (stack.lastIndex > i) stack.removeLast().close()
            stack[i].newIntent(intent)
            if (below) stack[i].restart().resume()
        } else {
            val covered = stack.lastOrNull()?.pause()
            @Suppress("UNCHECKED_CAST")
            stack += Robolectric.buildActivity(cls as Class<Activity>, intent).setup()
            covered?.stop()
        }
        println("on screen: ${cls.simpleName}")
    }

    private class StopStart : RuntimeException()

    @Test
    @Config(shadows = [ShadowMotionClock::class, ShadowLoopingAnimator::class])
    fun run() {
        val steps = System.getProperty("start.steps", "").split(',').map { it.trim() }.filter { it.isNotEmpty() }
        // frames come when the clock reaches them, one a display's frame apart; none runs the clock on its own
        ShadowChoreographer.setPaused(true)
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(FRAME))
        // the device's media decoder: each sound lasts an hour, as Robolectric's player, at each restart of a looping
        // sound, doubles the events it has pending (a one-second loop floods the main looper within half a minute)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3_600_000, 0) }
        try {
            println("servers on ${localserver.LocalServer.start()}")
            // a device with TikTok's app, which the login chooser looks for (the TikTok stand-in's consent screen is its)
            shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply {
                packageName = TIKTOK; applicationInfo = android.content.pm.ApplicationInfo().also { it.packageName = TIKTOK }
            })
            // as the OS does at process start: the manifest's content providers (Robolectric leaves that to the caller)
            app.packageManager.getPackageInfo(app.packageName, android.content.pm.PackageManager.GET_PROVIDERS).providers?.forEach {
                @Suppress("UNCHECKED_CAST")
                Robolectric.buildContentProvider(Class.forName(it.name) as Class<android.content.ContentProvider>).create(it)
            }
            launch(app.packageManager.getLaunchIntentForPackage(app.packageName) ?: error("no launcher activity"))
            frames(300)
            for (step in steps) play(step.substringBefore('='), step.substringAfter('=', ""))
        } catch (e: StopStart) {
            println("stopped: the start path does not compile yet"); exitProcess(2)
        }
    }

    /** The view or Compose element with this id, text or description on the windows a finger reaches, the topmost first. */
    private fun look(key: String) = ScreenDump.reached(activity).firstNotNullOfOrNull { ScreenDump.find(it, key) }
    private fun find(key: String) = look(key) ?: error("nothing on screen is called $key")

    /** [key] and where it is on screen; scrolled into view first, as a user would, when it is off screen. */
    private fun seen(key: String): Pair<View, Rect> {
        find(key).let { f -> f.visible?.let { return f.view to it } }
        find(key).view.let { it.requestRectangleOnScreen(Rect(0, 0, it.width, it.height), true) }
        frames(300)
        return find(key).let { f ->
            f.view to (f.visible ?: f.bounds.also { println("note: $key is not on screen (its size or place, or scroll=<list>=$key first); touched where it lies, $it") })
        }
    }

    private fun play(step: String, arg: String) {
        val (key, value) = arg.substringBefore('=') to arg.substringAfter('=', "")
        when (step) {
            "dump" -> ScreenDump.reached(activity).let { w ->
                w.forEach { print("---- ${ScreenDump.title(it, activity)}\n" + ScreenDump.tree(it)) }
                val under = ScreenDump.windows(activity) - w.toSet()
                if (under.isNotEmpty()) println("(beneath: ${under.joinToString { ScreenDump.title(it, activity) }})")
            }
            "click" -> { val (v, r) = seen(arg); hand.tap(v, r.exactCenterX(), r.exactCenterY()); println("clicked $arg") }
            "type" -> {
                val f = find(key)
                val n = f.node
                if (n != null) n.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(value))
                else (f.view as? EditText ?: error("no text field $key")).run { requestFocus(); setText(value) }
                println("typed into $key")
            }
            "back" -> for (a in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
                ShadowUiAutomation.injectInputEvent(KeyEvent(a, KeyEvent.KEYCODE_BACK)).also { if (a == KeyEvent.ACTION_UP) println("back") }
            }
            "wait" -> frames(arg.toLong())
            "swipe" -> {
                val pager = generateSequence(find(key).view as View?) { it.parent as? View }.firstOrNull { it is ViewPager2 } as ViewPager2?
                val page = value.toIntOrNull()
                if (page == null) { seen(key).let { (v, r) -> hand.swipe(v, r, value) }; frames(500) }
                else for (i in 0 until 20) {
                    val at = pager?.currentItem ?: error("$key is in no pager")
                    if (at == page) break
                    val next = if (pager.orientation == ViewPager2.ORIENTATION_VERTICAL) "up" to "down" else "left" to "right"
                    seen(key).let { (v, r) -> hand.swipe(v, r, if (at < page) next.first else next.second) }; frames(500)
                }
                println("swiped $key ${if (pager != null) "to page ${pager.currentItem}" else value}")
            }
            "scroll" -> {
                // the list dragged, a screen's part at a time, until the item shows, down first, then up, left and right
                fun shown() = look(value)?.visible != null
                fun looks() = ScreenDump.reached(activity).joinToString { ScreenDump.tree(it, at = true) }
                for (dir in listOf("up", "down", "left", "right")) for (i in 0 until 30) {
                    if (shown()) break
                    val before = looks()
                    seen(key).let { (v, r) -> hand.swipe(v, r, dir, 400, rest = true) }; frames(300)
                    if (looks() == before) break
                }
                println(if (shown()) "scrolled $key to $value" else "scrolled $key: no $value shows")
            }
            "set" -> { seen(key); println("set $key to ${hand.set(find(key).view, value)}") }
            "shot" -> { val f = File(arg).absoluteFile; ScreenDump.png(ScreenDump.windows(activity), f); println("screenshot -> $f") }
            "open" -> launch(Intent(Intent.ACTION_VIEW, Uri.parse(arg)).setPackage(app.packageName))
            "broadcast" -> {
                // a reboot clears the scheduled alarms
                if (arg == Intent.ACTION_BOOT_COMPLETED) app.getSystemService(AlarmManager::class.java).let { am ->
                    shadowOf(am).scheduledAlarms.toList().also { println("reboot: ${it.size} alarms cleared") }.forEach { it.operation?.let(am::cancel) }
                }
                app.sendBroadcast(Intent(arg).setPackage(app.packageName)); println("broadcast $arg") }
            "alarms" -> {
                val am = shadowOf(app.getSystemService(AlarmManager::class.java))
                for (alarm in am.scheduledAlarms.sortedBy { it.triggerAtMs }) {
                    val wait = alarm.triggerAtMs - System.currentTimeMillis()
                    if (wait > 0) ShadowSystemClock.advanceBy(Duration.ofMillis(wait))
                    alarm.operation?.send(); println("alarm fired: ${alarm.operation?.let { shadowOf(it).savedIntent }}")
                    frames(100)
                }
            }
            "notifications" -> notifications().forEachIndexed { i, n ->
                println("notification $i: ${n.extras.getCharSequence("android.title")} / ${n.extras.getCharSequence("android.text")}")
            }
            "tap" -> notifications()[arg.toInt()].contentIntent.let {
                it?.send(); println("tapped notification $arg" + if (it == null) ": it opens nothing, nothing happens" else "")
            }
            else -> error("unknown step $step")
        }
        frames(100)
    }

    private fun notifications() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    private companion object { const val FRAME = 16L; const val TIKTOK = "com.zhiliaoapp.musically" }
}
