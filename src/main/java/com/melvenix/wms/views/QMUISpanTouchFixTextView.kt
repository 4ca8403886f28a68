package com.melvenix.wms.views

import android.content.Context
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatTextView

/**
 * A TextView whose text has clickable spans (the agreement links of the login popups) while the view
 * itself also has a click listener. A tap on a span runs only the span; a tap elsewhere runs only the
 * view's listener. A plain TextView with LinkMovementMethod would run both for a tap on a span.
 */
class QMUISpanTouchFixTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    /** Set on ACTION_DOWN: whether the current touch started on a clickable span. */
    private var touchSpanHit = false

    /** Lets the clickable spans of the text receive taps. */
    fun setMovementMethodDefault() {
        movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            touchSpanHit = spanAt(event) != null
        }
        return super.onTouchEvent(event)
    }

    override fun performClick(): Boolean {
        // The span has handled the tap through the movement method.
        if (touchSpanHit) {
            touchSpanHit = false
            return true
        }
        return super.performClick()
    }

    private fun spanAt(event: MotionEvent): ClickableSpan? {
        val spanned = text as? Spanned ?: return null
        val layout = layout ?: return null
        val x = event.x.toInt() - totalPaddingLeft + scrollX
        val y = event.y.toInt() - totalPaddingTop + scrollY
        val line = layout.getLineForVertical(y)
        if (x < layout.getLineLeft(line) || x > layout.getLineRight(line)) return null
        val offset = layout.getOffsetForHorizontal(line, x.toFloat())
        return spanned.getSpans(offset, offset, ClickableSpan::class.java).firstOrNull()
    }
}
