/*
 * Binds the fragment_edit_lower_right_scale layout, exposing a mask FrameLayout, one SeekBar and
 * five TextViews through renamed final fields. Both inflate overloads create the tree and pass it
 * to bind. bind resolves the seven children by ID in order and only then builds the binding; the
 * first missing ID is reported through a NullPointerException.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class FragmentEditLowerRightScaleBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final FrameLayout maskLayer;

    /**
     * Bound from sb_x; it is the only SeekBar in this binding.
     */
    @NonNull
    public final SeekBar seekBarX;

    /**
     * Bound from the ID t; tabPercent below comes from tabP.
     */
    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tabPercent;

    @NonNull
    public final TextView bigText;

    @NonNull
    public final TextView resetText;

    @NonNull
    public final TextView smallText;

    /**
     * Argument order follows the lookup order in bind. Several parameters share the TextView type,
     * so reordering them would still compile but would bind the wrong labels.
     */
    public FragmentEditLowerRightScaleBinding(@NonNull FrameLayout rootView,
                                              @NonNull FrameLayout maskLayer, @NonNull SeekBar sbX,
                                              @NonNull TextView t, @NonNull TextView tabP, @NonNull TextView tvBig,
                                              @NonNull TextView tvReset, @NonNull TextView tvSmall) {
        this.root = rootView;
        this.maskLayer = maskLayer;
        this.seekBarX = sbX;
        this.title = t;
        this.tabPercent = tabP;
        this.bigText = tvBig;
        this.resetText = tvReset;
        this.smallText = tvSmall;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentEditLowerRightScaleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditLowerRightScaleBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching; the parent only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_edit_lower_right_scale, parent, false);
        // A non-null parent is required when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditLowerRightScaleBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing.
        int id;
        // id is overwritten before each lookup, so the message after the block names whichever ID
        // failed. For example, it is R.id.tabP when the first three lookups succeeded and the
        // fourth did not.
        missingId: {
            id = R.id.maskLayer;
            FrameLayout maskLayer = ViewBindings.findChildViewById(rootView, id);
            if (maskLayer == null) {
                break missingId;
            }

            id = R.id.sb_x;
            SeekBar sbX = ViewBindings.findChildViewById(rootView, id);
            if (sbX == null) {
                break missingId;
            }

            id = R.id.t;
            TextView t = ViewBindings.findChildViewById(rootView, id);
            if (t == null) {
                break missingId;
            }

            id = R.id.tabP;
            TextView tabP = ViewBindings.findChildViewById(rootView, id);
            if (tabP == null) {
                break missingId;
            }

            id = R.id.tv_big;
            TextView tvBig = ViewBindings.findChildViewById(rootView, id);
            if (tvBig == null) {
                break missingId;
            }

            id = R.id.tvReset;
            TextView tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }

            id = R.id.tv_small;
            TextView tvSmall = ViewBindings.findChildViewById(rootView, id);
            if (tvSmall == null) {
                break missingId;
            }

            // The cast to FrameLayout holds only when rootView is the layout's top-level view.
            return new FragmentEditLowerRightScaleBinding((FrameLayout) rootView, maskLayer, sbX, t,
                    tabP, tvBig, tvReset, tvSmall);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
