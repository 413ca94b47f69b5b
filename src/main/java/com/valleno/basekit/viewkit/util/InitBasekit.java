package com.valleno.basekit.viewkit.util;

import android.app.Application;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valleno.basekit.viewkit.util.wholeCommon.UrlConstant;
import com.zhouyou.http.EasyHttp;

import java.util.HashMap;
import java.util.Map;

public class InitBasekit {
    /** The routes ARouter's processor generates for the app module. */
    private static final String APP_ROUTES = "com.alibaba.android.arouter.routes.ARouter$$Root$$app";

    /**
     * Starts ARouter with the app's routes, and EasyHttp on the backend, whose address the setting
     * monitor.http.url may give in place of UrlConstant.HTTP_URL.
     */
    public static void init(Application application) {
        ARouter.init(application);
        try {
            Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
            ((IRouteRoot) Class.forName(APP_ROUTES).newInstance()).loadInto(groups);
            for (Class<? extends IRouteGroup> group : groups.values()) {
                ARouter.getInstance().addRouteGroup(group.newInstance());
            }
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
        EasyHttp.getInstance().setBaseUrl(System.getProperty("monitor.http.url", UrlConstant.HTTP_URL));
    }
}
