// Stand-in for XPopup (not served): com.lxj.xpopup.util.FuckRomUtils, the phone-brand check the project uses.
package com.lxj.xpopup.util;

import android.os.Build;

public final class FuckRomUtils {
    private FuckRomUtils() {
    }

    public static boolean isVivo() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER) || "vivo".equalsIgnoreCase(Build.BRAND);
    }
}
