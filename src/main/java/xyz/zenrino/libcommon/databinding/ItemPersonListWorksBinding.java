/*
 * Holds typed references to the views of the item_person_list_works layout. These are an avatar,
 * an info container, the name, phone, score and time text views, an image view, and the frame
 * around it. The inflate methods create the tree and pass it to bind, which resolves eight ids in
 * a fixed order. If all eight exist, bind returns a binding. Otherwise it throws with the first
 * missing id, so a binding never holds a null view.
 */
package xyz.zenrino.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import xyz.zenrino.libcommon.R;

public final class ItemPersonListWorksBinding implements ViewBinding {
  /**
   * Private, returned unchanged by getRoot.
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
  public final TextView listItemPhone;

  @NonNull
  public final ImageView listItemPlay;

  @NonNull
  public final FrameLayout listItemPlayFl;

  @NonNull
  public final TextView listItemScore;

  @NonNull
  public final TextView listItemTime;

  /**
   * Only bind calls this, after each lookup has been checked for null.
   */
  private ItemPersonListWorksBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView listItemAvatar, @NonNull TextView listItemName,
      @NonNull LinearLayout listItemPersonInfoLl, @NonNull TextView listItemPhone,
      @NonNull ImageView listItemPlay, @NonNull FrameLayout listItemPlayFl,
      @NonNull TextView listItemScore, @NonNull TextView listItemTime) {
    this.rootView = rootView;
    this.listItemAvatar = listItemAvatar;
    this.listItemName = listItemName;
    this.listItemPersonInfoLl = listItemPersonInfoLl;
    this.listItemPhone = listItemPhone;
    this.listItemPlay = listItemPlay;
    this.listItemPlayFl = listItemPlayFl;
    this.listItemScore = listItemScore;
    this.listItemTime = listItemTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonListWorksBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a root with no parent and no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonListWorksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below, so the returned view is always the layout root and
    // never the parent.
    View root = inflater.inflate(R.layout.item_person_list_works, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonListWorksBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the error below reports.
    int id;
    // Any lookup that returns null breaks to the lines after this block, carrying its id in id.
    missingId: {
      id = R.id.list_item_avatar;
      CircleImageView listItemAvatar = rootView.findViewById(id);
      if (listItemAvatar == null) {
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

      id = R.id.list_item_phone;
      TextView listItemPhone = rootView.findViewById(id);
      if (listItemPhone == null) {
        break missingId;
      }

      id = R.id.list_item_play;
      // findViewById casts its result to the declared type. A view with this id of another class
      // throws ClassCastException here rather than producing the missing-view error.
      ImageView listItemPlay = rootView.findViewById(id);
      if (listItemPlay == null) {
        break missingId;
      }

      id = R.id.list_item_play_fl;
      FrameLayout listItemPlayFl = rootView.findViewById(id);
      if (listItemPlayFl == null) {
        break missingId;
      }

      // Checks run in the written order, so if both list_item_score and list_item_time are
      // missing, only list_item_score is reported.
      id = R.id.list_item_score;
      TextView listItemScore = rootView.findViewById(id);
      if (listItemScore == null) {
        break missingId;
      }

      id = R.id.list_item_time;
      TextView listItemTime = rootView.findViewById(id);
      if (listItemTime == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException if rootView is some other view
      // type.
      return new ItemPersonListWorksBinding((ConstraintLayout) rootView, listItemAvatar,
          listItemName, listItemPersonInfoLl, listItemPhone, listItemPlay, listItemPlayFl,
          listItemScore, listItemTime);
    }
    // Example: if list_item_play_fl is absent, id equals R.id.list_item_play_fl. getResourceName
    // turns it into the full resource name used in the message, or throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
