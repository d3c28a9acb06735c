/*
 * Holds direct references to the twelve named views of the sign-up card layout, whose root is a
 * LinearLayout, so callers read fields instead of searching the view tree. Both inflate overloads
 * inflate the layout resource and pass the resulting root to bind. bind looks up every view by id,
 * throws if any one is absent, and otherwise builds the holder through the private constructor.
 * getRoot returns the same root view that bind received, which is the view a caller adds to the
 * screen.
 */
package xyz.zenrino.match.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.radiobutton.MaterialRadioButton;

import xyz.zenrino.match.R;

public final class LayoutMatchSignUpCardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; typed as LinearLayout because bind casts the
   * view it is given to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout matchSignUpItemContentAreaBtn;

  @NonNull
  public final TextView matchSignUpItemContentAreaEt;

  @NonNull
  public final LinearLayout matchSignUpItemContentCustomLl;

  @NonNull
  public final FrameLayout matchSignUpItemContentGroupBtn;

  @NonNull
  public final TextView matchSignUpItemContentGroupEt;

  @NonNull
  public final EditText matchSignUpItemContentIdEt;

  @NonNull
  public final TextView matchSignUpItemContentIdTv;

  @NonNull
  public final EditText matchSignUpItemContentNameEt;

  @NonNull
  public final LinearLayout matchSignUpItemContentSelectBtn;

  @NonNull
  public final MaterialRadioButton matchSignUpItemContentSexFemale;

  @NonNull
  public final MaterialRadioButton matchSignUpItemContentSexMan;

  @NonNull
  public final RadioGroup matchSignUpItemContentSexRg;

  /**
   * Private, so bind is the only way to build an instance, and it calls this only after every
   * lookup has returned a non-null view.
   */
  private LayoutMatchSignUpCardBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout matchSignUpItemContentAreaBtn,
      @NonNull TextView matchSignUpItemContentAreaEt,
      @NonNull LinearLayout matchSignUpItemContentCustomLl,
      @NonNull FrameLayout matchSignUpItemContentGroupBtn,
      @NonNull TextView matchSignUpItemContentGroupEt, @NonNull EditText matchSignUpItemContentIdEt,
      @NonNull TextView matchSignUpItemContentIdTv, @NonNull EditText matchSignUpItemContentNameEt,
      @NonNull LinearLayout matchSignUpItemContentSelectBtn,
      @NonNull MaterialRadioButton matchSignUpItemContentSexFemale,
      @NonNull MaterialRadioButton matchSignUpItemContentSexMan,
      @NonNull RadioGroup matchSignUpItemContentSexRg) {
    this.rootView = rootView;
    this.matchSignUpItemContentAreaBtn = matchSignUpItemContentAreaBtn;
    this.matchSignUpItemContentAreaEt = matchSignUpItemContentAreaEt;
    this.matchSignUpItemContentCustomLl = matchSignUpItemContentCustomLl;
    this.matchSignUpItemContentGroupBtn = matchSignUpItemContentGroupBtn;
    this.matchSignUpItemContentGroupEt = matchSignUpItemContentGroupEt;
    this.matchSignUpItemContentIdEt = matchSignUpItemContentIdEt;
    this.matchSignUpItemContentIdTv = matchSignUpItemContentIdTv;
    this.matchSignUpItemContentNameEt = matchSignUpItemContentNameEt;
    this.matchSignUpItemContentSelectBtn = matchSignUpItemContentSelectBtn;
    this.matchSignUpItemContentSexFemale = matchSignUpItemContentSexFemale;
    this.matchSignUpItemContentSexMan = matchSignUpItemContentSexMan;
    this.matchSignUpItemContentSexRg = matchSignUpItemContentSexRg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from a container and is not attached;
   * the caller must add getRoot to a container itself.
   */
  @NonNull
  public static LayoutMatchSignUpCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static LayoutMatchSignUpCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's LayoutParams for that parent
    // type without attaching it. Inflating with true would return the parent instead of the layout
    // root, and bind needs the root.
    View root = inflater.inflate(R.layout.layout_match_sign_up_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Propagates bind's NullPointerException if the inflated layout lacks any of the required ids.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains all twelve ids, since findViewById searches the view
   * and its descendants; the view itself must be a LinearLayout or the cast below throws
   * ClassCastException.
   */
  @NonNull
  public static LayoutMatchSignUpCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // Each failed check breaks out of this labeled block, skipping the return and leaving id set
    // to the lookup that failed. For example, if the area button and area text are found but
    // custom_ll is missing, id ends as custom_ll's id and the later nine ids are never looked up.
    missingId: {
      id = R.id.match_sign_up_item_content_area_btn;
      FrameLayout matchSignUpItemContentAreaBtn = rootView.findViewById(id);
      if (matchSignUpItemContentAreaBtn == null) {
        break missingId;
      }

      id = R.id.match_sign_up_item_content_area_et;
      TextView matchSignUpItemContentAreaEt = rootView.findViewById(id);
      if (matchSignUpItemContentAreaEt == null) {
        break missingId;
      }

      id = R.id.match_sign_up_item_content_custom_ll;
      LinearLayout matchSignUpItemContentCustomLl = rootView.findViewById(id);
      if (matchSignUpItemContentCustomLl == null) {
        break missingId;
      }

      id = R.id.match_sign_up_item_content_group_btn;
      FrameLayout matchSignUpItemContentGroupBtn = rootView.findViewById(id);
      if (matchSignUpItemContentGroupBtn == null) {
        break missingId;
      }

      id = R.id.match_sign_up_item_content_group_et;
      TextView matchSignUpItemContentGroupEt = rootView.findViewById(id);
      if (matchSignUpItemContentGroupEt == null) {
        break missingId;
      }

      id = R.id.match_sign_up_item_content_id_et;
      EditText matchSignUpItemContentIdEt = rootView.findViewById(id);
      if (matchSignUpItemContentIdEt == null) {
        break missingId;
      }

      id = R.id.match_sign_up_item_content_id_tv;
      TextView matchSignUpItemContentIdTv = rootView.findViewById(id);
      if (matchSignUpItemContentIdTv == null) {
        break missingId;
      }

      id = R.id.match_sign_up_item_content_name_et;
      EditText matchSignUpItemContentNameEt = rootView.findViewById(id);
      if (matchSignUpItemContentNameEt == null) {
        break missingId;
      }

      id = R.id.match_sign_up_item_content_select_btn;
      LinearLayout matchSignUpItemContentSelectBtn = rootView.findViewById(id);
      if (matchSignUpItemContentSelectBtn == null) {
        break missingId;
      }

      id = R.id.match_sign_up_item_content_sex_female;
      MaterialRadioButton matchSignUpItemContentSexFemale = rootView.findViewById(id);
      if (matchSignUpItemContentSexFemale == null) {
        break missingId;
      }

      id = R.id.match_sign_up_item_content_sex_man;
      MaterialRadioButton matchSignUpItemContentSexMan = rootView.findViewById(id);
      if (matchSignUpItemContentSexMan == null) {
        break missingId;
      }

      id = R.id.match_sign_up_item_content_sex_rg;
      RadioGroup matchSignUpItemContentSexRg = rootView.findViewById(id);
      if (matchSignUpItemContentSexRg == null) {
        break missingId;
      }

      return new LayoutMatchSignUpCardBinding((LinearLayout) rootView,
          matchSignUpItemContentAreaBtn, matchSignUpItemContentAreaEt,
          matchSignUpItemContentCustomLl, matchSignUpItemContentGroupBtn,
          matchSignUpItemContentGroupEt, matchSignUpItemContentIdEt, matchSignUpItemContentIdTv,
          matchSignUpItemContentNameEt, matchSignUpItemContentSelectBtn,
          matchSignUpItemContentSexFemale, matchSignUpItemContentSexMan,
          matchSignUpItemContentSexRg);
    }
    // getResourceName turns the numeric id into its full resource name, so the exception message
    // names the missing view rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
