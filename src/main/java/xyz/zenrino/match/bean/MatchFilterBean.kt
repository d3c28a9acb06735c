/*
 * Holds the criteria for a match search: sign-up and match-start date ranges chosen by an option
 * code, plus lists of status and category codes built up one entry at a time.
 */
package xyz.zenrino.match.bean

import java.util.ArrayList

import xyz.zenrino.libcommon.utils.TimeUtil

data class MatchFilterBean(
        var signUpFromDate: String? = null,
        var signUpToDate: String? = null,
        var matchStartFromDate: String? = null,
        var matchStartToDate: String? = null,
        var statusCodeArr: ArrayList<String>? = null,
        var matchCategoryCodeArr: ArrayList<String>? = null
) {
    /**
     * Codes 0 to 3 pick which TimeUtil call sets the lower bound. Any other code leaves
     * signUpFromDate unchanged, but signUpToDate is still set.
     */
    fun setSignUpTime(code: Int) {
        when (code) {
            0 -> signUpFromDate = TimeUtil.today()
            1 -> signUpFromDate = TimeUtil.nearWeek()
            2 -> signUpFromDate = TimeUtil.nearMonth()
            3 -> signUpFromDate = TimeUtil.nearHalfYear()
        }
        signUpToDate = TimeUtil.tomorrow()
    }

    /**
     * Uses the same code mapping as setSignUpTime, applied to the match start range.
     */
    fun setMatchTime(code: Int) {
        when (code) {
            0 -> matchStartFromDate = TimeUtil.today()
            1 -> matchStartFromDate = TimeUtil.nearWeek()
            2 -> matchStartFromDate = TimeUtil.nearMonth()
            3 -> matchStartFromDate = TimeUtil.nearHalfYear()
        }
        matchStartToDate = TimeUtil.tomorrow()
    }

    /**
     * Creates the list on first use. Duplicate codes are appended again.
     */
    fun addStatusCode(code: String) {
        if (statusCodeArr == null) {
            statusCodeArr = ArrayList()
        }
        statusCodeArr!!.add(code)
    }

    fun addCategoryCode(code: String) {
        if (matchCategoryCodeArr == null) {
            matchCategoryCodeArr = ArrayList()
        }
        matchCategoryCodeArr!!.add(code)
    }
}
