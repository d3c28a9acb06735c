/*
 * Holds typed references into the middle_item_message_notification_first layout: a LinearLayout
 * root with an image view, a SuperTextView badge, and title, text and time text views. The inflate
 * overloads build the view tree and pass its root to bind. bind resolves the five children in a
 * fixed order and either returns a binding holding all of them or throws, naming the first one not
 * found.
 */
package com.welretra.middle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.welretra.middle.R;
import com.lorleza.superui.core.widget.textview.SuperTextView;

public final class MiddleItemMessageNotificationFirstBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivImage;

  @NonNull
  public final SuperTextView tvBadge;

  @NonNull
  public final AppCompatTextView tvText;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  private MiddleItemMessageNotificationFirstBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivImage, @NonNull SuperTextView tvBadge,
      @NonNull AppCompatTextView tvText, @NonNull AppCompatTextView tvTime,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.tvBadge = tvBadge;
    this.tvText = tvText;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddleItemMessageNotificationFirstBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddleItemMessageNotificationFirstBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root rather than parent.
    // Layout params still come from parent, and addView below does the attaching.
    View root = inflater.inflate(R.layout.middle_item_message_notification_first, parent, false);
    // Callers that pass true must also pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddleItemMessageNotificationFirstBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run iv_Image, tv_Badge, tv_Text, tv_Time, tv_Title. The first null breaks out of the
    // block with id still set to that lookup, skipping the constructor call.
    missingId: {
      id = R.id.iv_Image;
      AppCompatImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_Badge;
      SuperTextView tvBadge = rootView.findViewById(id);
      if (tvBadge == null) {
        break missingId;
      }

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

      id = R.id.tv_Title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded. The cast needs the root itself to be a
      // LinearLayout.
      return new MiddleItemMessageNotificationFirstBinding((LinearLayout) rootView, ivImage,
          tvBadge, tvText, tvTime, tvTitle);
    }
    // If both tv_Badge and tv_Title are missing, id is tv_Badge's because the search stopped
    // there, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
