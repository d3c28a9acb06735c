/*
 * Binds the dialog_role layout, a FrameLayout root holding an icon, a title, a message, three
 * selection texts and a LinearLayout. Callers either inflate, which creates the tree and hands it
 * to bind, or call bind on a view they already hold. Either way, every field is set once in the
 * private constructor and never reassigned.
 */
package xyz.zenrino.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import xyz.zenrino.libcommon.R;

public final class DialogRoleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextView sel1;

  @NonNull
  public final TextView sel2;

  @NonNull
  public final TextView sel3;

  /**
   * sel1 to sel3 are found from the root, not from selLl, so binding succeeds wherever they sit
   * under the root.
   */
  @NonNull
  public final LinearLayout selLl;

  @NonNull
  public final TextView title;

  private DialogRoleBinding(@NonNull FrameLayout rootView, @NonNull ImageView icon,
      @NonNull TextView msg, @NonNull TextView sel1, @NonNull TextView sel2,
      @NonNull TextView sel3, @NonNull LinearLayout selLl, @NonNull TextView title) {
    this.rootView = rootView;
    this.icon = icon;
    this.msg = msg;
    this.sel1 = sel1;
    this.sel2 = sel2;
    this.sel3 = sel3;
    this.selLl = selLl;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater creates no layout params for the root, so its layout_width and
   * layout_height are not applied until some parent adds it.
   */
  @NonNull
  public static DialogRoleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // Lookups run in the order icon, msg, sel_1, sel_2, sel_3, sel_ll, title, so when sel_2 and
    // title are both absent the error names sel_2.
    missingId: {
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

      id = R.id.sel_1;
      TextView sel1 = rootView.findViewById(id);
      if (sel1 == null) {
        break missingId;
      }

      id = R.id.sel_2;
      TextView sel2 = rootView.findViewById(id);
      if (sel2 == null) {
        break missingId;
      }

      id = R.id.sel_3;
      TextView sel3 = rootView.findViewById(id);
      if (sel3 == null) {
        break missingId;
      }

      id = R.id.sel_ll;
      LinearLayout selLl = rootView.findViewById(id);
      if (selLl == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; another root type throws
      // ClassCastException instead of the missing-view error.
      return new DialogRoleBinding((FrameLayout) rootView, icon, msg, sel1, sel2, sel3, selLl,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
