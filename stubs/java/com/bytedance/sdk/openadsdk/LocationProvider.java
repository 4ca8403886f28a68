// Stand-in for Pangle/CSJ ads (com.pangle.cn:ads-sdk-pro, not served; no ad server is reachable here): a location the app may hand to the SDK.
package com.bytedance.sdk.openadsdk;

public interface LocationProvider {
    double getLatitude();

    double getLongitude();
}
