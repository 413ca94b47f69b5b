/*
 * Holds the views of the send-message dialog: a commit button, three check boxes, the message
 * field, two radio buttons and a back text. DialogAlarmSendMesBindingImpl looks them up by id and
 * passes them in, and the final fields keep them for the dialog's code.
 */
package com.eltara.monitor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/dialog_alarm_send_mes: one field a view with an id that the code reaches.
 */
public abstract class DialogAlarmSendMesBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCommit;

    @NonNull
    public final CheckBox cbAdvertisingScreen;

    @NonNull
    public final CheckBox cbMonitorDisplay;

    @NonNull
    public final CheckBox cbSowingReading;

    @NonNull
    public final EditText etMsg;

    /**
     * rbOne and rbZero are kept as separate references; whether they exclude each other depends on
     * their group in the layout, not on this class.
     */
    @NonNull
    public final RadioButton rbOne;

    @NonNull
    public final RadioButton rbZero;

    @NonNull
    public final TextView tvBack;

    /**
     * There are eight parameters in alphabetical field order. The three CheckBox slots share a
     * type and so do the two RadioButton slots, so the Impl's argument order must match exactly or
     * views land in the wrong fields.
     */
    protected DialogAlarmSendMesBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCommit, CheckBox cbAdvertisingScreen, CheckBox cbMonitorDisplay, CheckBox cbSowingReading, EditText etMsg, RadioButton rbOne, RadioButton rbZero, TextView tvBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCommit = btnCommit;
        this.cbAdvertisingScreen = cbAdvertisingScreen;
        this.cbMonitorDisplay = cbMonitorDisplay;
        this.cbSowingReading = cbSowingReading;
        this.etMsg = etMsg;
        this.rbOne = rbOne;
        this.rbZero = rbZero;
        this.tvBack = tvBack;
    }
}
