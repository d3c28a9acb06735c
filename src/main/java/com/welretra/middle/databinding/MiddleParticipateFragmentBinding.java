/*
 * Binds the middle_participate_fragment layout, exposing no child views, only its ConstraintLayout
 * root. inflate builds the tree and passes it to bind, which checks for null and wraps the root.
 */
package com.welretra.middle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welretra.middle.R;

public final class MiddleParticipateFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private MiddleParticipateFragmentBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddleParticipateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddleParticipateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root, unattached, with layout params from parent when one is given.
    View root = inflater.inflate(R.layout.middle_participate_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddleParticipateFragmentBinding bind(@NonNull View rootView) {
    // No child IDs are looked up, so the only check is that a view was supplied at all.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout or the cast throws.
    return new MiddleParticipateFragmentBinding((ConstraintLayout) rootView);
  }
}
