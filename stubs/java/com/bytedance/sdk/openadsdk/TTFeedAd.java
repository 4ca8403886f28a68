// Stand-in for Pangle/CSJ ads (com.pangle.cn:ads-sdk-pro, not served; no ad server is reachable here): a loaded feed ad and its images. No load ever succeeds here, so no instance is made.
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface TTFeedAd {
    List<TTImage> getImageList();
}
