// Stand-in for UMeng Share (com.umeng.umsdk:share-core, not served; WeChat/QQ login cannot run here).
// Authorizing WEIXIN or QQ answers onComplete with a user of that platform: a stable id kept in the app's
// SharedPreferences ("umeng_socialize_standin") is the uid/openid/unionid, and the name is the platform name plus
// the id's first characters, so the app's login endpoint logs in with them. Other platforms answer onError.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import com.umeng.socialize.bean.SHARE_MEDIA;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {
    private static final String PREFS = "umeng_socialize_standin";

    private final Context context;
    private final Handler main = new Handler(Looper.getMainLooper());

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** All state lives in SharedPreferences, so each call may hand out a fresh instance for the context. */
    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    /** Authorizes and fetches the user's profile (uid, openid, unionid, name, iconurl). */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        authorize(platform, UMAuthListener.ACTION_GET_PROFILE, listener);
    }

    /** Authorizes only; the answer carries the same ids. */
    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        authorize(platform, UMAuthListener.ACTION_AUTHORIZE, listener);
    }

    /** Forgets the authorization of the platform (the user id stays, so a new login finds the same user). */
    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        prefs().edit().remove("authorized." + platform.name()).apply();
        if (listener == null) return;
        listener.onStart(platform);
        main.post(() -> listener.onComplete(platform, UMAuthListener.ACTION_DELETE, new HashMap<>()));
    }

    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return prefs().getBoolean("authorized." + platform.name(), false);
    }

    /** WeChat and QQ are served by this stand-in itself, so they count as installed. */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return loginPlatform(platform) != null;
    }

    /** Results of the platform apps' activities; the stand-in starts none, so there is nothing to forward. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }

    private void authorize(SHARE_MEDIA platform, int action, UMAuthListener listener) {
        if (listener != null) listener.onStart(platform);
        SHARE_MEDIA account = loginPlatform(platform);
        if (account == null) {
            if (listener != null) {
                main.post(() -> listener.onError(platform, action,
                        new UnsupportedOperationException("authorization is not supported for " + platform)));
            }
            return;
        }
        String id = userId(account);
        prefs().edit().putBoolean("authorized." + platform.name(), true).apply();
        Map<String, String> data = new HashMap<>();
        data.put("uid", id);
        data.put("openid", id);
        data.put("unionid", id);
        data.put("name", account.getName() + "-" + id.substring(0, 6));
        data.put("iconurl", "");
        data.put("gender", "");
        data.put("accessToken", id);
        if (listener != null) main.post(() -> listener.onComplete(platform, action, data));
    }

    /** The account platform behind a login platform: WeChat (also for its moments/favourites) or QQ (also Qzone). */
    private static SHARE_MEDIA loginPlatform(SHARE_MEDIA platform) {
        if (platform == null) return null;
        switch (platform) {
            case WEIXIN:
            case WEIXIN_CIRCLE:
            case WEIXIN_FAVORITE:
                return SHARE_MEDIA.WEIXIN;
            case QQ:
            case QZONE:
                return SHARE_MEDIA.QQ;
            default:
                return null;
        }
    }

    /** A per-platform id made once and kept in the app's SharedPreferences. */
    private String userId(SHARE_MEDIA account) {
        synchronized (PREFS) {
            SharedPreferences prefs = prefs();
            String key = "id." + account.name();
            String id = prefs.getString(key, null);
            if (id == null) {
                id = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString(key, id).apply();
            }
            return id;
        }
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
