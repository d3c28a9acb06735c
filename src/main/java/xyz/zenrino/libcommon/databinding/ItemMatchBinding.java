/*
 * Holds typed references to the item_match layout: a ConstraintLayout root with a cover ImageView,
 * its CardView and three text views. The inflate overloads inflate the tree and then call bind.
 * bind looks up all five children in order and builds the holder only when each is present. A
 * missing child makes bind throw a NullPointerException carrying that child's resource name.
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

public final class ItemMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listItemCover;

  @NonNull
  public final CardView listItemCoverFl;

  @NonNull
  public final TextView listItemMatchContentTv;

  @NonNull
  public final TextView listItemMatchStatusTv;

  @NonNull
  public final TextView listItemMatchTitleTv;

  private ItemMatchBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView listItemCover,
      @NonNull CardView listItemCoverFl, @NonNull TextView listItemMatchContentTv,
      @NonNull TextView listItemMatchStatusTv, @NonNull TextView listItemMatchTitleTv) {
    this.rootView = rootView;
    this.listItemCover = listItemCover;
    this.listItemCoverFl = listItemCoverFl;
    this.listItemMatchContentTv = listItemMatchContentTv;
    this.listItemMatchStatusTv = listItemMatchStatusTv;
    this.listItemMatchTitleTv = listItemMatchTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the root's layout_ attributes resolve
    // without attaching. The attaching is done by addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.item_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMatchBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to the missing-view error below.
    int id;
    // Checks run cover image, cover card, content, status, then title. The first missing id in
    // that order is the only one reported.
    missingId: {
      id = R.id.list_item_cover;
      ImageView listItemCover = (ImageView) rootView.findViewById(id);
      if (listItemCover == null) {
        break missingId;
      }

      id = R.id.list_item_cover_fl;
      // The card and the image are independent required ids, and each can sit at any depth below
      // the root.
      CardView listItemCoverFl = (CardView) rootView.findViewById(id);
      if (listItemCoverFl == null) {
        break missingId;
      }

      id = R.id.list_item_match_content_tv;
      TextView listItemMatchContentTv = (TextView) rootView.findViewById(id);
      if (listItemMatchContentTv == null) {
        break missingId;
      }

      id = R.id.list_item_match_status_tv;
      TextView listItemMatchStatusTv = (TextView) rootView.findViewById(id);
      if (listItemMatchStatusTv == null) {
        break missingId;
      }

      id = R.id.list_item_match_title_tv;
      TextView listItemMatchTitleTv = (TextView) rootView.findViewById(id);
      if (listItemMatchTitleTv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemMatchBinding((ConstraintLayout) rootView, listItemCover, listItemCoverFl,
          listItemMatchContentTv, listItemMatchStatusTv, listItemMatchTitleTv);
    }
    // Reached only via a break, with id set to the lookup that found nothing, so the message names
    // exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
