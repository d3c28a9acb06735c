/*
 * Holds references to the views of the team detail screen, whose root is a CoordinatorLayout,
 * including a nested holder for the included info section. inflate inflates the layout and passes
 * its root to bind. bind looks up each view by id in a fixed order. It builds the nested
 * LayoutTeamDetailInfoBinding from the included view, then constructs this holder. If any required
 * view is absent it throws a NullPointerException naming that id.
 */
package xyz.zenrino.moduleteam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import xyz.zenrino.libcommon.base.widget.RichTextView;
import xyz.zenrino.moduleteam.R;

public final class ActivityTeamDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView matchMainNsv;

  @NonNull
  public final FloatingActionButton teamDetailAlbumFab;

  @NonNull
  public final AppBarLayout teamDetailAppbar;

  @NonNull
  public final ImageView teamDetailBkIv;

  @NonNull
  public final CollapsingToolbarLayout teamDetailCtl;

  @NonNull
  public final ExtendedFloatingActionButton teamDetailDateBtn;

  @NonNull
  public final LinearLayout teamDetailInfoContentLl;

  /**
   * Holds a binding rather than a view; its own fields reach the views inside the included info
   * section, and its getRoot returns that section's ConstraintLayout.
   */
  @NonNull
  public final LayoutTeamDetailInfoBinding teamDetailInfoLayout;

  @NonNull
  public final ExtendedFloatingActionButton teamDetailJoinBtn;

  @NonNull
  public final ImageView teamDetailQrIv;

  @NonNull
  public final RichTextView teamDetailRichText;

  @NonNull
  public final TextView teamDetailRichTextTitle;

  @NonNull
  public final Toolbar teamDetailTb;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private; only bind calls it, after every lookup and the nested bind have succeeded.
   */
  private ActivityTeamDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView matchMainNsv, @NonNull FloatingActionButton teamDetailAlbumFab,
      @NonNull AppBarLayout teamDetailAppbar, @NonNull ImageView teamDetailBkIv,
      @NonNull CollapsingToolbarLayout teamDetailCtl,
      @NonNull ExtendedFloatingActionButton teamDetailDateBtn,
      @NonNull LinearLayout teamDetailInfoContentLl,
      @NonNull LayoutTeamDetailInfoBinding teamDetailInfoLayout,
      @NonNull ExtendedFloatingActionButton teamDetailJoinBtn, @NonNull ImageView teamDetailQrIv,
      @NonNull RichTextView teamDetailRichText, @NonNull TextView teamDetailRichTextTitle,
      @NonNull Toolbar teamDetailTb, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.matchMainNsv = matchMainNsv;
    this.teamDetailAlbumFab = teamDetailAlbumFab;
    this.teamDetailAppbar = teamDetailAppbar;
    this.teamDetailBkIv = teamDetailBkIv;
    this.teamDetailCtl = teamDetailCtl;
    this.teamDetailDateBtn = teamDetailDateBtn;
    this.teamDetailInfoContentLl = teamDetailInfoContentLl;
    this.teamDetailInfoLayout = teamDetailInfoLayout;
    this.teamDetailJoinBtn = teamDetailJoinBtn;
    this.teamDetailQrIv = teamDetailQrIv;
    this.teamDetailRichText = teamDetailRichText;
    this.teamDetailRichTextTitle = teamDetailRichTextTitle;
    this.teamDetailTb = teamDetailTb;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent layout params; the caller must place getRoot
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off keeps the returned view as the layout root for bind, while
    // parent still supplies the root's LayoutParams type.
    View root = inflater.inflate(R.layout.activity_team_detail, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a CoordinatorLayout, or the cast at the return throws
   * ClassCastException, and it must contain all fourteen ids in its subtree.
   */
  @NonNull
  public static ActivityTeamDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.match_main_nsv;
      NestedScrollView matchMainNsv = rootView.findViewById(id);
      if (matchMainNsv == null) {
        break missingId;
      }

      id = R.id.team_detail_album_fab;
      FloatingActionButton teamDetailAlbumFab = rootView.findViewById(id);
      if (teamDetailAlbumFab == null) {
        break missingId;
      }

      id = R.id.team_detail_appbar;
      AppBarLayout teamDetailAppbar = rootView.findViewById(id);
      if (teamDetailAppbar == null) {
        break missingId;
      }

      id = R.id.team_detail_bk_iv;
      ImageView teamDetailBkIv = rootView.findViewById(id);
      if (teamDetailBkIv == null) {
        break missingId;
      }

      id = R.id.team_detail_ctl;
      CollapsingToolbarLayout teamDetailCtl = rootView.findViewById(id);
      if (teamDetailCtl == null) {
        break missingId;
      }

      id = R.id.team_detail_date_btn;
      ExtendedFloatingActionButton teamDetailDateBtn = rootView.findViewById(id);
      if (teamDetailDateBtn == null) {
        break missingId;
      }

      id = R.id.team_detail_info_content_ll;
      LinearLayout teamDetailInfoContentLl = rootView.findViewById(id);
      if (teamDetailInfoContentLl == null) {
        break missingId;
      }

      id = R.id.team_detail_info_layout;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View teamDetailInfoLayout = rootView.findViewById(id);
      if (teamDetailInfoLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups; if the included section lacks one of its own ids, the
      // nested bind throws its NullPointerException naming that inner id, and the join button and
      // the later views are never checked.
      LayoutTeamDetailInfoBinding binding_teamDetailInfoLayout = LayoutTeamDetailInfoBinding.bind(teamDetailInfoLayout);

      id = R.id.team_detail_join_btn;
      ExtendedFloatingActionButton teamDetailJoinBtn = rootView.findViewById(id);
      if (teamDetailJoinBtn == null) {
        break missingId;
      }

      id = R.id.team_detail_qr_iv;
      ImageView teamDetailQrIv = rootView.findViewById(id);
      if (teamDetailQrIv == null) {
        break missingId;
      }

      id = R.id.team_detail_richText;
      RichTextView teamDetailRichText = rootView.findViewById(id);
      if (teamDetailRichText == null) {
        break missingId;
      }

      id = R.id.team_detail_richText_title;
      TextView teamDetailRichTextTitle = rootView.findViewById(id);
      if (teamDetailRichTextTitle == null) {
        break missingId;
      }

      id = R.id.team_detail_tb;
      Toolbar teamDetailTb = rootView.findViewById(id);
      if (teamDetailTb == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw included view, into the slot for
      // teamDetailInfoLayout.
      return new ActivityTeamDetailBinding((CoordinatorLayout) rootView, matchMainNsv,
          teamDetailAlbumFab, teamDetailAppbar, teamDetailBkIv, teamDetailCtl, teamDetailDateBtn,
          teamDetailInfoContentLl, binding_teamDetailInfoLayout, teamDetailJoinBtn, teamDetailQrIv,
          teamDetailRichText, teamDetailRichTextTitle, teamDetailTb, toolbarTitle);
    }
    // id still holds the last id tried, which is the one that returned null, so the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
