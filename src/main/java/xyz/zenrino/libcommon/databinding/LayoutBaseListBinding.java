/*
 * Exposes the layout_base_list views, a list, a text view for the missing case and the refresh
 * container, through one object. bind looks up the text view and then the RecyclerView by ID. The
 * refresh layout is not looked up: it is the root view itself. Callers therefore get the same
 * SmartRefreshLayout from getRoot and from baseListSrl.
 */
package xyz.zenrino.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import xyz.zenrino.libcommon.R;

public final class LayoutBaseListBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final TextView baseListMissingTv;

  @NonNull
  public final RecyclerView baseListRv;

  @NonNull
  public final SmartRefreshLayout baseListSrl;

  private LayoutBaseListBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull TextView baseListMissingTv, @NonNull RecyclerView baseListRv,
      @NonNull SmartRefreshLayout baseListSrl) {
    this.rootView = rootView;
    this.baseListMissingTv = baseListMissingTv;
    this.baseListRv = baseListRv;
    this.baseListSrl = baseListSrl;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps the root returned by inflate as
    // the layout's top view rather than the parent.
    View root = inflater.inflate(R.layout.layout_base_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The text view is checked first, so a layout missing both children reports
      // base_list_missing_tv.
      id = R.id.base_list_missing_tv;
      TextView baseListMissingTv = rootView.findViewById(id);
      if (baseListMissingTv == null) {
        break missingId;
      }

      id = R.id.base_list_rv;
      RecyclerView baseListRv = rootView.findViewById(id);
      if (baseListRv == null) {
        break missingId;
      }

      // The root view itself is the refresh layout
      SmartRefreshLayout baseListSrl = (SmartRefreshLayout) rootView;

      // Only the two child views need a presence check. The root's cast throws ClassCastException
      // rather than the missing-ID error if the top element is not a SmartRefreshLayout.
      return new LayoutBaseListBinding((SmartRefreshLayout) rootView, baseListMissingTv,
          baseListRv, baseListSrl);
    }
    // Only a break from one of the two lookups reaches this line, so id is one of those two IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
