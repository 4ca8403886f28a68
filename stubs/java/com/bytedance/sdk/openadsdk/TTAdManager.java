// Stand-in for Pangle/CSJ ads (com.pangle.cn:ads-sdk-pro, not served): makes ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new TTAdNative();
    }
}
