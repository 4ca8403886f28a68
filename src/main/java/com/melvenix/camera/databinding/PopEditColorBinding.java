/*
 * Gives typed access to the views of the pop_edit_color layout: a line, a LinearLayout, a title
 * TextView, and eight fields typed only as View. Both inflate overloads build the layout and
 * delegate to bind. bind checks each id in a fixed order and either returns an instance or throws
 * with the name of the first missing id.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class PopEditColorBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout sbXLl;

    @NonNull
    public final TextView tvTitle;

    /**
     * These eight fields are typed as plain View, so callers need their own cast to use any
     * subclass-specific methods.
     */
    @NonNull
    public final View viewBlack;

    @NonNull
    public final View viewBlue;

    @NonNull
    public final View viewCustom;

    @NonNull
    public final View viewDefault;

    @NonNull
    public final View viewPurple;

    @NonNull
    public final View viewRed;

    @NonNull
    public final View viewWhite;

    @NonNull
    public final View viewYellow;

    /**
     * Stores the references as given without checking them; bind verifies presence before calling
     * this.
     */
    public PopEditColorBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
            @NonNull LinearLayout sbXLl, @NonNull TextView tvTitle, @NonNull View viewBlack,
            @NonNull View viewBlue, @NonNull View viewCustom, @NonNull View viewDefault,
            @NonNull View viewPurple, @NonNull View viewRed, @NonNull View viewWhite,
            @NonNull View viewYellow) {
        this.rootView = rootView;
        this.line = line;
        this.sbXLl = sbXLl;
        this.tvTitle = tvTitle;
        this.viewBlack = viewBlack;
        this.viewBlue = viewBlue;
        this.viewCustom = viewCustom;
        this.viewDefault = viewDefault;
        this.viewPurple = viewPurple;
        this.viewRed = viewRed;
        this.viewWhite = viewWhite;
        this.viewYellow = viewYellow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopEditColorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no layout params come from a parent and the caller attaches
        // the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopEditColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is passed as false so that inflate returns this layout's root rather than
        // the parent; attaching happens through addView below.
        View root = inflater.inflate(R.layout.pop_edit_color, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopEditColorBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Checks run from line to view_yellow; if both view_red and view_white are absent, the
        // message names view_red because its check comes first.
        missingId: {
            id = R.id.line;
            // A lookup assigned to View accepts any class, so only presence is tested here; the
            // sb_x_ll and tv_title lookups also fail with ClassCastException on a view of the
            // wrong class.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.sb_x_ll;
            LinearLayout sbXLl = ViewBindings.findChildViewById(rootView, id);
            if (sbXLl == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_black;
            View viewBlack = ViewBindings.findChildViewById(rootView, id);
            if (viewBlack == null) {
                break missingId;
            }

            id = R.id.view_blue;
            View viewBlue = ViewBindings.findChildViewById(rootView, id);
            if (viewBlue == null) {
                break missingId;
            }

            id = R.id.view_custom;
            View viewCustom = ViewBindings.findChildViewById(rootView, id);
            if (viewCustom == null) {
                break missingId;
            }

            id = R.id.view_default;
            View viewDefault = ViewBindings.findChildViewById(rootView, id);
            if (viewDefault == null) {
                break missingId;
            }

            id = R.id.view_purple;
            View viewPurple = ViewBindings.findChildViewById(rootView, id);
            if (viewPurple == null) {
                break missingId;
            }

            id = R.id.view_red;
            View viewRed = ViewBindings.findChildViewById(rootView, id);
            if (viewRed == null) {
                break missingId;
            }

            id = R.id.view_white;
            View viewWhite = ViewBindings.findChildViewById(rootView, id);
            if (viewWhite == null) {
                break missingId;
            }

            id = R.id.view_yellow;
            View viewYellow = ViewBindings.findChildViewById(rootView, id);
            if (viewYellow == null) {
                break missingId;
            }

            // Reached only after all eleven lookups succeed; the cast requires the layout's top
            // view to be a ConstraintLayout.
            return new PopEditColorBinding((ConstraintLayout) rootView, line, sbXLl, tvTitle,
                    viewBlack, viewBlue, viewCustom, viewDefault, viewPurple, viewRed, viewWhite,
                    viewYellow);
        }
        // getResourceName maps the failing id back to a name of the form package:id/entry, so the
        // message identifies the view by its layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
