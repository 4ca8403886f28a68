// Stand-in for XXPermissions (not served): com.hjq.permissions.XXPermissions. Checks go through
// ContextCompat.checkSelfPermission; a request asks the system through the activity's ActivityResultRegistry
// (RequestMultiplePermissions) and answers the callback from the result; startPermissionActivity opens the app's page
// in the system settings.
package com.hjq.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class XXPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(String... permissions) {
        return permission(Arrays.asList(permissions));
    }

    public XXPermissions permission(List<String> permissions) {
        for (String p : permissions) if (p != null && !this.permissions.contains(p)) this.permissions.add(p);
        return this;
    }

    public void request(OnPermissionCallback callback) {
        if (callback == null || permissions.isEmpty()) return;
        List<String> asked = new ArrayList<>(permissions);
        if (context != null && isGranted(context, asked)) {
            callback.onGranted(asked, true);
            return;
        }
        Activity activity = findActivity(context);
        if (!(activity instanceof ComponentActivity) || activity.isFinishing() || activity.isDestroyed()) {
            // No activity to take the system's answer: answer with what is granted now.
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            for (String p : asked) (context != null && isGranted(context, p) ? granted : denied).add(p);
            if (!granted.isEmpty()) callback.onGranted(granted, false);
            callback.onDenied(denied, false);
            return;
        }
        ActivityResultRegistry registry = ((ComponentActivity) activity).getActivityResultRegistry();
        List<ActivityResultLauncher<String[]>> launcher = new ArrayList<>(1);
        launcher.add(registry.register("XXPermissions#" + NEXT_KEY.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher.get(0).unregister();
                    answer(activity, asked, result, callback);
                }));
        // Every asked permission goes into this one runtime request. The library sends special
        // permissions, such as overlay or all-files access, to their own settings pages instead.
        launcher.get(0).launch(asked.toArray(new String[0]));
    }

    /** Splits the asked permissions by the system's result and tells the callback. */
    private static void answer(Activity activity, List<String> asked, Map<String, Boolean> result, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String p : asked) {
            boolean ok = Boolean.TRUE.equals(result.get(p));
            (ok ? granted : denied).add(p);
            // Denied while the system no longer offers to explain: "don't ask again".
            if (!ok && !ActivityCompat.shouldShowRequestPermissionRationale(activity, p)) never = true;
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
        } else {
            if (!granted.isEmpty()) callback.onGranted(granted, false);
            callback.onDenied(denied, never);
        }
    }

    public static boolean isGranted(Context context, String... permissions) {
        return isGranted(context, Arrays.asList(permissions));
    }

    public static boolean isGranted(Context context, List<String> permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    public static void startPermissionActivity(Context context, String... permissions) {
        startPermissionActivity(context, Arrays.asList(permissions));
    }

    /** The permissions are not looked at: the app's settings page lists them all. */
    public static void startPermissionActivity(Context context, List<String> permissions) {
        // The library chooses the settings page from the permissions given, such as the overlay
        // page for SYSTEM_ALERT_WINDOW. This stub opens the app details page for any list, an
        // empty one included.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (findActivity(context) == null) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void startPermissionActivity(Activity activity) {
        startPermissionActivity(activity, new ArrayList<>());
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
