/*
 * Binds the mine_my_xingguang_activity layout, exposing thirteen child views of a LinearLayout
 * root plus an included toolbar as a ContentBaseToolbarBinding. The inflate overloads build the
 * view tree and hand it to bind. bind resolves the fourteen ids in declaration order, wraps the
 * toolbar include and constructs the binding. If any id fails to resolve, the first such id is
 * reported in a NullPointerException and no binding is returned.
 */
package com.welretra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welretra.mine.R;

import xyz.zenrino.libcommon.databinding.ContentBaseToolbarBinding;

public final class MineMyXingguangActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View matchMainBtnScoreV;

  /**
   * mineMoneyBtn, mineXingguangBtn and mineXingguangRuleBtn are typed as TextView despite the Btn
   * suffix, while the other Btn fields are FrameLayout containers.
   */
  @NonNull
  public final TextView mineMoneyBtn;

  /**
   * The five FrameLayout fields (order, record, sub, success, user) share one type, so only the
   * constructor's parameter order keeps each tied to its own id.
   */
  @NonNull
  public final FrameLayout mineOrderBtn;

  @NonNull
  public final FrameLayout mineRecordBtn;

  @NonNull
  public final FrameLayout mineSubBtn;

  @NonNull
  public final FrameLayout mineSuccessBtn;

  @NonNull
  public final FrameLayout mineUserBtn;

  @NonNull
  public final TextView mineXingguangBtn;

  @NonNull
  public final TextView mineXingguangLabTv;

  @NonNull
  public final TextView mineXingguangMoneyTv;

  @NonNull
  public final TextView mineXingguangName;

  @NonNull
  public final ImageView mineXingguangQrIv;

  @NonNull
  public final TextView mineXingguangRuleBtn;

  @NonNull
  public final ContentBaseToolbarBinding tbLayout;

  /**
   * Parameters follow the same order as the lookups in bind. There are six TextView and five
   * FrameLayout parameters, so reordering here without changing bind would compile and misassign
   * views.
   */
  private MineMyXingguangActivityBinding(@NonNull LinearLayout rootView,
      @NonNull View matchMainBtnScoreV, @NonNull TextView mineMoneyBtn,
      @NonNull FrameLayout mineOrderBtn, @NonNull FrameLayout mineRecordBtn,
      @NonNull FrameLayout mineSubBtn, @NonNull FrameLayout mineSuccessBtn,
      @NonNull FrameLayout mineUserBtn, @NonNull TextView mineXingguangBtn,
      @NonNull TextView mineXingguangLabTv, @NonNull TextView mineXingguangMoneyTv,
      @NonNull TextView mineXingguangName, @NonNull ImageView mineXingguangQrIv,
      @NonNull TextView mineXingguangRuleBtn, @NonNull ContentBaseToolbarBinding tbLayout) {
    this.rootView = rootView;
    this.matchMainBtnScoreV = matchMainBtnScoreV;
    this.mineMoneyBtn = mineMoneyBtn;
    this.mineOrderBtn = mineOrderBtn;
    this.mineRecordBtn = mineRecordBtn;
    this.mineSubBtn = mineSubBtn;
    this.mineSuccessBtn = mineSuccessBtn;
    this.mineUserBtn = mineUserBtn;
    this.mineXingguangBtn = mineXingguangBtn;
    this.mineXingguangLabTv = mineXingguangLabTv;
    this.mineXingguangMoneyTv = mineXingguangMoneyTv;
    this.mineXingguangName = mineXingguangName;
    this.mineXingguangQrIv = mineXingguangQrIv;
    this.mineXingguangRuleBtn = mineXingguangRuleBtn;
    this.tbLayout = tbLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineMyXingguangActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since the root is appended with parent.addView
   * after inflation. With false, parent only contributes layout parameters.
   */
  @NonNull
  public static MineMyXingguangActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_my_xingguang_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineMyXingguangActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Fourteen lookups share one id variable, and each overwrite happens just before its
    // findViewById, so a break leaves id pointing at the failed lookup. For example, if
    // mine_order_btn is absent the message names it and the remaining eleven ids are never
    // checked.
    missingId: {
      id = R.id.match_main_btn_score_v;
      View matchMainBtnScoreV = rootView.findViewById(id);
      if (matchMainBtnScoreV == null) {
        break missingId;
      }

      id = R.id.mine_money_btn;
      TextView mineMoneyBtn = rootView.findViewById(id);
      if (mineMoneyBtn == null) {
        break missingId;
      }

      id = R.id.mine_order_btn;
      FrameLayout mineOrderBtn = rootView.findViewById(id);
      if (mineOrderBtn == null) {
        break missingId;
      }

      id = R.id.mine_record_btn;
      FrameLayout mineRecordBtn = rootView.findViewById(id);
      if (mineRecordBtn == null) {
        break missingId;
      }

      id = R.id.mine_sub_btn;
      FrameLayout mineSubBtn = rootView.findViewById(id);
      if (mineSubBtn == null) {
        break missingId;
      }

      id = R.id.mine_success_btn;
      FrameLayout mineSuccessBtn = rootView.findViewById(id);
      if (mineSuccessBtn == null) {
        break missingId;
      }

      id = R.id.mine_user_btn;
      FrameLayout mineUserBtn = rootView.findViewById(id);
      if (mineUserBtn == null) {
        break missingId;
      }

      id = R.id.mine_xingguang_btn;
      TextView mineXingguangBtn = rootView.findViewById(id);
      if (mineXingguangBtn == null) {
        break missingId;
      }

      id = R.id.mine_xingguang_lab_tv;
      TextView mineXingguangLabTv = rootView.findViewById(id);
      if (mineXingguangLabTv == null) {
        break missingId;
      }

      id = R.id.mine_xingguang_money_tv;
      TextView mineXingguangMoneyTv = rootView.findViewById(id);
      if (mineXingguangMoneyTv == null) {
        break missingId;
      }

      id = R.id.mine_xingguang_name;
      TextView mineXingguangName = rootView.findViewById(id);
      if (mineXingguangName == null) {
        break missingId;
      }

      id = R.id.mine_xingguang_qr_iv;
      ImageView mineXingguangQrIv = rootView.findViewById(id);
      if (mineXingguangQrIv == null) {
        break missingId;
      }

      id = R.id.mine_xingguang_rule_btn;
      TextView mineXingguangRuleBtn = rootView.findViewById(id);
      if (mineXingguangRuleBtn == null) {
        break missingId;
      }

      id = R.id.tb_layout;
      View tbLayout = rootView.findViewById(id);
      if (tbLayout == null) {
        break missingId;
      }
      // The toolbar binding is created last, after every plain view lookup. A failure inside
      // ContentBaseToolbarBinding.bind therefore surfaces only once the thirteen other ids are
      // known to exist.
      ContentBaseToolbarBinding binding_tbLayout = ContentBaseToolbarBinding.bind(tbLayout);

      return new MineMyXingguangActivityBinding((LinearLayout) rootView, matchMainBtnScoreV,
          mineMoneyBtn, mineOrderBtn, mineRecordBtn, mineSubBtn, mineSuccessBtn, mineUserBtn,
          mineXingguangBtn, mineXingguangLabTv, mineXingguangMoneyTv, mineXingguangName,
          mineXingguangQrIv, mineXingguangRuleBtn, binding_tbLayout);
    }
    // getResourceName resolves the id through the root's Resources, giving a readable name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
