/*
 * A text view that builds its own background from XML attributes. initAttributes reads stroke,
 * fill, shape, radius and bold into public fields, then getThemeBackground turns those fields into
 * a drawable. Strokes under 8 px use a platform GradientDrawable and thicker ones a
 * BorderDrawable. setColors rebuilds the background from the current fields, while the other
 * setters only store values.
 */
package com.melvenix.camera.lowerright;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.melvenix.camera.R;

public class CameraTextView extends AppCompatTextView {

    public @ColorInt
    int strokeColor;

    public int strokeWidth;

    public float radius;

    public int fillColor;

    public boolean bold;

    /**
     * Uses GradientDrawable shape constants, so 1 is an oval; BorderDrawable draws that case as a
     * circle only when the bounds are square.
     */
    public int shape;


    public CameraTextView(Context context) {
        this(context, null);
    }

    public CameraTextView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CameraTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without attrs, as when the view is built from code, the fields stay zero or false and no
        // background is set.
        if (null != attrs) {
            initAttributes(context, attrs);
        }
    }

    private Drawable getThemeBackground() {
        GradientDrawable backgroundShape = new GradientDrawable();
        backgroundShape.setShape(shape);
        backgroundShape.setStroke(strokeWidth, strokeColor);
        backgroundShape.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        backgroundShape.setColor(fillColor);
        backgroundShape.setCornerRadius(radius);
        // A 10 px stroke fails this check and gets a BorderDrawable, while a 4 px stroke keeps the
        // GradientDrawable built above.
        if (strokeWidth < 8) {
            return backgroundShape;
        }
        // Thick strokes are drawn by a custom drawable
        return new BorderDrawable(shape, strokeWidth, strokeColor, fillColor, radius);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.CameraTextView);
        strokeWidth = attr.getDimensionPixelOffset(5, 0);
        strokeColor = attr.getColor(6, getResources().getColor(R.color.transparent));
        fillColor = attr.getColor(4, getResources().getColor(R.color.transparent));
        shape = attr.getInt(3, 0);
        radius = attr.getDimension(2, 0);
        bold = attr.getBoolean(0, false);
        attr.getBoolean(1, false);
        attr.recycle();
        // This runs only after every field has been read, because the background is built from
        // them.
        setBackground(getThemeBackground());
        if (bold) {
            getPaint().setFakeBoldText(true);
        }

        setIncludeFontPadding(false);
    }

    public void setColors(int fillColor, int strokeColor) {
        this.fillColor = fillColor;
        this.strokeColor = strokeColor;
        setBackground(null);
        setBackground(getThemeBackground());
    }

    public void setBold(boolean bold) {
        getPaint().setFakeBoldText(bold);
    }

    public void setRadius(int radius) {
        // The value is only stored; the background changes on the next setColors call, which
        // rebuilds it from all fields.
        this.radius = radius;
    }

    public void setShape(int shape) {
        this.shape = shape;
    }

    public void setStroke(int stroke) {
        this.strokeWidth = stroke;
    }

}
