/*
 * Loads a filtered, paged team list and a team's detail, and delivers results to a bound
 * ITeamContrast view on the main thread, ending each request with onFinish. Paging state lives in
 * the inherited list presenter. getTeamList resets it and requests the first page. getNextTeamList
 * advances it, or reports null when nextPage refuses. The private getTeamList then routes each
 * response by its page number to the refresh or load-more callbacks.
 */
package xyz.zenrino.moduleteam.ui.vp;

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
import xyz.zenrino.libnet.http.bean.team.TeamDetailReq;
import xyz.zenrino.libnet.http.bean.team.TeamDetailRes;
import xyz.zenrino.libnet.http.bean.team.TeamListReq;
import xyz.zenrino.libnet.http.bean.team.TeamListRes;

public class ITeamPresenter extends BaseListPresenter implements ITeamContrast.IPresenter {

    private ITeamContrast.IView iView;

    @Override
    public void getTeamList(String associationName, String type, Integer province, Integer city, Integer county) {
        // Response handling treats pageNo 1 as the refresh case, so the page set here decides
        // whether results reach onTeamList or onNextTeamList.
        refreshPage();
        getTeamList(new TeamListReq(associationName, type, province, city, county, getMPage(), getMPageSize()));
    }

    @Override
    public void getNextTeamList(String associationName, String type, Integer province, Integer city, Integer county) {
        // Filters are not stored, and each page request is rebuilt from these arguments. When
        // nextPage returns false, no request is made and onFinish is not called.
        if (nextPage())
            getTeamList(new TeamListReq(associationName, type, province, city, county, getMPage(), getMPageSize()));
        else
            iView.onNextTeamList(null);
    }

    @Override
    public void getTeamDetail(String id) {
        // id must be numeric, or Integer.parseInt throws before any request.
        TeamDetailReq teamDetailReq = new TeamDetailReq(Integer.parseInt(id));
        JsonUtils.objectToJson(teamDetailReq);
        addDisposable(HttpManager.Companion.getInstance().getHttpService().teamDetail(teamDetailReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<TeamDetailRes>>() {
                    @Override
                    public void accept(ResultBean<TeamDetailRes> resultBean) throws Exception {
                        // A failed code shows no message here, and onFinish(REFRESH) ends the
                        // refresh state either way.
                        if (checkCode(resultBean.getCode())) {
                            iView.onTeamDetail(resultBean.getData());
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

    private void getTeamList(TeamListReq teamListReq) {
        JsonUtils.objectToJson(teamListReq);
        addDisposable(HttpManager.Companion.getInstance().getHttpService().teamList(teamListReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<ListBean<TeamListRes>>>() {
                    @Override
                    public void accept(ResultBean<ListBean<TeamListRes>> resultBean) throws Exception {
                        if (checkCode(resultBean.getCode())) {
                            // The total is stored in the base presenter after every successful
                            // page.
                            setMTotal(resultBean.getData().getTotal());
                            if (teamListReq.getPageNo() == 1) {
                                iView.onTeamList(resultBean.getData());
                                iView.onFinish(FinishStatus.REFRESH);
                            } else {
                                iView.onNextTeamList(resultBean.getData());
                                iView.onFinish(FinishStatus.LOAD_MORE);
                            }
                        } else {
                            // Failed codes differ by page: the first page shows a message and ends
                            // the refresh, while later pages report onNetError and mark that there
                            // is no more data.
                            if (teamListReq.getPageNo() == 1) {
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
                        iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                        // A failed later page ends loading with LOAD_NO_MORE, as for a failed code.
                        if (teamListReq.getPageNo() == 1)
                            iView.onFinish(FinishStatus.REFRESH);
                        else
                            iView.onFinish(FinishStatus.LOAD_NO_MORE);
                    }
                }));
    }

    @Override
    public void bindView(IBaseView v) {
        // Throws ClassCastException if the view does not implement ITeamContrast.IView.
        iView = (ITeamContrast.IView) v;
    }

    @Override
    public void unbindView() {
        // Callbacks of pending requests use iView, so their subscriptions are disposed before the
        // field is set to null.
        dispose();
        iView = null;
    }
}
