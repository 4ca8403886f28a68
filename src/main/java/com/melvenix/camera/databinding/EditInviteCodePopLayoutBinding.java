/*
 * Wraps the edit_invite_code_pop_layout layout in typed fields: its RCLinearLayout root, two
 * RCFontTextView children, an ImageView and an EditText. inflate builds the tree and defers to
 * bind, which requires all four children and throws at the first ID it cannot find. A binding
 * returned by bind therefore holds no null field.
 */
package com.melvenix.camera.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvenix.camera.R;
import com.gcssloop.widget.RCFontTextView;
import com.gcssloop.widget.RCLinearLayout;

public final class EditInviteCodePopLayoutBinding implements ViewBinding {
  @NonNull
  public final RCLinearLayout rootView;

  @NonNull
  public final RCFontTextView cancelButton;

  @NonNull
  public final RCFontTextView commitButton;

  @NonNull
  public final ImageView scanImage;

  @NonNull
  public final EditText tvContent;

  public EditInviteCodePopLayoutBinding(@NonNull RCLinearLayout rootView,
      @NonNull RCFontTextView cancelButton, @NonNull RCFontTextView commitButton,
      @NonNull ImageView scanImage, @NonNull EditText tvContent) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.commitButton = commitButton;
    this.scanImage = scanImage;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RCLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditInviteCodePopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the inflated root gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditInviteCodePopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.edit_invite_code_pop_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditInviteCodePopLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup searches the descendants of rootView. They run as cancelBtn, commitBtn, scan,
    // tvContent, and that order decides which ID the exception names when several are absent.
    missingId: {
      id = R.id.cancelBtn;
      RCFontTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.commitBtn;
      RCFontTextView commitButton = ViewBindings.findChildViewById(rootView, id);
      if (commitButton == null) {
        break missingId;
      }

      id = R.id.scan;
      ImageView scanImage = ViewBindings.findChildViewById(rootView, id);
      if (scanImage == null) {
        break missingId;
      }

      id = R.id.tvContent;
      EditText tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // This is reached only after all four lookups returned non-null; the cast requires the root
      // to be an RCLinearLayout.
      return new EditInviteCodePopLayoutBinding((RCLinearLayout) rootView, cancelButton,
          commitButton, scanImage, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
