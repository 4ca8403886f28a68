/*
 * Reads the version name and version code of the package com.melvenix.camera through the package
 * manager, returning "" or 0 when the context is null or the package cannot be found.
 */
package com.melvenix.camera.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

public class VersionUtils {
    public static String getVerName(@NonNull Context context) {
        String verName = "";
        // The null check runs despite the @NonNull annotation and gives the empty string.
        if (context == null)
            return verName;
        try {
            // This reads the fixed package "com.melvenix.camera", not context.getPackageName().
            verName = context.getPackageManager().getPackageInfo("com.melvenix.camera", 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return verName;
    }

    public static long getVersionCode(Context context) {
        if (context == null) return 0;
        long versionCode = 0;
        try {
            // From API 28 (P) the long version code is read; older releases use the int
            // versionCode field, widened to long.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = context.getPackageManager().getPackageInfo("com.melvenix.camera", 0).getLongVersionCode();
            } else {
                versionCode = context.getPackageManager().getPackageInfo("com.melvenix.camera", 0).versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }
}
