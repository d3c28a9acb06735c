/*
 * Gives typed access to the middle_mine_fragment layout: a LinearLayout root containing a
 * CircleImageView, a LinearLayout llContainer, a SuperRippleLinearLayout llHead, a
 * NestedScrollView and a TextView tvName. The inflate overloads create the tree and pass the root
 * to bind. bind resolves the five children in a fixed order and throws naming the first one
 * absent, so no field is left null.
 */
package com.welretra.middle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.welretra.middle.R;
import com.lorleza.superui.core.widget.linearlayout.SuperRippleLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MiddleMineFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView ivImage;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final SuperRippleLinearLayout llHead;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView tvName;

  private MiddleMineFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull CircleImageView ivImage, @NonNull LinearLayout llContainer,
      @NonNull SuperRippleLinearLayout llHead, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llContainer = llContainer;
    this.llHead = llHead;
    this.nestedScrollView = nestedScrollView;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddleMineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddleMineFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only lends layout params. The inflated root is returned unattached unless the flag
    // below is set.
    View root = inflater.inflate(R.layout.middle_mine_fragment, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddleMineFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order is iv_Image, ll_Container, ll_Head, nestedScrollView, tv_Name. A null stops the
    // search at once, leaving id on that entry.
    missingId: {
      id = R.id.iv_Image;
      // findViewById casts to the declared type, so a view of another class under this ID throws
      // ClassCastException.
      CircleImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_Container;
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_Head;
      SuperRippleLinearLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.tv_Name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only with all five views found. The root must itself be a LinearLayout.
      return new MiddleMineFragmentBinding((LinearLayout) rootView, ivImage, llContainer, llHead,
          nestedScrollView, tvName);
    }
    // If tv_Name alone is missing, the four earlier lookups pass and the message names the entry
    // ending in id/tv_Name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
