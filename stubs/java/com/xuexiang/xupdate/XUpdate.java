// Stand-in for XUpdate (io.github.xuexiangjys:xupdate-core, not served): the global settings that every update started with newBuild() uses (request parameters, GET or POST,
// Wi-Fi only, the app's IUpdateHttpService, the failure listener).
package com.xuexiang.xupdate;

import android.app.Application;
import android.content.Context;
import com.xuexiang.xupdate.entity.UpdateError;
import com.xuexiang.xupdate.listener.OnUpdateFailureListener;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A single shared instance holds the settings, and UpdateManager copies them when it is built.
 * debug, isAutoMode and supportSilentInstall are only stored and are read nowhere, so every update
 * still prompts, unlike XUpdate's auto mode, which updates without asking.
 */
public class XUpdate {
    private static final XUpdate instance = new XUpdate();

    private Application context;
    boolean isDebug;
    boolean isWifiOnly = true;
    boolean isGet = true;
    boolean isAutoMode;
    boolean supportSilentInstall;
    final Map<String, Object> params = new LinkedHashMap<>();
    IUpdateHttpService httpService;
    private OnUpdateFailureListener failureListener;

    public static XUpdate get() {
        return instance;
    }

    public static Context getContext() {
        return instance.context;
    }

    public static UpdateManager.Builder newBuild(Context context, String url) {
        return new UpdateManager.Builder(context, url);
    }

    public void init(Application application) {
        context = application;
    }

    public XUpdate debug(boolean debug) {
        isDebug = debug;
        return this;
    }

    public XUpdate isWifiOnly(boolean wifiOnly) {
        isWifiOnly = wifiOnly;
        return this;
    }

    public XUpdate isGet(boolean get) {
        isGet = get;
        return this;
    }

    public XUpdate isAutoMode(boolean autoMode) {
        isAutoMode = autoMode;
        return this;
    }

    /** A parameter sent with every version check. */
    public XUpdate param(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public XUpdate setOnUpdateFailureListener(OnUpdateFailureListener listener) {
        failureListener = listener;
        return this;
    }

    public XUpdate supportSilentInstall(boolean silentInstall) {
        supportSilentInstall = silentInstall;
        return this;
    }

    public XUpdate setIUpdateHttpService(IUpdateHttpService service) {
        httpService = service;
        return this;
    }

    static void onUpdateError(UpdateError error) {
        OnUpdateFailureListener listener = instance.failureListener;
        if (listener != null) listener.onFailure(error);
    }
}
