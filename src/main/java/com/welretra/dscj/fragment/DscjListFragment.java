/*
 * Shows a paged list of courses filtered by category, course type, keyword and region, and lets
 * the user open a course or buy it. Requests go through a CourseContrast presenter that initData
 * binds before the first request. Its callbacks fill the ActivitiesAdapter, with setData for the
 * first page and addData for later pages, and end the SmartRefreshLayout's refresh or load state
 * through onFinish. The last filter is kept in fields so that pull-to-refresh and load-more repeat
 * it. A purchase runs from onItemBuyClick to the presenter, back into onPay, through a routed
 * IPayService, then getCourseByStatus, and finally onPayStatus, which reloads the list.
 */
package com.welretra.dscj.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welretra.base.enums.FinishStatus;
import com.welretra.dscj.R;
import com.welretra.dscj.enums.CourseCategory;
import com.welretra.dscj.enums.CourseType;
import com.welretra.dscj.vp.CourseContrast;
import com.welretra.dscj.vp.CoursePresenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lorleza.superutils.ToastUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import xyz.zenrino.libcommon.action.DictAction;
import xyz.zenrino.libcommon.base.mvp.adapter.ActivitiesAdapter;
import xyz.zenrino.libcommon.base.mvp.ui.list.BaseActivitiesFragment;
import xyz.zenrino.libcommon.bean.ActivitiesCourseBean;
import xyz.zenrino.libcommon.bean.BaseActivitiesBean;
import xyz.zenrino.libcommon.service.IPayService;
import xyz.zenrino.libcommon.utils.DialogUtil;
import xyz.zenrino.libcommon.utils.LOG;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.course.CourseCollectReq;
import xyz.zenrino.libnet.http.bean.course.CourseDetailRes;
import xyz.zenrino.libnet.http.bean.course.CourseListRes;
import xyz.zenrino.libnet.http.bean.course.CourseLiveRes;

/**
 * The Type passed in decides whether a list is requested as soon as the view exists (CATEGORY) or
 * only once a caller supplies keywords (SEARCH).
 */
public class DscjListFragment extends BaseActivitiesFragment implements CourseContrast.IView {

    /**
     * Created and bound in bindPresenter; unbindPresenter keeps this reference but detaches the
     * fragment from it.
     */
    private CourseContrast.IPresenter iPresenter;

    private Type type;
    private CourseCategory courseCategory;
    private CourseType courseType;
    /**
     * These hold the last filter passed to the seven-argument getCourseList; onRefresh, onLoad and
     * the shorter overloads read them back so that every page uses the same query.
     */
    private String keywords;
    private Integer province;
    private Integer city;
    private Integer county;

    /**
     * Stays null unless the base class's adapter is an ActivitiesAdapter, yet the list callbacks
     * use it without a null check, so that adapter must be in place.
     */
    private ActivitiesAdapter activitiesAdapter;

    private RecyclerView mRecyclerView;             // 视图资源：课程列表
    private SmartRefreshLayout mSmartRefreshLayout; // 视图资源：课程列表刷新

    public DscjListFragment(Type type,
                            CourseCategory courseCategory, CourseType courseType) {
        this(R.layout.dscj_list_fragment, type, courseCategory, courseType);
    }

    /**
     * The type and filter go into both the fields and the arguments Bundle, so a fragment rebuilt
     * through the no-argument constructor gets them back in onCreate.
     */
    public DscjListFragment(int layoutId, Type type,
                            CourseCategory courseCategory, CourseType courseType) {
        super(layoutId);
        this.type = type;
        this.courseCategory = courseCategory;
        this.courseType = courseType;
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        args.putSerializable("courseCategory", courseCategory);
        args.putSerializable("courseType", courseType);
        setArguments(args);
    }

