/*
 * Holds typed references into the middle_message_notification_detai_lslist_activity layout, a
 * LinearLayout root with one RecyclerView. inflate produces the root and passes it to bind, which
 * looks up recyclerView and either wraps the pair or throws.
 */
package com.welretra.middle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welretra.middle.R;

public final class MiddleMessageNotificationDetaiLslistActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private MiddleMessageNotificationDetaiLslistActivityBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddleMessageNotificationDetaiLslistActivityBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddleMessageNotificationDetaiLslistActivityBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and attachToRoot false returns the layout's root while still taking
    // layout params from parent. addView attaches it only on request.
    View root = inflater.inflate(R.layout.middle_message_notification_detai_lslist_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddleMessageNotificationDetaiLslistActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one ID is checked, so a break here means recyclerView was absent.
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new MiddleMessageNotificationDetaiLslistActivityBinding((LinearLayout) rootView,
          recyclerView);
    }
    // The message carries the full resource name of the missing view, ending in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
