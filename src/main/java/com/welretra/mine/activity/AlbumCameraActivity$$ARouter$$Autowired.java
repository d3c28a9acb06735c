/*
 * Copies launch extras into an AlbumCameraActivity: the ints way, code and type, and the boolean
 * compress. Each read passes the field's current value as the default, so a missing extra leaves
 * the field as declared.
 */
package com.welretra.mine.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AlbumCameraActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be an AlbumCameraActivity, or the cast throws.
    AlbumCameraActivity substitute = (AlbumCameraActivity)target;
    substitute.way = substitute.getIntent().getIntExtra("way", substitute.way);
    substitute.code = substitute.getIntent().getIntExtra("code", substitute.code);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.isCompress = substitute.getIntent().getBooleanExtra("compress", substitute.isCompress);
  }
}
