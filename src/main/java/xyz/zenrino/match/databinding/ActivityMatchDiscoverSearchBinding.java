/*
 * Gives typed access to the search screen's layout: a frame container, a search view and a
 * toolbar. Callers get an instance from either inflate overload, or from bind on an existing view.
 * bind checks each child in turn and builds the object only when all three are present; otherwise
 * it throws, naming the first missing id.
 */
package xyz.zenrino.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import xyz.zenrino.match.R;

public final class ActivityMatchDiscoverSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout matchDiscoverSearchFl;

  @NonNull
  public final SearchView matchDiscoverSearchView;

  @NonNull
  public final Toolbar tb;

  private ActivityMatchDiscoverSearchBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout matchDiscoverSearchFl, @NonNull SearchView matchDiscoverSearchView,
      @NonNull Toolbar tb) {
    this.rootView = rootView;
    this.matchDiscoverSearchFl = matchDiscoverSearchFl;
    this.matchDiscoverSearchView = matchDiscoverSearchView;
    this.tb = tb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchDiscoverSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root receives no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchDiscoverSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_match_discover_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchDiscoverSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.match_discover_search_fl;
      // findViewById searches the whole subtree under rootView, and the result is assigned
      // straight to the declared type. A view of another class under this id therefore fails with
      // ClassCastException rather than taking the missing-id path.
      FrameLayout matchDiscoverSearchFl = rootView.findViewById(id);
      if (matchDiscoverSearchFl == null) {
        break missingId;
      }

      id = R.id.match_discover_search_view;
      SearchView matchDiscoverSearchView = rootView.findViewById(id);
      if (matchDiscoverSearchView == null) {
        break missingId;
      }

      id = R.id.tb;
      Toolbar tb = rootView.findViewById(id);
      if (tb == null) {
        break missingId;
      }

      return new ActivityMatchDiscoverSearchBinding((LinearLayout) rootView, matchDiscoverSearchFl,
          matchDiscoverSearchView, tb);
    }
    // Runs only after a break; getResourceName turns the numeric id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
