/*
 * Binds the layout_base_vp_mvp layout, whose whole tree is a single NoScrollViewPager. bind needs
 * no ID lookup: the root is cast and used both as the value of getRoot and as the vp field, so the
 * two always refer to one view.
 */
package xyz.zenrino.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import xyz.zenrino.libcommon.R;
import xyz.zenrino.libcommon.base.widget.NoScrollViewPager;

public final class LayoutBaseVpMvpBinding implements ViewBinding {
  @NonNull
  private final NoScrollViewPager rootView;

  @NonNull
  public final NoScrollViewPager vp;

  private LayoutBaseVpMvpBinding(@NonNull NoScrollViewPager rootView,
      @NonNull NoScrollViewPager vp) {
    this.rootView = rootView;
    this.vp = vp;
  }

  @Override
  @NonNull
  public NoScrollViewPager getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseVpMvpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseVpMvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView after inflation, so a parent is required when it is
    // true.
    View root = inflater.inflate(R.layout.layout_base_vp_mvp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseVpMvpBinding bind(@NonNull View rootView) {
    // Rejecting null here keeps the non-null fields non-null; a cast of null would succeed and
    // store null. The exception message names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    NoScrollViewPager vp = (NoScrollViewPager) rootView;

    return new LayoutBaseVpMvpBinding((NoScrollViewPager) rootView, vp);
  }
}
