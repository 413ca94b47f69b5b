package com.example.muheda.functionkit.netkit.model;

import com.example.muheda.functionkit.netkit.http.OnNewListener;

/**
 * A raw reply on its way through a ProcessingRules: the body, the model class to parse its data
 * into, the callback, and the code and message that the rules read from it.
 */
public class OriginalResultDto<T> {
    private final String response;
    private final Class<T> mClass;
    private final OnNewListener<T> callBack;
    private String code;
    private String message;

    public OriginalResultDto(String response, Class<T> mClass, OnNewListener<T> callBack) {
        this.response = response;
        this.mClass = mClass;
        this.callBack = callBack;
    }

    public String getResponse() {
        return response;
    }

    public Class<T> getmClass() {
        return mClass;
    }

    public OnNewListener<T> getCallBack() {
        return callBack;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
