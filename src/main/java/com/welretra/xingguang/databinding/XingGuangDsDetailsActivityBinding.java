/*
 * Holds the seven views of the xing_guang_ds_details_activity layout, rooted at a
 * ConstraintLayout: an image, two LinearLayouts, three TextViews and a SuperTextView. Both inflate
 * overloads load the layout and hand the result to bind, which checks the seven IDs in a fixed
 * order and stops at the first one absent. The constructor is private and only bind calls it, so
 * every public field of a returned binding is non-null.
 */
package com.welretra.xingguang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welretra.xingguang.R;
import com.xuexiang.xui.widget.imageview.RadiusImageView;
import com.lorleza.superui.core.widget.textview.SuperTextView;

public final class XingGuangDsDetailsActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadiusImageView ivImage;

  @NonNull
  public final LinearLayout llBar;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvBriefIntroduction;

  @NonNull
  public final TextView tvHonor;

  @NonNull
  public final SuperTextView tvName;

  @NonNull
  public final TextView tvRichText;

  private XingGuangDsDetailsActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadiusImageView ivImage, @NonNull LinearLayout llBar,
      @NonNull LinearLayout llContainer, @NonNull TextView tvBriefIntroduction,
      @NonNull TextView tvHonor, @NonNull SuperTextView tvName, @NonNull TextView tvRichText) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llBar = llBar;
    this.llContainer = llContainer;
    this.tvBriefIntroduction = tvBriefIntroduction;
    this.tvHonor = tvHonor;
    this.tvName = tvName;
    this.tvRichText = tvRichText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XingGuangDsDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XingGuangDsDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so a non-null parent only provides layout params. A null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.xing_guang_ds_details_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XingGuangDsDetailsActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    missingId: {
      // Each lookup reuses id, so when several views are missing the exception names the earliest
      // in this order, for example iv_Image before ll_bar.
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
      // The assignment casts to SuperTextView, so a view of another type under tv_Name raises
      // ClassCastException rather than the missing-view error.
      SuperTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_RichText;
      TextView tvRichText = rootView.findViewById(id);
      if (tvRichText == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new XingGuangDsDetailsActivityBinding((ConstraintLayout) rootView, ivImage, llBar,
          llContainer, tvBriefIntroduction, tvHonor, tvName, tvRichText);
    }
    // getResourceName gives the package:type/entry form, so the message identifies the exact
    // absent ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
