/*
 * Binds the mine_approve_history_item layout, a ConstraintLayout root with three text views for
 * money, status and time. inflate creates the tree and hands its root to bind. bind finds each
 * child by id and stores all three in final fields, so callers set text on them without repeating
 * lookups.
 */
package com.welretra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welretra.mine.R;

public final class MineApproveHistoryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView mineApproveHistoryMoneyTv;

  @NonNull
  public final TextView mineApproveHistoryStatusTv;

  @NonNull
  public final TextView mineApproveHistoryTimeTv;

  private MineApproveHistoryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView mineApproveHistoryMoneyTv,
      @NonNull TextView mineApproveHistoryStatusTv,
      @NonNull TextView mineApproveHistoryTimeTv) {
    this.rootView = rootView;
    this.mineApproveHistoryMoneyTv = mineApproveHistoryMoneyTv;
    this.mineApproveHistoryStatusTv = mineApproveHistoryStatusTv;
    this.mineApproveHistoryTimeTv = mineApproveHistoryTimeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineApproveHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineApproveHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params match its type. With attach set to false the
    // inflater returns this root, and addView attaches it afterwards when asked. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.mine_approve_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineApproveHistoryItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order and id is set before each one, so on failure id names the first
      // missing view. For example, if money is found but status is not, id holds
      // mine_approve_history_status_tv and the message names it.
      id = R.id.mine_approve_history_money_tv;
      TextView mineApproveHistoryMoneyTv = rootView.findViewById(id);
      if (mineApproveHistoryMoneyTv == null) {
        break missingId;
      }

      id = R.id.mine_approve_history_status_tv;
      TextView mineApproveHistoryStatusTv = rootView.findViewById(id);
      if (mineApproveHistoryStatusTv == null) {
        break missingId;
      }

      id = R.id.mine_approve_history_time_tv;
      TextView mineApproveHistoryTimeTv = rootView.findViewById(id);
      if (mineApproveHistoryTimeTv == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other view type throws
      // ClassCastException even when all three children exist.
      return new MineApproveHistoryItemBinding((ConstraintLayout) rootView,
          mineApproveHistoryMoneyTv, mineApproveHistoryStatusTv, mineApproveHistoryTimeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
