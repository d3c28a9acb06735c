/*
 * Holds typed references to the views of the activity_match_record_list layout: a tab row, the
 * included toolbar, a FrameLayout and a NoScrollViewPager. Both inflate overloads inflate that
 * layout and pass its root to bind. bind looks up each child by id in turn, wraps the toolbar
 * include in a ContentBaseToolbarBinding, and builds the instance only when every child exists.
 * The first absent child ends bind with a NullPointerException naming its resource.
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

import com.google.android.material.tabs.TabLayout;

import xyz.zenrino.libcommon.base.widget.NoScrollViewPager;
import xyz.zenrino.libcommon.databinding.ContentBaseToolbarBinding;
import xyz.zenrino.match.R;

public final class ActivityMatchRecordListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout matchRecordListTab;

  /**
   * Nested binding for the included toolbar; its views are accessed through this object rather
   * than as separate fields.
   */
  @NonNull
  public final ContentBaseToolbarBinding matchRecordListTbLayout;

  @NonNull
  public final FrameLayout matchRecordTbFl;

  @NonNull
  public final NoScrollViewPager matchRecordVp;

  /**
   * Private; bind is the only caller and passes only views it has already found, so every field is
   * set.
   */
  private ActivityMatchRecordListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout matchRecordListTab,
      @NonNull ContentBaseToolbarBinding matchRecordListTbLayout,
      @NonNull FrameLayout matchRecordTbFl, @NonNull NoScrollViewPager matchRecordVp) {
    this.rootView = rootView;
    this.matchRecordListTab = matchRecordListTab;
    this.matchRecordListTbLayout = matchRecordListTbLayout;
    this.matchRecordTbFl = matchRecordTbFl;
    this.matchRecordVp = matchRecordVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params are not resolved against any container and
    // the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attaching is requested, so the root of the layout is what gets
    // bound; adding to parent is done by hand next.
    View root = inflater.inflate(R.layout.activity_match_record_list, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchRecordListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.match_record_list_tab;
      TabLayout matchRecordListTab = rootView.findViewById(id);
      if (matchRecordListTab == null) {
        break missingId;
      }

      id = R.id.match_record_list_tb_layout;
      View matchRecordListTbLayout = rootView.findViewById(id);
      if (matchRecordListTbLayout == null) {
        break missingId;
      }
      // Built immediately after the include is found, before the frame and pager lookups.
      ContentBaseToolbarBinding binding_matchRecordListTbLayout = ContentBaseToolbarBinding.bind(matchRecordListTbLayout);

      id = R.id.match_record_tb_fl;
      FrameLayout matchRecordTbFl = rootView.findViewById(id);
      if (matchRecordTbFl == null) {
        break missingId;
      }

      id = R.id.match_record_vp;
      NoScrollViewPager matchRecordVp = rootView.findViewById(id);
      if (matchRecordVp == null) {
        break missingId;
      }

      // Needs a ConstraintLayout root; a different root type makes this cast throw a
      // ClassCastException.
      return new ActivityMatchRecordListBinding((ConstraintLayout) rootView, matchRecordListTab,
          binding_matchRecordListTbLayout, matchRecordTbFl, matchRecordVp);
    }
    // id is the last one assigned before the break. For example, a missing pager leaves
    // R.id.match_record_vp, and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
