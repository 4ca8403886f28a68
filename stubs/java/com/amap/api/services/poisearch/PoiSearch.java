// Stand-in for the AMap search SDK (com.amap.api:search, needs AMap servers): searches places with
// android.location.Geocoder. With a keyword it looks the keyword up (inside the bound's box when there is a bound);
// without one it lists the addresses around the bound's centre. Results outside the bound's radius are dropped;
// distance sorting orders them by distance from the centre. The query's POI categories are not applied (Geocoder
// has none). searchPOI() blocks: call it off the main thread.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class PoiSearch {
    private final Context context;
    private Query query;
    private SearchBound bound;

    public PoiSearch(Context context, Query query) throws AMapException {
        this.context = context;
        this.query = query;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public Query getQuery() {
        return query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public SearchBound getBound() {
        return bound;
    }

    public PoiResult searchPOI() throws AMapException {
        if (!Geocoder.isPresent()) {
            throw new AMapException("no geocoder on this device", AMapException.CODE_AMAP_SERVICE_NOT_AVAILBALE);
        }
        String keyword = query.getQueryString();
        LatLonPoint center = bound != null ? bound.getCenter() : null;
        // Only this many addresses are asked of Geocoder, and those beyond the radius are dropped
        // afterwards, so with a bound a result can hold fewer than pageSize places even when more
        // lie within it, unlike AMap, whose server fills each page from inside the radius.
        int max = Math.max(1, query.getPageSize());
        List<Address> found;
        try {
            Geocoder geocoder = new Geocoder(context, Locale.getDefault());
            if (keyword != null && !keyword.trim().isEmpty()) {
                String text = query.getCity().isEmpty() ? keyword : query.getCity() + " " + keyword;
                if (center != null) {
                    double dLat = bound.getRange() / 111_320.0;
                    double dLng = dLat / Math.max(0.01, Math.cos(Math.toRadians(center.getLatitude())));
                    found = geocoder.getFromLocationName(text, max, center.getLatitude() - dLat,
                            center.getLongitude() - dLng, center.getLatitude() + dLat, center.getLongitude() + dLng);
                } else {
                    found = geocoder.getFromLocationName(text, max);
                }
            } else if (center != null) {
                found = geocoder.getFromLocation(center.getLatitude(), center.getLongitude(), max);
            } else {
                throw new AMapException("a search needs a keyword or a bound", AMapException.CODE_AMAP_SERVICE_INVALID_PARAMS);
            }
        } catch (IOException e) {
            throw new AMapException(String.valueOf(e.getMessage()), AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION);
        }
        ArrayList<PoiItem> pois = new ArrayList<>();
        if (found != null) {
            for (Address a : found) {
                PoiItem item = toPoi(a, center);
                if (center != null && item.getDistance() > bound.getRange()) continue;
                pois.add(item);
            }
        }
        if (center != null && (query.isDistanceSort() || bound.isDistanceSort())) {
            pois.sort(Comparator.comparingInt(PoiItem::getDistance));
        }
        return new PoiResult(query, bound, pois);
    }

    private static PoiItem toPoi(Address a, LatLonPoint center) {
        LatLonPoint point = a.hasLatitude() && a.hasLongitude()
                ? new LatLonPoint(a.getLatitude(), a.getLongitude())
                : center != null ? center.copy() : new LatLonPoint(0, 0);
        String line = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : "";
        String title = firstNonEmpty(a.getFeatureName(), a.getPremises(), a.getThoroughfare(), line);
        // The id here is the coordinates' text, not an AMap POI id.
        PoiItem item = new PoiItem(point.toString(), point, title, line);
        item.setCityName(a.getLocality() != null ? a.getLocality() : a.getSubAdminArea());
        if (center != null) {
            float[] d = new float[1];
            Location.distanceBetween(center.getLatitude(), center.getLongitude(), point.getLatitude(), point.getLongitude(), d);
            item.setDistance(Math.round(d[0]));
        }
        return item;
    }

    private static String firstNonEmpty(String... values) {
        for (String v : values) if (v != null && !v.isEmpty()) return v;
        return "";
    }

    public static class Query {
        private final String queryString;
        private final String city;
        private int pageSize = 20;
        private boolean distanceSort = true;

        public Query(String queryString, String category) {
            this(queryString, category, "");
        }

        /** category (AMap POI types) is not used: Geocoder has no categories. */
        public Query(String queryString, String category, String city) {
            this.queryString = queryString;
            this.city = city != null ? city : "";
        }

        public String getQueryString() {
            return queryString;
        }

        public String getCity() {
            return city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public boolean isDistanceSort() {
            return distanceSort;
        }

        public void setDistanceSort(boolean distanceSort) {
            this.distanceSort = distanceSort;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int range;
        private final boolean distanceSort;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this(center, radiusInMeters, true);
        }

        public SearchBound(LatLonPoint center, int radiusInMeters, boolean isDistanceSort) {
            this.center = center;
            this.range = radiusInMeters;
            this.distanceSort = isDistanceSort;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return range;
        }

        public boolean isDistanceSort() {
            return distanceSort;
        }
    }
}
