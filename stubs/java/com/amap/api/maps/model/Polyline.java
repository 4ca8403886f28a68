// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap, needs native libraries and AMap servers): a line on the map.
package com.amap.api.maps.model;

import java.util.List;

public final class Polyline {
    private final PolylineOptions options;
    private final Runnable onChange;
    private boolean removed;

    /** Made by AMap.addPolyline; onChange redraws the map view. */
    public Polyline(PolylineOptions options, Runnable onChange) {
        this.options = options;
        this.onChange = onChange;
    }

    public PolylineOptions getOptions() {
        return options;
    }

    public List<LatLng> getPoints() {
        return options.getPoints();
    }

    public void remove() {
        removed = true;
        onChange.run();
    }

    public boolean isRemoved() {
        return removed;
    }
}
