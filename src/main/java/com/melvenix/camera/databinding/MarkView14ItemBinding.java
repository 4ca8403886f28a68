/*
 * Binds a mark_view_14_item layout, whose root is a LinearLayoutCompat, to its single text view,
 * atvAddItem. Objects are built the same way as the larger binding: inflate goes through
 * inflateAndAttach, and both end in bind.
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

public final class MarkView14ItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayoutCompat rootView;

    @NonNull
    public final FontTextView addItemText;

    public MarkView14ItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull FontTextView addItemText) {
        this.rootView = rootView;
        this.addItemText = addItemText;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static MarkView14ItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static MarkView14ItemBinding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // Inflates without attaching and adds the root to the parent only when asked, so parent
        // must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.mark_view_14_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarkView14ItemBinding bind(@NonNull View rootView) {
        // A missing atvAddItem throws NullPointerException that names the ID, before any binding
        // object exists.
        int id = R.id.atvAddItem;
        FontTextView addItemText = ViewBindings.findChildViewById(rootView, id);
        if (addItemText == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Throws ClassCastException if the given root isn't a LinearLayoutCompat.
        return new MarkView14ItemBinding((LinearLayoutCompat) rootView, addItemText);
    }
}
