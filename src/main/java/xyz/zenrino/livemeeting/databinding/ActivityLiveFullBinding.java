/*
 * Binds the activity_live_full layout: a ConstraintLayout root with eight looked-up children,
 * including a Toolbar, start and stop controls and a video view. inflate builds the tree and hands
 * its root to bind, which returns a binding only when every child is found and otherwise throws a
 * NullPointerException naming the first missing id. The ids live_chat_fl and live_room_info are
 * the same ones ActivityLiveChatBinding looks up, so both layouts must define views under them.
 */
package xyz.zenrino.livemeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

import xyz.zenrino.livemeeting.R;

public final class ActivityLiveFullBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout liveChatFl;

  @NonNull
  public final CircleImageView liveFullAvatar;

  @NonNull
  public final TextView liveFullStartBtn;

  @NonNull
  public final ImageView liveFullStopBtn;

  @NonNull
  public final TextView liveFullTitle;

  @NonNull
  public final TXCloudVideoView liveFullTxvv;

  @NonNull
  public final TextView liveRoomInfo;

  @NonNull
  public final Toolbar tb;

  private ActivityLiveFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout liveChatFl, @NonNull CircleImageView liveFullAvatar,
      @NonNull TextView liveFullStartBtn, @NonNull ImageView liveFullStopBtn,
      @NonNull TextView liveFullTitle, @NonNull TXCloudVideoView liveFullTxvv,
      @NonNull TextView liveRoomInfo, @NonNull Toolbar tb) {
    this.rootView = rootView;
    this.liveChatFl = liveChatFl;
    this.liveFullAvatar = liveFullAvatar;
    this.liveFullStartBtn = liveFullStartBtn;
    this.liveFullStopBtn = liveFullStopBtn;
    this.liveFullTitle = liveFullTitle;
    this.liveFullTxvv = liveFullTxvv;
    this.liveRoomInfo = liveRoomInfo;
    this.tb = tb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveFullBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout params are left unresolved and the caller must
    // add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveFullBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so the layout's root is returned instead of parent. When
    // attachToParent is true the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_live_full, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups sets which id the error names: the chat frame is checked first and tb
   * last, so tb is reported only if all seven others exist.
   */
  @NonNull
  public static ActivityLiveFullBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.live_chat_fl;
      FrameLayout liveChatFl = rootView.findViewById(id);
      if (liveChatFl == null) {
        break missingId;
      }

      id = R.id.live_full_avatar;
      CircleImageView liveFullAvatar = rootView.findViewById(id);
      if (liveFullAvatar == null) {
        break missingId;
      }

      id = R.id.live_full_start_btn;
      TextView liveFullStartBtn = rootView.findViewById(id);
      if (liveFullStartBtn == null) {
        break missingId;
      }

      id = R.id.live_full_stop_btn;
      ImageView liveFullStopBtn = rootView.findViewById(id);
      if (liveFullStopBtn == null) {
        break missingId;
      }

      id = R.id.live_full_title;
      TextView liveFullTitle = rootView.findViewById(id);
      if (liveFullTitle == null) {
        break missingId;
      }

      id = R.id.live_full_txvv;
      TXCloudVideoView liveFullTxvv = rootView.findViewById(id);
      if (liveFullTxvv == null) {
        break missingId;
      }

      id = R.id.live_room_info;
      TextView liveRoomInfo = rootView.findViewById(id);
      if (liveRoomInfo == null) {
        break missingId;
      }

      id = R.id.tb;
      Toolbar tb = rootView.findViewById(id);
      if (tb == null) {
        break missingId;
      }

      // If the layout's top element is not a ConstraintLayout, this cast throws ClassCastException
      // rather than the missing-view error.
      return new ActivityLiveFullBinding((ConstraintLayout) rootView, liveChatFl, liveFullAvatar,
          liveFullStartBtn, liveFullStopBtn, liveFullTitle, liveFullTxvv, liveRoomInfo, tb);
    }
    // getResourceName turns the kept int id into its full resource name, a package-qualified name
    // such as one ending in id/tb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
