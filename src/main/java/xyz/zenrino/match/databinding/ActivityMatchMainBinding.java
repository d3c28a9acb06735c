/*
 * Gives typed references to every required view of the main match screen. Its root is a
 * CoordinatorLayout, and its children include an app bar, a collapsing toolbar layout, a nested
 * scroll view, a floating action button, text and image views, and one included sub-layout.
 * Instances come only from bind, which both inflate overloads call after building the tree. bind
 * checks twenty-two child ids in a fixed order, wraps the included sign-info layout in its own
 * binding, and passes everything to the private constructor. The first absent id aborts the whole
 * bind with an exception.
 */
package xyz.zenrino.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import xyz.zenrino.libcommon.base.widget.RichTextView;
import xyz.zenrino.match.R;

public final class ActivityMatchMainBinding implements ViewBinding {
  /**
   * rootView is private and exposed only through getRoot. getRoot returns the concrete
   * CoordinatorLayout type rather than View, so callers can use coordinator methods without a
   * cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout matchMainAppbar;

  @NonNull
  public final ImageView matchMainBkIv;

  @NonNull
  public final LinearLayout matchMainBtnLl;

  @NonNull
  public final TextView matchMainBtnProof;

  /**
   * Typed only as View, so the layout may use any view class for this id, and callers get just the
   * base View API.
   */
  @NonNull
  public final View matchMainBtnProofV;

  @NonNull
  public final TextView matchMainBtnScore;

  @NonNull
  public final View matchMainBtnScoreV;

  @NonNull
  public final TextView matchMainBtnSignIn;

  @NonNull
  public final View matchMainBtnSignInV;

  /**
   * Unlike proof, score, sign-in and start, sign-up has no companion plain View field; bind checks
   * only the TextView for it.
   */
  @NonNull
  public final TextView matchMainBtnSignUp;

  @NonNull
  public final TextView matchMainBtnStart;

  @NonNull
  public final View matchMainBtnStartV;

  @NonNull
  public final CollapsingToolbarLayout matchMainCtl;

  @NonNull
  public final FloatingActionButton matchMainFab;

  @NonNull
  public final LinearLayout matchMainInfoContentLl;

  @NonNull
  public final NestedScrollView matchMainNsv;

  @NonNull
  public final ImageView matchMainQrBtn;

  @NonNull
  public final RichTextView matchMainRichText;

  @NonNull
  public final TextView matchMainRichTextTitle;

  /**
   * Holds a nested binding object rather than a view, built in bind from the included layout's
   * root.
   */
  @NonNull
  public final LayoutMatchMainSignInfoBinding matchMainSignLayout;

