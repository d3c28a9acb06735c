/*
 * Binds the dialog_tip layout, which bind expects to hold the same six ids as the select dialog:
 * cancel and OK text buttons, a cancel image, an icon, a message and a title, under a FrameLayout
 * root. inflate builds the tree and passes it to bind. bind throws for the first absent id and
 * otherwise returns a binding whose fields are fixed for its lifetime.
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

public final class DialogTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelButton;

  /**
   * An ImageView distinct from the text cancelButton; the two are bound from separate ids,
   * dialog_cancel_btn and cancel_button.
   */
  @NonNull
  public final ImageView dialogCancelBtn;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView title;

  private DialogTipBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelButton,
      @NonNull ImageView dialogCancelBtn, @NonNull ImageView icon, @NonNull TextView msg,
      @NonNull TextView okButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dialogCancelBtn = dialogCancelBtn;
    this.icon = icon;
    this.msg = msg;
    this.okButton = okButton;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached even when attachToParent is true; the addView below attaches it,
   * and a null parent at that point throws.
   */
  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Example: a tip layout without an icon view stops after two successful lookups, with id equal
    // to R.id.icon for the message.
    missingId: {
      id = R.id.cancel_button;
      TextView cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.dialog_cancel_btn;
      ImageView dialogCancelBtn = rootView.findViewById(id);
      if (dialogCancelBtn == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = rootView.findViewById(id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.ok_button;
      TextView okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new DialogTipBinding((FrameLayout) rootView, cancelButton, dialogCancelBtn, icon, msg,
          okButton, title);
    }
    // getResourceName turns the numeric id into its package:id/name string so the error is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
