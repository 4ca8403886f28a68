/*
 * Turns an inflated mark_view_14 layout into one object that holds a direct reference to each of
 * its 33 named child views, alongside the root. The flow runs one way: inflate calls
 * inflateAndAttach, inflateAndAttach inflates the layout resource, and bind then looks up every ID
 * under the root and passes the results to the constructor. bind checks each ID in a fixed order
 * and stops at the first one it can't find, so a partial binding never exists. After that the
 * object holds no state but final view references, so callers can keep it as long as the view tree
 * lives.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FixedRecyclerView;
import com.melvenix.camera.widget.FontTextView;
import com.melvenix.wms.views.OutlineTextView;
import com.gcssloop.widget.RCFrameLayout;

/**
 * Every field is final and annotated non-null, and bind only calls the constructor after each
 * lookup has succeeded, so code that reads a field never needs a null check.
 */
public final class MarkView14Binding implements ViewBinding {
    /**
     * The layout's root view. getRoot returns it, and bind fills it by casting the view it was
     * given.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Bound from the ID Identifier_tittle; the field name keeps that spelling.
     */
    @NonNull
    public final AppCompatTextView identifierTittle;

    @NonNull
    public final FontTextView dateText;

    @NonNull
    public final AppCompatImageView typeIcon;

    @NonNull
    public final AppCompatImageView inlineTypeIcon;

    @NonNull
    public final AppCompatTextView latLngText;

    @NonNull
    public final AppCompatTextView locationText;

    @NonNull
    public final AppCompatTextView secondaryTitleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final FontTextView timeText;

    @NonNull
    public final AppCompatTextView tipText;

    /**
     * Both title fields use OutlineTextView rather than an AppCompat text view, so code that sets
     * title text goes through that widget's API.
     */
    @NonNull
    public final OutlineTextView titleText;

    @NonNull
    public final OutlineTextView inlineTitleText;

    /**
     * Bound from the ID atvTitle_no and typed as a plain View, so only View methods are available
     * on it without a cast.
     */
    @NonNull
    public final View titleNoView;

    /**
     * Bound from the ID bllWaterMarkId43, a ConstraintLayout nested inside the root
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout waterMarkLayout;

    @NonNull
    public final View bottomMarginView;

    /**
     * Bound from the ID clTiltle; the field is a separate ConstraintLayout from inTitleLayout,
     * which comes from inTitle.
     */
    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final CardView iconContainer;

    @NonNull
    public final ConstraintLayout inTitleLayout;

    /**
     * Bound from item_bg as an RCFrameLayout, while item_bg_value below is bound as a plain View.
     */
    @NonNull
    public final RCFrameLayout itemBackground;

    @NonNull
    public final View itemBackgroundValueView;

    @NonNull
    public final ImageView vipIcon;

    @NonNull
    public final LinearLayout bottomTimeLayout;

    @NonNull
    public final LinearLayout identifierLayout;

    @NonNull
    public final LinearLayout latLngLayout;

    @NonNull
    public final LinearLayout locationLayout;

    @NonNull
    public final LinearLayout tipLayout;

    @NonNull
    public final LinearLayout titleContainer;

    @NonNull
    public final LinearLayout weatherLayout;

    @NonNull
    public final View middleMarginView;

    /**
     * Bound from rcvAddItems as the project's FixedRecyclerView; its rows have their own binding
     * built from mark_view_14_item.
     */
    @NonNull
    public final FixedRecyclerView addItemsRecycler;

    @NonNull
    public final RelativeLayout titleParentLayout;

    @NonNull
    public final View topMarginView;

    @NonNull
    public final AppCompatTextView weatherTipText;

