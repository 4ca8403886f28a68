package com.melvenix.wms.views.numberpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import androidx.annotation.Nullable;

/**
 * A vertical wheel of whole numbers from minValue to maxValue, as used by the date, time and interval
 * pickers. wheelItemCount rows are visible; the middle one is the value, drawn in the selected size and
 * colour between two divider lines dividerDistance apart. Dragging turns the wheel, a fling keeps it
 * turning, and it always comes to rest on a row; a tap on another row turns to that row.
 * <p>
 * Bounds and wrapping: when the range holds at least as many values as there are visible rows, the wheel
 * wraps (after maxValue comes minValue again); otherwise it stops at minValue and maxValue. setValue keeps
 * the value in the range the same way (wrapped or clamped); changing minValue or maxValue clamps the value
 * into the new range (e.g. day 31 becomes 29 when maxValue drops to 29).
 * <p>
 * The OnValueChangedListener hears every change the user makes while turning the wheel, not the ones
 * made through setValue, setMinValue or setMaxValue.
 */
public class NumberPicker extends View {

    public interface OnValueChangedListener {
        void onValueChanged(NumberPicker picker, int oldVal, int newVal);
    }

    public interface Formatter {
        String format(int value);
    }

    private static final int SETTLE_DURATION = 300;

    private int minValue = 0;
    private int maxValue = 0;
    private int value = 0;

    @Nullable
    private Formatter formatter;
    @Nullable
    private OnValueChangedListener onValueChangedListener;

    private int wheelItemCount = 3;
    private float textSize;
    private float selectedTextSize;
    private float minTextSize;
    private int textColor = Color.GRAY;
    private int selectedTextColor = Color.BLACK;
    private int dividerDistance;
    private int dividerThickness;
    private int dividerColor = Color.parseColor("#E5E5E5");
    private int itemSpacing;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final Scroller scroller;
    private final int touchSlop;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;

    /** How far the rows are shifted from rest, in px; positive moves them down (towards smaller values). */
    private float offset = 0f;
    private int lastScrollerY;
    /** True while the scroller runs a settle (ends on a row) rather than a fling. */
    private boolean settling;
    private boolean flinging;
    private boolean dragging;
    private float downY;
    private float lastY;
    @Nullable
    private VelocityTracker velocityTracker;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPicker(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSize = sp(16);
        selectedTextSize = sp(18);
        minTextSize = sp(10);
        dividerDistance = (int) dp(40);
        dividerThickness = (int) dp(1);
        textPaint.setTextAlign(Paint.Align.CENTER);
        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    // ----- values

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        if (maxValue < minValue) {
            maxValue = minValue;
        }
        value = clamp(value);
        invalidate();
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (minValue > maxValue) {
            minValue = maxValue;
        }
        value = clamp(value);
        invalidate();
    }

    public int getValue() {
        return value;
    }

    /** Shows the value at rest; a turn in progress is stopped. The listener is not called. */
    public void setValue(int value) {
        int newValue = inRange(value);
        if (newValue == this.value) {
            return;
        }
        stopScrolling();
        this.value = newValue;
        invalidate();
    }

