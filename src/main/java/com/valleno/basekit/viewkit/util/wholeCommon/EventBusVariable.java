package com.valleno.basekit.viewkit.util.wholeCommon;

/**
 * 类的功能：用于EventBus信息传递变量
 */

public class EventBusVariable {

    /**
     * 退出登录
     */
    public static final int EXIT=10000;
    /**
     * 登陆
     */
    public static final int LOGIN=10001;
    /**
     * 是否登录
     */
    public static final int IS_LOGIN=10002;
    /**
     * 事物操作需要返回数1
     */
    public static final int OPERATE_SUCCESS=1;
}
