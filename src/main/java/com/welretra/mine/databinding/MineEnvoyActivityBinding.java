/*
 * Holds typed references to the views of the mine_envoy_activity layout, so callers reach them
 * without doing their own lookups. Either inflate overload builds the view tree and hands its root
 * to bind, and bind also works on a tree that already exists. bind looks up eleven views and the
 * included toolbar by id, wraps the toolbar view in its own ContentBaseToolbarBinding, and passes
 * everything to the private constructor. An instance therefore exists only when every lookup
 * succeeded.
 */
package com.welretra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.welretra.mine.R;
import com.google.android.material.button.MaterialButton;

import xyz.zenrino.libcommon.databinding.ContentBaseToolbarBinding;

/**
 * A view binding class for the views in the layout file
 * {@code mine_envoy_activity.xml}.
 * <p>
 * To get an instance of this class, call
 * {@link #inflate(LayoutInflater)} or {@link #inflate(LayoutInflater, ViewGroup, boolean)} methods.
 */
public final class MineEnvoyActivityBinding implements ViewBinding {
  /**
   * This is the layout's top view, returned by getRoot; bind does not look it up by id but takes
   * the view it was given and casts it to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton mineEnvoyAddBtn;

  @NonNull
  public final EditText mineEnvoyIdCard;

  @NonNull
  public final ImageView mineEnvoyIdCardB;

  @NonNull
  public final FrameLayout mineEnvoyIdCardBFl;

  @NonNull
  public final ProgressBar mineEnvoyIdCardBPb;

  @NonNull
  public final ImageView mineEnvoyIdCardF;

  @NonNull
  public final FrameLayout mineEnvoyIdCardFFl;

  @NonNull
  public final ProgressBar mineEnvoyIdCardFPb;

  @NonNull
  public final EditText mineEnvoyName;

  @NonNull
  public final TextView mineEnvoyParent;

  /**
   * Unlike rootView, this one is found by its own id; both fields share a type, so code that needs
   * a host view must pick the field it means.
   */
  @NonNull
  public final CoordinatorLayout mineEnvoySnackParent;

