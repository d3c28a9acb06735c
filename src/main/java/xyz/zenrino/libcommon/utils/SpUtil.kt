/*
 * Keeps per-type message totals and a blocked-account list in private SharedPreferences files, one
 * file per message type plus one for the list. Totals are read and written through a code "1"–"5"
 * that picks the file, while clearing takes file names directly; each write uses a synchronous
 * commit.
 */
package xyz.zenrino.libcommon.utils

import android.content.Context

object SpUtil{
    const val MSG_SYSTEM = "msg_system_sp"
    const val MSG_SIGN = "msg_sign_sp"
    const val MSG_START = "msg_start_sp"
    const val MSG_SCORE = "msg_score_sp"
    const val MSG_CHAT = "msg_chat_sp"

    fun setMsgTotal(c: Context, msgType: String, total: Int){
        // Any code other than "1"–"5" falls back to the system file, so setMsgTotal(c, "9", 3)
        // stores 3 in msg_system_sp.
        var type = MSG_SYSTEM
        when(msgType){
            "1" -> type = MSG_SYSTEM
            "2" -> type = MSG_SIGN
            "3" -> type = MSG_START
            "4" -> type = MSG_SCORE
            "5" -> type = MSG_CHAT
        }
        LOG.I("123", "setMsgTotal msgType="+ msgType)
        val editor =c.getSharedPreferences(type, Context.MODE_PRIVATE)
        val edit = editor.edit()
        edit.putInt("total", total)
        edit.commit()
    }

    fun  getMsgTotal(c: Context,msgType: String): Int {
        var type = MSG_SYSTEM
        when(msgType){
            "1" -> type = MSG_SYSTEM
            "2" -> type = MSG_SIGN
            "3" -> type = MSG_START
            "4" -> type = MSG_SCORE
            "5" -> type = MSG_CHAT
        }
        // Returns 0 when no total was stored in that file.
        return c.getSharedPreferences(type, Context.MODE_PRIVATE)
            .getInt("total", 0)
    }

    /**
     * msgType here is a file name such as MSG_SIGN, not a code; clear removes every key in that
     * file.
     */
    fun  cleanMsgTotal(c: Context, msgType: String){
        val editor = c.getSharedPreferences(msgType, Context.MODE_PRIVATE)
        val edit = editor.edit()
        edit.clear()
        edit.commit()
    }

    fun  cleanAllMsgTotal(c: Context){
        cleanMsgTotal(c, MSG_SYSTEM)
        cleanMsgTotal(c, MSG_SIGN)
        cleanMsgTotal(c, MSG_START)
        cleanMsgTotal(c, MSG_SCORE)
        cleanMsgTotal(c, MSG_CHAT)
    }

    fun addBlackList(c: Context, account: String){
        val BLACK = "black_list"
        val editor =c.getSharedPreferences(BLACK, Context.MODE_PRIVATE)
        val edit = editor.edit()
        // The plain key holds only the latest account, while the suffixed flag keeps one entry per
        // account, e.g. black_list_abc = true.
        edit.putString(BLACK, account)
        edit.putBoolean(BLACK + "_" + account, true)
        edit.commit()
    }

    fun isInBlackList(c: Context, account: String): Boolean{
        val BLACK = "black_list"
        val black =c.getSharedPreferences(BLACK, Context.MODE_PRIVATE)
            .getString(BLACK, "")
        LOG.E("123", "black = $black  account=$account")
        // The per-account flag is checked first; the later string comparison only matches the most
        // recently added account.
        if(c.getSharedPreferences(BLACK, Context.MODE_PRIVATE).getBoolean(BLACK + "_" + account, false)) {return true}
        if(black == null || black.isEmpty())   {return false}

        return black == account
    }
}
