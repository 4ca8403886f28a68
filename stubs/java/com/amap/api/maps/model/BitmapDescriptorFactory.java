// Stand-in for the AMap 3D map SDK (com.amap.api:3dmap, needs native libraries and AMap servers): makes BitmapDescriptors. fromResource needs the app's
// context, which the first TextureMapView (or MapsInitializer.initialize) hands over.
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class BitmapDescriptorFactory {
    private static Context context;

    public static void setContext(Context appContext) {
        if (context == null && appContext != null) context = appContext.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }

    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return bitmap != null ? new BitmapDescriptor(bitmap) : null;
    }

    /** The resource's bitmap, or null before any context is known or when it is not a bitmap. */
    public static BitmapDescriptor fromResource(int resId) {
        if (context == null) return null;
        return fromBitmap(BitmapFactory.decodeResource(context.getResources(), resId));
    }
}