    /**
     * Used by the fragment manager when it recreates this fragment; onCreate takes the type and
     * filter back from the arguments.
     */
    public DscjListFragment() {
        super(R.layout.dscj_list_fragment);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requireArguments throws IllegalStateException when no Bundle was set, so the no-argument
        // constructor only works when arguments are supplied, as on recreation.
        type = (Type) requireArguments().getSerializable("type");
        courseCategory = (CourseCategory) requireArguments().getSerializable("courseCategory");
        courseType = (CourseType) requireArguments().getSerializable("courseType");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The views are looked up before super.onViewCreated so that getListRecyclerView and
        // getListSwipeRefreshLayout already return them if the base class asks for them during
        // that call.
        mRecyclerView = view.findViewById(R.id.recyclerView);
        mSmartRefreshLayout = view.findViewById(R.id.smartRefreshLayout);

        super.onViewCreated(view, savedInstanceState);

        // 获取adapter
        if (getAdapter() instanceof ActivitiesAdapter) {
            activitiesAdapter = (ActivitiesAdapter) getAdapter();
        }


        // 初始化数据
        initData();
    }

    // 初始化数据
    private void initData() {
        // 初始化Presenter
        bindPresenter();// 进入页面认为是刷新

        // bindPresenter has run just above, so iPresenter exists here; only CATEGORY loads at
        // once, with empty keywords and 0 for province, city and county, while SEARCH shows
        // nothing until getCourseList(String) is called.
        switch (type) {
            case CATEGORY:
                getCourseList(courseCategory, courseType, "", 0 , 0 , 0, false);
                break;
            default:
                break;
        }
    }

    /**
     * 获取课程列表，刷新list填充
     * @param courseCategory    课程种类
     * @param courseType        课程类型（文学绘画 音乐舞蹈 戏剧曲艺 体育其他）
     * @param keywords          搜索关键词
     * @param province          省
     * @param city              市
     * @param county            县
     * @param isNext            是否是下一页 trueLoadNext;false refresh
     */
    public void getCourseList(CourseCategory courseCategory, CourseType courseType, String keywords,
                              Integer province, Integer city, Integer county, boolean isNext) {
        // Every call overwrites the stored filter, including with null or empty values, so a later
        // refresh or load-more repeats exactly this query.
        this.courseCategory = courseCategory;
        this.courseType = courseType;
        this.keywords = keywords;
        this.province = province;
        this.city = city;
        this.county = county;

        LOG.INSTANCE.I("123", "courseType=" + courseType);
        if (courseType != null) {
            // The array is indexed by courseType.ordinal(), so the names must follow the
            // CourseType declaration order, and an ordinal of 8 or more would throw
            // ArrayIndexOutOfBoundsException.
            String[] courseNameArr = {
                    "文学",
                    "绘画",
                    "音乐",
                    "舞蹈",
                    "戏剧",
                    "曲艺",
                    "体育",
                    "其他"
            };
            String courseNameStr = courseNameArr[courseType.ordinal()];

            // 查询课程类型Code
            DictAction.INSTANCE.getDictItemCode(getString(R.string.dict_course_type), courseNameStr);
        }

        // The server gets the category as its ordinal in text, so the third CourseCategory
        // constant becomes "2", and the type as its value, with an empty value sent as null.
        String courseCode = courseType == null ? null : courseType.getValue();
        // When isNext is true, the presenter fetches the following page and appends it; when
        // false, it restarts from the first page and replaces the list.
        if (isNext) {
            iPresenter.nextCourseList(courseCategory == null ? null : String.valueOf(courseCategory.ordinal()),
                    TextUtils.isEmpty(courseCode) ? null : courseCode,
                    keywords,
                    province,
                    city,
                    county);
        } else {
            iPresenter.courseList(courseCategory == null ? null : String.valueOf(courseCategory.ordinal()),
                    TextUtils.isEmpty(courseCode) ? null : courseCode,
                    keywords,
                    province,
                    city,
                    county);
        }
    }

    /**
     * 获取课程列表，刷新list填充
     * @param province          省
     * @param city              市
     * @param county            县
     */
    public void getCourseList(Integer province, Integer city, Integer county) {
        // Changes only the region and reloads from the first page, keeping the stored category,
        // type and keywords.
        getCourseList(this.courseCategory, this.courseType, this.keywords,
                province, city, county, false);
    }

