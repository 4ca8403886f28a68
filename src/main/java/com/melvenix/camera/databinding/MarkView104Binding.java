/*
 * Holds typed references to the views of the mark_view_104 layout: a LinearLayout root whose
 * descendants include nested LinearLayouts, image views, FontTextView labels, a ConstraintLayout,
 * a Space and plain views. Callers either use an inflate overload, which inflates the layout and
 * passes its root to bind, or call bind on a root they already have. bind finds every child field
 * by ID before it builds the object, so a returned binding has all fields set. A layout that lacks
 * any of them ends in an exception that names the first absent ID. The references are final, so a
 * binding always points at the views it was built with.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.FontTextView;

public final class MarkView104Binding implements ViewBinding {
  /**
   * The inflated root that getRoot returns; bind fills it by casting the given view to
   * LinearLayout, so a root of another class fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomContentGroup;

  @NonNull
  public final ImageView brandImage;

  @NonNull
  public final LinearLayout dateGroup;

  @NonNull
  public final FontTextView ftMark;

  @NonNull
  public final FontTextView ftTime;

  @NonNull
  public final FontTextView ftTime1;

  /**
   * Not found as a child: bind fills this by casting the root itself, so when the binding comes
   * from bind, group and rootView are the same object.
   */
  @NonNull
  public final LinearLayout group;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView iv6;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutLola;

  @NonNull
  public final LinearLayout layoutPeople;

  @NonNull
  public final LinearLayout layoutPhone;

  @NonNull
  public final LinearLayout layoutRemark;

  @NonNull
  public final LinearLayout layoutWeather;

  @NonNull
  public final LinearLayout llMarkContainer;

  @NonNull
  public final ConstraintLayout remarkGroup;

  /**
   * Typed as plain View, as is view1, so the lookups for remark_line and view_1 accept a view of
   * any class with that ID.
   */
  @NonNull
  public final View remarkLine;

  @NonNull
  public final Space space;

  @NonNull
  public final FontTextView tv1;

  @NonNull
  public final FontTextView tv2;

  @NonNull
  public final FontTextView tvAddress;

  @NonNull
  public final FontTextView tvHour;

  @NonNull
  public final FontTextView tvLola;

  @NonNull
  public final FontTextView tvMinute;

  @NonNull
  public final FontTextView tvPeople;

  @NonNull
  public final FontTextView tvPhone;

  @NonNull
  public final FontTextView tvRemark;

  @NonNull
  public final FontTextView tvSec;

  @NonNull
  public final FontTextView tvWeather;

  @NonNull
  public final View view1;

  /**
   * Stores each reference as given, with no checks; bind checks that every child exists before it
   * reaches here, so a direct caller must pass real views itself.
   */
  public MarkView104Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomContentGroup, @NonNull ImageView brandImage,
      @NonNull LinearLayout dateGroup, @NonNull FontTextView ftMark, @NonNull FontTextView ftTime,
      @NonNull FontTextView ftTime1, @NonNull LinearLayout group, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView iv5, @NonNull ImageView iv6, @NonNull LinearLayout layout1,
      @NonNull LinearLayout layoutAddress, @NonNull LinearLayout layoutLola,
      @NonNull LinearLayout layoutPeople, @NonNull LinearLayout layoutPhone,
      @NonNull LinearLayout layoutRemark, @NonNull LinearLayout layoutWeather,
      @NonNull LinearLayout llMarkContainer, @NonNull ConstraintLayout remarkGroup,
      @NonNull View remarkLine, @NonNull Space space, @NonNull FontTextView tv1,
      @NonNull FontTextView tv2, @NonNull FontTextView tvAddress, @NonNull FontTextView tvHour,
      @NonNull FontTextView tvLola, @NonNull FontTextView tvMinute, @NonNull FontTextView tvPeople,
      @NonNull FontTextView tvPhone, @NonNull FontTextView tvRemark, @NonNull FontTextView tvSec,
      @NonNull FontTextView tvWeather, @NonNull View view1) {
    this.rootView = rootView;
    this.bottomContentGroup = bottomContentGroup;
    this.brandImage = brandImage;
    this.dateGroup = dateGroup;
    this.ftMark = ftMark;
    this.ftTime = ftTime;
    this.ftTime1 = ftTime1;
    this.group = group;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.layout1 = layout1;
    this.layoutAddress = layoutAddress;
    this.layoutLola = layoutLola;
    this.layoutPeople = layoutPeople;
    this.layoutPhone = layoutPhone;
    this.layoutRemark = layoutRemark;
    this.layoutWeather = layoutWeather;
    this.llMarkContainer = llMarkContainer;
    this.remarkGroup = remarkGroup;
    this.remarkLine = remarkLine;
    this.space = space;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvAddress = tvAddress;
    this.tvHour = tvHour;
    this.tvLola = tvLola;
    this.tvMinute = tvMinute;
    this.tvPeople = tvPeople;
    this.tvPhone = tvPhone;
    this.tvRemark = tvRemark;
    this.tvSec = tvSec;
    this.tvWeather = tvWeather;
    this.view1 = view1;
  }

  /**
   * Meets the ViewBinding contract by returning the stored root, which is the same LinearLayout
   * that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passing a null parent means the root gets no layout parameters from a parent and is not
   * attached anywhere; the caller adds it later.
   */
  @NonNull
  public static MarkView104Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates mark_view_104 and binds it; attachToParent true needs a non-null parent, because the
   * root is then added with parent.addView.
   */
  @NonNull
  public static MarkView104Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters from it; attach is always false
    // here, so inflate returns the layout root and not the parent, and bind gets the right view.
    View root = inflater.inflate(R.layout.mark_view_104, parent, false);
    // Attaching by hand keeps the two steps apart: with a parent and attachToParent false, the
    // root carries the parent's layout parameters but stays detached for the caller to add.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can throw if the inflated layout lacks a required ID; when attachToParent was true, the
    // root has already been added to the parent by then.
    return bind(root);
  }

  /**
   * Resolves the root's descendants into a binding, or throws NullPointerException with the first
   * absent ID; the root must also be a LinearLayout, or a ClassCastException is raised.
   */
  @NonNull
  public static MarkView104Binding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // id always holds the ID of the lookup in progress, so a break leaves it on the view that was
    // not found, and the code after this labeled block reports it; if every lookup succeeds, the
    // block returns from inside.
    missingId: {
      // This ID is tried first: findChildViewById finds nothing under a root that is not a
      // ViewGroup, so such a root is reported with bottom_content_group.
      id = R.id.bottom_content_group;
      // findChildViewById searches the root's children and their descendants, but not the root
      // itself; its generic result is cast when assigned, so a view with this ID but of another
      // class throws ClassCastException here instead of breaking out.
      LinearLayout bottomContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (bottomContentGroup == null) {
        break missingId;
      }

      id = R.id.brand_image;
      ImageView brandImage = ViewBindings.findChildViewById(rootView, id);
      if (brandImage == null) {
        break missingId;
      }

      id = R.id.date_group;
      LinearLayout dateGroup = ViewBindings.findChildViewById(rootView, id);
      if (dateGroup == null) {
        break missingId;
      }

      id = R.id.ft_mark;
      FontTextView ftMark = ViewBindings.findChildViewById(rootView, id);
      if (ftMark == null) {
        break missingId;
      }

      id = R.id.ft_time;
      FontTextView ftTime = ViewBindings.findChildViewById(rootView, id);
      if (ftTime == null) {
        break missingId;
      }

      id = R.id.ft_time_1;
      FontTextView ftTime1 = ViewBindings.findChildViewById(rootView, id);
      if (ftTime1 == null) {
        break missingId;
      }

      // findChildViewById would not return the root, so group is taken from the root directly;
      // this cast runs after the first six lookups, so a root of the wrong class that has those
      // children fails here.
      LinearLayout group = (LinearLayout) rootView;

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv5;
      ImageView iv5 = ViewBindings.findChildViewById(rootView, id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv6;
      ImageView iv6 = ViewBindings.findChildViewById(rootView, id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.layout_1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout_address;
      LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layout_lola;
      LinearLayout layoutLola = ViewBindings.findChildViewById(rootView, id);
      if (layoutLola == null) {
        break missingId;
      }

      id = R.id.layout_people;
      LinearLayout layoutPeople = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeople == null) {
        break missingId;
      }

      id = R.id.layout_phone;
      LinearLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layout_remark;
      LinearLayout layoutRemark = ViewBindings.findChildViewById(rootView, id);
      if (layoutRemark == null) {
        break missingId;
      }

      id = R.id.layout_weather;
      LinearLayout layoutWeather = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeather == null) {
        break missingId;
      }

      id = R.id.ll_mark_container;
      LinearLayout llMarkContainer = ViewBindings.findChildViewById(rootView, id);
      if (llMarkContainer == null) {
        break missingId;
      }

      id = R.id.remark_group;
      ConstraintLayout remarkGroup = ViewBindings.findChildViewById(rootView, id);
      if (remarkGroup == null) {
        break missingId;
      }

      id = R.id.remark_line;
      View remarkLine = ViewBindings.findChildViewById(rootView, id);
      if (remarkLine == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_1;
      FontTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      FontTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_address;
      FontTextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_hour;
      FontTextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      id = R.id.tv_lola;
      FontTextView tvLola = ViewBindings.findChildViewById(rootView, id);
      if (tvLola == null) {
        break missingId;
      }

      id = R.id.tv_minute;
      FontTextView tvMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvMinute == null) {
        break missingId;
      }

      id = R.id.tv_people;
      FontTextView tvPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvPeople == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      FontTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      FontTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_sec;
      FontTextView tvSec = ViewBindings.findChildViewById(rootView, id);
      if (tvSec == null) {
        break missingId;
      }

      id = R.id.tv_weather;
      FontTextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Reached only when every lookup found its view; the arguments follow the constructor's
      // parameter order, so a view added to the layout needs the same position in both, and
      // rootView and group both get the cast root.
      return new MarkView104Binding((LinearLayout) rootView, bottomContentGroup, brandImage,
          dateGroup, ftMark, ftTime, ftTime1, group, iv1, iv2, iv3, iv4, iv5, iv6, layout1,
          layoutAddress, layoutLola, layoutPeople, layoutPhone, layoutRemark, layoutWeather,
          llMarkContainer, remarkGroup, remarkLine, space, tv1, tv2, tvAddress, tvHour, tvLola,
          tvMinute, tvPeople, tvPhone, tvRemark, tvSec, tvWeather, view1);
    }
    // Runs only after a break; getResourceName gives the full package:type/entry name of id, so if
    // the tv_hour lookup failed, the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
