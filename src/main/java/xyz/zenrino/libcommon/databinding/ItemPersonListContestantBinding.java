/*
 * Wraps the item_person_list_contestant layout and exposes seven of its views as typed fields,
 * plus the root. Views reach the binding in one way only: inflate creates the tree and bind
 * resolves each id in a fixed order. bind stops at the first id that has no view, so callers get
 * either a complete binding or an exception that names one id. Fields are final and non-null, so
 * code holding a binding never needs null checks on them.
 */
package xyz.zenrino.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import xyz.zenrino.libcommon.R;

public final class ItemPersonListContestantBinding implements ViewBinding {
  /**
   * Private, so it is reachable only through getRoot, which keeps the ViewBinding contract of
   * exposing the root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView listItemAvatar;

  @NonNull
  public final TextView listItemIdentify;

  @NonNull
  public final TextView listItemName;

  @NonNull
  public final FrameLayout listItemPersonBtnFl;

  @NonNull
  public final TextView listItemPersonDel;

  @NonNull
  public final TextView listItemPersonEdit;

  @NonNull
  public final LinearLayout listItemPersonInfoLl;

  /**
   * Private, so bind is the only place that creates instances. bind calls it only after every
   * lookup has succeeded.
   */
  private ItemPersonListContestantBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView listItemAvatar, @NonNull TextView listItemIdentify,
      @NonNull TextView listItemName, @NonNull FrameLayout listItemPersonBtnFl,
      @NonNull TextView listItemPersonDel, @NonNull TextView listItemPersonEdit,
      @NonNull LinearLayout listItemPersonInfoLl) {
    this.rootView = rootView;
    this.listItemAvatar = listItemAvatar;
    this.listItemIdentify = listItemIdentify;
    this.listItemName = listItemName;
    this.listItemPersonBtnFl = listItemPersonBtnFl;
    this.listItemPersonDel = listItemPersonDel;
    this.listItemPersonEdit = listItemPersonEdit;
    this.listItemPersonInfoLl = listItemPersonInfoLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonListContestantBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller places the returned root
    // wherever it likes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonListContestantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps inflate returning the layout's own root. With true it would return
    // the parent, and the cast in bind would then apply to the wrong view.
    View root = inflater.inflate(R.layout.item_person_list_contestant, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonListContestantBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the error below reports.
    int id;
    // The label shares its name with the String declared after the block. Java keeps labels in
    // their own namespace, so the two do not clash.
    missingId: {
      id = R.id.list_item_avatar;
      CircleImageView listItemAvatar = rootView.findViewById(id);
      if (listItemAvatar == null) {
        break missingId;
      }

      id = R.id.list_item_identify;
      TextView listItemIdentify = rootView.findViewById(id);
      if (listItemIdentify == null) {
        break missingId;
      }

      id = R.id.list_item_name;
      TextView listItemName = rootView.findViewById(id);
      if (listItemName == null) {
        break missingId;
      }

      // Views are checked in the order written here. If two views are missing, only the earlier
      // one is reported, because the block is left at the first null.
      id = R.id.list_item_person_btn_fl;
      FrameLayout listItemPersonBtnFl = rootView.findViewById(id);
      if (listItemPersonBtnFl == null) {
        break missingId;
      }

      id = R.id.list_item_person_del;
      TextView listItemPersonDel = rootView.findViewById(id);
      if (listItemPersonDel == null) {
        break missingId;
      }

      id = R.id.list_item_person_edit;
      TextView listItemPersonEdit = rootView.findViewById(id);
      if (listItemPersonEdit == null) {
        break missingId;
      }

      id = R.id.list_item_person_info_ll;
      LinearLayout listItemPersonInfoLl = rootView.findViewById(id);
      if (listItemPersonInfoLl == null) {
        break missingId;
      }

      // The root cast fails with ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new ItemPersonListContestantBinding((ConstraintLayout) rootView, listItemAvatar,
          listItemIdentify, listItemName, listItemPersonBtnFl, listItemPersonDel, listItemPersonEdit,
          listItemPersonInfoLl);
    }
    // getResourceName turns the numeric id into a readable name for the message. It throws
    // Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
