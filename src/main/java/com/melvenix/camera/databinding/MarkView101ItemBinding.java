/*
 * Gives typed access to the single text view of the mark_view_101_item layout, whose root is a
 * LinearLayoutCompat. The inflate overloads build that layout and pass its root to bind, which
 * looks up the one child id and either returns a filled binding or throws with that id's resource
 * name.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FontTextView;

public final class MarkView101ItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final FontTextView atvAddItem;

    public MarkView101ItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull FontTextView atvAddItem) {
        this.rootView = rootView;
        this.atvAddItem = atvAddItem;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static MarkView101ItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarkView101ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // parent only shapes the root's LayoutParams here; attaching happens through addView
        // below, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.mark_view_101_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarkView101ItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.atvAddItem;
            FontTextView atvAddItem = ViewBindings.findChildViewById(rootView, id);
            if (atvAddItem == null) {
                break missingId;
            }

            // The root is cast to LinearLayoutCompat only after the child is found, so a missing
            // child is reported before a root of the wrong type.
            return new MarkView101ItemBinding((LinearLayoutCompat) rootView, atvAddItem);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
