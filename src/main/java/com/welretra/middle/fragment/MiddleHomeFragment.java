/*
 * Builds a home screen: a pull-to-refresh layout wrapping a horizontal filter strip fed from a
 * dictionary, a four-column grid of seven shortcuts, an auto-looping image banner and a sectioned
 * hot-content view. initData binds a MatchHomePresenter and asks it for the banner and the home
 * list. The presenter answers through onBanner and onHomeList, which fill the banner and the
 * hot-content sections. Clicks either open routes through ARouter, post codes on RxBus and switch
 * tabs of MiddleMainTabActivity, or ask for camera permission before opening a scanner. The banner
 * field is shared between onBanner and the banner click handler, and the presenter lives from
 * initData until onDestroyView.
 */
package com.welretra.middle.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.welretra.base.adapter.BannerAdapter;
import com.welretra.base.fragment.BaseFragment;
import com.welretra.base.model.ImgText;
import com.welretra.middle.R;
import com.welretra.middle.activity.MiddleMainTabActivity;
import com.welretra.middle.adapter.CategoryAdapter;
import com.welretra.middle.adapter.SearchCategoryAdapter;
import com.welretra.middle.enums.HotCategory;
import com.welretra.middle.enums.StarType;
import com.welretra.middle.model.HotContent;
import com.welretra.middle.vp.IMatchHomeContrast;
import com.welretra.middle.vp.MatchHomePresenter;
import com.welretra.middle.widget.HotContentView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;
import com.lorleza.superui.core.other.adapter.impl.ItemListener;
import com.lorleza.superui.core.widget.linearlayout.SuperLinearLayout;
import com.lorleza.superutils.PermissionUtils;
import com.lorleza.superutils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import xyz.zenrino.libcommon.action.DictAction;
import xyz.zenrino.libcommon.rxbus.RxBus;
import xyz.zenrino.libcommon.rxbus.RxConstants;
import xyz.zenrino.libcommon.utils.LOG;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.middle.MiddleHomeBannerRes;
import xyz.zenrino.libnet.http.bean.middle.MiddleHomeRes;

/**
 * Acts as the IView of the home presenter, so data arrives only through the onBanner, onHomeList
 * and onMsg callbacks.
 */
public class MiddleHomeFragment extends BaseFragment implements IMatchHomeContrast.IView {

    private Toolbar mToolbar;
    private SuperLinearLayout mLlSearch;
    private BannerViewPager mBannerViewPager;
    private IndicatorView mIndicatorView;
    private NestedScrollView mNestedScrollView;
    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerViewSearchCategory;
    private SearchCategoryAdapter searchCategoryAdapter;
    private RecyclerView mRecyclerViewCategory;
    private CategoryAdapter categoryAdapter;
    private HotContentView mHotContentView;

    private MatchHomePresenter matchHomePresenter;
    /**
     * Banner records sorted ascending by sort, replaced only by a non-empty response; stays null
     * until the first one arrives, and its order must match the image list handed to the pager so
     * a clicked position picks the right record.
     */
    private List<MiddleHomeBannerRes> banner;

    @Override
    public int getLayoutId() {
        return R.layout.middle_home_fragment;
    }


    @Override
    public void initView(View mRootView) {
        // initData and listener dereference every view field assigned here, so these lookups have
        // to run before either of them.
        mToolbar = findViewById(R.id.toolbar);
        mLlSearch = findViewById(R.id.ll_Search);
        mBannerViewPager = findViewById(R.id.bannerViewPager);
        mIndicatorView = findViewById(R.id.indicatorView);
        mNestedScrollView = findViewById(R.id.nestedScrollView);
        mSmartRefreshLayout = findViewById(R.id.smartRefreshLayout);

        mLlSearch = findViewById(R.id.ll_Search);
        mRecyclerViewSearchCategory = findViewById(R.id.recyclerViewSearchCategory);
        mRecyclerViewCategory = findViewById(R.id.recyclerViewCategory);
        mHotContentView = findViewById(R.id.hotContentView);
    }

