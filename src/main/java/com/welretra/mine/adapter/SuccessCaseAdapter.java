/*
 * Binds each SuccessCase item to the mine_success_case_item layout, loading its image through
 * GlideUtil and setting name and description only when they are non-null.
 */
package com.welretra.mine.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.welretra.base.utils.GlideUtil;
import com.welretra.mine.R;
import com.welretra.mine.model.SuccessCase;
import com.lorleza.superui.core.other.adapter.WaterRippleAdapter;
import com.lorleza.superui.core.other.adapter.viewholder.BaseViewHolder;

public class SuccessCaseAdapter extends WaterRippleAdapter<SuccessCase> {

	@Override
	public int getLayout(SuccessCase item, int position) {
		return R.layout.mine_success_case_item;
	}

	@Override
	public void onBindViewHolder(BaseViewHolder viewHolder, SuccessCase item,
			int position) {
		final ImageView mIvImage = viewHolder.findViewById(R.id.iv_Image);
		final TextView mTvName = viewHolder.findViewById(R.id.tv_Name);
		final TextView mTvDescription = viewHolder.findViewById(R.id.tv_Description);

		GlideUtil.loadImg(mIvImage,item.getImage());
		// Null text fields are skipped, so a reused row keeps its previous text for that field.
		if(item.getName() != null) {
			mTvName.setText(item.getName());
		}
		if(item.getDescription() != null) {
			mTvDescription.setText(item.getDescription());
		}
	}

	/**
	 * Left empty: success-case rows get no click handlers from this adapter.
	 */
	@Override
	public void listener(BaseViewHolder viewHolder, SuccessCase item, int position) {

	}
}
