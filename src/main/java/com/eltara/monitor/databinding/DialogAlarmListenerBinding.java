/*
 * Holds the views of the alarm listener dialog: a commit button, a phone field and a back text.
 * DialogAlarmListenerBindingImpl passes them in after finding each one by id.
 */
package com.eltara.monitor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/dialog_alarm_listener: one field a view with an id that the code reaches.
 */
public abstract class DialogAlarmListenerBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCommit;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final TextView tvBack;

    /**
     * The fields are final and set once here, so each binding keeps the views of the one root it
     * was built from.
     */
    protected DialogAlarmListenerBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCommit, EditText etPhone, TextView tvBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCommit = btnCommit;
        this.etPhone = etPhone;
        this.tvBack = tvBack;
    }
}
