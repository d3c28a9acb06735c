/*
 * Gives typed access to the item_chat_left layout: a LinearLayout root holding an avatar and two
 * text views. The inflate overloads inflate the layout, optionally add it to a parent, and then
 * call bind. bind resolves the three children by id and returns a holder only when all of them are
 * present. A missing child raises a NullPointerException naming its resource.
 */
package xyz.zenrino.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import xyz.zenrino.libcommon.R;

public final class ItemChatLeftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView itemChatIv;

  @NonNull
  public final TextView itemChatMsg;

  @NonNull
  public final TextView itemChatName;

  private ItemChatLeftBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView itemChatIv,
      @NonNull TextView itemChatMsg, @NonNull TextView itemChatName) {
    this.rootView = rootView;
    this.itemChatIv = itemChatIv;
    this.itemChatMsg = itemChatMsg;
    this.itemChatName = itemChatName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams, since attachToRoot is false. The addView below
    // does the attaching, so passing attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.item_chat_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatLeftBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to the missing-view error below.
    int id;
    // Lookups run avatar, message, then name, and the first one missing in that order is the id
    // reported.
    missingId: {
      id = R.id.item_chat_iv;
      CircleImageView itemChatIv = (CircleImageView) rootView.findViewById(id);
      if (itemChatIv == null) {
        break missingId;
      }

      id = R.id.item_chat_msg;
      TextView itemChatMsg = (TextView) rootView.findViewById(id);
      if (itemChatMsg == null) {
        break missingId;
      }

      id = R.id.item_chat_name;
      TextView itemChatName = (TextView) rootView.findViewById(id);
      if (itemChatName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemChatLeftBinding((LinearLayout) rootView, itemChatIv, itemChatMsg, itemChatName);
    }
    // id is the failed lookup's value; its resource name makes the error readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
