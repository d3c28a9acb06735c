/*
 * Binds the dialog_wait_toast layout, a FrameLayout root whose only required child is the message
 * text with id dialog_toast_msg. inflate builds the tree and calls bind, which returns the binding
 * or throws naming that id.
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

public final class DialogWaitToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dialogToastMsg;

  private DialogWaitToastBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dialogToastMsg) {
    this.rootView = rootView;
    this.dialogToastMsg = dialogToastMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * The root gets no parent and is not attached, so its root layout attributes produce no layout
   * params until a parent adds it.
   */
  @NonNull
  public static DialogWaitToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWaitToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wait_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWaitToastBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // With a single lookup, any failure here reports dialog_toast_msg.
    missingId: {
      id = R.id.dialog_toast_msg;
      TextView dialogToastMsg = rootView.findViewById(id);
      if (dialogToastMsg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      return new DialogWaitToastBinding((FrameLayout) rootView, dialogToastMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
