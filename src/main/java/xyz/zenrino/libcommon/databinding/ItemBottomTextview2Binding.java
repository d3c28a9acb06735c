/*
 * Wraps the item_bottom_textview2 layout, a single TextView that serves as both the root and
 * text1. bind only checks for null and casts; no child is looked up by id.
 */
package xyz.zenrino.libcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import xyz.zenrino.libcommon.R;

public final class ItemBottomTextview2Binding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private ItemBottomTextview2Binding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBottomTextview2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBottomTextview2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom_textview2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBottomTextview2Binding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so this explicit check is the only thing stopping a null root
    // from being stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same cast as for the root. Both fields therefore refer to one view, and setting text
    // through either changes the same widget.
    TextView text1 = (TextView) rootView;

    return new ItemBottomTextview2Binding((TextView) rootView, text1);
  }
}
