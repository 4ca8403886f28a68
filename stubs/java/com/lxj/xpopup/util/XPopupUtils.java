// Stand-in for XPopup (not served): com.lxj.xpopup.util.XPopupUtils, screen sizes and popup size limits.
package com.lxj.xpopup.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class XPopupUtils {

    private static Display display(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        return wm.getDefaultDisplay();
    }

    /** Full height of the screen, bars included. */
    public static int getScreenHeight(Context context) {
        Point p = new Point();
        display(context).getRealSize(p);
        return p.y;
    }

    /** Full width of the screen, bars included. */
    public static int getScreenWidth(Context context) {
        Point p = new Point();
        display(context).getRealSize(p);
        return p.x;
    }

    /** Height the app may draw in (the screen less the navigation bar). */
    public static int getAppHeight(Context context) {
        Point p = new Point();
        display(context).getSize(p);
        return p.y;
    }

    /** Width the app may draw in. */
    public static int getAppWidth(Context context) {
        Point p = new Point();
        display(context).getSize(p);
        return p.x;
    }

    /**
     * Caps content at maxWidth/maxHeight (0 = no cap) and fixes it at popupWidth/popupHeight when given,
     * once it has been measured; afterApplySize runs after that.
     */
    public static void applyPopupSize(final ViewGroup content, final int maxWidth, final int maxHeight,
                                      final int popupWidth, final int popupHeight, final Runnable afterApplySize) {
        if (content == null) return;
        Runnable apply = () -> {
            ViewGroup.LayoutParams params = content.getLayoutParams();
            View implView = content.getChildCount() > 0 ? content.getChildAt(0) : null;
            ViewGroup.LayoutParams implParams = implView == null ? null : implView.getLayoutParams();
            if (params != null) {
                int w = content.getMeasuredWidth();
                if (popupWidth > 0) {
                    params.width = maxWidth > 0 ? Math.min(popupWidth, maxWidth) : popupWidth;
                    if (implParams != null) implParams.width = params.width;
                } else if (maxWidth > 0 && w > maxWidth) {
                    params.width = maxWidth;
                }
                int h = content.getMeasuredHeight();
                if (popupHeight > 0) {
                    params.height = maxHeight > 0 ? Math.min(popupHeight, maxHeight) : popupHeight;
                    if (implParams != null) implParams.height = params.height;
                } else if (maxHeight > 0 && h > maxHeight) {
                    params.height = maxHeight;
                }
                if (implView != null && implParams != null) implView.setLayoutParams(implParams);
                content.setLayoutParams(params);
            }
            if (afterApplySize != null) content.post(afterApplySize);
        };
        if (content.isLaidOut()) {
            content.post(apply);
        } else {
            // Sizes are only known after the first layout.
            content.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                    content.removeOnLayoutChangeListener(this);
                    content.post(apply);
                }
            });
        }
    }

    /** The activity a view lives in, or null. */
    public static Activity context2Activity(View view) {
        Context context = view.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
