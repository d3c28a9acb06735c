/*
 * Binds the four views of the player's control bar so a screen can reach them as fields. inflate
 * builds the layout and passes its root to bind, which looks each view up by id and builds the
 * binding only if all are found; otherwise it throws with the name of the first missing id.
 * getRoot returns the layout's LinearLayout root.
 */
package xyz.zenrino.livemeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import xyz.zenrino.livemeeting.R;

/**
 * Binding for the player's control bar (layout_live_player_ctrl): play button, current time, seek
 * bar and total time.
 */
public final class LayoutLivePlayerCtrlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView livePlayerCtrlAllTv;

  @NonNull
  public final TextView livePlayerCtrlCurTv;

  @NonNull
  public final ImageView livePlayerCtrlPlayBtn;

  @NonNull
  public final SeekBar livePlayerCtrlSb;

  private LayoutLivePlayerCtrlBinding(@NonNull LinearLayout rootView,
      @NonNull TextView livePlayerCtrlAllTv, @NonNull TextView livePlayerCtrlCurTv,
      @NonNull ImageView livePlayerCtrlPlayBtn, @NonNull SeekBar livePlayerCtrlSb) {
    this.rootView = rootView;
    this.livePlayerCtrlAllTv = livePlayerCtrlAllTv;
    this.livePlayerCtrlCurTv = livePlayerCtrlCurTv;
    this.livePlayerCtrlPlayBtn = livePlayerCtrlPlayBtn;
    this.livePlayerCtrlSb = livePlayerCtrlSb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLivePlayerCtrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLivePlayerCtrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the bar's own root, which bind needs; attaching is then
    // done by hand.
    View root = inflater.inflate(R.layout.layout_live_player_ctrl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLivePlayerCtrlBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so after a break the id still names the view that was
    // not found.
    int id;
    missingId: {
      id = R.id.live_player_ctrl_all_tv;
      TextView livePlayerCtrlAllTv = rootView.findViewById(id);
      if (livePlayerCtrlAllTv == null) {
        break missingId;
      }

      id = R.id.live_player_ctrl_cur_tv;
      TextView livePlayerCtrlCurTv = rootView.findViewById(id);
      if (livePlayerCtrlCurTv == null) {
        break missingId;
      }

      id = R.id.live_player_ctrl_play_btn;
      ImageView livePlayerCtrlPlayBtn = rootView.findViewById(id);
      if (livePlayerCtrlPlayBtn == null) {
        break missingId;
      }

      id = R.id.live_player_ctrl_sb;
      SeekBar livePlayerCtrlSb = rootView.findViewById(id);
      if (livePlayerCtrlSb == null) {
        break missingId;
      }

      // Runs only after all four lookups succeeded; the root must be a LinearLayout, or the cast
      // throws.
      return new LayoutLivePlayerCtrlBinding((LinearLayout) rootView, livePlayerCtrlAllTv,
          livePlayerCtrlCurTv, livePlayerCtrlPlayBtn, livePlayerCtrlSb);
    }
    // With ids looked up in the order total time, current time, play button, seek bar, the first
    // absent view is the one reported and later views are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
