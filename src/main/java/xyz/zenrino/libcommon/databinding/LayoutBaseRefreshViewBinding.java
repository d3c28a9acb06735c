/*
 * Binds the layout_base_refresh_view views: a SmartRefreshLayout root wrapping a FrameLayout found
 * by ID. bind casts the root first, so a wrong root type throws ClassCastException before any
 * lookup happens. The single lookup then either succeeds and builds the object, or throws a
 * NullPointerException naming base_refresh_view. getRoot and baseRefreshSrl return the same
 * object.
 */
package xyz.zenrino.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import xyz.zenrino.libcommon.R;

public final class LayoutBaseRefreshViewBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout baseRefreshSrl;

  @NonNull
  public final FrameLayout baseRefreshView;

  private LayoutBaseRefreshViewBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout baseRefreshSrl, @NonNull FrameLayout baseRefreshView) {
    this.rootView = rootView;
    this.baseRefreshSrl = baseRefreshSrl;
    this.baseRefreshView = baseRefreshView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBaseRefreshViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBaseRefreshViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding the view after inflation means attachToParent true with a null parent fails in
    // addView.
    View root = inflater.inflate(R.layout.layout_base_refresh_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBaseRefreshViewBinding bind(@NonNull View rootView) {
    // The refresh layout is the root itself, so no lookup or missing-ID check applies to it.
    SmartRefreshLayout baseRefreshSrl = (SmartRefreshLayout) rootView;

    int id;
    missingId: {
      id = R.id.base_refresh_view;
      FrameLayout baseRefreshView = rootView.findViewById(id);
      if (baseRefreshView == null) {
        break missingId;
      }

      // The same root is passed twice, as the value returned by getRoot and as baseRefreshSrl.
      return new LayoutBaseRefreshViewBinding((SmartRefreshLayout) rootView, baseRefreshSrl,
          baseRefreshView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
