// Stand-in for GeTui push (com.getui:gtsdk, not served; GeTui's servers are not reachable here).
// initialize() gives the device a client id (made once, kept in SharedPreferences "getui_standin") and hands it
// to the app's GTIntentService subclass (the one registered with registerPushIntentService, else the first such
// service in the app's manifest). Aliases, tags and feedback are recorded here. A push is handed in with
// deliver(context, message), which calls the intent service's onReceiveMessageData on the calling thread.
package com.igexin.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.os.Handler;
import android.os.Looper;
import com.igexin.sdk.message.GTTransmitMessage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class PushManager {
    private static final PushManager instance = new PushManager();

    private boolean initialized;
    private String clientId;
    private Class<? extends GTIntentService> serviceClass;
    private GTIntentService service;
    private IUserLoggerInterface logger;
    private final Set<String> aliases = new LinkedHashSet<>();
    private final List<Tag> tags = new ArrayList<>();
    private final List<String> feedback = new ArrayList<>();

    public static PushManager getInstance() {
        return instance;
    }

    public synchronized void initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences prefs = app.getSharedPreferences("getui_standin", Context.MODE_PRIVATE);
        String cid = prefs.getString("cid", null);
        if (cid == null) {
            cid = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("cid", cid).apply();
        }
        clientId = cid;
        initialized = true;
        log("initialize, cid=" + cid);
        String id = cid;
        new Handler(Looper.getMainLooper()).post(() -> {
            GTIntentService target = intentService(app);
            if (target != null) target.onReceiveClientId(app, id);
        });
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> cls) {
        synchronized (this) {
            serviceClass = cls;
            service = null;
        }
    }

    public void setDebugLogger(Context context, IUserLoggerInterface logger) {
        this.logger = logger;
    }

    /** The client id once initialize() ran in this process, else null. */
    public synchronized String getClientid(Context context) {
        return initialized ? clientId : null;
    }

    public boolean bindAlias(Context context, String alias) {
        return bindAlias(context, alias, null);
    }

    public synchronized boolean bindAlias(Context context, String alias, String sn) {
        if (!initialized || alias == null || alias.isEmpty()) return false;
        // The alias takes effect at once, and no GTCmdMessage is ever sent to
        // onReceiveCommandResult. With the SDK, the outcome of a bind or unbind arrives there
        // later.
        aliases.add(alias);
        log("bindAlias " + alias + " sn=" + sn);
        return true;
    }

    public boolean unBindAlias(Context context, String alias, boolean isSelf) {
        return unBindAlias(context, alias, isSelf, null);
    }

    public synchronized boolean unBindAlias(Context context, String alias, boolean isSelf, String sn) {
        if (!initialized || alias == null) return false;
        boolean removed = aliases.remove(alias);
        log("unBindAlias " + alias + " isSelf=" + isSelf + " sn=" + sn);
        return removed;
    }

    /** Replaces the device's tags; answers 0 (done), or -1 when the SDK is not initialized. */
    public synchronized int setTag(Context context, Tag[] tagArray, String sn) {
        if (!initialized) return -1;
        tags.clear();
        if (tagArray != null) tags.addAll(Arrays.asList(tagArray));
        log("setTag " + tags + " sn=" + sn);
        return 0;
    }

    public synchronized boolean sendFeedbackMessage(Context context, String taskId, String messageId, int actionId) {
        if (!initialized) return false;
        feedback.add(taskId + "/" + messageId + "/" + actionId);
        return true;
    }

    /**
     * Hands a pass-through message to the app's GTIntentService.onReceiveMessageData, on the calling thread.
     * Returns false when the SDK is not initialized or the app has no intent service.
     */
    public boolean deliver(Context context, GTTransmitMessage message) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        GTIntentService target;
        synchronized (this) {
            if (!initialized) return false;
            if (message.getClientId() == null) message.setClientId(clientId);
            target = intentService(app);
        }
        if (target == null) return false;
        target.onReceiveMessageData(app, message);
        return true;
    }

    public synchronized boolean isInitialized() {
        return initialized;
    }

    public synchronized List<String> getAliases() {
        return new ArrayList<>(aliases);
    }

    public synchronized List<Tag> getTags() {
        return Collections.unmodifiableList(new ArrayList<>(tags));
    }

    public synchronized List<String> getFeedbackMessages() {
        return new ArrayList<>(feedback);
    }

    private synchronized GTIntentService intentService(Context context) {
        if (service != null) return service;
        Class<? extends GTIntentService> cls = serviceClass != null ? serviceClass : findServiceClass(context);
        if (cls == null) return null;
        try {
            // The service is only constructed and never started by the system, so onCreate does
            // not run and its own Context methods have no base context. It must use the Context
            // each callback passes, while the SDK runs it as a real service.
            service = cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            log("cannot create " + cls.getName() + ": " + e);
            return null;
        }
        return service;
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends GTIntentService> findServiceClass(Context context) {
        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SERVICES);
            if (info.services == null) return null;
            for (ServiceInfo s : info.services) {
                try {
                    Class<?> cls = Class.forName(s.name, false, context.getClassLoader());
                    if (GTIntentService.class.isAssignableFrom(cls)) return (Class<? extends GTIntentService>) cls;
                } catch (ClassNotFoundException ignored) {
                }
            }
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return null;
    }

    private void log(String message) {
        IUserLoggerInterface l = logger;
        if (l != null) l.log(message);
    }
}
