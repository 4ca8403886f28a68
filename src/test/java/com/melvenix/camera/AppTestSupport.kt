package com.melvenix.camera

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URI
import java.time.Duration

/**
 * Shared by the tests and the start command: the backend replacement (stubs/backend) on the port that the build
 * reserved (system property camera.baseUrl), the main looper run against real time, and what a screen shows.
 */
object AppTestSupport {
    @Volatile
    private var server: BackendServer? = null

    /** Starts the backend replacement once per sandbox, on the port the app is pointed at. */
    @Synchronized
    fun backend(): BackendServer {
        // (this sandbox's server, unless another sandbox has stopped it since)
        server?.takeIf { System.getProperties()["camera.backendServer"] === it }?.let { return it }
        val port = URI(System.getProperty("camera.baseUrl") ?: error("camera.baseUrl is not set")).port
        // Another sandbox of this JVM (tests of another graphics mode) may hold the port: stop its server first.
        (System.getProperties()["camera.backendStop"] as? Runnable)?.run()
        return BackendServer.start(port).also { s ->
            server = s
            System.getProperties()["camera.backendServer"] = s
            System.getProperties()["camera.backendStop"] = Runnable { s.stop() }
        }
    }

    /** Runs the main looper for [millis] of real time, so work on background threads (network) can come back. */
    fun runFor(millis: Long, until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + millis
        val looper = shadowOf(Looper.getMainLooper())
        while (System.currentTimeMillis() < end) {
            looper.idleFor(Duration.ofMillis(50))
            if (until()) return
            Thread.sleep(20)
        }
        looper.idle()
    }

    /** The first view of [type] under this one (itself included) that [where] accepts. */
    fun <T : View> View.find(type: Class<T>, where: (T) -> Boolean = { true }): T? {
        if (type.isInstance(this) && where(type.cast(this)!!)) return type.cast(this)
        if (this is ViewGroup) for (i in 0 until childCount) getChildAt(i).find(type, where)?.let { return it }
        return null
    }

    /**
     * Touches the centre of the shown view that reads [label] (its text or content description) as a finger would:
     * the events go in at the window's root, so a view of no size, or one that another covers, never gets them.
     * Where several read the same, the one drawn last (on top) is touched. Returns it.
     */
    fun tap(root: View, label: String): View {
        runFor(50)
        var target: View? = null
        fun walk(v: View) {
            if (!v.isShown) return
            val reads = (v as? TextView)?.text?.toString() ?: v.contentDescription?.toString()
            if (reads == label && v.width > 0 && v.height > 0) target = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root.rootView)
        val view = target ?: error("no shown view of some size reads \"$label\"")
        touch(view)
        runFor(100)
        return view
    }

    /** A finger put down and lifted at ([fx], [fy]) of [view]'s width and height, sent in at the window's root. */
    fun touch(view: View, fx: Float = 0.5f, fy: Float = 0.5f) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width * fx
        val y = at[1] + view.height * fy
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, x, y, 0)
            view.rootView.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /** The text of the last toast (ToastUtils puts its text into a view of its own). */
    fun lastToast(): String? {
        runFor(100)
        val toast = ShadowToast.getLatestToast() ?: return null
        fun texts(v: View): String = if (v is TextView) v.text.toString()
        else if (v is ViewGroup) (0 until v.childCount).joinToString("") { texts(v.getChildAt(it)) } else ""
        return toast.view?.let { texts(it) } ?: ShadowToast.getTextOfLatestToast()
    }

    /** The texts of every visible TextView under [root], in layout order (a view laid out with no size shows none). */
    fun visibleTexts(root: View): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown || v.isLaidOut && (v.width == 0 || v.height == 0)) return
            if (v is TextView && v.text.isNotBlank()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** Draws the activity's window into a PNG and writes its visible texts beside it. */
    fun capture(activity: Activity, dir: File, name: String): File {
        val root = activity.window.decorView
        val w = root.width.takeIf { it > 0 } ?: 1080
        val h = root.height.takeIf { it > 0 } ?: 1920
        if (root.width <= 0) {
            root.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, w, h)
        }
        val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        dir.mkdirs()
        val png = File(dir, "$name.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        File(dir, "$name.txt").writeText(visibleTexts(root).joinToString("\n") + "\n")
        return png
    }
}
