/*
 * Holds typed references to the item_course layout: a ConstraintLayout root with four text views,
 * an ImageView and a CardView. inflate builds the tree and calls bind, which looks up all six
 * children by id in a fixed order. It returns the holder only when every one is found; otherwise
 * it throws naming the first missing id. Fields are final and assigned once, so the holder never
 * changes which views it points at.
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

public final class ItemCourseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemBuyBtn;

  @NonNull
  public final TextView listItemBuyPrice;

  @NonNull
  public final TextView listItemContentTv;

  @NonNull
  public final ImageView listItemCover;

  @NonNull
  public final CardView listItemCoverFl;

  @NonNull
  public final TextView listItemTitleTv;

  private ItemCourseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView listItemBuyBtn,
      @NonNull TextView listItemBuyPrice, @NonNull TextView listItemContentTv,
      @NonNull ImageView listItemCover, @NonNull CardView listItemCoverFl,
      @NonNull TextView listItemTitleTv) {
    this.rootView = rootView;
    this.listItemBuyBtn = listItemBuyBtn;
    this.listItemBuyPrice = listItemBuyPrice;
    this.listItemContentTv = listItemContentTv;
    this.listItemCover = listItemCover;
    this.listItemCoverFl = listItemCoverFl;
    this.listItemTitleTv = listItemTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only shapes the root's LayoutParams. The separate
    // addView attaches it and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to the missing-view error below.
    int id;
    // Lookup order is buy button, price, content, cover image, cover card, title. If both
    // list_item_buy_price and list_item_title_tv are missing, only list_item_buy_price is named.
    missingId: {
      id = R.id.list_item_buy_btn;
      // Cast as TextView, so any TextView subclass with this id, such as a Button, satisfies it.
      TextView listItemBuyBtn = (TextView) rootView.findViewById(id);
      if (listItemBuyBtn == null) {
        break missingId;
      }

      id = R.id.list_item_buy_price;
      TextView listItemBuyPrice = (TextView) rootView.findViewById(id);
      if (listItemBuyPrice == null) {
        break missingId;
      }

      id = R.id.list_item_content_tv;
      TextView listItemContentTv = (TextView) rootView.findViewById(id);
      if (listItemContentTv == null) {
        break missingId;
      }

      id = R.id.list_item_cover;
      ImageView listItemCover = (ImageView) rootView.findViewById(id);
      if (listItemCover == null) {
        break missingId;
      }

      id = R.id.list_item_cover_fl;
      // The CardView and the ImageView are separate required ids. Each must be present somewhere
      // in the subtree, since findViewById searches all descendants.
      CardView listItemCoverFl = (CardView) rootView.findViewById(id);
      if (listItemCoverFl == null) {
        break missingId;
      }

      id = R.id.list_item_title_tv;
      TextView listItemTitleTv = (TextView) rootView.findViewById(id);
      if (listItemTitleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemCourseBinding((ConstraintLayout) rootView, listItemBuyBtn, listItemBuyPrice,
          listItemContentTv, listItemCover, listItemCoverFl, listItemTitleTv);
    }
    // Uses the id left by the failed lookup to build a readable name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