    /**
     * 获取课程列表，刷新list填充
     *
     * @param keywords          搜索关键词
     */
    public void getCourseList(String keywords) {
        // Changes only the keywords and reloads from the first page, keeping the stored category,
        // type and region.
        getCourseList(this.courseCategory, this.courseType, keywords,
                this.province, this.city, this.county, false);
    }

    /**
     * 刷新
     */
    @Override
    protected void onRefresh() {
        super.onRefresh();

        // SEARCH goes through getCourseList(String), which passes the same stored fields as the
        // CATEGORY case, so both reload the first page with the current filter.
        switch (type) {
            case CATEGORY:
                getCourseList(courseCategory, courseType, keywords, province, city, county, false);
                break;
            case SEARCH:
                getCourseList(keywords);
                break;
            default:
                break;
        }
    }

    /**
     * 加载更多
     */
    @Override
    protected void onLoad() {
        super.onLoad();

        // Both types fetch the next page with the stored filter; when no page remains, the
        // presenter sends no request and answers with onNextCourseList(null) and LOAD_NO_MORE.
        switch (type) {
            case CATEGORY:
            case SEARCH:
                getCourseList(courseCategory, courseType, keywords, province, city, county, true);
                break;
            default:
                break;
        }
    }

    /**
     * 刷新、加载更多，填充课程数据
     */
    private ArrayList<BaseActivitiesBean> getData(List<CourseListRes> records) {
        // A null or empty records list gives an empty ArrayList, never null.
        ArrayList<BaseActivitiesBean> beanList = new ArrayList<>();
        if (records != null && !records.isEmpty()) {
            for (CourseListRes record : records) {
                // An isBuy of 0 marks a course that has not been bought and shows the buy state;
                // any other value, such as 1, is treated as bought.
                if (record.getIsBuy() == 0) {// 未购买
                    // The price is formatted to two decimals, for example 12.5 becomes "12.50".
                    // onItemBuyClick parses this string back to a float, so it is formatted with
                    // a decimal point whatever the default locale.
                    beanList.add(new ActivitiesCourseBean(String.valueOf(record.getId()), record.getCoverLogoUrl(), record.getCourseTitle(), record.getDescription(), String.format(Locale.US, "%.2f", record.getPrice()), ActivitiesCourseBean.Companion.getBUY_STATUS_NO_BUY()));
                } else {// 已购买
                    beanList.add(new ActivitiesCourseBean(String.valueOf(record.getId()), record.getCoverLogoUrl(), record.getCourseTitle(), record.getDescription(), String.format(Locale.US, "%.2f", record.getPrice()), ActivitiesCourseBean.Companion.getBUY_STATUS_HAS_BUY()));
                }
            }
        }
        return beanList;
    }

    // 获取列表上下文
    @Override
    public RecyclerView getListRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public SmartRefreshLayout getListSwipeRefreshLayout() {
        return mSmartRefreshLayout;
    }

    //region 点击回调
    /**
     * activitiesAdapter 点击 结果处理
     */
    @Override
    public void onItemClick(BaseActivitiesBean b) {
        super.onItemClick(b);
        // Opens the detail screen through the ARouter path, passing the item id as detail_id.
        ARouter.getInstance().build("/dscj/dscj_details/aty").withString("detail_id", b.getId()).navigation();
    }

    @Override
    public void onItemBuyClick(BaseActivitiesBean b) {
        super.onItemBuyClick(b);
        ActivitiesCourseBean bean = (ActivitiesCourseBean) b;
        // A price string such as "0.00" parses to 0, so a free course skips the payment dialog and
        // goes straight to getCourseByStatus with price 0 and payId -1.
        if (Float.parseFloat(bean.getPrice()) == 0) {
            courseId = Integer.parseInt(bean.getId());
            iPresenter.getCourseByStatus(courseId, 0, -1);
        } else {
            // Option 0 selects Alipay and any other position selects WeChat; the chosen code goes
            // with the parsed price to courseBuy, whose success comes back in onPay.
            DialogUtil.INSTANCE.showBottomDialog(getContext(), new String[]{"支付宝", "微信"}, pos -> {
                String payTypeCode;
                if (pos == 0) {
                    // 支付宝
                    payTypeCode = "alipay";
                } else {
                    // 微信
                    payTypeCode = "wechat";
                }

                // courseId is kept in a field because onPay receives only the pay record id and
                // needs the course id once the payment succeeds.
                courseId = Integer.parseInt(bean.getId());
                iPresenter.courseBuy(Float.parseFloat(bean.getPrice()), payTypeCode, courseId);
            });
        }
    }
    //endregion

