// Stand-in for the AMap search SDK (com.amap.api:search, needs AMap servers): search-as-you-type with
// android.location.Geocoder. requestInputtipsAsyn looks the keyword up on a worker thread (with the city put
// before it when the query is limited to its city, and places of other cities dropped) and answers the listener
// on the main thread with the tips and 1000, or an empty list and an AMap error code.
package com.amap.api.services.help;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class Inputtips {
    private static final int MAX_TIPS = 10;

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int rCode);
    }

    private final Context context;
    private InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.context = context;
        this.query = query;
    }

    public InputtipsQuery getQuery() {
        return query;
    }

    public void setQuery(InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        InputtipsQuery q = query;
        InputtipsListener l = listener;
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            List<Tip> tips = new ArrayList<>();
            int code;
            try {
                tips = search(q);
                code = AMapException.CODE_AMAP_SUCCESS;
            } catch (AMapException e) {
                code = e.getErrorCode();
            }
            List<Tip> answer = tips;
            int rCode = code;
            if (l != null) main.post(() -> l.onGetInputtips(answer, rCode));
        }, "Inputtips").start();
    }

    private List<Tip> search(InputtipsQuery q) throws AMapException {
        if (!Geocoder.isPresent()) {
            throw new AMapException("no geocoder on this device", AMapException.CODE_AMAP_SERVICE_NOT_AVAILBALE);
        }
        if (q == null || q.getKeyword() == null || q.getKeyword().trim().isEmpty()) {
            throw new AMapException("empty keyword", AMapException.CODE_AMAP_SERVICE_INVALID_PARAMS);
        }
        boolean inCity = q.getCityLimit() && !q.getCity().isEmpty();
        String text = inCity ? q.getCity() + " " + q.getKeyword() : q.getKeyword();
        List<Address> found;
        try {
            found = new Geocoder(context, Locale.getDefault()).getFromLocationName(text, MAX_TIPS);
        } catch (IOException e) {
            throw new AMapException(String.valueOf(e.getMessage()), AMapException.CODE_AMAP_CLIENT_NETWORK_EXCEPTION);
        }
        List<Tip> tips = new ArrayList<>();
        if (found == null) return tips;
        for (Address a : found) {
            String city = a.getLocality() != null ? a.getLocality() : a.getSubAdminArea();
            if (inCity && (city == null || !city.contains(q.getCity()))) continue;
            String line = a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : "";
            Tip tip = new Tip();
            tip.setName(a.getFeatureName() != null && !a.getFeatureName().isEmpty() ? a.getFeatureName() : line);
            tip.setAddress(line);
            tip.setDistrict(join(a.getAdminArea(), city, a.getSubLocality()));
            // The postal code goes into adcode in this stub, while AMap's adcode is the code of
            // the administrative division.
            tip.setAdcode(a.getPostalCode());
            if (a.hasLatitude() && a.hasLongitude()) {
                LatLonPoint point = new LatLonPoint(a.getLatitude(), a.getLongitude());
                tip.setPostion(point);
                tip.setID(point.toString());
            }
            tips.add(tip);
        }
        return tips;
    }

    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String p : parts) if (p != null) sb.append(p);
        return sb.toString();
    }
}
