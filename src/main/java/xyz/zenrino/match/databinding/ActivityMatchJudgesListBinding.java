/*
 * Binds the judges list layout, whose root is a LinearLayout holding a frame container and an
 * included toolbar. Both inflate overloads funnel into bind, so lookup and validation happen in
 * one place. The frame is taken as a view directly, while the toolbar include is wrapped in its
 * own binding before the instance is built.
 */
package xyz.zenrino.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import xyz.zenrino.libcommon.databinding.ContentBaseToolbarBinding;
import xyz.zenrino.match.R;

public final class ActivityMatchJudgesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout matchJudgeListFl;

  @NonNull
  public final ContentBaseToolbarBinding matchJudgeTbLayout;

  private ActivityMatchJudgesListBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout matchJudgeListFl, @NonNull ContentBaseToolbarBinding matchJudgeTbLayout) {
    this.rootView = rootView;
    this.matchJudgeListFl = matchJudgeListFl;
    this.matchJudgeTbLayout = matchJudgeTbLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchJudgesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchJudgesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and added to parent by hand only on request; attachToParent
    // true with a null parent cannot succeed.
    View root = inflater.inflate(R.layout.activity_match_judges_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchJudgesListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.match_judge_list_fl;
      FrameLayout matchJudgeListFl = rootView.findViewById(id);
      if (matchJudgeListFl == null) {
        break missingId;
      }

      id = R.id.match_judge_tb_layout;
      // The include is fetched as a plain View and only then passed to
      // ContentBaseToolbarBinding.bind. The null check here covers the include itself, not what
      // that call finds inside it.
      View matchJudgeTbLayout = rootView.findViewById(id);
      if (matchJudgeTbLayout == null) {
        break missingId;
      }
      ContentBaseToolbarBinding binding_matchJudgeTbLayout = ContentBaseToolbarBinding.bind(matchJudgeTbLayout);

      // All fields are final and set once here, so the binding keeps pointing at these views even
      // if the hierarchy changes later. A fresh bind is needed to pick up replaced views.
      return new ActivityMatchJudgesListBinding((LinearLayout) rootView, matchJudgeListFl,
          binding_matchJudgeTbLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