    /**
     * Visibility changes trigger nothing; data is requested only in initData and on
     * pull-to-refresh.
     */
    @Override
    public void onFragmentVisibleChange(boolean isVisible) {

    }

    @Override
    public void initData() {
        // Must come before getBanner and getHomeList at the end of this method, which call through
        // matchHomePresenter.
        bindPresenter();

        ClassicsHeader classicsHeader = new ClassicsHeader(getActivity());

        mSmartRefreshLayout.setRefreshHeader(classicsHeader);
        mSmartRefreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        // Load-more and auto load-more are off, so only pull-to-refresh drives requests and the
        // empty onLoadMore handler is not expected to run.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableAutoLoadMore(false);
        // Blocks touches on the content while the header is refreshing or the footer is loading.
        mSmartRefreshLayout.setDisableContentWhenRefresh(true);
        mSmartRefreshLayout.setDisableContentWhenLoading(true);

        searchCategoryAdapter = new SearchCategoryAdapter();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerViewSearchCategory.setLayoutManager(linearLayoutManager);
        mRecyclerViewSearchCategory.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerViewSearchCategory.setAdapter(searchCategoryAdapter);

        // The strip is filled once from the match filter dictionary; getDictItem returns an array,
        // wrapped here as a fixed-size list, and onSelect later casts each entry to String.
        searchCategoryAdapter.replaceAll(Arrays.asList(DictAction.INSTANCE.getDictItem(getString(R.string.dict_type_match_filter_type), 0)));

        categoryAdapter = new CategoryAdapter();
        // Four columns lay the seven shortcuts out as a row of four and a row of three.
        mRecyclerViewCategory.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mRecyclerViewCategory.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerViewCategory.setAdapter(categoryAdapter);

        // Each shortcut's drawable resource id is also its identity: the grid click handler
        // compares getImg() against these ids, so changing an icon here means changing the
        // matching branch there.
        List<ImgText> imgTextList = new ArrayList<>();
        imgTextList.add(new ImgText(R.mipmap.middle_icon_home_jcss, "精彩赛事"));
        imgTextList.add(new ImgText(R.mipmap.middle_icon_home_xgyy, "星光熠熠"));
        imgTextList.add(new ImgText(R.mipmap.middle_icon_home_gdfw, "高定服务"));
        imgTextList.add(new ImgText(R.mipmap.middle_icon_home_wybs, "我要办赛"));
        imgTextList.add(new ImgText(R.mipmap.middle_icon_home_dscj, "点石成金"));
        imgTextList.add(new ImgText(R.mipmap.middle_icon_home_team, "缤纷TEAM"));
        imgTextList.add(new ImgText(R.mipmap.middle_icon_home_ygbh, "月光宝盒"));

        categoryAdapter.replaceAll(imgTextList);


        // getDimension returns pixels as a float; the cast truncates, so a value of 7.9 px becomes
        // 7.
        int size6 = (int) getResources().getDimension(R.dimen._6sdp);
        int size8 = (int) getResources().getDimension(R.dimen._8sdp);
        int size10 = (int) getResources().getDimension(R.dimen._10sdp);

        // Only configures the pager; it shows no pages until onBanner calls create with image
        // URLs.
        mBannerViewPager
                .setInterval(5000)//设置自动轮播时间
                .setCanLoop(true)//设置是否能循环播放
                .setAutoPlay(true)//设置是否能自动播放
                .setIndicatorSlideMode(2)//设置滑动指示模式
                .setIndicatorVisibility(View.VISIBLE)//设置指示器是否显示
                .setIndicatorStyle(4)//设置指示器的样式（形状）
                .setIndicatorSlideMode(0)//设置指示器的移动样式（幻灯片移动模式）
                .setIndicatorSliderRadius(size6)//设置滑块半径
                .setIndicatorHeight(size6)//设置指示器的高度
                .setIndicatorSliderWidth(size6, size6)//设置普通指示器滑块宽度
                .setIndicatorSliderColor(Color.parseColor("#4Dffffff"), Color.WHITE)//设置普通指示器和滑块颜色
                .setIndicatorGravity(0)//设置指示器的对齐方式
                .setIndicatorView(mIndicatorView)
                .setAdapter(new BannerAdapter(ImageView.ScaleType.CENTER_CROP, size6, size8, size8, 0, 0))
                .registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    // Page changes need no handling; the override only forwards to the base class.
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);


                    }
                })
                .setOnPageClickListener(new BannerViewPager.OnPageClickListener() {
                    @Override
                    public void onPageClick(int position) {
                        // The position is looked up in the sorted banner list, the same order
                        // passed to create, and the record's type string picks the destination;
                        // any type not listed below does nothing.
                        MiddleHomeBannerRes middleHomeBannerRes = banner.get(position);
                        if (middleHomeBannerRes.getType().equals("2")) {
                            // Types "2" and "3" open the same detail route with the id turned into
                            // a string, e.g. id 42 becomes detail_id "42".
                            ARouter.getInstance().build("/dscj/dscj_details/aty")
                                    .withString("detail_id", middleHomeBannerRes.getMatchOrCourseId() + "")
                                    .navigation();
                        } else if (middleHomeBannerRes.getType().equals("1")) {//精彩赛事
                            // This route takes matchId as an int extra rather than a string.
                            ARouter.getInstance().build("/match/main/aty")
                                    .withInt("matchId", middleHomeBannerRes.getMatchOrCourseId())
                                    .navigation();
                        } else if (middleHomeBannerRes.getType().equals("3")) {
                            ARouter.getInstance().build("/dscj/dscj_details/aty")
                                    .withString("detail_id", middleHomeBannerRes.getMatchOrCourseId() + "")
                                    .navigation();
                        } else if (middleHomeBannerRes.getType().equals("4")) {//查看月光宝盒详情
                            ARouter.getInstance().build("/ygbh/detail/aty")
                                    .withString("detail_id", middleHomeBannerRes.getMatchOrCourseId() + "")
                                    .navigation();
                        } else if (middleHomeBannerRes.getType().equals("9")) {//跳转外链
                            // An external link opens only when the URL is non-null and non-empty;
                            // otherwise the click is ignored.
                            if (middleHomeBannerRes.getRedirectionUrl() != null && !middleHomeBannerRes.getRedirectionUrl().isEmpty()) {
                                // ACTION_VIEW lets the system choose the app that handles the
                                // parsed URI.
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(middleHomeBannerRes.getRedirectionUrl())));
                            }
                        }
                    }
                });

        matchHomePresenter.getBanner();
        matchHomePresenter.getHomeList(null);
    }

    @Override
    public void listener() {
        // Only menu_msg navigates, but the listener returns true for every item, so the toolbar
        // treats every menu click as handled.
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.menu_msg) {
                    /*消息*/
                    ARouter.getInstance().build("/middle/message_notification/first/aty").navigation();
                }
                return true;
            }
        });

        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The header closes after a fixed 200 ms whether or not the two requests below
                // have answered; their results land later through the callbacks.
                mSmartRefreshLayout.finishRefresh(200);

                matchHomePresenter.getBanner();
                matchHomePresenter.getHomeList(null);
            }
        });

        // A selected filter chip is turned into its dictionary code and handed to the matches tab
        // over RxBus.
        searchCategoryAdapter.setOnSelectListener(new SearchCategoryAdapter.OnSelectListener() {
            @Override
            public void onSelect(View view, Object item, int position) {
                // Runs once, 300 ms after the tap, on the main thread: the tapped title is mapped
                // back to its dictionary code, posted under the search-category key, and tab 1 is
                // shown when the host is MiddleMainTabActivity.
                Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(ms -> {
                    String code = DictAction.INSTANCE.getDictItemCode(getContext().getString(R.string.dict_type_match_filter_type), (String) item);
                    RxBus.Companion.getDefault().postWithCode(RxConstants.INSTANCE.getVAL_MATCH_SEARCH_CATEGORY(), code);
                    if (getActivity() instanceof MiddleMainTabActivity) {
                        ((MiddleMainTabActivity) getActivity()).setCurrentTab(1);
                    }
                });
            }
        });

        categoryAdapter.setOnItemClickListener(new ItemListener.OnItemClickListener<ImgText>() {
            @Override
            public void onItemClick(View view, ImgText item, int position) {
                // Only shortcuts whose image is an Integer resource id are handled; the branch is
                // picked by comparing that id with the ids used to build the grid.
                if (item.getImg() instanceof Integer) {
                    int itemImg = (int) item.getImg();

                    if (itemImg == R.mipmap.middle_icon_home_jcss) {//精彩赛事
                        if (getActivity() instanceof MiddleMainTabActivity) {
                            // Posts an empty category and then the search-all signal, both with an
                            // empty payload and in that order, before switching to tab 1; outside
                            // MiddleMainTabActivity the tap does nothing.
                            RxBus.Companion.getDefault().postWithCode(RxConstants.INSTANCE.getVAL_MATCH_SEARCH_CATEGORY(), "");
                            RxBus.Companion.getDefault().postWithCode(RxConstants.INSTANCE.getVAL_MATCH_SEARCH_ALL(), "");
                            ((MiddleMainTabActivity) getActivity()).setCurrentTab(1);
                        }
                    } else if (itemImg == R.mipmap.middle_icon_home_xgyy) {//星光熠熠
                        ARouter.getInstance().build("/xingguang/xgyy/aty").navigation();
                    } else if (itemImg == R.mipmap.middle_icon_home_gdfw) {//高定服务
                        ARouter.getInstance().build("/custom/gaoding/home/aty").navigation();
                    } else if (itemImg == R.mipmap.middle_icon_home_wybs) {//我要办赛
                        ARouter.getInstance().build("/custom/match/detail/aty").navigation();
                    } else if (itemImg == R.mipmap.middle_icon_home_dscj) {//点石成金
                        // This shortcut switches to tab 2 of the host rather than opening a route,
                        // and does nothing outside MiddleMainTabActivity.
                        if (getActivity() instanceof MiddleMainTabActivity) {
                            ((MiddleMainTabActivity) getActivity()).setCurrentTab(2);
                        }
                    } else if (itemImg == R.mipmap.middle_icon_home_team) {//缤纷TEAM
                        ARouter.getInstance().build("/team/home/aty").navigation();
                    } else if (itemImg == R.mipmap.middle_icon_home_xgds) {//星光大赛
                        ARouter.getInstance().build("/xingguang/xgds/aty").navigation();
                    } else if (itemImg == R.mipmap.middle_icon_home_ygbh) {//月光宝盒
                        ARouter.getInstance().build("/ygbh/home/aty").navigation();
                    }
                }
            }
        });

        // The navigation icon starts the camera permission request and opens the scanner only once
        // it is granted.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermissions();
            }
        });
        mLlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/middle/search/aty").navigation();
            }
        });

        // Section titles and section items are routed separately: titles open a category's list,
        // items open a single record's detail.
        mHotContentView.setOnHotContentListener(new HotContentView.OnHotContentListener() {
            @Override
            public void onClickTitle(TextView mTvTitle) {
                // The title text must equal a HotCategory constant name exactly; Enum.valueOf
                // throws IllegalArgumentException for any other text.
                HotCategory hotCategory = HotCategory.valueOf(mTvTitle.getText().toString());

                // Four categories have a title action; any other constant matches no case and does
                // nothing.
                switch (hotCategory) {
                    case 精彩赛事:
                        // Same sequence as the matching grid shortcut: clear the category, post
                        // search-all, show tab 1.
                        if (getActivity() instanceof MiddleMainTabActivity) {
                            RxBus.Companion.getDefault().postWithCode(RxConstants.INSTANCE.getVAL_MATCH_SEARCH_CATEGORY(), "");
                            RxBus.Companion.getDefault().postWithCode(RxConstants.INSTANCE.getVAL_MATCH_SEARCH_ALL(), "");
                            ((MiddleMainTabActivity) getActivity()).setCurrentTab(1);
                        }
                        break;
                    case 星光熠熠:
                        /*星光熠熠*/
                        ARouter.getInstance().build("/xingguang/xgyy/aty").navigation();
                        break;
                    case 缤纷TEAM:
                        /*团队*/
                        ARouter.getInstance().build("/team/home/aty").navigation();
                        break;
                    case 点石成金:
                        /*点石成金*/
                        if (getActivity() instanceof MiddleMainTabActivity) {
                            ((MiddleMainTabActivity) getActivity()).setCurrentTab(2);
                        }
                        break;
                }
            }

            @Override
            public void onItemClick(View view, HotCategory hotCategory, HotContent item, int position) {
                switch (hotCategory) {
                    case 精彩赛事:
                        /*精彩赛事*/
                        ARouter.getInstance().build("/match/main/aty").withInt("matchId", (int) item.getId()).navigation();
                        break;
                    case 星光熠熠:
                        // Teacher items whose type matched no StarType carry a null star type and
                        // open nothing.
                        if (item.getStarType() == null) {
                            break;
                        }
                        // Types 1 to 3 share the self-introduction route and differ only in the
                        // type extra, which carries the enum's getV() as a string; Type4 opens a
                        // different details route with no type extra.
                        switch (item.getStarType()) {
                            case Type1:
                                ARouter.getInstance().build("/xingguang/self_introduction/aty")
                                        .withString("type", String.valueOf(StarType.Type1.getV()))
                                        .withString("detail_id", String.valueOf(item.getId()))
                                        .navigation();
                                break;
                            case Type2:
                                ARouter.getInstance().build("/xingguang/self_introduction/aty")
                                        .withString("type", String.valueOf(StarType.Type2.getV()))
                                        .withString("detail_id", String.valueOf(item.getId()))
                                        .navigation();
                                break;
                            case Type3:
                                ARouter.getInstance().build("/xingguang/self_introduction/aty")
                                        .withString("type", String.valueOf(StarType.Type3.getV()))
                                        .withString("detail_id", String.valueOf(item.getId()))
                                        .navigation();
                                break;
                            case Type4:
                                ARouter.getInstance().build("/xingguang/xgds_details/aty")
                                        .withString("detail_id", String.valueOf(item.getId()))
                                        .navigation();
                                break;
                        }
                        break;
                    case 缤纷TEAM:
                        /*缤纷TEAM 详情*/
                        ARouter.getInstance().build("/team/detail/aty")
                                .withString("detail_id", String.valueOf(item.getId()))
                                .navigation();
                        break;
                    case 点石成金:
                        /*点石成金*/
                        ARouter.getInstance().build("/dscj/dscj_details/aty")
                                .withString("detail_id", String.valueOf(item.getId()))
                                .navigation();
                        break;
                }
            }
        });
    }

    private void checkPermissions() {
        // Only the camera permission is requested, with the given text as the rationale shown to
        // the user.
        String[] permissions = {"android.permission.CAMERA"};
        PermissionUtils.request("扫描二维码需要打开相机和闪光灯的权限", permissions, new PermissionUtils.PermissionCallback() {
            // Only onGranted is overridden, so this method itself takes no action when the
            // permission is denied.
            @Override
            public void onGranted() {
                ARouter.getInstance().build("/middle/qr_code_scan/aty").navigation();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with bindPresenter in initData, so the presenter is detached when this fragment's
        // view is torn down.
        unbindPresenter();
    }

    @Override
    public void onBanner(ListBean<MiddleHomeBannerRes> listBean) {
        // A null, record-less or empty response leaves both the banner list and the pager showing
        // whatever they had before.
        if (null != listBean && listBean.getRecords() != null && !listBean.getRecords().isEmpty()) {
            // The comparator subtracts sort values, giving ascending order: sorts 3, 1, 2 come out
            // as 1, 2, 3. Stream.sorted is stable on a list, so equal sorts keep the server order.
            banner = listBean.getRecords().stream().sorted((it, next) -> it.getSort() - next.getSort()).collect((Collectors.toList()));

            // Only the logo URLs go to the pager; the full records stay in banner for the click
            // handler, in the same order.
            mBannerViewPager.create(banner.stream().map(it -> it.getLogoUrl()).collect(Collectors.toList()));
        }

    }

    @Override
    public void onHomeList(MiddleHomeRes middleHomeRes) {
        // The response is dereferenced without a null check, so the presenter must pass a non-null
        // object.
        List<MiddleHomeRes.MatchList> matchList = middleHomeRes.getMatchList();
        List<MiddleHomeRes.CourseList> courseList = middleHomeRes.getCourseList();
        List<MiddleHomeRes.AssociationList> associationList = middleHomeRes.getAssociationList();
        List<MiddleHomeRes.TeacherList> teacherList = middleHomeRes.getTeacherList();

        // Each of the four sections is rebuilt only when its list is non-empty; a null or empty
        // list leaves that section's previous content on screen.
        if (null != matchList && !matchList.isEmpty()) {
            List<HotContent> hotContentList = new ArrayList<>();
            for (MiddleHomeRes.MatchList list : matchList) {
                // Match entries carry the dictionary title of their match mode as an extra text
                // field, which the other sections do not have.
                hotContentList.add(new HotContent(list.getMatchId(), list.getMatchLogoUrl(), DictAction.INSTANCE.getDictItemTitle(getString(R.string.dict_match_mode), list.getMatchMode()), list.getMatchName(), HotCategory.精彩赛事));
            }
            mHotContentView.setData(HotCategory.精彩赛事, hotContentList);
        }

        if (null != courseList && !courseList.isEmpty()) {
            List<HotContent> hotContentList = new ArrayList<>();
            for (MiddleHomeRes.CourseList list : courseList) {
                // Course, association and teacher entries use the shorter constructor without the
                // mode text.
                hotContentList.add(new HotContent(list.getCourseId(), list.getCoverLogoUrl(), list.getCourseTitle(), HotCategory.点石成金));
            }
            mHotContentView.setData(HotCategory.点石成金, hotContentList);
        }

        if (null != associationList && !associationList.isEmpty()) {
            List<HotContent> hotContentList = new ArrayList<>();
            for (MiddleHomeRes.AssociationList list : associationList) {
                hotContentList.add(new HotContent(list.getAssociationId(), list.getAssociationLogoUrl(), list.getAssociationName(), HotCategory.缤纷TEAM));
            }
            mHotContentView.setData(HotCategory.缤纷TEAM, hotContentList);
        }

        if (null != teacherList && !teacherList.isEmpty()) {
            List<HotContent> hotContentList = new ArrayList<>();
            for (MiddleHomeRes.TeacherList list : teacherList) {

                // The teacher's type string is parsed as a decimal integer and matched against
                // each StarType's getV(); the first match wins, e.g. "3" selects the constant
                // whose getV() is 3. A non-numeric type makes parseInt throw
                // NumberFormatException, and a number that matches no constant leaves starType
                // null, which the item click skips.
                StarType starType = null;
                for (StarType value : StarType.values()) {
                    if (value.getV() == Integer.parseInt(list.getType())) {
                        starType = value;
                        break;
                    }
                }

                // Logs the raw type string of every teacher entry.
                LOG.INSTANCE.E("123", "type=" + list.getType());
                hotContentList.add(new HotContent(list.getTeacherId(), list.getAvatarUrl(), list.getTeacherName(), HotCategory.星光熠熠, starType));
            }
            mHotContentView.setData(HotCategory.星光熠熠, hotContentList);
        }
    }

    /**
     * 1.abtract层：IView接口，Presenter抽象方法
     * 2.bindPresenter()方法，mPresenter实例化，绑定IView
     * 3.unbindPresenter()方法，实现mPresenter.unbindView()
     * 4.复写onMsg回调
     */
    @Override
    public void bindPresenter() {
        // Creates a new presenter on every call and registers this fragment as its view, so
        // onBanner, onHomeList and onMsg are delivered here.
        matchHomePresenter = new MatchHomePresenter();
        matchHomePresenter.bindView(this);
    }

    @Override
    public void unbindPresenter() {
        // Assumes bindPresenter has already run; with no earlier bind, matchHomePresenter is still
        // null here.
        matchHomePresenter.unbindView();
    }

    @Override
    public void onMsg(String msg) {
        // Presenter messages reach the user only as a toast.
        ToastUtil.toast(msg);
    }
}
