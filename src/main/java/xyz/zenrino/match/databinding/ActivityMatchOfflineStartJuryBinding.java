/*
 * Binds the offline jury screen layout: a ConstraintLayout holding three Material buttons, a
 * circular avatar image, two text views and an included toolbar. Both inflate overloads end in
 * bind. bind resolves seven child ids in order, wraps the toolbar include in
 * ContentBaseToolbarBinding, and builds the instance. If any id is missing it throws, naming that
 * id, so a partly filled binding is never returned.
 */
package xyz.zenrino.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import de.hdodenhof.circleimageview.CircleImageView;

import xyz.zenrino.libcommon.databinding.ContentBaseToolbarBinding;
import xyz.zenrino.match.R;

public final class ActivityMatchOfflineStartJuryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton matchOfflineInviteBtn;

  @NonNull
  public final MaterialButton matchOfflineNextBtn;

  /**
   * The field keeps the concrete CircleImageView type from the circleimageview library, so the
   * layout must declare that class under this id or the cast in bind fails.
   */
  @NonNull
  public final CircleImageView matchOfflinePlayerAvatarIv;

  @NonNull
  public final TextView matchOfflinePlayerNameTv;

  @NonNull
  public final TextView matchOfflinePlayerSortTv;

  @NonNull
  public final MaterialButton matchOfflineScoreBtn;

  /**
   * Holds a binding for the included toolbar layout rather than the toolbar view itself.
   */
  @NonNull
  public final ContentBaseToolbarBinding matchOfflineTbLayout;

  /**
   * Private, so an instance exists only after bind has found every argument non-null.
   */
  private ActivityMatchOfflineStartJuryBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton matchOfflineInviteBtn, @NonNull MaterialButton matchOfflineNextBtn,
      @NonNull CircleImageView matchOfflinePlayerAvatarIv,
      @NonNull TextView matchOfflinePlayerNameTv, @NonNull TextView matchOfflinePlayerSortTv,
      @NonNull MaterialButton matchOfflineScoreBtn,
      @NonNull ContentBaseToolbarBinding matchOfflineTbLayout) {
    this.rootView = rootView;
    this.matchOfflineInviteBtn = matchOfflineInviteBtn;
    this.matchOfflineNextBtn = matchOfflineNextBtn;
    this.matchOfflinePlayerAvatarIv = matchOfflinePlayerAvatarIv;
    this.matchOfflinePlayerNameTv = matchOfflinePlayerNameTv;
    this.matchOfflinePlayerSortTv = matchOfflinePlayerSortTv;
    this.matchOfflineScoreBtn = matchOfflineScoreBtn;
    this.matchOfflineTbLayout = matchOfflineTbLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the concrete ConstraintLayout, narrowing ViewBinding's View return type for callers.
    return rootView;
  }

  @NonNull
  public static ActivityMatchOfflineStartJuryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchOfflineStartJuryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the root takes parent's layout params without being attached. Attaching
    // happens next only on request, and parent must then not be null.
    View root = inflater.inflate(R.layout.activity_match_offline_start_jury, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchOfflineStartJuryBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block past the constructor call. id keeps the value
    // that failed, so the message below names the first missing view, for example the invite
    // button if it is the one absent.
    missingId: {
      id = R.id.match_offline_invite_btn;
      MaterialButton matchOfflineInviteBtn = rootView.findViewById(id);
      if (matchOfflineInviteBtn == null) {
        break missingId;
      }

      id = R.id.match_offline_next_btn;
      MaterialButton matchOfflineNextBtn = rootView.findViewById(id);
      if (matchOfflineNextBtn == null) {
        break missingId;
      }

      id = R.id.match_offline_player_avatar_iv;
      CircleImageView matchOfflinePlayerAvatarIv = rootView.findViewById(id);
      if (matchOfflinePlayerAvatarIv == null) {
        break missingId;
      }

      id = R.id.match_offline_player_name_tv;
      TextView matchOfflinePlayerNameTv = rootView.findViewById(id);
      if (matchOfflinePlayerNameTv == null) {
        break missingId;
      }

      id = R.id.match_offline_player_sort_tv;
      TextView matchOfflinePlayerSortTv = rootView.findViewById(id);
      if (matchOfflinePlayerSortTv == null) {
        break missingId;
      }

      id = R.id.match_offline_score_btn;
      MaterialButton matchOfflineScoreBtn = rootView.findViewById(id);
      if (matchOfflineScoreBtn == null) {
        break missingId;
      }

      id = R.id.match_offline_tb_layout;
      // The include is fetched as a plain View and null-checked before being handed to
      // ContentBaseToolbarBinding.bind for wrapping.
      View matchOfflineTbLayout = rootView.findViewById(id);
      if (matchOfflineTbLayout == null) {
        break missingId;
      }
      ContentBaseToolbarBinding binding_matchOfflineTbLayout = ContentBaseToolbarBinding.bind(matchOfflineTbLayout);

      // The cast assumes the layout root is a ConstraintLayout; a different root class throws
      // ClassCastException here even though every child was found.
      return new ActivityMatchOfflineStartJuryBinding((ConstraintLayout) rootView,
          matchOfflineInviteBtn, matchOfflineNextBtn, matchOfflinePlayerAvatarIv,
          matchOfflinePlayerNameTv, matchOfflinePlayerSortTv, matchOfflineScoreBtn,
          binding_matchOfflineTbLayout);
    }
    // Reached only after a break; getResourceName gives the id's readable name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
