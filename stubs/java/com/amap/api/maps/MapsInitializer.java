// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap, needs native libraries and AMap servers): keeps the API key (no AMap server is asked here).
package com.amap.api.maps;

public final class MapsInitializer {
    private static String apiKey;

    public static void setApiKey(String key) {
        apiKey = key;
    }

    public static String getApiKey() {
        return apiKey;
    }
}
