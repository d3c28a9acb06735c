/*
 * Wraps the tree of the mine_shopping_cart_supplier_item layout, whose root is a CardView holding
 * a RecyclerView and a supplier text. inflate builds the tree, and bind looks up both ids, throws
 * on the first one missing and otherwise constructs the holder.
 */
package com.welretra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welretra.mine.R;

public final class MineShoppingCartSupplierItemBinding implements ViewBinding {
  /**
   * getRoot returns this CardView type, so callers get card methods without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView mineShoppingRv;

  @NonNull
  public final TextView mineShoppingSupplier;

  private MineShoppingCartSupplierItemBinding(@NonNull CardView rootView,
      @NonNull RecyclerView mineShoppingRv, @NonNull TextView mineShoppingSupplier) {
    this.rootView = rootView;
    this.mineShoppingRv = mineShoppingRv;
    this.mineShoppingSupplier = mineShoppingSupplier;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineShoppingCartSupplierItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineShoppingCartSupplierItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the caller must supply a non-null parent, since addView is
    // called on it directly.
    View root = inflater.inflate(R.layout.mine_shopping_cart_supplier_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineShoppingCartSupplierItemBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      // Checked before mine_shopping_supplier, so if both are missing only mine_shopping_rv is
      // named.
      id = R.id.mine_shopping_rv;
      RecyclerView mineShoppingRv = rootView.findViewById(id);
      if (mineShoppingRv == null) {
        break missingId;
      }

      id = R.id.mine_shopping_supplier;
      TextView mineShoppingSupplier = rootView.findViewById(id);
      if (mineShoppingSupplier == null) {
        break missingId;
      }

      // A root that is not a CardView fails this cast with ClassCastException, even after both
      // lookups succeed.
      return new MineShoppingCartSupplierItemBinding((CardView) rootView, mineShoppingRv,
          mineShoppingSupplier);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
