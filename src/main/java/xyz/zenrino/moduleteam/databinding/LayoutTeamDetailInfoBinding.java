/*
 * Holds the five views of the team info section, a ConstraintLayout containing one LinearLayout
 * and four TextViews. It can be inflated alone through inflate, and ActivityTeamDetailBinding also
 * builds it through bind from the included view. bind looks up each view by id, stops at the first
 * one missing with a NullPointerException naming it, and otherwise builds the holder.
 */
package xyz.zenrino.moduleteam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import xyz.zenrino.moduleteam.R;

public final class LayoutTeamDetailInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout matchMainSignTimeLl;

  @NonNull
  public final TextView teamDetailNumTv;

  @NonNull
  public final TextView teamDetailStateTv;

  @NonNull
  public final TextView teamDetailTagTv;

  @NonNull
  public final TextView teamDetailTimeToday;

  /**
   * Private, so every instance comes from bind with all five references non-null.
   */
  private LayoutTeamDetailInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout matchMainSignTimeLl, @NonNull TextView teamDetailNumTv,
      @NonNull TextView teamDetailStateTv, @NonNull TextView teamDetailTagTv,
      @NonNull TextView teamDetailTimeToday) {
    this.rootView = rootView;
    this.matchMainSignTimeLl = matchMainSignTimeLl;
    this.teamDetailNumTv = teamDetailNumTv;
    this.teamDetailStateTv = teamDetailStateTv;
    this.teamDetailTagTv = teamDetailTagTv;
    this.teamDetailTimeToday = teamDetailTimeToday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTeamDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the root unattached; the caller attaches getRoot where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTeamDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred so bind gets the layout root; when attachToParent is true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.layout_team_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTeamDetailInfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // The lookups follow a fixed order, so when several views are missing, the first in this order
    // is the one reported; for example, losing both the state and tag TextViews reports the state
    // TextView's id.
    missingId: {
      id = R.id.match_main_sign_time_ll;
      LinearLayout matchMainSignTimeLl = rootView.findViewById(id);
      if (matchMainSignTimeLl == null) {
        break missingId;
      }

      id = R.id.team_detail_num_tv;
      TextView teamDetailNumTv = rootView.findViewById(id);
      if (teamDetailNumTv == null) {
        break missingId;
      }

      id = R.id.team_detail_state_tv;
      TextView teamDetailStateTv = rootView.findViewById(id);
      if (teamDetailStateTv == null) {
        break missingId;
      }

      id = R.id.team_detail_tag_tv;
      TextView teamDetailTagTv = rootView.findViewById(id);
      if (teamDetailTagTv == null) {
        break missingId;
      }

      id = R.id.team_detail_time_today;
      TextView teamDetailTimeToday = rootView.findViewById(id);
      if (teamDetailTimeToday == null) {
        break missingId;
      }

      // The view passed in must be a ConstraintLayout; when called from the team detail binding
      // this is the included view, so that layout's root must have this type.
      return new LayoutTeamDetailInfoBinding((ConstraintLayout) rootView, matchMainSignTimeLl,
          teamDetailNumTv, teamDetailStateTv, teamDetailTagTv, teamDetailTimeToday);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
