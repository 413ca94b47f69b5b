/*
 * Sends GET or POST requests whose settings are read by reflection from fields of an enum
 * constant, then sorts the JSON reply into listener callbacks. post and get read a BaseParams
 * object, a URL, a model class and an auto-parse flag from the fields named in the shared static
 * params array. A BaseParams whose getHttpNewParams returns false stops the request. method checks
 * connectivity and hands off to HttpUtil, and getModel routes the response body by its code, data,
 * resultCode and message fields. setParamsArray rewrites the shared field names, and each lookup
 * made after it uses the new names.
 */
package com.valleno.basekit.viewkit.util.net;

import android.content.Intent;
import android.text.TextUtils;

import com.example.muheda.functionkit.netkit.http.HttpUtil;
import com.example.muheda.functionkit.netkit.http.OnNewListener;
import com.example.muheda.functionkit.netkit.model.ModelDto;
import com.example.muheda.functionkit.netkit.params.BaseParams;
import com.example.muheda.functionkit.netkit.params.HttpNewParams;
import com.valleno.basekit.viewkit.util.Common;
import com.valleno.basekit.viewkit.util.route.RouteConstant;
import com.valleno.basekit.viewkit.util.route.RouteUtil;
import com.eltara.mhdsystemkit.sytemUtil.SystemKit;
import com.eltara.mhdsystemkit.sytemUtil.functionutil.NetWorkUtils;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;

import io.reactivex.disposables.Disposable;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  这个类用于网络请求
 */
public class MHDHttp {

    /**
     * 网络参数
     *      baseParams 实现类 这个类主要用于根据中传进来的params的到实际的参数  这样就可以进行加密和自定义服务器参数自选
     *                 支持单个参数的加密和一组参数的加密
     *                 用法 新建一个实现类 重写 getHttpNewParams 这个方法 然后前台调用post或者get时候  第二个参数传这个实现类对象就行
     * 请求url
     * modelClass 传出去的model
     * isAuto  是否使用自动解析
     */
    public static String[] params={"baseParams","url","modelClass","isAuto"};

    /**
     * 用于设置params 这个数据 再传回来的时候的读取的字段key 比如你的baseParams 换成了baseParamsw  那么第一个参数就传"baseParamsw" 最好整个app统一进行设置
     * @param baseParams
     * @param url
     * @param modelClass
     * @param isAuto
     */
    public static void setParamsArray( String baseParams,String url,String modelClass,String isAuto) {
        // The static array is overwritten in place, so every later getObject lookup uses these
        // names, including those in response callbacks for requests already sent.
        params[0] = baseParams;
        params[1] =  url;
        params[2] =  modelClass;
        params[3] =  isAuto;
    }


    /**
     * post 请求
     * @param key   这个写个枚举  根据枚举的值来寻找所需要的参数
     *  url  请求地址
     *  baseParams 实现类 这个类主要用于根据中传进来的params的到实际的参数  这样就可以进行加密和自定义服务器参数自选
     *                 支持单个参数的加密和一组参数的加密
     *                 用法 新建一个实现类 重写 getHttpNewParams 这个方法 返回false时不发起请求
     *  modelClass 传出去的model
     *  isAuto  是否使用自动解析
     *  callBack  请求结果回调
     */

    public static <T,R extends Enum > Disposable post(final R key, final HttpNewParams params,final OnNewListener<T> callBack){
        try {
            // If the enum has no field with this name, getObject throws and the outer catch
            // returns null without calling the listener.
            Object baseParams = getObject(key, MHDHttp.params[0]);
            // A null baseParams skips the hook; otherwise the hook may change params before
            // sending, and a false result returns null with no callback at all.
            if (baseParams != null && !((BaseParams) baseParams).getHttpNewParams(params)) {
                return null;
            }
            return method("post",(String)getObject(key,MHDHttp.params[1]),params,callBack, new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    // Every transport error reaches the listener as the same message, and the
                    // ApiException detail is dropped.
                    callBack.onErrorOrExpection("网络错误");
                }

                @Override
                public void onSuccess(String t) {
                    try {
                        // The model class and flag are read again when the reply arrives; a null
                        // flag field fails the Boolean unboxing and is reported through the catch
                        // below as a network error.
                        getModel(t,getObject(key,MHDHttp.params[2])==null?null:(Class)getObject(key,MHDHttp.params[2]),(Boolean)getObject(key,MHDHttp.params[3]),callBack);
                    }catch (Exception e){
                        e.printStackTrace();
                        callBack.onErrorOrExpection("网络错误");
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }

    }

    /**
     * 这个参数写get 请求时候  其他的和post一样这里就不进行说明了
     */
    public static <T,R extends Enum> Disposable get(final R key, final HttpNewParams params,final OnNewListener<T> callBack){
        // Same flow as post; the only difference is the "get" verb passed to method.
        try {
            Object baseParams = getObject(key, MHDHttp.params[0]);
            if (baseParams != null && !((BaseParams) baseParams).getHttpNewParams(params)) {
                return null;
            }
            return method("get",(String)getObject(key,MHDHttp.params[1]),params,callBack, new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    callBack.onErrorOrExpection("网络错误");
                }

                @Override
                public void onSuccess(String t) {
                    try {
                        getModel(t,getObject(key,MHDHttp.params[2])==null?null:(Class)getObject(key,MHDHttp.params[2]),(Boolean)getObject(key,MHDHttp.params[3]),callBack);
                    }catch (Exception e){
                        e.printStackTrace();
                        callBack.onErrorOrExpection("网络错误");
                    }
                }
            });
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }

    }


