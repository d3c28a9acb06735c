package com.welretra.middle.activity;

import android.content.Intent;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.welretra.base.activity.base.BaseActivity;
import com.welretra.middle.R;
import com.welretra.middle.moudle.IScanContrast;
import com.welretra.middle.moudle.ScanPresenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lorleza.superui.core.widget.textview.SuperTextView;
import com.lorleza.superutils.ToastUtil;

import java.util.List;

import xyz.zenrino.libcommon.utils.LOG;
import xyz.zenrino.libnet.http.HttpManager;

@Route(path = "/middle/qr_code_scan/aty")
public class MiddleQRcodeScanActivity extends BaseActivity implements QRCodeView.Delegate, IScanContrast.IView {

    private static final String TAG = MiddleQRcodeScanActivity.class.getSimpleName();

    private ZXingView mZXingView;
    private SuperTextView mTvFromGallery,mTvFlash;

    @Override
    public Object getLayout() {
        return R.layout.middle_qrcode_scan_activity;
    }

    @Override
    public void initView() {
        mZXingView = findViewById(R.id.zxingview);
        mZXingView.setDelegate(this);

        mTvFromGallery = findViewById(R.id.tv_from_gallery);
        mTvFlash = findViewById(R.id.tv_Flash);
    }

    @Override
    public void initData() {
        //开始扫描
        mZXingView.startCamera();
        mZXingView.getScanBoxView().setOnlyDecodeScanBoxArea(false);
        mZXingView.changeToScanQRCodeStyle();
        mZXingView.setType(BarcodeType.TWO_DIMENSION, null);
        mZXingView.startSpotAndShowRect();

        bindPresenter();
    }

