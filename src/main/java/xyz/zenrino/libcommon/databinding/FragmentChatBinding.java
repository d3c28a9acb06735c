/*
 * Binds the fragment_chat layout: a ConstraintLayout root with a text input and an included list
 * layout. bind finds the input, then the include's root view, and binds that with
 * LayoutBaseListMvpBinding. The list's own views are then reached through chatList.
 */
package xyz.zenrino.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import xyz.zenrino.libcommon.R;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText chatEt;

  @NonNull
  public final LayoutBaseListMvpBinding chatList;

  private FragmentChatBinding(@NonNull ConstraintLayout rootView, @NonNull EditText chatEt,
      @NonNull LayoutBaseListMvpBinding chatList) {
    this.rootView = rootView;
    this.chatEt = chatEt;
    this.chatList = chatList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here; attachment is left to the addView below.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.chat_et;
      EditText chatEt = rootView.findViewById(id);
      if (chatEt == null) {
        break missingId;
      }

      id = R.id.chat_list;
      // Looked up as a plain View because only the nested binding needs its concrete type.
      View chatList = rootView.findViewById(id);
      if (chatList == null) {
        break missingId;
      }
      // Any failure inside this nested bind comes from LayoutBaseListMvpBinding, not from the
      // missingId block here.
      LayoutBaseListMvpBinding binding_chatList = LayoutBaseListMvpBinding.bind(chatList);

      // The cast requires the layout root to be a ConstraintLayout, unlike the FrameLayout roots
      // of the dialog bindings.
      return new FragmentChatBinding((ConstraintLayout) rootView, chatEt, binding_chatList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
