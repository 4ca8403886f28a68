// Stand-in for uCrop's RomUtils (com.yalantis:ucrop 2.2.0, the served build, has no statusbar package): number parsing.
package com.yalantis.ucrop.statusbar;

public class RomUtils {
    /** The integer in s (surrounding blanks ignored), or 0 when s is not one. */
    public static int toInt(String s) {
        if (s == null) return 0;
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
