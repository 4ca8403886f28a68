// Stand-in for XPopup (not served): com.lxj.xpopup.animator.ShadowBgAnimator, fades the dimmed background behind a popup in and out.
package com.lxj.xpopup.animator;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.view.View;

public class ShadowBgAnimator extends PopupAnimator {
    public int startColor = Color.TRANSPARENT;
    public int shadowColor;
    private ValueAnimator running;

    public ShadowBgAnimator(View target, int animationDuration, int shadowColor) {
        super(target, animationDuration);
        this.shadowColor = shadowColor;
    }

    @Override
    public void initAnimator() {
        targetView.setBackgroundColor(startColor);
    }

    @Override
    public void animateShow() {
        fade(startColor, shadowColor);
    }

    @Override
    public void animateDismiss() {
        fade(shadowColor, startColor);
    }

    private void fade(int from, int to) {
        if (running != null) running.cancel();
        if (animationDuration <= 0) {
            targetView.setBackgroundColor(to);
            return;
        }
        running = ValueAnimator.ofObject(new ArgbEvaluator(), from, to);
        running.addUpdateListener(a -> targetView.setBackgroundColor((Integer) a.getAnimatedValue()));
        running.setDuration(animationDuration);
        running.start();
    }
}
