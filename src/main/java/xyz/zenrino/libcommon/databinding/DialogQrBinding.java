/*
 * Gives typed access to the views of the dialog_qr layout: a FrameLayout root holding a cancel
 * image, a QR image and a save button. Both inflate overloads build the tree and pass it to bind.
 * bind finds each child by id and constructs the binding only once all three exist; otherwise it
 * throws with the first missing id.
 */
package xyz.zenrino.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

import xyz.zenrino.libcommon.R;

public final class DialogQrBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dialogCancelBtn;

  @NonNull
  public final ImageView dialogQrIv;

  @NonNull
  public final MaterialButton dialogSaveBtn;

  private DialogQrBinding(@NonNull FrameLayout rootView, @NonNull ImageView dialogCancelBtn,
      @NonNull ImageView dialogQrIv, @NonNull MaterialButton dialogSaveBtn) {
    this.rootView = rootView;
    this.dialogCancelBtn = dialogCancelBtn;
    this.dialogQrIv = dialogQrIv;
    this.dialogSaveBtn = dialogSaveBtn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogQrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogQrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent only supplies layout params for the root. The
    // explicit addView does the attaching and needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_qr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogQrBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.dialog_cancel_btn;
      ImageView dialogCancelBtn = rootView.findViewById(id);
      if (dialogCancelBtn == null) {
        break missingId;
      }

      id = R.id.dialog_qr_iv;
      ImageView dialogQrIv = rootView.findViewById(id);
      if (dialogQrIv == null) {
        break missingId;
      }

      id = R.id.dialog_save_btn;
      MaterialButton dialogSaveBtn = rootView.findViewById(id);
      if (dialogSaveBtn == null) {
        break missingId;
      }

      return new DialogQrBinding((FrameLayout) rootView, dialogCancelBtn, dialogQrIv,
          dialogSaveBtn);
    }
    // Example: with dialog_qr_iv absent, id still holds R.id.dialog_qr_iv when the block is left,
    // so the message names it in package:id/dialog_qr_iv form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
