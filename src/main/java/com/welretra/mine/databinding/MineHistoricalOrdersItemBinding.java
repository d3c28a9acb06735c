/*
 * Binds the mine_historical_orders_item layout, rooted in a CardView, into six typed fields: a
 * LinearLayout, two SuperRippleTextView views and three TextViews. inflate builds the tree and
 * calls bind. bind looks each view up by id in a fixed order, and only a tree containing all six
 * yields an instance. The first absent id aborts binding with a NullPointerException naming that
 * resource.
 */
package com.welretra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welretra.mine.R;
import com.lorleza.superui.core.widget.textview.SuperRippleTextView;

/**
 * A view binding class for the views in the layout file
 * {@code mine_historical_orders_item.xml}.
 * <p>
 * To get an instance of this class, call
 * {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)} methods.
 */
public final class MineHistoricalOrdersItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The LinearLayout is exposed exactly as found by id; this class neither adds nor removes
   * anything inside it.
   */
  @NonNull
  public final LinearLayout llContainer;

  /**
   * Both this field and tvPay are SuperRippleTextView, so their ids must map to that class in the
   * layout, or bind fails with ClassCastException.
   */
  @NonNull
  public final SuperRippleTextView tvCancel;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final SuperRippleTextView tvPay;

  @NonNull
  public final TextView tvState;

  private MineHistoricalOrdersItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayout llContainer, @NonNull SuperRippleTextView tvCancel,
      @NonNull TextView tvMoney, @NonNull TextView tvOrderNumber, @NonNull SuperRippleTextView tvPay,
      @NonNull TextView tvState) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.tvCancel = tvCancel;
    this.tvMoney = tvMoney;
    this.tvOrderNumber = tvOrderNumber;
    this.tvPay = tvPay;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineHistoricalOrdersItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineHistoricalOrdersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes inflate return the layout root, which bind needs, while a given parent
    // still supplies layout params; attaching waits for addView.
    View root = inflater.inflate(R.layout.mine_historical_orders_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineHistoricalOrdersItemBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each step assigns id before searching, so whichever lookup fails leaves its own id behind
    // for the error message.
    missingId: {
      id = R.id.ll_Container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.tv_Cancel;
      SuperRippleTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_Money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_OrderNumber;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_Pay;
      SuperRippleTextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_State;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // This is reached only after all six lookups returned non-null; the root cast to CardView is
      // the last check made.
      return new MineHistoricalOrdersItemBinding((CardView) rootView, llContainer, tvCancel,
          tvMoney, tvOrderNumber, tvPay, tvState);
    }
    // Example: if tv_Money is absent, ll_Container and tv_Cancel are found and the third check
    // breaks out, so the message ends with the resource name for tv_Money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
