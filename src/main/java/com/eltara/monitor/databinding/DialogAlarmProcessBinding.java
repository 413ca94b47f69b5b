/*
 * Holds the five text views of the alarm process dialog: cancel, no process, open listener, send
 * message and take picture. DialogAlarmProcessBindingImpl finds each by id and hands them to the
 * constructor, which keeps them in final fields for the dialog's code.
 */
package com.eltara.monitor.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/dialog_alarm_process: one field a view with an id that the code reaches.
 */
public abstract class DialogAlarmProcessBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvNoProcess;

    @NonNull
    public final TextView tvOpenListener;

    @NonNull
    public final TextView tvSendMessage;

    @NonNull
    public final TextView tvTakePic;

    /**
     * The parameters follow alphabetical field order and must match the Impl's argument order. All
     * five are TextViews, so a swap would compile and bind the wrong view.
     */
    protected DialogAlarmProcessBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCancel, TextView tvNoProcess, TextView tvOpenListener, TextView tvSendMessage, TextView tvTakePic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCancel = tvCancel;
        this.tvNoProcess = tvNoProcess;
        this.tvOpenListener = tvOpenListener;
        this.tvSendMessage = tvSendMessage;
        this.tvTakePic = tvTakePic;
    }
}
