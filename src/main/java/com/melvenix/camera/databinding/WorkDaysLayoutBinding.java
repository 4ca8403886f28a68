/*
 * Binds the work_days_layout tree, whose root is a FrameLayout, to two FontTextView fields. bind
 * looks up numTxt and then timeTxt, and returns a binding only when both exist; otherwise it
 * throws, naming the missing id.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FontTextView;

public final class WorkDaysLayoutBinding implements ViewBinding {
    @NonNull
    public final FontTextView numTxt;
    @NonNull
    public final FrameLayout rootView;
    @NonNull
    public final FontTextView timeTxt;

    public WorkDaysLayoutBinding(@NonNull FrameLayout rootView, @NonNull FontTextView numTxt, @NonNull FontTextView timeTxt) {
        this.rootView = rootView;
        this.numTxt = numTxt;
        this.timeTxt = timeTxt;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static WorkDaysLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WorkDaysLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; attachToParent true needs a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.work_days_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WorkDaysLayoutBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a null result leaves id on the view that failed. If
        // numTxt is missing the message names numTxt; if numTxt is found but timeTxt is not, it
        // names timeTxt.
        int id = R.id.numTxt;
        FontTextView numTxt = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.numTxt);
        if (numTxt != null) {
            id = R.id.timeTxt;
            FontTextView timeTxt = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.timeTxt);
            if (timeTxt != null) {
                return new WorkDaysLayoutBinding((FrameLayout) rootView, numTxt, timeTxt);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
