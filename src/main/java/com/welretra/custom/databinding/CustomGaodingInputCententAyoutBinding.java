/*
 * Binds a row layout with a LinearLayout root containing an AppCompatEditText etInput, a
 * SuperRippleImageView ivImageRight and a TextView tvTitle. Callers get it either from inflate,
 * which builds the tree and calls bind, or from bind on an existing tree. bind resolves et_Input,
 * iv_ImageRight and tv_Title in that order and stops at the first missing one.
 */
package com.welretra.custom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.welretra.custom.R;
import com.lorleza.superui.core.widget.imageview.SuperRippleImageView;

public final class CustomGaodingInputCententAyoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final SuperRippleImageView ivImageRight;

  @NonNull
  public final TextView tvTitle;

  private CustomGaodingInputCententAyoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etInput, @NonNull SuperRippleImageView ivImageRight,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivImageRight = ivImageRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomGaodingInputCententAyoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomGaodingInputCententAyoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false for attaching lets the parent supply the root's layout params while
    // the returned view is still the new root for bind.
    View root = inflater.inflate(R.layout.custom_gaoding_input_centent_ayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomGaodingInputCententAyoutBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's id.
    int id;
    missingId: {
      id = R.id.et_Input;
      AppCompatEditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.iv_ImageRight;
      // A view with this id of another class fails the assignment with ClassCastException before
      // the null check is reached.
      SuperRippleImageView ivImageRight = rootView.findViewById(id);
      if (ivImageRight == null) {
        break missingId;
      }

      id = R.id.tv_Title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new CustomGaodingInputCententAyoutBinding((LinearLayout) rootView, etInput,
          ivImageRight, tvTitle);
    }
    // Example: a tree lacking only tv_Title passes the first two checks and is reported as the
    // tv_Title entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
