/*
 * Binds R.layout.ygbh_details_activity, a CoordinatorLayout screen with an app bar, a toolbar, a
 * RadiusImageView, a LinearLayout container, a SuperTextView and three TextViews. inflate produces
 * the tree and delegates to bind. bind resolves the eight views in field order and throws with the
 * first missing ID. Otherwise it returns a holder whose final fields point into that one tree.
 */
package com.welretra.ygbh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.welretra.ygbh.R;
import com.google.android.material.appbar.AppBarLayout;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.lorleza.superui.core.widget.textview.SuperTextView;

public final class YgbhDetailsActivityBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to CoordinatorLayout, and getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final RadiusImageView ivImage;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBriefIntroduction;

  @NonNull
  public final TextView tvHonor;

  @NonNull
  public final SuperTextView tvName;

  @NonNull
  public final TextView tvRichText;

  /**
   * The constructor is private, so instances only come from bind, after each view has been found
   * and null-checked.
   */
  private YgbhDetailsActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull RadiusImageView ivImage,
      @NonNull LinearLayout llContainer, @NonNull Toolbar toolbar,
      @NonNull TextView tvBriefIntroduction, @NonNull TextView tvHonor,
      @NonNull SuperTextView tvName, @NonNull TextView tvRichText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.ivImage = ivImage;
    this.llContainer = llContainer;
    this.toolbar = toolbar;
    this.tvBriefIntroduction = tvBriefIntroduction;
    this.tvHonor = tvHonor;
    this.tvName = tvName;
    this.tvRichText = tvRichText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YgbhDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YgbhDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is supplied only for layout params, with attach left false, so bind receives the
    // inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.ygbh_details_activity, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YgbhDetailsActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its ID.
    int id;
    // There are eight lookups, done in field order. For example, if app_bar and iv_Image are
    // present but ll_Container is missing, id is R.id.ll_Container at the break, and toolbar and
    // the later views are not checked.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.iv_Image;
      RadiusImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_Container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_BriefIntroduction;
      TextView tvBriefIntroduction = rootView.findViewById(id);
      if (tvBriefIntroduction == null) {
        break missingId;
      }

      id = R.id.tv_Honor;
      TextView tvHonor = rootView.findViewById(id);
      if (tvHonor == null) {
        break missingId;
      }

      id = R.id.tv_Name;
      // YgbhAddressLayoutBinding also reads R.id.tv_Name, as a TextView. Each bind searches only
      // its own root's tree, and here the view must be a SuperTextView or this assignment throws
      // ClassCastException.
      SuperTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_RichText;
      TextView tvRichText = rootView.findViewById(id);
      if (tvRichText == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a CoordinatorLayout, or it throws
      // ClassCastException.
      return new YgbhDetailsActivityBinding((CoordinatorLayout) rootView, appBar, ivImage,
          llContainer, toolbar, tvBriefIntroduction, tvHonor, tvName, tvRichText);
    }
    // The error names only the first missing view, in package:type/entry form, such as
    // <package>:id/tv_Honor.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
