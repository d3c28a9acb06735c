/*
 * Binds the dialog_toast layout, a FrameLayout root containing one image and one message text.
 * Whether reached through inflate or called directly, bind checks that both views exist before
 * building the binding, and reports the first absent one by resource name.
 */
package xyz.zenrino.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import xyz.zenrino.libcommon.R;

public final class DialogToastBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dialogToastIv;

  /**
   * dialog_toast_msg is also the id DialogWaitToastBinding binds, so both layouts use one message
   * id.
   */
  @NonNull
  public final TextView dialogToastMsg;

  private DialogToastBinding(@NonNull FrameLayout rootView, @NonNull ImageView dialogToastIv,
      @NonNull TextView dialogToastMsg) {
    this.rootView = rootView;
    this.dialogToastIv = dialogToastIv;
    this.dialogToastMsg = dialogToastMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching only happens through the addView below, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogToastBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Only two lookups: if dialog_toast_iv is missing the check stops at once and dialog_toast_msg
    // is never searched.
    missingId: {
      id = R.id.dialog_toast_iv;
      ImageView dialogToastIv = rootView.findViewById(id);
      if (dialogToastIv == null) {
        break missingId;
      }

      id = R.id.dialog_toast_msg;
      TextView dialogToastMsg = rootView.findViewById(id);
      if (dialogToastMsg == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a FrameLayout.
      return new DialogToastBinding((FrameLayout) rootView, dialogToastIv, dialogToastMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
