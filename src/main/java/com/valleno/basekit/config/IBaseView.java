package com.valleno.basekit.config;

/**
 * What a presenter may ask of its view: the loading state, a message, and the data it loaded.
 */
public interface IBaseView<T> {
    void showProgressDialog();

    /** 1 content, 2 no data, 4 error. */
    void hideProgressDialog(int type);

    void toastMessage(String message);

    void resetView(T t);
}
