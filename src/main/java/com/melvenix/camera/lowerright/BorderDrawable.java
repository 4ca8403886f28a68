/*
 * Draws a filled shape with an outline on top, either a circle or a rounded rectangle, using the
 * shape, stroke and color fields set at construction. It reuses the inherited paint and resets its
 * color, style and stroke width before each pass, so the fill never picks up stroke settings left
 * by an earlier draw.
 */
package com.melvenix.camera.lowerright;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.ColorInt;

import androidx.annotation.NonNull;

public class BorderDrawable extends BasePaintDrawable {

    public int shape;
    public int strokeWidth;
    public @ColorInt
    int strokeColor;
    public int fillColor;
    public float radius;

    public BorderDrawable(int shape, int strokeWidth, @ColorInt int strokeColor, int fillColor, float radius) {
        this.shape = shape;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
        this.fillColor = fillColor;
        this.radius = radius;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        int height = getBounds().height();
        int width = getBounds().width();
        // Draws a circle only when shape is 1 and the bounds are square; otherwise it falls back
        // to the rounded rectangle. The stroke radius is pulled in by half the stroke so the
        // outline stays inside: width 100 and stroke 10 give radius 45, spanning 40 to 50.
        if (shape == 1 && width == height) {
            paint.setColor(fillColor);
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(width / 2f, height / 2f, width / 2f, paint);

            paint.setColor(strokeColor);
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(width / 2f, height / 2f, (width - strokeWidth) / 2f, paint);
            return;
        }

        paint.setColor(fillColor);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);

        paint.setColor(strokeColor);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawRoundRect(new RectF(strokeWidth / 2f - 3,
                        strokeWidth / 2f - 3,
                        width - strokeWidth / 2f + 3,
                        height - strokeWidth / 2f + 3),
                radius, radius, paint);
    }
}
