/*
 * Binds the ygbh_item_category layout, a LinearLayout root holding an image and a SuperTextView,
 * to typed final fields. inflate builds the view tree and hands it to bind, which looks up both
 * children and throws if either is absent. Callers then set the image and text through ivImage and
 * tvText.
 */
package com.welretra.ygbh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.welretra.ygbh.R;
import com.lorleza.superui.core.widget.textview.SuperTextView;

public final class YgbhItemCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final SuperTextView tvText;

  private YgbhItemCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivImage, @NonNull SuperTextView tvText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YgbhItemCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YgbhItemCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater derives the root's layout params from it but does not attach the
    // view; addView does that only when attachToParent is true, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.ygbh_item_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YgbhItemCategoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when iv_Image is found but tv_Text is not, the message
    // names tv_Text.
    missingId: {
      id = R.id.iv_Image;
      AppCompatImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_Text;
      SuperTextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new YgbhItemCategoryBinding((LinearLayout) rootView, ivImage, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
