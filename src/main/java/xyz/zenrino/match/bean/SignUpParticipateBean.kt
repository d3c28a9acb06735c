/*
 * Holds one participant's sign-up card: group, name, ID type and number, sex, and optional custom
 * fields. The watcher and radio listener properties write user input straight back into these
 * vars, so they reflect whatever views they are attached to. hasEmptyLabel then validates those
 * values. Setters return the same instance so calls can be chained, and deepCopy gives each card
 * its own custom entries.
 */
package xyz.zenrino.match.bean

import android.text.Editable
import android.text.TextWatcher
import android.widget.RadioGroup
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.libnet.http.bean.match.MatchSignUpContentRes
import xyz.zenrino.match.R

data class SignUpParticipateBean(
    var group: String, //分组
    var name: String, //姓名
    var idType: String, //证件类型
    var idNo: String, //证件号
    var isMan: Boolean, //是否是男性
    var custom: ArrayList<SignUpCustomBean>?
) : BaseSignUpBean() {

    /** The form of SignUpActivity: sex true is male; a group name, when given, is the group shown. */
    constructor(group: String, name: String, idType: String, idNo: String, sex: Boolean, groupName: String?) :
            this(groupName ?: group, name, idType, idNo, sex, null as ArrayList<SignUpCustomBean>?)

    /**
     * Set through setGroupId, which returns this so it can be chained in a builder-style call.
     */
    var groupId: Int? = null //分组下标
    var groupList: Array<String>? = null
    var groupListBean: Array<MatchSignUpContentRes.MatchSignUpGroupList>? = null


    /**
     * When false, hasEmptyLabel skips the group check.
     */
    var isNeedGroup = false //是否需要分组
    var enable = true
    var area = ""

    override var type: Int = TYPE_CARD

    fun setGroupId(id: Int?): SignUpParticipateBean {
        groupId = id
        return this
    }

    /**
     * Returns the label of the first blank required field, checked in order: group (only when
     * isNeedGroup), name, idNo, then each required custom field's key. Returns null when all are
     * filled. Whitespace counts as blank, so a name of "  " returns "姓名". idType is never checked.
     */
    fun hasEmptyLabel(): String? {
        if (isNeedGroup && group.trim().isEmpty()) {
            return "分组"
        }
        if (name.trim().isEmpty()) {
            return "姓名"
        }
        if (idNo.trim().isEmpty()) {
            return "证件号"
        }
        if (custom.isNullOrEmpty().not()) {
            custom!!.forEach {
                //当为必填字段时，检查是否为空
                if (it.isMust && it.value!!.trim().isEmpty())
                    return it.key
            }
        }
        return null
    }

    /**
     * Only afterTextChanged does work; it replaces group with the field's full text after each
     * edit.
     */
    var groupListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            group = s.toString()
        }
    }

    var nameListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            LOG.I("123", "name = $s")
            name = s.toString()
        }

    }

    var idTypeListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            idType = s.toString()
        }
    }

    var idNoListener = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }

        override fun afterTextChanged(s: Editable?) {
            idNo = s.toString()
        }
    }

    /**
     * isMan becomes true only for the man button's id; any other id, including -1 when the group
     * is cleared, sets it to false.
     */
    var isManListener =
        RadioGroup.OnCheckedChangeListener { group, checkedId ->
            isMan = (checkedId == R.id.match_sign_up_item_content_sex_man)
        }

    /**
     * Both _2 variants just delegate to the plain setters and return the same instance.
     */
    fun setGroupId_2(id: Int?) = setGroupId(id)

    fun setEnable_2(b: Boolean) = setEnable(b)

    fun setGroupList(l: Array<String>?) = apply { groupList = l }

    fun setGroupListBean(l: Array<MatchSignUpContentRes.MatchSignUpGroupList>?) = apply { groupListBean = l }

    fun setEnable(b: Boolean): SignUpParticipateBean {
        enable = b
        return this
    }

    fun addCustom(b: SignUpCustomBean): SignUpParticipateBean {
        // Creates the list on the first add, so a bean built with null custom can still collect
        // fields.
        if (custom == null) custom = ArrayList()
        custom!!.add(b)
        return this
    }

    /**
     * Field values and flags are copied, but groupList and groupListBean stay shared array
     * references. Each custom entry is rebuilt, so editing the copy's values leaves the original
     * unchanged.
     */
    fun deepCopy(): SignUpParticipateBean {
        val b = SignUpParticipateBean(
            group, name, idType, idNo, isMan, custom
        )
            .setGroupId(groupId)
            .setEnable(enable)
        b.isNeedGroup = isNeedGroup
        b.groupList = groupList
        b.groupListBean = groupListBean
        // Replaces the list handed to the constructor, which is still the original's list, so the
        // two beans never share it.
        b.custom = ArrayList()
        custom?.forEach {
            b.custom!!.add(
                SignUpCustomBean(
                    it.id, it.key, it.value, it.isMust, it.hint, it.fieldType))
        }
        return b
    }
}
