// Stand-in for UMeng common SDK (com.umeng.umsdk:common 9.5.4 is served but its classes fail bytecode
// verification under Robolectric, so the jar is left out): keeps the app key and channel the app sets;
// nothing is sent anywhere.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    public static String sAppkey;
    public static String sChannel;
    public static boolean isInit;
    private static boolean logEnabled;
    private static Boolean policyGranted;

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }

    public static void preInit(Context context, String appkey, String channel) {
        sAppkey = appkey;
        sChannel = channel;
    }

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        sAppkey = appkey;
        sChannel = channel;
        isInit = true;
    }

    public static void init(Context context, int deviceType, String pushSecret) {
        isInit = true;
    }

    public static boolean getInitStatus() {
        return isInit;
    }

    public static void submitPolicyGrantResult(Context context, boolean granted) {
        policyGranted = granted;
    }
}
