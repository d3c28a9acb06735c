/*
 * Shows a list of BaseCustomContent rows in two layouts: a tappable select row with a title, and
 * an input row with a title, a text field and an optional right-hand image. getLayout picks the
 * layout from the item's class, and both onBindViewHolder and listener branch on the holder's
 * layout id, so the cast to InputCustomContent is made only in the input branch. Clicks and text
 * changes go to a single OnCustomContentListener. That field is read only when each event fires,
 * so it may be set before or after binding, and events are dropped while it is null.
 */
package com.welretra.custom.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.welretra.custom.R;
import com.welretra.custom.model.BaseCustomContent;
import com.welretra.custom.model.InputCustomContent;
import com.welretra.custom.model.SelectCustomContent;
import com.xuexiang.xui.widget.button.RippleView;
import com.lorleza.superui.SuperUIManager;
import com.lorleza.superui.core.other.adapter.WaterRippleAdapter;
import com.lorleza.superui.core.other.adapter.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class GaoDingCustomContentAdapter extends WaterRippleAdapter<BaseCustomContent> {
    /**
     * Both spacings are read from application resources once, when the adapter is constructed.
     * They become extra top padding for the first row and bottom padding for the last row.
     */
    private int _6sdp = SuperUIManager.getApplication().getResources().getDimensionPixelSize(R.dimen._6sdp);

    private int _15sdp = SuperUIManager.getApplication().getResources().getDimensionPixelSize(R.dimen._15sdp);

    private OnCustomContentListener onCustomContentListener;

    public GaoDingCustomContentAdapter(List<BaseCustomContent> data) {
        super(data);
    }

    public GaoDingCustomContentAdapter() {
        // Starts with an empty list for items added later.
        this(new ArrayList());
    }

    @Override
    public int getLayout(BaseCustomContent data, int position) {
        // Any item that is neither select nor input content falls back to the select layout, so it
        // is bound and clicked like a select row.
        if (data instanceof SelectCustomContent) {
            return R.layout.custom_gaoding_select_centent_ayout;
        } else if (data instanceof InputCustomContent) {
            return R.layout.custom_gaoding_input_centent_ayout;
        }
        return R.layout.custom_gaoding_select_centent_ayout;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, BaseCustomContent item, int position) {
        // The zero-padding checks stop the padding from being applied again each time the same
        // holder is rebound.
        if (position == 0 && viewHolder.itemView.getPaddingTop() == 0) {
            viewHolder.itemView.setPadding(0, _6sdp, 0, 0);
        }
        if (position == getItemCount() - 1 && viewHolder.itemView.getPaddingBottom() == 0) {
            viewHolder.itemView.setPadding(0, 0, 0, _15sdp);
        }
        int layoutId = viewHolder.getLayoutId();
        if (layoutId == R.layout.custom_gaoding_select_centent_ayout) {
            TextView mTvTitle = viewHolder.findViewById(R.id.tv_Title);
            mTvTitle.setText(item.getTitle());
        } else if (layoutId == R.layout.custom_gaoding_input_centent_ayout) {
            TextView mTvTitle = viewHolder.findViewById(R.id.tv_Title);
            AppCompatEditText mEtInput = viewHolder.findViewById(R.id.et_Input);
            ImageView mIvImageRight = viewHolder.findViewById(R.id.iv_ImageRight);
            // Input rows set the ripple alpha to 0, so tapping the row shows no visible ripple.
            if (viewHolder.itemView instanceof RippleView) {
                RippleView rippleView = (RippleView) viewHolder.itemView;
                rippleView.setRippleColor(R.color.transparent);
                rippleView.setRippleAlpha(0);
            }
            InputCustomContent content = (InputCustomContent) item;
            mTvTitle.setText(content.getTitle());
            mEtInput.setHint(content.getEtHintText());
            // An image resource id of 0 means no image. The view is then removed with GONE rather
            // than left as empty space.
            if (content.getImgRight() != 0) {
                mIvImageRight.setVisibility(View.VISIBLE);
                mIvImageRight.setImageResource(content.getImgRight());
            } else {
                mIvImageRight.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void listener(BaseViewHolder viewHolder, BaseCustomContent item, int position) {
        int layoutId = viewHolder.getLayoutId();
        // The title view is looked up for both layouts. The select branch watches it, and the
        // input branch sets its text.
        TextView mTvTitle = viewHolder.findViewById(R.id.tv_Title);
        if (layoutId == R.layout.custom_gaoding_select_centent_ayout) {
            // A select row's whole item view is the click target. The callback receives the item
            // and position captured at this listener call.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onCustomContentListener != null) {
                        onCustomContentListener.onClickCustomContent(view, item, position);
                    }
                }
            });
            // The watcher reports changes to the title text, not to user input; select rows have
            // no input field. Each call replaces the previous watcher on the title.
            Object oldTitleWatcher = mTvTitle.getTag(R.id.tv_Title);
            // The watcher is kept in the title view's tag under R.id.tv_Title, so the next
            // listener call on a reused holder can find and remove it. Without this the view would
            // collect watchers and also report the items it showed before.
            if (oldTitleWatcher instanceof TextWatcher) {
                mTvTitle.removeTextChangedListener((TextWatcher) oldTitleWatcher);
            }
            TextWatcher titleWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (onCustomContentListener != null) {
                        onCustomContentListener.onTextChangedCustomContent(charSequence, item, position);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            mTvTitle.addTextChangedListener(titleWatcher);
            mTvTitle.setTag(R.id.tv_Title, titleWatcher);
        } else if (layoutId == R.layout.custom_gaoding_input_centent_ayout) {
            AppCompatEditText mEtInput = viewHolder.findViewById(R.id.et_Input);
            ImageView mIvImageRight = viewHolder.findViewById(R.id.iv_ImageRight);
            InputCustomContent content = (InputCustomContent) item;
            // Title and hint are set here as well as in onBindViewHolder. The image is set only
            // when its id is non-zero, since its visibility was already chosen during binding.
            mTvTitle.setText(content.getTitle());
            mEtInput.setHint(content.getEtHintText());
            if (content.getImgRight() != 0) {
                mIvImageRight.setImageResource(content.getImgRight());
            }
            // Clearing the row listener leaves the right-hand image as the only click target on
            // input rows.
            viewHolder.itemView.setOnClickListener(null);
            mIvImageRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onCustomContentListener != null) {
                        onCustomContentListener.onClickImageRight(mIvImageRight, item, position);
                    }
                }
            });
            // Each call replaces the previous watcher on the field; callbacks pass the item and
            // position captured at that call.
            Object oldWatcher = mEtInput.getTag(R.id.et_Input);
            // Uses the same tag scheme as the title watcher, keyed by R.id.et_Input on the field
            // itself. onEtChangedCustomContent fires on every change to the field, with the
            // field's full current text.
            if (oldWatcher instanceof TextWatcher) {
                mEtInput.removeTextChangedListener((TextWatcher) oldWatcher);
            }
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    if (onCustomContentListener != null) {
                        onCustomContentListener.onEtChangedCustomContent(charSequence, item, position);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            };
            mEtInput.addTextChangedListener(watcher);
            mEtInput.setTag(R.id.et_Input, watcher);
        }
    }

    /**
     * Can be replaced at any time, because the click handlers and watchers read this field only
     * when events occur.
     */
    public void setOnCustomContentListener(OnCustomContentListener onCustomContentListener) {
        this.onCustomContentListener = onCustomContentListener;
    }

    /**
     * onClickCustomContent comes from select-row clicks and onClickImageRight from the input row's
     * image. onTextChangedCustomContent comes from changes to a select row's title, and
     * onEtChangedCustomContent from edits in an input field.
     */
    public interface OnCustomContentListener {
        void onClickCustomContent(View view, BaseCustomContent item, int position);

        void onClickImageRight(ImageView imageView, BaseCustomContent item, int position);

        void onTextChangedCustomContent(CharSequence s, BaseCustomContent item, int position);

        void onEtChangedCustomContent(CharSequence s, BaseCustomContent item, int position);
    }

}
