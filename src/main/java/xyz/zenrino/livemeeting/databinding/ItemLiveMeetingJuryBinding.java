/*
 * Binds the item_live_meeting_jury layout: bind looks up six views under a ConstraintLayout root,
 * two TextViews, three ImageViews and a TXCloudVideoView, and the private constructor stores them
 * as final fields. inflate builds the tree and always routes through bind, so both paths fail the
 * same way: a NullPointerException naming the first missing id.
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

public final class ItemLiveMeetingJuryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView liveItemIsJury;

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

  /**
   * Only bind calls this, and only with non-null views.
   */
  private ItemLiveMeetingJuryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView liveItemIsJury, @NonNull ImageView liveItemJuryCamera,
      @NonNull ImageView liveItemJuryMic, @NonNull TextView liveItemJuryName,
      @NonNull TXCloudVideoView liveItemJuryVideoview, @NonNull ImageView liveItemJuryVoice) {
    this.rootView = rootView;
    this.liveItemIsJury = liveItemIsJury;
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
  public static ItemLiveMeetingJuryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the XML root's layout_ attributes are not turned into layout params at inflate
    // time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveMeetingJuryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the new root, not the parent, because attach is false; attaching, when asked for, is
    // done below with addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_live_meeting_jury, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveMeetingJuryBinding bind(@NonNull View rootView) {
    // Any required view that is missing breaks out to the error below with its id.
    int id;
    // Lookups go in the order of the field list; the first null stops the search with id still
    // holding that view's id, so only one missing view is reported per call even if several are
    // absent.
    missingId: {
      id = R.id.live_item_is_jury;
      TextView liveItemIsJury = rootView.findViewById(id);
      if (liveItemIsJury == null) {
        break missingId;
      }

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

      // The cast on rootView throws ClassCastException for a root that is not a ConstraintLayout.
      return new ItemLiveMeetingJuryBinding((ConstraintLayout) rootView, liveItemIsJury,
          liveItemJuryCamera, liveItemJuryMic, liveItemJuryName, liveItemJuryVideoview,
          liveItemJuryVoice);
    }
    // getResourceName gives package:id/entry form, for example ending in id/live_item_jury_voice
    // when only the last view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
