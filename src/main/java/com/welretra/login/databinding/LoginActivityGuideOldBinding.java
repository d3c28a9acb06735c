/*
 * Holds the ConstraintLayout root of the login_activity_guide_old layout together with one
 * LinearLayout child, llLinearLayout. inflate builds the tree and passes it to bind. bind finds
 * the child by ID and returns the binding, or throws a NullPointerException naming that ID.
 */
package com.welretra.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welretra.login.R;

public final class LoginActivityGuideOldBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llLinearLayout;

  private LoginActivityGuideOldBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llLinearLayout) {
    this.rootView = rootView;
    this.llLinearLayout = llLinearLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginActivityGuideOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginActivityGuideOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, and attaching happens below, so attachToParent may
    // be true only when parent is non-null.
    View root = inflater.inflate(R.layout.login_activity_guide_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginActivityGuideOldBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.ll_LinearLayout;
      // findViewById searches the root and all its descendants. If the view with this ID is not a
      // LinearLayout, the assignment throws ClassCastException before the null check is reached.
      LinearLayout llLinearLayout = rootView.findViewById(id);
      if (llLinearLayout == null) {
        break missingId;
      }

      return new LoginActivityGuideOldBinding((ConstraintLayout) rootView, llLinearLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
