/*
 * Starts a gallery pick or a camera capture with cropping, chosen by the way extra, and reports
 * the resulting file path over RxBus under the caller-supplied code. Extras are injected in
 * onCreate before doFun reads them. Success, cancel and failure each schedule a post 300 ms later
 * and finish the activity.
 */
package com.welretra.mine.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.welretra.mine.R;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jph.takephoto.app.TakePhotoActivity;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TResult;

import io.reactivex.Observable;

import java.io.File;
import java.util.concurrent.TimeUnit;

import xyz.zenrino.libcommon.rxbus.RxBus;
import xyz.zenrino.libcommon.utils.FileUtil;
import xyz.zenrino.libcommon.utils.LOG;

/**
 * File  AlbumCameraActivity.java
 * Desc  从相册或相机获取并裁剪图像
 */
@Route(path = "/mine/my/albumCamera/aty")
public class AlbumCameraActivity extends TakePhotoActivity {

  @Autowired(name = "compress")
  boolean isCompress = false;

  @Autowired(name = "way")
  int way;
  @Autowired(name = "code")
  int code;

  @Autowired(name = "type")
  int type;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.mine_camera_activity);
    // Must come before doFun, which branches on way.
    ARouter.getInstance().inject(this);

    // The temp photo file's Uri is the target passed to the gallery and camera calls.
    File tempPhotoFile = FileUtil.INSTANCE.getTempPhotoFile(this);
    Uri imageUri = Uri.fromFile(tempPhotoFile);
    doFun(imageUri);

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    if (data == null || resultCode != Activity.RESULT_OK) {
      return;
    }
    // Request code 100 returns a Uri in data, which is fed back into doFun.
    if (requestCode == 100) {
      Uri uri = data.getData();
      doFun(uri);
    }
  }


  private void doFun(Uri uriImg) {
    CropOptions c = new CropOptions.Builder().create();
    // way 1 picks from the gallery and way 2 captures from the camera. Any other value, including
    // the default 0, closes the activity at once.
    if (way == 1) {
      if (Build.VERSION.SDK_INT >= 29) {
        getTakePhoto().onPickFromGalleryWithCrop(uriImg, c);

      } else {
        getTakePhoto().onPickFromGalleryWithCrop(uriImg, c);
      }
    } else if (way == 2) {
      if (Build.VERSION.SDK_INT >= 29) {
        getTakePhoto().onPickFromCaptureWithCrop(uriImg, c);

      } else {
        getTakePhoto().onPickFromCaptureWithCrop(uriImg, c);
      }
    } else {
      finish();
    }
  }

  @Override
  public void takeSuccess(TResult result) {
    super.takeSuccess(result);
    Log.i("123", "takeSuccess result=" + result.getImages().size());
    LOG.INSTANCE.I("123", "" + result.getImage().getOriginalPath());
    String path;
    // The compressed path is used only for camera captures with compress set. Gallery picks always
    // use the original path.
    if (isCompress && way == 2) {
      path = result.getImage().getCompressPath();
    } else {
      path = result.getImage().getOriginalPath();
    }

    // An empty path returns here, so nothing is posted and finish() is not called.
    if (TextUtils.isEmpty(path)) {
      LOG.INSTANCE.E("123", "path = empty");
      return;
    }
    if (path.startsWith("/external")) {
      Log.i("123", "startWith");
      // For example, "/external/a.jpg" becomes "/storage/emulated/0/a.jpg". Only the first
      // occurrence is replaced.
      path = path.replaceFirst("/external", "/storage/emulated/0");
    }
    LOG.INSTANCE.I("123", "post:" + code + " path=" + path);
    // A final copy is needed because path is reassigned above, and a lambda can only capture an
    // effectively final variable.
    String p = path;
    // The post fires 300 ms after subscription, by which time finish() below has already been
    // called.
    Observable.timer(300, TimeUnit.MILLISECONDS).subscribe(s -> {
      RxBus.Companion.getDefault()
          .postWithCode(code, p);
    });
    finish();
  }

  @Override
  public void takeCancel() {
    super.takeCancel();
    Log.i("123", "takeCancel ");
    // Posts an empty string under code, so subscribers receive the same empty value for a cancel
    // as for a failure.
    Observable.timer(300, TimeUnit.MILLISECONDS).subscribe(s -> {
      RxBus.Companion.getDefault()
          .postWithCode(code, "");
    });
    finish();
  }

  @Override
  public void takeFail(TResult result, String msg) {
    super.takeFail(result, msg);
    Log.i("123", "takeFail result=" + result + "  " + msg);
    Observable.timer(300, TimeUnit.MILLISECONDS).subscribe(s -> {
      RxBus.Companion.getDefault()
          .postWithCode(code, "");
    });
    finish();
  }
}
