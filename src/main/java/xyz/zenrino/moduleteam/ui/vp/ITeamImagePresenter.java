/*
 * Uploads images to a team album and pages through its pictures, reporting to a bound
 * ITeamImageContrast view on the main thread. An upload takes two requests in order: the file goes
 * to the upload service, then addPicture attaches the returned resource id to the album. Paging
 * uses its own fields: refreshPicture resets to page 1, loadPicture advances while records remain,
 * and getPicture sends page 1 to the refresh callback and later pages to the load callback.
 * bindView must run before any request, since the callbacks report through iView.
 */
package xyz.zenrino.moduleteam.ui.vp;

import com.welretra.base.vp.BaseListPresenter;
import com.lorleza.superutils.JsonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Arrays;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter;
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView;
import xyz.zenrino.libcommon.bean.AlbumBean;
import xyz.zenrino.libnet.http.HttpManager;
import xyz.zenrino.libnet.http.bean.ResultBean;
import xyz.zenrino.libnet.http.bean.system.FileUploadRes;
import xyz.zenrino.libnet.http.bean.team.TeamImageAddReq;
import xyz.zenrino.libnet.http.bean.team.TeamImageListReq;

public class ITeamImagePresenter extends BaseListPresenter implements ITeamImageContrast.IPresenter {

    private ITeamImageContrast.IView iView;
    /**
     * Last page requested; stays 0 until refreshPicture runs.
     */
    int mCurPage = 0;
    /**
     * Total record count from the latest successful page response.
     */
    int mTotal = 0;
    final int mPageSize = 20;

    @Override
    public void uploadPicture(String associationId, String imgUrl) {
        // Both substrings fall back to the whole path when no '/' or '.' is found, since
        // lastIndexOf returns -1 and the start becomes 0. Example: /sdcard/a.jpg gives a.jpg and
        // jpg.
        String fileName = imgUrl.substring(imgUrl.lastIndexOf("/") + 1);
        String imageSuffix = imgUrl.substring(imgUrl.lastIndexOf(".") + 1);

        // The suffix is sent as a separate text part next to the file part named "file".
        RequestBody textBody = RequestBody.create(MediaType.parse("text/plain"), imageSuffix);
        RequestBody fileBody = RequestBody.create(MediaType.parse("image/*"), new File(imgUrl));
        MultipartBody.Part fileBodyParts = MultipartBody.Part.createFormData("file", fileName, fileBody);

        addDisposable(HttpManager.Companion.getInstance().getUploadService().fileUpload(fileBodyParts, textBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<FileUploadRes>>() {
                    @Override
                    public void accept(ResultBean<FileUploadRes> fileUploadResResultBean) throws Exception {
                        // Only a successful upload goes on to the album request; otherwise the
                        // view gets the server message and null.
                        if (checkCode(fileUploadResResultBean.getCode())) {
                            FileUploadRes data = fileUploadResResultBean.getData();
                            addPicture(associationId, data);
                        } else {
                            iView.onMsg(fileUploadResResultBean.getMsg());
                            iView.onAlbumAdd(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                        iView.onAlbumAdd(null);
                    }
                }));
    }

    @Override
    public void refreshPicture(String associationId) {
        mCurPage = 1;
        getPicture(associationId, mCurPage, mPageSize);
    }

    @Override
    public void loadPicture(String associationId) {
        // Stops once the fetched pages cover the total. Example with mTotal 45 and size 20: after
        // page 2, 40 < 45 allows page 3; after page 3, 60 >= 45 stops. Before any refresh both
        // values are 0, so nothing loads.
        if (mCurPage * mPageSize >= mTotal) return;
        // The page number is increased before the request. A failed load rolls it back.
        getPicture(associationId, ++mCurPage, mPageSize);
    }

    /**
     * curPage is fixed per request, so the response can tell a refresh from a load even if
     * mCurPage has changed since.
     */
    private void getPicture(String associationId, int curPage, int pageSize) {
        // associationId must be numeric, or Integer.parseInt throws before the request is sent.
        addDisposable(HttpManager.Companion.getInstance().getHttpService()
                .teamImageList(new TeamImageListReq(Integer.parseInt(associationId), curPage, pageSize))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(it -> {
                    if (checkCode(it.getCode())) {
                        mTotal = it.getData().getTotal();
                        if (curPage == 1) {
                            iView.onPictureRefreshList(it.getData().getRecords().stream().map(img -> new AlbumBean(null, img.getImgUrl()))
                                    .collect(Collectors.toList()));
                        } else {
                            iView.onPictureLoadList(it.getData().getRecords().stream().map(img -> new AlbumBean(null, img.getImgUrl()))
                                    .collect(Collectors.toList()));
                        }
                    } else {
                        iView.onMsg(it.getMsg());
                        // The rollback applies only while this request is still the latest, so a
                        // refresh that reset mCurPage to 1 in the meantime is not undone.
                        if (curPage > 1 && mCurPage == curPage) mCurPage--;
                    }
                }, err -> {
                    err.printStackTrace();
                    if (curPage > 1 && mCurPage == curPage) mCurPage--;
                    iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                    // On a network error the view is told through onPictureRefreshList(null) for
                    // every page, load-more pages included.
                    iView.onPictureRefreshList(null);
                }));
    }

    private void addPicture(String associationId, FileUploadRes fileUploadRes) {
        // The album entry carries only the id of the resource just uploaded, in a one-element
        // array.
        TeamImageAddReq teamImageAddReq = new TeamImageAddReq(associationId, new Integer[]{fileUploadRes.getResId()});
        JsonUtils.objectToJson(teamImageAddReq);
        addDisposable(HttpManager.Companion.getInstance().getUploadService().teamImageAdd(teamImageAddReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ResultBean<Object>>() {
                    @Override
                    public void accept(ResultBean<Object> fileUploadResResultBean) throws Exception {
                        if (checkCode(fileUploadResResultBean.getCode())) {
                            // The view gets one AlbumBean built from the upload's URL and does not
                            // reload the album.
                            iView.onAlbumAdd(Arrays.asList(new AlbumBean(null, fileUploadRes.getResUrl())));
                        } else {
                            // A failed code here shows no message, unlike the upload step.
                            iView.onAlbumAdd(null);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        iView.onMsg(BasePresenter.Companion.getERROR_HTTP());
                        iView.onAlbumAdd(null);
                    }
                }));
    }

    @Override
    public void bindView(IBaseView v) {
        // Throws ClassCastException if the view does not implement ITeamImageContrast.IView.
        iView = (ITeamImageContrast.IView) v;
    }

    @Override
    public void unbindView() {
        // Callbacks of pending requests use iView, so their subscriptions are disposed before the
        // field is set to null.
        dispose();
        iView = null;
    }
}
