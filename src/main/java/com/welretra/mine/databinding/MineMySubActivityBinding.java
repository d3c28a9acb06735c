/*
 * Binds the mine_my_sub_activity layout: a LinearLayout root with a FrameLayout under
 * R.id.mine_sub_fl and an included toolbar wrapped as a ContentBaseToolbarBinding. Its fields, ids
 * and lookup order match MineMyOrderActivityBinding; only the inflated layout differs. bind throws
 * with the resource name of the first missing id.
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

public final class MineMySubActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * mineSubFl is exposed only as a FrameLayout; nothing here places any content in it.
   */
  @NonNull
  public final FrameLayout mineSubFl;

  @NonNull
  public final ContentBaseToolbarBinding tbLayout;

  private MineMySubActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout mineSubFl,
      @NonNull ContentBaseToolbarBinding tbLayout) {
    this.rootView = rootView;
    this.mineSubFl = mineSubFl;
    this.tbLayout = tbLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineMySubActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view itself. The explicit addView keeps attaching separate
   * from layout-parameter resolution and requires a non-null parent when attachToParent is true.
   */
  @NonNull
  public static MineMySubActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_my_sub_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineMySubActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mine_sub_fl;
      FrameLayout mineSubFl = rootView.findViewById(id);
      if (mineSubFl == null) {
        break missingId;
      }

      // tb_layout is fetched as a plain View because the field is a nested binding, which
      // ContentBaseToolbarBinding.bind builds from that view.
      id = R.id.tb_layout;
      View tbLayout = rootView.findViewById(id);
      if (tbLayout == null) {
        break missingId;
      }
      ContentBaseToolbarBinding binding_tbLayout = ContentBaseToolbarBinding.bind(tbLayout);

      return new MineMySubActivityBinding((LinearLayout) rootView, mineSubFl, binding_tbLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
