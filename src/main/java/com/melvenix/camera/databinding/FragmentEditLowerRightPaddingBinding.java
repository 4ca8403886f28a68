/*
 * Binds the fragment_edit_lower_right_padding layout, turning four arrow images, a mask
 * FrameLayout, three labels and two RCFontTextView value views into final fields of one object.
 * inflate builds the tree under an optional parent and passes it to bind. bind looks up the ten
 * children by ID in order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first absent ID. Field names differ from the layout IDs
 * (downArrow holds iv_down), so the mapping between them lives in the constructor's parameter
 * order.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.gcssloop.widget.RCFontTextView;

public final class FragmentEditLowerRightPaddingBinding implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    /**
     * Bound from iv_down. The other arrows follow the same pattern with iv_left, iv_right and
     * iv_up.
     */
    @NonNull
    public final ImageView downArrow;

    @NonNull
    public final ImageView leftArrow;

    @NonNull
    public final ImageView rightArrow;

    @NonNull
    public final ImageView upArrow;

    /**
     * A FrameLayout child found under the ID maskLayer, separate from the root FrameLayout.
     */
    @NonNull
    public final FrameLayout maskLayer;

    @NonNull
    public final TextView leftRightText;

    @NonNull
    public final TextView resetText;

    @NonNull
    public final TextView upDownText;

    @NonNull
    public final RCFontTextView xValue;

    @NonNull
    public final RCFontTextView yValue;

    /**
     * Parameters come in lookup order, not field order, and each is stored under its renamed
     * field. Swapping two ImageView arguments would still compile but would put the arrows in the
     * wrong fields.
     */
    public FragmentEditLowerRightPaddingBinding(@NonNull FrameLayout rootView,
                                                @NonNull ImageView ivDown, @NonNull ImageView ivLeft,
                                                @NonNull ImageView ivRight, @NonNull ImageView ivUp,
                                                @NonNull FrameLayout maskLayer, @NonNull TextView tvLeftRight,
                                                @NonNull TextView tvReset, @NonNull TextView tvUpDown,
                                                @NonNull RCFontTextView xValue, @NonNull RCFontTextView yValue) {
        this.root = rootView;
        this.downArrow = ivDown;
        this.leftArrow = ivLeft;
        this.rightArrow = ivRight;
        this.upArrow = ivUp;
        this.maskLayer = maskLayer;
        this.leftRightText = tvLeftRight;
        this.resetText = tvReset;
        this.upDownText = tvUpDown;
        this.xValue = xValue;
        this.yValue = yValue;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentEditLowerRightPaddingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditLowerRightPaddingBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached; the parent, if given, only supplies layout params until addView
        // below.
        View root = inflater.inflate(R.layout.fragment_edit_lower_right_padding, parent, false);
        // A non-null parent is required when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be the layout's FrameLayout root, since it is cast to that type on success.
     */
    @NonNull
    public static FragmentEditLowerRightPaddingBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing.
        int id;
        // Lookups run in the same order as the constructor's parameters, and id always holds the
        // ID of the lookup just attempted.
        missingId: {
            id = R.id.iv_down;
            ImageView ivDown = ViewBindings.findChildViewById(rootView, id);
            if (ivDown == null) {
                break missingId;
            }

            id = R.id.iv_left;
            ImageView ivLeft = ViewBindings.findChildViewById(rootView, id);
            if (ivLeft == null) {
                break missingId;
            }

            id = R.id.iv_right;
            ImageView ivRight = ViewBindings.findChildViewById(rootView, id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.iv_up;
            ImageView ivUp = ViewBindings.findChildViewById(rootView, id);
            if (ivUp == null) {
                break missingId;
            }

            id = R.id.maskLayer;
            FrameLayout maskLayer = ViewBindings.findChildViewById(rootView, id);
            if (maskLayer == null) {
                break missingId;
            }

            id = R.id.tv_left_right;
            TextView tvLeftRight = ViewBindings.findChildViewById(rootView, id);
            if (tvLeftRight == null) {
                break missingId;
            }

            // The same ID name tvReset appears in the code and scale layouts. Because
            // findChildViewById searches only under this rootView, those do not collide here.
            id = R.id.tvReset;
            TextView tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }

            id = R.id.tv_up_down;
            TextView tvUpDown = ViewBindings.findChildViewById(rootView, id);
            if (tvUpDown == null) {
                break missingId;
            }

            id = R.id.xValue;
            // xValue and yValue must resolve to RCFontTextView, the widget imported from
            // com.gcssloop.widget. A plain TextView under these IDs would not fit the declared
            // type.
            RCFontTextView xValue = ViewBindings.findChildViewById(rootView, id);
            if (xValue == null) {
                break missingId;
            }

            id = R.id.yValue;
            RCFontTextView yValue = ViewBindings.findChildViewById(rootView, id);
            if (yValue == null) {
                break missingId;
            }

            return new FragmentEditLowerRightPaddingBinding((FrameLayout) rootView, ivDown, ivLeft,
                    ivRight, ivUp, maskLayer, tvLeftRight, tvReset, tvUpDown, xValue, yValue);
        }
        // Reached only through the break. For example, if xValue is missing, the message ends with
        // the resource name for R.id.xValue.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
