/*
 * View binding for the dscj_item_address row: a FrameLayout root with an ImageView and a
 * SuperTextView, the two views AddressAdapter finds by id. inflate creates the row and bind checks
 * iv_Lab, then tv_Text. If either is missing, bind throws with that view's resource name.
 */
package com.welretra.dscj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welretra.dscj.R;
import com.lorleza.superui.core.widget.textview.SuperTextView;

public final class DscjItemAddressBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivLab;

  @NonNull
  public final SuperTextView tvText;

  private DscjItemAddressBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivLab,
      @NonNull SuperTextView tvText) {
    this.rootView = rootView;
    this.ivLab = ivLab;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DscjItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DscjItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the row is added to it separately, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dscj_item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DscjItemAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If iv_Lab is absent, the break leaves id at iv_Lab and tv_Text is never looked up.
      id = R.id.iv_Lab;
      ImageView ivLab = rootView.findViewById(id);
      if (ivLab == null) {
        break missingId;
      }

      id = R.id.tv_Text;
      SuperTextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // Casting the root requires the row layout's top view to be a FrameLayout.
      return new DscjItemAddressBinding((FrameLayout) rootView, ivLab, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
