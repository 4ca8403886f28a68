/*
 * Two static helpers: one turns the default display's refresh rate into a frame period in
 * nanoseconds, the other lists the names of a directory's entries that match a simple glob,
 * sorted.
 */
package com.melvenix.camera.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.io.FilenameFilter;
import java.util.Arrays;
import java.util.regex.Pattern;

public class MiscUtils {
    private MiscUtils() {
        
    }

    public static long getDisplayRefreshNsec(Activity activity) {
        Display display = ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();
        double displayFps = display.getRefreshRate();
        // At a refresh rate of 60 Hz this is round(1e9 / 60) = round(16666666.67) = 16666667 ns.
        long refreshNs = Math.round(1000000000.0 / displayFps);
        return refreshNs;
    }

    public static String[] getFiles(File directory, String glob) {
        final Pattern pattern = Pattern.compile(globToRegex(glob));
        String files[] = directory.list(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return pattern.matcher(name).matches();
            }
        });
        // File.list returns null when the path is not a directory or cannot be read, and callers
        // get an empty array instead.
        if (files == null) {
            return new String[0];
        }
        Arrays.sort(files);
        return files;
    }

    /**
     * Only '*', '?' and '.' are translated, so "img_*.jpg" becomes "img_.*\.jpg"; every other
     * character is copied as is and keeps any regex meaning it has.
     */
    private static String globToRegex(String pattern) {
        StringBuilder out = new StringBuilder(pattern.length());
        for (char c : pattern.toCharArray()) {
            if (c == '*') {
                out.append(".*");
            } else if (c == '?') {
                out.append('.');
            } else if (c == '.') {
                out.append("\\.");
            } else {
                out.append(c);
            }
        }
        return out.toString();
    }
}
