/*
 * Binds the eight views of one mine_shopping_cart_item tree: content, price and count texts, an
 * image, a radio button, and the delete, minus and plus image views. inflate builds the tree from
 * the layout, optionally attaches it to a parent and passes it to bind. bind checks each id under
 * the root and throws on the first missing one. Otherwise it builds the holder, whose fields are
 * final and never null.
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
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class MineShoppingCartItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mineShoppingContent;

  @NonNull
  public final ImageView mineShoppingItemDelBtn;

  @NonNull
  public final ImageView mineShoppingItemImg;

  @NonNull
  public final TextView mineShoppingItemNum;

  @NonNull
  public final TextView mineShoppingItemPrice;

  @NonNull
  public final MaterialRadioButton mineShoppingItemRb;

  @NonNull
  public final ImageView mineShoppingMinusBtn;

  @NonNull
  public final ImageView mineShoppingPlusBtn;

  /**
   * Private so instances come only from bind; arguments arrive in the order bind found them.
   */
  private MineShoppingCartItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mineShoppingContent, @NonNull ImageView mineShoppingItemDelBtn,
      @NonNull ImageView mineShoppingItemImg, @NonNull TextView mineShoppingItemNum,
      @NonNull TextView mineShoppingItemPrice, @NonNull MaterialRadioButton mineShoppingItemRb,
      @NonNull ImageView mineShoppingMinusBtn, @NonNull ImageView mineShoppingPlusBtn) {
    this.rootView = rootView;
    this.mineShoppingContent = mineShoppingContent;
    this.mineShoppingItemDelBtn = mineShoppingItemDelBtn;
    this.mineShoppingItemImg = mineShoppingItemImg;
    this.mineShoppingItemNum = mineShoppingItemNum;
    this.mineShoppingItemPrice = mineShoppingItemPrice;
    this.mineShoppingItemRb = mineShoppingItemRb;
    this.mineShoppingMinusBtn = mineShoppingMinusBtn;
    this.mineShoppingPlusBtn = mineShoppingPlusBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineShoppingCartItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout parameters for the root, so the root's
    // layout_ width and height attributes are dropped. Passing the parent through the
    // three-argument form keeps them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineShoppingCartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_shopping_cart_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineShoppingCartItemBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.mine_shopping_content;
      // The generic findViewById casts to TextView at this assignment, so a view of another class
      // at this id fails with ClassCastException before the null check.
      TextView mineShoppingContent = rootView.findViewById(id);
      if (mineShoppingContent == null) {
        break missingId;
      }

      id = R.id.mine_shopping_item_del_btn;
      ImageView mineShoppingItemDelBtn = rootView.findViewById(id);
      if (mineShoppingItemDelBtn == null) {
        break missingId;
      }

      id = R.id.mine_shopping_item_img;
      ImageView mineShoppingItemImg = rootView.findViewById(id);
      if (mineShoppingItemImg == null) {
        break missingId;
      }

      id = R.id.mine_shopping_item_num;
      TextView mineShoppingItemNum = rootView.findViewById(id);
      if (mineShoppingItemNum == null) {
        break missingId;
      }

      id = R.id.mine_shopping_item_price;
      TextView mineShoppingItemPrice = rootView.findViewById(id);
      if (mineShoppingItemPrice == null) {
        break missingId;
      }

      id = R.id.mine_shopping_item_rb;
      MaterialRadioButton mineShoppingItemRb = rootView.findViewById(id);
      if (mineShoppingItemRb == null) {
        break missingId;
      }

      id = R.id.mine_shopping_minus_btn;
      ImageView mineShoppingMinusBtn = rootView.findViewById(id);
      if (mineShoppingMinusBtn == null) {
        break missingId;
      }

      // Last of eight lookups. The id variable is overwritten at each step, so the failure message
      // always reflects the step that broke.
      id = R.id.mine_shopping_plus_btn;
      ImageView mineShoppingPlusBtn = rootView.findViewById(id);
      if (mineShoppingPlusBtn == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the root must be a LinearLayout for the
      // cast to hold.
      return new MineShoppingCartItemBinding((LinearLayout) rootView, mineShoppingContent,
          mineShoppingItemDelBtn, mineShoppingItemImg, mineShoppingItemNum, mineShoppingItemPrice,
          mineShoppingItemRb, mineShoppingMinusBtn, mineShoppingPlusBtn);
    }
    // For example, a tree without mine_shopping_minus_btn leaves the block at that step, and the
    // message names its full resource name rather than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
