package com.melvenix.camera.pop.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public abstract class BaseCenterPopup extends CenterPopupView {


    public BaseCenterPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getMaxWidth() {
        // The width limit is XPopupUtils.t for this context, unscaled.
        return XPopupUtils.t(getContext());
    }

    @Override
    public void P() {
        u.addView(getBindingRoot());
    }

    /**
     * P adds the returned view to u without removing earlier children.
     */
    public abstract View getBindingRoot();
}
