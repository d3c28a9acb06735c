/*
 * Shows one e-certificate image at full size and lets the user save it to the gallery. getLayout
 * inflates the binding, and initView then adds an image view into its container, so initView
 * depends on getLayout having run first. initData loads the URL from the "img_url" extra into that
 * view. The save button later reads back whatever drawable the view holds.
 */
package com.welretra.mine.activity;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lorleza.superutils.ToastUtil;
import com.welretra.base.activity.base.BaseActivity;
import com.welretra.base.utils.GlideUtil;
import com.welretra.mine.databinding.MineECertDetailActivityBinding;

import xyz.zenrino.libcommon.utils.FileUtil;

/**
 * File  MineECertDetailActivity.java
 * Desc  电子证书大图，可保存到相册
 */
@Route(path = "/mine/e_cert_detail/aty")
public class MineECertDetailActivity extends BaseActivity {

    private MineECertDetailActivityBinding inflate;
    private AppCompatImageView mIvCert;

    @Override
    public Object getLayout() {
        inflate = MineECertDetailActivityBinding.inflate(LayoutInflater.from(getContext()));
        return inflate.getRoot();
    }

    @Override
    public void initView() {
        // The image view is built in code and added to llContainer rather than declared in the
        // layout. The save handler reads mIvCert, not the binding.
        mIvCert = new AppCompatImageView(getContext());
        mIvCert.setAdjustViewBounds(true);
        inflate.llContainer.addView(mIvCert, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void initData() {
        GlideUtil.loadImg(mIvCert, getIntent().getStringExtra("img_url"));
    }

    @Override
    public void listener() {
        inflate.ivSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable d = mIvCert.getDrawable();
                // Until the load finishes, the view has no drawable, or one with no size.
                // Bitmap.createBitmap throws on a zero width or height, so the handler stops here
                // with a toast.
                if (d == null || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
                    ToastUtil.toast("证书图片还未加载");
                    return;
                }
                // Redraws the drawable at its intrinsic size onto a new ARGB_8888 bitmap. For
                // example, an 800×600 drawable gives an 800×600 bitmap. Setting the bounds first
                // makes the drawable fill the whole bitmap.
                Bitmap bitmap = Bitmap.createBitmap(d.getIntrinsicWidth(), d.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                d.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                d.draw(new Canvas(bitmap));
                FileUtil.INSTANCE.save2Album(getContext(), bitmap);
                ToastUtil.toast("已保存到相册");
            }
        });
    }
}
