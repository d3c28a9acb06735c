/*
 * Gives typed access to the base_toolbar layout, whose root is a Toolbar holding a
 * SuperRippleImageView and a TextView. inflate builds the tree and delegates to bind, which finds
 * each child by id and casts the root, so the toolbar field and getRoot return the same object.
 */
package com.welretra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.welretra.base.R;
import com.lorleza.superui.core.widget.imageview.SuperRippleImageView;

public final class BaseToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final SuperRippleImageView ivRight;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvTextBar;

  private BaseToolbarBinding(@NonNull Toolbar rootView, @NonNull SuperRippleImageView ivRight,
      @NonNull Toolbar toolbar, @NonNull TextView tvTextBar) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.toolbar = toolbar;
    this.tvTextBar = tvTextBar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so parent only supplies layout params; when attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.base_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseToolbarBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out with id holding its id, so the exception names it. The root cast
    // sits between the two lookups, so a non-Toolbar root with no iv_Right reports the missing id
    // rather than a ClassCastException.
    missingId: {
      id = R.id.iv_Right;
      SuperRippleImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      Toolbar toolbar = (Toolbar) rootView;

      id = R.id.tv_text_bar;
      TextView tvTextBar = rootView.findViewById(id);
      if (tvTextBar == null) {
        break missingId;
      }

      return new BaseToolbarBinding((Toolbar) rootView, ivRight, toolbar, tvTextBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
