/*
 * Gives typed access to the views of the wms_activity_address_chooser layout so callers need no
 * lookups of their own. Either inflate overload builds the view tree from that layout and passes
 * its root to bind. bind finds twenty-one required children by ID and hands them, with the root,
 * to the constructor. If a child is missing, bind throws a NullPointerException naming it, so a
 * binding exists only when every view is present.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.melvenix.camera.widget.StatusBarLayout;
import com.gcssloop.widget.RCFontTextView;
import com.google.android.material.tabs.TabLayout;

/**
 * Every field is public and final and set once in the constructor, so callers read views directly;
 * getRoot also returns the root.
 */
public final class WmsActivityAddressChooserBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts its argument to ConstraintLayout, so a layout with
   * a different root type fails there.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView addr;

  @NonNull
  public final EditText address;

  @NonNull
  public final LinearLayout addrLayout;

  @NonNull
  public final StatusBarLayout appBar;

  @NonNull
  public final FrameLayout collectFrame;

  @NonNull
  public final RecyclerView collectList;

  @NonNull
  public final LinearLayout fjGroup;

  @NonNull
  public final RecyclerView fjList;

  @NonNull
  public final FrameLayout fontGroup;

  @NonNull
  public final RecyclerView fontList;

  @NonNull
  public final FrameLayout historyFrame;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final LinearLayout inputHelper;

  @NonNull
  public final ImageView closeIcon;

  /**
   * Typed as TextView, which matches the type bind requests for R.id.ivLock.
   */
  @NonNull
  public final TextView lockIcon;

  @NonNull
  public final ImageView scanIcon;

  @NonNull
  public final TextView level;

  @NonNull
  public final ConstraintLayout searchEntry;

  @NonNull
  public final RCFontTextView searchView;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView saveText;

  /**
   * Parameters map one-to-one, in order, onto the fields, and several are renamed on storage, e.g.
   * addrll becomes addrLayout and tvSave becomes saveText. No checks happen here; the non-null
   * guarantee comes from bind, which calls this only after every lookup succeeds.
   */
  public WmsActivityAddressChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addr, @NonNull EditText address, @NonNull LinearLayout addrll,
      @NonNull StatusBarLayout appBar, @NonNull FrameLayout collectFL,
      @NonNull RecyclerView collectRv, @NonNull LinearLayout fjGroup, @NonNull RecyclerView fjRv,
      @NonNull FrameLayout fontGroup, @NonNull RecyclerView fontRv, @NonNull FrameLayout historyFl,
      @NonNull RecyclerView historyRv, @NonNull LinearLayout inputHelper, @NonNull ImageView ivClose,
      @NonNull TextView ivLock, @NonNull ImageView ivSc, @NonNull TextView level,
      @NonNull ConstraintLayout searchEntry, @NonNull RCFontTextView sv,
      @NonNull TabLayout tabLayout, @NonNull TextView tvSave) {
    this.root = rootView;
    this.addr = addr;
    this.address = address;
    this.addrLayout = addrll;
    this.appBar = appBar;
    this.collectFrame = collectFL;
    this.collectList = collectRv;
    this.fjGroup = fjGroup;
    this.fjList = fjRv;
    this.fontGroup = fontGroup;
    this.fontList = fontRv;
    this.historyFrame = historyFl;
    this.historyList = historyRv;
    this.inputHelper = inputHelper;
    this.closeIcon = ivClose;
    this.lockIcon = ivLock;
    this.scanIcon = ivSc;
    this.level = level;
    this.searchEntry = searchEntry;
    this.searchView = sv;
    this.tabLayout = tabLayout;
    this.saveText = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that bind received.
    return root;
  }

  @NonNull
  public static WmsActivityAddressChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WmsActivityAddressChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so the inflater returns the layout's own root rather than
    // the parent; a given parent still supplies layout params for it, and attaching is done by
    // hand below.
    View root = inflater.inflate(R.layout.wms_activity_address_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the inflated root itself, so the same children are found whether or not it
    // was added to parent.
    return bind(root);
  }

  @NonNull
  public static WmsActivityAddressChooserBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A failed lookup breaks out of this block with id still holding the ID it tried, which skips
    // the return. For example, if R.id.address is absent, addr is found, id becomes R.id.address,
    // the null check breaks, and the message names that resource.
    missingId: {
      id = R.id.addr;
      // findChildViewById searches beneath rootView and returns null when no view has the ID; the
      // result is assigned to the declared type unchecked, so a view of another class fails with
      // ClassCastException.
      TextView addr = ViewBindings.findChildViewById(rootView, id);
      if (addr == null) {
        break missingId;
      }

      id = R.id.address;
      EditText address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.addrll;
      LinearLayout addrll = ViewBindings.findChildViewById(rootView, id);
      if (addrll == null) {
        break missingId;
      }

      id = R.id.appBar;
      StatusBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.collectFL;
      FrameLayout collectFL = ViewBindings.findChildViewById(rootView, id);
      if (collectFL == null) {
        break missingId;
      }

      id = R.id.collectRv;
      RecyclerView collectRv = ViewBindings.findChildViewById(rootView, id);
      if (collectRv == null) {
        break missingId;
      }

      id = R.id.fjGroup;
      LinearLayout fjGroup = ViewBindings.findChildViewById(rootView, id);
      if (fjGroup == null) {
        break missingId;
      }

      id = R.id.fjRv;
      RecyclerView fjRv = ViewBindings.findChildViewById(rootView, id);
      if (fjRv == null) {
        break missingId;
      }

      id = R.id.font_group;
      FrameLayout fontGroup = ViewBindings.findChildViewById(rootView, id);
      if (fontGroup == null) {
        break missingId;
      }

      id = R.id.fontRv;
      RecyclerView fontRv = ViewBindings.findChildViewById(rootView, id);
      if (fontRv == null) {
        break missingId;
      }

      id = R.id.historyFl;
      FrameLayout historyFl = ViewBindings.findChildViewById(rootView, id);
      if (historyFl == null) {
        break missingId;
      }

      id = R.id.historyRv;
      RecyclerView historyRv = ViewBindings.findChildViewById(rootView, id);
      if (historyRv == null) {
        break missingId;
      }

      id = R.id.input_helper;
      LinearLayout inputHelper = ViewBindings.findChildViewById(rootView, id);
      if (inputHelper == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivLock;
      TextView ivLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLock == null) {
        break missingId;
      }

      id = R.id.ivSc;
      ImageView ivSc = ViewBindings.findChildViewById(rootView, id);
      if (ivSc == null) {
        break missingId;
      }

      id = R.id.level;
      TextView level = ViewBindings.findChildViewById(rootView, id);
      if (level == null) {
        break missingId;
      }

      id = R.id.searchEntry;
      ConstraintLayout searchEntry = ViewBindings.findChildViewById(rootView, id);
      if (searchEntry == null) {
        break missingId;
      }

      id = R.id.sv;
      RCFontTextView sv = ViewBindings.findChildViewById(rootView, id);
      if (sv == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups return views.
      return new WmsActivityAddressChooserBinding((ConstraintLayout) rootView, addr, address,
          addrll, appBar, collectFL, collectRv, fjGroup, fjRv, fontGroup, fontRv, historyFl,
          historyRv, inputHelper, ivClose, ivLock, ivSc, level, searchEntry, sv, tabLayout, tvSave);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
