/*
 * Binds the views of the wms_widget_xrth layout to typed final fields, so callers reach each child
 * without their own findViewById calls. Either inflate overload builds the view tree and hands it
 * to bind. bind looks up twelve child ids in a fixed order and builds the binding only when every
 * one is found; otherwise it throws, naming the first id it could not find. The constructor only
 * stores references, and getRoot returns the ConstraintLayout that bind received, so the binding
 * holds no other state.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FontTextView;
import com.gcssloop.widget.RCFontTextView;

/**
 * Every field is final and non-null once bind returns, because bind calls the constructor only
 * after all twelve lookups give non-null views.
 */
public final class WmsWidgetXrthBinding implements ViewBinding {
    @NonNull
    public final ImageView close;
    @NonNull
    public final ConstraintLayout content;
    @NonNull
    public final RCFontTextView dHourTv;
    @NonNull
    public final RCFontTextView dMinuteTv;
    @NonNull
    public final RCFontTextView dSecondTv;
    @NonNull
    public final ImageView ivXrth;
    @NonNull
    public final ImageView lastCountIv;
    @NonNull
    public final FontTextView lastCountTv;
    @NonNull
    public final LinearLayout ndTimer;
    @NonNull
    public final Group newDiscountGroup;
    /**
     * Typed as ImageView, not as a constraint Group, so the cast in bind expects an ImageView
     * under this id.
     */
    @NonNull
    public final ImageView newUserGroup;
    /**
     * This is the object getRoot returns; bind fills it by casting the view it was given to
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Group vipLastGroup;

    /**
     * Stores the references as given without checking them; bind is the path that guarantees they
     * are non-null, so a direct caller has to ensure that itself.
     */
    public WmsWidgetXrthBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close, @NonNull ConstraintLayout content, @NonNull RCFontTextView dHourTv, @NonNull RCFontTextView dMinuteTv, @NonNull RCFontTextView dSecondTv, @NonNull ImageView ivXrth, @NonNull ImageView lastCountIv, @NonNull FontTextView lastCountTv, @NonNull LinearLayout ndTimer, @NonNull Group newDiscountGroup, @NonNull ImageView newUserGroup, @NonNull Group vipLastGroup) {
        this.rootView = rootView;
        this.close = close;
        this.content = content;
        this.dHourTv = dHourTv;
        this.dMinuteTv = dMinuteTv;
        this.dSecondTv = dSecondTv;
        this.ivXrth = ivXrth;
        this.lastCountIv = lastCountIv;
        this.lastCountTv = lastCountTv;
        this.ndTimer = ndTimer;
        this.newDiscountGroup = newDiscountGroup;
        this.newUserGroup = newUserGroup;
        this.vipLastGroup = vipLastGroup;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static WmsWidgetXrthBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left unattached and the caller must add
        // getRoot() to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WmsWidgetXrthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets LayoutInflater build layout params from
        // parent while keeping the view detached; the addView below then attaches it. With
        // attachToParent true, parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.wms_widget_xrth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WmsWidgetXrthBinding bind(@NonNull View rootView) {
        // id tracks the view being sought. It starts at close so that a missing close falls
        // straight through to the throw below with that name.
        int id = R.id.close;
        // Each lookup searches beneath rootView; a null result ends binding, and a view of another
        // type under the id raises ClassCastException at the cast. Because of the nesting, no
        // lookup after the first failure runs.
        ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close);
        if (close != null) {
            ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.content);
            if (content != null) {
                RCFontTextView dHourTv = (RCFontTextView) ViewBindings.findChildViewById(rootView, R.id.dHourTv);
                if (dHourTv != null) {
                    RCFontTextView dMinuteTv = (RCFontTextView) ViewBindings.findChildViewById(rootView, R.id.dMinuteTv);
                    if (dMinuteTv != null) {
                        RCFontTextView dSecondTv = (RCFontTextView) ViewBindings.findChildViewById(rootView, R.id.dSecondTv);
                        if (dSecondTv != null) {
                            ImageView ivXrth = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_xrth);
                            if (ivXrth != null) {
                                ImageView lastCountIv = (ImageView) ViewBindings.findChildViewById(rootView, R.id.lastCountIv);
                                if (lastCountIv != null) {
                                    FontTextView lastCountTv = (FontTextView) ViewBindings.findChildViewById(rootView, R.id.lastCountTv);
                                    if (lastCountTv != null) {
                                        LinearLayout ndTimer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ndTimer);
                                        if (ndTimer != null) {
                                            Group newDiscountGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.newDiscountGroup);
                                            if (newDiscountGroup != null) {
                                                ImageView newUserGroup = (ImageView) ViewBindings.findChildViewById(rootView, R.id.newUserGroup);
                                                if (newUserGroup != null) {
                                                    Group vipLastGroup = (Group) ViewBindings.findChildViewById(rootView, R.id.vipLastGroup);
                                                    if (vipLastGroup != null) {
                                                        // The root cast assumes the layout's top element is
                                                        // a ConstraintLayout; any other root type throws
                                                        // ClassCastException here.
                                                        return new WmsWidgetXrthBinding((ConstraintLayout) rootView, close, content, dHourTv, dMinuteTv, dSecondTv, ivXrth, lastCountIv, lastCountTv, ndTimer, newDiscountGroup, newUserGroup, vipLastGroup);
                                                    } else {
                                                        // Each else branch records the id whose lookup just
                                                        // returned null. For example, if every view up to
                                                        // newUserGroup is found but vipLastGroup is not, id
                                                        // becomes vipLastGroup and the exception names it.
                                                        id = R.id.vipLastGroup;
                                                    }
                                                } else {
                                                    id = R.id.newUserGroup;
                                                }
                                            } else {
                                                id = R.id.newDiscountGroup;
                                            }
                                        } else {
                                            id = R.id.ndTimer;
                                        }
                                    } else {
                                        id = R.id.lastCountTv;
                                    }
                                } else {
                                    id = R.id.lastCountIv;
                                }
                            } else {
                                id = R.id.iv_xrth;
                            }
                        } else {
                            id = R.id.dSecondTv;
                        }
                    } else {
                        id = R.id.dMinuteTv;
                    }
                } else {
                    id = R.id.dHourTv;
                }
            } else {
                id = R.id.content;
            }
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // reads like "Missing required view with ID: <package>:id/vipLastGroup".
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
