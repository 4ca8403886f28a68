/*
 * Binds the fragment_edit_lower_right_mark layout, whose only required child is a
 * DispatchParentScrollRecyclerView with the ID rv, exposed as recyclerView. inflate creates the
 * view tree and hands it to bind. bind either builds the binding or throws a NullPointerException
 * naming the missing ID.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.DispatchParentScrollRecyclerView;

public final class FragmentEditLowerRightMarkBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Exposed under the name recyclerView although the layout ID is rv.
     */
    @NonNull
    public final DispatchParentScrollRecyclerView recyclerView;

    public FragmentEditLowerRightMarkBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull DispatchParentScrollRecyclerView rv) {
        this.root = rootView;
        this.recyclerView = rv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentEditLowerRightMarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditLowerRightMarkBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is done below when attachToParent
        // is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_edit_lower_right_mark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditLowerRightMarkBinding bind(@NonNull View rootView) {
        // Leaves the block when the required view is missing.
        int id;
        missingId: {
            id = R.id.rv;
            DispatchParentScrollRecyclerView rv = ViewBindings.findChildViewById(rootView, id);
            if (rv == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so bind must receive the layout's top-level
            // view.
            return new FragmentEditLowerRightMarkBinding((ConstraintLayout) rootView, rv);
        }
        // Reached only after the break, with id still equal to R.id.rv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
