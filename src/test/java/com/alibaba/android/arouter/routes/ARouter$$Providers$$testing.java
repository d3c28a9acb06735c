/*
 * Maps ARouter's DegradeService interface name to AppHarness.LostRoutes at /testing/lost, so a
 * lookup of the degrade service by type finds this provider. The route data matches the entry in
 * the testing group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;

import java.util.Map;

import xyz.zenrino.welretra.testing.AppHarness;

/** Test-only provider index: AppHarness.LostRoutes is ARouter's DegradeService (see ARouter$$Root$$testing). */
public class ARouter$$Providers$$testing implements IProviderGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> providers) {
        providers.put("com.alibaba.android.arouter.facade.service.DegradeService", RouteMeta.build(RouteType.PROVIDER, AppHarness.LostRoutes.class, "/testing/lost", "testing", null, -1, -2147483648));
    }
}
