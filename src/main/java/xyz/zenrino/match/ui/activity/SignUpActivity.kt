/*
 * Collects participant entries for one match and submits them as a paid or free sign-up. Match id,
 * name, host and role type arrive through ARouter's injected fields. initView binds the presenter
 * before asking it for sign-up info, and the presenter answers through onSignUpInfo, which fills
 * the adapter with a title row and a template participant row. The pay button validates the rows,
 * asks the presenter to check them, then calls signUp and payExtra. The presenter reports back
 * through onPay, which routes to a payment service whose success ends the screen through onSignUp.
 */
package xyz.zenrino.match.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import xyz.zenrino.libcommon.action.DictAction
import xyz.zenrino.libcommon.base.mvp.BaseListActivity
import xyz.zenrino.libcommon.base.mvp.adapter.BaseListAdapter
import xyz.zenrino.libcommon.base.mvp.modules.IBaseView
import xyz.zenrino.libcommon.bean.PersonSignUpBean
import xyz.zenrino.libcommon.service.IPayService
import xyz.zenrino.libcommon.utils.DialogUtil
import xyz.zenrino.libcommon.utils.LOG
import xyz.zenrino.libcommon.utils.NumberUtil
import xyz.zenrino.libnet.http.bean.match.MatchSignUpContentRes
import xyz.zenrino.match.R
import xyz.zenrino.match.bean.BaseSignUpBean
import xyz.zenrino.match.bean.SignUpCustomBean
import xyz.zenrino.match.bean.SignUpParticipateBean
import xyz.zenrino.match.bean.SignUpTitleBean
import xyz.zenrino.match.databinding.ActivityMatchSignUpBinding
import xyz.zenrino.match.module.IMatchSignUpContrast
import xyz.zenrino.match.module.MatchSignUpPresenter
import xyz.zenrino.match.ui.adapter.SignUpAdapter
import java.util.Locale

/**
 * 赛事报名
 * */
