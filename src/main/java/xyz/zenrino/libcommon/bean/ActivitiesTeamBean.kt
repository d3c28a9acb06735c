/*
 * A team entry reported as TYPE_TEAM (4), holding a member count, a master and a flag for normal
 * or excellent teams.
 */
package xyz.zenrino.libcommon.bean

class ActivitiesTeamBean(
    id: String, cover: String, title: String, var memberNum: String,
    var master: String,
    //0普通  1优秀
    var TeamFlag: Int
) : BaseActivitiesBean(id, cover, title) {

    override fun getType() = TYPE_TEAM

	/**
	 * Leaving out the flag gives TEAM_FLAG_NORMAL (0).
	 */
	constructor(id: String, cover: String, title: String, memberNum: String, master: String) :
		this(id, cover, title, memberNum, master, TEAM_FLAG_NORMAL)

	companion object {
		val TEAM_FLAG_NORMAL = 0
		val TEAM_FLAG_EXCELLENT = 1
	}
}
