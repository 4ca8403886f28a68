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

import n7.c;
import n7.h_2;

import p7.e_2;

/**
 * A popup that slides in from the top. The content from getBindingRoot goes into popupContainer
 * inside the fixed inner layout.
 */
public abstract class TopPopupView extends BasePopupView {

    public FrameLayout popupContainer;
    public h_2 translateAnimator;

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
        if (a_5 != null) {
            if (a_5.p != null)
                a_5.p.a(TopPopupView.this);
            if (a_5.b != null) o();
        }
    }

    @Override
    public void A() {
        super.A();
        // The child-count check keeps repeated A calls from adding the root twice.
        if (popupContainer.getChildCount() == 0) addBindingRoot();

        // When a_5.A is set, a_5.g is cleared and the offsets move the impl view instead of the
        // content view.
        if (a_5.A) {
            a_5.g = null;
            getPopupImplView().setTranslationX(a_5.y);
            getPopupImplView().setTranslationY(a_5.z);
        } else {
            getPopupContentView().setTranslationX(a_5.y);
            getPopupContentView().setTranslationY(a_5.z);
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
    public c getPopupAnimator() {
        // The animator is built once and reused, but it is returned only when a_5.A is false.
        if (a_5 == null) return null;
        if (translateAnimator == null)
            translateAnimator = new h_2(getPopupContentView(), getAnimationDuration(), p7.c.TranslateFromTop);
        return a_5.A ? null : translateAnimator;
    }

    @Override
    public void o() {
        if (a_5 == null) return;
        if (a_5.A) {
            // This stops a second o() call from repeating the dismiss work.
            if (f_4 == e_2.Dismissing) return;
            f_4 = e_2.Dismissing;
            if (a_5.o) {
                KeyboardUtils.c(this);
            }
            clearFocus();
            // With a_5.A set, dismissing only hides the container and skips super.o().
            popupContainer.setVisibility(View.GONE);
        } else {
            super.o();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        // This puts the content view back to the animator's f and g translation and sets its b
        // flag before detaching.
        if (a_5 != null && !a_5.A && translateAnimator != null) {
            getPopupContentView().setTranslationX(translateAnimator.f);
            getPopupContentView().setTranslationY(translateAnimator.g);
            translateAnimator.b = true;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public void r() {
        if (a_5 == null) return;
        super.r();
    }

    @Override
    public void t() {
        if (a_5 == null) return;
        if (a_5.A) {
            if (a_5.e) {
                if (d_4 != null) d_4.a();
            }
            popupContainer.setVisibility(View.GONE);
        } else {
            super.t();
        }
    }

    @Override
    public void u() {
        super.u();
        // The size limits are applied again after super.u(), the same as in A.
        XPopupUtils.applyPopupSize((ViewGroup) getPopupContentView(), getMaxWidth(), getMaxHeight(), getPopupWidth(), getPopupHeight(), null);
    }

    @Override
    public void v() {
        if (a_5 == null) return;
        if (a_5.A) {
            //执行显示动画，并且显示背景
            if (a_5.e) {
                if (d_4 != null) d_4.b();
            }
            // With a_5.A set, showing only reveals the container and skips super.v().
            popupContainer.setVisibility(View.VISIBLE);
        } else {
            super.v();
        }
    }

    public abstract View getBindingRoot();
}