    public void setFormatter(@Nullable Formatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    public void setOnValueChangedListener(@Nullable OnValueChangedListener listener) {
        this.onValueChangedListener = listener;
    }

    // ----- look

    public void setWheelItemCount(int count) {
        wheelItemCount = Math.max(1, count);
        requestLayout();
        invalidate();
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
        requestLayout();
        invalidate();
    }

    public void setSelectedTextSize(float selectedTextSize) {
        this.selectedTextSize = selectedTextSize;
        requestLayout();
        invalidate();
    }

    /** Text wider than the view shrinks, but not below this size. */
    public void setMinTextSize(float minTextSize) {
        this.minTextSize = minTextSize;
        invalidate();
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setSelectedTextColor(int selectedTextColor) {
        this.selectedTextColor = selectedTextColor;
        invalidate();
    }

    /** Distance between the two divider lines around the selected row, in px. */
    public void setDividerDistance(int distance) {
        dividerDistance = distance;
        requestLayout();
        invalidate();
    }

    public void setDividerThickness(int thickness) {
        dividerThickness = thickness;
        invalidate();
    }

    /** Extra space between rows, in px. */
    public void setItemSpacing(int spacing) {
        itemSpacing = spacing;
        requestLayout();
        invalidate();
    }

    // ----- range rules

    private boolean wraps() {
        return (long) maxValue - minValue + 1 >= wheelItemCount;
    }

    private int inRange(int v) {
        return wraps() ? wrap(v) : clamp(v);
    }

    private int clamp(int v) {
        return Math.max(minValue, Math.min(maxValue, v));
    }

    private int wrap(int v) {
        int range = maxValue - minValue + 1;
        return minValue + (((v - minValue) % range) + range) % range;
    }

    /** Whether there is a row `delta` rows away from the value (always, when the wheel wraps). */
    private boolean hasRow(int delta) {
        if (wraps()) {
            return true;
        }
        long v = (long) value + delta;
        return v >= minValue && v <= maxValue;
    }

    private int rowValue(int delta) {
        return wraps() ? wrap(value + delta) : value + delta;
    }

    private String format(int v) {
        return formatter != null ? formatter.format(v) : String.valueOf(v);
    }

    // ----- measuring and drawing

    private int preferredItemHeight() {
        float textHeight = Math.max(textSize, selectedTextSize) * 1.4f;
        return (int) Math.max(dividerDistance, textHeight) + itemSpacing;
    }

    private float itemHeight() {
        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        return height > 0 ? height / (float) wheelItemCount : preferredItemHeight();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        textPaint.setTextSize(selectedTextSize);
        int textWidth = (int) Math.ceil(textPaint.measureText(format(maxValue)));
        int desiredWidth = textWidth + getPaddingLeft() + getPaddingRight();
        int desiredHeight = preferredItemHeight() * wheelItemCount + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(desiredWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(desiredHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        int availableWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int half = wheelItemCount / 2 + 1;
        for (int delta = -half; delta <= half; delta++) {
            if (!hasRow(delta)) {
                continue;
            }
            float rowCenter = centerY + delta * itemHeight + offset;
            float distance = Math.abs(rowCenter - centerY);
            boolean selected = distance < itemHeight / 2f;
            String text = format(rowValue(delta));
            float size = selected ? selectedTextSize : textSize;
            textPaint.setTextSize(size);
            while (size > minTextSize && textPaint.measureText(text) > availableWidth) {
                size = Math.max(minTextSize, size - 1f);
                textPaint.setTextSize(size);
            }
            textPaint.setColor(selected ? selectedTextColor : textColor);
            // Rows fade out towards the top and bottom edges.
            float fade = 1f - Math.min(1f, distance / (itemHeight * (wheelItemCount / 2f + 0.5f)));
            textPaint.setAlpha((int) (Color.alpha(textPaint.getColor()) * (0.3f + 0.7f * fade)));
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            float baseline = rowCenter - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(text, centerX, baseline, textPaint);
        }
        if (dividerThickness > 0) {
            dividerPaint.setColor(dividerColor);
            float top = centerY - dividerDistance / 2f;
            float bottom = centerY + dividerDistance / 2f;
            canvas.drawRect(getPaddingLeft(), top - dividerThickness, getWidth() - getPaddingRight(), top, dividerPaint);
            canvas.drawRect(getPaddingLeft(), bottom, getWidth() - getPaddingRight(), bottom + dividerThickness, dividerPaint);
        }
    }

    // ----- turning

    /** Moves the rows by dy px, stepping the value each time a neighbour row passes the middle. */
    private void moveBy(float dy) {
        float itemHeight = itemHeight();
        offset += dy;
        while (offset > itemHeight / 2f && hasRow(-1)) {
            changeValue(rowValue(-1));
            offset -= itemHeight;
        }
        while (offset < -itemHeight / 2f && hasRow(1)) {
            changeValue(rowValue(1));
            offset += itemHeight;
        }
        // At a bound of a wheel that does not wrap, the rows go no further.
        if ((offset > 0 && !hasRow(-1)) || (offset < 0 && !hasRow(1))) {
            offset = 0f;
            if (flinging) {
                scroller.forceFinished(true);
            }
        }
        invalidate();
    }

    private void changeValue(int newValue) {
        int old = value;
        value = newValue;
        if (old != newValue && onValueChangedListener != null) {
            onValueChangedListener.onValueChanged(this, old, newValue);
        }
    }

    private void startScroll(int dy, boolean settle) {
        scroller.forceFinished(true);
        lastScrollerY = 0;
        settling = settle;
        flinging = !settle;
        if (settle) {
            scroller.startScroll(0, 0, 0, dy, SETTLE_DURATION);
        } else {
            scroller.fling(0, 0, 0, dy, 0, 0, Integer.MIN_VALUE / 2, Integer.MAX_VALUE / 2);
        }
        postInvalidateOnAnimation();
    }

    /** Turns to the nearest row. */
    private void settle() {
        if (Math.round(offset) == 0) {
            offset = 0f;
            settling = false;
            flinging = false;
            invalidate();
            return;
        }
        startScroll(Math.round(-offset), true);
    }

    private void stopScrolling() {
        scroller.forceFinished(true);
        settling = false;
        flinging = false;
        dragging = false;
        offset = 0f;
    }

    @Override
    public void computeScroll() {
        if (!settling && !flinging) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            moveBy(y - lastScrollerY);
            lastScrollerY = y;
            postInvalidateOnAnimation();
        } else if (flinging) {
            flinging = false;
            settle();
        } else {
            settling = false;
            offset = 0f;
            invalidate();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                settling = false;
                flinging = false;
                dragging = false;
                downY = event.getY();
                lastY = downY;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.abs(event.getY() - downY) > touchSlop) {
                    dragging = true;
                    lastY = event.getY();
                }
                if (dragging) {
                    moveBy(event.getY() - lastY);
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                    int velocity = (int) velocityTracker.getYVelocity();
                    if (Math.abs(velocity) > minFlingVelocity) {
                        startScroll(velocity, false);
                    } else {
                        settle();
                    }
                } else {
                    // A tap turns the tapped row into the middle.
                    float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
                    int rows = Math.round((event.getY() - centerY) / itemHeight());
                    if (rows != 0 && hasRow(rows)) {
                        startScroll(Math.round(-rows * itemHeight() - offset), true);
                    } else {
                        settle();
                    }
                    performClick();
                }
                recycleVelocityTracker();
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                recycleVelocityTracker();
                settle();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void recycleVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }
}
