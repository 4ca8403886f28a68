// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap, needs native libraries and AMap servers): the Web Mercator projection the stand-in map view
// draws with (256 dp tiles, zoom 3 to 20). Not an AMap class.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

final class MapProjection {
    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;
    private static final double MAX_LAT = 85.05112878;

    private MapProjection() {
    }

    static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }

    static double worldSize(float zoom, float density) {
        return 256.0 * density * Math.pow(2, zoom);
    }

    /** x in [0, 1) across the world. */
    static double x(LatLng p) {
        return (p.longitude + 180.0) / 360.0;
    }

    /** y in [0, 1] from north to south. */
    static double y(LatLng p) {
        double lat = Math.toRadians(Math.max(-MAX_LAT, Math.min(MAX_LAT, p.latitude)));
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2;
    }

    static LatLng unproject(double x, double y) {
        double lng = x * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
        return new LatLng(lat, lng);
    }

    /** Screen position (px) of p on a view of width x height px looking at camera. */
    static float[] toScreen(LatLng p, CameraPosition camera, int width, int height, float density) {
        double size = worldSize(camera.zoom, density);
        return new float[]{
                (float) (width / 2.0 + (x(p) - x(camera.target)) * size),
                (float) (height / 2.0 + (y(p) - y(camera.target)) * size)};
    }

    static LatLng fromScreen(float sx, float sy, CameraPosition camera, int width, int height, float density) {
        double size = worldSize(camera.zoom, density);
        return unproject(x(camera.target) + (sx - width / 2.0) / size, y(camera.target) + (sy - height / 2.0) / size);
    }

    /** The camera that shows all of bounds with padding px free on each side. */
    static CameraPosition fit(LatLngBounds bounds, int width, int height, int padding, float density) {
        double x0 = x(bounds.southwest), x1 = x(bounds.northeast);
        double y0 = y(bounds.northeast), y1 = y(bounds.southwest);
        LatLng center = unproject((x0 + x1) / 2, (y0 + y1) / 2);
        double spanX = Math.max(x1 - x0, 1e-12) * worldSize(0, density);
        double spanY = Math.max(y1 - y0, 1e-12) * worldSize(0, density);
        double freeX = Math.max(1, width - 2.0 * padding);
        double freeY = Math.max(1, height - 2.0 * padding);
        float zoom = (float) (Math.log(Math.min(freeX / spanX, freeY / spanY)) / Math.log(2));
        return new CameraPosition(center, clampZoom(zoom), 0, 0);
    }
}
