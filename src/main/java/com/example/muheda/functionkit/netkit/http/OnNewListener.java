package com.example.muheda.functionkit.netkit.http;

/**
 * Result of one request: onSuccess with the parsed model, onNull for a refused request (code 400 or
 * no data), onOtherState for any other code, onErrorOrExpection when nothing usable came back.
 */
public abstract class OnNewListener<T> {
    public abstract void onSuccess(T t);

    public abstract void onErrorOrExpection(String message);

    public abstract void onNull(String code, String message);

    public abstract void onOtherState(String code, String message);
}
