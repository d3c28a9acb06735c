/*
 * Builds a vertical form when constructed and appends its rows in a fixed order: one input row,
 * two repeatable dynamic groups, one select row for each MatchCustomSelectCategory value, then
 * four more input rows. The outer view of each row is tagged with its content model. Every public
 * getter walks the direct children and matches on that tag, and it maps a row to an enum constant
 * by comparing the constant's getK() with the content's title. Select-row clicks go to a listener
 * set through setOnCustomContentListener. Dynamic groups grow and shrink at runtime through their
 * add and reduce icons.
 */
package com.welretra.custom.widget;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.welretra.custom.R;
import com.welretra.custom.enums.MatchCustomDynamicCategory;
import com.welretra.custom.enums.MatchCustomInputCategory;
import com.welretra.custom.enums.MatchCustomSelectCategory;
import com.welretra.custom.model.BaseCustomContent;
import com.welretra.custom.model.DynamicCustomContent;
import com.welretra.custom.model.InputCustomContent;
import com.welretra.custom.model.SelectCustomContent;
import com.blankj.utilcode.util.SizeUtils;
import com.lorleza.superui.core.widget.linearlayout.SuperRippleLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CustomMatchView extends LinearLayout {
    /**
     * Called only for select rows whose title equals some MatchCustomSelectCategory key. position
     * is the child index inside this view, not the index among select rows: with one input row and
     * two dynamic groups ahead of them, the first select row reports 3.
     */
    public interface OnCustomContentListener {
        void onClickCustomContent(View view,MatchCustomSelectCategory category,
                                  SelectCustomContent customContent,int position);
    }

    /**
     * Stays null until a listener is set, and clicks that arrive while it is null are ignored.
     */
    private OnCustomContentListener onCustomContentListener;

    /**
     * Pixel size of the _8sdp dimension, used as the left and right inset of every divider. It is
     * read before initData because building the rows already calls addDivider.
     */
    private int _8sdp;

    public CustomMatchView(Context context) {
        super(context);
        _8sdp = getContext().getResources().getDimensionPixelSize(R.dimen._8sdp);
        // The order matters: listener() only attaches handlers to children that exist when it
        // runs, so the rows must be built first.
        initView();
        initData();
        listener();
    }

    private void initView() {
        setOrientation(VERTICAL);
    }

    /**
     * The row count is N + 7, where N is the number of select categories. Only the child at index
     * N + 6, the last input row, is built without a divider.
     */
    private void initData() {
        List<BaseCustomContent> customContentList = new ArrayList<>();
        customContentList.add(new InputCustomContent(MatchCustomInputCategory.CustomCategory1.getK(),MatchCustomInputCategory.CustomCategory1.getV(),true));
        customContentList.add(new DynamicCustomContent(MatchCustomDynamicCategory.CustomCategory1.getK(),MatchCustomDynamicCategory.CustomCategory1.getV()));
        customContentList.add(new DynamicCustomContent(MatchCustomDynamicCategory.CustomCategory2.getK(),MatchCustomDynamicCategory.CustomCategory2.getV()));
        for (MatchCustomSelectCategory item1 : MatchCustomSelectCategory.values()) {
            customContentList.add(new SelectCustomContent(item1.getK() , item1.getV()));
        }
        customContentList.add(new InputCustomContent(MatchCustomInputCategory.CustomCategory2.getK(),MatchCustomInputCategory.CustomCategory2.getV(),false));
        customContentList.add(new InputCustomContent(MatchCustomInputCategory.CustomCategory3.getK(),MatchCustomInputCategory.CustomCategory3.getV(),true));
        customContentList.add(new InputCustomContent(MatchCustomInputCategory.CustomCategory4.getK(),MatchCustomInputCategory.CustomCategory4.getV(),true));
        customContentList.add(new InputCustomContent(MatchCustomInputCategory.CustomCategory5.getK(),MatchCustomInputCategory.CustomCategory5.getV(),false));
        int size = customContentList.size();
        for(int id = 0; id < size ; id++){
            BaseCustomContent customContent = customContentList.get(id);
            // Only the last row skips its divider. Dynamic groups ignore this flag because each of
            // their entries always adds its own divider.
            if(id < size - 1){
                addCustomContentItem(customContent,true);
            }else {
                addCustomContentItem(customContent,false);
            }
        }
    }

    private void listener() {
        for (int id = 0; id < getChildCount(); id++) {
            View childAt = getChildAt(id);
            // Only select rows get a handler. The handler reads the tag when the click happens and
            // forwards the first category whose key matches the title. If no key matches, the
            // click does nothing.
            if(childAt.getTag() instanceof SelectCustomContent){
                // Copied into a final local so each handler keeps its own child index.
                final int position = id;
                childAt.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(onCustomContentListener != null){
                            SelectCustomContent customContent =(SelectCustomContent) childAt.getTag();
                            for (MatchCustomSelectCategory item1 : MatchCustomSelectCategory.values()) {
                                if(item1.getK().equals(customContent.getTitle())){
                                    onCustomContentListener.onClickCustomContent(view, item1, customContent,position);
                                    return;
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * Chooses the builder by the runtime subtype. Content of any other subtype adds no row, and
     * the divider flag is never passed to dynamic groups.
     */
    private void addCustomContentItem(BaseCustomContent customContent, boolean isAddDivider) {
        if(customContent instanceof  SelectCustomContent){
            initSelectCentent((SelectCustomContent) customContent,isAddDivider);
        }else if(customContent instanceof  DynamicCustomContent){
            initDynamicCentent((DynamicCustomContent) customContent);
        }else if(customContent instanceof  InputCustomContent){
            initInputCentent((InputCustomContent) customContent,isAddDivider);
        }
    }

    /**
     * Wraps the inflated row in a ripple layout and tags that outer layout, so the getters that
     * scan the direct children find the row by its content. tv_Text stays empty until
     * setSelectText fills it.
     */
    private void initSelectCentent(SelectCustomContent customContent,boolean isAddDivider) {
        SuperRippleLinearLayout mLayout = new SuperRippleLinearLayout(getContext());
        mLayout.setTag(customContent);
        mLayout.setOrientation(VERTICAL);
        mLayout.setRadius(0);
        mLayout.setRipple(ContextCompat.getColor(getContext(), R.color.base_gray_dark));
        mLayout.buid(false);

        // With a null parent, the layout_ attributes on the inflated root are not applied, and the
        // row is added through addView afterwards.
        View itemView = View.inflate(getContext(), R.layout.custom_match_select_centent_item, null);
        TextView mTvTitle = itemView.findViewById(R.id.tv_Title);
        TextView mTvTips = itemView.findViewById(R.id.tv_Tips);
        TextView mTvText = itemView.findViewById(R.id.tv_Text);
        // A null title or null tips leave whatever text the layout already holds.
        if (customContent.getTitle() != null) {
            mTvTitle.setText(customContent.getTitle());
        }
        if (customContent.getTips() != null) {
            mTvTips.setText(customContent.getTips());
        }

        mLayout.addView(itemView);
        if(isAddDivider){
            addDivider(mLayout);
        }
        // Appending at getChildCount() keeps the children in the same order as initData added
        // them.
        addView(mLayout,getChildCount());
    }

    /**
     * The tagged container holds one sub-layout per entry and starts with exactly one entry.
     * Getters therefore return this container rather than a single entry.
     */
    private void initDynamicCentent(DynamicCustomContent customContent) {
        LinearLayout mLayout = new LinearLayout(getContext());
        mLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        mLayout.setOrientation(VERTICAL);
        addDynamicContent(mLayout,customContent);
        mLayout.setTag(customContent);
        addView(mLayout,getChildCount());
    }

    /**
     * Builds one entry as an item row plus a divider inside its own vertical sub-layout, then
     * appends it to the group container. The add handler calls this method again, and every entry
     * shares the same content object, so all entries show the same title and hint.
     */
    private void addDynamicContent(LinearLayout mLayout,DynamicCustomContent customContent){
        LinearLayout mLayout1 = new LinearLayout(getContext());
        mLayout1.setOrientation(VERTICAL);

        View itemView = View.inflate(getContext(), R.layout.custom_dynamic_centent_item, null);
        TextView mTvTitle = itemView.findViewById(R.id.tv_Title);
        AppCompatEditText mEtInput = itemView.findViewById(R.id.et_Input);
        ImageView mIvReduce = itemView.findViewById(R.id.iv_Reduce);
        ImageView mIvAdd = itemView.findViewById(R.id.iv_Add);

        mTvTitle.setText(customContent.getTitle());
        mEtInput.setHint(customContent.getEtHintText());
        // Each new entry starts with empty input.
        mEtInput.setText("");
        // The reduce icon turns red when earlier entries exist. For example, the first entry sees
        // 0 children and gets gray; after add is pressed, the new entry sees 1 child and gets red.
        if(mLayout.getChildCount() >= 1){
            mIvReduce.setImageResource(R.mipmap.custom_red_icon_del);
        }else {
            mIvReduce.setImageResource(R.mipmap.custom_gray_icon_del);
        }
        // The handler removes this entry's own sub-layout, and it does so only while more than one
        // entry exists. A group therefore never drops below one entry.
        mIvReduce.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mLayout.getChildCount() > 1){
                    mLayout.removeView(mLayout1);
                    // When only one entry is left, its icon goes back to gray to show it cannot be
                    // removed. For example, with 2 entries, removing one leaves a count of 1 and
                    // the survivor turns gray.
                    if(mLayout.getChildCount() == 1){
                        // Child 0 is an entry sub-layout, so findViewById searches only that
                        // entry's subtree.
                        ImageView mIvReduce =(ImageView) mLayout.getChildAt(0)
                                .findViewById(R.id.iv_Reduce);
                        mIvReduce.setImageResource(R.mipmap.custom_gray_icon_del);
                    }
                }
            }
        });
        mIvAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The single existing entry is about to become removable, so its icon turns red
                // before the new entry is appended.
                if(mLayout.getChildCount() == 1){
                    ImageView mIvReduce =(ImageView) mLayout.getChildAt(0)
                            .findViewById(R.id.iv_Reduce);
                    mIvReduce.setImageResource(R.mipmap.custom_red_icon_del);
                }
                addDynamicContent(mLayout,customContent);
            }
        });

        mLayout1.addView(itemView);
        addDivider(mLayout1);
        // New entries always go to the bottom of the group.
        mLayout.addView(mLayout1, mLayout.getChildCount());
    }

    /**
     * Builds a tagged input row. The required marker is hidden with INVISIBLE rather than GONE, so
     * it keeps its space whether it is shown or not.
     */
    private void initInputCentent(InputCustomContent customContent,boolean isAddDivider) {
        LinearLayout mLayout = new LinearLayout(getContext());
        mLayout.setTag(customContent);
        mLayout.setOrientation(VERTICAL);
        View itemView = View.inflate(getContext(), R.layout.custom_match_input_centent_item, null);
        TextView mTvMust = itemView.findViewById(R.id.tv_Must);
        TextView mTvTitle = itemView.findViewById(R.id.tv_Title);
        AppCompatEditText mEtInput = itemView.findViewById(R.id.et_Input);
        // The row is recognised by its title, and only the CustomCategory2 row gets the taller
        // minimum height.
        if(MatchCustomInputCategory.CustomCategory2.getK().equals(customContent.getTitle())){
            mEtInput.setMinHeight(getContext().getResources().getDimensionPixelSize(R.dimen._38sdp));
        }
        if(customContent.isMust()){
            mTvMust.setVisibility(VISIBLE);
        }else {
            mTvMust.setVisibility(INVISIBLE);
        }
        if (customContent.getTitle() != null) {
            mTvTitle.setText(customContent.getTitle());
        }
        if (customContent.getEtHintText() != null) {
            mEtInput.setHint(customContent.getEtHintText());
        }

        mLayout.addView(itemView);
        if(isAddDivider){
            addDivider(mLayout);
        }
        addView(mLayout,getChildCount());
    }

    /**
     * A linear search over the direct children that compares tags with equals. It returns null
     * when no child matches, and for dynamic content it returns the whole group container.
     */
    public View getItemView(BaseCustomContent customContent){
        for (int id = 0; id < getChildCount(); id++) {
            View childAt = getChildAt(id);
            if(customContent.equals(childAt.getTag())){
                return childAt;
            }
        }
        return null;
    }

    /**
     * Returns the tagged content in display order. Untagged children are skipped.
     */
    public List<BaseCustomContent> getCustomContentList(){
        List<BaseCustomContent> contentList = new ArrayList<>();
        for (int id = 0; id < getChildCount(); id++) {
            View childAt = getChildAt(id);
            if(childAt.getTag() instanceof BaseCustomContent){
                contentList.add((BaseCustomContent) childAt.getTag());
            }
        }
        return contentList;
    }

    /**
     * Adds a 1dp line, inset by _8sdp on both sides, as the last child of the given layout.
     */
    private void addDivider( LinearLayout mLayout) {
        View divider = new View(getContext());
        LayoutParams layoutParams3 = new LayoutParams(LayoutParams.MATCH_PARENT, SizeUtils.dp2px(1));
        layoutParams3.leftMargin = _8sdp;
        layoutParams3.rightMargin = _8sdp;
        divider.setLayoutParams(layoutParams3);
        divider.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.base_gray_line_light));
        mLayout.addView(divider,mLayout.getChildCount());
    }

    /**
     * The HashMap does not keep display order. Keys are compared through the content's equals and
     * hashCode, so a later child with an equal tag replaces an earlier one.
     */
    public Map<BaseCustomContent,View> getAllItemView(){
        Map<BaseCustomContent,View> viewList = new HashMap<>();
        for (int id = 0; id < getChildCount(); id++) {
            View childAt = getChildAt(id);
            if(childAt.getTag() instanceof BaseCustomContent){
                viewList.put((BaseCustomContent)childAt.getTag(),childAt);
            }
        }
        return viewList;
    }

    /**
     * Maps each category to the tv_Text of its matching select row. A row whose title matches no
     * category is left out.
     */
    public Map<MatchCustomSelectCategory,TextView> getSelectItemView(){
        Map<MatchCustomSelectCategory,TextView> viewList = new HashMap<>();
        for (int id = 0; id < getChildCount(); id++) {
            View childAt = getChildAt(id);
            if(childAt.getTag() instanceof  SelectCustomContent){
                SelectCustomContent customContent = (SelectCustomContent)childAt.getTag();
                // Searches the ripple layout's subtree, which contains the inflated row.
                TextView mTvText = childAt.findViewById(R.id.tv_Text);
                for (MatchCustomSelectCategory item1 : MatchCustomSelectCategory.values()) {
                    if(item1.getK().equals(customContent.getTitle())){
                        viewList.put(item1,mTvText);
                        break;
                    }
                }
            }
        }
        return viewList;
    }

    /**
     * Maps each input category to the et_Input of its row, matched by title. Rows without a
     * matching key are left out.
     */
    public Map<MatchCustomInputCategory,EditText> getInputItemView(){
        Map<MatchCustomInputCategory,EditText> viewList = new HashMap<>();
        for (int id = 0; id < getChildCount(); id++) {
            View childAt = getChildAt(id);
            if(childAt.getTag() instanceof  InputCustomContent){
                InputCustomContent inputCustomContent = (InputCustomContent) childAt.getTag();
                AppCompatEditText mEtInput = childAt.findViewById(R.id.et_Input);
                for (MatchCustomInputCategory item1 : MatchCustomInputCategory.values()) {
                    if(item1.getK().equals(inputCustomContent.getTitle())){
                        viewList.put(item1,mEtInput);
                        break;
                    }
                }
            }
        }
        return viewList;
    }

    /**
     * Filters getAllItemView down to dynamic content, so each value is the group container, not a
     * single entry.
     */
    public Map<DynamicCustomContent,View> getDynamicItemView(){
        Map<DynamicCustomContent,View> viewList = new HashMap<>();
        Map<BaseCustomContent, View> allItemView = getAllItemView();
        for (Map.Entry<BaseCustomContent, View> viewEntry : allItemView.entrySet()) {
            if(viewEntry.getKey() instanceof  DynamicCustomContent){
                viewList.put((DynamicCustomContent)viewEntry.getKey(),viewEntry.getValue());
            }
        }
        return viewList;
    }

    /**
     * Finds the container for the given content and collects one EditText per entry sub-layout,
     * top to bottom. It returns an empty list when no container's tag equals the argument.
     */
    public List<EditText> getDynamicItemViewChildAt(DynamicCustomContent dynamicCustomContent){
        List<EditText> viewList = new ArrayList<>();
        Map<BaseCustomContent, View> allItemView = getAllItemView();
        for (Map.Entry<BaseCustomContent, View> viewEntry : allItemView.entrySet()) {
            BaseCustomContent customContent =viewEntry.getKey();
            View view =viewEntry.getValue();
            if(!customContent.equals(dynamicCustomContent)){
                continue;
            }
            LinearLayout mLayout = (LinearLayout )view;
            for (int id = 0; id < mLayout.getChildCount();id++) {
                View itemView2 = mLayout.getChildAt(id);
                // Each child of the container is one entry sub-layout, so this finds that entry's
                // own input.
                AppCompatEditText mEtInput = itemView2.findViewById(R.id.et_Input);
                viewList.add(mEtInput);
            }
            break;
        }
        return viewList;
    }

    /**
     * LinkedHashMap keeps the groups in display order. Each group's EditTexts come from the
     * single-content overload, and a group whose title matches no category is left out.
     */
    public Map<MatchCustomDynamicCategory,List<EditText>> getDynamicItemViewChildAt(){
        Map<MatchCustomDynamicCategory,List<EditText>> map = new LinkedHashMap<>();
        for (int id = 0; id < getChildCount(); id++) {
            View childAt = getChildAt(id);
            if(childAt.getTag() instanceof DynamicCustomContent){
                DynamicCustomContent customContent = (DynamicCustomContent)childAt.getTag();
                List<EditText> views = getDynamicItemViewChildAt(customContent);
                for (MatchCustomDynamicCategory item1 : MatchCustomDynamicCategory.values()) {
                    if(item1.getK().equals(customContent.getTitle())){
                        map.put(item1,views);
                        break;
                    }
                }
            }
        }
        return map;
    }

    /**
     * Fills only the first select row whose title matches the category's key. If no row matches,
     * nothing changes.
     */
    public void setSelectText(MatchCustomSelectCategory selectCategory ,String selectText){
        for (int id = 0; id < getChildCount(); id++) {
            View childAt = getChildAt(id);
            if(childAt.getTag() instanceof  SelectCustomContent){
                SelectCustomContent customContent = (SelectCustomContent)childAt.getTag();
                if(selectCategory.getK().equals(customContent.getTitle())){
                    // GONE lets the tips view collapse, so the chosen text takes its place.
                    childAt.findViewById(R.id.tv_Tips).setVisibility(GONE);
                    TextView mTvText = childAt.findViewById(R.id.tv_Text);
                    mTvText.setText(selectText);
                    break;
                }
            }
        }
    }

    /**
     * Replaces any earlier listener, and passing null stops clicks from being forwarded.
     */
    public void setOnCustomContentListener(OnCustomContentListener onCustomContentListener) {
        this.onCustomContentListener = onCustomContentListener;
    }
}
