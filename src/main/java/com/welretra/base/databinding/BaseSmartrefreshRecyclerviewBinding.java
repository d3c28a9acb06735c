/*
 * Gives typed access to the views of the base_smartrefresh_recyclerview layout, whose root is a
 * SmartRefreshLayout holding a RecyclerView and a TextView. Both inflate overloads build the tree
 * and hand it to bind. bind resolves each child by id once and casts the root, so callers read the
 * public fields instead of calling findViewById again. getRoot returns the same object that
 * smartRefreshLayout holds.
 */
package com.welretra.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welretra.base.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class BaseSmartrefreshRecyclerviewBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final TextView baseListMissingTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private BaseSmartrefreshRecyclerviewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull TextView baseListMissingTv, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.baseListMissingTv = baseListMissingTv;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSmartrefreshRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSmartrefreshRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached here, so parent only supplies layout params and the addView
    // below does the attaching; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.base_smartrefresh_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSmartrefreshRecyclerviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to the view that was missing,
    // so the message below names the first absent child, for example R.id.recyclerView when only
    // the list is gone.
    missingId: {
      id = R.id.base_list_missing_tv;
      TextView baseListMissingTv = rootView.findViewById(id);
      if (baseListMissingTv == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root itself is the refresh layout; a root of any other type throws ClassCastException
      // here.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      return new BaseSmartrefreshRecyclerviewBinding((SmartRefreshLayout) rootView,
          baseListMissingTv, recyclerView, smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
