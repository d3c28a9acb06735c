/*
 * Wraps the views of the item_star layout in one object so callers reach them through typed fields
 * instead of repeated lookups. Either inflate overload builds the view tree, optionally adds it to
 * a parent, and passes the root to bind. bind looks up the four required children by ID, always in
 * the same order, and stops at the first one that is absent. The root is cast to ConstraintLayout,
 * so the layout's top element has to be that type.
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

public final class ItemStarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView listItemContentTv;

  @NonNull
  public final ImageView listItemCover;

  @NonNull
  public final CardView listItemCoverFl;

  @NonNull
  public final TextView listItemTitleTv;

  private ItemStarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView listItemContentTv,
      @NonNull ImageView listItemCover, @NonNull CardView listItemCoverFl,
      @NonNull TextView listItemTitleTv) {
    this.rootView = rootView;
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
  public static ItemStarBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has no container to resolve the root's layout_*
    // attributes against, so the caller must set layout parameters if it needs them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so the returned root is the
    // layout's own top view, never the parent. When attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_star, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStarBinding bind(@NonNull View rootView) {
    // id records the ID being searched for, so that after a break out of the labelled block the
    // error message can name the view that was not found.
    int id;
    missingId: {
      id = R.id.list_item_content_tv;
      TextView listItemContentTv = rootView.findViewById(id);
      if (listItemContentTv == null) {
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

      id = R.id.list_item_title_tv;
      TextView listItemTitleTv = rootView.findViewById(id);
      if (listItemTitleTv == null) {
        break missingId;
      }

      return new ItemStarBinding((ConstraintLayout) rootView, listItemContentTv, listItemCover,
          listItemCoverFl, listItemTitleTv);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form, for example a message ending in list_item_cover when the image view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
