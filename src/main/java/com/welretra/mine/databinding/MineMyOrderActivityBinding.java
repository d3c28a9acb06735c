/*
 * Binds the mine_my_order_activity layout: a LinearLayout root with a FrameLayout and an included
 * toolbar layout exposed as a ContentBaseToolbarBinding. inflate hands the new view to bind. bind
 * finds both children by id, wraps the include through ContentBaseToolbarBinding.bind and throws
 * with the resource name of the first id it cannot resolve.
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

public final class MineMyOrderActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mineSubFl;

  /**
   * Nested binding built from the view found under R.id.tb_layout, so that layout's children are
   * reached through this object rather than by direct lookup.
   */
  @NonNull
  public final ContentBaseToolbarBinding tbLayout;

  private MineMyOrderActivityBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mineSubFl, @NonNull ContentBaseToolbarBinding tbLayout) {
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
  public static MineMyOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because false is passed to the inflater and addView is called afterwards, a null parent is
   * accepted only when attachToParent is false.
   */
  @NonNull
  public static MineMyOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_my_order_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineMyOrderActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.mine_sub_fl;
      FrameLayout mineSubFl = rootView.findViewById(id);
      if (mineSubFl == null) {
        break missingId;
      }

      // The include is first checked as a plain View, so a missing id reaches the shared error
      // path before ContentBaseToolbarBinding.bind is called.
      id = R.id.tb_layout;
      View tbLayout = rootView.findViewById(id);
      if (tbLayout == null) {
        break missingId;
      }
      ContentBaseToolbarBinding binding_tbLayout = ContentBaseToolbarBinding.bind(tbLayout);

      return new MineMyOrderActivityBinding((LinearLayout) rootView, mineSubFl, binding_tbLayout);
    }
    // getResourceName turns the numeric id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
