/*
 * Holds typed references to the views of the middle_title_recyclerview_layout resource, whose root
 * is a LinearLayout. Both inflate overloads end in bind, and bind can also be called on a view
 * that is already inflated. bind looks up each child by ID and creates the instance only when all
 * four are found. getRoot then returns the root view for placing on a screen or in an adapter.
 */
package com.welretra.middle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welretra.middle.R;
import com.lorleza.superui.core.widget.linearlayout.SuperRippleLinearLayout;
import com.lorleza.superui.core.widget.textview.SuperTextView;

public final class MiddleTitleRecyclerviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperRippleLinearLayout llMpre;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SuperTextView tvMore;

  @NonNull
  public final SuperTextView tvTitle;

  private MiddleTitleRecyclerviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull SuperRippleLinearLayout llMpre, @NonNull RecyclerView recyclerView,
      @NonNull SuperTextView tvMore, @NonNull SuperTextView tvTitle) {
    this.rootView = rootView;
    this.llMpre = llMpre;
    this.recyclerView = recyclerView;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MiddleTitleRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MiddleTitleRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false, so the inflated root rather than the parent comes back; when
    // attachToParent is true, the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.middle_title_recyclerview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiddleTitleRecyclerviewLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup jump to the error path while id still holds the
    // ID that was not found; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.ll_Mpre;
      SuperRippleLinearLayout llMpre = rootView.findViewById(id);
      if (llMpre == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_More;
      SuperTextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_Title;
      SuperTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; any other view type throws
      // ClassCastException.
      return new MiddleTitleRecyclerviewLayoutBinding((LinearLayout) rootView, llMpre,
          recyclerView, tvMore, tvTitle);
    }
    // If tv_More is absent, for example, id still equals R.id.tv_More, so the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
