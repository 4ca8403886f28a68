// Stand-in for XPopup (not served): com.lxj.xpopup.animator.EmptyAnimator, only fades the content in and out.
package com.lxj.xpopup.animator;

import android.view.View;

public class EmptyAnimator extends PopupAnimator {
    public EmptyAnimator(View target, int animationDuration) {
        super(target, animationDuration);
    }

    @Override
    public void initAnimator() {
        targetView.setAlpha(animationDuration > 0 ? 0f : 1f);
    }

    @Override
    public void animateShow() {
        fadeTo(1f);
    }

    @Override
    public void animateDismiss() {
        fadeTo(0f);
    }

    private void fadeTo(float alpha) {
        targetView.animate().cancel();
        if (animationDuration <= 0) targetView.setAlpha(alpha);
        else targetView.animate().alpha(alpha).setDuration(animationDuration).start();
    }
}
