/*
 * Holds typed references to the discover screen under a LinearLayout root: a toolbar binding, a
 * FrameLayout list container, two TextViews and a SearchView. inflate builds the layout and defers
 * to bind. bind resolves five children by ID in order and returns a binding only when every one is
 * present; otherwise it throws with the missing ID's name. The root is exposed twice, through
 * getRoot and through layoutMatchDiscoverLl.
 */
package xyz.zenrino.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.viewbinding.ViewBinding;

import xyz.zenrino.libcommon.databinding.ContentBaseToolbarBinding;
import xyz.zenrino.match.R;

/**
 * A view Binding object for layout_match_discover.xml.
 */
public final class LayoutMatchDiscoverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind assigns the root here instead of looking up a child.
   */
  @NonNull
  public final LinearLayout layoutMatchDiscoverLl;

  /**
   * Binding for the included toolbar layout from the common library module, not the raw included
   * view.
   */
  @NonNull
  public final ContentBaseToolbarBinding layoutMatchDiscoverTbLayout;

  @NonNull
  public final FrameLayout matchDiscoverListFl;

  @NonNull
  public final TextView matchDiscoverSearchBtn;

  @NonNull
  public final TextView matchDiscoverSearchTv;

  @NonNull
  public final SearchView matchDiscoverSearchView;

  private LayoutMatchDiscoverBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMatchDiscoverLl,
      @NonNull ContentBaseToolbarBinding layoutMatchDiscoverTbLayout,
      @NonNull FrameLayout matchDiscoverListFl, @NonNull TextView matchDiscoverSearchBtn,
      @NonNull TextView matchDiscoverSearchTv, @NonNull SearchView matchDiscoverSearchView) {
    this.rootView = rootView;
    this.layoutMatchDiscoverLl = layoutMatchDiscoverLl;
    this.layoutMatchDiscoverTbLayout = layoutMatchDiscoverTbLayout;
    this.matchDiscoverListFl = matchDiscoverListFl;
    this.matchDiscoverSearchBtn = matchDiscoverSearchBtn;
    this.matchDiscoverSearchTv = matchDiscoverSearchTv;
    this.matchDiscoverSearchView = matchDiscoverSearchView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMatchDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMatchDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the discover root itself, and attaching
    // afterwards keeps that return value. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.layout_match_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMatchDiscoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup. A root that is not a LinearLayout therefore fails with
      // ClassCastException rather than with the missing-ID exception.
      LinearLayout layoutMatchDiscoverLl = (LinearLayout) rootView;

      id = R.id.layout_match_discover_tb_layout;
      View layoutMatchDiscoverTbLayout = rootView.findViewById(id);
      if (layoutMatchDiscoverTbLayout == null) {
        break missingId;
      }
      // Only the toolbar ID is wrapped in a nested binding; the remaining four IDs map directly to
      // widgets.
      ContentBaseToolbarBinding binditemBaseToolbarLayout = ContentBaseToolbarBinding.bind(layoutMatchDiscoverTbLayout);

      id = R.id.match_discover_list_fl;
      FrameLayout matchDiscoverListFl = rootView.findViewById(id);
      if (matchDiscoverListFl == null) {
        break missingId;
      }

      id = R.id.match_discover_search_btn;
      TextView matchDiscoverSearchBtn = rootView.findViewById(id);
      if (matchDiscoverSearchBtn == null) {
        break missingId;
      }

      id = R.id.match_discover_search_tv;
      TextView matchDiscoverSearchTv = rootView.findViewById(id);
      if (matchDiscoverSearchTv == null) {
        break missingId;
      }

      id = R.id.match_discover_search_view;
      // The assignment targets the AppCompat SearchView, so a view of another SearchView class
      // under this ID would fail with ClassCastException.
      SearchView matchDiscoverSearchView = rootView.findViewById(id);
      if (matchDiscoverSearchView == null) {
        break missingId;
      }

      return new LayoutMatchDiscoverBinding((LinearLayout) rootView, layoutMatchDiscoverLl,
          binditemBaseToolbarLayout, matchDiscoverListFl, matchDiscoverSearchBtn,
          matchDiscoverSearchTv, matchDiscoverSearchView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
