/*
 * Binds the full_ad_top_layout layout, which holds two ImageViews under a FrameLayout root.
 * inflate creates the tree and hands it to bind. bind looks up owen_close and then owen_vip,
 * builds the binding when both exist, and otherwise throws a NullPointerException naming the first
 * missing ID.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class FullAdTopLayoutBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    /**
     * Bound from owen_close; vipButton below comes from owen_vip.
     */
    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final ImageView vipButton;

    /**
     * Parameters arrive in lookup order and are stored under renamed fields. Both are ImageViews,
     * so swapping them would still compile.
     */
    public FullAdTopLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView owenClose,
                                  @NonNull ImageView owenVip) {
        this.root = rootView;
        this.closeButton = owenClose;
        this.vipButton = owenVip;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FullAdTopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FullAdTopLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; a non-null parent is required only when attachToParent is true.
        View root = inflater.inflate(R.layout.full_ad_top_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FullAdTopLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing.
        int id;
        // If owen_close is missing, id is still R.id.owen_close at the break, so owen_vip is never
        // looked up.
        missingId: {
            id = R.id.owen_close;
            ImageView owenClose = ViewBindings.findChildViewById(rootView, id);
            if (owenClose == null) {
                break missingId;
            }

            id = R.id.owen_vip;
            ImageView owenVip = ViewBindings.findChildViewById(rootView, id);
            if (owenVip == null) {
                break missingId;
            }

            // rootView must be the layout's FrameLayout root for this cast to succeed.
            return new FullAdTopLayoutBinding((FrameLayout) rootView, owenClose, owenVip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
