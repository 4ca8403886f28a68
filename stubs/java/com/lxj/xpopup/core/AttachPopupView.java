// Stand-in for XPopup (not served): com.lxj.xpopup.core.AttachPopupView, a popup placed next to popupInfo.atView:
// below it when there is room, else above, left-aligned with it and kept on screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lxj.xpopup.animator.EmptyAnimator;
import com.lxj.xpopup.animator.PopupAnimator;

public abstract class AttachPopupView extends BasePopupView {
    protected FrameLayout attachPopupContainer;

    public AttachPopupView(@NonNull Context context) {
        super(context);
        attachPopupContainer = new PopupContainer(this);
        addView(attachPopupContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected final int getInnerLayoutId() {
        return 0;
    }

    protected void addInnerContent() {
        if (getImplLayoutId() <= 0) return;
        View contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), attachPopupContainer, false);
        attachPopupContainer.addView(contentView);
    }

    @Override
    protected void initPopupContent() {
        super.initPopupContent();
        if (attachPopupContainer.getChildCount() == 0) addInnerContent();
        // Only atView is accepted here, while XPopup can also attach the popup at a touch point
        // recorded through watchView().
        if (popupInfo.atView == null) throw new IllegalArgumentException("atView() must be called before show()");
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View anchor = popupInfo == null ? null : popupInfo.atView;
        if (anchor == null || !anchor.isAttachedToWindow()) return;
        int[] self = new int[2];
        int[] at = new int[2];
        getLocationOnScreen(self);
        anchor.getLocationOnScreen(at);
        int w = attachPopupContainer.getMeasuredWidth();
        int h = attachPopupContainer.getMeasuredHeight();
        int x = at[0] - self[0] + popupInfo.offsetX;
        x = Math.max(0, Math.min(x, getWidth() - w));
        int below = at[1] - self[1] + anchor.getHeight() + popupInfo.offsetY;
        int above = at[1] - self[1] - h - popupInfo.offsetY;
        int y = below + h <= getHeight() || above < 0 ? below : above;
        attachPopupContainer.layout(x, y, x + w, y + h);
    }

    @Override
    protected PopupAnimator getPopupAnimator() {
        return new EmptyAnimator(getPopupContentView(), getAnimationDuration());
    }
}
