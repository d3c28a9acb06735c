/*
 * Binds the views of one jury item so a screen can reach them as fields. inflate builds the layout
 * and hands its root to bind, which finds each required view by id in turn and builds the binding
 * only when all five are found. A missing view stops binding with an exception naming its id.
 * getRoot returns the ConstraintLayout the layout starts with.
 */
package xyz.zenrino.livemeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.rtmp.ui.TXCloudVideoView;

import xyz.zenrino.livemeeting.R;

/**
 * Binding for one jury item of the player's room (item_live_meeting_player): name, microphone,
 * camera and voice icons, and video view.
 */
public final class ItemLiveMeetingPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView liveItemJuryCamera;

  @NonNull
  public final ImageView liveItemJuryMic;

  @NonNull
  public final TextView liveItemJuryName;

  @NonNull
  public final TXCloudVideoView liveItemJuryVideoview;

  @NonNull
  public final ImageView liveItemJuryVoice;

  private ItemLiveMeetingPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView liveItemJuryCamera, @NonNull ImageView liveItemJuryMic,
      @NonNull TextView liveItemJuryName, @NonNull TXCloudVideoView liveItemJuryVideoview,
      @NonNull ImageView liveItemJuryVoice) {
    this.rootView = rootView;
    this.liveItemJuryCamera = liveItemJuryCamera;
    this.liveItemJuryMic = liveItemJuryMic;
    this.liveItemJuryName = liveItemJuryName;
    this.liveItemJuryVideoview = liveItemJuryVideoview;
    this.liveItemJuryVoice = liveItemJuryVoice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveMeetingPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveMeetingPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false and added by hand below, so the root passed
    // to bind is the item itself and not the parent.
    View root = inflater.inflate(R.layout.item_live_meeting_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveMeetingPlayerBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so when a lookup fails and breaks out of the block,
    // it names the view that is missing.
    int id;
    missingId: {
      id = R.id.live_item_jury_camera;
      ImageView liveItemJuryCamera = rootView.findViewById(id);
      if (liveItemJuryCamera == null) {
        break missingId;
      }

      id = R.id.live_item_jury_mic;
      ImageView liveItemJuryMic = rootView.findViewById(id);
      if (liveItemJuryMic == null) {
        break missingId;
      }

      id = R.id.live_item_jury_name;
      TextView liveItemJuryName = rootView.findViewById(id);
      if (liveItemJuryName == null) {
        break missingId;
      }

      id = R.id.live_item_jury_videoview;
      TXCloudVideoView liveItemJuryVideoview = rootView.findViewById(id);
      if (liveItemJuryVideoview == null) {
        break missingId;
      }

      id = R.id.live_item_jury_voice;
      ImageView liveItemJuryVoice = rootView.findViewById(id);
      if (liveItemJuryVoice == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view; rootView must be a ConstraintLayout,
      // or the cast throws ClassCastException.
      return new ItemLiveMeetingPlayerBinding((ConstraintLayout) rootView, liveItemJuryCamera,
          liveItemJuryMic, liveItemJuryName, liveItemJuryVideoview, liveItemJuryVoice);
    }
    // getResourceName gives the full name of the id, in package:type/entry form, for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
