/*
 * Copies the title and videoUrl intent extras into a DscjMediaPlayerActivity's mTitle and mUrl
 * fields; inject casts its target to that activity, so any other object makes the cast fail.
 */
package com.welretra.dscj.activity;

import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * 根据解析完成的参数clazz，将参数注入到对应的clazz实例对应的属性当中
 */
public class DscjMediaPlayerActivity$$ARouter$$Autowired implements ISyringe {

    @Override
    public void inject(Object target) {
        DscjMediaPlayerActivity substitute = (DscjMediaPlayerActivity) target;
        // A missing extra keeps the current field value.
        String title = substitute.getIntent().getStringExtra("title");
        if (title != null) {
            substitute.mTitle = title;
        }
        String url = substitute.getIntent().getStringExtra("videoUrl");
        if (url != null) {
            substitute.mUrl = url;
        }
    }
}
