/*
 * Holds the login screen's views found by id: the login button, the phone and password fields, and
 * the privacy text. The Impl subclass looks each one up in the inflated root and passes them in
 * constructor order.
 */
package com.eltara.monitor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_login: one field a view with an id that the code reaches.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final Button btnLogin;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final EditText etPsw;

    @NonNull
    public final TextView tvPrivacy;

    /**
     * The Impl passes 0 for _localFieldCount, since the layout has no observed variables.
     */
    protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnLogin, EditText etPhone, EditText etPsw, TextView tvPrivacy) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLogin = btnLogin;
        this.etPhone = etPhone;
        this.etPsw = etPsw;
        this.tvPrivacy = tvPrivacy;
    }
}
