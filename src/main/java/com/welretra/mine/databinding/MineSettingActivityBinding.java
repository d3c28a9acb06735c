/*
 * Gathers the views of the mine_setting_activity layout into one holder so callers use typed
 * fields instead of repeated lookups. Both inflate overloads build the tree from that layout and
 * pass its root to bind. bind looks up each required id beneath the root, throws on the first one
 * absent, and otherwise calls the private constructor. The tb_layout region is wrapped in its own
 * ContentBaseToolbarBinding. The caller must add getRoot to a window or parent when inflate did
 * not attach it.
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
import androidx.viewbinding.ViewBinding;

import com.welretra.mine.R;
import com.google.android.material.button.MaterialButton;

import xyz.zenrino.libcommon.databinding.ContentBaseToolbarBinding;

public final class MineSettingActivityBinding implements ViewBinding {
  /**
   * bind casts the view it receives to LinearLayout, so a layout with any other root class fails
   * with ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton mineLogoutBtn;

  @NonNull
  public final MaterialButton mineLogoutLogout;

  @NonNull
  public final FrameLayout minePhoneBtn;

  @NonNull
  public final FrameLayout minePwdBtn;

  @NonNull
  public final TextView mineSettingVersion;

  @NonNull
  public final ContentBaseToolbarBinding tbLayout;

  /**
   * Private, so every instance comes from bind after each argument has passed its null check.
   */
  private MineSettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton mineLogoutBtn, @NonNull MaterialButton mineLogoutLogout,
      @NonNull FrameLayout minePhoneBtn, @NonNull FrameLayout minePwdBtn,
      @NonNull TextView mineSettingVersion, @NonNull ContentBaseToolbarBinding tbLayout) {
    this.rootView = rootView;
    this.mineLogoutBtn = mineLogoutBtn;
    this.mineLogoutLogout = mineLogoutLogout;
    this.minePhoneBtn = minePhoneBtn;
    this.minePwdBtn = minePwdBtn;
    this.mineSettingVersion = mineSettingVersion;
    this.tbLayout = tbLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it. Attaching happens
    // by hand below so that the returned view is the layout root, not the parent. If
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.mine_setting_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSettingActivityBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.mine_logout_btn;
      MaterialButton mineLogoutBtn = rootView.findViewById(id);
      if (mineLogoutBtn == null) {
        break missingId;
      }

      id = R.id.mine_logout_logout;
      MaterialButton mineLogoutLogout = rootView.findViewById(id);
      if (mineLogoutLogout == null) {
        break missingId;
      }

      id = R.id.mine_phone_btn;
      FrameLayout minePhoneBtn = rootView.findViewById(id);
      if (minePhoneBtn == null) {
        break missingId;
      }

      id = R.id.mine_pwd_btn;
      FrameLayout minePwdBtn = rootView.findViewById(id);
      if (minePwdBtn == null) {
        break missingId;
      }

      id = R.id.mine_setting_version;
      TextView mineSettingVersion = rootView.findViewById(id);
      if (mineSettingVersion == null) {
        break missingId;
      }

      id = R.id.tb_layout;
      View tbLayout = rootView.findViewById(id);
      if (tbLayout == null) {
        break missingId;
      }
      ContentBaseToolbarBinding binding_tbLayout = ContentBaseToolbarBinding.bind(tbLayout);

      return new MineSettingActivityBinding((LinearLayout) rootView, mineLogoutBtn,
          mineLogoutLogout, minePhoneBtn, minePwdBtn, mineSettingVersion, binding_tbLayout);
    }
    // id still holds the last id tried. If only mine_phone_btn were absent, the message would end
    // with the package:id/mine_phone_btn name that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
