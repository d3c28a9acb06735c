/*
 * Registers the only route of the group "testing": the path /testing/lost, as a provider served by
 * AppHarness.LostRoutes, so ARouter can build it once the group is loaded by name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;

import java.util.Map;

import xyz.zenrino.welretra.testing.AppHarness;

/** Test-only route group "testing" (see ARouter$$Root$$testing). */
public class ARouter$$Group$$testing implements IRouteGroup {
    @Override
    public void loadInto(Map<String, RouteMeta> atlas) {
        atlas.put("/testing/lost", RouteMeta.build(RouteType.PROVIDER, AppHarness.LostRoutes.class, "/testing/lost", "testing", null, -1, -2147483648));
    }
}
