/*
 * Inflates or binds the album cell layout and hands out its root and image view; inflate always
 * goes through bind, which checks for the required view and fails at once when the layout lacks
 * it.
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

import xyz.zenrino.libcommon.R;

/**
 * Binding for R.layout.item_album: a FrameLayout root holding the picture's ImageView.
 */
public final class ItemAlbumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemAlbumIv;

  private ItemAlbumBinding(@NonNull FrameLayout rootView, @NonNull ImageView itemAlbumIv) {
    this.rootView = rootView;
    this.itemAlbumIv = itemAlbumIv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_album, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumBinding bind(@NonNull View rootView) {
    int id;
    // A labelled block: the lookup breaks out when the view is absent, leaving id set for the
    // error message below.
    missingId: {
      id = R.id.item_album_iv;
      ImageView itemAlbumIv = (ImageView) rootView.findViewById(id);
      if (itemAlbumIv == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so bind expects a view whose root is that type.
      return new ItemAlbumBinding((FrameLayout) rootView, itemAlbumIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
