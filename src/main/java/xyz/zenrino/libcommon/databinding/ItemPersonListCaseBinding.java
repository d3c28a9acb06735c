/*
 * Gives typed access to the views of the item_person_list_case layout. Both inflate overloads
 * build the layout and pass its root to bind, which looks up the avatar, message, name and info
 * container by id. If all four are found, bind returns a binding over them; otherwise it throws
 * and names the first id it could not find. Each instance only holds references to the views of
 * one inflated row and never changes them.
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

public final class ItemPersonListCaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView listItemAvatar;

  @NonNull
  public final TextView listItemMsg;

  @NonNull
  public final TextView listItemName;

  @NonNull
  public final LinearLayout listItemPersonInfoLl;

  private ItemPersonListCaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView listItemAvatar, @NonNull TextView listItemMsg,
      @NonNull TextView listItemName, @NonNull LinearLayout listItemPersonInfoLl) {
    this.rootView = rootView;
    this.listItemAvatar = listItemAvatar;
    this.listItemMsg = listItemMsg;
    this.listItemName = listItemName;
    this.listItemPersonInfoLl = listItemPersonInfoLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonListCaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, which suits views
    // that are attached later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonListCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, even when a parent is given, so that the return
    // value is the inflated root and not the parent. The parent is still used to build the root's
    // layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.item_person_list_case, parent, false);
    if (attachToParent) {
      // Callers passing true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonListCaseBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.list_item_avatar;
      // findViewById searches rootView and all its descendants, so a match anywhere in the tree
      // passes this check.
      CircleImageView listItemAvatar = rootView.findViewById(id);
      if (listItemAvatar == null) {
        break missingId;
      }

      id = R.id.list_item_msg;
      TextView listItemMsg = rootView.findViewById(id);
      if (listItemMsg == null) {
        break missingId;
      }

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

      // Reached only when all four lookups succeeded, so no field is ever null. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, even when every child was found.
      return new ItemPersonListCaseBinding((ConstraintLayout) rootView, listItemAvatar, listItemMsg,
          listItemName, listItemPersonInfoLl);
    }
    // Example: if list_item_msg is absent, id still holds R.id.list_item_msg from the step that
    // broke out. The message then names that id, in the form package:id/list_item_msg, and not the
    // avatar id checked before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
