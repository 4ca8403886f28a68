// Stand-in for ColorPicker (top.defaults:colorpicker, not served): top.defaults.colorpicker.ColorPickerView, a colour
// field (hue across; from white at the top through the pure hue in the middle to black at the bottom), a square as wide
// as it may be, whose touched colour is sent to every subscribed ColorObserver.
package top.defaults.colorpicker

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

open class ColorPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val observers = mutableListOf<ColorObserver>()
    private var initialColor = Color.WHITE
    private var fieldBitmap: Bitmap? = null
    private val markerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE; strokeWidth = 4f }

    /** The colour last picked or set. */
    var color: Int = Color.WHITE
        private set

    /** Marker position in 0..1 of the field: x = hue, y = lightness from white (0) to black (1). */
    private var markX = 0f
    private var markY = 0f

    init {
        setWillNotDraw(false)
    }

    fun subscribe(observer: ColorObserver) {
        observers.add(observer)
    }

    fun unsubscribe(observer: ColorObserver) {
        observers.remove(observer)
    }

    fun setInitialColor(color: Int) {
        initialColor = color
        moveTo(color)
        notify(color, fromUser = false)
    }

    /** Goes back to the initial colour. */
    fun reset() {
        setInitialColor(initialColor)
    }

    private fun colorAt(x: Float, y: Float): Int {
        val hsv = floatArrayOf(x.coerceIn(0f, 1f) * 360f, 1f, 1f)
        val yy = y.coerceIn(0f, 1f)
        if (yy < 0.5f) hsv[1] = yy * 2f else hsv[2] = (1f - yy) * 2f
        return Color.HSVToColor(hsv)
    }

    private fun moveTo(color: Int) {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        markX = hsv[0] / 360f
        markY = if (hsv[2] >= 1f) hsv[1] / 2f else 1f - hsv[2] / 2f
        this.color = color
        invalidate()
    }

    private fun notify(color: Int, fromUser: Boolean) {
        observers.toList().forEach { it.onColor(color, fromUser, true) }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || width == 0 || height == 0) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                markX = (event.x / width).coerceIn(0f, 1f)
                markY = (event.y / height).coerceIn(0f, 1f)
                color = colorAt(markX, markY)
                invalidate()
                notify(color, fromUser = true)
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /** A square as wide as allowed (240dp when nothing bounds it), lower when the height is bounded. */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED)
            (240 * resources.displayMetrics.density).toInt() else MeasureSpec.getSize(widthMeasureSpec)
        val height = resolveSize(width, heightMeasureSpec)
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        fieldBitmap = null
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (width == 0 || height == 0) return
        val bitmap = fieldBitmap ?: Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also { bmp ->
            val pixels = IntArray(width * height)
            for (y in 0 until height) for (x in 0 until width) {
                pixels[y * width + x] = colorAt(x / (width - 1f).coerceAtLeast(1f), y / (height - 1f).coerceAtLeast(1f))
            }
            bmp.setPixels(pixels, 0, width, 0, 0, width, height)
            fieldBitmap = bmp
        }
        canvas.drawBitmap(bitmap, 0f, 0f, null)
        markerPaint.color = if (markY < 0.5f) Color.BLACK else Color.WHITE
        canvas.drawCircle(markX * width, markY * height, 12f, markerPaint)
    }
}
