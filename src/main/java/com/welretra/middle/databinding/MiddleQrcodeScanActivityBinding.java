/*
 * Holds typed references into the middle_qrcode_scan_activity layout: a ConstraintLayout root
 * holding a ZXingView scanner and two SuperTextView items, tvFlash and tvFromGallery. The inflate
 * overloads build the tree and call bind. bind resolves the three children in order and throws
 * naming the first one absent.
 */
package com.welretra.middle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.welretra.middle.R;
import com.lorleza.superui.core.widget.textview.SuperTextView;

public final class MiddleQrcodeScanActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView tvFlash;

  @NonNull
  public final SuperTextView tvFromGallery;

  @NonNull
  public final ZXingView zxingview;

  private MiddleQrcodeScanActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView tvFlash, @NonNull SuperTextView tvFromGallery,
      @NonNull ZXingView zxingview) {
    this.rootView = rootView;
    this.tvFlash = tvFlash;
    this.tvFromGallery = tvFromGallery;
    this.zxingview = zxingview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddleQrcodeScanActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddleQrcodeScanActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. The inflated root is returned, and it is attached with
    // addView only when requested.
    View root = inflater.inflate(R.layout.middle_qrcode_scan_activity, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddleQrcodeScanActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is tv_Flash, tv_from_gallery, zxingview. id is set before each search, so a break
    // leaves it on the first one missing.
    missingId: {
      id = R.id.tv_Flash;
      SuperTextView tvFlash = rootView.findViewById(id);
      if (tvFlash == null) {
        break missingId;
      }

      id = R.id.tv_from_gallery;
      SuperTextView tvFromGallery = rootView.findViewById(id);
      if (tvFromGallery == null) {
        break missingId;
      }

      id = R.id.zxingview;
      ZXingView zxingview = rootView.findViewById(id);
      if (zxingview == null) {
        break missingId;
      }

      // Reached only once all three views are found. The root must be a ConstraintLayout.
      return new MiddleQrcodeScanActivityBinding((ConstraintLayout) rootView, tvFlash,
          tvFromGallery, zxingview);
    }
    // For example, a missing scanner view yields a name ending in id/zxingview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
