/*
 * Holds typed references to the views of the activity_match_player_list layout so callers avoid
 * repeated lookups. Both inflate overloads inflate that layout and hand its root to bind. bind can
 * also be called directly on a view inflated elsewhere. It looks up each required child by id and,
 * only when all are present, builds the instance through the private constructor. The included
 * toolbar is wrapped in its own ContentBaseToolbarBinding, and a missing child ends bind with a
 * NullPointerException naming that child's resource.
 */
package xyz.zenrino.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import xyz.zenrino.libcommon.base.widget.NoScrollViewPager;
import xyz.zenrino.libcommon.databinding.ContentBaseToolbarBinding;
import xyz.zenrino.match.R;

public final class ActivityMatchPlayerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExtendedFloatingActionButton matchPlayerBtn;

  @NonNull
  public final TabLayout matchPlayerListTab;

  /**
   * Wraps the included toolbar layout; the toolbar's own views are reached through this nested
   * binding, not through fields of this class.
   */
  @NonNull
  public final ContentBaseToolbarBinding matchPlayerListTbLayout;

  @NonNull
  public final FrameLayout matchPlayerTbFl;

  @NonNull
  public final NoScrollViewPager matchPlayerVp;

  /**
   * Private, so the only way to get an instance is bind, which calls this only after every
   * required view was found; the fields are final and set once here.
   */
  private ActivityMatchPlayerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExtendedFloatingActionButton matchPlayerBtn,
      @NonNull TabLayout matchPlayerListTab,
      @NonNull ContentBaseToolbarBinding matchPlayerListTbLayout,
      @NonNull FrameLayout matchPlayerTbFl, @NonNull NoScrollViewPager matchPlayerVp) {
    this.rootView = rootView;
    this.matchPlayerBtn = matchPlayerBtn;
    this.matchPlayerListTab = matchPlayerListTab;
    this.matchPlayerListTbLayout = matchPlayerListTbLayout;
    this.matchPlayerTbFl = matchPlayerTbFl;
    this.matchPlayerVp = matchPlayerVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchPlayerListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root view gets no layout params from a parent during inflation, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchPlayerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so parent only supplies layout params; attaching by
    // hand below keeps root as the layout's own root rather than the parent LayoutInflater would
    // return when attaching.
    View root = inflater.inflate(R.layout.activity_match_player_list, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchPlayerListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.match_player_btn;
      ExtendedFloatingActionButton matchPlayerBtn = rootView.findViewById(id);
      if (matchPlayerBtn == null) {
        break missingId;
      }

      id = R.id.match_player_list_tab;
      TabLayout matchPlayerListTab = rootView.findViewById(id);
      if (matchPlayerListTab == null) {
        break missingId;
      }

      id = R.id.match_player_list_tb_layout;
      View matchPlayerListTbLayout = rootView.findViewById(id);
      if (matchPlayerListTbLayout == null) {
        break missingId;
      }
      // The nested binding is built as soon as the include is found, before the remaining lookups
      // run.
      ContentBaseToolbarBinding binding_matchPlayerListTbLayout = ContentBaseToolbarBinding.bind(matchPlayerListTbLayout);

      id = R.id.match_player_tb_fl;
      FrameLayout matchPlayerTbFl = rootView.findViewById(id);
      if (matchPlayerTbFl == null) {
        break missingId;
      }

      id = R.id.match_player_vp;
      NoScrollViewPager matchPlayerVp = rootView.findViewById(id);
      if (matchPlayerVp == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityMatchPlayerListBinding((ConstraintLayout) rootView, matchPlayerBtn,
          matchPlayerListTab, binding_matchPlayerListTbLayout, matchPlayerTbFl, matchPlayerVp);
    }
    // id still holds the last id tried. For example, if the button is found but the tab is not, it
    // is R.id.match_player_list_tab. Because the checks run in a fixed order, only the first
    // missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
