/*
 * Lists either stars or ambassadors, chosen once from the "list_data_type" argument. initView maps
 * that string to FgtListDataType and builds a single adapter of plain Objects that binds and
 * routes each row by its runtime class. initData binds only the presenter that type needs and
 * loads the first page. onRefresh and onLoadMore ask that presenter for the first or next page,
 * and the page callbacks go through showList to replace or append rows. onFinish stops the spinner
 * and can show the end footer.
 */
package com.welretra.xingguang.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welretra.base.enums.FinishStatus;
import com.welretra.base.fragment.simple.BaseListFragment;
import com.welretra.base.utils.GlideUtil;
import com.welretra.xingguang.R;
import com.welretra.xingguang.adapter.XingGuangListAdapter;
import com.welretra.xingguang.databinding.XingGuangYYFragmentBinding;
import com.welretra.xingguang.enums.FgtListDataType;
import com.welretra.xingguang.vp.IStarEnvoyContrast;
import com.welretra.xingguang.vp.IStarEnvoyPresenter;
import com.welretra.xingguang.vp.IStarShiningContrast;
import com.welretra.xingguang.vp.IStarShiningPresenter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorleza.superui.core.other.adapter.viewholder.BaseViewHolder;
import com.lorleza.superutils.ToastUtil;
import com.xuexiang.xui.widget.imageview.RadiusImageView;

import java.util.ArrayList;
import java.util.List;

import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.star.StarEnvoyDetailRes;
import xyz.zenrino.libnet.http.bean.star.StarEnvoyRes;
import xyz.zenrino.libnet.http.bean.star.StarShiningDetailRes;
import xyz.zenrino.libnet.http.bean.star.StarShiningRes;
import xyz.zenrino.libnet.http.bean.star.StarTeacherCourseListRes;

/**
 * @Desc $星光熠熠/星光大使列表Fragment: list_data_type 0 to 2 lists the stars of that type (评委/教师/希望星球),
 * 3 the ambassadors (星光大使). A row opens the star's self-introduction or the ambassador's details.
 */
@Route(path = "/xingguang/yy/fgt")
public class XingGuangYYFragment extends BaseListFragment implements IStarShiningContrast.IView, IStarEnvoyContrast.IView {

