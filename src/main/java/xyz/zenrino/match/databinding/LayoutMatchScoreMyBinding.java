/*
 * Holds typed references to the personal score panel under a ConstraintLayout root: a title
 * TextView and a LinearLayout content area. inflate creates the panel, and bind checks the title
 * and then the content area, returning a binding only when both exist.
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
 * A view Binding object for layout_match_score_my.xml.
 */
public final class LayoutMatchScoreMyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemScoreTitle;

  /**
   * Only the container is bound; any rows placed in it are not tracked by this binding.
   */
  @NonNull
  public final LinearLayout matchScoreContentLl;

  private LayoutMatchScoreMyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemScoreTitle, @NonNull LinearLayout matchScoreContentLl) {
    this.rootView = rootView;
    this.itemScoreTitle = itemScoreTitle;
    this.matchScoreContentLl = matchScoreContentLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMatchScoreMyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMatchScoreMyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns this panel's root, which is then added to the
    // parent only if requested. The parent must be non-null in that case.
    View root = inflater.inflate(R.layout.layout_match_score_my, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMatchScoreMyBinding bind(@NonNull View rootView) {
    int id;
    // If both views are missing, the exception names item_score_title because it is checked first.
    missingId: {
      id = R.id.item_score_title;
      TextView itemScoreTitle = rootView.findViewById(id);
      if (itemScoreTitle == null) {
        break missingId;
      }

      id = R.id.match_score_content_ll;
      LinearLayout matchScoreContentLl = rootView.findViewById(id);
      if (matchScoreContentLl == null) {
        break missingId;
      }

      return new LayoutMatchScoreMyBinding((ConstraintLayout) rootView, itemScoreTitle,
          matchScoreContentLl);
    }
    // The int ID still held in id is turned into its resource name so the message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
