/*
 * Wraps the _xpopup_top_popup_view layout, whose only bound view is its own root FrameLayout. bind
 * does no child lookups: it exposes the root both through getRoot and as topPopupContainer, so
 * both fields refer to the same object.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvenix.camera.R;

public final class XpopupTopPopupViewBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final FrameLayout topPopupContainer;

    public XpopupTopPopupViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout topPopupContainer) {
        this.rootView = rootView;
        this.topPopupContainer = topPopupContainer;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static XpopupTopPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XpopupTopPopupViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params while the view stays detached until the optional addView.
        View root = inflater.inflate(R.layout._xpopup_top_popup_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XpopupTopPopupViewBinding bind(@NonNull View rootView) {
        // With no lookups to fail first, this check is the only guard; a null rootView throws a
        // NullPointerException whose message is "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // The cast throws ClassCastException if the root is not a FrameLayout; the same reference
        // then fills both constructor arguments.
        FrameLayout topPopupContainer = (FrameLayout) rootView;
        return new XpopupTopPopupViewBinding((FrameLayout) rootView, topPopupContainer);
    }
}
