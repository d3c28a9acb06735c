/*
 * Binds the activity_live_meeting_player layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up seventeen views by id and passes them to the private
 * constructor, so callers reach each view without repeating findViewById. bind stops at the first
 * id it cannot find and throws a NullPointerException naming it, so any binding it returns has
 * every field set. The view under live_meet_player_list_ll is exposed as a
 * LayoutBaseListMvpBinding rather than as a raw view, and the root must be a ConstraintLayout
 * because bind casts it.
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

import xyz.zenrino.libcommon.databinding.LayoutBaseListMvpBinding;
import xyz.zenrino.livemeeting.R;

public final class ActivityLiveMeetingPlayerBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, which returns it typed as ConstraintLayout
   * rather than View.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
  public final ImageView liveMeetPlayerCameraBtn;

  @NonNull
  public final ConstraintLayout liveMeetPlayerCtrlVideoLl;

  @NonNull
  public final ImageView liveMeetPlayerFullBtn;

  @NonNull
  public final FrameLayout liveMeetPlayerListFl;

  /**
   * Holds the binding that LayoutBaseListMvpBinding.bind returns for the view with id
   * live_meet_player_list_ll, not that view itself.
   */
  @NonNull
  public final LayoutBaseListMvpBinding liveMeetPlayerListLl;

  @NonNull
  public final FrameLayout liveMeetPlayerLl;

  @NonNull
  public final ImageView liveMeetPlayerMicBtn;

  @NonNull
  public final ImageView liveMeetPlayerReduceBtn;

  @NonNull
  public final TextView liveMeetPlayerTv;

  @NonNull
  public final TXCloudVideoView liveMeetPlayerVideoview;

  @NonNull
  public final ImageView liveMeetPlayerVoiceBtn;

  @NonNull
  public final Toolbar liveMeetTb;

  /**
   * Private, so bind is the only path that creates an instance; bind calls it only after every
   * lookup succeeded, which is what makes the NonNull annotations on the fields hold.
   */
  private ActivityLiveMeetingPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout liveMeetCtrlCameraBtn, @NonNull TextView liveMeetCtrlCameraIcon,
      @NonNull ConstraintLayout liveMeetCtrlLl, @NonNull FrameLayout liveMeetCtrlMicBtn,
      @NonNull TextView liveMeetCtrlMicIcon, @NonNull ImageView liveMeetPlayerCameraBtn,
      @NonNull ConstraintLayout liveMeetPlayerCtrlVideoLl,
      @NonNull ImageView liveMeetPlayerFullBtn, @NonNull FrameLayout liveMeetPlayerListFl,
      @NonNull LayoutBaseListMvpBinding liveMeetPlayerListLl, @NonNull FrameLayout liveMeetPlayerLl,
      @NonNull ImageView liveMeetPlayerMicBtn, @NonNull ImageView liveMeetPlayerReduceBtn,
      @NonNull TextView liveMeetPlayerTv, @NonNull TXCloudVideoView liveMeetPlayerVideoview,
      @NonNull ImageView liveMeetPlayerVoiceBtn, @NonNull Toolbar liveMeetTb) {
    this.rootView = rootView;
    this.liveMeetCtrlCameraBtn = liveMeetCtrlCameraBtn;
    this.liveMeetCtrlCameraIcon = liveMeetCtrlCameraIcon;
    this.liveMeetCtrlLl = liveMeetCtrlLl;
    this.liveMeetCtrlMicBtn = liveMeetCtrlMicBtn;
    this.liveMeetCtrlMicIcon = liveMeetCtrlMicIcon;
    this.liveMeetPlayerCameraBtn = liveMeetPlayerCameraBtn;
    this.liveMeetPlayerCtrlVideoLl = liveMeetPlayerCtrlVideoLl;
    this.liveMeetPlayerFullBtn = liveMeetPlayerFullBtn;
    this.liveMeetPlayerListFl = liveMeetPlayerListFl;
    this.liveMeetPlayerListLl = liveMeetPlayerListLl;
    this.liveMeetPlayerLl = liveMeetPlayerLl;
    this.liveMeetPlayerMicBtn = liveMeetPlayerMicBtn;
    this.liveMeetPlayerReduceBtn = liveMeetPlayerReduceBtn;
    this.liveMeetPlayerTv = liveMeetPlayerTv;
    this.liveMeetPlayerVideoview = liveMeetPlayerVideoview;
    this.liveMeetPlayerVoiceBtn = liveMeetPlayerVoiceBtn;
    this.liveMeetTb = liveMeetTb;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveMeetingPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so layout_ attributes
    // on the XML root are dropped; use the three-argument form when a parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveMeetingPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false even when a parent is given: the parent still supplies
    // layout params, and the inflater returns the new root rather than the parent, which is the
    // view bind must receive.
    View root = inflater.inflate(R.layout.activity_live_meeting_player, parent, false);
    // Attaching is done by hand here; a true flag with a null parent fails on addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all required ids, whether it came from inflate or from an
   * existing hierarchy; lookups run in a fixed order and the first missing one ends the search.
   */
  @NonNull
  public static ActivityLiveMeetingPlayerBinding bind(@NonNull View rootView) {
    // Any required view that is missing breaks out to the error below with its id.
    int id;
    // id is assigned before each lookup, so when a break lands after this block it still holds the
    // failing id: if live_meet_ctrl_camera_btn and live_meet_ctrl_camera_icon are found but
    // live_meet_ctrl_ll is not, the error names live_meet_ctrl_ll and no later view is looked up.
    missingId: {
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

      id = R.id.live_meet_player_camera_btn;
      ImageView liveMeetPlayerCameraBtn = rootView.findViewById(id);
      if (liveMeetPlayerCameraBtn == null) {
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

      id = R.id.live_meet_player_list_fl;
      FrameLayout liveMeetPlayerListFl = rootView.findViewById(id);
      if (liveMeetPlayerListFl == null) {
        break missingId;
      }

      id = R.id.live_meet_player_list_ll;
      View liveMeetPlayerListLl = rootView.findViewById(id);
      if (liveMeetPlayerListLl == null) {
        break missingId;
      }
      // Runs only after the null check above, so this call never receives null from this path;
      // nothing here catches, so any exception LayoutBaseListMvpBinding.bind raises leaves this
      // method unchanged.
      LayoutBaseListMvpBinding binding_liveMeetPlayerListLl = LayoutBaseListMvpBinding.bind(liveMeetPlayerListLl);

      id = R.id.live_meet_player_ll;
      FrameLayout liveMeetPlayerLl = rootView.findViewById(id);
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

      id = R.id.live_meet_player_voice_btn;
      ImageView liveMeetPlayerVoiceBtn = rootView.findViewById(id);
      if (liveMeetPlayerVoiceBtn == null) {
        break missingId;
      }

      id = R.id.live_meet_tb;
      Toolbar liveMeetTb = rootView.findViewById(id);
      if (liveMeetTb == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here even if all seventeen children were found.
      return new ActivityLiveMeetingPlayerBinding((ConstraintLayout) rootView,
          liveMeetCtrlCameraBtn, liveMeetCtrlCameraIcon, liveMeetCtrlLl, liveMeetCtrlMicBtn,
          liveMeetCtrlMicIcon, liveMeetPlayerCameraBtn, liveMeetPlayerCtrlVideoLl,
          liveMeetPlayerFullBtn, liveMeetPlayerListFl, binding_liveMeetPlayerListLl,
          liveMeetPlayerLl, liveMeetPlayerMicBtn, liveMeetPlayerReduceBtn, liveMeetPlayerTv,
          liveMeetPlayerVideoview, liveMeetPlayerVoiceBtn, liveMeetTb);
    }
    // Converts the numeric id to its full resource name, in package:id/entry form, so the message
    // names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, when only the toolbar is absent the message reads Missing required view with
    // ID: followed by the package and id/live_meet_tb.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
