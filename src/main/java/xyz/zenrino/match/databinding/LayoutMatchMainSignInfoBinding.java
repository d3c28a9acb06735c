/*
 * Holds typed references to the sign-up info panel under a ConstraintLayout root. These are
 * TextViews for a number, a state and a tag, plus the LinearLayout matchMainSignTimeLl and three
 * TextViews with Hh, Mm and Ss IDs. inflate creates the panel and passes it to bind. bind checks
 * seven IDs in a fixed order and returns a binding only when every one resolves; otherwise it
 * throws with the first missing ID.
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

import xyz.zenrino.match.R;

/**
 * A view Binding object for layout_match_main_sign_info.xml.
 */
public final class LayoutMatchMainSignInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView matchMainSignNumTv;

  @NonNull
  public final TextView matchMainSignStateTv;

  @NonNull
  public final TextView matchMainSignTagTv;

  @NonNull
  public final TextView matchMainSignTimeHh;

  /**
   * Bound as a separate view, so the whole group can have its visibility or layout changed through
   * one reference.
   */
  @NonNull
  public final LinearLayout matchMainSignTimeLl;

  @NonNull
  public final TextView matchMainSignTimeMm;

  @NonNull
  public final TextView matchMainSignTimeSs;

  /**
   * All seven child references are fixed here. The binding never queries the tree again, so it
   * keeps pointing at the views found at bind time.
   */
  private LayoutMatchMainSignInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView matchMainSignNumTv, @NonNull TextView matchMainSignStateTv,
      @NonNull TextView matchMainSignTagTv, @NonNull TextView matchMainSignTimeHh,
      @NonNull LinearLayout matchMainSignTimeLl, @NonNull TextView matchMainSignTimeMm,
      @NonNull TextView matchMainSignTimeSs) {
    this.rootView = rootView;
    this.matchMainSignNumTv = matchMainSignNumTv;
    this.matchMainSignStateTv = matchMainSignStateTv;
    this.matchMainSignTagTv = matchMainSignTagTv;
    this.matchMainSignTimeHh = matchMainSignTimeHh;
    this.matchMainSignTimeLl = matchMainSignTimeLl;
    this.matchMainSignTimeMm = matchMainSignTimeMm;
    this.matchMainSignTimeSs = matchMainSignTimeSs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMatchMainSignInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMatchMainSignInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only. The returned view is the panel root, which is
    // added to the parent afterwards if requested.
    View root = inflater.inflate(R.layout.layout_match_main_sign_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMatchMainSignInfoBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is num, state, tag, hours, time group, minutes, seconds. The first missing
    // one decides the ID in the exception, even when several are absent.
    missingId: {
      id = R.id.match_main_sign_num_tv;
      TextView matchMainSignNumTv = rootView.findViewById(id);
      if (matchMainSignNumTv == null) {
        break missingId;
      }

      id = R.id.match_main_sign_state_tv;
      TextView matchMainSignStateTv = rootView.findViewById(id);
      if (matchMainSignStateTv == null) {
        break missingId;
      }

      id = R.id.match_main_sign_tag_tv;
      TextView matchMainSignTagTv = rootView.findViewById(id);
      if (matchMainSignTagTv == null) {
        break missingId;
      }

      id = R.id.match_main_sign_time_hh;
      TextView matchMainSignTimeHh = rootView.findViewById(id);
      if (matchMainSignTimeHh == null) {
        break missingId;
      }

      id = R.id.match_main_sign_time_ll;
      LinearLayout matchMainSignTimeLl = rootView.findViewById(id);
      if (matchMainSignTimeLl == null) {
        break missingId;
      }

      id = R.id.match_main_sign_time_mm;
      TextView matchMainSignTimeMm = rootView.findViewById(id);
      if (matchMainSignTimeMm == null) {
        break missingId;
      }

      id = R.id.match_main_sign_time_ss;
      TextView matchMainSignTimeSs = rootView.findViewById(id);
      if (matchMainSignTimeSs == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; the root cast requires a ConstraintLayout.
      return new LayoutMatchMainSignInfoBinding((ConstraintLayout) rootView, matchMainSignNumTv,
          matchMainSignStateTv, matchMainSignTagTv, matchMainSignTimeHh, matchMainSignTimeLl,
          matchMainSignTimeMm, matchMainSignTimeSs);
    }
    // Resolves the failing int ID to its package:type/entry resource name, so the message shows
    // the ID as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
