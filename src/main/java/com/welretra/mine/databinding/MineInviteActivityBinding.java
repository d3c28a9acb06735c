/*
 * Binds the mine_invite_activity layout, rooted in a LinearLayout, to a ProgressBar, a TextView
 * and the included toolbar's own binding. inflate builds the tree and passes the root to bind.
 * bind looks up the two views and then the toolbar root, and wraps the toolbar with
 * ContentBaseToolbarBinding.bind. Any missing view stops bind with a NullPointerException that
 * names it.
 */
package com.welretra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welretra.mine.R;

import xyz.zenrino.libcommon.databinding.ContentBaseToolbarBinding;

/**
 * A view binding class for the views in the layout file
 * {@code mine_invite_activity.xml}.
 * <p>
 * To get an instance of this class, call
 * {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)} methods.
 */
public final class MineInviteActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar mineInvitePb;

  @NonNull
  public final TextView mineInviteSend;

  /**
   * This holds the toolbar's binding rather than the toolbar view; getRoot of this class still
   * returns the outer LinearLayout.
   */
  @NonNull
  public final ContentBaseToolbarBinding tbLayout;

  private MineInviteActivityBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar mineInvitePb, @NonNull TextView mineInviteSend,
      @NonNull ContentBaseToolbarBinding tbLayout) {
    this.rootView = rootView;
    this.mineInvitePb = mineInvitePb;
    this.mineInviteSend = mineInviteSend;
    this.tbLayout = tbLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineInviteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineInviteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view the layout root; with attachToParent true, the parent
    // must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.mine_invite_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineInviteActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // The order is ProgressBar, TextView, then toolbar, so a missing mine_invite_pb is reported
    // before anything else is checked.
    missingId: {
      id = R.id.mine_invite_pb;
      ProgressBar mineInvitePb = rootView.findViewById(id);
      if (mineInvitePb == null) {
        break missingId;
      }

      id = R.id.mine_invite_send;
      TextView mineInviteSend = rootView.findViewById(id);
      if (mineInviteSend == null) {
        break missingId;
      }

      id = R.id.tb_layout;
      // This is taken as a plain View because only its presence matters here; typed access to the
      // toolbar comes from the nested bind call.
      View tbLayout = rootView.findViewById(id);
      if (tbLayout == null) {
        break missingId;
      }
      ContentBaseToolbarBinding binding_tbLayout = ContentBaseToolbarBinding.bind(tbLayout);

      // The root cast to LinearLayout is checked last, after every lookup and the toolbar binding
      // have succeeded.
      return new MineInviteActivityBinding((LinearLayout) rootView, mineInvitePb, mineInviteSend,
          binding_tbLayout);
    }
    // Example: if tb_layout is absent, both earlier lookups succeed and the message names
    // tb_layout, and ContentBaseToolbarBinding.bind is never called.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
