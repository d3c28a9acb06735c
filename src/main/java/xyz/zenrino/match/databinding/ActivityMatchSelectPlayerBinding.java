/*
 * Holds typed references to the views of the activity_match_select_player layout: two text views,
 * a FrameLayout and a plain Toolbar. Both inflate overloads inflate that layout and pass its root
 * to bind. bind finds each view by id in order and builds the instance only when all four are
 * present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package xyz.zenrino.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import xyz.zenrino.match.R;

public final class ActivityMatchSelectPlayerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView matchSelectCancel;

  @NonNull
  public final TextView matchSelectFinish;

  @NonNull
  public final FrameLayout matchSelectFl;

  /**
   * A direct Toolbar field found by the id tb, not a nested binding of an included toolbar layout.
   */
  @NonNull
  public final Toolbar tb;

  /**
   * Private; bind calls it only after all four lookups succeed, so none of the final fields is
   * null.
   */
  private ActivityMatchSelectPlayerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView matchSelectCancel, @NonNull TextView matchSelectFinish,
      @NonNull FrameLayout matchSelectFl, @NonNull Toolbar tb) {
    this.rootView = rootView;
    this.matchSelectCancel = matchSelectCancel;
    this.matchSelectFinish = matchSelectFinish;
    this.matchSelectFl = matchSelectFl;
    this.tb = tb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchSelectPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root view gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchSelectPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the layout's own root is bound; attaching, when asked, is done
    // by the next step.
    View root = inflater.inflate(R.layout.activity_match_select_player, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchSelectPlayerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.match_select_cancel;
      TextView matchSelectCancel = rootView.findViewById(id);
      if (matchSelectCancel == null) {
        break missingId;
      }

      id = R.id.match_select_finish;
      TextView matchSelectFinish = rootView.findViewById(id);
      if (matchSelectFinish == null) {
        break missingId;
      }

      id = R.id.match_select_fl;
      FrameLayout matchSelectFl = rootView.findViewById(id);
      if (matchSelectFl == null) {
        break missingId;
      }

      id = R.id.tb;
      // The view with id tb must be an androidx Toolbar; a different widget class makes this
      // assignment throw a ClassCastException.
      Toolbar tb = rootView.findViewById(id);
      if (tb == null) {
        break missingId;
      }

      // Requires a LinearLayout root; otherwise the cast throws a ClassCastException.
      return new ActivityMatchSelectPlayerBinding((LinearLayout) rootView, matchSelectCancel,
          matchSelectFinish, matchSelectFl, tb);
    }
    // For example, if both text views and the frame are found but the toolbar is not, id is
    // R.id.tb, whose resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
