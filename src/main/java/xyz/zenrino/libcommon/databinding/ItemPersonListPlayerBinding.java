/*
 * Binds the item_person_list_player layout to typed fields for its avatar, a LinearLayout, and the
 * name, phone and state text views. inflate builds the tree from the layout resource and hands it
 * to bind. bind resolves five ids one after another and builds the binding only when all five
 * exist. If one is missing, it throws and names the id.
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

public final class ItemPersonListPlayerBinding implements ViewBinding {
  /**
   * Exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView listItemAvatar;

  @NonNull
  public final LinearLayout listItemLl;

  @NonNull
  public final TextView listItemName;

  @NonNull
  public final TextView listItemPhone;

  @NonNull
  public final TextView listItemState;

  /**
   * Called only from bind, after all five lookups have passed, so every argument is non-null.
   */
  private ItemPersonListPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView listItemAvatar, @NonNull LinearLayout listItemLl,
      @NonNull TextView listItemName, @NonNull TextView listItemPhone,
      @NonNull TextView listItemState) {
    this.rootView = rootView;
    this.listItemAvatar = listItemAvatar;
    this.listItemLl = listItemLl;
    this.listItemName = listItemName;
    this.listItemPhone = listItemPhone;
    this.listItemState = listItemState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonListPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout params come from the layout alone and the row is not
    // added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonListPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout's own root. With a parent
    // present, this still applies the parent's layout params to it.
    View root = inflater.inflate(R.layout.item_person_list_player, parent, false);
    if (attachToParent) {
      // Only this branch touches parent, so a null parent is accepted as long as attachToParent is
      // false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonListPlayerBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.list_item_avatar;
      // findViewById returns a generic type, so the assignment itself casts. A view with this id
      // but of another class fails with ClassCastException, not with the missing-view error.
      CircleImageView listItemAvatar = rootView.findViewById(id);
      if (listItemAvatar == null) {
        break missingId;
      }

      id = R.id.list_item_ll;
      LinearLayout listItemLl = rootView.findViewById(id);
      if (listItemLl == null) {
        break missingId;
      }

      id = R.id.list_item_name;
      TextView listItemName = rootView.findViewById(id);
      if (listItemName == null) {
        break missingId;
      }

      id = R.id.list_item_phone;
      TextView listItemPhone = rootView.findViewById(id);
      if (listItemPhone == null) {
        break missingId;
      }

      id = R.id.list_item_state;
      TextView listItemState = rootView.findViewById(id);
      if (listItemState == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a ConstraintLayout.
      return new ItemPersonListPlayerBinding((ConstraintLayout) rootView, listItemAvatar,
          listItemLl, listItemName, listItemPhone, listItemState);
    }
    // Example: a tree lacking list_item_phone leaves id at R.id.list_item_phone. The exception
    // message then ends with the name of that id, and the state view is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
