/*
 * Binds the three views of the mine_historical_orders_child_item layout, whose root is a
 * LinearLayout, into final fields. The inflate overloads create the tree and pass its root to
 * bind. bind finds ivImage, tvLabName and tvName by id in that order and builds an instance only
 * if all three exist; otherwise it throws with the first missing view's resource name.
 */
package com.welretra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welretra.mine.R;
import com.lorleza.superui.core.widget.textview.SuperTextView;

/**
 * A view binding class for the views in the layout file
 * {@code mine_historical_orders_child_item.xml}.
 * <p>
 * To get an instance of this class, call
 * {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)} methods.
 */
public final class MineHistoricalOrdersChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  /**
   * This field is typed as the library's SuperTextView, so bind casts findViewById's result to it;
   * a plain TextView with this id would throw ClassCastException there.
   */
  @NonNull
  public final SuperTextView tvLabName;

  @NonNull
  public final TextView tvName;

  private MineHistoricalOrdersChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivImage, @NonNull SuperTextView tvLabName, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvLabName = tvLabName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineHistoricalOrdersChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineHistoricalOrdersChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than the parent. Any attaching
    // is done by the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_historical_orders_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineHistoricalOrdersChildItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in field order; a view missing from the layout stops the block at its break,
    // with id set to that view's id.
    missingId: {
      id = R.id.iv_Image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_LabName;
      SuperTextView tvLabName = rootView.findViewById(id);
      if (tvLabName == null) {
        break missingId;
      }

      id = R.id.tv_Name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other root type throws ClassCastException
      // after all three lookups passed.
      return new MineHistoricalOrdersChildItemBinding((LinearLayout) rootView, ivImage, tvLabName,
          tvName);
    }
    // Example: a tree holding iv_Image but not tv_LabName breaks at the second check, so the
    // message names tv_LabName and tv_Name is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