    /**
     * Parameter names follow the layout IDs, and each is stored under a renamed field. Many
     * parameters share a type (nine AppCompatTextView and four View, for example), so arguments
     * passed in the wrong order still compile but wire fields to the wrong views.
     */
    public MarkView14Binding(@NonNull ConstraintLayout rootView,
                             @NonNull AppCompatTextView IdentifierTittle,
                             @NonNull FontTextView atvDate,
                             @NonNull AppCompatImageView atvIconType,
                             @NonNull AppCompatImageView atvIconTypeInline,
                             @NonNull AppCompatTextView atvLatLng,
                             @NonNull AppCompatTextView atvLocation,
                             @NonNull AppCompatTextView atvSecondaryTitle,
                             @NonNull AppCompatTextView atvSubtitle,
                             @NonNull FontTextView atvTime,
                             @NonNull AppCompatTextView atvTip,
                             @NonNull OutlineTextView atvTitle,
                             @NonNull OutlineTextView atvTitleInline,
                             @NonNull View atvTitleNo,
                             @NonNull ConstraintLayout bllWaterMarkId43,
                             @NonNull View bottomMarginView,
                             @NonNull ConstraintLayout clTiltle,
                             @NonNull CardView iconContainer,
                             @NonNull ConstraintLayout inTitle,
                             @NonNull RCFrameLayout itemBg,
                             @NonNull View itemBgValue,
                             @NonNull ImageView ivVip,
                             @NonNull LinearLayout llBottomTime,
                             @NonNull LinearLayout llIdentifier,
                             @NonNull LinearLayout llLatLng,
                             @NonNull LinearLayout llLocation,
                             @NonNull LinearLayout llTip,
                             @NonNull LinearLayout llTitle,
                             @NonNull LinearLayout llWeather,
                             @NonNull View middleMarginView,
                             @NonNull FixedRecyclerView rcvAddItems,
                             @NonNull RelativeLayout rlTitleParent,
                             @NonNull View topMarginView,
                             @NonNull AppCompatTextView weatherTip) {
        // Stores each reference as it is given. The constructor checks nothing, so the non-null
        // guarantee holds only when callers check first, as bind does.
        this.rootView = rootView;
        this.identifierTittle = IdentifierTittle;
        this.dateText = atvDate;
        this.typeIcon = atvIconType;
        this.inlineTypeIcon = atvIconTypeInline;
        this.latLngText = atvLatLng;
        this.locationText = atvLocation;
        this.secondaryTitleText = atvSecondaryTitle;
        this.subtitleText = atvSubtitle;
        this.timeText = atvTime;
        this.tipText = atvTip;
        this.titleText = atvTitle;
        this.inlineTitleText = atvTitleInline;
        this.titleNoView = atvTitleNo;
        this.waterMarkLayout = bllWaterMarkId43;
        this.bottomMarginView = bottomMarginView;
        this.titleLayout = clTiltle;
        this.iconContainer = iconContainer;
        this.inTitleLayout = inTitle;
        this.itemBackground = itemBg;
        this.itemBackgroundValueView = itemBgValue;
        this.vipIcon = ivVip;
        this.bottomTimeLayout = llBottomTime;
        this.identifierLayout = llIdentifier;
        this.latLngLayout = llLatLng;
        this.locationLayout = llLocation;
        this.tipLayout = llTip;
        this.titleContainer = llTitle;
        this.weatherLayout = llWeather;
        this.middleMarginView = middleMarginView;
        this.addItemsRecycler = rcvAddItems;
        this.titleParentLayout = rlTitleParent;
        this.topMarginView = topMarginView;
        this.weatherTipText = weatherTip;
    }

