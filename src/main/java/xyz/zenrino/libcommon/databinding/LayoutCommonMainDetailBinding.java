/*
 * Exposes the layout_common_main_detail views: an arrow image, a content text and a property
 * container, all found by ID under a LinearLayout root. The root also serves as commonDetailLl.
 * bind resolves the views in a fixed order and builds the object only when every lookup succeeds.
 * A missing child yields a NullPointerException naming its ID.
 */
package xyz.zenrino.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import xyz.zenrino.libcommon.R;

public final class LayoutCommonMainDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView commonArrow;

  @NonNull
  public final TextView commonContent;

  @NonNull
  public final LinearLayout commonDetailLl;

  @NonNull
  public final LinearLayout commonPropLl;

  private LayoutCommonMainDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView commonArrow, @NonNull TextView commonContent,
      @NonNull LinearLayout commonDetailLl, @NonNull LinearLayout commonPropLl) {
    this.rootView = rootView;
    this.commonArrow = commonArrow;
    this.commonContent = commonContent;
    this.commonDetailLl = commonDetailLl;
    this.commonPropLl = commonPropLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonMainDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes are not resolved, so the caller sets layout
    // parameters when it adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonMainDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_common_main_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonMainDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The arrow is looked up first, so when several children are missing, common_arrow is the
      // one reported.
      id = R.id.common_arrow;
      ImageView commonArrow = rootView.findViewById(id);
      if (commonArrow == null) {
        break missingId;
      }

      id = R.id.common_content;
      TextView commonContent = rootView.findViewById(id);
      if (commonContent == null) {
        break missingId;
      }

      // The root is reused rather than looked up, so commonDetailLl and getRoot are the same view.
      // If the root is not a LinearLayout, the cast throws ClassCastException, but only after the
      // first two lookups have succeeded.
      LinearLayout commonDetailLl = (LinearLayout) rootView;

      // id is set here again because the step above did not change it; a failure now reports
      // common_prop_ll.
      id = R.id.common_prop_ll;
      LinearLayout commonPropLl = rootView.findViewById(id);
      if (commonPropLl == null) {
        break missingId;
      }

      return new LayoutCommonMainDetailBinding((LinearLayout) rootView, commonArrow, commonContent,
          commonDetailLl, commonPropLl);
    }
    // Only a break from one of the three ID lookups reaches this line, never the root cast, so id
    // is always one of those IDs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
