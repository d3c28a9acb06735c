/*
 * Holds typed references to the three text fields, the confirm button and the toolbar of the
 * mine_setting_password_activity layout. inflate builds the tree from that layout and always ends
 * in bind, which is also the entry point for a tree inflated elsewhere. bind resolves the ids in a
 * fixed order and throws naming the first missing one. When all are present, it fills the final
 * fields once through the private constructor.
 */
package com.welretra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welretra.mine.R;
import com.google.android.material.button.MaterialButton;

import xyz.zenrino.libcommon.databinding.ContentBaseToolbarBinding;

public final class MineSettingPasswordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton mineConfirmBtn;

  @NonNull
  public final EditText mineConfirmEt;

  @NonNull
  public final EditText mineNewEt;

  @NonNull
  public final EditText mineOldEt;

  @NonNull
  public final ContentBaseToolbarBinding tbLayout;

  private MineSettingPasswordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton mineConfirmBtn, @NonNull EditText mineConfirmEt,
      @NonNull EditText mineNewEt, @NonNull EditText mineOldEt,
      @NonNull ContentBaseToolbarBinding tbLayout) {
    this.rootView = rootView;
    this.mineConfirmBtn = mineConfirmBtn;
    this.mineConfirmEt = mineConfirmEt;
    this.mineNewEt = mineNewEt;
    this.mineOldEt = mineOldEt;
    this.tbLayout = tbLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineSettingPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineSettingPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_setting_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineSettingPasswordActivityBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      // findViewById searches rootView itself and its descendants and casts the result to the
      // declared type. A view of another class under this id therefore throws ClassCastException
      // instead of reaching the null check.
      id = R.id.mine_confirm_btn;
      MaterialButton mineConfirmBtn = rootView.findViewById(id);
      if (mineConfirmBtn == null) {
        break missingId;
      }

      id = R.id.mine_confirm_et;
      EditText mineConfirmEt = rootView.findViewById(id);
      if (mineConfirmEt == null) {
        break missingId;
      }

      id = R.id.mine_new_et;
      EditText mineNewEt = rootView.findViewById(id);
      if (mineNewEt == null) {
        break missingId;
      }

      id = R.id.mine_old_et;
      EditText mineOldEt = rootView.findViewById(id);
      if (mineOldEt == null) {
        break missingId;
      }

      id = R.id.tb_layout;
      // Only the nested binding needs the toolbar's children, so the view is held as a plain View
      // until ContentBaseToolbarBinding.bind wraps it.
      View tbLayout = rootView.findViewById(id);
      if (tbLayout == null) {
        break missingId;
      }
      ContentBaseToolbarBinding binding_tbLayout = ContentBaseToolbarBinding.bind(tbLayout);

      return new MineSettingPasswordActivityBinding((LinearLayout) rootView, mineConfirmBtn,
          mineConfirmEt, mineNewEt, mineOldEt, binding_tbLayout);
    }
    // Reached only through a break. getResourceName throws Resources.NotFoundException for an id
    // unknown to the resources instead of returning a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
