/*
 * Wraps the item_filter_tag layout, a lone TextView that is both the root and filterTag. inflate
 * hands it to bind, which does only a null check and a cast; no id lookup can fail.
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

public final class ItemFilterTagBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView filterTag;

  private ItemFilterTagBinding(@NonNull TextView rootView, @NonNull TextView filterTag) {
    this.rootView = rootView;
    this.filterTag = filterTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_filter_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterTagBinding bind(@NonNull View rootView) {
    // A null root would slip through the casts below, so this check rejects it with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // filterTag and the root are one object. A root of any other type throws ClassCastException.
    TextView filterTag = (TextView) rootView;

    return new ItemFilterTagBinding((TextView) rootView, filterTag);
  }
}
