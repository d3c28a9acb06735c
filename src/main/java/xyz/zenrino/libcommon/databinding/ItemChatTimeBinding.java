/*
 * Binds the item_chat_time layout: a FrameLayout root with a single required TextView. inflate
 * produces the view tree and hands it to bind. bind returns a holder only if that TextView is
 * found, and otherwise throws with its resource name.
 */
package xyz.zenrino.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import xyz.zenrino.libcommon.R;

public final class ItemChatTimeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemChatSystemTime;

  private ItemChatTimeBinding(@NonNull FrameLayout rootView,
      @NonNull TextView itemChatSystemTime) {
    this.rootView = rootView;
    this.itemChatSystemTime = itemChatSystemTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for LayoutParams only. When attachToParent is true, parent must not be
    // null, because addView is called on it below.
    View root = inflater.inflate(R.layout.item_chat_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatTimeBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to the missing-view error below.
    int id;
    // With only one lookup, this block can fail only for item_chat_system_time.
    missingId: {
      id = R.id.item_chat_system_time;
      TextView itemChatSystemTime = (TextView) rootView.findViewById(id);
      if (itemChatSystemTime == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemChatTimeBinding((FrameLayout) rootView, itemChatSystemTime);
    }
    // Reached only after the break, with id still set to item_chat_system_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
