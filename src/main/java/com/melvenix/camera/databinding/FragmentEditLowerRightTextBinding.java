/*
 * Binds the fragment_edit_lower_right_text layout: two EditText inputs and three TextView labels
 * under a ConstraintLayout root. inflate creates the tree and passes it to bind. bind resolves the
 * five children by ID in order and builds the binding once all are found; otherwise it throws a
 * NullPointerException naming the first absent ID.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class FragmentEditLowerRightTextBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Bound from et_title. In the code layout the view under et_title is bound as a TextView; here
     * it is an EditText.
     */
    @NonNull
    public final EditText titleEdit;

    /**
     * Bound from et_userName and paired with the counter label userNameNumText, which comes from
     * tv_userName_num.
     */
    @NonNull
    public final EditText userNameEdit;

    @NonNull
    public final TextView noTipsText;

    @NonNull
    public final TextView titleNumText;

    @NonNull
    public final TextView userNameNumText;

    /**
     * Each parameter is stored under a renamed field, so the argument order must match bind's
     * lookups.
     */
    public FragmentEditLowerRightTextBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull EditText etTitle, @NonNull EditText etUserName,
                                             @NonNull TextView tvNoTips, @NonNull TextView tvTitleNum,
                                             @NonNull TextView tvUserNameNum) {
        this.root = rootView;
        this.titleEdit = etTitle;
        this.userNameEdit = etUserName;
        this.noTipsText = tvNoTips;
        this.titleNumText = tvTitleNum;
        this.userNameNumText = tvUserNameNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentEditLowerRightTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditLowerRightTextBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Created detached, with the parent used only for layout params. addView follows when
        // attachToParent is true, and that case needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_edit_lower_right_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditLowerRightTextBinding bind(@NonNull View rootView) {
        // Leaves the block at the first required view that is missing.
        int id;
        // id tracks the lookup in progress so the thrown message can name it. For example, a
        // missing tv_no_tips leaves id at R.id.tv_no_tips.
        missingId: {
            id = R.id.et_title;
            EditText etTitle = ViewBindings.findChildViewById(rootView, id);
            if (etTitle == null) {
                break missingId;
            }

            id = R.id.et_userName;
            EditText etUserName = ViewBindings.findChildViewById(rootView, id);
            if (etUserName == null) {
                break missingId;
            }

            id = R.id.tv_no_tips;
            TextView tvNoTips = ViewBindings.findChildViewById(rootView, id);
            if (tvNoTips == null) {
                break missingId;
            }

            id = R.id.tv_title_num;
            TextView tvTitleNum = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleNum == null) {
                break missingId;
            }

            id = R.id.tv_userName_num;
            TextView tvUserNameNum = ViewBindings.findChildViewById(rootView, id);
            if (tvUserNameNum == null) {
                break missingId;
            }

            // rootView must be the layout's ConstraintLayout root for this cast to succeed.
            return new FragmentEditLowerRightTextBinding((ConstraintLayout) rootView, etTitle, etUserName,
                    tvNoTips, tvTitleNum, tvUserNameNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
