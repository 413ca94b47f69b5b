package com.valleno.basekit.viewkit.util.route;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.eltara.mhdsystemkit.sytemUtil.SystemKit;

public class RouteUtil {
    /**
     * Opens the page routed at path through ARouter, with each {key, value} of extras as a string
     * extra and the given intent flags.
     */
    public static void routeSkip(String path, String[][] extras, int flags) {
        Postcard postcard = ARouter.getInstance().build(path).withFlags(flags);
        for (String[] extra : extras) {
            postcard.withString(extra[0], extra[1]);
        }
        postcard.greenChannel().navigation(SystemKit.getContext());
    }
}