@Route(path = "/match/signup/aty")
class SignUpActivity : BaseListActivity<BaseSignUpBean, ViewBinding>(),
    IMatchSignUpContrast.IView {
    companion object {
        /**
         * Extra key used twice: it carries the row position to SelectContestantsActivity, and the
         * position is read back under the same key from the result intent.
         */
        val REQ_NAME = "pos"
        val REQ_CODE = 101
    }

    @JvmField
    @Autowired(name = "matchName")
    var mMatchName: String = ""

    @JvmField
    @Autowired(name = "matchHost")
    var mMatchHost: String = ""

    @JvmField
    @Autowired(name = "matchId")
    var mMatchId = 0

    @JvmField
    @Autowired(name = "matchRoleType")
    var mRoleType: String = ""

    private val mPresenter by lazy { MatchSignUpPresenter() }

    /**
     * Inflating also calls setContentView, so the first access to mBinding, for example through
     * getView, is what installs the layout.
     */
    private val mBinding: ActivityMatchSignUpBinding by lazy {
        ActivityMatchSignUpBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    /**
     * Stays null until onSignUpInfo sees a non-empty group list.
     */
    private var mDefaultGroupId :Int?=null
    private val mLayoutManager: LinearLayoutManager by lazy { LinearLayoutManager(this) }
    private val mAdapter: SignUpAdapter by lazy {
        SignUpAdapter(this, object : SignUpAdapter.OnItemListener {
            // The total is the row count times the presenter's per-entry fee, shown with two
            // decimals; for example, 3 rows at a fee of 50 display "150.00". This text is later
            // parsed back as the amount to pay.
            override fun onCardSizeChange(size: Int) {
                mBinding.matchSignUpPayTv.text = String.format(Locale.US, "%.2f", size * mPresenter.mPreFee.toFloat())
            }

            override fun onSelectClick(pos: Int) {
                startActivityForResult(
                    Intent(
                        this@SignUpActivity,
                        SelectContestantsActivity::class.java
                    ).apply {
                        putExtra(REQ_NAME, pos)
                    },
                    REQ_CODE
                )
            }
        })
    }

    override fun getView(): View = mBinding.root

    override fun initView() {
        super.initView()
        setStateBarColor(resources.getColor(R.color.white))
        mBinding.matchSignUpTbLayout.apply {
            tbTitle.text = "赛事报名"
            tb.setNavigationIcon(xyz.zenrino.match.R.mipmap.common_back)
            tb.setNavigationOnClickListener { finish() }
        }
        mBinding.matchSignUpPayBtn.setOnClickListener {
            // Validation runs in three stages, each ending the click with a toast: a row's empty
            // required label, then an identity-card number that fails NumberUtil.isID, then a
            // duplicate document number anywhere in the list.
            val l = mAdapter.allData
            LOG.I("123", l.toString())
            for (it in l) {
                val label = it.hasEmptyLabel()
                if (label != null) {
                    return@setOnClickListener showToast("${label}不能为空")
                }
                if (it.idType == "身份证" && !NumberUtil.isID(it.idNo)) {
                    return@setOnClickListener showToast("身份证不合法")
                }
            }
            // A set drops duplicates, so two rows sharing idNo "A1" give a set size of 1 against a
            // list size of 2, and the click is rejected.
            when(l.map {it.idNo}.toSet().size == l.map {it.idNo}.size){
                true ->{}
                else -> return@setOnClickListener showToast("证件号不能重复")
            }
            mPresenter.check(mMatchId, l) {
                if (it) {
                    // The amount comes from the displayed text rather than from a recomputation;
                    // unparseable text ends the flow silently.
                    val price = mBinding.matchSignUpPayTv.text.toString().toFloatOrNull() ?: return@check
                    // For a zero amount no payment method is offered: signUp runs with a null pay
                    // id, and payExtra receives amount 0 and a null type code.
                    if (price == 0f) {
                        val b = mPresenter.signUp(mMatchId, null, mRoleType, mAdapter.allData)  ?: return@check
                        mPresenter.payExtra(0 ,null, mMatchId, b)
                    }else
                        DialogUtil.showBottomDialog(this, arrayOf("支付宝", "微信")) {
                            // Dialog index 0 maps to "alipay" and any other index to "wechat";
                            // onPay later uses this code to choose the service.
                            val payTypeCode = if (it == 0) "alipay" else "wechat"
                            val b = mPresenter.signUp(mMatchId, null, mRoleType, mAdapter.allData)  ?: return@showBottomDialog
                            mPresenter.payExtra(price,payTypeCode , mMatchId, b)
                        }

                }
            }
        }
        // Binding comes before the request so that the presenter has a view to deliver
        // onSignUpInfo to.
        bindPresenter()
        mPresenter.getSignUpInfo(mMatchId)
    }

    private fun signUp(payId:Int){
        val l = mAdapter.allData
        mPresenter.signUp(mMatchId, payId, mRoleType, l)
    }

    /**
     * Only a true result closes the screen; false leaves the form open for correction.
     */
    override fun onSignUp(b: Boolean) {
        if(b){
            finish()
        }
    }

    override fun deinitView() {
        mPresenter.unbindView()
    }

    override fun getListRecyclerView(): RecyclerView = mBinding.matchSignUpListLayout.baseListRv
    override fun getListSwipeRefreshLayout(): SwipeRefreshLayout =
        mBinding.matchSignUpListLayout.baseListSrl

    override fun getLayoutManager() = mLayoutManager
    override fun getAdapter(): BaseListAdapter<BaseSignUpBean, ViewBinding> = mAdapter
    override fun isEnableRefresh() = false
    override fun isEnableScroll() = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only results from this screen's own request with SelectContestantsActivity's result code
        // are handled; anything else is ignored.
        when (requestCode == REQ_CODE && resultCode == SelectContestantsActivity.RES_CODE) {
            true -> {
                val selBean =
                    data?.getSerializableExtra(SelectContestantsActivity.RES_NAME)
                val pos = data!!.getIntExtra(REQ_NAME, -1)
                // The position must be above 0, so the -1 default for a missing extra and position
                // 0 are both skipped.
                when (selBean is PersonSignUpBean && pos > 0) {
                    true -> {
                        LOG.I(
                            "123",
                            "onActivityResult  pos=${pos}   selBean=$selBean  sex=${(selBean as PersonSignUpBean).sex}"
                        )
                        // Replaces the row at pos with the chosen person: the card-type title is
                        // looked up in the dictionary, with "id_card" when the person has none,
                        // sex is true when the code is "1", the default group id is set, and false
                        // is passed to setEnable_2.
                        mAdapter.updateData(
                            SignUpParticipateBean(
                                "",
                                selBean.name,
                                DictAction.getDictItemTitle(
                                    getString(R.string.dict_card_type),
                                    selBean.idType ?: "id_card"
                                ),
                                selBean.identify,
                                sex = selBean.sex == "1",
                                groupName = null
                            ).setGroupId_2(mDefaultGroupId).setEnable_2(false),
                            pos
                        )
                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }

    override fun getContext(): Context = this

    override fun onSignUpInfo(b: MatchSignUpContentRes) {
        // Starts the displayed amount at the single sign-up fee, before onCardSizeChange
        // recomputes it from the row count.
        mBinding.matchSignUpPayTv.text = String.format(Locale.US, "%.2f", b.signUpFee)
        b.groupList?.apply {
            when(isNotEmpty()){
                true ->{
                    // The first group becomes the default, used for rows that do not pick a group
                    // themselves.
                    mDefaultGroupId = this[0].groupId
                }
                else -> {}
            }

        }

        // With no areas the adapter receives group names and beans; otherwise it receives area
        // names and beans, and groups are cleared by passing null.
        b.areaList.apply {
            when (isNullOrEmpty()) {
                true -> {
                    mAdapter.setGroupList(b.groupList?.map { it.groupName }?.toTypedArray())
                    LOG.E("123", "set groupList  ${b.groupList}")
                    mAdapter.setGroupListBean(b.groupList?.toTypedArray())
                }
                else -> {
                    mAdapter.setAreaList(b.areaList!!.map { it.area }!!.toTypedArray())
                    mAdapter.setAreaListBean(b.areaList!!.toTypedArray())
                    mAdapter.setGroupList(null)
                    mAdapter.setGroupListBean(null)
                }
            }
        }

        val titleBean =
            SignUpTitleBean(
                mMatchHost,
                mMatchName
            )
        // Template participant: blank name and number, "身份证" as the id type and sex true, with the
        // group list attached.
        val bean = SignUpParticipateBean(
            "",
            "",
            "身份证",
            "",
            sex = true,
            groupName = null
        ).apply {
            setGroupList(b.groupList?.map { it.groupName }?.toTypedArray())
            setGroupListBean(b.groupList?.toTypedArray())
            // A group choice is needed only when the role type is "2"; any other role is
            // pre-assigned the default group.
            isNeedGroup = mRoleType == "2"
            if(!isNeedGroup){
                setGroupId_2(mDefaultGroupId)
            }
        }
        LOG.I("123", "isNeedGroup=${bean.isNeedGroup}    ${bean.groupList?.size}")
        // Each custom field is added with an empty value and is marked required only when
        // isRequired equals "1".
        b.customList?.apply {
            for (it in this) {
                bean.addCustom(
                    SignUpCustomBean(
                        it.customId,
                        it.fieldLabel,
                        "", it.isRequired == "1", it.fieldDescription, it.fieldType
                    )
                )
            }
        }
        mAdapter.init(titleBean, bean)
    }

    override fun onPay(payId: Int, payInfo: String, payTypeCode: String) {
        // A payTypeCode of "wechat" selects the WeChat route; every other code, including
        // "alipay", falls to the Alipay route.
        val srv = when (payTypeCode == "wechat") {
            true -> ARouter.getInstance().build("/srv/pay/wechat").navigation() as IPayService
            else ->ARouter.getInstance().build("/srv/pay/ali").navigation() as IPayService
        }
        srv.apply {
            // The callback is registered before doPay so the result has a receiver. On success it
            // reuses onSignUp(true) to finish; on failure it toasts the message unless the message
            // is null or empty.
            setCallback(object : IPayService.ICallback {
                override fun onResult(b: Boolean, msg: String?) {
                    when (b) {
                        true -> {
                            onSignUp(true)
                        }
                        else -> {
                            if (msg.isNullOrEmpty()) return
                            else
                                showToast(msg)
                        }
                    }
                }
            })
            doPay(this@SignUpActivity, payInfo)

        }
    }

    /**
     * Called from initView; deinitView and unbindPresenter both release the view through
     * unbindView.
     */
    override fun bindPresenter() {
        mPresenter.bindView(this)
    }

    override fun unbindPresenter() {
        mPresenter.unbindView()
    }

    override fun onMsg(msg: String) {
        showToast(msg)
    }
}
