/*
 * Binds the seven child views of the work_days_edit layout to typed final fields. inflate builds
 * the tree and passes it to bind. bind finds hesitory_ll, hs_rl, num, time, title, tv_cancel and
 * tv_complete in that order and builds the binding only when all are present; otherwise it throws,
 * naming the first missing id. getRoot returns the ConstraintLayout root that bind was given.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;

public final class WorkDaysEditBinding implements ViewBinding {
    @NonNull
    public final LinearLayout hesitoryLl;
    @NonNull
    public final RecyclerView hsRl;
    @NonNull
    public final EditText num;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView tvCancel;
    @NonNull
    public final TextView tvComplete;

    /**
     * Stores references without validation; only bind ensures they are non-null before calling
     * this.
     */
    public WorkDaysEditBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout hesitoryLl, @NonNull RecyclerView hsRl, @NonNull EditText num, @NonNull TextView time, @NonNull TextView title, @NonNull TextView tvCancel, @NonNull TextView tvComplete) {
        this.rootView = rootView;
        this.hesitoryLl = hesitoryLl;
        this.hsRl = hsRl;
        this.num = num;
        this.time = time;
        this.title = title;
        this.tvCancel = tvCancel;
        this.tvComplete = tvComplete;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static WorkDaysEditBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root stays unattached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WorkDaysEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params while attachToRoot stays false; if attachToParent is true,
        // parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.work_days_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WorkDaysEditBinding bind(@NonNull View rootView) {
        // id starts at hesitory_ll so a missing first view reaches the throw with that name; each
        // else branch below overwrites it with the id whose lookup failed.
        int id = R.id.hesitory_ll;
        LinearLayout hesitoryLl = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.hesitory_ll);
        if (hesitoryLl != null) {
            RecyclerView hsRl = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.hs_rl);
            if (hsRl != null) {
                EditText num = (EditText) ViewBindings.findChildViewById(rootView, R.id.num);
                if (num != null) {
                    TextView time = (TextView) ViewBindings.findChildViewById(rootView, R.id.time);
                    if (time != null) {
                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                        if (title != null) {
                            TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
                            if (tvCancel != null) {
                                TextView tvComplete = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_complete);
                                if (tvComplete != null) {
                                    // Casting the root assumes it is a ConstraintLayout, and
                                    // ClassCastException follows otherwise; num must likewise be
                                    // an EditText for its cast above to succeed.
                                    return new WorkDaysEditBinding((ConstraintLayout) rootView, hesitoryLl, hsRl, num, time, title, tvCancel, tvComplete);
                                } else {
                                    id = R.id.tv_complete;
                                }
                            } else {
                                id = R.id.tv_cancel;
                            }
                        } else {
                            id = R.id.title;
                        }
                    } else {
                        id = R.id.time;
                    }
                } else {
                    id = R.id.num;
                }
            } else {
                id = R.id.hs_rl;
            }
        }
        // For example, if hesitory_ll, hs_rl and num are found but time is null, id is time and
        // the message ends with id/time.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
