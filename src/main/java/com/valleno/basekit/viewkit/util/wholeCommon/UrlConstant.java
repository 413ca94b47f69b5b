package com.valleno.basekit.viewkit.util.wholeCommon;

/**
 * 类的功能：请求服务器接口
 */
public class UrlConstant {

    // 服务器地址
    public static final String HTTP_URL = "https://server.example/";
    //登录
    public static final String HTTP_LOGIN = "platform-796-app/user/login/userLogin";
    //退出登录
    public static final String HTTP_LOGOUT = "platform-796-app/user/user/userLoginOut";
    //查询车辆基础信息
    public static final String HTTP_SEARCH_CAR="platform-796-app/device/location/detail";
    //未处理报警信息
    public static final String HTTP_ALARM_UNTREATED="platform-796-app/alarm/list";
    //报警处理
    public static final String HTTP_ALARM_OPERATE="platform-796-app/alarm/operate";
    //报警详情
    public static final String HTTP_ALARM_DETAIL="platform-796-app/alarm/detail";
    //已处理报警列表
    public static final String HTTP_ALARM_LIST="platform-796-app/alarm/manage/list";
    //确认报警信息
    public static final String HTTP_ALARM_CONFIRM="platform-796-app/alarm/confirm";
    //完成报警处理
    public static final String HTTP_ALARM_FINAL="platform-796-app/alarm/complete";
    //上传图片
    public static final String HTTP_UPLOAD_IMG="platform-796-app/file/upload/driver";
    //新增驾驶员
    public static final String HTTP_ADD_DRIVER="platform-796-app/driver/addDriver";
    //驾驶人箱号列表
    public static final String HTTP_GET_COMPANYBOX="platform-796-app/driver/getCompanyBox";

}
