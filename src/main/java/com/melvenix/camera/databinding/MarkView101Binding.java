/*
 * Holds typed references to the views of the mark_view_101 layout, whose root is a
 * ConstraintLayout, so callers reach each child through a final field instead of looking it up by
 * id. Both inflate overloads build the view tree from that layout and pass its root to bind. bind
 * finds all twenty child views under that root and hands them, with the cast root, to the
 * constructor. bind either returns a binding with every field set or throws, so a caller never
 * gets a partly filled object, and no field changes after construction.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FixedRecyclerView;
import com.melvenix.camera.widget.FontTextView;
import com.melvenix.wms.views.UnderlineTextView2;
import com.gcssloop.widget.RCFrameLayout;

/**
 * Implements ViewBinding so generic code can ask for the root through getRoot; the override
 * narrows the return type to ConstraintLayout, which Java allows for an overriding method.
 */
public final class MarkView101Binding implements ViewBinding {
    /**
     * The view that was passed to bind, cast to ConstraintLayout, not a child found by id; getRoot
     * returns this same object on every call.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FontTextView atvCommonBigTitle;

    /**
     * Unlike the text fields typed FontTextView, this one is an UnderlineTextView2, so the view
     * found under this id must be of that class or the assignment in bind fails.
     */
    @NonNull
    public final UnderlineTextView2 atvCommonDescribe;

    @NonNull
    public final FontTextView atvCommonWeather;

    @NonNull
    public final ConstraintLayout atvGroup;

    @NonNull
    public final AppCompatImageView atvIconType;

    @NonNull
    public final AppCompatImageView atvIconTypeInline;

    @NonNull
    public final FontTextView atvLocation;

    @NonNull
    public final FontTextView atvRemark;

    @NonNull
    public final FontTextView atvTimeSegment;

    @NonNull
    public final FontTextView atvTimeSegmentTip;

    @NonNull
    public final ConstraintLayout clCommonBigTitle;

    @NonNull
    public final ConstraintLayout clLoc;

    @NonNull
    public final ConstraintLayout clMidConstraint;

    @NonNull
    public final FrameLayout inlineBrand;

    @NonNull
    public final AppCompatImageView inlineBrandBg;

    @NonNull
    public final AppCompatImageView ivLoc;

    @NonNull
    public final FixedRecyclerView rcvAddItems;

    @NonNull
    public final RCFrameLayout rfIconType;

    @NonNull
    public final RCFrameLayout rlContainerBg;

    /**
     * Typed as plain View, so only View methods are reachable through this field without a further
     * cast.
     */
    @NonNull
    public final View viewMidLine;

