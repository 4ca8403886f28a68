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
        // The width limit is XPopupUtils.getScreenWidth for this context, unscaled.
        return XPopupUtils.getScreenWidth(getContext());
    }

    @Override
    public void addInnerContent() {
        centerPopupContainer.addView(getBindingRoot());
    }

    /**
     * addInnerContent adds the returned view to centerPopupContainer without removing earlier children.
     */
    public abstract View getBindingRoot();
}
