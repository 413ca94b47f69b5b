/*
 * Holds app-wide session state in static fields: the logged-in user, token, device id and type,
 * and the current activity. setUserInfo stores the user in MMKV as JSON. It also puts the user's
 * token into EasyHttp's common headers and params, so later requests carry it.
 */
package com.valleno.basekit.viewkit.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.valleno.basekit.viewkit.mvp.contract.model.user.UserInfoDto;
import com.valleno.basekit.viewkit.util.oldUtil.UserInfoEntity;
import com.eltara.mhdsystemkit.sytemUtil.functionutil.MMKVUtil;
import com.zhouyou.http.EasyHttp;

public class Common {
    public static final String SAVE_USER = "UserInfoDto";
    public static UserInfoEntity user;       //防止空指针，加个静态值
    public static String sessionId = "";
    public static String cookieString = "";
    public static Activity activity;
    public static UserInfoDto userInfo;
    private static String deviceId;
    private static int deviceType;


    /**
     * 获取App版本信息
     *
     * @param context
     * @return 当前应用的版本名称
     */
    public static String getCurrentVersion(Context context) {
        try {
            PackageManager manager = context.getPackageManager();
            PackageInfo info = manager.getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A missing package yields an empty version name.
            return "";
        }
    }

    public static UserInfoEntity getUser() {
        if (user != null) {
            return user;
        }
        // The fresh entity is not stored, so each call made while user is null returns a new
        // instance and edits to it are lost.
        return new UserInfoEntity();
    }

    public static String getToken() {
        // Assumes getData() is non-null whenever userInfo is set.
        return userInfo == null ? "" : userInfo.getData().getTokenSign();
    }

    public static UserInfoDto getUserInfo() {
        return userInfo;
    }

    public static String getId() {
        return "";
    }

    public static void setUserInfo(UserInfoDto userInfoDto) {
        // Runs before the null check, so passing null overwrites the stored JSON with an empty
        // string, while tokenSign values already in EasyHttp stay unchanged.
        MMKVUtil.putString(SAVE_USER, userInfoDto == null ? "" : new Gson().toJson(userInfoDto));
        userInfo = userInfoDto;
        if (userInfoDto == null) {
            return;
        }
        //EasyHttp框架设置token
        EasyHttp.getInstance()
                .getCommonHeaders()
                .put("tokenSign", getToken());
        EasyHttp.getInstance()
                .getCommonParams()
                .put("tokenSign", getToken());
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static void setDeviceId(String deviceId) {
        Common.deviceId = deviceId;
    }

    public static int getDeviceType() {
        return deviceType;
    }

    public static void setDeviceType(int deviceType) {
        Common.deviceType = deviceType;
    }
}
