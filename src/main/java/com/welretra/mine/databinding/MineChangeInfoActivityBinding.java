/*
 * Binds the mine_change_info_activity layout: a LinearLayout root and fourteen views, namely a
 * toolbar, a title, name and id fields, phone and phone-code fields with a code button, two
 * LinearLayouts, a sex RadioGroup with two radio buttons, and cancel and finish buttons. inflate
 * builds the tree and gives its root to bind. bind looks up all fourteen views by id, one after
 * another, and passes them with the root to the private constructor. The resulting holder keeps
 * them in final public fields, so code using it reads views directly and never repeats a lookup.
 */
package com.welretra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.welretra.mine.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class MineChangeInfoActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mineCancelBtn;

  @NonNull
  public final LinearLayout mineChangeSexLl;

  @NonNull
  public final MaterialButton mineFinishBtn;

  @NonNull
  public final EditText mineIdEt;

  @NonNull
  public final EditText mineNameEt;

  @NonNull
  public final TextView minePhoneCodeBtn;

  @NonNull
  public final EditText minePhoneCodeEt;

  @NonNull
  public final EditText minePhoneEt;

  @NonNull
  public final LinearLayout minePhoneLl;

  @NonNull
  public final MaterialRadioButton mineSexFemale;

  @NonNull
  public final MaterialRadioButton mineSexMan;

  @NonNull
  public final RadioGroup mineSexRg;

  @NonNull
  public final TextView mineTitleTv;

  @NonNull
  public final Toolbar tb;

  /**
   * bind is the only caller of this private constructor, so every argument has already passed its
   * null check.
   */
  private MineChangeInfoActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mineCancelBtn, @NonNull LinearLayout mineChangeSexLl,
      @NonNull MaterialButton mineFinishBtn, @NonNull EditText mineIdEt,
      @NonNull EditText mineNameEt, @NonNull TextView minePhoneCodeBtn,
      @NonNull EditText minePhoneCodeEt, @NonNull EditText minePhoneEt,
      @NonNull LinearLayout minePhoneLl, @NonNull MaterialRadioButton mineSexFemale,
      @NonNull MaterialRadioButton mineSexMan, @NonNull RadioGroup mineSexRg,
      @NonNull TextView mineTitleTv, @NonNull Toolbar tb) {
    this.rootView = rootView;
    this.mineCancelBtn = mineCancelBtn;
    this.mineChangeSexLl = mineChangeSexLl;
    this.mineFinishBtn = mineFinishBtn;
    this.mineIdEt = mineIdEt;
    this.mineNameEt = mineNameEt;
    this.minePhoneCodeBtn = minePhoneCodeBtn;
    this.minePhoneCodeEt = minePhoneCodeEt;
    this.minePhoneEt = minePhoneEt;
    this.minePhoneLl = minePhoneLl;
    this.mineSexFemale = mineSexFemale;
    this.mineSexMan = mineSexMan;
    this.mineSexRg = mineSexRg;
    this.mineTitleTv = mineTitleTv;
    this.tb = tb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineChangeInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineChangeInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params, and the root is returned detached unless
    // attachToParent asks for addView. In that case parent must be non-null.
    View root = inflater.inflate(R.layout.mine_change_info_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineChangeInfoActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Fourteen lookups run in field order, each assigning id first, and bind stops at the first
      // null. So if both mine_sex_rg and tb are missing, id is mine_sex_rg and only that name is
      // reported; tb is never checked.
      id = R.id.mine_cancel_btn;
      TextView mineCancelBtn = rootView.findViewById(id);
      if (mineCancelBtn == null) {
        break missingId;
      }

      id = R.id.mine_change_sex_ll;
      LinearLayout mineChangeSexLl = rootView.findViewById(id);
      if (mineChangeSexLl == null) {
        break missingId;
      }

      id = R.id.mine_finish_btn;
      // The typed assignment casts the found view, so a mine_finish_btn that is not a
      // MaterialButton throws ClassCastException instead of reaching the null check.
      MaterialButton mineFinishBtn = rootView.findViewById(id);
      if (mineFinishBtn == null) {
        break missingId;
      }

      id = R.id.mine_id_et;
      EditText mineIdEt = rootView.findViewById(id);
      if (mineIdEt == null) {
        break missingId;
      }

      id = R.id.mine_name_et;
      EditText mineNameEt = rootView.findViewById(id);
      if (mineNameEt == null) {
        break missingId;
      }

      id = R.id.mine_phone_code_btn;
      TextView minePhoneCodeBtn = rootView.findViewById(id);
      if (minePhoneCodeBtn == null) {
        break missingId;
      }

      id = R.id.mine_phone_code_et;
      EditText minePhoneCodeEt = rootView.findViewById(id);
      if (minePhoneCodeEt == null) {
        break missingId;
      }

      id = R.id.mine_phone_et;
      EditText minePhoneEt = rootView.findViewById(id);
      if (minePhoneEt == null) {
        break missingId;
      }

      id = R.id.mine_phone_ll;
      LinearLayout minePhoneLl = rootView.findViewById(id);
      if (minePhoneLl == null) {
        break missingId;
      }

      id = R.id.mine_sex_female;
      // findViewById searches the whole tree under rootView, so these ids match even when nested
      // inside mine_sex_rg or mine_change_sex_ll. If an id appears twice, the first match in the
      // tree's search order wins.
      MaterialRadioButton mineSexFemale = rootView.findViewById(id);
      if (mineSexFemale == null) {
        break missingId;
      }

      id = R.id.mine_sex_man;
      MaterialRadioButton mineSexMan = rootView.findViewById(id);
      if (mineSexMan == null) {
        break missingId;
      }

      id = R.id.mine_sex_rg;
      RadioGroup mineSexRg = rootView.findViewById(id);
      if (mineSexRg == null) {
        break missingId;
      }

      id = R.id.mine_title_tv;
      TextView mineTitleTv = rootView.findViewById(id);
      if (mineTitleTv == null) {
        break missingId;
      }

      id = R.id.tb;
      Toolbar tb = rootView.findViewById(id);
      if (tb == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root must be a LinearLayout or the cast
      // throws.
      return new MineChangeInfoActivityBinding((LinearLayout) rootView, mineCancelBtn,
          mineChangeSexLl, mineFinishBtn, mineIdEt, mineNameEt, minePhoneCodeBtn, minePhoneCodeEt,
          minePhoneEt, minePhoneLl, mineSexFemale, mineSexMan, mineSexRg, mineTitleTv, tb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
