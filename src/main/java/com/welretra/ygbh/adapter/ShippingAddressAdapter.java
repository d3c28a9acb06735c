/*
 * Lists ShippingAddress items and tracks the default through each item's selected flag, not a
 * stored index. A row tap first moves the selection with setSelect, which clears the previously
 * selected item, flags the new one and redraws the list. Only then does it report the tap to an
 * OnSelectListener. The edit and delete buttons report to an OnEditAddressListener. getSelect and
 * getSelectPosition read the selection back by scanning the data list. Both listeners should be
 * set before rows are bound, since listener() checks for the edit listener when it runs for each
 * row.
 */
package com.welretra.ygbh.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welretra.ygbh.R;
import com.welretra.ygbh.model.ShippingAddress;
import com.lorleza.superui.core.other.adapter.BaseAdapter;
import com.lorleza.superui.core.other.adapter.viewholder.BaseViewHolder;
import com.lorleza.superui.core.widget.textview.SuperRippleTextView;

import java.util.List;

public class ShippingAddressAdapter extends BaseAdapter<ShippingAddress> {
     private int select;
     private OnSelectListener onSelectListener;
     private OnEditAddressListener onEditAddressListener;

     @Override
     public int getLayout(ShippingAddress item, int position) {
          return R.layout.ygbh_item_shipping_address;
     }

     @Override
     public void onBindViewHolder(BaseViewHolder holder, ShippingAddress item, final int position) {
          final ImageView mIvImage = holder.findViewById(R.id.iv_Image);
          TextView mTvName = holder.findViewById(R.id.tv_Name);
          TextView mTvTag = holder.findViewById(R.id.tv_Tag);
          TextView mTvPhone = holder.findViewById(R.id.tv_Phone);
          TextView mTvAddress = holder.findViewById(R.id.tv_Address);

          // Both branches set the icon, tag text and tag colour, so a recycled row never keeps the
          // look of its previous item: red [默认地址] when selected, gray [设为默认地址] otherwise.
          if (item.isSelected()) {
               mIvImage.setImageResource(R.mipmap.ygbh_address_selected_icon);
               mTvTag.setText("[默认地址]");
               mTvTag.setTextColor(ContextCompat.getColor(getContext(), R.color.base_red_light2));
          } else {
               mIvImage.setImageResource(R.drawable.ygbh_address_unselected);
               mTvTag.setText("[设为默认地址]");
               mTvTag.setTextColor(ContextCompat.getColor(getContext(), R.color.base_gray_light4));
          }
          // Null name, phone or address skips setText, so the view keeps its current text.
          if (item.getName() != null) {
               mTvName.setText(item.getName());
          }
          if (item.getPhone() != null) {
               mTvPhone.setText(item.getPhone());
          }
          if (item.getAddress() != null) {
               mTvAddress.setText(item.getAddress());
          }

     }

     @Override
     public void listener(final BaseViewHolder holder, final ShippingAddress item, final int position) {
          SuperRippleTextView mTvEdit = holder.findViewById(R.id.tv_Edit);
          SuperRippleTextView mTvDelete = holder.findViewById(R.id.tv_Delete);

          // setSelect runs before the callback, so the listener already sees this item flagged
          // selected, even when no listener is set.
          holder.itemView.setOnClickListener(new View.OnClickListener() {
               @Override
               public void onClick(View v) {
                    setSelect(position);
                    if (onSelectListener != null) {
                         onSelectListener.onSelect(v, item, position);
                    }
               }
          });

          // The edit and delete handlers are attached only if a listener was registered by the
          // time this method runs for the row.
          if (onEditAddressListener != null) {
               mTvEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                         onEditAddressListener.onEditAddress(v, item, position);
                    }
               });

               mTvDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                         onEditAddressListener.onDeleteAddress(v, item, position);
                    }
               });
          }

     }


     /**
      * Returns the index of the first selected item, or 0 when none is selected or the list is
      * empty, so 0 alone cannot tell the first row from no selection; flags [false, true, true]
      * give 1.
      */
     public int getSelectPosition() {
          List<ShippingAddress> shippingAddressList = getDataList();
          for (int i = 0; i < shippingAddressList.size(); i++) {
               ShippingAddress shippingAddress = shippingAddressList.get(i);
               if (shippingAddress.isSelected()) {
                    return i;
               }
          }
          return 0;
     }

     /**
      * Returns the first selected item, or null when no item is flagged.
      */
     public ShippingAddress getSelect() {
          List<ShippingAddress> shippingAddressList = getDataList();
          for (ShippingAddress shippingAddress : shippingAddressList) {
               if (shippingAddress.isSelected()) {
                    return shippingAddress;
               }
          }
          return null;
     }

     /**
      * Positions at or past getItemCount are ignored, and an already selected row changes nothing
      * and skips the redraw. Otherwise the first selected item is cleared, the new one flagged and
      * the whole list redrawn: with row 0 selected, setSelect(2) leaves only row 2 selected. If
      * several items arrived flagged, only the first of them is cleared.
      */
     @SuppressLint("NotifyDataSetChanged")
     public void setSelect(int select) {
          if (getItemCount() > select) {
               ShippingAddress shippingAddress = getDataList().get(select);
               if (!shippingAddress.isSelected()) {
                    if (getSelect() != null) {
                         getSelect().setSelected(false);
                    }
                    getDataList().get(select).setSelected(true);
                    notifyDataSetChanged();
               }
          }
     }


     /**
      * Optional; without it a row tap still moves the selection.
      */
     public void setOnSelectListener(OnSelectListener onSelectListener) {
          this.onSelectListener = onSelectListener;
     }

     public void setOnEditAddressListener(OnEditAddressListener onEditAddressListener) {
          this.onEditAddressListener = onEditAddressListener;
     }

     /**
      * Receives a row tap after the selection has already moved to that row.
      */
     public interface OnSelectListener {
          void onSelect(View view, ShippingAddress item, int position);
     }

     /**
      * Receives a row's edit and delete button taps, together with the row's item and position.
      */
     public interface OnEditAddressListener {
          void onEditAddress(View view, ShippingAddress item, int position);

          void onDeleteAddress(View view, ShippingAddress item, int position);
     }

}
