/*
 * Holds typed, non-null references to the views of the activity_live_meeting_jury layout, so
 * callers need not look each one up by id. Callers either inflate the layout through one of the
 * two inflate methods or pass an already inflated tree to bind. Both paths end in bind, which
 * looks up every required id in a fixed order and builds the instance through the private
 * constructor. If any view is absent, no instance is created and bind throws instead, so a
 * returned binding always has every field set. The jury list area is wrapped in its own nested
 * binding rather than kept as a plain view.
 */
package xyz.zenrino.livemeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tencent.rtmp.ui.TXCloudVideoView;

import xyz.zenrino.libcommon.databinding.LayoutBaseListMvpBinding;
import xyz.zenrino.livemeeting.R;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing the
 * concrete layout.
 */
public final class ActivityLiveMeetingJuryBinding implements ViewBinding {
  /**
   * The top of the inflated tree. The layout's root element must be a ConstraintLayout, because
   * bind casts the view it receives to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Video view from the SDK; this one and liveMeetPlayerVideoview are the two video views the
   * layout must contain.
   */
  @NonNull
  public final TXCloudVideoView liveItemJuryFullVideoview;

  @NonNull
  public final FrameLayout liveMeetCtrlCameraBtn;

  @NonNull
  public final TextView liveMeetCtrlCameraIcon;

  @NonNull
  public final ConstraintLayout liveMeetCtrlLl;

  @NonNull
  public final FrameLayout liveMeetCtrlMicBtn;

  @NonNull
  public final TextView liveMeetCtrlMicIcon;

  @NonNull
  public final FrameLayout liveMeetFullCameraBtn;

  @NonNull
  public final TextView liveMeetFullCameraIcon;

  @NonNull
  public final FrameLayout liveMeetFullInviteBtn;

  @NonNull
  public final FrameLayout liveMeetFullMicBtn;

  @NonNull
  public final TextView liveMeetFullMicIcon;

  @NonNull
  public final FrameLayout liveMeetFullNextBtn;

  @NonNull
  public final FrameLayout liveMeetFullOutBtn;

  @NonNull
  public final FrameLayout liveMeetFullScoreBtn;

  @NonNull
  public final FrameLayout liveMeetInviteBtn;

  @NonNull
  public final FrameLayout liveMeetJuryListFl;

  /**
   * Not a view but the binding of the included list layout, built in bind from the view with id
   * live_meet_jury_list_ll; that layout's own views are reached through this object.
   */
  @NonNull
  public final LayoutBaseListMvpBinding liveMeetJuryListLl;

  @NonNull
  public final FrameLayout liveMeetNextBtn;

  @NonNull
  public final FrameLayout liveMeetOutBtn;

  @NonNull
  public final ImageView liveMeetPlayerCameraBtn;

  @NonNull
  public final LinearLayout liveMeetPlayerCtrlLl;

  @NonNull
  public final ConstraintLayout liveMeetPlayerCtrlVideoLl;

  @NonNull
  public final ImageView liveMeetPlayerFullBtn;

  @NonNull
  public final LinearLayout liveMeetPlayerFullCtrlLl;

  @NonNull
  public final LinearLayout liveMeetPlayerLl;

  @NonNull
  public final ImageView liveMeetPlayerMicBtn;

  @NonNull
  public final ImageView liveMeetPlayerReduceBtn;

  @NonNull
  public final TextView liveMeetPlayerTv;

  @NonNull
  public final TXCloudVideoView liveMeetPlayerVideoview;

  @NonNull
  public final FrameLayout liveMeetPlayerVideoviewFl;

  @NonNull
  public final ImageView liveMeetPlayerVoiceBtn;

  @NonNull
  public final FrameLayout liveMeetScoreBtn;

