/*
 * Binds the item_activities_my_order layout: a ConstraintLayout root holding a cover ImageView, a
 * CardView and eight TextViews. Callers inflate it, with or without a parent, or bind a view they
 * already hold; both routes end in bind. bind resolves all ten views in a fixed order and builds
 * the binding only when each exists. The first missing id is reported by resource name in a
 * NullPointerException, and the fields never change after construction.
 */
package xyz.zenrino.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import xyz.zenrino.libcommon.R;

public final class ItemActivitiesMyOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemBackTv;

  @NonNull
  public final ImageView listItemCover;

  /**
   * Bound from list_item_cover_fl as a CardView; a view of another type under that id makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CardView listItemCoverFl;

  @NonNull
  public final TextView listItemCustomTv;

  @NonNull
  public final TextView listItemMoneyTv;

  @NonNull
  public final TextView listItemPromoterTv;

  @NonNull
  public final TextView listItemTimeTv;

  @NonNull
  public final TextView listItemTitleTv;

  @NonNull
  public final TextView listItemValueTv;

  @NonNull
  public final TextView listItemValueUnit;

  /**
   * Eight of the ten view parameters are TextViews, so the call in bind must pass them in this
   * exact order; swapping two would compile but wire each field to the wrong view.
   */
  private ItemActivitiesMyOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView listItemBackTv, @NonNull ImageView listItemCover,
      @NonNull CardView listItemCoverFl, @NonNull TextView listItemCustomTv,
      @NonNull TextView listItemMoneyTv, @NonNull TextView listItemPromoterTv,
      @NonNull TextView listItemTimeTv, @NonNull TextView listItemTitleTv,
      @NonNull TextView listItemValueTv, @NonNull TextView listItemValueUnit) {
    this.rootView = rootView;
    this.listItemBackTv = listItemBackTv;
    this.listItemCover = listItemCover;
    this.listItemCoverFl = listItemCoverFl;
    this.listItemCustomTv = listItemCustomTv;
    this.listItemMoneyTv = listItemMoneyTv;
    this.listItemPromoterTv = listItemPromoterTv;
    this.listItemTimeTv = listItemTimeTv;
    this.listItemTitleTv = listItemTitleTv;
    this.listItemValueTv = listItemValueTv;
    this.listItemValueUnit = listItemValueUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivitiesMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * For a row inside a parent, passing parent with false gives the root layout params fitted to
   * that parent while leaving attachment to the caller; true adds it immediately via addView.
   */
  @NonNull
  public static ItemActivitiesMyOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_activities_my_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivitiesMyOrderBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Example: if list_item_money_tv is absent, four lookups succeed (back, cover, cover_fl,
    // custom) and id is R.id.list_item_money_tv when the block is left, so the later five are
    // never searched.
    missingId: {
      id = R.id.list_item_back_tv;
      TextView listItemBackTv = rootView.findViewById(id);
      if (listItemBackTv == null) {
        break missingId;
      }

      id = R.id.list_item_cover;
      ImageView listItemCover = rootView.findViewById(id);
      if (listItemCover == null) {
        break missingId;
      }

      id = R.id.list_item_cover_fl;
      CardView listItemCoverFl = rootView.findViewById(id);
      if (listItemCoverFl == null) {
        break missingId;
      }

      id = R.id.list_item_custom_tv;
      TextView listItemCustomTv = rootView.findViewById(id);
      if (listItemCustomTv == null) {
        break missingId;
      }

      id = R.id.list_item_money_tv;
      TextView listItemMoneyTv = rootView.findViewById(id);
      if (listItemMoneyTv == null) {
        break missingId;
      }

      id = R.id.list_item_promoter_tv;
      TextView listItemPromoterTv = rootView.findViewById(id);
      if (listItemPromoterTv == null) {
        break missingId;
      }

      id = R.id.list_item_time_tv;
      TextView listItemTimeTv = rootView.findViewById(id);
      if (listItemTimeTv == null) {
        break missingId;
      }

      id = R.id.list_item_title_tv;
      TextView listItemTitleTv = rootView.findViewById(id);
      if (listItemTitleTv == null) {
        break missingId;
      }

      id = R.id.list_item_value_tv;
      TextView listItemValueTv = rootView.findViewById(id);
      if (listItemValueTv == null) {
        break missingId;
      }

      id = R.id.list_item_value_unit;
      TextView listItemValueUnit = rootView.findViewById(id);
      if (listItemValueUnit == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemActivitiesMyOrderBinding((ConstraintLayout) rootView, listItemBackTv,
          listItemCover, listItemCoverFl, listItemCustomTv, listItemMoneyTv, listItemPromoterTv,
          listItemTimeTv, listItemTitleTv, listItemValueTv, listItemValueUnit);
    }
    // getResourceName maps the id to its package:id/name form, giving the message a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
