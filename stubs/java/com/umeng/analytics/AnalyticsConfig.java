// Stand-in for UMeng analytics (com.umeng.umsdk:common 9.5.4 is served but fails bytecode verification under
// Robolectric, so the jar is left out): the channel and app key come from UMConfigure or from the manifest's
// UMENG_CHANNEL / UMENG_APPKEY meta-data, else null.
package com.umeng.analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import com.umeng.commonsdk.UMConfigure;

public class AnalyticsConfig {

    public static String getChannel(Context context) {
        if (UMConfigure.sChannel != null && !UMConfigure.sChannel.isEmpty()) return UMConfigure.sChannel;
        return metaData(context, "UMENG_CHANNEL");
    }

    public static String getAppkey(Context context) {
        if (UMConfigure.sAppkey != null && !UMConfigure.sAppkey.isEmpty()) return UMConfigure.sAppkey;
        return metaData(context, "UMENG_APPKEY");
    }

    private static String metaData(Context context, String key) {
        if (context == null) return null;
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object value = meta != null ? meta.get(key) : null;
            return value != null ? value.toString() : null;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
