/*
 * Gives typed access to the views of the pop_edit_bianhao layout. Both inflate overloads build the
 * layout and pass its root to bind. bind looks up each required id in a fixed order and wraps the
 * highLight subtree in a StubHighlightBinding. It then either returns a filled instance or throws,
 * naming the first id it could not find. getRoot hands back the same root view that bind received.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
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

public final class PopEditBianhaoBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView container;

    @NonNull
    public final EditText et1;

    @NonNull
    public final EditText et2;

    @NonNull
    public final EditText et3;

    @NonNull
    public final LinearLayout hesitoryLl;

    /**
     * Unlike the other fields, this holds a nested binding rather than a view: bind finds the
     * highLight view and stores the result of StubHighlightBinding.bind on it.
     */
    @NonNull
    public final StubHighlightBinding highLight;

    @NonNull
    public final FrameLayout highlightGroup;

    @NonNull
    public final RecyclerView hsRl;

    @NonNull
    public final ConstraintLayout llContainer;

    @NonNull
    public final LinearLayout llTianqi;

    @NonNull
    public final RelativeLayout rlTitleContainer;

    @NonNull
    public final EditText title;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvComplete;

    @NonNull
    public final TextView tvRebuild;

    @NonNull
    public final ConstraintLayout view;

    /**
     * Stores the references exactly as given, with no null or type checks of its own; bind is the
     * path that confirms each view exists before calling this.
     */
    public PopEditBianhaoBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView container,
            @NonNull EditText et1, @NonNull EditText et2, @NonNull EditText et3,
            @NonNull LinearLayout hesitoryLl, @NonNull StubHighlightBinding highLight,
            @NonNull FrameLayout highlightGroup, @NonNull RecyclerView hsRl,
            @NonNull ConstraintLayout llContainer, @NonNull LinearLayout llTianqi,
            @NonNull RelativeLayout rlTitleContainer, @NonNull EditText title,
            @NonNull TextView tvCancel, @NonNull TextView tvComplete, @NonNull TextView tvRebuild,
            @NonNull ConstraintLayout view) {
        this.rootView = rootView;
        this.container = container;
        this.et1 = et1;
        this.et2 = et2;
        this.et3 = et3;
        this.hesitoryLl = hesitoryLl;
        this.highLight = highLight;
        this.highlightGroup = highlightGroup;
        this.hsRl = hsRl;
        this.llContainer = llContainer;
        this.llTianqi = llTianqi;
        this.rlTitleContainer = rlTitleContainer;
        this.title = title;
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
    public static PopEditBianhaoBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout attributes are not turned into layout params, and
        // the caller must add the root to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopEditBianhaoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false so that inflate returns the layout's own root rather
        // than the parent, while a given parent still supplies layout params; attaching is done
        // separately below.
        View root = inflater.inflate(R.layout.pop_edit_bianhao, parent, false);
        // parent must be non-null when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopEditBianhaoBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // id is set before each lookup, so on a break it still holds the id that failed; with both
        // et_2 and title absent, the message names et_2 because its check runs first.
        missingId: {
            id = R.id.container;
            // findChildViewById searches beneath rootView, and the result is cast to the
            // variable's type on assignment, so a view with this id but another class throws
            // ClassCastException instead of reaching the missing-id path.
            ImageView container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.et_1;
            EditText et1 = ViewBindings.findChildViewById(rootView, id);
            if (et1 == null) {
                break missingId;
            }

            id = R.id.et_2;
            EditText et2 = ViewBindings.findChildViewById(rootView, id);
            if (et2 == null) {
                break missingId;
            }

            id = R.id.et_3;
            EditText et3 = ViewBindings.findChildViewById(rootView, id);
            if (et3 == null) {
                break missingId;
            }

            id = R.id.hesitory_ll;
            LinearLayout hesitoryLl = ViewBindings.findChildViewById(rootView, id);
            if (hesitoryLl == null) {
                break missingId;
            }

            id = R.id.highLight;
            View highLight = ViewBindings.findChildViewById(rootView, id);
            if (highLight == null) {
                break missingId;
            }
            // The highLight view is only checked for presence here; looking up its own children is
            // left to StubHighlightBinding.bind.
            StubHighlightBinding binding_highLight = StubHighlightBinding.bind(highLight);

            id = R.id.highlight_group;
            FrameLayout highlightGroup = ViewBindings.findChildViewById(rootView, id);
            if (highlightGroup == null) {
                break missingId;
            }

            id = R.id.hs_rl;
            RecyclerView hsRl = ViewBindings.findChildViewById(rootView, id);
            if (hsRl == null) {
                break missingId;
            }

            id = R.id.ll_container;
            ConstraintLayout llContainer = ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.ll_tianqi;
            LinearLayout llTianqi = ViewBindings.findChildViewById(rootView, id);
            if (llTianqi == null) {
                break missingId;
            }

            id = R.id.rl_title_container;
            RelativeLayout rlTitleContainer = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleContainer == null) {
                break missingId;
            }

            id = R.id.title;
            EditText title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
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

            // Reached only when every lookup above found a view; the cast requires the layout's
            // top view to be a ConstraintLayout.
            return new PopEditBianhaoBinding((ConstraintLayout) rootView, container, et1, et2, et3,
                    hesitoryLl, binding_highLight, highlightGroup, hsRl, llContainer, llTianqi,
                    rlTitleContainer, title, tvCancel, tvComplete, tvRebuild, view);
        }
        // getResourceName turns the numeric id back into a name of the form package:id/entry, so a
        // missing et_2 gives a message ending in id/et_2.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers never receive a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
