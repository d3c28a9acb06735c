/*
 * Binds the mine_my_participants_item layout, a LinearLayout row holding an AppCompatImageView,
 * three TextView labels and two SuperRippleTextView views. Both inflate overloads pass the new
 * view to bind. bind resolves all six children by id and throws with the resource name of the
 * first id it cannot find.
 */
package com.welretra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.welretra.mine.R;
import com.lorleza.superui.core.widget.textview.SuperRippleTextView;

public final class MineMyParticipantsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final TextView tvCardType;

  /**
   * tvDelete and tvEdit are typed as SuperRippleTextView rather than TextView, so that class's
   * wider API is available on them without casting.
   */
  @NonNull
  public final SuperRippleTextView tvDelete;

  @NonNull
  public final SuperRippleTextView tvEdit;

  @NonNull
  public final TextView tvIdentity;

  @NonNull
  public final TextView tvName;

  private MineMyParticipantsItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivImage, @NonNull TextView tvCardType,
      @NonNull SuperRippleTextView tvDelete, @NonNull SuperRippleTextView tvEdit,
      @NonNull TextView tvIdentity, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvCardType = tvCardType;
    this.tvDelete = tvDelete;
    this.tvEdit = tvEdit;
    this.tvIdentity = tvIdentity;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineMyParticipantsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the intended parent with attachToParent false gives the row that parent's layout
   * parameters without adding it, which leaves attaching to the caller. Passing true adds the row
   * at once and needs a non-null parent.
   */
  @NonNull
  public static MineMyParticipantsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_my_participants_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineMyParticipantsItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Ids here use mixed case, such as iv_Image and tv_cardType, and must match the layout
      // exactly. The field names join the parts in camel case, for example tvCardType.
      id = R.id.iv_Image;
      AppCompatImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_cardType;
      TextView tvCardType = rootView.findViewById(id);
      if (tvCardType == null) {
        break missingId;
      }

      id = R.id.tv_Delete;
      SuperRippleTextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_Edit;
      SuperRippleTextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_Identity;
      TextView tvIdentity = rootView.findViewById(id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tv_Name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // All six lookups have succeeded at this point, so every field of the returned binding is
      // non-null, as its annotations state.
      return new MineMyParticipantsItemBinding((LinearLayout) rootView, ivImage, tvCardType,
          tvDelete, tvEdit, tvIdentity, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
