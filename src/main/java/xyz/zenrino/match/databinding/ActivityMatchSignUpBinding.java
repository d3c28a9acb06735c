/*
 * Holds typed references to the views of the activity_match_sign_up layout. Two of these are
 * included layouts, wrapped in nested bindings: a LayoutBaseListMvpBinding for the list area and a
 * ContentBaseToolbarBinding for the toolbar. The rest are a pay button and a pay text. Both
 * inflate overloads inflate that layout and pass its root to bind, which finds each view by id in
 * order and constructs the instance only when all four exist. The first missing one ends bind with
 * a NullPointerException naming its resource.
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

import com.google.android.material.button.MaterialButton;

import xyz.zenrino.libcommon.databinding.ContentBaseToolbarBinding;
import xyz.zenrino.libcommon.databinding.LayoutBaseListMvpBinding;
import xyz.zenrino.match.R;

public final class ActivityMatchSignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the included list layout; its own views are accessed through this object.
   */
  @NonNull
  public final LayoutBaseListMvpBinding matchSignUpListLayout;

  @NonNull
  public final MaterialButton matchSignUpPayBtn;

  @NonNull
  public final TextView matchSignUpPayTv;

  @NonNull
  public final ContentBaseToolbarBinding matchSignUpTbLayout;

  /**
   * Private; bind calls it only once every lookup and nested bind has completed.
   */
  private ActivityMatchSignUpBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutBaseListMvpBinding matchSignUpListLayout,
      @NonNull MaterialButton matchSignUpPayBtn, @NonNull TextView matchSignUpPayTv,
      @NonNull ContentBaseToolbarBinding matchSignUpTbLayout) {
    this.rootView = rootView;
    this.matchSignUpListLayout = matchSignUpListLayout;
    this.matchSignUpPayBtn = matchSignUpPayBtn;
    this.matchSignUpPayTv = matchSignUpPayTv;
    this.matchSignUpTbLayout = matchSignUpTbLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMatchSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout's own root is what bind receives; attaching,
    // if requested, follows.
    View root = inflater.inflate(R.layout.activity_match_sign_up, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchSignUpBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.match_sign_up_list_layout;
      View matchSignUpListLayout = rootView.findViewById(id);
      if (matchSignUpListLayout == null) {
        break missingId;
      }
      // This nested binding is built right after its include is found, before the pay views and
      // the toolbar are looked up.
      LayoutBaseListMvpBinding binding_matchSignUpListLayout = LayoutBaseListMvpBinding.bind(matchSignUpListLayout);

      id = R.id.match_sign_up_pay_btn;
      MaterialButton matchSignUpPayBtn = rootView.findViewById(id);
      if (matchSignUpPayBtn == null) {
        break missingId;
      }

      id = R.id.match_sign_up_pay_tv;
      TextView matchSignUpPayTv = rootView.findViewById(id);
      if (matchSignUpPayTv == null) {
        break missingId;
      }

      id = R.id.match_sign_up_tb_layout;
      View matchSignUpTbLayout = rootView.findViewById(id);
      if (matchSignUpTbLayout == null) {
        break missingId;
      }
      // The second nested binding, built only after the list include and both pay views were
      // found.
      ContentBaseToolbarBinding binding_matchSignUpTbLayout = ContentBaseToolbarBinding.bind(matchSignUpTbLayout);

      // Requires a LinearLayout root; a different root type makes this cast throw a
      // ClassCastException.
      return new ActivityMatchSignUpBinding((LinearLayout) rootView, binding_matchSignUpListLayout,
          matchSignUpPayBtn, matchSignUpPayTv, binding_matchSignUpTbLayout);
    }
    // id holds the id that failed. For example, a missing pay text leaves
    // R.id.match_sign_up_pay_tv and the toolbar is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
