package com.gd.glrecord.egl.texture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.os.SystemClock
import android.util.AttributeSet
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * Brings the watermark into a GL recording. The view shows nothing itself: it marks the recorded
 * area, and the layers drawn over it in its parent (the later siblings that cover it entirely, i.e.
 * the watermark layers ivMarkBg and dragView, not the smaller controls) are copied into a bitmap
 * on the UI thread each time the window draws. A recorder hands it a texture
 * of its EGL context (setTexture) and, on its render thread, calls drawToSurface to post that bitmap
 * into the texture, which it then draws over the video frame.
 * The bitmap has the view's layout size: a view laid out larger and scaled down on screen records
 * the watermark at the larger size.
 */
class EglRenderView(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private val lock = Any()

    // Guarded by lock: the texture's producer side and the bitmap last copied for it.
    private var texture: ExternalTexture? = null
    private var surface: Surface? = null
    private var overlay: Bitmap? = null
    private var overlayChanged = false
    private var bufferWidth = 0
    private var bufferHeight = 0

    // UI thread only: the bitmap the next copy is drawn into (swapped with overlay).
    private var spare: Bitmap? = null
    private val toParent = Matrix()
    private val fromParent = Matrix()
    private val shownArea = RectF()

    // When drawToSurface last ran; copies stop once the recorder has not asked for a while.
    @Volatile
    private var lastDrawMillis = 0L

    private val copyOnDraw = ViewTreeObserver.OnPreDrawListener {
        if (SystemClock.uptimeMillis() - lastDrawMillis < IDLE_MILLIS) {
            copyOverlay()
        }
        true
    }

    /**
     * Makes texture the target of drawToSurface (called by a recorder on its GL thread).
     */
    fun setTexture(texture: ExternalTexture) {
        synchronized(lock) {
            surface?.release()
            this.texture = texture
            surface = Surface(texture.surfaceTexture)
            bufferWidth = 0
            bufferHeight = 0
            overlayChanged = true
        }
        lastDrawMillis = SystemClock.uptimeMillis()
        // A draw pass copies the watermark as it is now.
        postInvalidate()
    }

    /**
     * Posts the latest copy of the watermark into the texture (called on the recorder's GL thread
     * before it draws). Nothing is posted while the copy has not changed; the texture keeps the
     * last frame.
     */
    fun drawToSurface() {
        val now = SystemClock.uptimeMillis()
        if (now - lastDrawMillis >= IDLE_MILLIS) {
            // Copies were paused; the watermark may have changed meanwhile.
            postInvalidate()
        }
        lastDrawMillis = now
        synchronized(lock) {
            val target = surface ?: return
            if (!overlayChanged) return
            val bitmap = overlay
            if (bitmap != null && (bitmap.width != bufferWidth || bitmap.height != bufferHeight)) {
                bufferWidth = bitmap.width
                bufferHeight = bitmap.height
                texture?.surfaceTexture?.setDefaultBufferSize(bufferWidth, bufferHeight)
            }
            val canvas = try {
                target.lockCanvas(null)
            } catch (e: Exception) {
                Log.e(TAG, "lockCanvas failed", e)
                return
            }
            try {
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, null, Rect(0, 0, canvas.width, canvas.height), null)
                }
            } finally {
                target.unlockCanvasAndPost(canvas)
            }
            overlayChanged = false
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnPreDrawListener(copyOnDraw)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnPreDrawListener(copyOnDraw)
        synchronized(lock) {
            surface?.release()
            surface = null
            texture = null
        }
        super.onDetachedFromWindow()
    }

    /**
     * Draws the visible layers above this one in its parent, as they appear over it on screen,
     * into the spare bitmap and makes it the overlay.
     */
    private fun copyOverlay() {
        val parent = parent as? ViewGroup ?: return
        if (width <= 0 || height <= 0) return
        var bitmap = spare
        if (bitmap == null || bitmap.width != width || bitmap.height != height) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        // Parent coordinates to this view's own: undo its position and its transform (scale).
        toParent.set(matrix)
        toParent.postTranslate(left.toFloat(), top.toFloat())
        if (!toParent.invert(fromParent)) return
        shownArea.set(0f, 0f, width.toFloat(), height.toFloat())
        toParent.mapRect(shownArea)
        canvas.concat(fromParent)
        for (i in parent.indexOfChild(this) + 1 until parent.childCount) {
            val child = parent.getChildAt(i)
            if (child.visibility != VISIBLE || !covers(child)) continue
            val saved = canvas.save()
            canvas.translate(child.left.toFloat(), child.top.toFloat())
            canvas.concat(child.matrix)
            child.draw(canvas)
            canvas.restoreToCount(saved)
        }
        synchronized(lock) {
            spare = overlay
            overlay = bitmap
            overlayChanged = true
        }
    }

    /**
     * Whether child's box holds the whole area this view shows (to within a pixel).
     */
    private fun covers(child: View): Boolean =
        child.left <= shownArea.left + 1 && child.top <= shownArea.top + 1 &&
            child.right >= shownArea.right - 1 && child.bottom >= shownArea.bottom - 1

    companion object {
        private const val TAG = "EglRenderView"

        // Longer than any frame gap of a running recorder.
        private const val IDLE_MILLIS = 1000L
    }
}
