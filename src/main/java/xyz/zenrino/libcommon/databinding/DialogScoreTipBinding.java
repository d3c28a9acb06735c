/*
 * Binds the dialog_score_tip layout, a FrameLayout holding a title, an icon, an EditText, OK and
 * cancel text buttons and a separate cancel image. inflate creates the tree and always defers to
 * bind, so both paths share one set of checks: six lookups in a fixed order, then construction
 * only when none came back null. A missing view surfaces as a NullPointerException naming that
 * view's resource.
 */
package xyz.zenrino.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import xyz.zenrino.libcommon.R;

public final class DialogScoreTipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cancelButton;

  @NonNull
  public final ImageView dialogCancelBtn;

  /**
   * If the view with id et is not an EditText, its assignment in bind throws ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public final EditText et;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView okButton;

  @NonNull
  public final TextView title;

  private DialogScoreTipBinding(@NonNull FrameLayout rootView, @NonNull TextView cancelButton,
      @NonNull ImageView dialogCancelBtn, @NonNull EditText et, @NonNull ImageView icon,
      @NonNull TextView okButton, @NonNull TextView title) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.dialogCancelBtn = dialogCancelBtn;
    this.et = et;
    this.icon = icon;
    this.okButton = okButton;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScoreTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument overload lands here with a null parent and false, the only combination where
   * parent may be null.
   */
  @NonNull
  public static DialogScoreTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_score_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScoreTipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Example: a layout lacking both cancel_button and ok_button fails on cancel_button, the first
    // lookup, and ok_button is never searched for.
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

      id = R.id.et;
      EditText et = rootView.findViewById(id);
      if (et == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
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

      // Argument order follows the constructor's parameters; cancelButton, okButton and title are
      // all TextViews, so a swap would still compile.
      return new DialogScoreTipBinding((FrameLayout) rootView, cancelButton, dialogCancelBtn, et,
          icon, okButton, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
