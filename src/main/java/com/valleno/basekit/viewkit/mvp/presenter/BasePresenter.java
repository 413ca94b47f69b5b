/*
 * getView returns null before attach and after destroy, so callers check it after any asynchronous
 * work.
 */
package com.valleno.basekit.viewkit.mvp.presenter;

import android.os.Bundle;

/**
 * Holds its view from onMvpAttachView until onMvpDestory.
 */
public class BasePresenter<V> {
    private V view;

    public void onMvpAttachView(V view, Bundle savedInstanceState) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public void onMvpDestory() {
        view = null;
    }
}
