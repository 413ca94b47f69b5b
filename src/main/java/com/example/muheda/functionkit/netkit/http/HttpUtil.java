/*
 * Both methods hand the request's field map to EasyHttp and return the Disposable that
 * DisposableUtil.disposableCancel can later cancel.
 */
package com.example.muheda.functionkit.netkit.http;

import com.example.muheda.functionkit.netkit.params.HttpNewParams;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;

import io.reactivex.disposables.Disposable;

/**
 * Sends a request through EasyHttp; the url is relative to EasyHttp's base URL.
 */
public class HttpUtil {
    public static Disposable post(String url, HttpNewParams params, SimpleCallBack<String> callBack) {
        // params must not be null, because its map is read before anything is sent.
        return EasyHttp.post(url).params(params.getParams()).execute(callBack);
    }

    public static Disposable get(String url, HttpNewParams params, SimpleCallBack<String> callBack) {
        return EasyHttp.get(url).params(params.getParams()).execute(callBack);
    }
}
