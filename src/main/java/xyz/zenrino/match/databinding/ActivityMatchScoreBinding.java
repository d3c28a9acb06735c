/*
 * Holds typed references to the two views of the activity_match_score layout: a hint text and the
 * included toolbar. Both inflate overloads inflate the layout and pass its root to bind. bind
 * finds both by id, wraps the toolbar include in a ContentBaseToolbarBinding, and builds the
 * instance only if both exist. Otherwise it throws a NullPointerException naming the missing one.
 */
package xyz.zenrino.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import xyz.zenrino.libcommon.databinding.ContentBaseToolbarBinding;
import xyz.zenrino.match.R;

public final class ActivityMatchScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView matchScoreHintTv;

  @NonNull
  public final ContentBaseToolbarBinding matchScoreTbLayout;

  /**
   * Private; only bind creates instances, and only after both lookups succeed.
   */
  private ActivityMatchScoreBinding(@NonNull LinearLayout rootView,
      @NonNull TextView matchScoreHintTv,
      @NonNull ContentBaseToolbarBinding matchScoreTbLayout) {
    this.rootView = rootView;
    this.matchScoreHintTv = matchScoreHintTv;
    this.matchScoreTbLayout = matchScoreTbLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchScoreBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root view receives no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not the parent, is bound; attaching happens
    // explicitly below.
    View root = inflater.inflate(R.layout.activity_match_score, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchScoreBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.match_score_hint_tv;
      TextView matchScoreHintTv = rootView.findViewById(id);
      if (matchScoreHintTv == null) {
        break missingId;
      }

      id = R.id.match_score_tb_layout;
      View matchScoreTbLayout = rootView.findViewById(id);
      if (matchScoreTbLayout == null) {
        break missingId;
      }
      ContentBaseToolbarBinding binding_matchScoreTbLayout = ContentBaseToolbarBinding.bind(matchScoreTbLayout);

      // The root of this layout must be a LinearLayout; any other type makes the cast throw a
      // ClassCastException.
      return new ActivityMatchScoreBinding((LinearLayout) rootView, matchScoreHintTv,
          binding_matchScoreTbLayout);
    }
    // If the hint text is missing, id is R.id.match_score_hint_tv and the toolbar is never
    // checked; its resource name fills the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
