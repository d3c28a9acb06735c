/*
 * Holds the views of the ygbh_item_products layout: a LinearLayout root with a QMUIRadiusImageView
 * and two text views for money and text. inflate produces the tree and passes it to bind, which
 * finds each child by id and builds the holder. Callers then reuse the fields instead of searching
 * the tree again.
 */
package com.welretra.ygbh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welretra.ygbh.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class YgbhItemProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivImage;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvText;

  private YgbhItemProductsBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView ivImage, @NonNull TextView tvMoney, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvMoney = tvMoney;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YgbhItemProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the inflater ignores the root's layout attributes from XML until
    // the view is given params by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YgbhItemProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ygbh_item_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YgbhItemProductsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any missing child jump straight to the error below. id then holds the
    // first absent one, checked in the order iv_Image, tv_Money, tv_Text.
    missingId: {
      id = R.id.iv_Image;
      QMUIRadiusImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_Money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_Text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      return new YgbhItemProductsBinding((LinearLayout) rootView, ivImage, tvMoney, tvText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
