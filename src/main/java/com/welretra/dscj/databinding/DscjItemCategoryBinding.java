/*
 * View binding for the dscj_item_category row: a LinearLayout root with an AppCompatImageView and
 * a TextView, the image and text views CategoryAdapter also finds by id. inflate builds the row
 * and bind checks iv_Image and tv_Text. bind throws with the resource name of whichever of these
 * is missing first.
 */
package com.welretra.dscj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.welretra.dscj.R;

public final class DscjItemCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  /**
   * Refers to the root view itself, so this field and getRoot return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout llRootView;

  @NonNull
  public final TextView tvText;

  private DscjItemCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivImage, @NonNull LinearLayout llRootView,
      @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llRootView = llRootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DscjItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DscjItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dscj_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DscjItemCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_Image;
      AppCompatImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // Cast from the root instead of looked up, so only its type can fail, with a
      // ClassCastException rather than the missing-view error.
      LinearLayout llRootView = (LinearLayout) rootView;

      id = R.id.tv_Text;
      // tv_Text is the last required lookup; if it succeeds, control goes straight to the
      // constructor.
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new DscjItemCategoryBinding((LinearLayout) rootView, ivImage, llRootView, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
