/*
 * Wraps an inflated supplier info layout, a LinearLayout root holding two AppCompatEditText
 * fields, two nested LinearLayouts, a RecyclerView and a TextView, in typed fields. Both inflate
 * overloads end in bind, which looks up every required child by id and only then calls the private
 * constructor. A binding object therefore always holds all six views. If any id is absent, bind
 * throws instead of returning a partial binding.
 */
package com.welretra.ygbh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welretra.ygbh.R;

public final class YgbhSupplierInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etEmail;

  @NonNull
  public final AppCompatEditText etLeaveMessage;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llLeaveMessage;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSupplierName;

  private YgbhSupplierInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etEmail, @NonNull AppCompatEditText etLeaveMessage,
      @NonNull LinearLayout llEmail, @NonNull LinearLayout llLeaveMessage,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvSupplierName) {
    this.rootView = rootView;
    this.etEmail = etEmail;
    this.etLeaveMessage = etLeaveMessage;
    this.llEmail = llEmail;
    this.llLeaveMessage = llLeaveMessage;
    this.recyclerView = recyclerView;
    this.tvSupplierName = tvSupplierName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YgbhSupplierInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YgbhSupplierInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment is done by hand below. Passing
    // parent still lets the inflater build layout params from it; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.ygbh_supplier_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YgbhSupplierInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id looked up. Breaking out of this labeled block lets the code
    // after it name the first missing view exactly, and later lookups are skipped.
    missingId: {
      id = R.id.et_Email;
      AppCompatEditText etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_LeaveMessage;
      AppCompatEditText etLeaveMessage = rootView.findViewById(id);
      if (etLeaveMessage == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = rootView.findViewById(id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_leaveMessage;
      LinearLayout llLeaveMessage = rootView.findViewById(id);
      if (llLeaveMessage == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_SupplierName;
      TextView tvSupplierName = rootView.findViewById(id);
      if (tvSupplierName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new YgbhSupplierInfoLayoutBinding((LinearLayout) rootView, etEmail, etLeaveMessage,
          llEmail, llLeaveMessage, recyclerView, tvSupplierName);
    }
    // getResourceName turns the missing numeric id into its full resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
