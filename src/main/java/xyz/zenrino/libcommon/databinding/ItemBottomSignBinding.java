/*
 * Holds typed references to the item_bottom_sign layout's views: a ConstraintLayout root with a
 * button, an avatar, a LinearLayout and three text views. Both inflate overloads end in bind,
 * which looks up each child by id and builds the holder only when all six are found. If any is
 * missing, bind throws and names that id. Every field is final and set once in the private
 * constructor, so a holder always points into the single tree it was bound to.
 */
package xyz.zenrino.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import xyz.zenrino.libcommon.R;

public final class ItemBottomSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton inviteBtn;

  @NonNull
  public final CircleImageView listItemAvatar;

  @NonNull
  public final LinearLayout listItemLl;

  @NonNull
  public final TextView listItemName;

  @NonNull
  public final TextView listItemSort;

  @NonNull
  public final TextView signStatus;

  private ItemBottomSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton inviteBtn, @NonNull CircleImageView listItemAvatar,
      @NonNull LinearLayout listItemLl, @NonNull TextView listItemName,
      @NonNull TextView listItemSort, @NonNull TextView signStatus) {
    this.rootView = rootView;
    this.inviteBtn = inviteBtn;
    this.listItemAvatar = listItemAvatar;
    this.listItemLl = listItemLl;
    this.listItemName = listItemName;
    this.listItemSort = listItemSort;
    this.signStatus = signStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment. The root's layout_ attributes then get
    // no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies LayoutParams for the root and
    // attaching is done by the addView below. If attachToParent is true, parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.item_bottom_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomSignBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to the missing-view error below.
    int id;
    missingId: {
      id = R.id.invite_btn;
      // Ids are checked in a fixed order, so the first missing one is the one reported. For
      // example, if both invite_btn and sign_status are absent, the message names only invite_btn.
      MaterialButton inviteBtn = (MaterialButton) rootView.findViewById(id);
      if (inviteBtn == null) {
        break missingId;
      }

      id = R.id.list_item_avatar;
      CircleImageView listItemAvatar = (CircleImageView) rootView.findViewById(id);
      if (listItemAvatar == null) {
        break missingId;
      }

      id = R.id.list_item_ll;
      LinearLayout listItemLl = (LinearLayout) rootView.findViewById(id);
      if (listItemLl == null) {
        break missingId;
      }

      id = R.id.list_item_name;
      TextView listItemName = (TextView) rootView.findViewById(id);
      if (listItemName == null) {
        break missingId;
      }

      id = R.id.list_item_sort;
      TextView listItemSort = (TextView) rootView.findViewById(id);
      if (listItemSort == null) {
        break missingId;
      }

      id = R.id.sign_status;
      TextView signStatus = (TextView) rootView.findViewById(id);
      if (signStatus == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a ConstraintLayout. Any other root type
      // fails with ClassCastException instead of the missing-view error.
      return new ItemBottomSignBinding((ConstraintLayout) rootView, inviteBtn, listItemAvatar,
          listItemLl, listItemName, listItemSort, signStatus);
    }
    // id still holds the value from the lookup that returned null. getResourceName turns it into
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
