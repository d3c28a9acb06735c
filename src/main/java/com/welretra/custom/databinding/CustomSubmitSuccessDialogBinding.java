/*
 * Binds a layout with a LinearLayout root holding an ExtendedFloatingActionButton btOk, a
 * SuperRippleImageView ivClose and the TextViews tvText and tvTitle. inflate creates the tree and
 * passes it to bind. bind resolves bt_Ok, iv_Close, tv_Text and tv_Title in that order and either
 * returns a binding holding all four or throws, naming the first one absent.
 */
package com.welretra.custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welretra.custom.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.lorleza.superui.core.widget.imageview.SuperRippleImageView;

public final class CustomSubmitSuccessDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton btOk;

  @NonNull
  public final SuperRippleImageView ivClose;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  private CustomSubmitSuccessDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ExtendedFloatingActionButton btOk, @NonNull SuperRippleImageView ivClose,
      @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btOk = btOk;
    this.ivClose = ivClose;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root handed to the constructor on every call; no lookup is repeated.
    return rootView;
  }

  @NonNull
  public static CustomSubmitSuccessDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomSubmitSuccessDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_submit_success_dialog, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null; otherwise addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomSubmitSuccessDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.bt_Ok;
      ExtendedFloatingActionButton btOk = rootView.findViewById(id);
      if (btOk == null) {
        break missingId;
      }

      id = R.id.iv_Close;
      // A view with this id that is not a SuperRippleImageView makes this assignment throw
      // ClassCastException rather than reach the null check.
      SuperRippleImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_Text;
      TextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_Title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CustomSubmitSuccessDialogBinding((LinearLayout) rootView, btOk, ivClose, tvText,
          tvTitle);
    }
    // Example: with iv_Close absent, id holds R.id.iv_Close when the block is left, so the message
    // names it and tv_Text and tv_Title are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
