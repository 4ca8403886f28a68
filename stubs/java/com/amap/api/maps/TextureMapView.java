// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap, needs native libraries and AMap servers): a plain
// FrameLayout that draws its AMap (camera, markers, polylines; no map tiles) under its children. Dragging pans the
// map when scroll gestures are on; a tap is a map click. The map counts as loaded once onCreate has been called
// and the view is attached to a window.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import com.amap.api.maps.model.BitmapDescriptorFactory;

/**
 * Unlike AMap's view, this one draws no map tiles, and its onCreate ignores savedInstanceState
 * instead of restoring the map from it.
 */
public class TextureMapView extends FrameLayout {
    private final AMap map = new AMap(this);
    private final int touchSlop;
    private boolean created;
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public TextureMapView(Context context) {
        this(context, null);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextureMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        BitmapDescriptorFactory.setContext(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public AMap getMap() {
        return map;
    }

    public final void onCreate(Bundle savedInstanceState) {
        created = true;
        if (isAttachedToWindow()) map.onLoaded();
    }

    /**
     * onResume and onPause are empty here, while AMap's view resumes and pauses its map rendering
     * in them.
     */
    public final void onResume() {
    }

    public final void onPause() {
    }

    /**
     * Only clears created, whereas AMap's onDestroy also releases the map.
     */
    public final void onDestroy() {
        created = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (created) map.onLoaded();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) map.onSized();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        map.draw(canvas, getWidth(), getHeight());
        super.dispatchDraw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) dragging = true;
                if (dragging && map.getUiSettings().isScrollGesturesEnabled()) {
                    map.panBy(event.getX() - lastX, event.getY() - lastY, false);
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    map.click(event.getX(), event.getY());
                } else if (map.getUiSettings().isScrollGesturesEnabled()) {
                    map.panBy(event.getX() - lastX, event.getY() - lastY, true);
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