    private XingGuangYYFragmentBinding inflate;
    /**
     * Used when there are no arguments or the argument matches no value.
     */
    private FgtListDataType dataType = FgtListDataType.Type1;
    /**
     * Typed as Object so star rows and ambassador rows can share one adapter.
     */
    private XingGuangListAdapter<Object> adapter;
    private IStarShiningContrast.IPresenter starShiningPresenter;
    private IStarEnvoyContrast.IPresenter starEnvoyPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.xing_guang_y_y_fragment;
    }

    @Override
    public void initView(View mRootView) {
        inflate = XingGuangYYFragmentBinding.bind(mRootView);
        String type = getArguments() == null ? null : getArguments().getString("list_data_type");
        for (FgtListDataType value : FgtListDataType.values()) {
            // Compares each constant's value, as a decimal string, with the argument.
            if (String.valueOf(value.getV()).equals(type)) {
                dataType = value;
            }
        }
        adapter = new XingGuangListAdapter<Object>() {
            @Override
            public void onBindView(BaseViewHolder holder, Object data, int position) {
                RadiusImageView ivImage = holder.findViewById(R.id.iv_Image);
                TextView tvTitle = holder.findViewById(R.id.tv_Title);
                TextView tvText = holder.findViewById(R.id.tv_Text);
                // Anything that is not a StarEnvoyRes is cast to StarShiningRes. Only those two
                // classes reach the adapter, through the list callbacks.
                if (data instanceof StarEnvoyRes) {
                    StarEnvoyRes res = (StarEnvoyRes) data;
                    GlideUtil.loadImg(ivImage, res.getStarMemberImgUrl());
                    tvTitle.setText(res.getStarMemberName());
                    tvText.setText(res.getDescription());
                } else {
                    StarShiningRes res = (StarShiningRes) data;
                    GlideUtil.loadImg(ivImage, res.getImageUrl());
                    tvTitle.setText(res.getName());
                    tvText.setText(res.getDescription());
                }
            }

            @Override
            public void setListener(BaseViewHolder holder, Object data, int position) {
                // The listener captures this row's data, so each click routes by the item bound to
                // that holder.
                holder.itemView.setOnClickListener(v -> onItemClick(data));
            }
        };
        inflate.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        inflate.recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        bindPresenter();
        // Runs after bindPresenter because onRefresh calls the presenter that bindPresenter
        // created for dataType.
        onRefresh();
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    public void listener() {
        super.listener();
    }

    /**
     * Ambassadors open their details by id only. Stars also pass dataType's value as "type", which
     * the self-introduction screen maps back to a Type by ordinal; a value of 1 selects the second
     * Type constant.
     */
    private void onItemClick(Object data) {
        if (data instanceof StarEnvoyRes) {
            ARouter.getInstance().build("/xingguang/xgds_details/aty")
                    .withString("detail_id", String.valueOf(((StarEnvoyRes) data).getId()))
                    .navigation();
        } else if (data instanceof StarShiningRes) {
            ARouter.getInstance().build("/xingguang/self_introduction/aty")
                    .withString("type", String.valueOf(dataType.getV()))
                    .withString("detail_id", String.valueOf(((StarShiningRes) data).getId()))
                    .navigation();
        }
    }

    /**
     * Indexes the Type constants by dataType's value, so each list type's value has to line up
     * with a Type ordinal. It is reached only for types other than Type4.
     */
    private IStarShiningPresenter.Type shiningType() {
        return IStarShiningPresenter.Type.values()[dataType.getV()];
    }

    @Override
    public void onRefresh() {
        // Type4 lists ambassadors; every other type lists stars of the matching Type. Only the
        // presenter bindPresenter made for that type is called.
        if (dataType == FgtListDataType.Type4) {
            starEnvoyPresenter.starEnvoyList();
        } else {
            starShiningPresenter.starShiningList(shiningType());
        }
    }

    @Override
    public void onLoadMore() {
        if (dataType == FgtListDataType.Type4) {
            starEnvoyPresenter.nextStarEnvoyList();
        } else {
            starShiningPresenter.nextStarShiningList(shiningType());
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return inflate.recyclerView;
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return inflate.swipeRefreshLayout;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return null;
    }

    @Override
    public boolean isEnableLoadMore() {
        return true;
    }

    @Override
    public boolean isEnableRefresh() {
        return true;
    }

    /**
     * Copies the records into a List<Object> for the adapter. A null record list gives no rows, so
     * a first page clears the list and a next page adds nothing.
     */
    private void showList(List<?> records, boolean append) {
        List<Object> rows = new ArrayList<>();
        if (records != null) {
            rows.addAll(records);
        }
        if (append) {
            adapter.addItemsToLast(rows);
        } else {
            adapter.replaceAll(rows);
        }
    }

    @Override
    public void onStarShiningList(ListBean<StarShiningRes> listBean) {
        // A first page always replaces the existing rows.
        showList(listBean.getRecords(), false);
    }

    @Override
    public void onNextStarShiningList(ListBean<StarShiningRes> listBean) {
        // A null next page is skipped, leaving the current rows as they are.
        if (listBean != null) {
            showList(listBean.getRecords(), true);
        }
    }

    @Override
    public void onStarEnvoyList(ListBean<StarEnvoyRes> listBean) {
        showList(listBean.getRecords(), false);
    }

    @Override
    public void onNextStarEnvoyList(ListBean<StarEnvoyRes> listBean) {
        if (listBean != null) {
            showList(listBean.getRecords(), true);
        }
    }

    @Override
    public void onFinish(FinishStatus status) {
        // The spinner stops for every status. The adapter's bottom view is turned on only for
        // LOAD_NO_MORE.
        inflate.swipeRefreshLayout.setRefreshing(false);
        if (status == FinishStatus.LOAD_NO_MORE) {
            adapter.setEnableBottonView(true);
        }
    }

    @Override
    public void onNetError(String msg) {
        onMsg(msg);
    }

    @Override
    public void onMsg(String msg) {
        ToastUtil.toast(msg);
    }

    @Override
    public void bindPresenter() {
        // Only one presenter is created, so the other interface's callbacks are never driven.
        if (dataType == FgtListDataType.Type4) {
            starEnvoyPresenter = new IStarEnvoyPresenter();
            starEnvoyPresenter.bindView(this);
        } else {
            starShiningPresenter = new IStarShiningPresenter();
            starShiningPresenter.bindView(this);
        }
    }

    @Override
    public void unbindPresenter() {
        // Null checks are needed because only one of the two presenters exists.
        if (starEnvoyPresenter != null) {
            starEnvoyPresenter.unbindView();
        }
        if (starShiningPresenter != null) {
            starShiningPresenter.unbindView();
        }
    }

    @Override
    public void onDestroyView() {
        // Unbinds before the base view teardown so no result arrives after the view is gone.
        unbindPresenter();
        super.onDestroyView();
    }

    /**
     * The detail, course and payment callbacks come with the shared view interfaces and do nothing
     * in this list.
     */
    @Override
    public void onStarShiningDetail(StarShiningDetailRes res) {

    }

    @Override
    public void onStarEnvoyDetail(StarEnvoyDetailRes res) {

    }

    @Override
    public void onTeacherCourseList(ListBean<StarTeacherCourseListRes> listBean) {

    }

    @Override
    public void onNextTeacherCourseList(ListBean<StarTeacherCourseListRes> listBean) {

    }

    @Override
    public void onPay(String type, float amount, int id, String sign) {

    }

    @Override
    public void onPayStatus(int status) {

    }
}
