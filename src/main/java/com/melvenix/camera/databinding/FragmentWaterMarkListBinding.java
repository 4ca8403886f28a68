/*
 * Binds the fragment_water_mark_list layout, whose single required child is a RecyclerView with
 * the ID rl, exposed as recyclerView. inflate builds the tree and passes it to bind. bind returns
 * the binding, or throws a NullPointerException naming rl when that child is absent.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class FragmentWaterMarkListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Named recyclerView though the layout ID is rl; typed as a plain RecyclerView.
     */
    @NonNull
    public final RecyclerView recyclerView;

    public FragmentWaterMarkListBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull RecyclerView rl) {
        this.root = rootView;
        this.recyclerView = rl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentWaterMarkListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWaterMarkListBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching happens below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_water_mark_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWaterMarkListBinding bind(@NonNull View rootView) {
        // Leaves the block when the required view is missing.
        int id;
        missingId: {
            id = R.id.rl;
            RecyclerView rl = ViewBindings.findChildViewById(rootView, id);
            if (rl == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so bind needs the layout's top-level view.
            return new FragmentWaterMarkListBinding((ConstraintLayout) rootView, rl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
