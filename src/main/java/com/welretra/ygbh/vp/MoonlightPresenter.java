/*
 * Presenter for the product screens: it turns view actions into HTTP requests through HttpManager,
 * runs them on the IO scheduler and calls back into the bound view on the Android main thread.
 * Product listing shares paging state with BaseListPresenter. shopProductList and
 * nextShopProductList set the page before building a request, and getShopProductList uses the
 * request's page number to decide whether the result is a fresh list or an appended page. Every
 * request path ends with an onFinish status, and most failures also reach the view as a null
 * result or a false flag, alongside or instead of a message.
 */
package com.welretra.ygbh.vp;

import com.welretra.base.enums.FinishStatus;
import com.welretra.base.vp.BaseListPresenter;
import com.lorleza.superutils.JsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter;
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView;
import xyz.zenrino.libnet.http.HttpManager;
import xyz.zenrino.libnet.http.bean.ListBean;
import xyz.zenrino.libnet.http.bean.ResultBean;
import xyz.zenrino.libnet.http.bean.moonlight.CommodityDetailReq;
import xyz.zenrino.libnet.http.bean.moonlight.CommodityDetailRes;
import xyz.zenrino.libnet.http.bean.moonlight.IsCollectReq;
import xyz.zenrino.libnet.http.bean.moonlight.JoinShoppingCartReq;
import xyz.zenrino.libnet.http.bean.moonlight.ShopBuyReq;
import xyz.zenrino.libnet.http.bean.moonlight.ShopBuyRes;
import xyz.zenrino.libnet.http.bean.moonlight.ShopOrderSubmitReq;
import xyz.zenrino.libnet.http.bean.moonlight.ShopOrderSubmitRes;
import xyz.zenrino.libnet.http.bean.moonlight.ShopProductListReq;
import xyz.zenrino.libnet.http.bean.moonlight.ShopProductListRes;

/**
 * Holds no state of its own besides iView; the page number, the page size and the total are read
 * and written through the base class with getMPage, getMPageSize and setMTotal.
 */
public class MoonlightPresenter extends BaseListPresenter implements MoonlightContrast.IPresenter {

    private MoonlightContrast.IView iView;

    @Override
    public void bindView(IBaseView view) {
        // The cast throws ClassCastException for a view that does not implement
        // MoonlightContrast.IView.
        this.iView = (MoonlightContrast.IView) view;
    }

    @Override
    public void unbindView() {
        // Disposing before clearing iView matters because every callback below dereferences iView
        // without a null check.
        dispose();
        iView = null;
    }

    @Override
    public void shopProductList(String typeId, String productName) {
        // refreshPage runs first, so the request is built from the page state it sets;
        // getShopProductList then treats a pageNo of 1 as a refresh and any other page as an
        // appended page.
        refreshPage();
        getShopProductList(new ShopProductListReq(typeId, productName, getMPage(), getMPageSize()));
    }

    @Override
    public void nextShopProductList(String typeId, String productName) {
        // The page number is read only after nextPage() returns true, so the request carries
        // whatever page nextPage leaves set. The filters are sent again unchanged, so callers
        // should pass the same typeId and productName they used for the first page.
        if (nextPage()) {
            getShopProductList(new ShopProductListReq(typeId, productName, getMPage(), getMPageSize()));
        } else {
            // When there is no next page, no request is made and the view gets a null page and
            // LOAD_NO_MORE at once, so onNextShopProductList must accept null.
            iView.onNextShopProductList(null);
            iView.onFinish(FinishStatus.LOAD_NO_MORE);
        }
    }

