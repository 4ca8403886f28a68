/*
 * Binds the pop_edit_color_picker layout, whose root ConstraintLayout holds a ColorPickerView and
 * a TextView. inflate builds the layout and calls bind, which requires both ids and throws, naming
 * the first one absent.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

import top.defaults.colorpicker.ColorPickerView;

public final class PopEditColorPickerBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * bind assigns the lookup to this type, so the view with this id must be a ColorPickerView or
     * the assignment throws ClassCastException.
     */
    @NonNull
    public final ColorPickerView colorPickerView;

    @NonNull
    public final TextView tvComplete;

    public PopEditColorPickerBinding(@NonNull ConstraintLayout rootView,
            @NonNull ColorPickerView colorPickerView, @NonNull TextView tvComplete) {
        this.rootView = rootView;
        this.colorPickerView = colorPickerView;
        this.tvComplete = tvComplete;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopEditColorPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopEditColorPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false so that the layout's own root is returned; addView
        // attaches it afterwards when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.pop_edit_color_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopEditColorPickerBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // colorPickerView is checked before tv_complete, so when both are absent the message names
        // colorPickerView.
        missingId: {
            id = R.id.colorPickerView;
            ColorPickerView colorPickerView = ViewBindings.findChildViewById(rootView, id);
            if (colorPickerView == null) {
                break missingId;
            }

            id = R.id.tv_complete;
            TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
            if (tvComplete == null) {
                break missingId;
            }

            // The cast requires the layout's top view to be a ConstraintLayout.
            return new PopEditColorPickerBinding((ConstraintLayout) rootView, colorPickerView,
                    tvComplete);
        }
        // getResourceName converts the failing id to a name of the form package:id/entry for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
