/*
 * Exposes the views of the item_person_list_user layout as typed, non-null fields. These are an
 * avatar, name, user and time text views, and an info container. inflate builds the layout and
 * always routes its root through bind. bind checks five ids in order and either returns a binding
 * or throws with the name of the first id that has no view. Bindings hold only view references, so
 * each inflated row needs its own binding.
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

import de.hdodenhof.circleimageview.CircleImageView;

import xyz.zenrino.libcommon.R;

public final class ItemPersonListUserBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, which is the root the ViewBinding interface exposes.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView listItemAvatar;

  @NonNull
  public final TextView listItemName;

  @NonNull
  public final LinearLayout listItemPersonInfoLl;

  @NonNull
  public final TextView listItemPersonUser;

  @NonNull
  public final TextView listItemTime;

  /**
   * Private, so instances exist only after bind has found all five views.
   */
  private ItemPersonListUserBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView listItemAvatar, @NonNull TextView listItemName,
      @NonNull LinearLayout listItemPersonInfoLl, @NonNull TextView listItemPersonUser,
      @NonNull TextView listItemTime) {
    this.rootView = rootView;
    this.listItemAvatar = listItemAvatar;
    this.listItemName = listItemName;
    this.listItemPersonInfoLl = listItemPersonInfoLl;
    this.listItemPersonUser = listItemPersonUser;
    this.listItemTime = listItemTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonListUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonListUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes inflate return the layout's own root, which bind then casts.
    View root = inflater.inflate(R.layout.item_person_list_user, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, so a true flag with a null parent throws here before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonListUserBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the error below reports.
    int id;
    // Leaving this labelled block without returning is the only way to reach the error below, and
    // it happens only through a break.
    missingId: {
      id = R.id.list_item_avatar;
      CircleImageView listItemAvatar = rootView.findViewById(id);
      if (listItemAvatar == null) {
        break missingId;
      }

      // id is reassigned before each lookup, so that a break leaves id pointing at the view that
      // was not found.
      id = R.id.list_item_name;
      TextView listItemName = rootView.findViewById(id);
      if (listItemName == null) {
        break missingId;
      }

      id = R.id.list_item_person_info_ll;
      LinearLayout listItemPersonInfoLl = rootView.findViewById(id);
      if (listItemPersonInfoLl == null) {
        break missingId;
      }

      id = R.id.list_item_person_user;
      TextView listItemPersonUser = rootView.findViewById(id);
      if (listItemPersonUser == null) {
        break missingId;
      }

      id = R.id.list_item_time;
      TextView listItemTime = rootView.findViewById(id);
      if (listItemTime == null) {
        break missingId;
      }

      // Casting rootView fails if the layout's root is not a ConstraintLayout.
      return new ItemPersonListUserBinding((ConstraintLayout) rootView, listItemAvatar,
          listItemName, listItemPersonInfoLl, listItemPersonUser, listItemTime);
    }
    // Example: a row missing list_item_time reaches here with id equal to R.id.list_item_time,
    // because every earlier lookup passed. The message then names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
