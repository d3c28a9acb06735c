/*
 * Backs a list of rows, one per DynamicCustomContent, each pairing a title with a text field and
 * add and reduce icons. Binding keeps the typed text per item, not per view holder. boundItems
 * tracks which item each holder currently shows, and inputTexts keeps the text for each item, both
 * compared by identity. The add icon appends a copy of the first item's title and hint. The reduce
 * icon removes a row while more than one remains.
 */
package com.welretra.custom.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.welretra.custom.R;
import com.welretra.custom.model.DynamicCustomContent;
import com.lorleza.superui.core.other.adapter.BaseAdapter;
import com.lorleza.superui.core.other.adapter.viewholder.BaseViewHolder;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

@Deprecated
public class DynamicAdapter extends BaseAdapter<DynamicCustomContent> {

    /**
     * Last holder bound for each item, kept in first-bind order. Entries are removed only by
     * clearMap, and getViewHolderMap hands out this same map.
     */
    private Map<DynamicCustomContent, BaseViewHolder> viewHolderMap = new LinkedHashMap<>();

    private final Map<BaseViewHolder, DynamicCustomContent> boundItems = new IdentityHashMap<>();

    /**
     * Identity keys mean two items with equal fields still keep separate texts.
     */
    private final Map<DynamicCustomContent, String> inputTexts = new IdentityHashMap<>();

    @Override
    public int getLayout(DynamicCustomContent data, int position) {
        return R.layout.custom_dynamic_centent_item;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, DynamicCustomContent item, int position) {

        TextView mTvTitle = viewHolder.findViewById(R.id.tv_Title);
        AppCompatEditText mEtInput = viewHolder.findViewById(R.id.et_Input);
        ImageView mIvReduce = viewHolder.findViewById(R.id.iv_Reduce);
        mTvTitle.setText(item.getTitle());
        mEtInput.setHint(item.getEtHintText());
        // The input is restored from the text last typed for this item, so text typed into a reused
        // holder does not carry over to another row.
        boolean firstBind = !boundItems.containsKey(viewHolder);
        // The holder's new item must be recorded before setText. On a rebind the existing watcher
        // fires for the restored text and stores it under the item now shown, not the one the
        // holder showed before.
        boundItems.put(viewHolder, item);
        String savedText = inputTexts.get(item);
        mEtInput.setText(savedText != null ? savedText : "");
        // Only one watcher is added per holder. It reads boundItems at the moment the text
        // changes, so it follows the holder across rebinds.
        if (firstBind) {
            mEtInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    inputTexts.put(boundItems.get(viewHolder), s.toString());
                }
            });
        }

        // The icon is chosen from the count at bind time: red when a row can be removed, grey when
        // it is the only row.
        if (getItemCount() > 1) {
            mIvReduce.setImageResource(R.mipmap.custom_red_icon_del);
        } else {
            mIvReduce.setImageResource(R.mipmap.custom_gray_icon_del);
        }

        viewHolderMap.put(item, viewHolder);

    }

    @Override
    public void listener(BaseViewHolder viewHolder, DynamicCustomContent item, int position) {
        ImageView mIvReduce = viewHolder.findViewById(R.id.iv_Reduce);
        ImageView mIvAdd = viewHolder.findViewById(R.id.iv_Add);

        mIvReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getItemCount() > 1) {
                    removeToIndex(position);
                }
            }
        });

        mIvAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // New rows copy the title and hint of the row at index 0 but start with no saved
                // text. Going from 1 to 2 items changes which reduce icon the existing row should
                // show, and the NotifyAll variant is used for that case.
                DynamicCustomContent cont = getData(0);
                if (getItemCount() == 1) {
                    addItemToLastNotifyAll(new DynamicCustomContent(cont.getTitle(), cont.getEtHintText()));
                } else {
                    addItemToLast(new DynamicCustomContent(cont.getTitle(), cont.getEtHintText()));
                }
            }
        });
    }

    public Map<DynamicCustomContent, BaseViewHolder> getViewHolderMap() {
        return viewHolderMap;
    }

    public void clearMap(){
        viewHolderMap.clear();
    }

}
