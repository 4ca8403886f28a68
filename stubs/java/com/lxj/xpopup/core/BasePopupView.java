// Stand-in for XPopup (not served): com.lxj.xpopup.core.BasePopupView, the base of every popup. show() lays the popup
// (a FrameLayout as large as the activity's content) over the activity's content view (android.R.id.content), as
// XPopup's view mode does; no dialog window is opened, so `dialog` stays null. Order on show: initPopupContent and
// onCreate (first show only), then beforeShow, the show animation, and onShow once it has run; dismiss() runs
// beforeDismiss, the dismiss animation, then onDismiss and removes the popup. The popup is a LifecycleOwner
// (created, started, resumed while shown; stopped when dismissed; destroyed with its activity or, with
// isDestroyOnDismiss, after dismissal).
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.EmptyAnimator;
import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.animator.ScaleAlphaAnimator;
import com.lxj.xpopup.animator.ShadowBgAnimator;
import com.lxj.xpopup.animator.TranslateAnimator;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupStatus;
import com.lxj.xpopup.util.KeyboardUtils;
import com.lxj.xpopup.util.XPopupUtils;

public abstract class BasePopupView extends FrameLayout implements LifecycleOwner {
    public PopupInfo popupInfo;
    protected PopupAnimator popupContentAnimator;
    protected ShadowBgAnimator shadowBgAnimator;
    public PopupStatus popupStatus = PopupStatus.Dismiss;
    /** XPopup's window for popups outside view mode; the stand-in never opens one. */
    public Dialog dialog;
    protected LifecycleRegistry lifecycleRegistry;
    protected Handler handler = new Handler(Looper.getMainLooper());
    private boolean isCreated = false;
    private Runnable dismissWithRunnable;
    private OnBackPressedCallback backPressedCallback;
    private LifecycleOwner host;
    private final LifecycleEventObserver hostObserver = (source, event) -> {
        if (event == Lifecycle.Event.ON_DESTROY) destroy();
    };
    private final OnKeyListener backKeyListener = (v, keyCode, event) -> {
        if (keyCode != KeyEvent.KEYCODE_BACK) return false;
        if (event.getAction() == KeyEvent.ACTION_UP) onBackKey();
        return true;
    };
    private final int touchSlop;
    private float downX, downY;

    public BasePopupView(@NonNull Context context) {
        super(context);
        lifecycleRegistry = new LifecycleRegistry(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int innerLayoutId = getInnerLayoutId();
        if (innerLayoutId > 0) addView(LayoutInflater.from(context).inflate(innerLayoutId, this, false));
    }

    @NonNull
    @Override
    public Lifecycle getLifecycle() {
        return lifecycleRegistry;
    }

    public BasePopupView show() {
        Activity activity = XPopupUtils.context2Activity(this);
        if (activity == null || activity.isFinishing() || popupInfo == null) return this;
        if (popupStatus == PopupStatus.Showing || popupStatus == PopupStatus.Dismissing || getParent() != null) return this;
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) return this;
        popupStatus = PopupStatus.Showing;
        if (lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) lifecycleRegistry = new LifecycleRegistry(this);
        // Above every sibling of the content view, whatever their elevation.
        setOutlineProvider(null);
        setTranslationZ(1000f);
        content.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        watchHost(activity);
        init();
        return this;
    }