  @NonNull
  public final Toolbar liveMeetTb;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument for null. The parameter order must match the argument order in the call at the end of
   * bind: many parameters share a type, so a swap would compile but store views in the wrong
   * fields.
   */
  private ActivityLiveMeetingJuryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TXCloudVideoView liveItemJuryFullVideoview,
      @NonNull FrameLayout liveMeetCtrlCameraBtn, @NonNull TextView liveMeetCtrlCameraIcon,
      @NonNull ConstraintLayout liveMeetCtrlLl, @NonNull FrameLayout liveMeetCtrlMicBtn,
      @NonNull TextView liveMeetCtrlMicIcon, @NonNull FrameLayout liveMeetFullCameraBtn,
      @NonNull TextView liveMeetFullCameraIcon, @NonNull FrameLayout liveMeetFullInviteBtn,
      @NonNull FrameLayout liveMeetFullMicBtn, @NonNull TextView liveMeetFullMicIcon,
      @NonNull FrameLayout liveMeetFullNextBtn, @NonNull FrameLayout liveMeetFullOutBtn,
      @NonNull FrameLayout liveMeetFullScoreBtn, @NonNull FrameLayout liveMeetInviteBtn,
      @NonNull FrameLayout liveMeetJuryListFl, @NonNull LayoutBaseListMvpBinding liveMeetJuryListLl,
      @NonNull FrameLayout liveMeetNextBtn, @NonNull FrameLayout liveMeetOutBtn,
      @NonNull ImageView liveMeetPlayerCameraBtn, @NonNull LinearLayout liveMeetPlayerCtrlLl,
      @NonNull ConstraintLayout liveMeetPlayerCtrlVideoLl, @NonNull ImageView liveMeetPlayerFullBtn,
      @NonNull LinearLayout liveMeetPlayerFullCtrlLl, @NonNull LinearLayout liveMeetPlayerLl,
      @NonNull ImageView liveMeetPlayerMicBtn, @NonNull ImageView liveMeetPlayerReduceBtn,
      @NonNull TextView liveMeetPlayerTv, @NonNull TXCloudVideoView liveMeetPlayerVideoview,
      @NonNull FrameLayout liveMeetPlayerVideoviewFl, @NonNull ImageView liveMeetPlayerVoiceBtn,
      @NonNull FrameLayout liveMeetScoreBtn, @NonNull Toolbar liveMeetTb) {
    // Fields only store the references passed in; the views stay owned by the inflated tree.
    this.rootView = rootView;
    this.liveItemJuryFullVideoview = liveItemJuryFullVideoview;
    this.liveMeetCtrlCameraBtn = liveMeetCtrlCameraBtn;
    this.liveMeetCtrlCameraIcon = liveMeetCtrlCameraIcon;
    this.liveMeetCtrlLl = liveMeetCtrlLl;
    this.liveMeetCtrlMicBtn = liveMeetCtrlMicBtn;
    this.liveMeetCtrlMicIcon = liveMeetCtrlMicIcon;
    this.liveMeetFullCameraBtn = liveMeetFullCameraBtn;
    this.liveMeetFullCameraIcon = liveMeetFullCameraIcon;
    this.liveMeetFullInviteBtn = liveMeetFullInviteBtn;
    this.liveMeetFullMicBtn = liveMeetFullMicBtn;
    this.liveMeetFullMicIcon = liveMeetFullMicIcon;
    this.liveMeetFullNextBtn = liveMeetFullNextBtn;
    this.liveMeetFullOutBtn = liveMeetFullOutBtn;
    this.liveMeetFullScoreBtn = liveMeetFullScoreBtn;
    this.liveMeetInviteBtn = liveMeetInviteBtn;
    this.liveMeetJuryListFl = liveMeetJuryListFl;
    this.liveMeetJuryListLl = liveMeetJuryListLl;
    this.liveMeetNextBtn = liveMeetNextBtn;
    this.liveMeetOutBtn = liveMeetOutBtn;
    this.liveMeetPlayerCameraBtn = liveMeetPlayerCameraBtn;
    this.liveMeetPlayerCtrlLl = liveMeetPlayerCtrlLl;
    this.liveMeetPlayerCtrlVideoLl = liveMeetPlayerCtrlVideoLl;
    this.liveMeetPlayerFullBtn = liveMeetPlayerFullBtn;
    this.liveMeetPlayerFullCtrlLl = liveMeetPlayerFullCtrlLl;
    this.liveMeetPlayerLl = liveMeetPlayerLl;
    this.liveMeetPlayerMicBtn = liveMeetPlayerMicBtn;
    this.liveMeetPlayerReduceBtn = liveMeetPlayerReduceBtn;
    this.liveMeetPlayerTv = liveMeetPlayerTv;
    this.liveMeetPlayerVideoview = liveMeetPlayerVideoview;
    this.liveMeetPlayerVideoviewFl = liveMeetPlayerVideoviewFl;
    this.liveMeetPlayerVoiceBtn = liveMeetPlayerVoiceBtn;
    this.liveMeetScoreBtn = liveMeetScoreBtn;
    this.liveMeetTb = liveMeetTb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, typed as the layout root, so it is the view to hand to
    // a window or parent.
    return rootView;
  }

  @NonNull
  public static ActivityLiveMeetingJuryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes from the XML are not resolved
    // against any container and the tree is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveMeetingJuryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here, even when attachToParent is true. The parent, when given, only
    // supplies layout parameters for the root, and attaching is done by hand below. Done this way,
    // bind receives the layout's own root rather than the parent that LayoutInflater returns when
    // it attaches.
    View root = inflater.inflate(R.layout.activity_live_meeting_jury, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly; with
    // parent null and attachToParent false the call matches the one-argument inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view is reported only once the tree is already
    // in the parent.
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order and returns a binding only when
   * all of them are found.
   */
  @NonNull
  public static ActivityLiveMeetingJuryBinding bind(@NonNull View rootView) {
    // Any view that is not found leaves the block with its id, which is reported below.
    int id;
    // Because id is reassigned before every search, a break always leaves it naming the first view
    // that was not found. Views found before it are simply dropped, and no partial binding is
    // returned.
    missingId: {
      id = R.id.live_item_jury_full_videoview;
      // findViewById searches rootView and all its descendants, and if an id appears twice the
      // first match wins. The result is cast to the local variable's type, so a view of another
      // class under this id fails with a ClassCastException rather than a break.
      TXCloudVideoView liveItemJuryFullVideoview = rootView.findViewById(id);
      if (liveItemJuryFullVideoview == null) {
        break missingId;
      }

      id = R.id.live_meet_ctrl_camera_btn;
      FrameLayout liveMeetCtrlCameraBtn = rootView.findViewById(id);
      if (liveMeetCtrlCameraBtn == null) {
        break missingId;
      }

      id = R.id.live_meet_ctrl_camera_icon;
      TextView liveMeetCtrlCameraIcon = rootView.findViewById(id);
      if (liveMeetCtrlCameraIcon == null) {
        break missingId;
      }

      id = R.id.live_meet_ctrl_ll;
      ConstraintLayout liveMeetCtrlLl = rootView.findViewById(id);
      if (liveMeetCtrlLl == null) {
        break missingId;
      }

      id = R.id.live_meet_ctrl_mic_btn;
      FrameLayout liveMeetCtrlMicBtn = rootView.findViewById(id);
      if (liveMeetCtrlMicBtn == null) {
        break missingId;
      }

      id = R.id.live_meet_ctrl_mic_icon;
      TextView liveMeetCtrlMicIcon = rootView.findViewById(id);
      if (liveMeetCtrlMicIcon == null) {
        break missingId;
      }

      id = R.id.live_meet_full_camera_btn;
      FrameLayout liveMeetFullCameraBtn = rootView.findViewById(id);
      if (liveMeetFullCameraBtn == null) {
        break missingId;
      }

      id = R.id.live_meet_full_camera_icon;
      TextView liveMeetFullCameraIcon = rootView.findViewById(id);
      if (liveMeetFullCameraIcon == null) {
        break missingId;
      }

      id = R.id.live_meet_full_invite_btn;
      FrameLayout liveMeetFullInviteBtn = rootView.findViewById(id);
      if (liveMeetFullInviteBtn == null) {
        break missingId;
      }

      id = R.id.live_meet_full_mic_btn;
      FrameLayout liveMeetFullMicBtn = rootView.findViewById(id);
      if (liveMeetFullMicBtn == null) {
        break missingId;
      }

      id = R.id.live_meet_full_mic_icon;
      TextView liveMeetFullMicIcon = rootView.findViewById(id);
      if (liveMeetFullMicIcon == null) {
        break missingId;
      }

      id = R.id.live_meet_full_next_btn;
      FrameLayout liveMeetFullNextBtn = rootView.findViewById(id);
      if (liveMeetFullNextBtn == null) {
        break missingId;
      }

      id = R.id.live_meet_full_out_btn;
      FrameLayout liveMeetFullOutBtn = rootView.findViewById(id);
      if (liveMeetFullOutBtn == null) {
        break missingId;
      }

      id = R.id.live_meet_full_score_btn;
      FrameLayout liveMeetFullScoreBtn = rootView.findViewById(id);
      if (liveMeetFullScoreBtn == null) {
        break missingId;
      }

      id = R.id.live_meet_invite_btn;
      FrameLayout liveMeetInviteBtn = rootView.findViewById(id);
      if (liveMeetInviteBtn == null) {
        break missingId;
      }

      id = R.id.live_meet_jury_list_fl;
      FrameLayout liveMeetJuryListFl = rootView.findViewById(id);
      if (liveMeetJuryListFl == null) {
        break missingId;
      }

      id = R.id.live_meet_jury_list_ll;
      // Looked up as a plain View because only its presence is checked here; its contents are
      // bound by the nested binding created next.
      View liveMeetJuryListLl = rootView.findViewById(id);
      if (liveMeetJuryListLl == null) {
        break missingId;
      }
      // The nested binding is built as soon as its container is found, before the remaining
      // lookups continue.
      LayoutBaseListMvpBinding binding_liveMeetJuryListLl = LayoutBaseListMvpBinding.bind(liveMeetJuryListLl);

      id = R.id.live_meet_next_btn;
      FrameLayout liveMeetNextBtn = rootView.findViewById(id);
      if (liveMeetNextBtn == null) {
        break missingId;
      }

      id = R.id.live_meet_out_btn;
      FrameLayout liveMeetOutBtn = rootView.findViewById(id);
      if (liveMeetOutBtn == null) {
        break missingId;
      }

      id = R.id.live_meet_player_camera_btn;
      ImageView liveMeetPlayerCameraBtn = rootView.findViewById(id);
      if (liveMeetPlayerCameraBtn == null) {
        break missingId;
      }

      id = R.id.live_meet_player_ctrl_ll;
      LinearLayout liveMeetPlayerCtrlLl = rootView.findViewById(id);
      if (liveMeetPlayerCtrlLl == null) {
        break missingId;
      }

      id = R.id.live_meet_player_ctrl_video_ll;
      ConstraintLayout liveMeetPlayerCtrlVideoLl = rootView.findViewById(id);
      if (liveMeetPlayerCtrlVideoLl == null) {
        break missingId;
      }

      id = R.id.live_meet_player_full_btn;
      ImageView liveMeetPlayerFullBtn = rootView.findViewById(id);
      if (liveMeetPlayerFullBtn == null) {
        break missingId;
      }

      id = R.id.live_meet_player_full_ctrl_ll;
      LinearLayout liveMeetPlayerFullCtrlLl = rootView.findViewById(id);
      if (liveMeetPlayerFullCtrlLl == null) {
        break missingId;
      }

      id = R.id.live_meet_player_ll;
      LinearLayout liveMeetPlayerLl = rootView.findViewById(id);
      if (liveMeetPlayerLl == null) {
        break missingId;
      }

      id = R.id.live_meet_player_mic_btn;
      ImageView liveMeetPlayerMicBtn = rootView.findViewById(id);
      if (liveMeetPlayerMicBtn == null) {
        break missingId;
      }

      id = R.id.live_meet_player_reduce_btn;
      ImageView liveMeetPlayerReduceBtn = rootView.findViewById(id);
      if (liveMeetPlayerReduceBtn == null) {
        break missingId;
      }

      id = R.id.live_meet_player_tv;
      TextView liveMeetPlayerTv = rootView.findViewById(id);
      if (liveMeetPlayerTv == null) {
        break missingId;
      }

      id = R.id.live_meet_player_videoview;
      TXCloudVideoView liveMeetPlayerVideoview = rootView.findViewById(id);
      if (liveMeetPlayerVideoview == null) {
        break missingId;
      }

      id = R.id.live_meet_player_videoview_fl;
      FrameLayout liveMeetPlayerVideoviewFl = rootView.findViewById(id);
      if (liveMeetPlayerVideoviewFl == null) {
        break missingId;
      }

      id = R.id.live_meet_player_voice_btn;
      ImageView liveMeetPlayerVoiceBtn = rootView.findViewById(id);
      if (liveMeetPlayerVoiceBtn == null) {
        break missingId;
      }

      id = R.id.live_meet_score_btn;
      FrameLayout liveMeetScoreBtn = rootView.findViewById(id);
      if (liveMeetScoreBtn == null) {
        break missingId;
      }

      id = R.id.live_meet_tb;
      Toolbar liveMeetTb = rootView.findViewById(id);
      if (liveMeetTb == null) {
        break missingId;
      }

      // Reached only when all 33 lookups found their view. The cast of rootView happens here,
      // after the lookups, so a wrong root type is reported as a ClassCastException and not
      // through the missing-id path.
      return new ActivityLiveMeetingJuryBinding((ConstraintLayout) rootView, liveItemJuryFullVideoview,
          liveMeetCtrlCameraBtn, liveMeetCtrlCameraIcon, liveMeetCtrlLl, liveMeetCtrlMicBtn,
          liveMeetCtrlMicIcon, liveMeetFullCameraBtn, liveMeetFullCameraIcon, liveMeetFullInviteBtn,
          liveMeetFullMicBtn, liveMeetFullMicIcon, liveMeetFullNextBtn, liveMeetFullOutBtn,
          liveMeetFullScoreBtn, liveMeetInviteBtn, liveMeetJuryListFl, binding_liveMeetJuryListLl,
          liveMeetNextBtn, liveMeetOutBtn, liveMeetPlayerCameraBtn, liveMeetPlayerCtrlLl,
          liveMeetPlayerCtrlVideoLl, liveMeetPlayerFullBtn, liveMeetPlayerFullCtrlLl,
          liveMeetPlayerLl, liveMeetPlayerMicBtn, liveMeetPlayerReduceBtn, liveMeetPlayerTv,
          liveMeetPlayerVideoview, liveMeetPlayerVideoviewFl, liveMeetPlayerVoiceBtn,
          liveMeetScoreBtn, liveMeetTb);
    }
    // Turns the numeric id into its resource name, in package:type/entry form, so the message
    // names the missing view. For example, if live_meet_tb were absent, every earlier lookup would
    // pass, id would hold R.id.live_meet_tb, and the message would end with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers of bind and inflate are not forced to catch
    // it; nothing is returned on this path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
