/*
 * Builds a vertical form of rows: one tappable row for each select category, followed by one row
 * with a text field for each input category. Each row container carries its content model as its
 * view tag, and that tag is the only link between a row and its category. Click handling and every
 * public accessor scan the children and match the tag's title against each category's key. The
 * constructor must build all rows before it attaches click handlers, while the callback listener
 * is read only at click time, so it can be set after construction.
 */
package com.welretra.custom.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.welretra.custom.R;
import com.welretra.custom.enums.GaoDingCustomInputCategory;
import com.welretra.custom.enums.GaoDingCustomSelectCategory;
import com.welretra.custom.model.BaseCustomContent;
import com.welretra.custom.model.InputCustomContent;
import com.welretra.custom.model.SelectCustomContent;
import com.blankj.utilcode.util.SizeUtils;
import com.lorleza.superui.core.widget.linearlayout.SuperRippleLinearLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CustomGaoDingView extends LinearLayout {
    /**
     * Pixel size of the _8sdp dimension, read once in the constructor. It is used for the first
     * row's top padding and for the divider's side margins.
     */
    private int _8sdp;

    /**
     * May stay null. Click handlers check it on every click, so callbacks are simply dropped until
     * a listener is set.
     */
    private OnCustomContentListener onCustomContentListener;

    public CustomGaoDingView(Context context) {
        super(context);
        // Must be set before initData, because adding rows and dividers reads this value.
        _8sdp = getContext().getResources().getDimensionPixelSize(R.dimen._8sdp);
        initView();
        initData();
        // Runs after initData because it only walks the children that already exist; rows added
        // later would get no click handlers.
        listener();
    }

    private void initView() {
        setOrientation(VERTICAL);
    }

    private void initData() {
        // Select rows come first and input rows second, each in enum declaration order. This order
        // fixes both the on-screen order and the position passed to callbacks.
        List<BaseCustomContent> customContentList = new ArrayList<>();
        for (GaoDingCustomSelectCategory selectCategory : GaoDingCustomSelectCategory.values()) {
            SelectCustomContent selectCustomContent = new SelectCustomContent(selectCategory.getK());
            customContentList.add(selectCustomContent);
        }

        for (GaoDingCustomInputCategory inputCategory : GaoDingCustomInputCategory.values()) {
            InputCustomContent inputCustomContent;
            // Only CustomCategory1 is given a right-hand image. The other input rows use the
            // constructor without one, and initInputCentent hides the icon when getImgRight
            // returns 0.
            if (inputCategory == GaoDingCustomInputCategory.CustomCategory1) {
                inputCustomContent = new InputCustomContent(inputCategory.getK(), inputCategory.getV(), R.mipmap.custom_gaoding_icon_location);
            } else {
                inputCustomContent = new InputCustomContent(inputCategory.getK(), inputCategory.getV());
            }
            customContentList.add(inputCustomContent);
        }

        int size = customContentList.size();
        for (int i = 0; i < size; i++) {
            BaseCustomContent customContent = customContentList.get(i);
            // Every row except the last gets a bottom divider. For example, with five items,
            // indices 0 to 3 get a divider and index 4 does not. An empty list adds no rows.
            if (i < size - 1) {
                addCustomContentItem(customContent, true);
            } else {
                addCustomContentItem(customContent, false);
            }

        }
    }

    private void listener() {
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            // Copies the loop index so the click handlers can capture it. It is the row's child
            // index across all rows.
            int finalI = i;
            if (childAt.getTag() instanceof SelectCustomContent) {
                childAt.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCustomContentListener != null) {
                            SelectCustomContent customContent = (SelectCustomContent) childAt.getTag();

                            // Resolves the category by comparing each key with the row title. If
                            // keys repeat, the first match wins; if nothing matches, no callback
                            // fires.
                            for (GaoDingCustomSelectCategory category : GaoDingCustomSelectCategory.values()) {
                                if (category.getK().equals(customContent.getTitle())) {
                                    onCustomContentListener.onClickCustomContent(v, category, customContent, finalI);
                                    break;
                                }
                            }
                        }
                    }
                });
            } else if (childAt.getTag() instanceof InputCustomContent) {
                // For input rows, only the right-hand icon is clickable, not the row. The icon is
                // GONE when the row has no image, so it cannot be tapped.
                ImageView mIvImageRight = childAt.findViewById(R.id.iv_ImageRight);
                mIvImageRight.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onCustomContentListener != null) {
                            InputCustomContent customContent = (InputCustomContent) childAt.getTag();
                            for (GaoDingCustomInputCategory category : GaoDingCustomInputCategory.values()) {
                                if (category.getK().equals(customContent.getTitle())) {
                                    onCustomContentListener.onClickImageRight(mIvImageRight, category, customContent, finalI);
                                    break;
                                }
                            }
                        }
                    }
                });
            }
        }
    }

    private void addCustomContentItem(BaseCustomContent baseCustomContent, boolean isAddDivider) {
        if (baseCustomContent instanceof SelectCustomContent) {
            SelectCustomContent selectCustomContent = (SelectCustomContent) baseCustomContent;
            initSelectCentent(selectCustomContent, isAddDivider);
        }

        if (baseCustomContent instanceof InputCustomContent) {
            InputCustomContent inputCustomContent = (InputCustomContent) baseCustomContent;
            initInputCentent(inputCustomContent, isAddDivider);
        }

        // Fires only right after the first row is added. setPadding replaces all four paddings of
        // that row container, leaving only a top inset of _8sdp.
        if (getChildCount() == 1) {
            getChildAt(0).setPadding(0, _8sdp, 0, 0);
        }
    }

    private void initSelectCentent(SelectCustomContent selectCustomContent, boolean isAddDivider) {
        SuperRippleLinearLayout linearLayout = new SuperRippleLinearLayout(getContext());
        // This tag is the key used by click handling and by every lookup method below.
        linearLayout.setTag(selectCustomContent);
        linearLayout.setOrientation(VERTICAL);
        linearLayout.setRadius(0);
        linearLayout.setRipple(ContextCompat.getColor(getContext(), R.color.base_gray_dark));
        linearLayout.buid(false);

        // The layout is inflated with a null parent, so the XML root's layout attributes are not
        // applied. addView then gives the view the container's default layout params.
        View inflate = View.inflate(getContext(), R.layout.custom_gaoding_select_centent_ayout, null);
        TextView mTvTitle = inflate.findViewById(R.id.tv_Title);
        TextView mTvText = inflate.findViewById(R.id.tv_Text);

        // A null title leaves whatever text the inflated layout already has.
        if (selectCustomContent.getTitle() != null) {
            mTvTitle.setText(selectCustomContent.getTitle());
        }

        linearLayout.addView(inflate);
        // 添加分割线
        if (isAddDivider) {
            addDivider(linearLayout);
        }

        // Inserting at getChildCount appends the row, so rows keep the order in which initData
        // adds them.
        addView(linearLayout, getChildCount());
    }

    private void initInputCentent(InputCustomContent inputCustomContent, boolean isAddDivider) {
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setTag(inputCustomContent);
        linearLayout.setOrientation(VERTICAL);

        View inflate = View.inflate(getContext(), R.layout.custom_gaoding_input_centent_ayout, null);
        TextView mTvTitle = inflate.findViewById(R.id.tv_Title);
        AppCompatEditText mEtInput = inflate.findViewById(R.id.et_Input);
        ImageView mIvImageRight = inflate.findViewById(R.id.iv_ImageRight);

        mTvTitle.setText(inputCustomContent.getTitle());
        mEtInput.setHint(inputCustomContent.getEtHintText());
        // An image resource of 0 means no icon.
        if (inputCustomContent.getImgRight() != 0) {
            mIvImageRight.setVisibility(VISIBLE);
            mIvImageRight.setImageResource(inputCustomContent.getImgRight());
        } else {
            mIvImageRight.setVisibility(GONE);
        }

        linearLayout.addView(inflate);
        // 添加分割线
        if (isAddDivider) {
            addDivider(linearLayout);
        }

        addView(linearLayout, getChildCount());
    }

    private void addDivider(LinearLayout linearLayout) {
        View view = new View(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(1));
        params.leftMargin = _8sdp;
        params.rightMargin = _8sdp;
        view.setLayoutParams(params);
        view.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.base_gray_line_light));
        // Added after the inflated content, so the divider sits at the bottom of the row.
        linearLayout.addView(view, linearLayout.getChildCount());
    }

    /**
     * Returns the first row whose tag equals the given content, or null if none does. The argument
     * must not be null, because equals is called on it.
     */
    public View getItemView(BaseCustomContent baseCustomContent) {
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            if (baseCustomContent.equals(childAt.getTag())) {
                return childAt;
            }
        }
        return null;
    }

    /**
     * Builds a new list on every call, in row order. Children without a content tag are skipped.
     */
    public List<BaseCustomContent> getCustomContentList() {
        List<BaseCustomContent> contentList = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            if (childAt.getTag() instanceof BaseCustomContent) {
                contentList.add((BaseCustomContent) childAt.getTag());
            }
        }
        return contentList;
    }

    public Map<BaseCustomContent, View> getAllItemView() {
        // A HashMap does not keep row order. Tags that are equal under equals and hashCode
        // collapse into one entry, and the later row wins.
        Map<BaseCustomContent, View> viewList = new HashMap<>();
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            if (childAt.getTag() instanceof BaseCustomContent) {
                viewList.put((BaseCustomContent) childAt.getTag(), childAt);
            }
        }
        return viewList;
    }

    /**
     * Maps each select category to its row's value TextView. Rows whose title matches no category
     * key are left out.
     */
    public Map<GaoDingCustomSelectCategory, TextView> getSelectItemView() {
        Map<GaoDingCustomSelectCategory, TextView> viewList = new HashMap<>();
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            if (childAt.getTag() instanceof SelectCustomContent) {
                SelectCustomContent customContent = (SelectCustomContent) childAt.getTag();
                TextView mTvText = childAt.findViewById(R.id.tv_Text);
                for (GaoDingCustomSelectCategory category : GaoDingCustomSelectCategory.values()) {
                    if (category.getK().equals(customContent.getTitle())) {
                        viewList.put(category, mTvText);
                        break;
                    }
                }
            }
        }
        return viewList;
    }

    /**
     * Same matching as getSelectItemView, but it returns each input row's EditText.
     */
    public Map<GaoDingCustomInputCategory, EditText> getInputItemView() {
        Map<GaoDingCustomInputCategory, EditText> viewList = new HashMap<>();
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            if (childAt.getTag() instanceof InputCustomContent) {
                InputCustomContent customContent = (InputCustomContent) childAt.getTag();
                AppCompatEditText mEtInput = childAt.findViewById(R.id.et_Input);
                for (GaoDingCustomInputCategory category : GaoDingCustomInputCategory.values()) {
                    if (category.getK().equals(customContent.getTitle())) {
                        viewList.put(category, mEtInput);
                        break;
                    }
                }
            }
        }
        return viewList;
    }

    /**
     * Updates only the first row whose title equals the category key, then stops. If no row
     * matches, nothing changes.
     */
    public void setSelectText(GaoDingCustomSelectCategory selectCategory, String selectText) {
        for (int i = 0; i < getChildCount(); i++) {
            View childAt = getChildAt(i);
            if (childAt.getTag() instanceof SelectCustomContent) {
                SelectCustomContent customContent = (SelectCustomContent) childAt.getTag();
                if (selectCategory.getK().equals(customContent.getTitle())) {
                    TextView textView = childAt.findViewById(R.id.tv_Text);
                    textView.setText(selectText);
                    return;
                }
            }
        }
    }

    /**
     * Can be called at any time, because handlers read the field on each click. Passing null turns
     * off callbacks.
     */
    public void setOnCustomContentListener(OnCustomContentListener onCustomContentListener) {
        this.onCustomContentListener = onCustomContentListener;
    }

    public interface OnCustomContentListener {
        /**
         * The position is the row's child index in this view.
         */
        void onClickCustomContent(View v, GaoDingCustomSelectCategory selectCategory, SelectCustomContent selectCustomContent, int position);

        /**
         * The position counts all rows, not only input rows. For example, if there are three
         * select rows, the first input row reports position 3.
         */
        void onClickImageRight(ImageView imageView, GaoDingCustomInputCategory selectCategory, InputCustomContent inputCustomContent, int position);
    }
}
