/*
 * Gives typed access to the item_chat_right layout, whose LinearLayout root holds an avatar and
 * two text views. The ids, field names and types match the left-side chat item, so code that fills
 * one holder can fill the other the same way. inflate feeds bind, which requires all three
 * children and otherwise throws naming the first one missing.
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

public final class ItemChatRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleImageView itemChatIv;

  @NonNull
  public final TextView itemChatMsg;

  @NonNull
  public final TextView itemChatName;

  private ItemChatRightBinding(@NonNull LinearLayout rootView, @NonNull CircleImageView itemChatIv,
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
  public static ItemChatRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent contributes only LayoutParams. Attaching is
    // left to the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_chat_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatRightBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to the missing-view error below.
    int id;
    // findViewById searches the whole subtree under the root, so a child is found at any nesting
    // depth as long as its id is unique enough to be the first match.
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

      // The cast requires the layout's root to be a LinearLayout.
      return new ItemChatRightBinding((LinearLayout) rootView, itemChatIv, itemChatMsg, itemChatName);
    }
    // id holds whichever lookup broke out of the block, so the message names exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
