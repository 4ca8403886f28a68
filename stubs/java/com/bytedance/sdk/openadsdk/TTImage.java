// Stand-in for Pangle/CSJ ads (com.pangle.cn:ads-sdk-pro, not served; no ad server is reachable here): an image of a loaded ad.
package com.bytedance.sdk.openadsdk;

public class TTImage {
    private final String imageUrl;

    public TTImage(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
