/*
 * Wraps the views of the item_team layout: a cover image inside a card, plus status, master,
 * member and title texts. The inflate overloads create the tree and hand its root to bind, which
 * resolves all six children by ID before constructing the object. If any ID is not found, nothing
 * is built and a NullPointerException names the first missing ID. getRoot returns the
 * ConstraintLayout that bind cast the root to.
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

public final class ItemTeamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView listItemCover;

  @NonNull
  public final CardView listItemCoverFl;

  @NonNull
  public final TextView listItemStatusTv;

  @NonNull
  public final TextView listItemTeamMasterTv;

  @NonNull
  public final TextView listItemTeamMemberTv;

  @NonNull
  public final TextView listItemTitleTv;

  private ItemTeamBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView listItemCover,
      @NonNull CardView listItemCoverFl, @NonNull TextView listItemStatusTv,
      @NonNull TextView listItemTeamMasterTv, @NonNull TextView listItemTeamMemberTv,
      @NonNull TextView listItemTitleTv) {
    this.rootView = rootView;
    this.listItemCover = listItemCover;
    this.listItemCoverFl = listItemCoverFl;
    this.listItemStatusTv = listItemStatusTv;
    this.listItemTeamMasterTv = listItemTeamMasterTv;
    this.listItemTeamMemberTv = listItemTeamMemberTv;
    this.listItemTitleTv = listItemTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach, so the caller decides
    // later where the row goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater; the view is added separately, so a caller
    // passing true with a null parent gets a NullPointerException from addView.
    View root = inflater.inflate(R.layout.item_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so when a lookup fails, id still holds that view's ID
    // for the error below. The order of the six lookups fixes which missing view gets reported
    // first.
    missingId: {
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

      id = R.id.list_item_status_tv;
      TextView listItemStatusTv = rootView.findViewById(id);
      if (listItemStatusTv == null) {
        break missingId;
      }

      id = R.id.list_item_team_master_tv;
      TextView listItemTeamMasterTv = rootView.findViewById(id);
      if (listItemTeamMasterTv == null) {
        break missingId;
      }

      id = R.id.list_item_team_member_tv;
      TextView listItemTeamMemberTv = rootView.findViewById(id);
      if (listItemTeamMemberTv == null) {
        break missingId;
      }

      id = R.id.list_item_title_tv;
      TextView listItemTitleTv = rootView.findViewById(id);
      if (listItemTitleTv == null) {
        break missingId;
      }

      // Construction is reached only when all six lookups returned a view, so every public field
      // is non-null. The cast to ConstraintLayout throws ClassCastException if the layout's top
      // element is another type.
      return new ItemTeamBinding((ConstraintLayout) rootView, listItemCover, listItemCoverFl,
          listItemStatusTv, listItemTeamMasterTv, listItemTeamMemberTv, listItemTitleTv);
    }
    // Builds the message from the resource name of the failed ID rather than its number, so the
    // log shows which entry in the layout is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
