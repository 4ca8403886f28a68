package com.melvenix.camera.pop.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.melvenix.camera.R;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.TranslateAnimator;

import com.lxj.xpopup.enums.PopupStatus;

/**
 * A popup that slides in from the top. The content from getBindingRoot goes into popupContainer
 * inside the fixed inner layout.
 */
public abstract class TopPopupView extends BasePopupView {

    public FrameLayout popupContainer;
    public TranslateAnimator translateAnimator;

    public TopPopupView(@NonNull Context context) {
        super(context);
        // Later code uses popupContainer without a null check, so this id must exist in the inner
        // layout.
        popupContainer = findViewById(R.id.topPopupContainer);
    }


    @Override
    public final int getInnerLayoutId() {
        return R.layout._xpopup_top_popup_view;
    }

    private void onContainerClick(View v) {
        if (popupInfo != null) {
            if (popupInfo.xPopupCallback != null)
                popupInfo.xPopupCallback.onClickOutside(TopPopupView.this);
            if (popupInfo.isDismissOnTouchOutside != null && popupInfo.isDismissOnTouchOutside) dismiss();
        }
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();
        // The child-count check keeps repeated initPopupContent calls from adding the root twice.
        if (popupContainer.getChildCount() == 0) addBindingRoot();

        // When popupInfo.enableDrag is set, popupInfo.popupAnimation is cleared and the offsets move the impl view instead of the
        // content view.
        if (popupInfo.enableDrag) {
            popupInfo.popupAnimation = null;
            getPopupImplView().setTranslationX(popupInfo.offsetX);
            getPopupImplView().setTranslationY(popupInfo.offsetY);
        } else {
            getPopupContentView().setTranslationX(popupInfo.offsetX);
            getPopupContentView().setTranslationY(popupInfo.offsetY);
        }

        popupContainer.setOnClickListener(v -> onContainerClick(v));

        //限制弹窗尺寸
        XPopupUtils.applyPopupSize((ViewGroup) getPopupContentView(), getMaxWidth(), getMaxHeight(), getPopupWidth(), getPopupHeight(), null);
    }

    public void addBindingRoot() {
        View bindingRoot = getBindingRoot();
        // A null root leaves the container empty, so the next A call tries again.
        if (bindingRoot == null) return;
        // Being clickable, the root takes its own taps, so only taps outside it reach
        // onContainerClick.
        bindingRoot.setClickable(true);
        popupContainer.addView(bindingRoot);
    }

    @Override
    public int getImplLayoutId() {
        return 0;
    }

    @Override
    public PopupAnimator getPopupAnimator() {
        // The animator is built once and reused, but it is returned only when popupInfo.enableDrag is false.
        if (popupInfo == null) return null;
        if (translateAnimator == null)
            translateAnimator = new TranslateAnimator(getPopupContentView(), getAnimationDuration(), com.lxj.xpopup.enums.PopupAnimation.TranslateFromTop);
        return popupInfo.enableDrag ? null : translateAnimator;
    }

    @Override
    public void dismiss() {
        if (popupInfo == null) return;
        if (popupInfo.enableDrag) {
            // This stops a second dismiss() call from repeating the dismiss work.
            if (popupStatus == PopupStatus.Dismissing) return;
            popupStatus = PopupStatus.Dismissing;
            if (popupInfo.autoOpenSoftInput) {
                KeyboardUtils.hideSoftInput(this);
            }
            clearFocus();
            // With popupInfo.enableDrag set, dismissing only hides the container and skips super.dismiss().
            popupContainer.setVisibility(View.GONE);
        } else {
            super.dismiss();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // This puts the content view back to the animator's startTranslationX/Y and sets its
        // hasInit flag before detaching.
        if (popupInfo != null && !popupInfo.enableDrag && translateAnimator != null) {
            getPopupContentView().setTranslationX(translateAnimator.startTranslationX);
            getPopupContentView().setTranslationY(translateAnimator.startTranslationY);
            translateAnimator.hasInit = true;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void doAfterDismiss() {
        if (popupInfo == null) return;
        super.doAfterDismiss();
    }

    @Override
    public void doDismissAnimation() {
        if (popupInfo == null) return;
        if (popupInfo.enableDrag) {
            if (popupInfo.hasShadowBg) {
                if (shadowBgAnimator != null) shadowBgAnimator.animateDismiss();
            }
            popupContainer.setVisibility(View.GONE);
        } else {
            super.doDismissAnimation();
        }
    }

    @Override
    public void doMeasure() {
        super.doMeasure();
        // The size limits are applied again after super.doMeasure(), the same as in initPopupContent.
        XPopupUtils.applyPopupSize((ViewGroup) getPopupContentView(), getMaxWidth(), getMaxHeight(), getPopupWidth(), getPopupHeight(), null);
    }

    @Override
    public void doShowAnimation() {
        if (popupInfo == null) return;
        if (popupInfo.enableDrag) {
            //执行显示动画，并且显示背景
            if (popupInfo.hasShadowBg) {
                if (shadowBgAnimator != null) shadowBgAnimator.animateShow();
            }
            // With popupInfo.enableDrag set, showing only reveals the container and skips super.doShowAnimation().
            popupContainer.setVisibility(View.VISIBLE);
        } else {
            super.doShowAnimation();
        }
    }

    public abstract View getBindingRoot();
}
