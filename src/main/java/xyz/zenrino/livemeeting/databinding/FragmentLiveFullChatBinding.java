/*
 * Binds the fragment_live_full_chat layout: bind finds an EditText and the live_full_chat_layout
 * view, which it wraps in a LayoutBaseListMvpBinding, and reports a missing one by resource name
 * in a NullPointerException. The root ConstraintLayout is stored twice, as rootView and as
 * liveFullChatLl.
 */
package xyz.zenrino.livemeeting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import xyz.zenrino.libcommon.databinding.LayoutBaseListMvpBinding;
import xyz.zenrino.livemeeting.R;

public final class FragmentLiveFullChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText liveFullChatEt;

  @NonNull
  public final LayoutBaseListMvpBinding liveFullChatLayout;

  /**
   * Always the same object as rootView, because bind assigns the root itself here instead of
   * searching for it.
   */
  @NonNull
  public final ConstraintLayout liveFullChatLl;

  private FragmentLiveFullChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText liveFullChatEt, @NonNull LayoutBaseListMvpBinding liveFullChatLayout,
      @NonNull ConstraintLayout liveFullChatLl) {
    this.rootView = rootView;
    this.liveFullChatEt = liveFullChatEt;
    this.liveFullChatLayout = liveFullChatLayout;
    this.liveFullChatLl = liveFullChatLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveFullChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveFullChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the new root that bind expects; a true
    // attachToParent with a null parent throws on addView.
    View root = inflater.inflate(R.layout.fragment_live_full_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveFullChatBinding bind(@NonNull View rootView) {
    // Any required view that is missing breaks out to the error below with its id.
    int id;
    // Only two views are searched; if live_full_chat_et is absent the break comes first and
    // live_full_chat_layout is never checked.
    missingId: {
      id = R.id.live_full_chat_et;
      EditText liveFullChatEt = rootView.findViewById(id);
      if (liveFullChatEt == null) {
        break missingId;
      }

      id = R.id.live_full_chat_layout;
      View liveFullChatLayout = rootView.findViewById(id);
      if (liveFullChatLayout == null) {
        break missingId;
      }
      LayoutBaseListMvpBinding binding_liveFullChatLayout = LayoutBaseListMvpBinding.bind(liveFullChatLayout);

      // The root is taken as this view with no findViewById, so nothing can be missing here; a
      // root that is not a ConstraintLayout throws ClassCastException instead.
      ConstraintLayout liveFullChatLl = (ConstraintLayout) rootView;

      return new FragmentLiveFullChatBinding((ConstraintLayout) rootView, liveFullChatEt,
          binding_liveFullChatLayout, liveFullChatLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
