/*
 * Holds typed references to the score table screen under a NestedScrollView root: a TableLayout
 * and its title TextView. inflate builds it, and bind looks up the table before the title. bind
 * returns a binding only when both resolve and otherwise throws with the missing ID.
 */
package xyz.zenrino.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import xyz.zenrino.match.R;

/**
 * A view Binding object for layout_match_score_table.xml.
 */
public final class LayoutMatchScoreTableBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, so getRoot returns the scrolling container rather than the
   * table.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Only the TableLayout itself is bound; its rows are not held here.
   */
  @NonNull
  public final TableLayout matchScoreTable;

  @NonNull
  public final TextView matchScoreTableTitleTv;

  private LayoutMatchScoreTableBinding(@NonNull NestedScrollView rootView,
      @NonNull TableLayout matchScoreTable, @NonNull TextView matchScoreTableTitleTv) {
    this.rootView = rootView;
    this.matchScoreTable = matchScoreTable;
    this.matchScoreTableTitleTv = matchScoreTableTitleTv;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMatchScoreTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMatchScoreTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_match_score_table, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMatchScoreTableBinding bind(@NonNull View rootView) {
    int id;
    // When the table is missing, id still holds match_score_table, so the title lookup is skipped
    // and the table's ID is reported.
    missingId: {
      id = R.id.match_score_table;
      TableLayout matchScoreTable = rootView.findViewById(id);
      if (matchScoreTable == null) {
        break missingId;
      }

      id = R.id.match_score_table_title_tv;
      TextView matchScoreTableTitleTv = rootView.findViewById(id);
      if (matchScoreTableTitleTv == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView; otherwise ClassCastException
      // is thrown once both lookups succeed.
      return new LayoutMatchScoreTableBinding((NestedScrollView) rootView, matchScoreTable,
          matchScoreTableTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The error surfaces as a NullPointerException, so callers catching by type must catch that
    // class to handle a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
