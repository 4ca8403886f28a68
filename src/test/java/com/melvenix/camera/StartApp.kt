package com.melvenix.camera

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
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
 * itself (past the privacy popup with -Dstart.agree=true), and writes what the screen shows to target/start/screen.png and target/start/screen.txt.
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
        if (System.getProperty("start.agree") == "true") { // and grants what the system asks for
            shadowOf(app).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        }
        while (intent != null) {
            val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            println("start: ${cls.name}")
            activity = Robolectric.buildActivity(cls, intent).setup().get()
            AppTestSupport.runFor(seconds * 1000)
            // -Dstart.agree=true: the user taps 同意 on the first launch's privacy popup, and the app goes on
            val agree = activity.window.decorView.findViewById<View>(R.id.agree)
            if (System.getProperty("start.agree") == "true" && agree?.isShown == true) {
                agree.performClick()
                AppTestSupport.runFor(seconds * 1000)
            }
            intent = generateSequence { shadowOf(activity).nextStartedActivity }.firstOrNull { it.component != null }
        }
        val dir = File(System.getProperty("start.dir") ?: "target/start")
        val png = AppTestSupport.capture(activity!!, dir, "screen")
        println("start: ${activity.javaClass.name} -> $png")
        println(File(dir, "screen.txt").readText())
    }
}
