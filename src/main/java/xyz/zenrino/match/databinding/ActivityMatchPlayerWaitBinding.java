/*
 * Holds typed references to the views of the activity_match_player_wait layout: an avatar image, a
 * name text, two info texts inside a LinearLayout, and the included toolbar. Both inflate
 * overloads inflate the layout and pass its root to bind, which may also be called directly on an
 * already inflated view. bind finds each view by id in a fixed order, wraps the toolbar include in
 * a ContentBaseToolbarBinding, and constructs the instance only when nothing is missing. Otherwise
 * it throws a NullPointerException carrying the missing view's resource name.
 */
package xyz.zenrino.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import xyz.zenrino.libcommon.databinding.ContentBaseToolbarBinding;
import xyz.zenrino.match.R;

public final class ActivityMatchPlayerWaitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView matchPlayerNameTv;

  /**
   * Typed as CircleImageView, so the view with this id must be that widget; findViewById's generic
   * return would otherwise fail with a ClassCastException at this assignment in bind.
   */
  @NonNull
  public final CircleImageView matchPlayerWaitAvatarIv;

  @NonNull
  public final TextView matchPlayerWaitInfo1;

  @NonNull
  public final TextView matchPlayerWaitInfo2;

  /**
   * Parent of the two info text views; both it and each text view are found from the root, not
   * from this container.
   */
  @NonNull
  public final LinearLayout matchPlayerWaitInfoLl;

  @NonNull
  public final ContentBaseToolbarBinding matchPlayerWaitTbLayout;

  /**
   * Reachable only from bind, after every lookup has succeeded, so no field is ever null.
   */
  private ActivityMatchPlayerWaitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView matchPlayerNameTv, @NonNull CircleImageView matchPlayerWaitAvatarIv,
      @NonNull TextView matchPlayerWaitInfo1, @NonNull TextView matchPlayerWaitInfo2,
      @NonNull LinearLayout matchPlayerWaitInfoLl,
      @NonNull ContentBaseToolbarBinding matchPlayerWaitTbLayout) {
    this.rootView = rootView;
    this.matchPlayerNameTv = matchPlayerNameTv;
    this.matchPlayerWaitAvatarIv = matchPlayerWaitAvatarIv;
    this.matchPlayerWaitInfo1 = matchPlayerWaitInfo1;
    this.matchPlayerWaitInfo2 = matchPlayerWaitInfo2;
    this.matchPlayerWaitInfoLl = matchPlayerWaitInfoLl;
    this.matchPlayerWaitTbLayout = matchPlayerWaitTbLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchPlayerWaitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root view gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchPlayerWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the returned view is the layout's root; when attaching is
    // requested it is done explicitly below.
    View root = inflater.inflate(R.layout.activity_match_player_wait, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchPlayerWaitBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.match_player_name_tv;
      // findViewById searches rootView and all its descendants, so each view may sit at any depth
      // in the layout.
      TextView matchPlayerNameTv = rootView.findViewById(id);
      if (matchPlayerNameTv == null) {
        break missingId;
      }

      id = R.id.match_player_wait_avatar_iv;
      CircleImageView matchPlayerWaitAvatarIv = rootView.findViewById(id);
      if (matchPlayerWaitAvatarIv == null) {
        break missingId;
      }

      id = R.id.match_player_wait_info1;
      TextView matchPlayerWaitInfo1 = rootView.findViewById(id);
      if (matchPlayerWaitInfo1 == null) {
        break missingId;
      }

      id = R.id.match_player_wait_info2;
      TextView matchPlayerWaitInfo2 = rootView.findViewById(id);
      if (matchPlayerWaitInfo2 == null) {
        break missingId;
      }

      id = R.id.match_player_wait_info_ll;
      LinearLayout matchPlayerWaitInfoLl = rootView.findViewById(id);
      if (matchPlayerWaitInfoLl == null) {
        break missingId;
      }

      id = R.id.match_player_wait_tb_layout;
      View matchPlayerWaitTbLayout = rootView.findViewById(id);
      if (matchPlayerWaitTbLayout == null) {
        break missingId;
      }
      // The toolbar include is checked last here, so its nested binding is built only after all
      // the plain views were found.
      ContentBaseToolbarBinding binding_matchPlayerWaitTbLayout = ContentBaseToolbarBinding.bind(matchPlayerWaitTbLayout);

      // The layout's root must be a ConstraintLayout for this cast to succeed; otherwise a
      // ClassCastException is thrown.
      return new ActivityMatchPlayerWaitBinding((ConstraintLayout) rootView, matchPlayerNameTv,
          matchPlayerWaitAvatarIv, matchPlayerWaitInfo1, matchPlayerWaitInfo2, matchPlayerWaitInfoLl,
          binding_matchPlayerWaitTbLayout);
    }
    // id holds the id that failed. For example, if both info texts are present but the
    // LinearLayout is not, it is R.id.match_player_wait_info_ll. getResourceName turns it into
    // package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
