/*
 * Binds the mark_view_103 layout, rooted at a LinearLayout, to seven typed child fields. The
 * inflate overloads build the tree and call bind, which looks up each child id under the root in
 * field order. It either constructs the binding or throws naming the first id it did not find.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FixedRecyclerView;
import com.melvenix.camera.widget.FontTextView;

public final class MarkView103Binding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView brandImage;

    @NonNull
    public final FontTextView itemDate;

    @NonNull
    public final FontTextView itemTitle;

    @NonNull
    public final FrameLayout picGroup;

    @NonNull
    public final ImageView picView;

    @NonNull
    public final FixedRecyclerView rl;

    @NonNull
    public final LinearLayout topBg;

    /**
     * Stores references unchecked; brandImage and picView are both ImageView and itemDate and
     * itemTitle are both FontTextView, so swapping either pair in a call still compiles but binds
     * the wrong views.
     */
    public MarkView103Binding(@NonNull LinearLayout rootView, @NonNull ImageView brandImage,
            @NonNull FontTextView itemDate, @NonNull FontTextView itemTitle, @NonNull FrameLayout picGroup,
            @NonNull ImageView picView, @NonNull FixedRecyclerView rl, @NonNull LinearLayout topBg) {
        this.rootView = rootView;
        this.brandImage = brandImage;
        this.itemDate = itemDate;
        this.itemTitle = itemTitle;
        this.picGroup = picGroup;
        this.picView = picView;
        this.rl = rl;
        this.topBg = topBg;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarkView103Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarkView103Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only guides the root's LayoutParams, and the tree stays detached; attaching is
        // done by addView below, which needs parent to be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.mark_view_103, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarkView103Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Layout ids here are snake case and map to camel-case names, brand_image to
            // brandImage. The order of these lookups decides which id the error names when several
            // are missing: with item_title and top_bg both absent, item_title, the third lookup,
            // is reported.
            id = R.id.brand_image;
            ImageView brandImage = ViewBindings.findChildViewById(rootView, id);
            if (brandImage == null) {
                break missingId;
            }

            id = R.id.item_date;
            FontTextView itemDate = ViewBindings.findChildViewById(rootView, id);
            if (itemDate == null) {
                break missingId;
            }

            id = R.id.item_title;
            FontTextView itemTitle = ViewBindings.findChildViewById(rootView, id);
            if (itemTitle == null) {
                break missingId;
            }

            id = R.id.pic_group;
            FrameLayout picGroup = ViewBindings.findChildViewById(rootView, id);
            if (picGroup == null) {
                break missingId;
            }

            id = R.id.pic_view;
            ImageView picView = ViewBindings.findChildViewById(rootView, id);
            if (picView == null) {
                break missingId;
            }

            id = R.id.rl;
            FixedRecyclerView rl = ViewBindings.findChildViewById(rootView, id);
            if (rl == null) {
                break missingId;
            }

            id = R.id.top_bg;
            LinearLayout topBg = ViewBindings.findChildViewById(rootView, id);
            if (topBg == null) {
                break missingId;
            }

            // The LinearLayout cast runs only after all seven children were found, so a missing
            // child is reported before a root of the wrong type.
            return new MarkView103Binding((LinearLayout) rootView, brandImage, itemDate, itemTitle, picGroup, picView, rl, topBg);
        }
        // The resource name, in package:id/name form, replaces the numeric id in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
