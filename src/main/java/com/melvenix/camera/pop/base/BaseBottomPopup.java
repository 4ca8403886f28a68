package com.melvenix.camera.pop.base;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public abstract class BaseBottomPopup extends BottomPopupView {


    public BaseBottomPopup(@NonNull Context context) {
        super(context);
    }

    @Override
    public int getMaxHeight() {
        // Caps the height at 90% of XPopupUtils.getScreenHeight for this context; for example, 2000 gives 1800.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * 0.9f);
    }

    @Override
    public void addInnerContent() {
        bottomPopupContainer.addView(getBindingRoot());
    }

    /**
     * addInnerContent adds the returned view to bottomPopupContainer without removing earlier children.
     */
    public abstract View getBindingRoot();
}
