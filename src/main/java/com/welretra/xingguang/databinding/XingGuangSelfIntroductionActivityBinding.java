/*
 * Holds the ten views of the xing_guang_self_introduction_activity layout, rooted at a
 * ConstraintLayout: a FrameLayout, two LinearLayouts, a SuperRippleLinearLayout, a
 * RadiusImageView, a SuperTextView and four TextViews. Both inflate overloads load the layout and
 * hand the result to bind, which resolves the ten IDs in a fixed order and throws on the first one
 * absent. The constructor is private and only bind calls it, so every public field of a returned
 * binding is non-null.
 */
package com.welretra.xingguang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welretra.xingguang.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.lorleza.superui.core.widget.linearlayout.SuperRippleLinearLayout;
import com.lorleza.superui.core.widget.textview.SuperTextView;

public final class XingGuangSelfIntroductionActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btCourse;

  @NonNull
  public final FrameLayout flCourse;

  @NonNull
  public final RadiusImageView ivImage;

  @NonNull
  public final LinearLayout llBar;

  @NonNull
  public final LinearLayout llContainer;

  /**
   * Typed as SuperRippleLinearLayout, so the view under ll_Course must be that class or a
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final SuperRippleLinearLayout llCourse;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvBriefIntroduction;

  @NonNull
  public final SuperTextView tvName;

  @NonNull
  public final TextView tvRichText;

  private XingGuangSelfIntroductionActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btCourse, @NonNull FrameLayout flCourse, @NonNull RadiusImageView ivImage,
      @NonNull LinearLayout llBar, @NonNull LinearLayout llContainer,
      @NonNull SuperRippleLinearLayout llCourse, @NonNull TextView tvArea,
      @NonNull TextView tvBriefIntroduction, @NonNull SuperTextView tvName,
      @NonNull TextView tvRichText) {
    this.rootView = rootView;
    this.btCourse = btCourse;
    this.flCourse = flCourse;
    this.ivImage = ivImage;
    this.llBar = llBar;
    this.llContainer = llContainer;
    this.llCourse = llCourse;
    this.tvArea = tvArea;
    this.tvBriefIntroduction = tvBriefIntroduction;
    this.tvName = tvName;
    this.tvRichText = tvRichText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the ViewBinding return type to ConstraintLayout, so callers can use root-specific
    // API without a cast.
    return rootView;
  }

  @NonNull
  public static XingGuangSelfIntroductionActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes have no parent LayoutParams to be
    // applied to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XingGuangSelfIntroductionActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so a non-null parent only supplies layout params. Attachment, when
    // requested, happens next and requires a non-null parent.
    View root = inflater.inflate(R.layout.xing_guang_self_introduction_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XingGuangSelfIntroductionActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // id is overwritten before each lookup, so after a break it holds the ID that failed. With
      // bt_Course and tv_Area both missing, the message names bt_Course, which is checked first.
      id = R.id.bt_Course;
      TextView btCourse = rootView.findViewById(id);
      if (btCourse == null) {
        break missingId;
      }

      id = R.id.fl_Course;
      FrameLayout flCourse = rootView.findViewById(id);
      if (flCourse == null) {
        break missingId;
      }

      id = R.id.iv_Image;
      RadiusImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_bar;
      LinearLayout llBar = rootView.findViewById(id);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.ll_Container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_Course;
      SuperRippleLinearLayout llCourse = rootView.findViewById(id);
      if (llCourse == null) {
        break missingId;
      }

      id = R.id.tv_Area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_BriefIntroduction;
      TextView tvBriefIntroduction = rootView.findViewById(id);
      if (tvBriefIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_Name;
      SuperTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_RichText;
      TextView tvRichText = rootView.findViewById(id);
      if (tvRichText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new XingGuangSelfIntroductionActivityBinding((ConstraintLayout) rootView, btCourse,
          flCourse, ivImage, llBar, llContainer, llCourse, tvArea, tvBriefIntroduction, tvName,
          tvRichText);
    }
    // getResourceName returns the package:type/entry form, which keeps the message readable where
    // the integer ID would not be.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
