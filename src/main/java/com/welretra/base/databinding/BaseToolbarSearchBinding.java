/*
 * Gives typed access to the base_toolbar_search layout, whose root is a Toolbar containing an
 * EditText and two image views. inflate builds the tree and passes it to bind. bind looks up the
 * three children by id in order and then casts the root, so toolbar and getRoot refer to the same
 * view.
 */
package com.welretra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.welretra.base.R;
import com.lorleza.superui.core.widget.imageview.SuperImageView;

public final class BaseToolbarSearchBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final SuperImageView ivSearchLab;

  @NonNull
  public final ImageView ivXxSearch;

  @NonNull
  public final Toolbar toolbar;

  private BaseToolbarSearchBinding(@NonNull Toolbar rootView, @NonNull EditText editText,
      @NonNull SuperImageView ivSearchLab, @NonNull ImageView ivXxSearch,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.editText = editText;
    this.ivSearchLab = ivSearchLab;
    this.ivXxSearch = ivXxSearch;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so parent only supplies layout params; when attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.base_toolbar_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseToolbarSearchBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order editText, iv_SearchLab, iv_xxSearch. The first null breaks out with
    // id still holding that view's id, which getResourceName turns into the readable name in the
    // exception message.
    missingId: {
      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.iv_SearchLab;
      SuperImageView ivSearchLab = rootView.findViewById(id);
      if (ivSearchLab == null) {
        break missingId;
      }

      id = R.id.iv_xxSearch;
      ImageView ivXxSearch = rootView.findViewById(id);
      if (ivXxSearch == null) {
        break missingId;
      }

      // The cast runs only after all three children are found, so a root of the wrong type
      // surfaces as ClassCastException rather than as the missing-view message.
      Toolbar toolbar = (Toolbar) rootView;

      return new BaseToolbarSearchBinding((Toolbar) rootView, editText, ivSearchLab, ivXxSearch,
          toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
