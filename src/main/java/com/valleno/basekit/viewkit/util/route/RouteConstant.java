/*
 * Holds route path strings for navigation targets; MHDHttp routes to DATA_LOGIN with new-task and
 * clear-top flags when a response carries code 10001.
 */
package com.valleno.basekit.viewkit.util.route;

/**
 * 内部路由路径
 */
public class RouteConstant {
    public static final String IDAS_IDAS_SHOW = "/idas/idasShow";
    public static final String DATA_LOGIN = "/main/loginActivity"; // 登录

    public static final String APP_H5ACTIVITY = "/app/hActivity"; // h5页面，通用的
    public static final String APP_CARLISTACTIVITY ="/app/carListActivity";
    public static final String APP_HINT_DIALOG_SHOW ="/app/hintDialogShow"; // 公共的提示弹出框
    public static final String HOME_ORDERPAYACTIVITY = "/home/OrderPayActivity";  // 支付页面
    public static final String ME_ORDERACTIVITY = "/me/OrderActivity"; // 我的-我的订单
}
