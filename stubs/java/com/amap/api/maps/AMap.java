// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap, needs native libraries and AMap servers): the map of a
// TextureMapView. It keeps the camera position, markers and polylines the app sets and draws them (no map tiles)
// with a Web Mercator projection. Camera moves are immediate; listeners hear of them on the main thread.
// getMapScreenShot answers with a bitmap of the drawn map.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import java.util.ArrayList;
import java.util.List;

public final class AMap {
    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface OnMapLoadedListener {
        void onMapLoaded();
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }

    private final TextureMapView view;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<OnMapLoadedListener> loadedListeners = new ArrayList<>();
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0, 0);
    private CameraUpdate pending;
    private OnCameraChangeListener cameraListener;
    private OnMapClickListener clickListener;
    private boolean loaded;

    AMap(TextureMapView view) {
        this.view = view;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        CameraPosition next = update.apply(camera, view.getWidth(), view.getHeight(), density());
        if (next == null) {
            pending = update; // applied once the view has a size
            return;
        }
        pending = null;
        setCamera(next);
    }

    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, view::invalidate);
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline polyline = new Polyline(options, view::invalidate);
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    /** Removes every marker and polyline. */
    public void clear() {
        markers.clear();
        polylines.clear();
        view.invalidate();
    }

    public List<Marker> getMapScreenMarkers() {
        List<Marker> shown = new ArrayList<>();
        // Every marker that has not been removed is returned, including invisible ones and ones
        // outside the view. AMap's getMapScreenMarkers gives only the markers within the visible
        // map area.
        for (Marker m : markers) if (!m.isRemoved()) shown.add(m);
        return shown;
    }

    /** The polylines on the map (stand-in only; AMap has no such getter). */
    public List<Polyline> getPolylines() {
        List<Polyline> shown = new ArrayList<>();
        for (Polyline p : polylines) if (!p.isRemoved()) shown.add(p);
        return shown;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraListener = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        clickListener = listener;
    }

    /** Called once the map view is created and attached to a window (at once if it already is). */
    public void addOnMapLoadedListener(OnMapLoadedListener listener) {
        if (loaded) {
            main.post(listener::onMapLoaded);
        } else {
            loadedListeners.add(listener);
        }
    }

    /** Answers (on the main thread) with the drawn map, or null and status 0 while the view has no size. */
    public void getMapScreenShot(OnMapScreenShotListener listener) {
        main.post(() -> {
            int w = view.getWidth(), h = view.getHeight();
            Bitmap bitmap = null;
            if (w > 0 && h > 0) {
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                draw(new Canvas(bitmap), w, h);
            }
            listener.onMapScreenShot(bitmap);
            listener.onMapScreenShot(bitmap, bitmap != null ? 1 : 0);
        });
    }

    // ---- used by TextureMapView ----

    void onLoaded() {
        if (loaded) return;
        loaded = true;
        List<OnMapLoadedListener> listeners = new ArrayList<>(loadedListeners);
        loadedListeners.clear();
        for (OnMapLoadedListener l : listeners) main.post(l::onMapLoaded);
    }

    void onSized() {
        if (pending != null) moveCamera(pending);
    }

    /** Pans the camera by the finger's move (px); finish = the finger was lifted. */
    void panBy(float dx, float dy, boolean finish) {
        if (dx != 0 || dy != 0) {
            LatLng target = MapProjection.fromScreen(view.getWidth() / 2f - dx, view.getHeight() / 2f - dy,
                    camera, view.getWidth(), view.getHeight(), density());
            camera = new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
            view.invalidate();
            if (cameraListener != null) cameraListener.onCameraChange(camera);
        }
        if (finish && cameraListener != null) cameraListener.onCameraChangeFinish(camera);
    }

    void click(float x, float y) {
        if (clickListener != null) {
            clickListener.onMapClick(MapProjection.fromScreen(x, y, camera, view.getWidth(), view.getHeight(), density()));
        }
    }

    void draw(Canvas canvas, int width, int height) {
        canvas.drawColor(Color.rgb(0xF2, 0xEF, 0xE9));
        float density = density();
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        List<Object> items = new ArrayList<>();
        items.addAll(getPolylines());
        items.addAll(getMapScreenMarkers());
        items.sort((a, b) -> Float.compare(zIndex(a), zIndex(b)));
        for (Object item : items) {
            if (item instanceof Polyline) {
                PolylineOptions o = ((Polyline) item).getOptions();
                Path path = new Path();
                boolean first = true;
                for (LatLng p : o.getPoints()) {
                    float[] s = MapProjection.toScreen(p, camera, width, height, density);
                    if (first) path.moveTo(s[0], s[1]);
                    else path.lineTo(s[0], s[1]);
                    first = false;
                }
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeWidth(o.getWidth());
                // Every polyline is drawn in this one fixed colour, whereas AMap draws each in the
                // colour set on its PolylineOptions.
                paint.setColor(Color.rgb(0x2D, 0x8C, 0xF0));
                canvas.drawPath(path, paint);
            } else {
                MarkerOptions o = ((Marker) item).getOptions();
                if (!o.isVisible() || o.getPosition() == null) continue;
                float[] s = MapProjection.toScreen(o.getPosition(), camera, width, height, density);
                BitmapDescriptor icon = o.getIcon();
                if (icon != null && icon.getBitmap() != null) {
                    canvas.drawBitmap(icon.getBitmap(), s[0] - o.getAnchorU() * icon.getWidth(),
                            s[1] - o.getAnchorV() * icon.getHeight(), null);
                } else {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(Color.rgb(0xE8, 0x4B, 0x3C));
                    // A marker without an icon becomes a plain filled circle here, whereas AMap
                    // shows its default marker pin.
                    canvas.drawCircle(s[0], s[1] - 8 * density, 8 * density, paint);
                }
            }
        }
    }

    private static float zIndex(Object item) {
        return item instanceof Polyline ? ((Polyline) item).getOptions().getZIndex()
                : ((Marker) item).getOptions().getZIndex();
    }

    /** A camera that really changed is drawn and reported to the camera listener. */
    private void setCamera(CameraPosition next) {
        if (next.equals(camera)) return;
        camera = next;
        view.invalidate();
        CameraPosition position = next;
        main.post(() -> {
            OnCameraChangeListener l = cameraListener;
            if (l != null) {
                l.onCameraChange(position);
                l.onCameraChangeFinish(position);
            }
        });
    }

    private float density() {
        return view.getResources().getDisplayMetrics().density;
    }
}
