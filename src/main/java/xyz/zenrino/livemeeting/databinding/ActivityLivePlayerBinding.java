/*
 * Binds the activity_live_player layout: inflate creates the tree and hands its root to bind,
 * which looks up nine views by id in a fixed order and passes them to the private constructor. The
 * first id not found ends the lookups and is reported by resource name in a NullPointerException,
 * so a returned binding never holds a null field. The view with id live_player_ctrl_ll is exposed
 * as a LayoutLivePlayerCtrlBinding, and the root is cast to ConstraintLayout.
 */
package xyz.zenrino.livemeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.rtmp.ui.TXCloudVideoView;

import xyz.zenrino.livemeeting.R;

public final class ActivityLivePlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView livePlayerCoverIv;

  /**
   * The LayoutLivePlayerCtrlBinding built from the live_player_ctrl_ll view, not the view itself.
   */
  @NonNull
  public final LayoutLivePlayerCtrlBinding livePlayerCtrlLl;

  @NonNull
  public final TextView livePlayerJudgeTv;

  @NonNull
  public final FrameLayout livePlayerNextBtn;

  @NonNull
  public final ProgressBar livePlayerPb;

  @NonNull
  public final FrameLayout livePlayerScoreBtn;

  @NonNull
  public final LinearLayout livePlayerScoreLl;

  @NonNull
  public final TextView livePlayerScoreTv;

  @NonNull
  public final TXCloudVideoView livePlayerVideoView;

  /**
   * Reachable only from bind, after all lookups succeeded.
   */
  private ActivityLivePlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView livePlayerCoverIv,
      @NonNull LayoutLivePlayerCtrlBinding livePlayerCtrlLl,
      @NonNull TextView livePlayerJudgeTv, @NonNull FrameLayout livePlayerNextBtn,
      @NonNull ProgressBar livePlayerPb, @NonNull FrameLayout livePlayerScoreBtn,
      @NonNull LinearLayout livePlayerScoreLl, @NonNull TextView livePlayerScoreTv,
      @NonNull TXCloudVideoView livePlayerVideoView) {
    this.rootView = rootView;
    this.livePlayerCoverIv = livePlayerCoverIv;
    this.livePlayerCtrlLl = livePlayerCtrlLl;
    this.livePlayerJudgeTv = livePlayerJudgeTv;
    this.livePlayerNextBtn = livePlayerNextBtn;
    this.livePlayerPb = livePlayerPb;
    this.livePlayerScoreBtn = livePlayerScoreBtn;
    this.livePlayerScoreLl = livePlayerScoreLl;
    this.livePlayerScoreTv = livePlayerScoreTv;
    this.livePlayerVideoView = livePlayerVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach; the XML root's layout_ attributes get no parent to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLivePlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false so the inflater returns the new root, not the parent; a given
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_live_player, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLivePlayerBinding bind(@NonNull View rootView) {
    // Any required view that is missing breaks out to the error below with its id.
    int id;
    // If live_player_cover_iv exists but live_player_ctrl_ll does not, the break leaves id at
    // R.id.live_player_ctrl_ll and none of the later seven views is searched.
    missingId: {
      id = R.id.live_player_cover_iv;
      ImageView livePlayerCoverIv = rootView.findViewById(id);
      if (livePlayerCoverIv == null) {
        break missingId;
      }

      id = R.id.live_player_ctrl_ll;
      View livePlayerCtrlLl = rootView.findViewById(id);
      if (livePlayerCtrlLl == null) {
        break missingId;
      }
      // Reached only once the view is known to be non-null; nothing here catches, so any exception
      // from LayoutLivePlayerCtrlBinding.bind leaves this method as is.
      LayoutLivePlayerCtrlBinding binding_livePlayerCtrlLl = LayoutLivePlayerCtrlBinding.bind(livePlayerCtrlLl);

      id = R.id.live_player_judge_tv;
      TextView livePlayerJudgeTv = rootView.findViewById(id);
      if (livePlayerJudgeTv == null) {
        break missingId;
      }

      id = R.id.live_player_next_btn;
      FrameLayout livePlayerNextBtn = rootView.findViewById(id);
      if (livePlayerNextBtn == null) {
        break missingId;
      }

      id = R.id.live_player_pb;
      ProgressBar livePlayerPb = rootView.findViewById(id);
      if (livePlayerPb == null) {
        break missingId;
      }

      id = R.id.live_player_score_btn;
      FrameLayout livePlayerScoreBtn = rootView.findViewById(id);
      if (livePlayerScoreBtn == null) {
        break missingId;
      }

      id = R.id.live_player_score_ll;
      LinearLayout livePlayerScoreLl = rootView.findViewById(id);
      if (livePlayerScoreLl == null) {
        break missingId;
      }

      id = R.id.live_player_score_tv;
      TextView livePlayerScoreTv = rootView.findViewById(id);
      if (livePlayerScoreTv == null) {
        break missingId;
      }

      id = R.id.live_player_video_view;
      TXCloudVideoView livePlayerVideoView = rootView.findViewById(id);
      if (livePlayerVideoView == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityLivePlayerBinding((ConstraintLayout) rootView, livePlayerCoverIv,
          binding_livePlayerCtrlLl, livePlayerJudgeTv, livePlayerNextBtn, livePlayerPb,
          livePlayerScoreBtn, livePlayerScoreLl, livePlayerScoreTv, livePlayerVideoView);
    }
    // getResourceName turns the int id into package:id/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
