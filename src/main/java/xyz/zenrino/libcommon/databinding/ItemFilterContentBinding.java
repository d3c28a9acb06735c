/*
 * Binds the item_filter_content layout, whose FrameLayout root also serves as the filterContentFl
 * field, plus an ImageView and a TextView found by id. inflate creates the tree and defers to
 * bind. bind requires both children and otherwise throws naming the missing one.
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

public final class ItemFilterContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout filterContentFl;

  @NonNull
  public final ImageView filterContentIv;

  @NonNull
  public final TextView filterContentTv;

  private ItemFilterContentBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout filterContentFl, @NonNull ImageView filterContentIv,
      @NonNull TextView filterContentTv) {
    this.rootView = rootView;
    this.filterContentFl = filterContentFl;
    this.filterContentIv = filterContentIv;
    this.filterContentTv = filterContentTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only LayoutParams here. Attaching happens through addView below, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_filter_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterContentBinding bind(@NonNull View rootView) {
    // Any view that is not found breaks out to the missing-view error below.
    int id;
    missingId: {
      // filterContentFl is the root itself, with no lookup, so it and getRoot() return the same
      // FrameLayout. It can never cause the missing-view error; a non-FrameLayout root throws
      // ClassCastException instead.
      FrameLayout filterContentFl = (FrameLayout) rootView;

      // Only the image and the text view can break out of the block. The image is checked first,
      // so it is the one reported if both are missing.
      id = R.id.filter_content_iv;
      ImageView filterContentIv = (ImageView) rootView.findViewById(id);
      if (filterContentIv == null) {
        break missingId;
      }

      id = R.id.filter_content_tv;
      TextView filterContentTv = (TextView) rootView.findViewById(id);
      if (filterContentTv == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as filterContentFl.
      return new ItemFilterContentBinding((FrameLayout) rootView, filterContentFl, filterContentIv,
          filterContentTv);
    }
    // id holds filter_content_iv or filter_content_tv, whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
