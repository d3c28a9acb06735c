/*
 * Binds the mine_my_info_activity layout, rooted in a FrameLayout, into typed fields: a CardView,
 * four FrameLayouts, a CircleImageView, four TextViews, a ProgressBar and the included toolbar's
 * binding. inflate creates the tree and calls bind. bind performs twelve lookups in field order,
 * wraps the toolbar view in ContentBaseToolbarBinding, and builds the instance only when none is
 * missing. The first missing id ends binding with a NullPointerException that names the resource.
 */
package com.welretra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.welretra.mine.R;

import de.hdodenhof.circleimageview.CircleImageView;

import xyz.zenrino.libcommon.databinding.ContentBaseToolbarBinding;

/**
 * A view binding class for the views in the layout file
 * {@code mine_my_info_activity.xml}.
 * <p>
 * To get an instance of this class, call
 * {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)} methods.
 */
public final class MineMyInfoActivityBinding implements ViewBinding {
  /**
   * This has the same class as four fields below, but it is the view handed to bind rather than a
   * lookup by id; getRoot returns it.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a CardView, while the four other fields ending in Btn are FrameLayouts; changing
   * either type in the layout breaks the cast in bind.
   */
  @NonNull
  public final CardView mineAvatarBtn;

  @NonNull
  public final FrameLayout mineBirthdayBtn;

  /**
   * This field is typed as CircleImageView rather than ImageView, so the layout must use that
   * class or a subclass for this id.
   */
  @NonNull
  public final CircleImageView mineInfoAvatar;

  @NonNull
  public final TextView mineInfoBirthday;

  @NonNull
  public final TextView mineInfoName;

  @NonNull
  public final TextView mineInfoPhone;

  @NonNull
  public final TextView mineInfoSex;

  @NonNull
  public final ProgressBar mineMyPb;

  @NonNull
  public final FrameLayout mineNameBtn;

  @NonNull
  public final FrameLayout minePhoneBtn;

  @NonNull
  public final FrameLayout mineSexBtn;

  @NonNull
  public final ContentBaseToolbarBinding tbLayout;

  private MineMyInfoActivityBinding(@NonNull FrameLayout rootView,
      @NonNull CardView mineAvatarBtn, @NonNull FrameLayout mineBirthdayBtn,
      @NonNull CircleImageView mineInfoAvatar, @NonNull TextView mineInfoBirthday,
      @NonNull TextView mineInfoName, @NonNull TextView mineInfoPhone, @NonNull TextView mineInfoSex,
      @NonNull ProgressBar mineMyPb, @NonNull FrameLayout mineNameBtn,
      @NonNull FrameLayout minePhoneBtn, @NonNull FrameLayout mineSexBtn,
      @NonNull ContentBaseToolbarBinding tbLayout) {
    this.rootView = rootView;
    this.mineAvatarBtn = mineAvatarBtn;
    this.mineBirthdayBtn = mineBirthdayBtn;
    this.mineInfoAvatar = mineInfoAvatar;
    this.mineInfoBirthday = mineInfoBirthday;
    this.mineInfoName = mineInfoName;
    this.mineInfoPhone = mineInfoPhone;
    this.mineInfoSex = mineInfoSex;
    this.mineMyPb = mineMyPb;
    this.mineNameBtn = mineNameBtn;
    this.minePhoneBtn = minePhoneBtn;
    this.mineSexBtn = mineSexBtn;
    this.tbLayout = tbLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineMyInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineMyInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout root, not the parent; a parent is still needed when
    // attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.mine_my_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineMyInfoActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // Lookups follow field order, so the avatar CardView is checked first and the toolbar last;
    // the first failure leaves its id in id.
    missingId: {
      id = R.id.mine_avatar_btn;
      CardView mineAvatarBtn = rootView.findViewById(id);
      if (mineAvatarBtn == null) {
        break missingId;
      }

      id = R.id.mine_birthday_btn;
      FrameLayout mineBirthdayBtn = rootView.findViewById(id);
      if (mineBirthdayBtn == null) {
        break missingId;
      }

      id = R.id.mine_info_avatar;
      CircleImageView mineInfoAvatar = rootView.findViewById(id);
      if (mineInfoAvatar == null) {
        break missingId;
      }

      id = R.id.mine_info_birthday;
      TextView mineInfoBirthday = rootView.findViewById(id);
      if (mineInfoBirthday == null) {
        break missingId;
      }

      id = R.id.mine_info_name;
      TextView mineInfoName = rootView.findViewById(id);
      if (mineInfoName == null) {
        break missingId;
      }

      id = R.id.mine_info_phone;
      TextView mineInfoPhone = rootView.findViewById(id);
      if (mineInfoPhone == null) {
        break missingId;
      }

      id = R.id.mine_info_sex;
      TextView mineInfoSex = rootView.findViewById(id);
      if (mineInfoSex == null) {
        break missingId;
      }

      id = R.id.mine_my_pb;
      ProgressBar mineMyPb = rootView.findViewById(id);
      if (mineMyPb == null) {
        break missingId;
      }

      id = R.id.mine_name_btn;
      FrameLayout mineNameBtn = rootView.findViewById(id);
      if (mineNameBtn == null) {
        break missingId;
      }

      id = R.id.mine_phone_btn;
      FrameLayout minePhoneBtn = rootView.findViewById(id);
      if (minePhoneBtn == null) {
        break missingId;
      }

      id = R.id.mine_sex_btn;
      FrameLayout mineSexBtn = rootView.findViewById(id);
      if (mineSexBtn == null) {
        break missingId;
      }

      id = R.id.tb_layout;
      // Only the toolbar's root is found here; the nested binding built next covers the views
      // inside it.
      View tbLayout = rootView.findViewById(id);
      if (tbLayout == null) {
        break missingId;
      }
      ContentBaseToolbarBinding binding_tbLayout = ContentBaseToolbarBinding.bind(tbLayout);

      // The FrameLayout cast runs only once every lookup has succeeded; a root of another class
      // throws ClassCastException instead of the missing-view error.
      return new MineMyInfoActivityBinding((FrameLayout) rootView, mineAvatarBtn, mineBirthdayBtn,
          mineInfoAvatar, mineInfoBirthday, mineInfoName, mineInfoPhone, mineInfoSex, mineMyPb,
          mineNameBtn, minePhoneBtn, mineSexBtn, binding_tbLayout);
    }
    // Example: if mine_info_phone is absent, the first five lookups succeed and the sixth breaks
    // out, so the message carries that resource's full name and the last six views are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
