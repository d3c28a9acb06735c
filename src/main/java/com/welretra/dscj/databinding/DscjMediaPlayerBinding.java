/*
 * Holds direct references to the media-player layout's views: a video texture, a seek bar, a
 * progress bar, two time labels, a play button, a full-screen button, a mask image and an embedded
 * toolbar. Callers either call inflate, which inflates without attaching and then adds the root to
 * the parent if asked, or pass an existing view to bind. bind finds each view by ID in a fixed
 * order and builds the instance only when all of them are present. The first ID that is not found
 * is turned into its resource name and thrown as a NullPointerException.
 */
package com.welretra.dscj.databinding;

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
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welretra.dscj.R;

import xyz.zenrino.libcommon.base.widget.TextureVideoView;
import xyz.zenrino.libcommon.databinding.ContentBaseToolbarBinding;

public final class DscjMediaPlayerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dscjPlayerAllTime;

  @NonNull
  public final ImageView dscjPlayerBtn;

  @NonNull
  public final LinearLayout dscjPlayerBtnLl;

  @NonNull
  public final TextView dscjPlayerCurTime;

  @NonNull
  public final FrameLayout dscjPlayerFl;

  @NonNull
  public final FrameLayout dscjPlayerFullBtn;

  @NonNull
  public final ImageView dscjPlayerFullIv;

  @NonNull
  public final ImageView dscjPlayerMaskIv;

  @NonNull
  public final ProgressBar dscjPlayerPb;

  @NonNull
  public final AppCompatSeekBar dscjPlayerSb;

  @NonNull
  public final TextureVideoView dscjPlayerTexture;

  @NonNull
  public final FrameLayout dscjTbFl;

  /**
   * Holds a binding object for the included toolbar rather than a raw view, so the toolbar's
   * children are reached through it.
   */
  @NonNull
  public final ContentBaseToolbarBinding dscjTbLayout;

  private DscjMediaPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dscjPlayerAllTime, @NonNull ImageView dscjPlayerBtn,
      @NonNull LinearLayout dscjPlayerBtnLl, @NonNull TextView dscjPlayerCurTime,
      @NonNull FrameLayout dscjPlayerFl, @NonNull FrameLayout dscjPlayerFullBtn,
      @NonNull ImageView dscjPlayerFullIv, @NonNull ImageView dscjPlayerMaskIv,
      @NonNull ProgressBar dscjPlayerPb, @NonNull AppCompatSeekBar dscjPlayerSb,
      @NonNull TextureVideoView dscjPlayerTexture, @NonNull FrameLayout dscjTbFl,
      @NonNull ContentBaseToolbarBinding dscjTbLayout) {
    this.rootView = rootView;
    this.dscjPlayerAllTime = dscjPlayerAllTime;
    this.dscjPlayerBtn = dscjPlayerBtn;
    this.dscjPlayerBtnLl = dscjPlayerBtnLl;
    this.dscjPlayerCurTime = dscjPlayerCurTime;
    this.dscjPlayerFl = dscjPlayerFl;
    this.dscjPlayerFullBtn = dscjPlayerFullBtn;
    this.dscjPlayerFullIv = dscjPlayerFullIv;
    this.dscjPlayerMaskIv = dscjPlayerMaskIv;
    this.dscjPlayerPb = dscjPlayerPb;
    this.dscjPlayerSb = dscjPlayerSb;
    this.dscjPlayerTexture = dscjPlayerTexture;
    this.dscjTbFl = dscjTbFl;
    this.dscjTbLayout = dscjTbLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DscjMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent to build layout params from and the
    // root's layout_ attributes are ignored until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DscjMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent with attachToRoot false lets the inflater build matching layout params
    // while the add is done separately below.
    View root = inflater.inflate(R.layout.dscj_media_player, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, so a parent is required whenever
      // attaching is requested.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DscjMediaPlayerBinding bind(@NonNull View rootView) {
    // Keeps the ID of the most recent lookup so the code after the labeled block can report which
    // view was missing.
    int id;
    // Any break leaves this block and skips the return, so the return is reached only when all
    // thirteen lookups succeed.
    missingId: {
      id = R.id.dscj_player_all_time;
      TextView dscjPlayerAllTime = rootView.findViewById(id);
      if (dscjPlayerAllTime == null) {
        break missingId;
      }

      id = R.id.dscj_player_btn;
      ImageView dscjPlayerBtn = rootView.findViewById(id);
      if (dscjPlayerBtn == null) {
        break missingId;
      }

      id = R.id.dscj_player_btn_ll;
      LinearLayout dscjPlayerBtnLl = rootView.findViewById(id);
      if (dscjPlayerBtnLl == null) {
        break missingId;
      }

      id = R.id.dscj_player_cur_time;
      TextView dscjPlayerCurTime = rootView.findViewById(id);
      if (dscjPlayerCurTime == null) {
        break missingId;
      }

      id = R.id.dscj_player_fl;
      FrameLayout dscjPlayerFl = rootView.findViewById(id);
      if (dscjPlayerFl == null) {
        break missingId;
      }

      id = R.id.dscj_player_full_btn;
      FrameLayout dscjPlayerFullBtn = rootView.findViewById(id);
      if (dscjPlayerFullBtn == null) {
        break missingId;
      }

      id = R.id.dscj_player_full_iv;
      ImageView dscjPlayerFullIv = rootView.findViewById(id);
      if (dscjPlayerFullIv == null) {
        break missingId;
      }

      id = R.id.dscj_player_mask_iv;
      ImageView dscjPlayerMaskIv = rootView.findViewById(id);
      if (dscjPlayerMaskIv == null) {
        break missingId;
      }

      id = R.id.dscj_player_pb;
      ProgressBar dscjPlayerPb = rootView.findViewById(id);
      if (dscjPlayerPb == null) {
        break missingId;
      }

      id = R.id.dscj_player_sb;
      AppCompatSeekBar dscjPlayerSb = rootView.findViewById(id);
      if (dscjPlayerSb == null) {
        break missingId;
      }

      id = R.id.dscj_player_texture;
      TextureVideoView dscjPlayerTexture = rootView.findViewById(id);
      if (dscjPlayerTexture == null) {
        break missingId;
      }

      id = R.id.dscj_tb_fl;
      FrameLayout dscjTbFl = rootView.findViewById(id);
      if (dscjTbFl == null) {
        break missingId;
      }

      id = R.id.dscj_tb_layout;
      // Read as a plain View because it is the root of an included layout, and then wrapped by
      // that layout's own binding below.
      View dscjTbLayout = rootView.findViewById(id);
      if (dscjTbLayout == null) {
        break missingId;
      }
      ContentBaseToolbarBinding binding_dscjTbLayout = ContentBaseToolbarBinding.bind(dscjTbLayout);

      // The cast means the view passed to bind must be a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new DscjMediaPlayerBinding((ConstraintLayout) rootView, dscjPlayerAllTime,
          dscjPlayerBtn, dscjPlayerBtnLl, dscjPlayerCurTime, dscjPlayerFl, dscjPlayerFullBtn,
          dscjPlayerFullIv, dscjPlayerMaskIv, dscjPlayerPb, dscjPlayerSb, dscjPlayerTexture,
          dscjTbFl, binding_dscjTbLayout);
    }
    // Lookups stop at the first failure, so the message names only that one ID, in resource-name
    // form instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
