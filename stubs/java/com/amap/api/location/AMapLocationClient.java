// Stand-in for the AMap location SDK (com.amap.api:location, needs AMap servers): locates with Android's
// LocationManager (GPS and/or network provider by the option's mode) and, when the option needs an address, fills
// it in with android.location.Geocoder on a worker thread. Results reach the listener on the main thread.
// A last known fix younger than 30 s (or any, when the option's cache is on) answers at once; otherwise the client
// waits for a new fix, and a single locate that gets none within the option's httpTimeOut answers with the last
// known fix, or error 6. Without a location permission it answers error 12.
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AMapLocationClient {
    private static final long FRESH_MS = 30_000;
    private static final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "AMapLocationClient-geocoder");
        t.setDaemon(true);
        return t;
    });

    private final Context context;
    private final LocationManager manager;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<LocationListener> requests = new ArrayList<>();
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;
    private AMapLocation last;
    private int generation;
    private boolean resolved;
    private boolean waitingForGps;
    private Location networkFix;

    public AMapLocationClient(Context context) throws Exception {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option != null ? option : new AMapLocationClientOption();
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public synchronized void startLocation() {
        stopLocation();
        int gen = generation;
        resolved = false;
        if (!hasPermission()) {
            fail(gen, AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "no location permission");
            return;
        }
        List<String> providers = enabledProviders();
        if (providers.isEmpty()) {
            fail(gen, AMapLocation.ERROR_CODE_FAILURE_LOCATION, "location providers are off");
            return;
        }
        Location known = lastKnown(providers);
        if (known != null && (option.isLocationCacheEnable() || isFresh(known))) {
            found(gen, known);
            if (option.isOnceLocation()) return;
        }
        for (String provider : providers) {
            LocationListener request = location -> onFix(gen, location);
            manager.requestLocationUpdates(provider, option.getInterval(), 0f, request, Looper.getMainLooper());
            requests.add(request);
        }
        waitingForGps = option.isGpsFirst() && providers.contains(LocationManager.GPS_PROVIDER);
        if (waitingForGps) main.postDelayed(() -> gpsWaitOver(gen), option.getGpsFirstTimeout());
        // Here httpTimeOut limits the whole single locate, from the request to the first fix. In
        // AMap it is the timeout of the SDK's network request.
        if (option.isOnceLocation()) main.postDelayed(() -> timeOut(gen), option.getHttpTimeOut());
    }

    public synchronized void stopLocation() {
        generation++;
        for (LocationListener request : requests) manager.removeUpdates(request);
        requests.clear();
        networkFix = null;
        waitingForGps = false;
    }

    /** The last result given to the listener, or null. */
    public AMapLocation getLastKnownLocation() {
        return last;
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private synchronized void onFix(int gen, Location location) {
        if (gen != generation || resolved) return;
        if (waitingForGps && !LocationManager.GPS_PROVIDER.equals(location.getProvider())) {
            networkFix = location; // used if no GPS fix comes before gpsFirstTimeout
            return;
        }
        found(gen, location);
    }

    private synchronized void gpsWaitOver(int gen) {
        if (gen != generation) return;
        waitingForGps = false;
        if (networkFix != null && !resolved) found(gen, networkFix);
    }

    private synchronized void timeOut(int gen) {
        if (gen != generation || resolved) return;
        Location known = networkFix != null ? networkFix : lastKnown(enabledProviders());
        if (known != null) {
            found(gen, known);
        } else {
            fail(gen, AMapLocation.ERROR_CODE_FAILURE_LOCATION, "no location fix in time");
        }
    }

    private void found(int gen, Location location) {
        if (option.isOnceLocation()) {
            resolved = true;
            for (LocationListener request : requests) manager.removeUpdates(request);
            requests.clear();
        }
        boolean needAddress = option.isNeedAddress();
        worker.execute(() -> {
            AMapLocation result = new AMapLocation(location);
            result.setLocationType(LocationManager.GPS_PROVIDER.equals(location.getProvider())
                    ? AMapLocation.LOCATION_TYPE_GPS : AMapLocation.LOCATION_TYPE_NETWORK);
            if (needAddress) fillAddress(result);
            main.post(() -> deliver(gen, result));
        });
    }

    private void fail(int gen, int code, String info) {
        resolved = true;
        AMapLocation error = new AMapLocation("lbs");
        error.setErrorCode(code);
        error.setErrorInfo(info);
        main.post(() -> deliver(gen, error));
    }

    private void deliver(int gen, AMapLocation result) {
        AMapLocationListener target;
        synchronized (this) {
            if (gen != generation) return;
            if (result.getErrorCode() == AMapLocation.LOCATION_SUCCESS) last = result;
            target = listener;
        }
        if (target != null) target.onLocationChanged(result);
    }

    private void fillAddress(AMapLocation result) {
        if (!Geocoder.isPresent()) return;
        try {
            List<Address> found = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(result.getLatitude(), result.getLongitude(), 1);
            if (found == null || found.isEmpty()) return;
            Address a = found.get(0);
            result.setCountry(a.getCountryName());
            result.setProvince(a.getAdminArea());
            result.setCity(a.getLocality() != null ? a.getLocality() : a.getSubAdminArea());
            result.setDistrict(a.getSubLocality());
            result.setStreet(a.getThoroughfare());
            result.setNumber(a.getSubThoroughfare());
            result.setAddress(a.getMaxAddressLineIndex() >= 0 ? a.getAddressLine(0) : null);
            result.setPoiName(a.getFeatureName());
            result.setAoiName(a.getPremises());
            result.setDescription(result.getAddress());
        } catch (IOException | IllegalArgumentException e) {
            // no address: the fields stay ""
        }
    }

    private boolean hasPermission() {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private List<String> enabledProviders() {
        List<String> wanted = new ArrayList<>();
        AMapLocationClientOption.AMapLocationMode mode = option.getLocationMode();
        if (mode != AMapLocationClientOption.AMapLocationMode.Battery_Saving) wanted.add(LocationManager.GPS_PROVIDER);
        if (mode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) wanted.add(LocationManager.NETWORK_PROVIDER);
        List<String> enabled = new ArrayList<>();
        for (String provider : wanted) {
            try {
                if (manager != null && manager.isProviderEnabled(provider)) enabled.add(provider);
            } catch (IllegalArgumentException ignored) {
                // provider absent on this device
            }
        }
        return enabled;
    }

    @SuppressWarnings("MissingPermission")
    private Location lastKnown(List<String> providers) {
        Location best = null;
        for (String provider : providers) {
            Location l = manager.getLastKnownLocation(provider);
            if (l != null && (best == null || l.getElapsedRealtimeNanos() > best.getElapsedRealtimeNanos())) best = l;
        }
        return best;
    }

    private static boolean isFresh(Location location) {
        long nanos = location.getElapsedRealtimeNanos();
        return nanos > 0 && SystemClock.elapsedRealtimeNanos() - nanos <= FRESH_MS * 1_000_000L;
    }
}