    protected void init() {
        shadowBgAnimator = new ShadowBgAnimator(this, getAnimationDuration(), getShadowBgColor());
        if (!isCreated) {
            initPopupContent();
            isCreated = true;
            onCreate();
            moveLifecycle(Lifecycle.State.CREATED);
            if (popupInfo != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
        }
        handler.post(initTask);
    }

    private final Runnable initTask = () -> {
        if (getParent() == null || popupInfo == null) return;
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow(this);
        beforeShow();
        moveLifecycle(Lifecycle.State.STARTED);
        focusAndProcessBackPress();
        initAnimator();
        doShowAnimation();
        doAfterShow();
    };

    private final Runnable doAfterShowTask = () -> {
        if (popupInfo == null || popupStatus != PopupStatus.Showing) return;
        popupStatus = PopupStatus.Show;
        moveLifecycle(Lifecycle.State.RESUMED);
        onShow();
        if (popupInfo != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
    };

    private final Runnable doAfterDismissTask = () -> {
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.STARTED)) moveLifecycle(Lifecycle.State.CREATED);
        if (popupInfo != null && popupInfo.autoOpenSoftInput) KeyboardUtils.hideSoftInput(this);
        onDismiss();
        if (popupInfo != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
        Runnable then = dismissWithRunnable;
        dismissWithRunnable = null;
        if (then != null) then.run();
        popupStatus = PopupStatus.Dismiss;
        detachFromHost();
        if (popupInfo != null && popupInfo.isDestroyOnDismiss) destroy();
    };

    /** Builds the popup's content; runs before onCreate on the first show. */
    protected void initPopupContent() {
    }

    protected void onCreate() {
    }

    protected void beforeShow() {
    }

    protected void onShow() {
    }

    protected void beforeDismiss() {
    }

    protected void onDismiss() {
    }

    /** Called once the popup is destroyed: its lifecycle has ended and it can't be shown again without a Builder. */
    public void onDestroy() {
    }

    /** Re-applies size limits (after a configuration change). */
    protected void doMeasure() {
    }

    /**
     * Nothing here listens for the soft keyboard, so popupInfo.isMoveUpToKeyboard never lifts the
     * popup above it, unlike XPopup's BasePopupView.
     */
    protected void focusAndProcessBackPress() {
        if (popupInfo == null) return;
        setOnKeyListener(backKeyListener);
        if (popupInfo.isRequestFocus) {
            setFocusable(true);
            setFocusableInTouchMode(true);
            requestFocus();
        }
        EditText first = firstEditText(getPopupContentView());
        if (first != null && popupInfo.autoFocusEditText) {
            first.requestFocus();
            if (popupInfo.autoOpenSoftInput) KeyboardUtils.showSoftInput(first);
        }
    }

    private static EditText firstEditText(View view) {
        if (view instanceof EditText) return view.getVisibility() == VISIBLE ? (EditText) view : null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = firstEditText(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    protected void initAnimator() {
        if (popupInfo == null || getPopupContentView() == null) return;
        getPopupContentView().setAlpha(1f);
        popupContentAnimator = genAnimatorByPopupType();
        if (popupContentAnimator == null) popupContentAnimator = getPopupAnimator();
        if (popupInfo.hasShadowBg) shadowBgAnimator.initAnimator();
        else setBackgroundColor(0);
        if (popupContentAnimator != null) popupContentAnimator.initAnimator();
    }

    private PopupAnimator genAnimatorByPopupType() {
        if (popupInfo == null || popupInfo.popupAnimation == null) return null;
        switch (popupInfo.popupAnimation) {
            case NoAnimation:
                return new EmptyAnimator(getPopupContentView(), 0);
            case ScaleAlphaFromCenter:
                return new ScaleAlphaAnimator(getPopupContentView(), getAnimationDuration(), popupInfo.popupAnimation);
            // Every other value falls through to the TranslateAnimator slide here, including
            // XPopup's other ScaleAlpha, TranslateAlpha and ScrollAlpha values; XPopup gives those
            // their own scale, slide-with-fade and scroll animators.
            default:
                return new TranslateAnimator(getPopupContentView(), getAnimationDuration(), popupInfo.popupAnimation);
        }
    }

    protected void doShowAnimation() {
        if (popupInfo == null) return;
        if (popupInfo.hasShadowBg && shadowBgAnimator != null) shadowBgAnimator.animateShow();
        if (popupContentAnimator != null) popupContentAnimator.animateShow();
    }

    protected void doDismissAnimation() {
        if (popupInfo == null) return;
        if (popupInfo.hasShadowBg && shadowBgAnimator != null) shadowBgAnimator.animateDismiss();
        if (popupContentAnimator != null) popupContentAnimator.animateDismiss();
    }

    /** onShow follows once the show animation has had its time. */
    protected void doAfterShow() {
        handler.removeCallbacks(doAfterShowTask);
        handler.postDelayed(doAfterShowTask, getAnimationDuration());
    }

    /** onDismiss and the removal follow once the dismiss animation has had its time. */
    protected void doAfterDismiss() {
        handler.removeCallbacks(doAfterDismissTask);
        handler.postDelayed(doAfterDismissTask, getAnimationDuration());
    }

    public void dismiss() {
        if (popupStatus == PopupStatus.Dismissing || popupStatus == PopupStatus.Dismiss) return;
        handler.removeCallbacks(initTask);
        handler.removeCallbacks(doAfterShowTask);
        popupStatus = PopupStatus.Dismissing;
        clearFocus();
        if (popupInfo != null && popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
        beforeDismiss();
        if (lifecycleRegistry.getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) moveLifecycle(Lifecycle.State.STARTED);
        doDismissAnimation();
        doAfterDismiss();
    }

    public void delayDismiss(long delay) {
        handler.postDelayed(this::dismiss, Math.max(0, delay));
    }

    /** Dismisses, then runs runnable after onDismiss. */
    public void dismissWith(Runnable runnable) {
        this.dismissWithRunnable = runnable;
        dismiss();
    }

    /** Ends the popup for good: removes it, moves its lifecycle to DESTROYED and calls onDestroy. */
    public void destroy() {
        if (lifecycleRegistry.getCurrentState() == Lifecycle.State.DESTROYED) return;
        handler.removeCallbacksAndMessages(null);
        detachFromHost();
        if (lifecycleRegistry.getCurrentState() == Lifecycle.State.INITIALIZED) moveLifecycle(Lifecycle.State.CREATED);
        moveLifecycle(Lifecycle.State.DESTROYED);
        onDestroy();
        if (popupInfo != null) {
            popupInfo.atView = null;
            popupInfo.watchView = null;
            popupInfo.xPopupCallback = null;
        }
        popupInfo = null;
        isCreated = false;
        popupStatus = PopupStatus.Dismiss;
    }

    private void detachFromHost() {
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        if (backPressedCallback != null) backPressedCallback.remove();
        backPressedCallback = null;
        if (host != null) host.getLifecycle().removeObserver(hostObserver);
        host = null;
    }

    private void watchHost(Activity activity) {
        if (activity instanceof ComponentActivity) {
            backPressedCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    onBackKey();
                }
            };
            ((ComponentActivity) activity).getOnBackPressedDispatcher().addCallback(backPressedCallback);
        }
        if (activity instanceof LifecycleOwner) {
            host = (LifecycleOwner) activity;
            host.getLifecycle().addObserver(hostObserver);
        }
    }

    private void onBackKey() {
        if (popupInfo == null || onBackPressed()) return;
        if (Boolean.TRUE.equals(popupInfo.isDismissOnBackPressed)
                && (popupInfo.xPopupCallback == null || !popupInfo.xPopupCallback.onBackPressed(this))) {
            dismiss();
        }
    }

    /** Return true to keep the popup on a back press (the popup has handled it). */
    protected boolean onBackPressed() {
        return false;
    }

    private void moveLifecycle(Lifecycle.State state) {
        if (lifecycleRegistry.getCurrentState() != Lifecycle.State.DESTROYED) lifecycleRegistry.setCurrentState(state);
    }

    /** A tap (not a drag) outside the content dismisses when the options allow; the popup takes every touch. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every touch stops at the popup in this stub, whereas XPopup can pass outside touches
        // through to the activity below when click-through is enabled.
        if (popupInfo == null) return true;
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getRawX();
            downY = event.getRawY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            boolean tap = Math.hypot(event.getRawX() - downX, event.getRawY() - downY) < touchSlop;
            if (tap && !isOnContent(event.getRawX(), event.getRawY())) {
                if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onClickOutside(this);
                if (popupInfo != null && Boolean.TRUE.equals(popupInfo.isDismissOnTouchOutside)) dismiss();
            }
        }
        return true;
    }

    private boolean isOnContent(float rawX, float rawY) {
        View content = getPopupContentView();
        if (content == null) return false;
        int[] loc = new int[2];
        content.getLocationOnScreen(loc);
        return rawX >= loc[0] && rawX < loc[0] + content.getWidth() && rawY >= loc[1] && rawY < loc[1] + content.getHeight();
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        doMeasure();
    }

    /** Layout inflated as the popup's own frame; 0 when the popup builds it in code. */
    protected abstract int getInnerLayoutId();

    /** Layout of the popup's content; 0 when addInnerContent is overridden. */
    protected int getImplLayoutId() {
        return 0;
    }

    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    public View getPopupContentView() {
        return getChildAt(0);
    }

    public View getPopupImplView() {
        View content = getPopupContentView();
        return content instanceof ViewGroup ? ((ViewGroup) content).getChildAt(0) : null;
    }

    public int getAnimationDuration() {
        if (popupInfo == null || popupInfo.popupAnimation == PopupAnimation.NoAnimation) return 0;
        return popupInfo.animationDuration >= 0 ? popupInfo.animationDuration : XPopup.getAnimationDuration();
    }

    protected int getShadowBgColor() {
        return popupInfo != null && popupInfo.shadowBgColor != 0 ? popupInfo.shadowBgColor : XPopup.getShadowBgColor();
    }

    protected int getMaxWidth() {
        return popupInfo == null ? 0 : popupInfo.maxWidth;
    }

    protected int getMaxHeight() {
        return popupInfo == null ? 0 : popupInfo.maxHeight;
    }

    protected int getPopupWidth() {
        return popupInfo == null ? 0 : popupInfo.popupWidth;
    }

    protected int getPopupHeight() {
        return popupInfo == null ? 0 : popupInfo.popupHeight;
    }
}
