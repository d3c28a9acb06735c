/*
 * Shows a success dialog with a title, message, OK button and close icon, prefilled with default
 * texts that setData can replace. The constructor inflates the layout, fills the defaults and
 * wires the click handlers, in that order. The OK button and the cancel path only forward to
 * listeners the caller sets later, and those listeners are read at click time.
 */
package com.welretra.custom.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.welretra.custom.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.lorleza.superui.core.widget.imageview.SuperRippleImageView;

public class SubmitSuccessDialog extends AlertDialog {

    private TextView mTvTitle;
    private TextView mTvText;
    private SuperRippleImageView mIvClose;
    private ExtendedFloatingActionButton mBtOk;

    private View.OnClickListener okOnClickListener;
    private View.OnClickListener cancelOnClickListener;

    public SubmitSuccessDialog(Context context) {
        this(context, R.style.msgDialog);
    }

    /**
     * initView must run first, because initData and listener use the view fields it assigns and
     * would hit null views otherwise.
     */
    public SubmitSuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView();
        initData();
        listener();
    }


    /**
     * Replaces the default texts. A null gravity keeps the message gravity from the layout, while
     * a value such as Gravity.CENTER re-aligns the message.
     */
    public void setData(String title, String msg, String btn, Integer gravity){
        mTvTitle.setText(title);
        mTvText.setText(msg);
        mBtOk.setText(btn);
        if(gravity != null){
            mTvText.setGravity(gravity);
        }
    }



    private void initView() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.custom_submit_success_dialog, null);
        this.setView(v);
        mTvTitle = v.findViewById(R.id.tv_Title);
        mTvText = v.findViewById(R.id.tv_Text);
        mIvClose = v.findViewById(R.id.iv_Close);
        mBtOk = v.findViewById(R.id.bt_Ok);
    }

    private void initData() {
        mTvTitle.setText("提交成功");
        mTvText.setText("预祝合作圆满成功！\n我们将在三个工作日内联系您，\n并为您度身定制赛事发布。");
        mBtOk.setText("我知道了");
    }

    private void listener() {
        // The OK button never closes the dialog itself: closing is up to the registered OK
        // listener, and with none set a tap does nothing.
        mBtOk.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                if(okOnClickListener != null){
                    okOnClickListener.onClick(view);
                }
            }
        });
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Goes through cancel(), so the close icon fires the same OnCancelListener as any
                // other cancellation of the dialog.
                SubmitSuccessDialog.this.cancel();
            }
        });
        this.setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if(cancelOnClickListener != null){
                    // The close icon is always passed as the clicked view, whichever way the
                    // dialog was cancelled.
                    cancelOnClickListener.onClick(mIvClose);
                }
            }
        });

    }

    public void setOkOnClickListener(View.OnClickListener okOnClickListener) {
        this.okOnClickListener = okOnClickListener;
    }

    public void setCancelOnClickListener(View.OnClickListener cancelOnClickListener) {
        this.cancelOnClickListener = cancelOnClickListener;
    }

}
