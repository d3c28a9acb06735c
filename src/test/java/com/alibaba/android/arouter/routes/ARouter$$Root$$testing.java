package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * Test-only route table, written as ARouter's route processor would write it for a module "testing" (test sources
 * are not processed): the group that holds the degrade service AppHarness.LostRoutes.
 */
public class ARouter$$Root$$testing implements IRouteRoot {
    @Override
    public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
        // ARouter finds a group by the first segment of a path, so "/testing/lost" is loaded
        // through this key.
        routes.put("testing", ARouter$$Group$$testing.class);
    }
}
