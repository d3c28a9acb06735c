/*
 * Reacts to an ID-type selection by turning the index into a title from the common_id_type array,
 * looking up its dictionary code, and opening MineInfoEditActivity for a result with the current
 * ID card number filled in.
 */
package com.welretra.mine.activity

import android.content.Intent
import com.welretra.mine.R
import com.welretra.mine.enums.InfoChange
import xyz.zenrino.libcommon.action.DictAction
import xyz.zenrino.libcommon.utils.LOG

/**
 * description： 证件类型选择结果监听
 */
internal class CardTypeChooser(private val activity: MineMyParticipantsInfoActivity) : (Int) -> Unit {
    override fun invoke(index: Int) {
        // An index outside the array throws ArrayIndexOutOfBoundsException.
        val cardTypeTitle = activity.resources.getStringArray(R.array.common_id_type)[index]
        val selCardTypeCode = DictAction.getDictItemCode(activity.getString(R.string.dict_card_type), cardTypeTitle)
        // selCardTypeCode is only logged; the edit screen receives the title, not the code.
        LOG.I("123", "id=${activity.mMyParticipantsInfo?.matchUserIdCard}   cardTypeTitle=${cardTypeTitle}  selCardTypeCode=${selCardTypeCode}")
        Intent(activity, MineInfoEditActivity::class.java).run {
            putExtra(MineInfoEditActivity.KEY_NAME, InfoChange.VAL_CHANGE_TYPE_ID.value)//name
            putExtra(MineInfoEditActivity.KEY_TITLE, MineMyParticipantsInfoActivity.VAL_CHANGE_TITLE)
            // Passes null when mMyParticipantsInfo has not been loaded.
            putExtra(MineInfoEditActivity.KEY_PARAM_VALUE, activity.mMyParticipantsInfo?.matchUserIdCard) //values
            putExtra(MineInfoEditActivity.KEY_CARD_TYPE, cardTypeTitle)
            activity.startActivityForResult(this, MineMyParticipantsInfoActivity.REQ_CODE)
        }
    }
}
