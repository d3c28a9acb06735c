/*
 * Gives typed access to the middle_item_message_notification_details_list layout, a LinearLayout
 * root with text views tvText and tvTime. Both inflate overloads end in bind, which finds each
 * child once and throws if either is absent, so every instance holds both views.
 */
package com.welretra.middle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welretra.middle.R;

public final class MiddleItemMessageNotificationDetailsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final AppCompatTextView tvTime;

  private MiddleItemMessageNotificationDetailsListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvText, @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.tvText = tvText;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddleItemMessageNotificationDetailsListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddleItemMessageNotificationDetailsListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply layout params while the call
    // still returns the inflated root, not parent. Parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.middle_item_message_notification_details_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddleItemMessageNotificationDetailsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing child.
    missingId: {
      id = R.id.tv_Text;
      AppCompatTextView tvText = rootView.findViewById(id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_Time;
      AppCompatTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new MiddleItemMessageNotificationDetailsListBinding((LinearLayout) rootView, tvText,
          tvTime);
    }
    // For example, a missing time view gives a resource name ending in id/tv_Time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