    //获取商品详情
    @Override
    public void commodityDetail(String productId) {
        CommodityDetailReq commodityDetailReq = new CommodityDetailReq(productId);
        JsonUtils.objectToJson(commodityDetailReq);
        addDisposable(HttpManager.Companion.getInstance().getHttpService().commodityDetail(commodityDetailReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<CommodityDetailRes>>() {
                    @Override
                    public void accept(ResultBean<CommodityDetailRes> resultBeans) throws Exception {
                        // On a rejected code the server's own message is shown; on either branch
                        // onFinish(REFRESH) closes the loading state.
                        if (checkCode(resultBeans.getCode())) {
                            //详情
                            iView.onCommodityDetail(resultBeans.getData());
                        } else {
                            iView.onMsg(resultBeans.getMsg());
                        }
                        iView.onFinish(FinishStatus.REFRESH);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Unlike most handlers here, this one also prints the stack trace before
                        // showing the generic ERROR_HTTP message.
                        throwable.printStackTrace();
                        iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                        iView.onFinish(FinishStatus.REFRESH);
                    }
                }));
    }

    //是否收藏
    @Override
    public void isCollect(String productId, CommodityDetailRes.Collect isCollect) {
        IsCollectReq isCollectReq = new IsCollectReq(productId, isCollect);
        JsonUtils.objectToJson(isCollectReq);
        addDisposable(HttpManager.Companion.getInstance().getHttpService().isCollect(isCollectReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<Object>>() {
                    @Override
                    public void accept(ResultBean<Object> resultBean) throws Exception {
                        // The view gets back the same Collect value that was sent, paired with
                        // whether the server accepted it, so it knows which state was requested
                        // and whether that state took effect. A rejected code shows no message.
                        if (checkCode(resultBean.getCode())) {
                            //判断
                            iView.onIsCollect(isCollect,true);
                        } else {
                            iView.onIsCollect(isCollect,false);
                        }
                        iView.onFinish(FinishStatus.REFRESH);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An error does not call onIsCollect at all; the view only gets the
                        // message and the finish status.
                        iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                        iView.onFinish(FinishStatus.REFRESH);
                    }
                }));
    }
    //加入购物车
    @Override
    public void joinShoppingCart(String shopId, int productNumber) {
        // Integer.parseInt runs before any request, so a null or non-numeric shopId throws
        // NumberFormatException on the calling thread and nothing is sent. For example, "42"
        // becomes 42.
        JoinShoppingCartReq joinShoppingCartReq = new JoinShoppingCartReq(Integer.parseInt(shopId), productNumber);
        JsonUtils.objectToJson(joinShoppingCartReq);
        addDisposable(HttpManager.Companion.getInstance().getHttpService().joinShoppingCart(joinShoppingCartReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<Object>>() {
                    @Override
                    public void accept(ResultBean<Object> resultBean) throws Exception {
                        // Both success and failure call onIsJoinShoppingCart; only failure adds
                        // the server message.
                        if (checkCode(resultBean.getCode())) {
                            //成功
                            iView.onIsJoinShoppingCart(true);
                        } else {
                            //失败
                            iView.onIsJoinShoppingCart(false);
                            iView.onMsg(resultBean.getMsg());
                        }
                        iView.onFinish(FinishStatus.REFRESH);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors skip onIsJoinShoppingCart, so the view sees only the message.
                        iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                        iView.onFinish(FinishStatus.REFRESH);
                    }
                }));
    }

    @Override
    public void shopBuy(String shopAddressId, Integer productNumber) {
        ShopBuyReq shopBuyReq = new ShopBuyReq(shopAddressId, productNumber);
        JsonUtils.objectToJson(shopBuyReq);
        addDisposable(HttpManager.Companion.getInstance().getHttpService().shopBuy(shopBuyReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<ShopBuyRes>>() {
                    @Override
                    public void accept(ResultBean<ShopBuyRes> resultBean) throws Exception {
                        // Failure calls onShopBuy(null) before showing the server message, so the
                        // view must treat null as a failed exchange.
                        if (checkCode(resultBean.getCode())) {
                            //成功
                            iView.onShopBuy(resultBean.getData());
                        } else {
                            //失败
                            iView.onShopBuy(null);
                            iView.onMsg(resultBean.getMsg());
                        }
                        iView.onFinish(FinishStatus.REFRESH);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                        iView.onFinish(FinishStatus.REFRESH);
                    }
                }));
    }

