/*
 * View binding for the dscj_list_fragment layout, a SmartRefreshLayout root that contains a
 * RecyclerView. inflate creates the tree and bind returns both views. If recyclerView is not
 * found, bind throws with its resource name.
 */
package com.welretra.dscj.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welretra.dscj.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DscjListFragmentBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Same object as rootView; getRoot and this field return one view.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private DscjListFragmentBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DscjListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DscjListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dscj_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all validation, so inflating a layout whose root is not a SmartRefreshLayout fails
    // there with ClassCastException.
    return bind(root);
  }

  @NonNull
  public static DscjListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // recyclerView is the only child looked up, so it is the only id the error can name.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      return new DscjListFragmentBinding((SmartRefreshLayout) rootView, recyclerView,
          smartRefreshLayout);
    }
    // Runs only after a break, when id still holds R.id.recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
