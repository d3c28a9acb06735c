/*
 * Holds the ten views of the mine_test_activity layout: content, index and score texts; last, next
 * and finish buttons; a finish ConstraintLayout; a score LinearLayout; a RecyclerView; and the
 * toolbar. inflate builds the tree from the layout and always passes it to bind, which looks up
 * each id below the root in a fixed order. The first id not found stops the search and becomes the
 * NullPointerException message. Otherwise the private constructor stores every view, with
 * tb_layout wrapped in a nested ContentBaseToolbarBinding.
 */
package com.welretra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welretra.mine.R;
import com.google.android.material.button.MaterialButton;

import xyz.zenrino.libcommon.databinding.ContentBaseToolbarBinding;

public final class MineTestActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mineTestContentTv;

  @NonNull
  public final MaterialButton mineTestFinishBtn;

  @NonNull
  public final ConstraintLayout mineTestFinishLayout;

  @NonNull
  public final TextView mineTestIndexTv;

  @NonNull
  public final MaterialButton mineTestLastBtn;

  @NonNull
  public final MaterialButton mineTestNextBtn;

  /**
   * A LinearLayout inside the tree, distinct from the LinearLayout root returned by getRoot.
   */
  @NonNull
  public final LinearLayout mineTestScoreLl;

  @NonNull
  public final TextView mineTestScoreTv;

  @NonNull
  public final RecyclerView mineTestTestRv;

  @NonNull
  public final ContentBaseToolbarBinding tbLayout;

  /**
   * Private, and bind is the only caller, so each argument is non-null by the time it arrives.
   */
  private MineTestActivityBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mineTestContentTv, @NonNull MaterialButton mineTestFinishBtn,
      @NonNull ConstraintLayout mineTestFinishLayout, @NonNull TextView mineTestIndexTv,
      @NonNull MaterialButton mineTestLastBtn, @NonNull MaterialButton mineTestNextBtn,
      @NonNull LinearLayout mineTestScoreLl, @NonNull TextView mineTestScoreTv,
      @NonNull RecyclerView mineTestTestRv, @NonNull ContentBaseToolbarBinding tbLayout) {
    this.rootView = rootView;
    this.mineTestContentTv = mineTestContentTv;
    this.mineTestFinishBtn = mineTestFinishBtn;
    this.mineTestFinishLayout = mineTestFinishLayout;
    this.mineTestIndexTv = mineTestIndexTv;
    this.mineTestLastBtn = mineTestLastBtn;
    this.mineTestNextBtn = mineTestNextBtn;
    this.mineTestScoreLl = mineTestScoreLl;
    this.mineTestScoreTv = mineTestScoreTv;
    this.mineTestTestRv = mineTestTestRv;
    this.tbLayout = tbLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineTestActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller adds getRoot to its window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineTestActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout parameters here, and the manual addView below runs only when
    // asked, so parent may be null unless attachToParent is true.
    View root = inflater.inflate(R.layout.mine_test_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineTestActivityBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and is reported by its resource name.
    int id;
    missingId: {
      // Nine direct lookups follow, then the toolbar. Each one overwrites id, so a failure names
      // the view that was being sought.
      id = R.id.mine_test_content_tv;
      TextView mineTestContentTv = rootView.findViewById(id);
      if (mineTestContentTv == null) {
        break missingId;
      }

      id = R.id.mine_test_finish_btn;
      MaterialButton mineTestFinishBtn = rootView.findViewById(id);
      if (mineTestFinishBtn == null) {
        break missingId;
      }

      id = R.id.mine_test_finish_layout;
      ConstraintLayout mineTestFinishLayout = rootView.findViewById(id);
      if (mineTestFinishLayout == null) {
        break missingId;
      }

      id = R.id.mine_test_index_tv;
      TextView mineTestIndexTv = rootView.findViewById(id);
      if (mineTestIndexTv == null) {
        break missingId;
      }

      id = R.id.mine_test_last_btn;
      MaterialButton mineTestLastBtn = rootView.findViewById(id);
      if (mineTestLastBtn == null) {
        break missingId;
      }

      id = R.id.mine_test_next_btn;
      MaterialButton mineTestNextBtn = rootView.findViewById(id);
      if (mineTestNextBtn == null) {
        break missingId;
      }

      id = R.id.mine_test_score_ll;
      LinearLayout mineTestScoreLl = rootView.findViewById(id);
      if (mineTestScoreLl == null) {
        break missingId;
      }

      id = R.id.mine_test_score_tv;
      TextView mineTestScoreTv = rootView.findViewById(id);
      if (mineTestScoreTv == null) {
        break missingId;
      }

      id = R.id.mine_test_test_rv;
      RecyclerView mineTestTestRv = rootView.findViewById(id);
      if (mineTestTestRv == null) {
        break missingId;
      }

      // tb_layout is found last, and its view is kept as a plain View because
      // ContentBaseToolbarBinding.bind resolves the toolbar's own children.
      id = R.id.tb_layout;
      View tbLayout = rootView.findViewById(id);
      if (tbLayout == null) {
        break missingId;
      }
      ContentBaseToolbarBinding binding_tbLayout = ContentBaseToolbarBinding.bind(tbLayout);

      // Only reached when all ten lookups succeed; the root cast needs mine_test_activity to have
      // a LinearLayout root.
      return new MineTestActivityBinding((LinearLayout) rootView, mineTestContentTv,
          mineTestFinishBtn, mineTestFinishLayout, mineTestIndexTv, mineTestLastBtn,
          mineTestNextBtn, mineTestScoreLl, mineTestScoreTv, mineTestTestRv, binding_tbLayout);
    }
    // With mine_test_next_btn absent, for example, the block is left at that step with id equal to
    // R.id.mine_test_next_btn, and the message ends with its resource name. getResourceName itself
    // throws Resources.NotFoundException for an unknown id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
