/*
 * Binds the mine_e_cert_detail_activity layout, keeping its LinearLayout root, a
 * SuperRippleImageView found as iv_Save and a LinearLayout found as ll_Container. inflate builds
 * the tree and hands its root to bind. bind looks up both views in that order and constructs the
 * holder only when both exist.
 */
package com.welretra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welretra.mine.R;
import com.lorleza.superui.core.widget.imageview.SuperRippleImageView;

public final class MineECertDetailActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperRippleImageView ivSave;

  @NonNull
  public final LinearLayout llContainer;

  private MineECertDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull SuperRippleImageView ivSave, @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.ivSave = ivSave;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineECertDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineECertDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is accepted only while attachToParent is false; with true, addView runs on it.
    View root = inflater.inflate(R.layout.mine_e_cert_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineECertDetailActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Ids keep the layout's mixed case, iv_Save and ll_Container, while the fields use
      // camelCase. Renaming an id in the layout means changing these R.id references too.
      id = R.id.iv_Save;
      SuperRippleImageView ivSave = rootView.findViewById(id);
      if (ivSave == null) {
        break missingId;
      }

      id = R.id.ll_Container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      return new MineECertDetailActivityBinding((LinearLayout) rootView, ivSave, llContainer);
    }
    // Only one name is reported even if both views are absent: the block breaks at iv_Save first,
    // so ll_Container is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
