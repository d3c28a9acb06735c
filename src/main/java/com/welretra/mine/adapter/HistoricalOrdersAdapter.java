/*
 * Binds historical orders into rows that show the order number, a state label, the payment price
 * and a nested list of order-item views held in a LinearLayout. The order state decides the label
 * text, its color and whether the cancel and pay buttons are shown. The listener hook wires those
 * two buttons to an optional OnOperatingListener, and only for AWAIT orders. Nested item views are
 * rebound in place when their count matches the item list; otherwise they are rebuilt from
 * scratch.
 */
package com.welretra.mine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.welretra.base.utils.GlideUtil;
import com.welretra.mine.R;
import com.welretra.mine.model.HistoricalOrders;
import com.blankj.utilcode.util.CollectionUtils;
import com.lorleza.superui.core.other.adapter.BaseAdapter;
import com.lorleza.superui.core.other.adapter.viewholder.BaseViewHolder;
import com.lorleza.superui.core.widget.textview.SuperRippleTextView;
import com.lorleza.superui.core.widget.textview.SuperTextView;

import java.util.List;

public class HistoricalOrdersAdapter extends BaseAdapter<HistoricalOrders> {

	@Override
	public int getLayout(HistoricalOrders item, int position) {
		return R.layout.mine_historical_orders_item;
	}

	@Override
	public void onBindViewHolder(BaseViewHolder viewHolder,
			final HistoricalOrders item, int position) {
		final TextView mTvOrderNumber = viewHolder.findViewById(R.id.tv_OrderNumber);
		final TextView mTvState = viewHolder.findViewById(R.id.tv_State);
		final TextView mTvMoney = viewHolder.findViewById(R.id.tv_Money);

		final SuperRippleTextView mTvCancel = viewHolder.findViewById(R.id.tv_Cancel);
		final SuperRippleTextView mTvPay = viewHolder.findViewById(R.id.tv_Pay);

		final LinearLayout mLlContainer = viewHolder.findViewById(R.id.ll_Container);

		// 订单 序列号
		mTvOrderNumber.setText("订单编号："+item.getSn());
		// 订单状态
		switch (item.getHistoricalOrdersState()) {
			case AFTERWARD:
				mTvState.setText("已支付");
				mTvState.setTextColor(ContextCompat.getColor(getContext(),R.color.base_black_light));
				mTvCancel.setVisibility(View.GONE);
				mTvPay.setVisibility(View.GONE);
				break;
			case AWAIT:
				mTvState.setText("待支付");
				mTvState.setTextColor(ContextCompat.getColor(getContext(),R.color.base_red_light2));
				mTvCancel.setVisibility(View.VISIBLE);
				mTvPay.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
		// 总价
		if(item.getPaymentPrice() != null) {
			mTvMoney.setText("￥"+item.getPaymentPrice());
		}

		final List<HistoricalOrders.OrderItem> orderItems = item.getOrderItems();

		// CollectionUtils.isNotEmpty is false for both a null and an empty list, so either case
		// falls through and clears the container.
		if(CollectionUtils.isNotEmpty(orderItems)) {
			// Equal counts allow reuse: with 3 children and 3 items, each child is rebound by
			// index through setOrderItemViewData, with no inflation. With 2 children and 3 items,
			// all are removed and 3 new views are inflated.
			if(mLlContainer.getChildCount() == orderItems.size()) {
				for (int i = 0; i < mLlContainer.getChildCount(); i++) {
					setOrderItemViewData(mLlContainer.getChildAt(i),orderItems.get(i));
				}
			} else {
				// 先移除所有
				mLlContainer.removeAllViews();

				for (HistoricalOrders.OrderItem orderItem : orderItems) {
					// Inserting at the current child count appends, so the children keep the same
					// order as orderItems.
					mLlContainer.addView(getOrderItemView(orderItem),mLlContainer.getChildCount());
				}
			}
		} else {
			mLlContainer.removeAllViews();
		}
	}

	@Override
	public void listener(BaseViewHolder viewHolder, final HistoricalOrders item, final int position) {
		// Cancel and pay only act on unpaid orders; for AFTERWARD, onBindViewHolder hides both
		// buttons, so no wiring is made here.
		switch (item.getHistoricalOrdersState()) {
			case AWAIT://待支付
				final SuperRippleTextView mTvCancel = viewHolder.findViewById(R.id.tv_Cancel);
				final SuperRippleTextView mTvPay = viewHolder.findViewById(R.id.tv_Pay);

				mTvCancel.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The callback is optional; taps are ignored until setOnOperatingListener
						// has been called.
						if(onOperatingListener != null) {
							onOperatingListener.onCancel(v,item,position);
						}
					}
				});
				mTvPay.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if(onOperatingListener != null) {
							onOperatingListener.onPay(v,item,position);
						}
					}
				});
				break;
			default:
				break;
		}
	}

	/**
	 * Single callback shared by every row; the latest setOnOperatingListener call replaces it.
	 */
	private OnOperatingListener onOperatingListener;

	/**
	 * 详情子项  View
	 * @param orderItem
	 * @return
	 */
	private View getOrderItemView(HistoricalOrders.OrderItem orderItem) {
		// Inflated with no parent; onBindViewHolder adds the returned view to the container. The
		// binding below repeats setOrderItemViewData, so a change to one should be made to both.
		final View inflate = View.inflate(getContext(), R.layout.mine_historical_orders_child_item, null);
		final ImageView mIvImage = inflate.findViewById(R.id.iv_Image);
		final SuperTextView mTvLabName = inflate.findViewById(R.id.tv_LabName);
		final TextView mTvName = inflate.findViewById(R.id.tv_Name);

		// 标签
		mTvLabName.setText("商品");
		// 商品图片
		GlideUtil.loadImg(mIvImage,orderItem.getResUrl());
		// 商品名称
		if(orderItem.getName() != null) {
			mTvName.setText(orderItem.getName());
		}

		return inflate;
	}
	/**
	 * Rebinds a child that was earlier inflated from mine_historical_orders_child_item, so it must
	 * contain these three ids. A null name leaves the old name showing.
	 */
	private void setOrderItemViewData(View view,HistoricalOrders.OrderItem orderItem) {
		final ImageView mIvImage = view.findViewById(R.id.iv_Image);
		final SuperTextView mTvLabName = view.findViewById(R.id.tv_LabName);
		final TextView mTvName = view.findViewById(R.id.tv_Name);

		// 标签
		mTvLabName.setText("商品");
		// 商品图片
		GlideUtil.loadImg(mIvImage,orderItem.getResUrl());
		// 商品名称
		if(orderItem.getName() != null) {
			mTvName.setText(orderItem.getName());
		}
	}


	public void setOnOperatingListener(OnOperatingListener onOperatingListener) {
		this.onOperatingListener = onOperatingListener;
	}

	/**
	 * Receives the tapped button, the order and the position captured when the row's listeners
	 * were set.
	 */
	public interface OnOperatingListener {
		/**
		 * 取消
		 * @param view
		 * @param data
		 * @param position
		 */
		void onCancel(View view, HistoricalOrders data, int position);
		/**
		 * 支付
		 * @param view
		 * @param data
		 * @param position
		 */
		void onPay(View view, HistoricalOrders data, int position);
	}
}
