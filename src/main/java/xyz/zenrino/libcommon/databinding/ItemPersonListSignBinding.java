/*
 * Maps the item_person_list_sign layout onto typed fields. These are an avatar, name, phone and
 * sort text views, an info container, two image views and the frame that holds them. Views are
 * created by inflate, then looked up by bind in the fixed order written there. The first id
 * without a view ends the lookups and becomes the subject of the thrown error. A returned binding
 * therefore always holds all eight views, and they are never reassigned afterwards.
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

public final class ItemPersonListSignBinding implements ViewBinding {
  /**
   * Read through getRoot only, so callers can add this row's root to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView listItemAvatar;

  @NonNull
  public final ImageView listItemDown;

  @NonNull
  public final TextView listItemName;

  @NonNull
  public final LinearLayout listItemPersonInfoLl;

  @NonNull
  public final TextView listItemPhone;

  @NonNull
  public final TextView listItemSort;

  @NonNull
  public final ImageView listItemUp;

  @NonNull
  public final FrameLayout listItemUpdownFl;

  /**
   * Private, so bind is the only path to an instance and all eight views are known to be present.
   */
  private ItemPersonListSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView listItemAvatar, @NonNull ImageView listItemDown,
      @NonNull TextView listItemName, @NonNull LinearLayout listItemPersonInfoLl,
      @NonNull TextView listItemPhone, @NonNull TextView listItemSort, @NonNull ImageView listItemUp,
      @NonNull FrameLayout listItemUpdownFl) {
    this.rootView = rootView;
    this.listItemAvatar = listItemAvatar;
    this.listItemDown = listItemDown;
    this.listItemName = listItemName;
    this.listItemPersonInfoLl = listItemPersonInfoLl;
    this.listItemPhone = listItemPhone;
    this.listItemSort = listItemSort;
    this.listItemUp = listItemUp;
    this.listItemUpdownFl = listItemUpdownFl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonListSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for callers that attach the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonListSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as this layout's root, which bind needs to cast to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.item_person_list_sign, parent, false);
    if (attachToParent) {
      // Attaches by hand, after inflating. This requires a non-null parent whenever attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonListSignBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the error below reports.
    int id;
    // Each step stores its id in id before the lookup, so that a break leaves id naming the view
    // that was just looked for.
    missingId: {
      id = R.id.list_item_avatar;
      CircleImageView listItemAvatar = rootView.findViewById(id);
      if (listItemAvatar == null) {
        break missingId;
      }

      id = R.id.list_item_down;
      // findViewById matches rootView itself or any of its descendants. If ids repeat, the first
      // match found is used.
      ImageView listItemDown = rootView.findViewById(id);
      if (listItemDown == null) {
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

      id = R.id.list_item_sort;
      TextView listItemSort = rootView.findViewById(id);
      if (listItemSort == null) {
        break missingId;
      }

      // If an earlier view such as list_item_sort was missing, control never reaches this lookup,
      // so later gaps stay unreported until that one is fixed.
      id = R.id.list_item_up;
      ImageView listItemUp = rootView.findViewById(id);
      if (listItemUp == null) {
        break missingId;
      }

      id = R.id.list_item_updown_fl;
      FrameLayout listItemUpdownFl = rootView.findViewById(id);
      if (listItemUpdownFl == null) {
        break missingId;
      }

      // Throws ClassCastException when rootView is not a ConstraintLayout.
      return new ItemPersonListSignBinding((ConstraintLayout) rootView, listItemAvatar,
          listItemDown, listItemName, listItemPersonInfoLl, listItemPhone, listItemSort, listItemUp,
          listItemUpdownFl);
    }
    // Example: a missing list_item_up leaves id as R.id.list_item_up. The message reads "Missing
    // required view with ID: " followed by that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