    @Override
    public void listener() {
        mTvFromGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //相册回调
                PictureSelector.create(getActivity())
                        .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                        .previewImage(true)// 是否可预览图片 true or false
                        .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                        .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                        .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                        .maxSelectNum(1)// 最大图片选择数量 int
                        .enableCrop(false)// 是否裁剪 true or false
                        .compress(false)// 是否压缩 true or false
                        .isGif(true)// 是否显示gif图片 true or false
                        .cropCompressQuality(50)// 裁剪压缩质量 默认90 int
                        .openClickSound(true)// 是否开启点击声音 true or false
                        .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                        .minimumCompressSize(50)// 小于50kb的图片不压缩
                        .synOrAsy(true)//同步true或异步false 压缩 默认同步
                        .forResult(REQUEST_CODE);//结果回调onActivityResult code
            }
        });

        mTvFlash.setOnClickListener(new View.OnClickListener() {
            private boolean isOpenFlashlight;
            @Override
            public void onClick(View v) {
                if (isOpenFlashlight) {
                    mZXingView.closeFlashlight();
                    mTvFlash.setText("打开闪光灯");
                } else {
                    mZXingView.openFlashlight();
                    mTvFlash.setText("关闭闪光灯");
                }

                isOpenFlashlight = !isOpenFlashlight;
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mZXingView.startCamera(); // 打开后置摄像头开始预览，但是并未开始识别
        mZXingView.startSpotAndShowRect(); // 显示扫描框并开始识别
    }

    @Override
    protected void onStop() {
        mZXingView.stopCamera(); // 关闭摄像头预览，并且隐藏扫描框
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mZXingView.onDestroy(); // 销毁二维码扫描控件
        unbindPresenter();
        super.onDestroy();
    }

    /**
     * 震动
     *
     */
    private void vibrate() {
        Vibrator vibrator = (Vibrator) this.getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }


    @Override
    public void onScanQRCodeSuccess(final String result) {
        Log.i(TAG, "result:" + result);
        vibrate();
        try {
            parseQR(result);
        } catch (Exception e) {
            ToastUtil.toast("解析失败");
            e.printStackTrace();
        }
        mZXingView.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isFinishing()) {
                    mZXingView.startSpot();
                }
            }
        }, 3000);
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // 这里是通过修改提示文案来展示环境是否过暗的状态，接入方也可以根据 isDark 的值来实现其他交互效果
        String tipText = mZXingView.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                mZXingView.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                mZXingView.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错");
    }


    private static final int REQUEST_CODE = 188;
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            List<LocalMedia> selectList;
            switch (requestCode) {
                case REQUEST_CODE:
                    selectList = PictureSelector.obtainMultipleResult(data);
                    if (selectList.size() > 0) {
                        // 图片\视频\音频路径
                        LocalMedia localMedia = selectList.get(0);
                        String path = localMedia.getPath();
                        mZXingView.startSpotAndShowRect(); // 显示扫描框，并开始识别
                        mZXingView.decodeQRCode(path);
                    } else {
                        ToastUtil.toast("选择图片失败!");
                    }
                    break;
            }
        }
    }


    //parse
    private void parseQR(String qrO) {
        if (android.text.TextUtils.isEmpty(qrO)) {
            LOG.INSTANCE.E("123", "qr=null");
            return;
        }
        String qr = qrO.replace("\uFEFF", "");
        if (!qr.startsWith(HttpManager.Companion.getInstance().getMHost())) {
            LOG.INSTANCE.E("123", "not star with host qr=http://m.example");
            LOG.INSTANCE.E("123", "not star with host qr=" + qr);
            LOG.INSTANCE.E("123", qr);
            return;
        }

        String info = qr.substring(HttpManager.Companion.getInstance().getMHost().length());

        String[] infoArr = info.split("\\?");
        String type = infoArr[0];
        LOG.INSTANCE.I("123", "info=" + info + " type=" + type);


        if (type.equals("competition-detail")) {
            Postcard post = ARouter.getInstance().build("/match/main/aty");
            if (infoArr.length > 1) {
                String params = infoArr[1];
                String id = null;
                String[] paramArr = params.split("&");
                for (int i = 0; i < paramArr.length; i++) {
                    String param = paramArr[i];
                    if (param.startsWith("id=")) {
                        id = param.substring("id=".length());
                        LOG.INSTANCE.I("123", "id=" + id);
                    }
                }
                if (!TextUtils.isEmpty(id)) {
                    post.withInt("matchId", Integer.parseInt(id));
                }
            }
            post.navigation();
            finish();
        }
        if (type.equals("ticket")) {
            if (infoArr.length > 1) {
                String params = infoArr[1];
                String matchId = null;
                String matchUserId = null;
                String matchUserName = "";
                String[] paramArr = params.split("&");
                for (int i = 0; i < paramArr.length; i++) {
                    String param = paramArr[i];
                    if (param.startsWith("matchId=")) {
                        matchId = param.substring("matchId=".length());
                        LOG.INSTANCE.I("123", "matchId=" + matchId);
                    }
                    if (param.startsWith("matchUserId=")) {
                        matchUserId = param.substring("matchUserId=".length());
                        LOG.INSTANCE.I("123", "matchUserId=" + matchUserId);
                    }
                    if (param.startsWith("matchUserName=")) {
                        matchUserName = param.substring("matchUserName=".length());
                        LOG.INSTANCE.I("123", "matchUserName=" + matchUserName);
                    }
                }
                if (!TextUtils.isEmpty(matchId) && !TextUtils.isEmpty(matchUserId)) {
                    //判断是否为队长

                    int _matchId = Integer.parseInt(matchId);
                    int _matchUserId = Integer.parseInt(matchUserId);
                    String _matchUserName = matchUserName;
                    mPresenter.getMatchUserInfo(Integer.parseInt(matchId), isMaster -> {
                        if (isMaster) mPresenter.matchSignIn(_matchUserName,_matchId,_matchUserId);
                        else ARouter.getInstance().build("/match/main/aty").withInt("matchId", _matchId).navigation();
                        return null;
                    });
                }
            }
            finish();
        }
        if (type.equals("agent")) {
            if (infoArr.length > 1) {
                String params = infoArr[1];
                String id = null;
                String name = "";
                String[] paramArr = params.split("&");
                for (int i = 0; i < paramArr.length; i++) {
                    String param = paramArr[i];
                    if (param.startsWith("id=")) {
                        id = param.substring("id=".length());
                        LOG.INSTANCE.I("123", "id=" + id);
                    }
                    if (param.startsWith("name=")) {
                        name = param.substring("name=".length());
                    }
                }
                if (!TextUtils.isEmpty(id)) {
                    ARouter.getInstance().build("/mine/my/tobe/envoy/aty").withString("xingguang_parent_id", id).withString("xingguang_parent_name", name).navigation();
                }
            }
            finish();
        }

        if (type.equals("team-detail")) {
            if (infoArr.length > 1) {
                String params = infoArr[1];
                String id = null;
                String[] paramArr = params.split("&");
                for (int i = 0; i < paramArr.length; i++) {
                    String param = paramArr[i];
                    if (param.startsWith("id=")) {
                        id = param.substring("id=".length());
                        LOG.INSTANCE.I("123", "id=" + id);
                    }
                }
                if (!TextUtils.isEmpty(id)) {
                    ARouter.getInstance().build("/team/detail/aty").withString("detail_id", String.valueOf(id)).navigation();
                }
            }
            finish();
        }
    }

//net
    private ScanPresenter mPresenter;

    @Override
    public void bindPresenter() {
        if (mPresenter == null) mPresenter = new ScanPresenter();
        mPresenter.bindView(this);
    }

    @Override
    public void unbindPresenter() {
        mPresenter.unbindView();
    }

    @Override
    public void onMsg(String msg) {
        ToastUtil.toast(msg);
    }
}
