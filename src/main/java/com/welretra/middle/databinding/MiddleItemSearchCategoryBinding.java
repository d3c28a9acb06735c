/*
 * Wraps the middle_item_search_category layout, a LinearLayout root around one SuperTextView,
 * tvText. inflate builds the tree and hands the root to bind, which finds tvText or throws.
 */
package com.welretra.middle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welretra.middle.R;
import com.lorleza.superui.core.widget.textview.SuperTextView;

public final class MiddleItemSearchCategoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView tvText;

  private MiddleItemSearchCategoryBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView tvText) {
    this.rootView = rootView;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddleItemSearchCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddleItemSearchCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent but not attached, so the result is always the layout's own root.
    // Attaching happens next, and only on request.
    View root = inflater.inflate(R.layout.middle_item_search_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddleItemSearchCategoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, a break here always means tv_Text was not found under rootView.
    missingId: {
      id = R.id.tv_Text;
      SuperTextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout or the cast throws.
      return new MiddleItemSearchCategoryBinding((LinearLayout) rootView, tvText);
    }
    // Yields the full resource name of tv_Text for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
