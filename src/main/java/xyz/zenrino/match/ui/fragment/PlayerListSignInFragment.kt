package xyz.zenrino.match.ui.fragment

import com.alibaba.android.arouter.facade.annotation.Route
import xyz.zenrino.libcommon.bean.BasePersonBean
import xyz.zenrino.libcommon.bean.PersonSignBean
import xyz.zenrino.libnet.http.bean.match.MatchUserListRes
import xyz.zenrino.match.ui.activity.MatchMainActivity

/**
 * 已签到: the signed-in players in their order of play (第N位); the host moves them up and down.
 * mRoomId is the room of these players, which StartJuryActivity opens.
 */
@Route(path = "/match/player/sign/fgt")
class PlayerListSignInFragment : PlayerListAllFragment() {
    override val mStatus = "1"
    override val mTabIdx = 2

    @JvmField
    var mRoomId: Int? = null

    /**
     * Keeps the room of the first row with a non-zero matchRoomId; later rows never overwrite it.
     */
    override fun toBean(it: MatchUserListRes): BasePersonBean {
        if (mRoomId == null && it.matchRoomId != 0) mRoomId = it.matchRoomId
        // The last argument is true for every role but the master. matchUserId falls back to id
        // when it is absent.
        return PersonSignBean("${it.id}", it.avatarUrl, it.matchUserName, it.mobile,
            mUserRole != MatchMainActivity.USER_ROLE_MASTER)
            .setSort_2(it.sort).setMatchUserId_2("${it.matchUserId ?: it.id}").setMatchMode_2(mMatchMode)
    }

    /**
     * Expects pos > 0, since the top row has no row above it.
     */
    override fun onUpClick(b: BasePersonBean, pos: Int) = swap(pos, pos - 1)

    /**
     * Expects pos below the last index.
     */
    override fun onDownClick(b: BasePersonBean, pos: Int) = swap(pos, pos + 1)

    /** The two players trade their places in the order, here and on the server. */
    private fun swap(pos: Int, other: Int) {
        // Only the sort numbers are traded, e.g. 3 and 4 become 4 and 3; the rows keep their
        // places in the adapter.
        val l = mAdapter.getData()
        val a = l[pos] as PersonSignBean
        val o = l[other] as PersonSignBean
        val sort = a.sort
        a.sort = o.sort
        o.sort = sort
        // Both rows' new sorts go in one request.
        mPresenter.sortUpdate(a.id.toInt(), a.sort, o.id.toInt(), o.sort, a.matchUserId, o.matchUserId)
    }
}
