package com.melvenix.camera

import android.app.Activity
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): boots the Application named in the manifest and the launcher activity inside
 * Robolectric, with the backend replacement on this machine, lets them run, follows the screens the app opens by
 * itself, and writes what the screen shows to target/start/screen.png and target/start/screen.txt.
 * Not part of the test run (surefire excludes it); run with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartApp {
    @Test
    fun start() {
        AppTestSupport.backend()
        val app = RuntimeEnvironment.getApplication() as App
        var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
        var activity: Activity? = null
        val seconds = (System.getProperty("start.seconds") ?: "8").toLong()
        while (intent != null) {
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            println("start: ${cls.name}")
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            AppTestSupport.runFor(seconds * 1000)
            intent = shadowOf(activity).nextStartedActivity
        }
        val dir = File(System.getProperty("start.dir") ?: "target/start")
        val png = AppTestSupport.capture(activity!!, dir, "screen")
        println("start: ${activity.javaClass.name} -> $png")
        println(File(dir, "screen.txt").readText())
    }
}
