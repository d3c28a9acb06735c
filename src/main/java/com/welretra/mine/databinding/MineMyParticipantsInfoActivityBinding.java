/*
 * Binds the mine_my_participants_info_activity layout, giving typed references to ten child views
 * of a LinearLayout root plus its included toolbar as a ContentBaseToolbarBinding. inflate creates
 * the view tree and passes it to bind. bind checks the children in a fixed order and returns a
 * binding only when all eleven ids resolve; otherwise it throws, naming the first one absent.
 */
package com.welretra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welretra.mine.R;
import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import xyz.zenrino.libcommon.databinding.ContentBaseToolbarBinding;

public final class MineMyParticipantsInfoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * mineAvatarBtn is typed as a CardView, so code using it sees the card container rather than the
   * avatar image, which is the separate mineInfoAvatar field.
   */
  @NonNull
  public final CardView mineAvatarBtn;

  @NonNull
  public final FrameLayout mineIdBtn;

  /**
   * Typed as the Material Components MaterialButton, so that class's own setters are available
   * without casting.
   */
  @NonNull
  public final MaterialButton mineInfoAddBtn;

  @NonNull
  public final CircleImageView mineInfoAvatar;

  @NonNull
  public final TextView mineInfoCardType;

  @NonNull
  public final TextView mineInfoId;

  @NonNull
  public final TextView mineInfoName;

  @NonNull
  public final TextView mineInfoSex;

  @NonNull
  public final FrameLayout mineNameBtn;

  @NonNull
  public final FrameLayout mineSexBtn;

  @NonNull
  public final ContentBaseToolbarBinding tbLayout;

  /**
   * Arguments come in the same order that bind looks them up. Several share a type (four TextView,
   * three FrameLayout), so swapping two would still compile but bind the wrong views.
   */
  private MineMyParticipantsInfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull CardView mineAvatarBtn, @NonNull FrameLayout mineIdBtn,
      @NonNull MaterialButton mineInfoAddBtn, @NonNull CircleImageView mineInfoAvatar,
      @NonNull TextView mineInfoCardType, @NonNull TextView mineInfoId,
      @NonNull TextView mineInfoName, @NonNull TextView mineInfoSex,
      @NonNull FrameLayout mineNameBtn, @NonNull FrameLayout mineSexBtn,
      @NonNull ContentBaseToolbarBinding tbLayout) {
    this.rootView = rootView;
    this.mineAvatarBtn = mineAvatarBtn;
    this.mineIdBtn = mineIdBtn;
    this.mineInfoAddBtn = mineInfoAddBtn;
    this.mineInfoAvatar = mineInfoAvatar;
    this.mineInfoCardType = mineInfoCardType;
    this.mineInfoId = mineInfoId;
    this.mineInfoName = mineInfoName;
    this.mineInfoSex = mineInfoSex;
    this.mineNameBtn = mineNameBtn;
    this.mineSexBtn = mineSexBtn;
    this.tbLayout = tbLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineMyParticipantsInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the parent, if given, only shapes the root's layout parameters.
   * With true, the root is appended to the parent through addView.
   */
  @NonNull
  public static MineMyParticipantsInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_my_participants_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineMyParticipantsInfoActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block is a single exit for every lookup failure. A break skips the constructor
    // call and falls through to the exception, with id still holding the failed lookup.
    missingId: {
      id = R.id.mine_avatar_btn;
      CardView mineAvatarBtn = rootView.findViewById(id);
      if (mineAvatarBtn == null) {
        break missingId;
      }

      id = R.id.mine_id_btn;
      FrameLayout mineIdBtn = rootView.findViewById(id);
      if (mineIdBtn == null) {
        break missingId;
      }

      id = R.id.mine_info_add_btn;
      MaterialButton mineInfoAddBtn = rootView.findViewById(id);
      if (mineInfoAddBtn == null) {
        break missingId;
      }

      id = R.id.mine_info_avatar;
      CircleImageView mineInfoAvatar = rootView.findViewById(id);
      if (mineInfoAvatar == null) {
        break missingId;
      }

      // Lookups run in declaration order. If both mine_info_cardType and mine_info_name were
      // absent, only mine_info_cardType would appear in the exception.
      id = R.id.mine_info_cardType;
      TextView mineInfoCardType = rootView.findViewById(id);
      if (mineInfoCardType == null) {
        break missingId;
      }

      id = R.id.mine_info_id;
      TextView mineInfoId = rootView.findViewById(id);
      if (mineInfoId == null) {
        break missingId;
      }

      id = R.id.mine_info_name;
      TextView mineInfoName = rootView.findViewById(id);
      if (mineInfoName == null) {
        break missingId;
      }

      id = R.id.mine_info_sex;
      TextView mineInfoSex = rootView.findViewById(id);
      if (mineInfoSex == null) {
        break missingId;
      }

      id = R.id.mine_name_btn;
      FrameLayout mineNameBtn = rootView.findViewById(id);
      if (mineNameBtn == null) {
        break missingId;
      }

      id = R.id.mine_sex_btn;
      FrameLayout mineSexBtn = rootView.findViewById(id);
      if (mineSexBtn == null) {
        break missingId;
      }

      id = R.id.tb_layout;
      View tbLayout = rootView.findViewById(id);
      if (tbLayout == null) {
        break missingId;
      }
      // ContentBaseToolbarBinding.bind runs only after tb_layout is known to exist, and its own
      // failures propagate from here rather than through the missingId path.
      ContentBaseToolbarBinding binding_tbLayout = ContentBaseToolbarBinding.bind(tbLayout);

      return new MineMyParticipantsInfoActivityBinding((LinearLayout) rootView, mineAvatarBtn,
          mineIdBtn, mineInfoAddBtn, mineInfoAvatar, mineInfoCardType, mineInfoId, mineInfoName,
          mineInfoSex, mineNameBtn, mineSexBtn, binding_tbLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
