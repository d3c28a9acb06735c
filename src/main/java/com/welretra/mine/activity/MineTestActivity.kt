/*
 * Runs a step-by-step questionnaire screen that a presenter feeds one question at a time. The
 * activity records each answered question as a pair of question id and chosen option ids in
 * mSelList. It exposes that list through getTestSel and restores earlier choices when the
 * presenter sends back a question that already has an entry. Next stores the current choice and
 * then asks the presenter for the next question; Last asks for the previous one. onTestResult
 * finally swaps the question views for the score view.
 */
package com.welretra.mine.activity

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.welretra.mine.R
import com.welretra.mine.adapter.TestSelectBtnAdapter
import com.welretra.mine.databinding.MineTestActivityBinding
import com.welretra.mine.module.IMyTestContrast
import com.welretra.mine.module.MyTestPresenter
import xyz.zenrino.libcommon.base.mvp.BaseActivity
import xyz.zenrino.libcommon.utils.NumberUtil
import xyz.zenrino.libnet.http.bean.mine.MyTestListRes
import xyz.zenrino.libnet.http.bean.mine.MyTestRecordAddRes

@Route(path = "/mine/test/aty")
class MineTestActivity : BaseActivity(), IMyTestContrast.IView {

    /**
     * The first access inflates the layout and also calls setContentView, so whichever of getView
     * or initView touches it first installs the screen.
     */
    private val mBinding by lazy {
        MineTestActivityBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private val mAdapter by lazy { TestSelectBtnAdapter() }
    private val mManager by lazy { LinearLayoutManager(this) }

    /**
     * Entry i holds the answers for the question shown at index i, as long as answers are appended
     * in question order.
     */
    private val mSelList = ArrayList<Pair<Int, ArrayList<Int>>>()
    private var mIndex = 0
    private var mCurSelIdxArr = ArrayList<Int>()

    //问题id
    private var mCurQuestionId = 0

    private val mPresenter: MyTestPresenter by lazy { MyTestPresenter() }

    override fun getView(): View = mBinding.root

    override fun initView() {
        setStateBarColor(resources.getColor(R.color.white))
        mBinding.tbLayout.tbTitle.setText("测评")
        mBinding.tbLayout.tb.setNavigationIcon(R.mipmap.common_back)
        mBinding.tbLayout.tb.setNavigationOnClickListener { finish() }
        mBinding.mineTestTestRv.layoutManager = mManager
        mBinding.mineTestTestRv.adapter = mAdapter
        mBinding.mineTestLastBtn.setOnClickListener {
            // The presenter returns false when there is no earlier question, and then only a toast
            // is shown.
            if (!mPresenter.getLastTestList()) {
                showToast("没有上一题了")
                return@setOnClickListener
            }
        }
        mBinding.mineTestNextBtn.setOnClickListener {
            // Collects the optionId of every option the adapter reports as selected.
            val arr = ArrayList(mAdapter.getSel().toList().map { it.optionId })
            if (arr.isNullOrEmpty()) {
                showToast("请选择选项")
                return@setOnClickListener
            }
            // Entries are appended, so after answering questions 0 and 1 the list has size 2,
            // matching the indexes that onTestList checks.
            mSelList.add(Pair(mCurQuestionId, arr))
            mPresenter.getNextTestList()
        }
        mBinding.mineTestFinishBtn.setOnClickListener {
            finish()
        }
        bindPresenter()
        // The first request comes after bindPresenter so that the presenter already has this view
        // to call back.
        mPresenter.getNextTestList()
    }

    override fun deinitView() {
        unbindPresenter()
    }

    override fun onTestList(b: MyTestListRes, curIndex: Int) {
        mIndex = curIndex
        mCurQuestionId = b.id
        mBinding.mineTestIndexTv.text = "第${NumberUtil.num2Chinese(curIndex)}题"
        mBinding.mineTestContentTv.text = b.questionTitle
        var l: List<MyTestListRes.Option> = b.optionList
        // With three stored answers, curIndex 2 passes (2 <= 2) and restores the selection, while
        // curIndex 3 shows the options as they arrived.
        if (curIndex <= mSelList.size - 1) {//浏览过的
            val selIdx = mSelList[curIndex]
            // Sets isSel on the same option objects and returns them, marking only the options
            // whose id was stored for this index.
            l = b.optionList.map { it.isSel = selIdx.second.contains(it.optionId);it }
        }
        mAdapter.setData(ArrayList(l), b.questionType == "0")
    }

    override fun getTestSel(): ArrayList<Pair<Int, ArrayList<Int>>> {
        // Returns the live list, so the presenter sees later changes.
        return mSelList
    }

    override fun onTestResult(b: MyTestRecordAddRes) {
        mBinding.mineTestNextBtn.visibility = View.GONE
        mBinding.mineTestLastBtn.visibility = View.GONE
        mBinding.mineTestFinishBtn.visibility = View.VISIBLE
        mBinding.mineTestContentTv.visibility = View.GONE
        mBinding.mineTestTestRv.visibility = View.GONE
        mBinding.mineTestFinishLayout.visibility = View.VISIBLE
        mBinding.mineTestIndexTv.text = "测评完成"
        mBinding.mineTestScoreTv.text = b.score
    }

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
