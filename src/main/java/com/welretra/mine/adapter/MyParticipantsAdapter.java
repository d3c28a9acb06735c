/*
 * Binds participant rows: an avatar loaded with a default profile drawable, the name, the card
 * type shown as a dictionary title, and the identity text. The listener hook wires the delete and
 * edit buttons of every row to an optional OnOperatingListener. Each text field is written only
 * when non-null, so missing values keep the view's earlier text.
 */
package com.welretra.mine.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.welretra.mine.R;
import com.welretra.mine.model.MyParticipants;
import com.lorleza.superui.core.other.adapter.BaseAdapter;
import com.lorleza.superui.core.other.adapter.viewholder.BaseViewHolder;
import com.lorleza.superui.core.widget.textview.SuperRippleTextView;
import com.lorleza.superutils.glide.GlideUtil;

import xyz.zenrino.libcommon.action.DictAction;

public class MyParticipantsAdapter extends BaseAdapter<MyParticipants> {

	@Override
	public int getLayout(MyParticipants item, int position) {
		return R.layout.mine_my_participants_item;
	}

	@Override
	public void onBindViewHolder(BaseViewHolder viewHolder, final MyParticipants item, final int position) {
		final AppCompatImageView mIvImage = viewHolder.findViewById(R.id.iv_Image);
		TextView mTvName = viewHolder.findViewById(R.id.tv_Name);
		TextView mTvCardType = viewHolder.findViewById(R.id.tv_cardType);
		TextView mTvIdentity = viewHolder.findViewById(R.id.tv_Identity);

		//加载图片
		Drawable drawable = ContextCompat.getDrawable(mIvImage.getContext(), com.welretra.base.R.mipmap.common_def_profile);
		// The default profile drawable is passed in both drawable slots of this GlideUtil
		// overload.
		GlideUtil.loadImg(mIvImage,item.getImage(),true,drawable,drawable);

		if(item.getName() != null) {
			mTvName.setText(item.getName());
		}
		if(item.getCardType() != null) {
			// The stored card type is a code; DictAction looks up its display title in the
			// dictionary whose key comes from the dict_card_type string resource.
			mTvCardType.setText(DictAction.INSTANCE.getDictItemTitle(viewHolder.itemView.getContext().getString(R.string.dict_card_type),item.getCardType()));
		}
		if(item.getIdentity() != null) {
			mTvIdentity.setText(item.getIdentity());
		}
	}

	@Override
	public void listener(BaseViewHolder viewHolder, final MyParticipants item, final int position) {
		// Unlike the order adapter, both buttons are wired for every row, with no state check.
		SuperRippleTextView mTvDelete = viewHolder.findViewById(R.id.tv_Delete);
		SuperRippleTextView mTvEdit = viewHolder.findViewById(R.id.tv_Edit);

		mTvDelete.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(android.view.View v) {
				// Taps do nothing until a listener has been set.
				if(onOperatingListener!=null) {
					onOperatingListener.onDelete(v,item,position);
				}
			}
		});
		mTvEdit.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(android.view.View v) {
				if(onOperatingListener!=null) {
					onOperatingListener.onEdit(v,item,position);
				}
			}
		});
	}

	/**
	 * One callback shared by all rows; setting it again replaces the previous one.
	 */
	private OnOperatingListener onOperatingListener;

	public void setOnOperatingListener(OnOperatingListener onOperatingListener) {
		this.onOperatingListener = onOperatingListener;
	}

	/**
	 * Callbacks get the tapped button, the participant and the position captured when the row was
	 * wired.
	 */
	public interface OnOperatingListener {
		/**
		 * 删除
		 * @param view
		 * @param data
		 * @param position
		 */
		void onDelete(View view,MyParticipants data,int position);
		/**
		 * 编辑
		 * @param view
		 * @param data
		 * @param position
		 */
		void onEdit(View view,MyParticipants data,int position);
	}
}