    @Override
    public void shopOrder() {
        // Reuses onShopBuy for the result; on failure the view gets null after the message. Every
        // outcome ends the loading state with onFinish.
        addDisposable(HttpManager.Companion.getInstance().getHttpService().shopOrder()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it->{
                    if (checkCode(it.getCode())) {
                        iView.onShopBuy(it.getData());
                        iView.onFinish(FinishStatus.REFRESH);
                    } else {
                        //失败
                        iView.onMsg(it.getMsg());
                        iView.onShopBuy(null);
                        iView.onFinish(FinishStatus.REFRESH);
                    }
                },e->{
                    iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                    iView.onFinish(FinishStatus.REFRESH);
                    e.printStackTrace();
                }));
    }

    /**
     * Shared by the first-page and next-page paths. The page number stored in req, not the current
     * counter, picks the route, so each response lands in the callback that matches its own
     * request. For example, pageNo 1 with an accepted code calls onShopProductList and REFRESH,
     * while pageNo 3 calls onNextShopProductList and LOAD_MORE.
     */
    private void getShopProductList(ShopProductListReq req) {

        JsonUtils.objectToJson(req);
        addDisposable(HttpManager.Companion.getInstance().getHttpService().shopProductList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<ListBean<ShopProductListRes>>>() {
                    @Override
                    public void accept(ResultBean<ListBean<ShopProductListRes>> resultBean) throws Exception {
                        if (checkCode(resultBean.getCode())) {
                            // The server total is stored in the base class before either callback
                            // runs, so it is already set when the view reacts to the page.
                            setMTotal(resultBean.getData().getTotal());
                            if (req.getPageNo() == 1) {
                                iView.onShopProductList(resultBean.getData());
                                iView.onFinish(FinishStatus.REFRESH);
                            } else {
                                iView.onNextShopProductList(resultBean.getData());
                                iView.onFinish(FinishStatus.LOAD_MORE);
                            }
                        } else {
                            // A rejected code on page 1 goes to onMsg and finishes with REFRESH.
                            // On a later page it goes to onNetError and finishes with
                            // LOAD_NO_MORE.
                            if (req.getPageNo() == 1) {
                                iView.onMsg(resultBean.getMsg());
                                iView.onFinish(FinishStatus.REFRESH);
                            } else {
                                iView.onNetError(resultBean.getMsg());
                                iView.onFinish(FinishStatus.LOAD_NO_MORE);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors finish with REFRESH on page 1 and, like a failed code, with
                        // LOAD_NO_MORE on a next-page request.
                        iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                        iView.onFinish(req.getPageNo() == 1 ? FinishStatus.REFRESH : FinishStatus.LOAD_NO_MORE);
                    }
                }));
    }

    //商品下单
    @Override
    public void shopOrderSubmit(ShopOrderSubmitReq req) {
        JsonUtils.objectToJson(req);
        addDisposable(HttpManager.Companion.getInstance().getHttpService().shopOrderSubmit(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<ShopOrderSubmitRes>>() {
                    @Override
                    public void accept(ResultBean<ShopOrderSubmitRes> resultBean) throws Exception {
                        // A rejected code passes null to onShopOrderSubmit with no message, so any
                        // failure text has to come from the view.
                        if (checkCode(resultBean.getCode())) {
                            //下单成功
                            iView.onShopOrderSubmit(resultBean.getData());
                        } else {
                            //下单失败
                            iView.onShopOrderSubmit(null);
                        }
                        iView.onFinish(FinishStatus.REFRESH);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors do not call onShopOrderSubmit; the view gets only the message and
                        // the finish status.
                        iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                        iView.onFinish(FinishStatus.REFRESH);
                    }
                }));
    }
}
