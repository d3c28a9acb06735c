/*
 * Binds the item_live_full_chat layout to two TextViews under a ConstraintLayout root; inflate
 * hands the new root to bind, which looks both up by id and throws a NullPointerException naming
 * the first missing one.
 */
package xyz.zenrino.livemeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import xyz.zenrino.livemeeting.R;

public final class ItemLiveFullChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemChatFullMsg;

  @NonNull
  public final TextView itemChatFullName;

  private ItemLiveFullChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemChatFullMsg, @NonNull TextView itemChatFullName) {
    this.rootView = rootView;
    this.itemChatFullMsg = itemChatFullMsg;
    this.itemChatFullName = itemChatFullName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveFullChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveFullChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; the row is added to it below only when
    // attachToParent is true, which then needs the parent to be non-null.
    View root = inflater.inflate(R.layout.item_live_full_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveFullChatBinding bind(@NonNull View rootView) {
    // Any required view that is missing breaks out to the error below with its id.
    int id;
    // For example, with item_chat_full_msg found and item_chat_full_name absent, id is left at
    // R.id.item_chat_full_name and the message ends with the package and id/item_chat_full_name.
    missingId: {
      id = R.id.item_chat_full_msg;
      TextView itemChatFullMsg = rootView.findViewById(id);
      if (itemChatFullMsg == null) {
        break missingId;
      }

      id = R.id.item_chat_full_name;
      TextView itemChatFullName = rootView.findViewById(id);
      if (itemChatFullName == null) {
        break missingId;
      }

      // Casts the root, so a root that is not a ConstraintLayout throws ClassCastException even
      // when both children exist.
      return new ItemLiveFullChatBinding((ConstraintLayout) rootView, itemChatFullMsg,
          itemChatFullName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
