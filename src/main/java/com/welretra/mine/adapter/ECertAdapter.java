/*
 * Binds each ECert item to the mine_e_cert_item layout, loading its image through GlideUtil and
 * copying title, description, institution and time into their text views. Each text field is set
 * only when non-null, so a null value leaves whatever text that view already held. The listener
 * hook is empty, so rows get no click handlers from this adapter.
 */
package com.welretra.mine.adapter;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.welretra.base.utils.GlideUtil;
import com.welretra.mine.R;
import com.welretra.mine.model.ECert;
import com.lorleza.superui.core.other.adapter.WaterRippleAdapter;
import com.lorleza.superui.core.other.adapter.viewholder.BaseViewHolder;

public class ECertAdapter extends WaterRippleAdapter<ECert> {

	@Override
	public int getLayout(ECert item, int position) {
		return R.layout.mine_e_cert_item;
	}

	@Override
	public void onBindViewHolder(BaseViewHolder viewHolder, ECert item,
			int position) {
		final AppCompatImageView mIvImage = viewHolder.findViewById(R.id.iv_Image);
		final TextView mTvTitle = viewHolder.findViewById(R.id.tv_Title);
		final TextView mTvDescription = viewHolder.findViewById(R.id.tv_Description);
		final TextView mTvInstitution = viewHolder.findViewById(R.id.tv_Institution);
		final TextView mTvTime = viewHolder.findViewById(R.id.tv_Time);

		GlideUtil.loadImg(mIvImage,item.getImage());
		// Null fields are skipped rather than cleared, so a reused row can keep text from the item
		// it showed before.
		if(item.getTitle() != null) {
			mTvTitle.setText(item.getTitle());
		}
		if(item.getDescription() != null) {
			mTvDescription.setText(item.getDescription());
		}
		if(item.getInstitution() != null) {
			mTvInstitution.setText(item.getInstitution());
		}
		if(item.getTime() != null) {
			mTvTime.setText(item.getTime());
		}
	}

	/**
	 * Left empty: certificate rows register no click handling of their own.
	 */
	@Override
	public void listener(BaseViewHolder viewHolder, ECert item, int position) {

	}
}
