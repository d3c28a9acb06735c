/*
 * Provides typed fields for the item_person_list_sign_up layout. These are an avatar, id, name and
 * user text views, an info container, and a MaterialRadioButton. inflate produces the view tree
 * and passes its root to bind. bind resolves the six ids in order and returns a binding only if
 * every one of them is present. Otherwise it throws an exception that names the first missing id,
 * so a returned binding never holds a null view.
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

import com.google.android.material.radiobutton.MaterialRadioButton;

import de.hdodenhof.circleimageview.CircleImageView;

import xyz.zenrino.libcommon.R;

public final class ItemPersonListSignUpBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type before storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView listItemAvatar;

  @NonNull
  public final TextView listItemId;

  @NonNull
  public final TextView listItemName;

  @NonNull
  public final LinearLayout listItemPersonInfoLl;

  @NonNull
  public final TextView listItemPersonUser;

  /**
   * Typed as MaterialRadioButton, so the lookup in bind fails if the view with this id is of a
   * different class.
   */
  @NonNull
  public final MaterialRadioButton listItemRadio;

  /**
   * Only bind calls this, once all six lookups have returned non-null views.
   */
  private ItemPersonListSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView listItemAvatar, @NonNull TextView listItemId,
      @NonNull TextView listItemName, @NonNull LinearLayout listItemPersonInfoLl,
      @NonNull TextView listItemPersonUser, @NonNull MaterialRadioButton listItemRadio) {
    this.rootView = rootView;
    this.listItemAvatar = listItemAvatar;
    this.listItemId = listItemId;
    this.listItemName = listItemName;
    this.listItemPersonInfoLl = listItemPersonInfoLl;
    this.listItemPersonUser = listItemPersonUser;
    this.listItemRadio = listItemRadio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonListSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a root that belongs to no parent and has no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonListSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the result is the layout root and not the parent. The parent
    // is used only for layout params here.
    View root = inflater.inflate(R.layout.item_person_list_sign_up, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonListSignUpBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which the error below reports.
    int id;
    missingId: {
      id = R.id.list_item_avatar;
      CircleImageView listItemAvatar = rootView.findViewById(id);
      if (listItemAvatar == null) {
        break missingId;
      }

      id = R.id.list_item_id;
      // The assignment casts the generic result of findViewById. A view with this id but not a
      // TextView throws ClassCastException rather than reaching the error below.
      TextView listItemId = rootView.findViewById(id);
      if (listItemId == null) {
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

      id = R.id.list_item_person_user;
      TextView listItemPersonUser = rootView.findViewById(id);
      if (listItemPersonUser == null) {
        break missingId;
      }

      id = R.id.list_item_radio;
      // A view with this id that is not a MaterialRadioButton throws ClassCastException at this
      // assignment.
      MaterialRadioButton listItemRadio = rootView.findViewById(id);
      if (listItemRadio == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new ItemPersonListSignUpBinding((ConstraintLayout) rootView, listItemAvatar,
          listItemId, listItemName, listItemPersonInfoLl, listItemPersonUser, listItemRadio);
    }
    // Example: if list_item_person_user is missing, id still holds R.id.list_item_person_user, so
    // the message names that id. The radio button lookup after it is skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
