/*
 * Gives typed access to the views of the pop_edit_common layout, which has one EditText, a
 * RecyclerView, three TextViews and several containers. Both inflate overloads build the layout
 * and pass the root to bind. bind looks up each id in order and either returns a filled instance
 * or throws with the first missing id. Ids shared with PopEditBianhaoBinding, such as
 * ll_container, are typed to match this layout.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class PopEditCommonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView container;

    @NonNull
    public final EditText etInput;

    @NonNull
    public final LinearLayout hesitoryLl;

    @NonNull
    public final RecyclerView hsRl;

    /**
     * This is a LinearLayout here, whereas PopEditBianhaoBinding types ll_container as
     * ConstraintLayout, so each layout file must keep its own class for this id.
     */
    @NonNull
    public final LinearLayout llContainer;

    @NonNull
    public final RelativeLayout rlTitleContainer;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvRebuild;

    @NonNull
    public final ConstraintLayout view;

    /**
     * Stores the references as given with no checks; bind confirms every view exists before
     * calling it.
     */
    public PopEditCommonBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView container,
            @NonNull EditText etInput, @NonNull LinearLayout hesitoryLl, @NonNull RecyclerView hsRl,
            @NonNull LinearLayout llContainer, @NonNull RelativeLayout rlTitleContainer,
            @NonNull TextView tvCancel, @NonNull TextView tvComplete, @NonNull TextView tvRebuild,
            @NonNull ConstraintLayout view) {
        this.rootView = rootView;
        this.container = container;
        this.etInput = etInput;
        this.hesitoryLl = hesitoryLl;
        this.hsRl = hsRl;
        this.llContainer = llContainer;
        this.rlTitleContainer = rlTitleContainer;
        this.tvCancel = tvCancel;
        this.tvComplete = tvComplete;
        this.tvRebuild = tvRebuild;
        this.view = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopEditCommonBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, no layout params are made from the root's XML layout attributes, and
        // the caller must attach the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopEditCommonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false so that inflate returns this layout's root instead of
        // the parent; addView below attaches it when requested.
        View root = inflater.inflate(R.layout.pop_edit_common, parent, false);
        // A null parent with attachToParent true fails at addView, so callers asking to attach
        // must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopEditCommonBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Lookups run from container to view; with both et_input and tv_cancel absent, the message
        // names et_input because it is checked first.
        missingId: {
            id = R.id.container;
            // The result is cast to ImageView on assignment, so a view with this id but another
            // class throws ClassCastException instead of the missing-id exception.
            ImageView container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.et_input;
            EditText etInput = ViewBindings.findChildViewById(rootView, id);
            if (etInput == null) {
                break missingId;
            }

            id = R.id.hesitory_ll;
            LinearLayout hesitoryLl = ViewBindings.findChildViewById(rootView, id);
            if (hesitoryLl == null) {
                break missingId;
            }

            id = R.id.hs_rl;
            RecyclerView hsRl = ViewBindings.findChildViewById(rootView, id);
            if (hsRl == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.rl_title_container;
            RelativeLayout rlTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleContainer == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvComplete == null) {
                break missingId;
            }

            id = R.id.tv_rebuild;
            TextView tvRebuild = ViewBindings.findChildViewById(rootView, id);
            if (tvRebuild == null) {
                break missingId;
            }

            id = R.id.view;
            ConstraintLayout view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed; the cast requires the root to be a
            // ConstraintLayout.
            return new PopEditCommonBinding((ConstraintLayout) rootView, container, etInput,
                    hesitoryLl, hsRl, llContainer, rlTitleContainer, tvCancel, tvComplete,
                    tvRebuild, view);
        }
        // getResourceName turns the failing id into a name of the form package:id/entry, for
        // example ending in id/et_input.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning means no caller ever holds a binding with a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
