/*
 * Holds typed references to the views of the mark_view_102 layout, whose root is a FrameLayout.
 * The inflate overloads build the tree from that layout and hand its root to bind. bind finds
 * nineteen child views and passes them, with the cast root, to the constructor; if any lookup
 * fails, it throws with the resource name of the first absent id instead of returning. Every field
 * is final and set once, so a binding always refers to the views of one inflated tree.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FixedRecyclerView;
import com.melvenix.camera.widget.FontTextClockView;
import com.melvenix.camera.widget.FontTextView;
import com.melvenix.wms.views.RotateLayout;
import com.gcssloop.widget.RCConstraintLayout;

public final class MarkView102Binding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final AppCompatImageView aivCheckInIcon;

    @NonNull
    public final AppCompatImageView aivCheckInInSetLogo;

    @NonNull
    public final AppCompatImageView aivDividerLine;

    @NonNull
    public final AppCompatImageView aivLogoBG;

    /**
     * Typed FontTextClockView, the same class as dt1, so bind requires that class under this id
     * even though the other text field, imprintLlTv, is a FontTextView.
     */
    @NonNull
    public final FontTextClockView atvCheckInTime;

    /**
     * A RotateLayout from the views package; bind needs a view of that class at this id.
     */
    @NonNull
    public final RotateLayout atvIconGroup;

    @NonNull
    public final AppCompatImageView atvIconType;

    @NonNull
    public final ImageView blockImg;

    @NonNull
    public final AppCompatImageView checkInIcon;

    @NonNull
    public final RCConstraintLayout clInnerLogoStyle;

    @NonNull
    public final LinearLayout customMark;

    @NonNull
    public final CardView cvLogoContainer;

    @NonNull
    public final FontTextClockView dt1;

    @NonNull
    public final ImageView imprintLlIv;

    @NonNull
    public final FontTextView imprintLlTv;

    @NonNull
    public final ImageView ivImprint;

    @NonNull
    public final LinearLayout ivImprintLl;

    @NonNull
    public final FixedRecyclerView rl;

    @NonNull
    public final RelativeLayout topLayout;

    /**
     * Stores each reference without checks. Six parameters are AppCompatImageView, three are
     * ImageView, two are FontTextClockView and two are LinearLayout, so swapping arguments of the
     * same type compiles silently and binds the wrong views; the single call in bind keeps the
     * field order.
     */
    public MarkView102Binding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView aivCheckInIcon,
            @NonNull AppCompatImageView aivCheckInInSetLogo, @NonNull AppCompatImageView aivDividerLine,
            @NonNull AppCompatImageView aivLogoBG, @NonNull FontTextClockView atvCheckInTime,
            @NonNull RotateLayout atvIconGroup, @NonNull AppCompatImageView atvIconType, @NonNull ImageView blockImg,
            @NonNull AppCompatImageView checkInIcon, @NonNull RCConstraintLayout clInnerLogoStyle,
            @NonNull LinearLayout customMark, @NonNull CardView cvLogoContainer, @NonNull FontTextClockView dt1,
            @NonNull ImageView imprintLlIv, @NonNull FontTextView imprintLlTv, @NonNull ImageView ivImprint,
            @NonNull LinearLayout ivImprintLl, @NonNull FixedRecyclerView rl, @NonNull RelativeLayout topLayout) {
        this.rootView = rootView;
        this.aivCheckInIcon = aivCheckInIcon;
        this.aivCheckInInSetLogo = aivCheckInInSetLogo;
        this.aivDividerLine = aivDividerLine;
        this.aivLogoBG = aivLogoBG;
        this.atvCheckInTime = atvCheckInTime;
        this.atvIconGroup = atvIconGroup;
        this.atvIconType = atvIconType;
        this.blockImg = blockImg;
        this.checkInIcon = checkInIcon;
        this.clInnerLogoStyle = clInnerLogoStyle;
        this.customMark = customMark;
        this.cvLogoContainer = cvLogoContainer;
        this.dt1 = dt1;
        this.imprintLlIv = imprintLlIv;
        this.imprintLlTv = imprintLlTv;
        this.ivImprint = ivImprint;
        this.ivImprintLl = ivImprintLl;
        this.rl = rl;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarkView102Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarkView102Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The false flag keeps the new tree detached even when a parent is given; parent is passed
        // only so the inflater can build fitting LayoutParams for the root.
        View root = inflater.inflate(R.layout.mark_view_102, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Because bind follows addView, a failed lookup throws after the root is already inside
        // parent.
        return bind(root);
    }

    @NonNull
    public static MarkView102Binding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The break leaves at the first failure: with checkInIcon and topLayout both missing,
            // id equals R.id.checkInIcon, the ninth lookup, when the block exits, so the message
            // names checkInIcon and topLayout is never searched.
            id = R.id.aivCheckInIcon;
            AppCompatImageView aivCheckInIcon = ViewBindings.findChildViewById(rootView, id);
            if (aivCheckInIcon == null) {
                break missingId;
            }

            id = R.id.aivCheckInInSetLogo;
            AppCompatImageView aivCheckInInSetLogo = ViewBindings.findChildViewById(rootView, id);
            if (aivCheckInInSetLogo == null) {
                break missingId;
            }

            id = R.id.aivDividerLine;
            AppCompatImageView aivDividerLine = ViewBindings.findChildViewById(rootView, id);
            if (aivDividerLine == null) {
                break missingId;
            }

            id = R.id.aivLogoBG;
            AppCompatImageView aivLogoBG = ViewBindings.findChildViewById(rootView, id);
            if (aivLogoBG == null) {
                break missingId;
            }

            id = R.id.atvCheckInTime;
            FontTextClockView atvCheckInTime = ViewBindings.findChildViewById(rootView, id);
            if (atvCheckInTime == null) {
                break missingId;
            }

            id = R.id.atvIconGroup;
            RotateLayout atvIconGroup = ViewBindings.findChildViewById(rootView, id);
            if (atvIconGroup == null) {
                break missingId;
            }

            id = R.id.atvIconType;
            AppCompatImageView atvIconType = ViewBindings.findChildViewById(rootView, id);
            if (atvIconType == null) {
                break missingId;
            }

            id = R.id.blockImg;
            // Declared as ImageView, so any ImageView subclass with this id is accepted; the
            // locals typed AppCompatImageView instead fail with ClassCastException at their
            // assignment if a plain ImageView sits under their id.
            ImageView blockImg = ViewBindings.findChildViewById(rootView, id);
            if (blockImg == null) {
                break missingId;
            }

            id = R.id.checkInIcon;
            AppCompatImageView checkInIcon = ViewBindings.findChildViewById(rootView, id);
            if (checkInIcon == null) {
                break missingId;
            }

            id = R.id.clInnerLogoStyle;
            RCConstraintLayout clInnerLogoStyle = ViewBindings.findChildViewById(rootView, id);
            if (clInnerLogoStyle == null) {
                break missingId;
            }

            id = R.id.customMark;
            LinearLayout customMark = ViewBindings.findChildViewById(rootView, id);
            if (customMark == null) {
                break missingId;
            }

            id = R.id.cvLogoContainer;
            CardView cvLogoContainer = ViewBindings.findChildViewById(rootView, id);
            if (cvLogoContainer == null) {
                break missingId;
            }

            id = R.id.dt1;
            FontTextClockView dt1 = ViewBindings.findChildViewById(rootView, id);
            if (dt1 == null) {
                break missingId;
            }

            // The layout ids in this group use underscores, while locals and fields use camel case
            // (imprint_ll_iv feeds imprintLlIv), so renaming an id in the layout changes the R.id
            // name used here.
            id = R.id.imprint_ll_iv;
            ImageView imprintLlIv = ViewBindings.findChildViewById(rootView, id);
            if (imprintLlIv == null) {
                break missingId;
            }

            id = R.id.imprint_ll_tv;
            FontTextView imprintLlTv = ViewBindings.findChildViewById(rootView, id);
            if (imprintLlTv == null) {
                break missingId;
            }

            id = R.id.iv_imprint;
            ImageView ivImprint = ViewBindings.findChildViewById(rootView, id);
            if (ivImprint == null) {
                break missingId;
            }

            id = R.id.iv_imprint_ll;
            LinearLayout ivImprintLl = ViewBindings.findChildViewById(rootView, id);
            if (ivImprintLl == null) {
                break missingId;
            }

            id = R.id.rl;
            FixedRecyclerView rl = ViewBindings.findChildViewById(rootView, id);
            if (rl == null) {
                break missingId;
            }

            id = R.id.topLayout;
            RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // Reached only after all nineteen children were found; the FrameLayout cast is the
            // last check made.
            return new MarkView102Binding((FrameLayout) rootView, aivCheckInIcon, aivCheckInInSetLogo, aivDividerLine,
                    aivLogoBG, atvCheckInTime, atvIconGroup, atvIconType, blockImg, checkInIcon, clInnerLogoStyle,
                    customMark, cvLogoContainer, dt1, imprintLlIv, imprintLlTv, ivImprint, ivImprintLl, rl, topLayout);
        }
        // getResourceName gives the id in package:id/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers of either inflate overload see this exception as well, since both end in bind.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