  @NonNull
  public final Toolbar matchMainTb;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private so every instance passes through bind's null checks. Each argument is stored
   * unchanged, and the references never change afterwards.
   */
  private ActivityMatchMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout matchMainAppbar, @NonNull ImageView matchMainBkIv,
      @NonNull LinearLayout matchMainBtnLl, @NonNull TextView matchMainBtnProof,
      @NonNull View matchMainBtnProofV, @NonNull TextView matchMainBtnScore,
      @NonNull View matchMainBtnScoreV, @NonNull TextView matchMainBtnSignIn,
      @NonNull View matchMainBtnSignInV, @NonNull TextView matchMainBtnSignUp,
      @NonNull TextView matchMainBtnStart, @NonNull View matchMainBtnStartV,
      @NonNull CollapsingToolbarLayout matchMainCtl, @NonNull FloatingActionButton matchMainFab,
      @NonNull LinearLayout matchMainInfoContentLl, @NonNull NestedScrollView matchMainNsv,
      @NonNull ImageView matchMainQrBtn, @NonNull RichTextView matchMainRichText,
      @NonNull TextView matchMainRichTextTitle,
      @NonNull LayoutMatchMainSignInfoBinding matchMainSignLayout, @NonNull Toolbar matchMainTb,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.matchMainAppbar = matchMainAppbar;
    this.matchMainBkIv = matchMainBkIv;
    this.matchMainBtnLl = matchMainBtnLl;
    this.matchMainBtnProof = matchMainBtnProof;
    this.matchMainBtnProofV = matchMainBtnProofV;
    this.matchMainBtnScore = matchMainBtnScore;
    this.matchMainBtnScoreV = matchMainBtnScoreV;
    this.matchMainBtnSignIn = matchMainBtnSignIn;
    this.matchMainBtnSignInV = matchMainBtnSignInV;
    this.matchMainBtnSignUp = matchMainBtnSignUp;
    this.matchMainBtnStart = matchMainBtnStart;
    this.matchMainBtnStartV = matchMainBtnStartV;
    this.matchMainCtl = matchMainCtl;
    this.matchMainFab = matchMainFab;
    this.matchMainInfoContentLl = matchMainInfoContentLl;
    this.matchMainNsv = matchMainNsv;
    this.matchMainQrBtn = matchMainQrBtn;
    this.matchMainRichText = matchMainRichText;
    this.matchMainRichTextTitle = matchMainRichTextTitle;
    this.matchMainSignLayout = matchMainSignLayout;
    this.matchMainTb = matchMainTb;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is created without parent layout params and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityMatchMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMatchMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false still uses parent for the root's layout params. The
    // manual addView afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_match_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMatchMainBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before calling findViewById, so after a break it holds exactly the
    // id that came back null.
    int id;
    missingId: {
      id = R.id.match_main_appbar;
      // Lookups walk rootView's subtree, and the assignment casts to the declared type. A view of
      // a different class under this id throws ClassCastException instead of breaking to the error
      // path.
      AppBarLayout matchMainAppbar = rootView.findViewById(id);
      if (matchMainAppbar == null) {
        break missingId;
      }

      id = R.id.match_main_bk_iv;
      ImageView matchMainBkIv = rootView.findViewById(id);
      if (matchMainBkIv == null) {
        break missingId;
      }

      id = R.id.match_main_btn_ll;
      LinearLayout matchMainBtnLl = rootView.findViewById(id);
      if (matchMainBtnLl == null) {
        break missingId;
      }

      id = R.id.match_main_btn_proof;
      TextView matchMainBtnProof = rootView.findViewById(id);
      if (matchMainBtnProof == null) {
        break missingId;
      }

      id = R.id.match_main_btn_proof_v;
      View matchMainBtnProofV = rootView.findViewById(id);
      if (matchMainBtnProofV == null) {
        break missingId;
      }

      id = R.id.match_main_btn_score;
      TextView matchMainBtnScore = rootView.findViewById(id);
      if (matchMainBtnScore == null) {
        break missingId;
      }

      id = R.id.match_main_btn_score_v;
      View matchMainBtnScoreV = rootView.findViewById(id);
      if (matchMainBtnScoreV == null) {
        break missingId;
      }

      id = R.id.match_main_btn_sign_in;
      TextView matchMainBtnSignIn = rootView.findViewById(id);
      if (matchMainBtnSignIn == null) {
        break missingId;
      }

      id = R.id.match_main_btn_sign_in_v;
      View matchMainBtnSignInV = rootView.findViewById(id);
      if (matchMainBtnSignInV == null) {
        break missingId;
      }

      id = R.id.match_main_btn_sign_up;
      TextView matchMainBtnSignUp = rootView.findViewById(id);
      if (matchMainBtnSignUp == null) {
        break missingId;
      }

      id = R.id.match_main_btn_start;
      TextView matchMainBtnStart = rootView.findViewById(id);
      if (matchMainBtnStart == null) {
        break missingId;
      }

      id = R.id.match_main_btn_start_v;
      View matchMainBtnStartV = rootView.findViewById(id);
      if (matchMainBtnStartV == null) {
        break missingId;
      }

      id = R.id.match_main_ctl;
      CollapsingToolbarLayout matchMainCtl = rootView.findViewById(id);
      if (matchMainCtl == null) {
        break missingId;
      }

      id = R.id.match_main_fab;
      FloatingActionButton matchMainFab = rootView.findViewById(id);
      if (matchMainFab == null) {
        break missingId;
      }

      id = R.id.match_main_info_content_ll;
      LinearLayout matchMainInfoContentLl = rootView.findViewById(id);
      if (matchMainInfoContentLl == null) {
        break missingId;
      }

      id = R.id.match_main_nsv;
      NestedScrollView matchMainNsv = rootView.findViewById(id);
      if (matchMainNsv == null) {
        break missingId;
      }

      id = R.id.match_main_qr_btn;
      ImageView matchMainQrBtn = rootView.findViewById(id);
      if (matchMainQrBtn == null) {
        break missingId;
      }

      id = R.id.match_main_richText;
      RichTextView matchMainRichText = rootView.findViewById(id);
      if (matchMainRichText == null) {
        break missingId;
      }

      id = R.id.match_main_richText_title;
      TextView matchMainRichTextTitle = rootView.findViewById(id);
      if (matchMainRichTextTitle == null) {
        break missingId;
      }

      id = R.id.match_main_sign_layout;
      View matchMainSignLayout = rootView.findViewById(id);
      if (matchMainSignLayout == null) {
        break missingId;
      }
      // The include is bound right after its own null check and before the remaining lookups. A
      // missing tb or toolbar_title still aborts after this nested binding has been created and
      // then discarded.
      LayoutMatchMainSignInfoBinding binding_matchMainSignLayout = LayoutMatchMainSignInfoBinding.bind(matchMainSignLayout);

      id = R.id.match_main_tb;
      Toolbar matchMainTb = rootView.findViewById(id);
      if (matchMainTb == null) {
        break missingId;
      }

      // toolbarTitle is checked last; if it alone is missing, every view found so far is dropped
      // and none of them reach the caller.
      id = R.id.toolbar_title;
      TextView toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a CoordinatorLayout; bind on a root of another type fails
      // here only after all twenty-two lookups have succeeded.
      return new ActivityMatchMainBinding((CoordinatorLayout) rootView, matchMainAppbar,
          matchMainBkIv, matchMainBtnLl, matchMainBtnProof, matchMainBtnProofV, matchMainBtnScore,
          matchMainBtnScoreV, matchMainBtnSignIn, matchMainBtnSignInV, matchMainBtnSignUp,
          matchMainBtnStart, matchMainBtnStartV, matchMainCtl, matchMainFab, matchMainInfoContentLl,
          matchMainNsv, matchMainQrBtn, matchMainRichText, matchMainRichTextTitle,
          binding_matchMainSignLayout, matchMainTb, toolbarTitle);
    }
    // Reached only through a break; getResourceName converts the numeric id into its
    // package:type/name form so the message shows which id was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
