package xyz.zenrino.match.ui.fragment

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 已到场: the players who have signed in.
 */
@Route(path = "/match/player/arrive/fgt")
class PlayerListArriveFragment : PlayerListAllFragment() {
    /**
     * Same list as the parent, asking for status "1" and shown at tab index 1.
     */
    override val mStatus = "1"
    override val mTabIdx = 1
}
