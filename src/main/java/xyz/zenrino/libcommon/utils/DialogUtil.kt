/*
 * Builds and shows the app's centered dialogs and bottom sheets. Each method inflates a layout,
 * fills in its texts, wires the clicks to caller callbacks and shows the dialog before returning.
 * Most button handlers dismiss first and then run the callback, so the callback runs with the
 * dialog already closed. Delayed closing uses RxJava timers observed on the main thread; their
 * subscriptions are not kept, so nothing cancels them. No state is shared between calls, and each
 * call creates a new dialog; only three methods return it, and showScoreDialog passes it to its
 * callback.
 */
package xyz.zenrino.libcommon.utils

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import xyz.zenrino.libcommon.R
import xyz.zenrino.libcommon.base.mvp.adapter.BottomSignAdapter
import xyz.zenrino.libcommon.base.mvp.adapter.MyListAdapter
import xyz.zenrino.libnet.http.bean.match.MatchUserListRes

/**
 * Stateless singleton. Every method needs a Context that can host a window, because each one calls
 * show() itself.
 */
object DialogUtil {

    /**
     * 进度条显示
     */
    @SuppressLint("CheckResult")
    fun showProgressDialog(c: Context): AlertDialog {
        // apply configures the freshly created dialog and ends with show(), so the returned dialog
        // is already visible. setView with zero spacing drops AlertDialog's default padding around
        // the custom view.
        return AlertDialog.Builder(c, R.style.ProgressDialog).create().apply {
            val v = LayoutInflater.from(c).inflate(R.layout.dialog_progress, null)
            setView(v, 0, 0, 0, 0)
            // Only touches outside are blocked. The back key can still close it, because
            // setCancelable is never turned off.
            setCanceledOnTouchOutside(false)
            show()
        }
    }

    /**
     * 隐藏进度条
     */
    fun dismissProgressDialog(progressDialog: AlertDialog) {
        // The isShowing guard lets callers invoke this from several paths, such as success and
        // error, without checking first.
        if (progressDialog.isShowing) {
            progressDialog.dismiss()
        }
    }

