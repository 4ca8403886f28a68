// Stand-in for the AMap search SDK (com.amap.api:search, needs AMap servers): reverse geocoding with
// android.location.Geocoder. getFromLocation blocks: call it off the main thread.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import java.io.IOException;
import java.util.List;
import java.util.Locale;

public final class GeocodeSearch {
    public static final String GPS = "gps";
    public static final String AMAP = "autonavi";

    private final Context context;

    public GeocodeSearch(Context context) throws AMapException {
        this.context = context;
    }

    /** The address at the query's point; all parts are "" when Geocoder knows none. */
    public RegeocodeAddress getFromLocation(RegeocodeQuery query) throws AMapException {
        if (!Geocoder.isPresent()) {
            throw new AMapException("no geocoder on this device", AMapException.CODE_AMAP_SERVICE_NOT_AVAILBALE);
        }
        LatLonPoint point = query.getPoint();
        if (point == null) {
            throw new AMapException("the query has no point", AMapException.CODE_AMAP_SERVICE_INVALID_PARAMS);
        }
        try {
            List<Address> found = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(point.getLatitude(), point.getLongitude(), 1);
            return new RegeocodeAddress(found != null && !found.isEmpty() ? found.get(0) : null);
        } catch (IOException | IllegalArgumentException e) {
            throw new AMapException(String.valueOf(e.getMessage()), AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION);
        }
    }
}
