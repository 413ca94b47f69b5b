/*
 * Holds the take-picture dialog's views: a commit button, four radio buttons and a back text.
 * DialogAlarmTakePicBindingImpl finds each of them by id and passes them in.
 */
package com.eltara.monitor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/dialog_alarm_take_pic: one field a view with an id that the code reaches.
 */
public abstract class DialogAlarmTakePicBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCommit;

    /**
     * The four radio buttons are held separately and no group reference is kept here, so the
     * checked one must be read from each button.
     */
    @NonNull
    public final RadioButton rbCarTop;

    @NonNull
    public final RadioButton rbDoorTop;

    @NonNull
    public final RadioButton rbDriver;

    @NonNull
    public final RadioButton rbTop;

    @NonNull
    public final TextView tvBack;

    /**
     * Four RadioButton parameters sit next to each other. A reordering in the Impl would still
     * compile and tie buttons to the wrong fields.
     */
    protected DialogAlarmTakePicBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCommit, RadioButton rbCarTop, RadioButton rbDoorTop, RadioButton rbDriver, RadioButton rbTop, TextView tvBack) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCommit = btnCommit;
        this.rbCarTop = rbCarTop;
        this.rbDoorTop = rbDoorTop;
        this.rbDriver = rbDriver;
        this.rbTop = rbTop;
        this.tvBack = tvBack;
    }
}
