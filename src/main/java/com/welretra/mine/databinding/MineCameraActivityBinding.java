/*
 * Binds the mine_camera_activity layout, which exposes no child views. The holder keeps only the
 * ConstraintLayout root, so inflate followed by bind just inflates that root and wraps it.
 */
package com.welretra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welretra.mine.R;

public final class MineCameraActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MineCameraActivityBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineCameraActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineCameraActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_camera_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineCameraActivityBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard. A null root gives a
    // NullPointerException with message rootView instead of failing later. The cast below still
    // requires a ConstraintLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MineCameraActivityBinding((ConstraintLayout) rootView);
  }
}