    /**
     * Returns the same root object that bind was given, typed as ConstraintLayout rather than
     * View.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the inflated root gets no layout params from a container and is
     * attached nowhere until the caller adds it.
     */
    @NonNull
    public static MarkView14Binding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    /**
     * A non-null parent lets the inflater build layout params that suit the parent. attachToParent
     * then decides whether the new root is added to it.
     */
    @NonNull
    public static MarkView14Binding inflateAndAttach(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The inflater is always told not to attach, so that inflate returns the layout's own
        // root, which bind needs, rather than the parent.
        View root = inflater.inflate(R.layout.mark_view_14, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly. When it is false, the parent is used only during inflation.
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attach, so the returned object's root is already inside the
        // parent when attachToParent is true.
        return bind(root);
    }

    /**
     * Works on any view whose subtree holds every required ID, whether it was inflated here or
     * elsewhere. Each lookup is followed by a null check, and the root must be a ConstraintLayout
     * for the final cast to succeed.
     */
    @NonNull
    public static MarkView14Binding bind(@NonNull View rootView) {
        // A single id variable is reused for each lookup, so the exception message always names
        // the ID that has just failed.
        int id = R.id.Identifier_tittle;
        // findChildViewById searches the descendants of rootView, so a view nested several levels
        // deep is still found. The generic return type is cast to AppCompatTextView by the
        // assignment, so a view of another type with this ID throws ClassCastException here.
        AppCompatTextView IdentifierTittle = ViewBindings.findChildViewById(rootView, id);
        if (IdentifierTittle == null) {
            // The message names the missing resource, for example one ending in
            // id/Identifier_tittle, which points straight at the layout that lacks it.
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.atvDate;
        FontTextView atvDate = ViewBindings.findChildViewById(rootView, id);
        if (atvDate == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.atvIconType;
        AppCompatImageView atvIconType = ViewBindings.findChildViewById(rootView, id);
        if (atvIconType == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.atvIconTypeInline;
        AppCompatImageView atvIconTypeInline = ViewBindings.findChildViewById(rootView, id);
        if (atvIconTypeInline == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.atvLatLng;
        AppCompatTextView atvLatLng = ViewBindings.findChildViewById(rootView, id);
        if (atvLatLng == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.atvLocation;
        AppCompatTextView atvLocation = ViewBindings.findChildViewById(rootView, id);
        if (atvLocation == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.atvSecondaryTitle;
        AppCompatTextView atvSecondaryTitle = ViewBindings.findChildViewById(rootView, id);
        if (atvSecondaryTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.atvSubtitle;
        AppCompatTextView atvSubtitle = ViewBindings.findChildViewById(rootView, id);
        if (atvSubtitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.atvTime;
        FontTextView atvTime = ViewBindings.findChildViewById(rootView, id);
        if (atvTime == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.atvTip;
        AppCompatTextView atvTip = ViewBindings.findChildViewById(rootView, id);
        if (atvTip == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.atvTitle;
        OutlineTextView atvTitle = ViewBindings.findChildViewById(rootView, id);
        if (atvTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.atvTitleInline;
        OutlineTextView atvTitleInline = ViewBindings.findChildViewById(rootView, id);
        if (atvTitleInline == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.atvTitle_no;
        // Looked up as a plain View, so any widget type with this ID binds without a cast failure.
        View atvTitleNo = ViewBindings.findChildViewById(rootView, id);
        if (atvTitleNo == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.bllWaterMarkId43;
        // This nested layout's ID is searched for under the root, so the root itself isn't matched
        // even if it carries the same ID.
        ConstraintLayout bllWaterMarkId43 = ViewBindings.findChildViewById(rootView, id);
        if (bllWaterMarkId43 == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.bottomMarginView;
        View bottomMarginView = ViewBindings.findChildViewById(rootView, id);
        if (bottomMarginView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.clTiltle;
        // The ID is clTiltle in the layout and is looked up with that exact spelling.
        ConstraintLayout clTiltle = ViewBindings.findChildViewById(rootView, id);
        if (clTiltle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.iconContainer;
        CardView iconContainer = ViewBindings.findChildViewById(rootView, id);
        if (iconContainer == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.inTitle;
        ConstraintLayout inTitle = ViewBindings.findChildViewById(rootView, id);
        if (inTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.item_bg;
        // The resource ID uses underscores (item_bg), unlike the camel-case IDs around it, and the
        // local variable follows the generated camel-case name.
        RCFrameLayout itemBg = ViewBindings.findChildViewById(rootView, id);
        if (itemBg == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.item_bg_value;
        View itemBgValue = ViewBindings.findChildViewById(rootView, id);
        if (itemBgValue == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.iv_vip;
        // Assigned to ImageView rather than AppCompatImageView, so any ImageView subclass with
        // this ID binds.
        ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
        if (ivVip == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.llBottomTime;
        LinearLayout llBottomTime = ViewBindings.findChildViewById(rootView, id);
        if (llBottomTime == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.llIdentifier;
        LinearLayout llIdentifier = ViewBindings.findChildViewById(rootView, id);
        if (llIdentifier == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.llLatLng;
        LinearLayout llLatLng = ViewBindings.findChildViewById(rootView, id);
        if (llLatLng == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.llLocation;
        LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
        if (llLocation == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.llTip;
        LinearLayout llTip = ViewBindings.findChildViewById(rootView, id);
        if (llTip == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.ll_title;
        // Another underscore ID, ll_title, bound to the local variable llTitle.
        LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
        if (llTitle == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.llWeather;
        LinearLayout llWeather = ViewBindings.findChildViewById(rootView, id);
        if (llWeather == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.middleMarginView;
        View middleMarginView = ViewBindings.findChildViewById(rootView, id);
        if (middleMarginView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.rcvAddItems;
        // Bound to the project's FixedRecyclerView type, so a plain RecyclerView with this ID
        // would fail the cast.
        FixedRecyclerView rcvAddItems = ViewBindings.findChildViewById(rootView, id);
        if (rcvAddItems == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.rlTitleParent;
        RelativeLayout rlTitleParent = ViewBindings.findChildViewById(rootView, id);
        if (rlTitleParent == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.topMarginView;
        View topMarginView = ViewBindings.findChildViewById(rootView, id);
        if (topMarginView == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        id = R.id.weatherTip;
        // This is the last required lookup. If execution gets past it, all 33 child views have
        // been found.
        AppCompatTextView weatherTip = ViewBindings.findChildViewById(rootView, id);
        if (weatherTip == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }

        // The cast throws ClassCastException if the root isn't a ConstraintLayout, even when every
        // child was found. The argument order must match the constructor's parameter list one for
        // one.
        return new MarkView14Binding(
                (ConstraintLayout) rootView,
                IdentifierTittle,
                atvDate,
                atvIconType,
                atvIconTypeInline,
                atvLatLng,
                atvLocation,
                atvSecondaryTitle,
                atvSubtitle,
                atvTime,
                atvTip,
                atvTitle,
                atvTitleInline,
                atvTitleNo,
                bllWaterMarkId43,
                bottomMarginView,
                clTiltle,
                iconContainer,
                inTitle,
                itemBg,
                itemBgValue,
                ivVip,
                llBottomTime,
                llIdentifier,
                llLatLng,
                llLocation,
                llTip,
                llTitle,
                llWeather,
                middleMarginView,
                rcvAddItems,
                rlTitleParent,
                topMarginView,
                weatherTip);
    }
}
