/*
 * Exposes the layout_base_list_mvp views: a LinearLayout root holding a SwipeRefreshLayout and a
 * RecyclerView, both found by ID. The inflate overloads create the tree and pass its root to bind.
 * bind builds the object only if both lookups succeed. Otherwise it throws a NullPointerException
 * naming the first ID not found.
 */
package xyz.zenrino.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import xyz.zenrino.libcommon.R;

public final class LayoutBaseListMvpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView baseListRv;

  @NonNull
  public final SwipeRefreshLayout baseListSrl;

  private LayoutBaseListMvpBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView baseListRv, @NonNull SwipeRefreshLayout baseListSrl) {
    this.rootView = rootView;
    this.baseListRv = baseListRv;
    this.baseListSrl = baseListSrl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseListMvpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseListMvpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since the view is added to it
    // directly.
    View root = inflater.inflate(R.layout.layout_base_list_mvp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseListMvpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Unlike the SmartRefreshLayout variant, the refresh container here is a child found by ID,
      // not the root, so both views go through the missing-ID check.
      id = R.id.base_list_rv;
      RecyclerView baseListRv = rootView.findViewById(id);
      if (baseListRv == null) {
        break missingId;
      }

      id = R.id.base_list_srl;
      SwipeRefreshLayout baseListSrl = rootView.findViewById(id);
      if (baseListSrl == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other top element makes this cast throw
      // ClassCastException.
      return new LayoutBaseListMvpBinding((LinearLayout) rootView, baseListRv, baseListSrl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