    /**
     * 居中的消息提醒显示 - 显示双按钮
     */
    fun showMsgDialog(c: Context, msg: String, cancelStr: String, okStr: String, cancel: Action, ok: Action) {
        // Two-button variant. Touching outside dismisses without running either callback.
        val dialog = AlertDialog.Builder(c, R.style.msgDialog).create()
        val v = LayoutInflater.from(c).inflate(R.layout.dialog_msg, null)
        val msgTv: TextView = v.findViewById(R.id.msg)
        val cancelBtn: TextView = v.findViewById(R.id.cancel_button)
        val okBtn: TextView = v.findViewById(R.id.ok_button)
        msgTv.text = msg
        cancelBtn.text = cancelStr
        okBtn.text = okStr
        // Dismissing before cancel.run() means the callback can safely open the next dialog.
        cancelBtn.setOnClickListener {
            dialog.dismiss()
            cancel.run()
        }
        okBtn.setOnClickListener {
            dialog.dismiss()
            ok.run()
        }
        //关闭
        v.findViewById<ImageView>(R.id.dialog_cancel_btn)?.let {
            it.setOnClickListener { dialog.dismiss() }
        }
        dialog.setView(v)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }
    /**
     * 居中的消息提醒显示 - 显示单按钮
     */
    fun showMsgDialog(c: Context, msg: String, okStr: String, ok: Action) {
        val dialog = AlertDialog.Builder(c, R.style.msgDialog).create()
        val v = LayoutInflater.from(c).inflate(R.layout.dialog_msg, null)
        val msgTv: TextView = v.findViewById(R.id.msg)
        val cancelBtn: TextView = v.findViewById(R.id.cancel_button)
        val okBtn: TextView = v.findViewById(R.id.ok_button)
        // GONE removes the cancel button from the layout, not just from sight.
        cancelBtn.visibility = View.GONE
        msgTv.text = msg
        okBtn.text = okStr
        okBtn.setOnClickListener {
            dialog.dismiss()
            ok.run()
        }
        //关闭
        v.findViewById<ImageView>(R.id.dialog_cancel_btn)?.let {
            it.setOnClickListener { dialog.dismiss() }
        }
        dialog.setView(v)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }
    /**
     * 居中的消息提醒显示 - 显示单按钮
     */
    fun showMsgDialog(c: Context, msg: String, ok: Action) {
        val dialog = AlertDialog.Builder(c, R.style.msgDialog).create()
        val v = LayoutInflater.from(c).inflate(R.layout.dialog_msg, null)
        val msgTv: TextView = v.findViewById(R.id.msg)
        val cancelBtn: TextView = v.findViewById(R.id.cancel_button)
        val okBtn: TextView = v.findViewById(R.id.ok_button)
        cancelBtn.visibility = View.GONE
        msgTv.text = msg
        okBtn.setOnClickListener {
            dialog.dismiss()
            ok.run()
        }
        //关闭
        v.findViewById<ImageView>(R.id.dialog_cancel_btn)?.let {
            it.setOnClickListener { dialog.dismiss() }
        }
        dialog.setView(v)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * 消息提示显示 - 纯文本 默认支持"取消关闭"
     * 自定义图标和标题
     */
    fun showTipDialog(c: Context, icon: Int? = null, title: String? = null, msg: String,
                      cancelStr: String, okStr: String, cancel: Action, ok: Action) {
        val dialog = AlertDialog.Builder(c, R.style.msgDialog).create()
        val v = LayoutInflater.from(c).inflate(R.layout.dialog_tip, null)
        icon?.let { v.findViewById<ImageView>(R.id.icon).setImageResource(it) }
        title?.let { v.findViewById<TextView>(R.id.title).text = it }
        v.findViewById<TextView>(R.id.msg).text = msg
        //取消按钮
        v.findViewById<TextView>(R.id.cancel_button).apply {
            text = cancelStr
            setOnClickListener {
                dialog.dismiss()
                cancel.run()
            }
        }
        //确定按钮
        v.findViewById<TextView>(R.id.ok_button).apply {
            text = okStr
            setOnClickListener {
                dialog.dismiss()
                ok.run()
            }
        }
        //关闭
        v.findViewById<ImageView>(R.id.dialog_cancel_btn).apply {
            setOnClickListener { dialog.dismiss() }
        }
        dialog.setView(v)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }
    /**
     * 消息提示显示 - 纯文本 默认支持"取消关闭"
     * 自定义图标和标题
     */
    fun showSelectTipDialog(c: Context, icon: Int? = null, title: String? = null, msg: String,
                      selStr1: String, selStr2: String, sel1: Action, sel2: Action): Dialog {
        val dialog = AlertDialog.Builder(c, R.style.msgDialog).create()
        val v = LayoutInflater.from(c).inflate(R.layout.dialog_select, null)
        icon?.let { v.findViewById<ImageView>(R.id.icon).setImageResource(it) }
        title?.let { v.findViewById<TextView>(R.id.title).text = it }
        v.findViewById<TextView>(R.id.msg).text = msg
        //选择按钮1
        v.findViewById<TextView>(R.id.cancel_button).apply {
            text = selStr1
            setOnClickListener {
                dialog.dismiss()
                sel1.run()
            }
        }
        //选择按钮2
        v.findViewById<TextView>(R.id.ok_button).apply {
            text = selStr2
            setOnClickListener {
                dialog.dismiss()
                sel2.run()
            }
        }
        //关闭
        v.findViewById<ImageView>(R.id.dialog_cancel_btn).apply {
            setOnClickListener { dialog.dismiss() }
        }
        dialog.setView(v)
        // Outside touches dismiss here without running either choice.
        dialog.setCanceledOnTouchOutside(true)
        //Android版本8.0以上需要显示在所有应用之上
        if (Build.VERSION.SDK_INT >= 26) {
            dialog.window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
        }
        dialog.show()
        // The dialog is returned so the caller can close it from outside, for example when the
        // choice is no longer relevant.
        return dialog

    }
    /**
     * 选择角色
     *
     */
    fun showSelectRoleDialog(c: Context, icon: Int? = null, title: String? = null, msg: String,roles: List<String>, cb: (role: String)->Unit) {
        // All three role buttons start hidden. Each known code in roles then reveals and wires its
        // own button. Unknown codes are ignored, and a repeated code only rewires the same button.
        // An empty list leaves no buttons, and since outside touches are disabled, only the back
        // key closes the dialog.
        val dialog = AlertDialog.Builder(c, R.style.msgDialog).create()
        val v = LayoutInflater.from(c).inflate(R.layout.dialog_role, null)
        icon?.let { v.findViewById<ImageView>(R.id.icon).setImageResource(it) }
        title?.let { v.findViewById<TextView>(R.id.title).text = it }
        v.findViewById<TextView>(R.id.msg).text = msg
        val selBtn1 = v.findViewById<TextView>(R.id.sel_1)
        val selBtn2 = v.findViewById<TextView>(R.id.sel_2)
        val selBtn3 = v.findViewById<TextView>(R.id.sel_3)
        selBtn1.visibility = View.GONE
        selBtn2.visibility = View.GONE
        selBtn3.visibility = View.GONE
        // Example: roles ["1", "3"] shows the 选手 and 主持人 buttons and keeps 评委 hidden. Tapping 主持人
        // calls cb("3").
        roles.forEach { role ->
            when(role) {
                "1" -> {
                    selBtn1.visibility = View.VISIBLE
                    selBtn1.text = "选手"
                    // Here cb runs before dismiss, the reverse of the message dialogs.
                    selBtn1.setOnClickListener {
                        cb(role)
                        dialog.dismiss()
                    }
                    dialog.dismiss()
                }
                "2" -> {
                    selBtn2.visibility = View.VISIBLE
                    selBtn2.text = "评委"
                    selBtn2.setOnClickListener {
                        cb(role)
                        dialog.dismiss()
                    }
                }
                "3" -> {
                    selBtn3.visibility = View.VISIBLE
                    selBtn3.text = "主持人"
                    selBtn3.setOnClickListener {
                        cb(role)
                        dialog.dismiss()
                    }
                }
            }
        }
        dialog.setView(v)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }
    /**
     * 消息提示显示 - 纯文本 默认支持"取消关闭"
     * 自定义图标和标题
     */
    fun showTipDialog(c: Context, icon: Int? = null, title: String? = null, msg: String,
                      okStr: String, ok: Action) {
        // Single-button tip. Hiding cancel_button leaves ok and the close icon as the only ways
        // out, besides the back key.
        val dialog = AlertDialog.Builder(c, R.style.msgDialog).create()
        val v = LayoutInflater.from(c).inflate(R.layout.dialog_tip, null)
        icon?.let { v.findViewById<ImageView>(R.id.icon).setImageResource(it) }
        title?.let { v.findViewById<TextView>(R.id.title).text = it }
        v.findViewById<TextView>(R.id.msg).text = msg
        v.findViewById<TextView>(R.id.cancel_button).visibility = View.GONE
        //确定按钮
        v.findViewById<TextView>(R.id.ok_button).apply {
            setOnClickListener {
                dialog.dismiss()
                ok.run()
            }
        }

        //关闭
        v.findViewById<ImageView>(R.id.dialog_cancel_btn).apply {
            setOnClickListener { dialog.dismiss() }
        }
        dialog.setView(v)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * 二维码分享窗口
     */
    @SuppressLint("CheckResult")
    fun showQrDialog(c: Context, content: String, save: Action) {
        // The QR bitmap is encoded off the main thread and then shown through Glide. The save
        // button writes that bitmap to the album 500 ms after the click and closes the dialog.
        val dialog = AlertDialog.Builder(c, R.style.msgDialog).create()
        val v = LayoutInflater.from(c).inflate(R.layout.dialog_qr, null)
        val qrIv = v.findViewById<ImageView>(R.id.dialog_qr_iv)
        val saveBtn = v.findViewById<MaterialButton>(R.id.dialog_save_btn)
        val cancelBtn = v.findViewById<ImageView>(R.id.dialog_cancel_btn)
        // Holds the encoded bitmap for the save handler. It stays null until encoding emits, and a
        // save pressed before then stores nothing.
        var bitmap: Bitmap? = null
        // subscribeOn runs the encoder on the computation scheduler. The side length in pixels
        // comes from the _154sdp dimension resource.
        Observable.create<Bitmap> { emitter ->
            emitter.onNext(QRCodeEncoder.syncEncodeQRCode(content, c.resources.getDimensionPixelSize(R.dimen._154sdp)))
        }.subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { qr ->
                    bitmap = qr
                    // The placeholder and error image cover the moment before Glide finishes
                    // loading the in-memory bitmap.
                    val opt = RequestOptions()
                            .placeholder(R.mipmap.common_icon_qs)
                            .error(R.mipmap.common_icon_qs)
                    Glide.with(c).load(qr).apply(opt).into(qrIv)
                }
        cancelBtn.setOnClickListener { dialog.dismiss() }
        saveBtn.setOnClickListener {
            // save.run() runs right away on the click, before this timer fires. Saving and
            // dismissal happen 500 ms later. The dialog closes even when the bitmap is still null.
            Observable.timer(500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        bitmap?.let { FileUtil.save2Album(c, it) }
                        dialog.dismiss()
                    }
            save.run()
        }
        dialog.setView(v)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }

    /**
     * 底部列表弹窗
     */
    fun interface OnBottomSelect {
        /**
         * pos is the index into the items array the sheet was built from. Being a fun interface,
         * it also accepts a Kotlin lambda directly.
         */
        fun onItemClick(pos: Int)
    }

    /**
     * Plain list sheet. A tap reports its position at once, and the sheet closes 200 ms later.
     * Taps within those 200 ms each reach cb and each schedule another dismiss.
     */
    @SuppressLint("CheckResult")
    fun showBottomDialog(c: Context, items: Array<String>, cb: OnBottomSelect) {
        val dialog = BottomSheetDialog(c)
        val v = LayoutInflater.from(c).inflate(R.layout.dialog_bottom_list, null)
        val listView = v.findViewById<ListView>(R.id.bottom_sheet_list)
        listView.adapter = ArrayAdapter(c, R.layout.item_bottom_textview1, items)
        listView.setOnItemClickListener { _, _, position, _ ->
            cb.onItemClick(position)
            Observable.timer(200, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        dialog.dismiss()
                    }
        }
        // The parent container exists only after setContentView, so the cast must come after it.
        // Making the container transparent lets the layout's own background show.
        dialog.setContentView(v)
        (v.parent as ViewGroup).setBackgroundResource(R.color.transparent)
        dialog.show()
    }
    /**
     * Wraps a lambda in OnBottomSelect and delegates, so both call styles share one
     * implementation.
     */
    fun showBottomDialog(c: Context, items: Array<String>, cb: (index: Int)->Unit) {
        showBottomDialog(c, items, object : OnBottomSelect {
            override fun onItemClick(pos: Int) {
                cb(pos)
            }
        })
    }


    /**
     * 底部确认列表弹窗
     */
    @SuppressLint("CheckResult")
    fun showBottomConfirmDialog(c: Context, items: Array<String>, cb: OnBottomSelect) {
        val dialog = BottomSheetDialog(c)
        val v = LayoutInflater.from(c).inflate(R.layout.dialog_bottom_confirm_list, null)
        val listView = v.findViewById<ListView>(R.id.bottom_sheet_list)
        val cancelBtn = v.findViewById<TextView>(R.id.bottom_sheet_cancel_btn)
        val okBtn = v.findViewById<TextView>(R.id.bottom_sheet_confirm_btn)
        // 当前选中的位置
        val tmp = IntArray(1)
        cancelBtn.setOnClickListener { dialog.dismiss() }
        okBtn.setOnClickListener {
            // The position is reported first, and the sheet closes 200 ms later on the main
            // thread.
            cb.onItemClick(tmp[0])
            Observable.timer(200, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        dialog.dismiss()
                    }
        }
        // MyListAdapter receives this listener, and every position it reports overwrites tmp[0].
        // onNothingSelected leaves the last value in place.
        listView.adapter = MyListAdapter(c, items, R.layout.item_bottom_textview2, object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                tmp[0] = position
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        })
        // Checking row 0 matches tmp's starting value. It is skipped for an empty array, where row
        // 0 does not exist.
        if (items.isNotEmpty())
            listView.setItemChecked(0, true)
        //去除默认背景
        dialog.setContentView(v)
        (v.parent as ViewGroup).setBackgroundResource(R.color.transparent)
        dialog.show()
    }
    fun showBottomConfirmDialog(c: Context, items: Array<String>, cb: (index: Int)->Unit) {
        showBottomConfirmDialog(c, items, object : OnBottomSelect {
            override fun onItemClick(pos: Int) {
                cb(pos)
            }
        })
    }


    @SuppressLint("CheckResult")
    fun showBottomSignInDialog(c: Context, items: Array<MatchUserListRes>, cb: OnBottomSelect) {
        // Shows items in a RecyclerView through BottomSignAdapter. Whatever Int the adapter
        // reports goes to cb, and the sheet closes immediately, with no timer. The close icon
        // dismisses without calling cb.
        val dialog = BottomSheetDialog(c)
        val v = LayoutInflater.from(c).inflate(R.layout.dialog_bottom_sign_list, null)
        val rv = v.findViewById<RecyclerView>(R.id.rv)
        val closeBtn = v.findViewById<ImageView>(R.id.close_btn)
        // The adapter reports the matchUserId of the player tapped, which is forwarded to `cb`
        // before the sheet closes.
        val adapter = BottomSignAdapter {
            cb.onItemClick(it)
            dialog.dismiss()
        }
        rv.adapter  = adapter
        rv.layoutManager = LinearLayoutManager(c)
        // A new ArrayList copy is passed, so later changes to the caller's array do not reach the
        // adapter.
        adapter.setData(ArrayList(items.toList()))
        closeBtn.setOnClickListener { dialog.dismiss() }
        //去除默认背景
        dialog.setContentView(v)
        (v.parent as ViewGroup).setBackgroundResource(R.color.transparent)
        dialog.show()
    }
    /**
     * Lambda overload that forwards to the OnBottomSelect version.
     */
    fun showBottomSignInDialog(c: Context, items: Array<MatchUserListRes>, cb: (index: Int)->Unit) {
        showBottomSignInDialog(c, items, object : OnBottomSelect {
            override fun onItemClick(pos: Int) {
                cb(pos)
            }
        })
    }

    /**
     *  等待提示
     */
    fun showWaitToastDialog(c: Context, msg: String): Dialog {
        // A wait dialog with no buttons and outside touches disabled. The caller must keep the
        // returned dialog and dismiss it when the work ends; otherwise only the back key closes
        // it.
        val dialog = AlertDialog.Builder(c, R.style.msgDialog).create()
        val v = LayoutInflater.from(c).inflate(R.layout.dialog_wait_toast, null)
        v.findViewById<TextView>(R.id.dialog_toast_msg).text = msg
        LOG.I("123","v=${v}")
        dialog.setView(v)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        return dialog
    }

    /**
     * 成功提示
     * msg：提示内容
     */
    @SuppressLint("CheckResult")
    fun showSuccessToastDialog( c: Context, msg: String) {
        // Shows the success icon with msg and closes itself after 2500 ms. The caller gets no
        // handle to it. cancel() also triggers any cancel listener before dismissing.
        val dialog = AlertDialog.Builder(c, R.style.msgDialog).create()
        val v = LayoutInflater.from(c).inflate(R.layout.dialog_toast, null)
        v.findViewById<TextView>(R.id.dialog_toast_msg).text = msg
        v.findViewById<ImageView>(R.id.dialog_toast_iv).setImageResource(R.mipmap.common_icon_success)
        dialog.setView(v)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        Observable.timer(2500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    dialog.cancel()
                }
    }

    /**
     *  失败提示
     */
    @SuppressLint("CheckResult")
    fun showFailedToastDialog( c: Context, msg: String) {
        // Same as showSuccessToastDialog but with the failure icon, and it also auto-closes after
        // 2500 ms.
        val dialog = AlertDialog.Builder(c, R.style.msgDialog).create()
        val v = LayoutInflater.from(c).inflate(R.layout.dialog_toast, null)
        v.findViewById<TextView>(R.id.dialog_toast_msg).text = msg
        v.findViewById<ImageView>(R.id.dialog_toast_iv).setImageResource(R.mipmap.common_icon_fail)
        dialog.setView(v)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        Observable.timer(2500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    dialog.cancel()
                }
    }

    /**
     * Text-input dialog. The ok button passes the raw text, unparsed and possibly empty, together
     * with the dialog to ok, and does not close anything itself. The callback decides whether to
     * dismiss or keep the dialog open.
     */
    fun showScoreDialog(c: Context, title: String, hint: String, ok: (String, Dialog)-> Unit) {
        val dialog = AlertDialog.Builder(c, R.style.msgDialog).create()
        val v = LayoutInflater.from(c).inflate(R.layout.dialog_score_tip, null)
        val et = v.findViewById<EditText>(R.id.et)
        v.findViewById<TextView>(R.id.title).text = title
        et.hint = hint
        et.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        //取消按钮
        v.findViewById<TextView>(R.id.cancel_button).apply {
            // Cancel and the close icon both only dismiss; ok is not called.
            setOnClickListener {
                dialog.dismiss()
            }
        }
        //确定按钮
        v.findViewById<TextView>(R.id.ok_button).apply {
            setOnClickListener {
                // The dialog stays open after this call unless ok dismisses it, so repeated taps
                // call ok again.
                ok(et.text.toString(), dialog)
            }
        }

        //关闭
        v.findViewById<ImageView>(R.id.dialog_cancel_btn).apply {
            setOnClickListener { dialog.dismiss() }
        }
        dialog.setView(v)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }
}
