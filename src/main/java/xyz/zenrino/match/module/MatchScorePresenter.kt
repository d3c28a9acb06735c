/*
 * Fetches one match's score records over HTTP, groups them by player and then by group, and hands
 * the view one MyScoreBean row per player-group pair on the main thread. The request runs on the
 * io scheduler, the grouping on computation, and results or errors go to mView. bindView must be
 * called before getScore for results to be shown; unbindView disposes pending requests and then
 * clears the view.
 */
package xyz.zenrino.match.module

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import xyz.zenrino.libcommon.action.Config
import xyz.zenrino.libcommon.base.mvp.modules.BasePresenter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.libnet.http.HttpManager
import xyz.zenrino.libnet.http.bean.match.MatchScoreListReq
import xyz.zenrino.libnet.http.bean.match.MatchScoreListRes
import xyz.zenrino.match.bean.MyScoreBean

class MatchScorePresenter : BasePresenter(), IMatchScoreContrast.IPresenter {

    var mView: IMatchScoreContrast.IView? = null

    override fun getScore(matchId: Int) {
        // Passes 1 and 1000 with the match id; the user id becomes null when Config.sUserId is not
        // a number.
        addDisposable(HttpManager.instance.getHttpService().matchScoreList(
            MatchScoreListReq(
                matchId,
                1,
                1000,
                Config.sUserId.toIntOrNull()
            )
        ).subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map {
                if (!checkCode(it.code)) {
                    // This runs on the computation scheduler, and the throw sends control to the
                    // error handler below, which also reports ERROR_HTTP and a null score.
                    mView?.onMsg(it.msg)
                    throw RuntimeException(it.msg)
                }
                // Missing data or records yield an empty list, so the view gets an empty result
                // rather than an error.
                val l = it.data?.records?.toMutableList() ?: mutableListOf<MatchScoreListRes>()

                LOG.I("123", "l=$l")

                // matchUserId -> matchGroupId -> scores
                val map =
                    hashMapOf<Int, HashMap<Int, ArrayList<MatchScoreListRes>>>()
                // scores grouped by matchUserId
                val nameMap = hashMapOf<Int, ArrayList<MatchScoreListRes>>()
                l.forEach {
                    if (nameMap[it.matchUserId] == null) {
                        nameMap[it.matchUserId] = arrayListOf()
                    }
                    nameMap[it.matchUserId]?.add(it)
                }

                nameMap.keys.forEach { res ->
                    val arr = nameMap[res]!!
                    val groupMap =
                        hashMapOf<Int, ArrayList<MatchScoreListRes>>()
                    arr.filter { it.is_final != 1 }?.forEach {
                        if (groupMap[it.matchGroupId] == null) {
                            groupMap[it.matchGroupId] = arrayListOf()
                        }
                        groupMap[it.matchGroupId]?.add(it)
                    }
                    // the final round score is appended to every group
                    val final = arr.firstOrNull() { it.is_final == 1 }

                    groupMap.keys.forEach {
                        final?.let { res -> groupMap[it]?.add(res) }
                    }

                    groupMap.values.forEach {
                        // The final record is placed by its own matchRoundId. For example, rounds
                        // 1 and 2 plus a final with round 3 sort to [1, 2, 3].
                        it?.sortBy { res -> res.matchRoundId }
                    }
                    map[res] = groupMap
                }
                LOG.E("123", "map=$map")

                // Rows follow HashMap iteration order, so their order is not defined; names come
                // from each sorted group's first record.
                val list = ArrayList<MyScoreBean>()
                map.values.forEach {
                    it.values.forEach { s ->
                        if (s.isNotEmpty()) {
                            list.add(
                                MyScoreBean(
                                    s[0].matchUserName,
                                    s[0].matchGroupName,
                                    ArrayList(s.map { t ->
                                        Pair(
                                            t.matchRoundName,
                                            String.format("%.2f", t.score.toDouble())
                                        )
                                    }.toList())
                                )
                            )
                        }
                    }
                }
                list
            }.observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                mView?.onMyScore(it)
            }, {
                // A null score tells the view that loading failed.
                mView?.onMyScore(null)
                mView?.onMsg(ERROR_HTTP)
                it.printStackTrace()
            })
        )
    }

    override fun bindView(v: IBaseView) {
        mView = v as IMatchScoreContrast.IView
    }

    override fun unbindView() {
        // Disposing first stops pending requests from reaching the view after it is unbound.
        dispose()
        mView = null
    }
}
