/*
 * Holds typed references to the discover drawer under a ConstraintLayout root: a FrameLayout
 * container and two TextViews carrying OK and reset IDs. inflate builds the drawer and calls bind.
 * bind looks up the container, then OK, then reset, and returns a binding only when all three are
 * found.
 */
package xyz.zenrino.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import xyz.zenrino.match.R;

/**
 * A view Binding object for layout_match_discover_drawer.xml.
 */
public final class LayoutMatchDiscoverDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout matchDrawerFl;

  @NonNull
  public final TextView matchDrawerOkBtn;

  @NonNull
  public final TextView matchDrawerResetBtn;

  /**
   * The constructor is private and bind is the only path to it, so every field is non-null once an
   * instance exists.
   */
  private LayoutMatchDiscoverDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout matchDrawerFl, @NonNull TextView matchDrawerOkBtn,
      @NonNull TextView matchDrawerResetBtn) {
    this.rootView = rootView;
    this.matchDrawerFl = matchDrawerFl;
    this.matchDrawerOkBtn = matchDrawerOkBtn;
    this.matchDrawerResetBtn = matchDrawerResetBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMatchDiscoverDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMatchDiscoverDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true, the drawer is added
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_match_discover_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMatchDiscoverDrawerBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup, control leaves this block with id naming that view. For example, a
    // layout lacking only the reset button throws with match_drawer_reset_btn in the message.
    missingId: {
      id = R.id.match_drawer_fl;
      FrameLayout matchDrawerFl = rootView.findViewById(id);
      if (matchDrawerFl == null) {
        break missingId;
      }

      id = R.id.match_drawer_ok_btn;
      TextView matchDrawerOkBtn = rootView.findViewById(id);
      if (matchDrawerOkBtn == null) {
        break missingId;
      }

      id = R.id.match_drawer_reset_btn;
      TextView matchDrawerResetBtn = rootView.findViewById(id);
      if (matchDrawerResetBtn == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type throws ClassCastException
      // after all lookups pass.
      return new LayoutMatchDiscoverDrawerBinding((ConstraintLayout) rootView, matchDrawerFl,
          matchDrawerOkBtn, matchDrawerResetBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
