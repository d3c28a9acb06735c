/*
 * Binds the login_fragment_user_guide layout, a LinearLayout root holding one SimpleGuideBanner
 * found by the id sgb. inflate builds the view tree and passes it to bind, which returns a binding
 * holding the banner or throws a NullPointerException naming the missing id.
 */
package com.welretra.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welretra.base.widget.banner.SimpleGuideBanner;
import com.welretra.login.R;

public final class LoginFragmentUserGuideBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SimpleGuideBanner sgb;

  private LoginFragmentUserGuideBinding(@NonNull LinearLayout rootView,
      @NonNull SimpleGuideBanner sgb) {
    this.rootView = rootView;
    this.sgb = sgb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentUserGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginFragmentUserGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params; attaching happens below, and only when attachToParent
    // is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.login_fragment_user_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginFragmentUserGuideBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id still held in "id".
    int id;
    missingId: {
      id = R.id.sgb;
      SimpleGuideBanner sgb = rootView.findViewById(id);
      if (sgb == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after the banner is found, so a root of another type
      // throws ClassCastException here rather than the missing-id exception.
      return new LoginFragmentUserGuideBinding((LinearLayout) rootView, sgb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
