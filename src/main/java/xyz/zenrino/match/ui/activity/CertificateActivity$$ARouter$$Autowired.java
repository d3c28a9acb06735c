/*
 * Copies the launch Intent extras "matchId", "matchName" and "matchHost" into the match fields of
 * the CertificateActivity passed to inject.
 */
package xyz.zenrino.match.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * 根据解析完成的参数clazz，将参数注入到对应的clazz实例对应的属性当中
 */
public class CertificateActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;


    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        CertificateActivity substitute = (CertificateActivity) target;
        // Keeps the field's current value when no matchId extra is present.
        substitute.mMatchId = substitute.getIntent().getIntExtra("matchId", substitute.mMatchId);
        // getStringExtra returns null when the key is absent, so either name field can end up
        // null.
        substitute.mMatchName = substitute.getIntent().getStringExtra("matchName");
        substitute.mMatchHost = substitute.getIntent().getStringExtra("matchHost");
    }
}
