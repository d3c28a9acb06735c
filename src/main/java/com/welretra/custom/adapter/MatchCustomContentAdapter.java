/*
 * Lays out a form of BaseCustomContent rows in three layouts: select rows with title and tips,
 * input rows with a field and a required marker, and dynamic rows that each host a nested
 * RecyclerView driven by a DynamicAdapter. Dynamic items are grouped by title, so every
 * DynamicCustomContent with the same title is appended to one shared DynamicAdapter kept in
 * dynamicAdapterMap. viewHolderMap records the holder last bound for each item and also marks
 * which items have already been appended. clearMap resets both maps, and the next binds rebuild
 * the nested lists. Callers reach a group through getDynamicAdapter.
 */
package com.welretra.custom.adapter;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welretra.custom.R;
import com.welretra.custom.enums.MatchCustomDynamicCategory;
import com.welretra.custom.enums.MatchCustomInputCategory;
import com.welretra.custom.model.BaseCustomContent;
import com.welretra.custom.model.DynamicCustomContent;
import com.welretra.custom.model.InputCustomContent;
import com.welretra.custom.model.SelectCustomContent;
import com.xuexiang.xui.widget.button.RippleView;
import com.lorleza.superui.core.other.adapter.WaterRippleAdapter;
import com.lorleza.superui.core.other.adapter.viewholder.BaseViewHolder;
import com.lorleza.superui.core.other.divider.HorizontalDividerItemDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class MatchCustomContentAdapter extends WaterRippleAdapter<BaseCustomContent> {


    /**
     * Filled at the end of onBindViewHolder, after the init method runs. initDynamicCentent relies
     * on that order to tell a first bind from a rebind.
     */
    private Map<BaseCustomContent, BaseViewHolder> viewHolderMap = new LinkedHashMap<>();

    /**
     * Keyed by item title. A null title is a valid key here and groups all untitled dynamic items
     * together.
     */
    private Map<String, DynamicAdapter> dynamicAdapterMap = new LinkedHashMap<>();

    public MatchCustomContentAdapter(List<BaseCustomContent> beanList) {
        super(beanList);
    }

    public MatchCustomContentAdapter() {
        this(new ArrayList());
    }

    @Override
    public int getLayout(BaseCustomContent data, int position) {
        // An unknown item type gets the select layout, but onBindViewHolder then skips
        // initSelectCentent because of its instanceof check, so the row's texts are not set.
        if (data instanceof SelectCustomContent) {
            return R.layout.custom_match_select_centent_item;
        } else if (data instanceof DynamicCustomContent) {
            return R.layout.custom_match_dynamic_centent_item;
        } else if (data instanceof InputCustomContent) {
            return R.layout.custom_match_input_centent_item;
        }
        return R.layout.custom_match_select_centent_item;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, BaseCustomContent item, int position) {
        // Dispatch is on the holder's layout id, and each branch checks the item type again before
        // casting.
        int layoutId = viewHolder.getLayoutId();
        if (layoutId == R.layout.custom_match_select_centent_item) {
            if (item instanceof SelectCustomContent) {
                initSelectCentent(viewHolder, (SelectCustomContent) item, position);
            }
        } else if (layoutId == R.layout.custom_match_dynamic_centent_item) {
            // Dynamic and input rows set the ripple alpha to 0, so tapping them shows no visible
            // ripple. Select rows keep their ripple.
            if (viewHolder.itemView instanceof RippleView) {
                RippleView rippleView = (RippleView) viewHolder.itemView;
                rippleView.setRippleColor(R.color.transparent);
                rippleView.setRippleAlpha(0);
            }
            if (item instanceof DynamicCustomContent) {
                initDynamicCentent(viewHolder, (DynamicCustomContent) item, position);
            }
        } else if (layoutId == R.layout.custom_match_input_centent_item) {
            if (viewHolder.itemView instanceof RippleView) {
                RippleView rippleView = (RippleView) viewHolder.itemView;
                rippleView.setRippleColor(R.color.transparent);
                rippleView.setRippleAlpha(0);
            }
            if (item instanceof InputCustomContent) {
                initInputCentent(viewHolder, (InputCustomContent) item, position);
            }
        }
        // This put must stay after the init calls. If it ran first, initDynamicCentent would see
        // every item as already added and never append it.
        viewHolderMap.put(item, viewHolder);
    }

    @Override
    public void listener(BaseViewHolder viewHolder, BaseCustomContent item, int position) {
        int layoutId = viewHolder.getLayoutId();
        if (layoutId == R.layout.custom_match_select_centent_item) {

        } else if (layoutId == R.layout.custom_match_dynamic_centent_item) {

        } else if (layoutId == R.layout.custom_match_input_centent_item) {

        }
    }

    private void initSelectCentent(BaseViewHolder viewHolder, SelectCustomContent content, int position) {
        TextView mTvTitle = viewHolder.findViewById(R.id.tv_Title);
        TextView mTvTips = viewHolder.findViewById(R.id.tv_Tips);
        TextView view = viewHolder.findViewById(R.id.tv_Text);
        // A null title or tips leaves the view's current text as it is.
        if (content.getTitle() != null) {
            mTvTitle.setText(content.getTitle());
        }
        if (content.getTips() != null) {
            mTvTips.setText(content.getTips());
        }
    }

    private void initDynamicCentent(BaseViewHolder viewHolder, DynamicCustomContent content, int position) {
        RecyclerView mRecyclerView = viewHolder.findViewById(R.id.recyclerView);
        // The layout manager and divider are set up once per holder, the adapter is created the
        // first time a title is seen, and later binds with that title reuse the stored adapter.
        if (mRecyclerView.getLayoutManager() == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            mRecyclerView.setLayoutManager(linearLayoutManager);

            Paint paint = new Paint();
            // The divider is drawn with a paint 1sdp wide, in the base module's light grey line
            // colour.
            paint.setStrokeWidth(getContext().getResources().getDimensionPixelSize(com.welretra.base.R.dimen._1sdp));
            paint.setColor(ContextCompat.getColor(getContext(), com.welretra.base.R.color.base_gray_line_light));

            HorizontalDividerItemDecoration build = new HorizontalDividerItemDecoration.Builder(getContext())
                    .paint(paint)
                    .build();
            mRecyclerView.addItemDecoration(build);
        }
        // Example: two dynamic items titled A are bound. The first creates the adapter for A and
        // appends itself, and the second finds that adapter and appends itself, so A's nested list
        // holds two rows. Scrolling back rebinds them without appending them again.
        if (dynamicAdapterMap.get(content.getTitle()) == null) {
            DynamicAdapter dynamicAdapter = new DynamicAdapter();
            dynamicAdapterMap.put(content.getTitle(), dynamicAdapter);
        }
        // Skipping setAdapter when the same adapter is already attached avoids attaching it again
        // on every rebind.
        if (mRecyclerView.getAdapter() != dynamicAdapterMap.get(content.getTitle())) {
            mRecyclerView.setAdapter(dynamicAdapterMap.get(content.getTitle()));
        }
        // Only the first bind of an item appends it to the nested list.
        if (!viewHolderMap.containsKey(content)) {
            dynamicAdapterMap.get(content.getTitle()).addItemToLast(content);
        }
    }

    private void initInputCentent(BaseViewHolder viewHolder, InputCustomContent content, int position) {

        TextView mTvMust = viewHolder.findViewById(R.id.tv_Must);
        TextView mTvTitle = viewHolder.findViewById(R.id.tv_Title);
        AppCompatEditText mEtInput = viewHolder.findViewById(R.id.et_Input);

        // A row whose title equals CustomCategory2's key gets a taller field, with a 38sdp minimum
        // height instead of 16sdp.
        if (MatchCustomInputCategory.CustomCategory2.getK().equals(content.getTitle())) {
            mEtInput.setMinHeight(getContext().getResources().getDimensionPixelSize(R.dimen._38sdp));
        } else {
            mEtInput.setMinHeight(getContext().getResources().getDimensionPixelSize(R.dimen._16sdp));
        }

        // INVISIBLE hides the marker but keeps the space it takes in the layout.
        if (content.isMust()) {
            mTvMust.setVisibility(View.VISIBLE);
        } else {
            mTvMust.setVisibility(View.INVISIBLE);
        }

        if (content.getTitle() != null) {
            mTvTitle.setText(content.getTitle());
        }
        // A null hint leaves the field's current hint unchanged.
        if (content.getEtHintText() != null) {
            mEtInput.setHint(content.getEtHintText());
        }

    }

    /**
     * Walks the map and returns the adapter whose title key equals the category's key. It returns
     * null until a dynamic item with that title has been bound, and again after clearMap.
     */
    public DynamicAdapter getDynamicAdapter(MatchCustomDynamicCategory category) {
        for (Map.Entry<String, DynamicAdapter> item : dynamicAdapterMap.entrySet()) {
            String key = item.getKey();
            DynamicAdapter dynamicAdapter = item.getValue();
            if (category.getK().equals(key)) {
                return dynamicAdapter;
            }
        }
        return null;
    }

    /**
     * Returns the live map, so changes made by callers affect which dynamic items are treated as
     * already appended.
     */
    public Map<BaseCustomContent, BaseViewHolder> getViewHolderMap() {
        return viewHolderMap;
    }

    /**
     * After clearing, the next bind of each dynamic item creates fresh nested adapters and appends
     * the items again. Adapters handed out earlier by getDynamicAdapter are no longer tracked.
     */
    public void clearMap() {
        dynamicAdapterMap.clear();
        viewHolderMap.clear();
    }
}
