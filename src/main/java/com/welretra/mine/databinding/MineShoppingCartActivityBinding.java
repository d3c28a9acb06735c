/*
 * Collects the views of the mine_shopping_cart_activity layout: the buy button, list container,
 * radio button, total text and toolbar. inflate creates the tree and hands it to bind, and bind
 * may also be called on a tree that already exists. Each id is looked up in turn and checked for
 * null, so a returned instance never holds a null field. Any gap ends in a NullPointerException
 * that names the missing id.
 */
package com.welretra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welretra.mine.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

import xyz.zenrino.libcommon.databinding.ContentBaseToolbarBinding;

public final class MineShoppingCartActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton mineShoppingBuyBtn;

  @NonNull
  public final FrameLayout mineShoppingListFl;

  @NonNull
  public final MaterialRadioButton mineShoppingRb;

  @NonNull
  public final TextView mineShoppingTotal;

  @NonNull
  public final ContentBaseToolbarBinding tbLayout;

  private MineShoppingCartActivityBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton mineShoppingBuyBtn, @NonNull FrameLayout mineShoppingListFl,
      @NonNull MaterialRadioButton mineShoppingRb, @NonNull TextView mineShoppingTotal,
      @NonNull ContentBaseToolbarBinding tbLayout) {
    this.rootView = rootView;
    this.mineShoppingBuyBtn = mineShoppingBuyBtn;
    this.mineShoppingListFl = mineShoppingListFl;
    this.mineShoppingRb = mineShoppingRb;
    this.mineShoppingTotal = mineShoppingTotal;
    this.tbLayout = tbLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineShoppingCartActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineShoppingCartActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the parent shape the root's layout
    // parameters while still returning the layout root itself for bind.
    View root = inflater.inflate(R.layout.mine_shopping_cart_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineShoppingCartActivityBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing the message names the
      // earliest one here, mine_shopping_buy_btn before the others.
      id = R.id.mine_shopping_buy_btn;
      MaterialButton mineShoppingBuyBtn = rootView.findViewById(id);
      if (mineShoppingBuyBtn == null) {
        break missingId;
      }

      id = R.id.mine_shopping_list_fl;
      FrameLayout mineShoppingListFl = rootView.findViewById(id);
      if (mineShoppingListFl == null) {
        break missingId;
      }

      id = R.id.mine_shopping_rb;
      MaterialRadioButton mineShoppingRb = rootView.findViewById(id);
      if (mineShoppingRb == null) {
        break missingId;
      }

      id = R.id.mine_shopping_total;
      TextView mineShoppingTotal = rootView.findViewById(id);
      if (mineShoppingTotal == null) {
        break missingId;
      }

      id = R.id.tb_layout;
      View tbLayout = rootView.findViewById(id);
      if (tbLayout == null) {
        break missingId;
      }
      // tb_layout is turned into a nested binding, so callers reach toolbar views through tbLayout
      // rather than through this class.
      ContentBaseToolbarBinding binding_tbLayout = ContentBaseToolbarBinding.bind(tbLayout);

      // The cast needs the layout root to be a LinearLayout; other root classes throw
      // ClassCastException here.
      return new MineShoppingCartActivityBinding((LinearLayout) rootView, mineShoppingBuyBtn,
          mineShoppingListFl, mineShoppingRb, mineShoppingTotal, binding_tbLayout);
    }
    // If mine_shopping_rb alone were missing, id would still equal R.id.mine_shopping_rb when the
    // block is left, and the message would name that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