    //region CourseContrast.IView
    // CourseContrast.IView => 获取Presenter回调
    @Override
    public void onCourseList(ListBean<CourseListRes> listBean) {// MDRefresh
        // First-page results replace the adapter's rows; a null listBean leaves them unchanged.
        if (listBean != null) {
            activitiesAdapter.setData(getData(listBean.getRecords()));
        }
    }

    @Override
    public void onNextCourseList(ListBean<CourseListRes> listBean) {// LoadNext
        // Later pages are appended; the presenter also calls this with null when no page remains,
        // and the empty check below then shows the empty state if nothing was loaded at all.
        if (listBean != null) {
            activitiesAdapter.addData(getData(listBean.getRecords()));
        }

        if (activitiesAdapter.getItemCount() == 0) {
            onDataEmpty();
        }
    }


    @Override
    public void onCourseDetail(CourseDetailRes res) {
    }

    @Override
    public void onCourseCollect(CourseCollectReq.Collect isCollect, boolean isOk) {
    }

    /**
     * Holds the course of the latest buy request; onItemBuyClick sets it and the pay callback in
     * onPay reads it.
     */
    private int courseId;

    @Override
    public void onPay(String payTypeCode, float price, int id, String info) {// 支付

        String target = null;
        if (payTypeCode == "wechat") {
            // 微信
            target = "/srv/pay/wechat";
        } else {
            // 支付宝
            target = "/srv/pay/ali";
        }
        // The route resolves to the IPayService for the chosen channel; setCallback is registered
        // before doPay so that this payment's result reaches it.
        IPayService srv = (IPayService) ARouter.getInstance().
                build(target).
                navigation();

        // On success, the course id, price and pay record id go to getCourseByStatus, whose reply
        // arrives in onPayStatus; on failure, the service's message is shown.
        srv.setCallback((b, msg) -> {
            if (b) {
                iPresenter.getCourseByStatus(courseId, price, id);
            } else {
                showToast(msg);
            }
        });

        srv.doPay(getActivity(), info);
    }

    @Override
    public void onPayStatus(int payStatus) {
        // The status value is not inspected; any reply reloads the first page, so the rows are
        // rebuilt from fresh isBuy values.
        onRefresh();
    }

    @Override
    public void onLive(CourseLiveRes res, boolean isMaster) {
    }

    @Override
    public void onFinish(FinishStatus status) {
        // Maps the presenter's finish status to the matching end of the refresh or load-more
        // state; other values are ignored.
        switch (status) {
            case REFRESH:
                refreshFinish();
                break;
            case LOAD_MORE:
                loadFinish();
                break;
            case LOAD_NO_MORE:
                loadNoMore();
                break;
            default:
                break;
        }
    }
    //endregion

    /**
     * 绑定Presenter
     */
    @Override
    public void bindPresenter() {
        // Each call creates a new presenter, which holds this fragment as its view until
        // unbindPresenter.
        iPresenter = new CoursePresenter();
        iPresenter.bindView(this);
    }

    /**
     * 解绑Presenter
     */
    @Override
    public void unbindPresenter() {
        // unbindView disposes the presenter's pending requests and clears its view reference, so
        // no callback reaches this fragment afterwards.
        iPresenter.unbindView();
    }

    /**
     * Presenter 返回消息
     */
    @Override
    public void onMsg(String msg) {
        ToastUtil.toast(msg);
    }

    /**
     * 解除视图
     */
    @Override
    public void deinitView() {
        unbindPresenter();
    }

    /**
     * CATEGORY loads on creation and refreshes with the full stored filter; SEARCH loads only once
     * keywords are supplied.
     */
    public enum Type {CATEGORY, SEARCH}
}
