// Stand-in for Pangle/CSJ ads (com.pangle.cn:ads-sdk-pro, not served; no ad server is reachable here): a loaded splash ad. No load ever succeeds here, so no instance is made.
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

public interface CSJSplashAd {
    void setSplashAdListener(SplashAdListener listener);

    void showSplashView(ViewGroup container);

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
