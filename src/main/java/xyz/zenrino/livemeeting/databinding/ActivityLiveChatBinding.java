/*
 * Binds the activity_live_chat layout to typed fields. inflate builds the view tree and passes its
 * root to bind, which finds six child views by id and stores them with that root. A binding exists
 * only when every lookup succeeds, so none of its view fields is null; otherwise bind throws a
 * NullPointerException naming the id not found. The root is cast to ConstraintLayout, so the
 * layout's top element must be one.
 */
package xyz.zenrino.livemeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.rtmp.ui.TXCloudVideoView;

import de.hdodenhof.circleimageview.CircleImageView;

import xyz.zenrino.livemeeting.R;

public final class ActivityLiveChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView liveAvatar;

  @NonNull
  public final FrameLayout liveChatFl;

  @NonNull
  public final TextView liveHostName;

  @NonNull
  public final TextView liveRoomInfo;

  @NonNull
  public final ConstraintLayout liveTitle;

  @NonNull
  public final TXCloudVideoView liveTxvv;

  private ActivityLiveChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView liveAvatar, @NonNull FrameLayout liveChatFl,
      @NonNull TextView liveHostName, @NonNull TextView liveRoomInfo,
      @NonNull ConstraintLayout liveTitle, @NonNull TXCloudVideoView liveTxvv) {
    this.rootView = rootView;
    this.liveAvatar = liveAvatar;
    this.liveChatFl = liveChatFl;
    this.liveHostName = liveHostName;
    this.liveRoomInfo = liveRoomInfo;
    this.liveTitle = liveTitle;
    this.liveTxvv = liveTxvv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveChatBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the root's layout params are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout's own root rather than parent.
    // Attaching is done by hand below, and parent must be non-null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_live_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order: avatar, chat frame, host name, room info, title, video view.
   * findViewById searches the whole subtree, so nested views are found too.
   */
  @NonNull
  public static ActivityLiveChatBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.live_avatar;
      CircleImageView liveAvatar = rootView.findViewById(id);
      if (liveAvatar == null) {
        break missingId;
      }

      id = R.id.live_chat_fl;
      FrameLayout liveChatFl = rootView.findViewById(id);
      if (liveChatFl == null) {
        break missingId;
      }

      id = R.id.live_host_name;
      TextView liveHostName = rootView.findViewById(id);
      if (liveHostName == null) {
        break missingId;
      }

      id = R.id.live_room_info;
      TextView liveRoomInfo = rootView.findViewById(id);
      if (liveRoomInfo == null) {
        break missingId;
      }

      id = R.id.live_title;
      ConstraintLayout liveTitle = rootView.findViewById(id);
      if (liveTitle == null) {
        break missingId;
      }

      id = R.id.live_txvv;
      TXCloudVideoView liveTxvv = rootView.findViewById(id);
      if (liveTxvv == null) {
        break missingId;
      }

      return new ActivityLiveChatBinding((ConstraintLayout) rootView, liveAvatar, liveChatFl,
          liveHostName, liveRoomInfo, liveTitle, liveTxvv);
    }
    // id holds the last id tried, so if live_host_name is absent the message names that resource
    // even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