    public MarkView101Binding(@NonNull ConstraintLayout rootView, @NonNull FontTextView atvCommonBigTitle,
            @NonNull UnderlineTextView2 atvCommonDescribe, @NonNull FontTextView atvCommonWeather,
            @NonNull ConstraintLayout atvGroup, @NonNull AppCompatImageView atvIconType,
            @NonNull AppCompatImageView atvIconTypeInline, @NonNull FontTextView atvLocation,
            @NonNull FontTextView atvRemark, @NonNull FontTextView atvTimeSegment,
            @NonNull FontTextView atvTimeSegmentTip, @NonNull ConstraintLayout clCommonBigTitle,
            @NonNull ConstraintLayout clLoc, @NonNull ConstraintLayout clMidConstraint,
            @NonNull FrameLayout inlineBrand, @NonNull AppCompatImageView inlineBrandBg,
            @NonNull AppCompatImageView ivLoc, @NonNull FixedRecyclerView rcvAddItems,
            @NonNull RCFrameLayout rfIconType, @NonNull RCFrameLayout rlContainerBg, @NonNull View viewMidLine) {
        this.rootView = rootView;
        this.atvCommonBigTitle = atvCommonBigTitle;
        this.atvCommonDescribe = atvCommonDescribe;
        this.atvCommonWeather = atvCommonWeather;
        this.atvGroup = atvGroup;
        this.atvIconType = atvIconType;
        this.atvIconTypeInline = atvIconTypeInline;
        this.atvLocation = atvLocation;
        this.atvRemark = atvRemark;
        this.atvTimeSegment = atvTimeSegment;
        this.atvTimeSegmentTip = atvTimeSegmentTip;
        this.clCommonBigTitle = clCommonBigTitle;
        this.clLoc = clLoc;
        this.clMidConstraint = clMidConstraint;
        this.inlineBrand = inlineBrand;
        this.inlineBrandBg = inlineBrandBg;
        this.ivLoc = ivLoc;
        this.rcvAddItems = rcvAddItems;
        this.rfIconType = rfIconType;
        this.rlContainerBg = rlContainerBg;
        this.viewMidLine = viewMidLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarkView101Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarkView101Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent lets the inflater create LayoutParams for the root that suit the parent's
        // type, while the false flag keeps the tree detached here; any attaching is done by the
        // addView call below.
        View root = inflater.inflate(R.layout.mark_view_101, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a child is missing the exception is thrown even though
        // the root has already been added to parent.
        return bind(root);
    }

    @NonNull
    public static MarkView101Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The label lets any failed lookup jump past the return to the error code after the block;
        // the return inside is the only normal exit, so reaching the code after the block means id
        // holds the id that failed.
        missingId: {
            // Lookups run in this order and stop at the first failure: if atvCommonDescribe and
            // ivLoc are both absent, id equals R.id.atvCommonDescribe at the break, the message
            // names only that view, and ivLoc is never searched.
            id = R.id.atvCommonBigTitle;
            FontTextView atvCommonBigTitle = ViewBindings.findChildViewById(rootView, id);
            if (atvCommonBigTitle == null) {
                break missingId;
            }

            id = R.id.atvCommonDescribe;
            UnderlineTextView2 atvCommonDescribe = ViewBindings.findChildViewById(rootView, id);
            if (atvCommonDescribe == null) {
                break missingId;
            }

            id = R.id.atvCommonWeather;
            FontTextView atvCommonWeather = ViewBindings.findChildViewById(rootView, id);
            if (atvCommonWeather == null) {
                break missingId;
            }

            id = R.id.atvGroup;
            ConstraintLayout atvGroup = ViewBindings.findChildViewById(rootView, id);
            if (atvGroup == null) {
                break missingId;
            }

            id = R.id.atvIconType;
            AppCompatImageView atvIconType = ViewBindings.findChildViewById(rootView, id);
            if (atvIconType == null) {
                break missingId;
            }

            id = R.id.atvIconTypeInline;
            AppCompatImageView atvIconTypeInline = ViewBindings.findChildViewById(rootView, id);
            if (atvIconTypeInline == null) {
                break missingId;
            }

            id = R.id.atvLocation;
            FontTextView atvLocation = ViewBindings.findChildViewById(rootView, id);
            if (atvLocation == null) {
                break missingId;
            }

            id = R.id.atvRemark;
            FontTextView atvRemark = ViewBindings.findChildViewById(rootView, id);
            if (atvRemark == null) {
                break missingId;
            }

            id = R.id.atvTimeSegment;
            FontTextView atvTimeSegment = ViewBindings.findChildViewById(rootView, id);
            if (atvTimeSegment == null) {
                break missingId;
            }

            id = R.id.atvTimeSegmentTip;
            FontTextView atvTimeSegmentTip = ViewBindings.findChildViewById(rootView, id);
            if (atvTimeSegmentTip == null) {
                break missingId;
            }

            id = R.id.clCommonBigTitle;
            ConstraintLayout clCommonBigTitle = ViewBindings.findChildViewById(rootView, id);
            if (clCommonBigTitle == null) {
                break missingId;
            }

            id = R.id.clLoc;
            ConstraintLayout clLoc = ViewBindings.findChildViewById(rootView, id);
            if (clLoc == null) {
                break missingId;
            }

            id = R.id.clMidConstraint;
            ConstraintLayout clMidConstraint = ViewBindings.findChildViewById(rootView, id);
            if (clMidConstraint == null) {
                break missingId;
            }

            id = R.id.inlineBrand;
            FrameLayout inlineBrand = ViewBindings.findChildViewById(rootView, id);
            if (inlineBrand == null) {
                break missingId;
            }

            id = R.id.inlineBrandBg;
            AppCompatImageView inlineBrandBg = ViewBindings.findChildViewById(rootView, id);
            if (inlineBrandBg == null) {
                break missingId;
            }

            id = R.id.ivLoc;
            AppCompatImageView ivLoc = ViewBindings.findChildViewById(rootView, id);
            if (ivLoc == null) {
                break missingId;
            }

            id = R.id.rcvAddItems;
            FixedRecyclerView rcvAddItems = ViewBindings.findChildViewById(rootView, id);
            if (rcvAddItems == null) {
                break missingId;
            }

            id = R.id.rfIconType;
            RCFrameLayout rfIconType = ViewBindings.findChildViewById(rootView, id);
            if (rfIconType == null) {
                break missingId;
            }

            id = R.id.rlContainerBg;
            RCFrameLayout rlContainerBg = ViewBindings.findChildViewById(rootView, id);
            if (rlContainerBg == null) {
                break missingId;
            }

            id = R.id.viewMidLine;
            // Because this local is a plain View, any view class with this id is accepted, whereas
            // the other locals have narrower types and a view of the wrong class under a matching
            // id fails at its assignment with ClassCastException rather than through the
            // missing-id path.
            View viewMidLine = ViewBindings.findChildViewById(rootView, id);
            if (viewMidLine == null) {
                break missingId;
            }

            // Reached only when all twenty lookups returned a view; the argument order must match
            // the constructor's parameter list.
            return new MarkView101Binding((ConstraintLayout) rootView, atvCommonBigTitle, atvCommonDescribe,
                    atvCommonWeather, atvGroup, atvIconType, atvIconTypeInline, atvLocation, atvRemark, atvTimeSegment,
                    atvTimeSegmentTip, clCommonBigTitle, clLoc, clMidConstraint, inlineBrand, inlineBrandBg, ivLoc,
                    rcvAddItems, rfIconType, rlContainerBg, viewMidLine);
        }
        // getResourceName turns the numeric id into its text form, package:id/name, so the message
        // names the view instead of showing a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        // Both inflate overloads end in bind, so their callers can receive this exception too.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
