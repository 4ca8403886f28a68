// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap, needs native libraries and AMap servers): a camera move, applied by AMap.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLng target;
    private final Float zoom;
    private final LatLngBounds bounds;
    private final int padding;

    CameraUpdate(LatLng target, Float zoom, LatLngBounds bounds, int padding) {
        this.target = target;
        this.zoom = zoom;
        this.bounds = bounds;
        this.padding = padding;
    }

    /** The camera after this move from current on a view of width x height px; null while the view has no size. */
    CameraPosition apply(CameraPosition current, int width, int height, float density) {
        if (bounds != null) {
            if (width <= 0 || height <= 0) return null;
            return MapProjection.fit(bounds, width, height, padding, density);
        }
        LatLng newTarget = target != null ? target : current.target;
        float newZoom = zoom != null ? MapProjection.clampZoom(zoom) : current.zoom;
        return new CameraPosition(newTarget, newZoom, current.tilt, current.bearing);
    }
}