    public static <T> Disposable method(String method, String url, final HttpNewParams params, final OnNewListener<T> callBack, SimpleCallBack<String> back){
        Disposable disposable=null;
        // When offline, the listener is told and null is returned before any request is built.
        if(!NetWorkUtils.isNetworkConnected(SystemKit.getContext())){
            callBack.onErrorOrExpection("未检测到可用网络");
            return null;
        }
        // A verb other than "post" or "get" leaves disposable null, so null is returned and no
        // callback fires.
        switch (method){
            case "post":
                disposable = HttpUtil.post(url, params, back);
                break;
            case "get":
                disposable = HttpUtil.get(url, params, back);
                break;
        }
        return disposable;
    }


    /**
     * Example: with body {"code":"200","data":5} and mClass null, code is non-empty and data is
     * present, so the whole body string is delivered to onSuccess as T.
     */
    public static <T> void getModel(String objct, Class mClass,boolean isAuto, final OnNewListener<T> callBack) throws JSONException, IllegalAccessException, InstantiationException {
        JSONObject jsonObject = new JSONObject(objct);
        String code = jsonObject.optString("code");
        Object data = jsonObject.opt("data");
        String resultCode = jsonObject.optString("resultCode");
        String message = jsonObject.optString("message");
        // Bodies with a non-empty resultCode, no message and no data key are passed through raw; a
        // JSON null data value is JSONObject.NULL rather than null, so that body skips this
        // branch.
        if (!TextUtils.isEmpty(resultCode) && TextUtils.isEmpty(message) && data == null) {
            callBack.onSuccess((T)objct);
            return;
        }
        if (!TextUtils.isEmpty(code) && data != null ) {
            // After clearing the user and routing to login, execution continues: 10001 is neither
            // 200 nor 400, so onOtherState is also called.
            if ("10001".equals(jsonObject.getString("code"))) {//需要重新登录
                Common.setUserInfo(null);
                RouteUtil.routeSkip(RouteConstant.DATA_LOGIN, new String[0][], Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            }
            if ("200".equals(jsonObject.getString("code"))) {
                if(mClass==null){
                     callBack.onSuccess((T)objct);
                     return;
                }

                // optInt yields MIN_VALUE when data is not numeric, but both branches hand the
                // whole body, not only data, to the model's toJson.
                int dataNumber = jsonObject.optInt("data", Integer.MIN_VALUE);
                if (dataNumber != Integer.MIN_VALUE) { //data字段是数字的处理
                    // newInstance needs an accessible no-argument constructor, and the class must
                    // be a ModelDto; otherwise the exception reaches the caller's catch and is
                    // reported as a network error.
                    callBack.onSuccess((T)((ModelDto)mClass.newInstance()).toJson(objct,isAuto));
                } else {
                    callBack.onSuccess((T)((ModelDto)mClass.newInstance()).toJson(objct,isAuto));
                }
            }else if ("400".equals(jsonObject.getString("code"))) { //请求成功 服务器返回错误信息
                // getString throws JSONException when message is missing, which the caller also
                // turns into a network error.
                callBack.onNull(jsonObject.getString("code"),jsonObject.getString("message"));
            } else {
                callBack.onOtherState(jsonObject.getString("code"),jsonObject.getString("message"));
            }
        } else {
            // Reached when code is empty or data is absent. The whole body is still handed to the
            // model's toJson, or returned as T without a model class.
            callBack.onSuccess((T)(mClass==null?objct:((ModelDto)mClass.newInstance()).toJson(objct,isAuto)));
        }

    }


    /**
     * Enum constants with their own body are subclasses, so the field is looked up on the enum
     * type itself, where it is declared.
     */
    public static  <R extends Enum>Object getObject(R r,String params) throws Exception{
        Field field = r.getDeclaringClass().getDeclaredField(params);
        // Allows private fields on the enum to be read.
        field.setAccessible(true);
        // The value is read from the constant r itself, so each constant supplies its own
        // settings, and a null field comes back as null.
        return field.get(r);
    }


}
