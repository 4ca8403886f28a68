// Stand-in for XPopup (not served): com.lxj.xpopup.animator.TranslateAnimator, slides the content in from a screen edge and back out.
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.util.XPopupUtils;

public class TranslateAnimator extends PopupAnimator {
    /** Where the content rests while shown. */
    private float initTranslationX, initTranslationY;
    /** Off-screen position the show animation starts from and the dismiss animation returns to. */
    public float startTranslationX, startTranslationY;

    public TranslateAnimator(View target, int animationDuration, PopupAnimation popupAnimation) {
        super(target, animationDuration, popupAnimation);
    }

    @Override
    public void initAnimator() {
        if (!hasInit) {
            initTranslationX = targetView.getTranslationX();
            initTranslationY = targetView.getTranslationY();
            hasInit = true;
        }
        // The screen size is always enough to move the content out of sight, measured or not.
        int w = Math.max(targetView.getMeasuredWidth(), XPopupUtils.getScreenWidth(targetView.getContext()));
        int h = Math.max(targetView.getMeasuredHeight(), XPopupUtils.getScreenHeight(targetView.getContext()));
        startTranslationX = initTranslationX;
        startTranslationY = initTranslationY;
        if (popupAnimation == PopupAnimation.TranslateFromLeft) startTranslationX -= w;
        else if (popupAnimation == PopupAnimation.TranslateFromRight) startTranslationX += w;
        else if (popupAnimation == PopupAnimation.TranslateFromTop) startTranslationY -= h;
        else startTranslationY += h;
        targetView.setTranslationX(startTranslationX);
        targetView.setTranslationY(startTranslationY);
    }

    @Override
    public void animateShow() {
        targetView.animate().cancel();
        targetView.animate().translationX(initTranslationX).translationY(initTranslationY)
                .setDuration(animationDuration).start();
    }

    @Override
    public void animateDismiss() {
        targetView.animate().cancel();
        targetView.animate().translationX(startTranslationX).translationY(startTranslationY)
                .setDuration(animationDuration).start();
    }
}
