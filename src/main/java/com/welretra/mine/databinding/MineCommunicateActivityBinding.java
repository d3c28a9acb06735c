/*
 * Binds the mine_communicate_activity layout: a LinearLayout root with a FrameLayout and an
 * included toolbar. bind finds both by id and passes the toolbar view to
 * ContentBaseToolbarBinding.bind. The holder therefore exposes that part as a nested binding from
 * the libcommon package rather than as a plain View.
 */
package com.welretra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welretra.mine.R;

import xyz.zenrino.libcommon.databinding.ContentBaseToolbarBinding;

public final class MineCommunicateActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mineCommunicateFl;

  @NonNull
  public final ContentBaseToolbarBinding mineCommunicateTb;

  private MineCommunicateActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mineCommunicateFl,
      @NonNull ContentBaseToolbarBinding mineCommunicateTb) {
    this.rootView = rootView;
    this.mineCommunicateFl = mineCommunicateFl;
    this.mineCommunicateTb = mineCommunicateTb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineCommunicateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineCommunicateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since the root is attached with addView after
    // inflating.
    View root = inflater.inflate(R.layout.mine_communicate_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineCommunicateActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.mine_communicate_fl;
      FrameLayout mineCommunicateFl = rootView.findViewById(id);
      if (mineCommunicateFl == null) {
        break missingId;
      }

      id = R.id.mine_communicate_tb;
      // Looked up as a plain View because its only use is the nested bind call. The null check
      // here reports mine_communicate_tb by name before that call runs.
      View mineCommunicateTb = rootView.findViewById(id);
      if (mineCommunicateTb == null) {
        break missingId;
      }
      // Exceptions from the nested bind are not caught here and pass straight to the caller; only
      // the two lookups above feed the missingId report.
      ContentBaseToolbarBinding binding_mineCommunicateTb = ContentBaseToolbarBinding.bind(mineCommunicateTb);

      return new MineCommunicateActivityBinding((LinearLayout) rootView, mineCommunicateFl,
          binding_mineCommunicateTb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
