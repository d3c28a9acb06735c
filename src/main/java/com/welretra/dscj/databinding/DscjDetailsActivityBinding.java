/*
 * View binding for the dscj_details_activity layout: a ConstraintLayout root with twelve required
 * children. These are seven plain TextViews, a SuperTextView, a FrameLayout, a RadiusImageView and
 * two LinearLayouts. inflate creates the view tree, and bind resolves every child in a fixed
 * order. If several children are absent, the first one checked is the one reported.
 */
package com.welretra.dscj.databinding;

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

import com.welretra.dscj.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.lorleza.superui.core.widget.textview.SuperTextView;

/**
 * Fields are final and set once in the private constructor; only bind creates instances.
 */
public final class DscjDetailsActivityBinding implements ViewBinding {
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

  @NonNull
  public final TextView tvCourseIntroduction;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final SuperTextView tvName;

  @NonNull
  public final TextView tvRichText;

  @NonNull
  public final TextView tvSignUp;

  @NonNull
  public final TextView tvTeacher;

  @NonNull
  public final TextView tvTime;

  /**
   * Takes views that bind has already checked for null; it does no checks of its own.
   */
  private DscjDetailsActivityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btCourse,
      @NonNull FrameLayout flCourse, @NonNull RadiusImageView ivImage, @NonNull LinearLayout llBar,
      @NonNull LinearLayout llContainer, @NonNull TextView tvCourseIntroduction,
      @NonNull TextView tvMode, @NonNull SuperTextView tvName, @NonNull TextView tvRichText,
      @NonNull TextView tvSignUp, @NonNull TextView tvTeacher, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btCourse = btCourse;
    this.flCourse = flCourse;
    this.ivImage = ivImage;
    this.llBar = llBar;
    this.llContainer = llContainer;
    this.tvCourseIntroduction = tvCourseIntroduction;
    this.tvMode = tvMode;
    this.tvName = tvName;
    this.tvRichText = tvRichText;
    this.tvSignUp = tvSignUp;
    this.tvTeacher = tvTeacher;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DscjDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DscjDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent only supplies layout params,
    // and addView below attaches on request. With attachToParent true, the parent must not be
    // null.
    View root = inflater.inflate(R.layout.dscj_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DscjDetailsActivityBinding bind(@NonNull View rootView) {
    int id;
    // Labelled block: a break jumps past the constructor call to the error path, with id holding
    // the id that failed. For example, a layout lacking tv_Mode throws after the first six lookups
    // succeed.
    missingId: {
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

      id = R.id.tv_CourseIntroduction;
      TextView tvCourseIntroduction = rootView.findViewById(id);
      if (tvCourseIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_Mode;
      TextView tvMode = rootView.findViewById(id);
      if (tvMode == null) {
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

      id = R.id.tv_SignUp;
      TextView tvSignUp = rootView.findViewById(id);
      if (tvSignUp == null) {
        break missingId;
      }

      id = R.id.tv_Teacher;
      TextView tvTeacher = rootView.findViewById(id);
      if (tvTeacher == null) {
        break missingId;
      }

      id = R.id.tv_Time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DscjDetailsActivityBinding((ConstraintLayout) rootView, btCourse, flCourse,
          ivImage, llBar, llContainer, tvCourseIntroduction, tvMode, tvName, tvRichText, tvSignUp,
          tvTeacher, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
