/*
 * Presenter for shop address management: adding, editing, deleting, listing and fetching one
 * address, and marking one address as the default. Each operation builds a request and calls the
 * matching method on the shared HttpManager service, which runs on the IO scheduler. The result is
 * delivered on the Android main thread to the view held in iView. Every subscription is passed to
 * addDisposable so that unbindView can dispose of all of them together. bindView must be called
 * with a ShopAddressContrast.IView before any request, because every callback reads iView.
 */
package com.welretra.ygbh.vp;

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
import xyz.zenrino.libnet.http.bean.moonlight.ShopAddressAddReq;
import xyz.zenrino.libnet.http.bean.moonlight.ShopAddressDeleteReq;
import xyz.zenrino.libnet.http.bean.moonlight.ShopAddressDetailReq;
import xyz.zenrino.libnet.http.bean.moonlight.ShopAddressDetailRes;
import xyz.zenrino.libnet.http.bean.moonlight.ShopAddressEdReq;
import xyz.zenrino.libnet.http.bean.moonlight.ShopAddressListRes;

public class ShopAddressPresenter extends BaseListPresenter implements ShopAddressContrast.IPresenter {

    /**
     * Set by bindView and cleared by unbindView; every result callback reads it on the main
     * thread.
     */
    private ShopAddressContrast.IView iView;

    @Override
    public void bindView(IBaseView iView) {
        // The cast throws ClassCastException when the bound view does not implement
        // ShopAddressContrast.IView, so a wrong view type fails at bind time instead of inside a
        // callback.
        this.iView = (ShopAddressContrast.IView) iView;
    }

    @Override
    public void unbindView() {
        // Disposal runs before iView is set to null, because every subscriber below calls iView
        // without a null check.
        dispose();
        this.iView = null;
    }

    @Override
    public void shopAddressAdd(ShopAddressAddReq shopAddressAddReq) {
        JsonUtils.objectToJson(shopAddressAddReq);
        // subscribeOn runs the network call on the IO scheduler, and observeOn moves both
        // consumers to the main thread, where the view can be touched.
        addDisposable(HttpManager.Companion.getInstance().getHttpService().shopAddressAdd(shopAddressAddReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<Object>>() {
                    @Override
                    public void accept(ResultBean<Object> result) throws Exception {

                        // A failing code is reported only as false; the server's msg is not passed
                        // on here.
                        if (checkCode(result.getCode())) {
                            iView.onShopAddressAdd(true);
                        } else {
                            iView.onShopAddressAdd(false);
                        }
                        // onFinish follows both branches, and the error consumer also calls it, so
                        // every outcome of the request ends with onFinish.
                        iView.onFinish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Transport or parsing errors show the shared ERROR_HTTP message instead
                        // of delivering a boolean result.
                        iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                        iView.onFinish();
                    }
                }));
    }

    @Override
    public void shopAddressEd(ShopAddressEdReq shopAddressEdReq) {
        JsonUtils.objectToJson(shopAddressEdReq);
        // Same flow as shopAddressAdd, reporting through onShopAddressEd.
        addDisposable(HttpManager.Companion.getInstance().getHttpService().shopAddressEd(shopAddressEdReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<Object>>() {
                    @Override
                    public void accept(ResultBean<Object> result) throws Exception {

                        if (checkCode(result.getCode())) {
                            iView.onShopAddressEd(true);
                        } else {
                            iView.onShopAddressEd(false);
                        }
                        iView.onFinish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                        iView.onFinish();
                    }
                }));
    }

    @Override
    public void shopAddressDelete(String id) {
        // The delete request carries only the id string.
        ShopAddressDeleteReq shopAddressDeleteReq = new ShopAddressDeleteReq(id);
        JsonUtils.objectToJson(shopAddressDeleteReq);
        addDisposable(HttpManager.Companion.getInstance().getHttpService().shopAddressDelete(shopAddressDeleteReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<Object>>() {
                    @Override
                    public void accept(ResultBean<Object> result) throws Exception {

                        if (checkCode(result.getCode())) {
                            iView.onShopAddressDelete(true);
                        } else {
                            iView.onShopAddressDelete(false);
                        }
                        iView.onFinish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                        iView.onFinish();
                    }
                }));
    }

    @Override
    public void shopAddressList() {
        addDisposable(HttpManager.Companion.getInstance().getHttpService().shopAddressList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<ListBean<ShopAddressListRes>>>() {
                    @Override
                    public void accept(ResultBean<ListBean<ShopAddressListRes>> result) throws Exception {

                        // On a failing code the view gets no list callback at all, unlike detail,
                        // which receives null; only onFinish tells it that the request ended.
                        if (checkCode(result.getCode())) {
                            iView.onShopAddressList(result.getData());
                        }
                        iView.onFinish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                        iView.onFinish();
                    }
                }));
    }

    @Override
    public void shopAddressDetail(String id) {
        // The request object carries only the id, even though the local variable is named for
        // delete.
        ShopAddressDetailReq shopAddressDeleteReq = new ShopAddressDetailReq(id);
        JsonUtils.objectToJson(shopAddressDeleteReq);
        addDisposable(HttpManager.Companion.getInstance().getHttpService().shopAddressDetail(shopAddressDeleteReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<ShopAddressDetailRes>>() {
                    @Override
                    public void accept(ResultBean<ShopAddressDetailRes> result) throws Exception {

                        if (checkCode(result.getCode())) {
                            iView.onShopAddressDetail(result.getData());
                        } else {
                            // A failing code delivers null, so onShopAddressDetail must handle a
                            // null argument.
                            iView.onShopAddressDetail(null);
                        }
                        iView.onFinish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                        iView.onFinish();
                    }
                }));
    }

    @Override
    public void shopAddressSetDefault(ShopAddressListRes data) {
        // Setting the default reuses the edit endpoint. Every field of the list item is copied
        // into a ShopAddressEdReq with the default flag set to ShopAddressEdReq.Default.是. The id
        // is turned into a String by concatenation.
        addDisposable(HttpManager.Companion.getInstance().getHttpService()
                .shopAddressEd(new ShopAddressEdReq(data.getId() + "",
                        data.getProvince(),
                        data.getCity(),
                        data.getCounty(),
                        data.getConsignee(),
                        ShopAddressEdReq.Default.是,
                        data.getPhone(),
                        data.getAreaName(),
                        data.getAddress()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    // Unlike the other operations, this one reports only through onMsg: a fixed
                    // success text, or the server's msg when the code fails. It never calls
                    // onFinish.
                    if (checkCode(it.getCode())) {
                        iView.onMsg("设置默认成功");
                    } else {
                        iView.onMsg(it.getMsg());
                    }
                }, e -> {
                    // The error is shown as ERROR_HTTP, and its stack trace is printed.
                    iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                    e.printStackTrace();
                }));
    }
}