  /**
   * This holds a nested binding built from the included toolbar view, not a view, so the toolbar's
   * inner views are reached through that binding rather than through this class.
   */
  @NonNull
  public final ContentBaseToolbarBinding tbLayout;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private MineEnvoyActivityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton mineEnvoyAddBtn, @NonNull EditText mineEnvoyIdCard,
      @NonNull ImageView mineEnvoyIdCardB, @NonNull FrameLayout mineEnvoyIdCardBFl,
      @NonNull ProgressBar mineEnvoyIdCardBPb, @NonNull ImageView mineEnvoyIdCardF,
      @NonNull FrameLayout mineEnvoyIdCardFFl, @NonNull ProgressBar mineEnvoyIdCardFPb,
      @NonNull EditText mineEnvoyName, @NonNull TextView mineEnvoyParent,
      @NonNull CoordinatorLayout mineEnvoySnackParent,
      @NonNull ContentBaseToolbarBinding tbLayout) {
    this.rootView = rootView;
    this.mineEnvoyAddBtn = mineEnvoyAddBtn;
    this.mineEnvoyIdCard = mineEnvoyIdCard;
    this.mineEnvoyIdCardB = mineEnvoyIdCardB;
    this.mineEnvoyIdCardBFl = mineEnvoyIdCardBFl;
    this.mineEnvoyIdCardBPb = mineEnvoyIdCardBPb;
    this.mineEnvoyIdCardF = mineEnvoyIdCardF;
    this.mineEnvoyIdCardFFl = mineEnvoyIdCardFFl;
    this.mineEnvoyIdCardFPb = mineEnvoyIdCardFPb;
    this.mineEnvoyName = mineEnvoyName;
    this.mineEnvoyParent = mineEnvoyParent;
    this.mineEnvoySnackParent = mineEnvoySnackParent;
    this.tbLayout = tbLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineEnvoyActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root receives no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineEnvoyActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never passed on. Inflating with false lets a parent supply layout params
    // while the inflater still returns the layout's own root rather than the parent, and bind
    // needs that root.
    View root = inflater.inflate(R.layout.mine_envoy_activity, parent, false);
    // Attaching happens only after inflation; a true flag with a null parent fails at addView with
    // a NullPointerException, so callers asking to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineEnvoyActivityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labelled block acts as an early exit: a failed lookup breaks out while id still holds
    // the id that failed, and only a full pass reaches the return.
    missingId: {
      id = R.id.mine_envoy_add_btn;
      // findViewById searches rootView and its descendants, and its generic result is cast to the
      // declared type; a view with this id but of another class throws ClassCastException instead
      // of breaking out.
      MaterialButton mineEnvoyAddBtn = rootView.findViewById(id);
      if (mineEnvoyAddBtn == null) {
        break missingId;
      }

      id = R.id.mine_envoy_idCard;
      EditText mineEnvoyIdCard = rootView.findViewById(id);
      if (mineEnvoyIdCard == null) {
        break missingId;
      }

      id = R.id.mine_envoy_idCard_b;
      ImageView mineEnvoyIdCardB = rootView.findViewById(id);
      if (mineEnvoyIdCardB == null) {
        break missingId;
      }

      id = R.id.mine_envoy_idCard_b_fl;
      FrameLayout mineEnvoyIdCardBFl = rootView.findViewById(id);
      if (mineEnvoyIdCardBFl == null) {
        break missingId;
      }

      id = R.id.mine_envoy_idCard_b_pb;
      ProgressBar mineEnvoyIdCardBPb = rootView.findViewById(id);
      if (mineEnvoyIdCardBPb == null) {
        break missingId;
      }

      id = R.id.mine_envoy_idCard_f;
      ImageView mineEnvoyIdCardF = rootView.findViewById(id);
      if (mineEnvoyIdCardF == null) {
        break missingId;
      }

      id = R.id.mine_envoy_idCard_f_fl;
      FrameLayout mineEnvoyIdCardFFl = rootView.findViewById(id);
      if (mineEnvoyIdCardFFl == null) {
        break missingId;
      }

      id = R.id.mine_envoy_idCard_f_pb;
      ProgressBar mineEnvoyIdCardFPb = rootView.findViewById(id);
      if (mineEnvoyIdCardFPb == null) {
        break missingId;
      }

      id = R.id.mine_envoy_name;
      EditText mineEnvoyName = rootView.findViewById(id);
      if (mineEnvoyName == null) {
        break missingId;
      }

      id = R.id.mine_envoy_parent;
      TextView mineEnvoyParent = rootView.findViewById(id);
      if (mineEnvoyParent == null) {
        break missingId;
      }

      id = R.id.mine_envoy_snack_parent;
      CoordinatorLayout mineEnvoySnackParent = rootView.findViewById(id);
      if (mineEnvoySnackParent == null) {
        break missingId;
      }

      id = R.id.tb_layout;
      // This is fetched as a plain View because only its presence is checked here; its contents
      // are bound in the next step.
      View tbLayout = rootView.findViewById(id);
      if (tbLayout == null) {
        break missingId;
      }
      // The included layout is bound only after its root was found, so its inner views are
      // checked, if at all, by that class and not by the missing-id path below.
      ContentBaseToolbarBinding binding_tbLayout = ContentBaseToolbarBinding.bind(tbLayout);

      // The cast assumes the layout root is a CoordinatorLayout; any other root type throws
      // ClassCastException here, after all lookups succeeded.
      return new MineEnvoyActivityBinding((CoordinatorLayout) rootView, mineEnvoyAddBtn,
          mineEnvoyIdCard, mineEnvoyIdCardB, mineEnvoyIdCardBFl, mineEnvoyIdCardBPb,
          mineEnvoyIdCardF, mineEnvoyIdCardFFl, mineEnvoyIdCardFPb, mineEnvoyName, mineEnvoyParent,
          mineEnvoySnackParent, binding_tbLayout);
    }
    // Example: if the tree lacks mine_envoy_idCard_b, the first two lookups succeed and the third
    // breaks out. getResourceName then expands that id into its full package:type/entry name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on this path; the message carries the resource name so the missing view
    // can be traced to the layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
