// Stand-in for UMeng Share (com.umeng.umsdk:share-core, not served; WeChat/QQ cannot be reached here).
// share() records what was shared in ShareAction.getSharedItems() and reports it done: onStart, then onResult
// on the main thread.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShareAction {
    /** One finished share. */
    public static final class SharedItem {
        public final SHARE_MEDIA platform;
        public final String text;
        public final UMWeb web;
        public final UMImage image;

        SharedItem(SHARE_MEDIA platform, String text, UMWeb web, UMImage image) {
            this.platform = platform;
            this.text = text;
            this.web = web;
            this.image = image;
        }

        @Override
        public String toString() {
            return platform + " text=" + text + " url=" + (web != null ? web.toUrl() : null)
                    + " title=" + (web != null ? web.getTitle() : null) + " image=" + image;
        }
    }

    private static final List<SharedItem> shared = Collections.synchronizedList(new ArrayList<>());

    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private UMWeb web;
    private UMImage image;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Unlike UMeng Share, which passes the content to the platform's app, this stub never calls
     * onError or onCancel; every share counts as a success, even with no platform set.
     */
    public void share() {
        SHARE_MEDIA target = platform;
        SharedItem item = new SharedItem(target, text, web, image);
        UMShareListener listener = callback;
        if (listener != null) listener.onStart(target);
        shared.add(item);
        if (listener != null) new Handler(Looper.getMainLooper()).post(() -> listener.onResult(target));
    }

    /** Everything shared so far (oldest first), for tests. */
    public static List<SharedItem> getSharedItems() {
        synchronized (shared) {
            return new ArrayList<>(shared);
        }
    }

    public static void clearSharedItems() {
        shared.clear();
    }
}
