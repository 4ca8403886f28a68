/*
 * Binds the views of the fragment_edit_lower_right_code layout to typed final fields, so callers
 * reach its twelve child widgets without repeated lookups. Both inflate overloads lead into bind,
 * which looks up each required child by ID in a fixed order and builds the binding only once all
 * twelve are found. If any child is absent, bind throws a NullPointerException that names that ID
 * and returns no binding. The object holds no other state: the constructor sets the fields once,
 * and getRoot returns the root view for the host to display.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class FragmentEditLowerRightCodeBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts the view it receives to LinearLayout, so it must be
     * the layout's top-level view.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final ImageView addPadding;

    @NonNull
    public final ImageView arrowDown;

    @NonNull
    public final ImageView arrowLeft;

    @NonNull
    public final ImageView arrowRight;

    @NonNull
    public final ImageView arrowUp;

    @NonNull
    public final SwitchCompat codeSwitch;

    @NonNull
    public final ImageView deletePadding;

    /**
     * Declared as TextView even though the ID is et_code. Any view found under that ID whose class
     * is assignable to TextView fits here.
     */
    @NonNull
    public final TextView etCode;

    @NonNull
    public final TextView etTitle;

    @NonNull
    public final TextView itemCodeTextPadding;

    @NonNull
    public final TextView tvRandom;

    @NonNull
    public final TextView tvReset;

    /**
     * Stores the views in the order bind looked them up. The constructor does no checks of its
     * own, so views from a different layout would give a binding whose fields point at those
     * views.
     */
    public FragmentEditLowerRightCodeBinding(@NonNull LinearLayout rootView,
                                             @NonNull ImageView addPadding, @NonNull ImageView arrowDown,
                                             @NonNull ImageView arrowLeft, @NonNull ImageView arrowRight,
                                             @NonNull ImageView arrowUp, @NonNull SwitchCompat codeSwitch,
                                             @NonNull ImageView deletePadding, @NonNull TextView etCode,
                                             @NonNull TextView etTitle, @NonNull TextView itemCodeTextPadding,
                                             @NonNull TextView tvRandom, @NonNull TextView tvReset) {
        this.root = rootView;
        this.addPadding = addPadding;
        this.arrowDown = arrowDown;
        this.arrowLeft = arrowLeft;
        this.arrowRight = arrowRight;
        this.arrowUp = arrowUp;
        this.codeSwitch = codeSwitch;
        this.deletePadding = deletePadding;
        this.etCode = etCode;
        this.etTitle = etTitle;
        this.itemCodeTextPadding = itemCodeTextPadding;
        this.tvRandom = tvRandom;
        this.tvReset = tvReset;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and stays
     * detached until the caller adds it somewhere.
     */
    @NonNull
    public static FragmentEditLowerRightCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditLowerRightCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout params from the
        // parent while leaving the view detached; attaching happens separately below.
        View root = inflater.inflate(R.layout.fragment_edit_lower_right_code, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing child is reported only after the root has
        // already been added to the parent.
        return bind(root);
    }

    /**
     * rootView must be the layout's LinearLayout root, because it is cast to that type when the
     * binding is built.
     */
    @NonNull
    public static FragmentEditLowerRightCodeBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing.
        int id;
        // id is set before each lookup, so on a break it still holds the ID that was not found.
        // For example, if add_padding through delete_padding exist but et_code does not, the block
        // exits with id equal to R.id.et_code.
        missingId: {
            id = R.id.add_padding;
            // Searches the root's descendants for the ID and returns null, without throwing, when
            // none matches.
            ImageView addPadding = ViewBindings.findChildViewById(rootView, id);
            if (addPadding == null) {
                break missingId;
            }

            id = R.id.arrowDown;
            ImageView arrowDown = ViewBindings.findChildViewById(rootView, id);
            if (arrowDown == null) {
                break missingId;
            }

            id = R.id.arrowLeft;
            ImageView arrowLeft = ViewBindings.findChildViewById(rootView, id);
            if (arrowLeft == null) {
                break missingId;
            }

            id = R.id.arrowRight;
            ImageView arrowRight = ViewBindings.findChildViewById(rootView, id);
            if (arrowRight == null) {
                break missingId;
            }

            id = R.id.arrowUp;
            ImageView arrowUp = ViewBindings.findChildViewById(rootView, id);
            if (arrowUp == null) {
                break missingId;
            }

            id = R.id.code_switch;
            SwitchCompat codeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (codeSwitch == null) {
                break missingId;
            }

            id = R.id.delete_padding;
            ImageView deletePadding = ViewBindings.findChildViewById(rootView, id);
            if (deletePadding == null) {
                break missingId;
            }

            id = R.id.et_code;
            TextView etCode = ViewBindings.findChildViewById(rootView, id);
            if (etCode == null) {
                break missingId;
            }

            id = R.id.et_title;
            TextView etTitle = ViewBindings.findChildViewById(rootView, id);
            if (etTitle == null) {
                break missingId;
            }

            id = R.id.item_code_text_padding;
            TextView itemCodeTextPadding = ViewBindings.findChildViewById(rootView, id);
            if (itemCodeTextPadding == null) {
                break missingId;
            }

            id = R.id.tvRandom;
            TextView tvRandom = ViewBindings.findChildViewById(rootView, id);
            if (tvRandom == null) {
                break missingId;
            }

            id = R.id.tvReset;
            TextView tvReset = ViewBindings.findChildViewById(rootView, id);
            if (tvReset == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. The argument order must match the
            // constructor's parameter order.
            return new FragmentEditLowerRightCodeBinding((LinearLayout) rootView, addPadding, arrowDown,
                    arrowLeft, arrowRight, arrowUp, codeSwitch, deletePadding, etCode, etTitle,
                    itemCodeTextPadding, tvRandom, tvReset);
        }
        // getResourceName turns the int ID back into its package:id/entry name for the message. An
        // ID the resources do not know would make this call throw a Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
