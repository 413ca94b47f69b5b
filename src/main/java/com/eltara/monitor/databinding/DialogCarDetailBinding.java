/*
 * Holds the car detail dialog's views: two LinearLayout rows, llAlarmMessage and llCarMonitor, and
 * six text views for the car's details. DialogCarDetailBindingImpl passes them in after finding
 * each one by id.
 */
package com.eltara.monitor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/dialog_car_detail: one field a view with an id that the code reaches.
 */
public abstract class DialogCarDetailBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout llAlarmMessage;

    @NonNull
    public final LinearLayout llCarMonitor;

    /**
     * The binding sets no text itself. With no observed variables, it only exposes these views for
     * the dialog's code to fill.
     */
    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvCarNum;

    @NonNull
    public final TextView tvCarStatus;

    @NonNull
    public final TextView tvCompanyName;

    @NonNull
    public final TextView tvDriveName;

    @NonNull
    public final TextView tvSpeeds;

    /**
     * Six TextView parameters sit next to each other, so their order must follow the Impl exactly.
     * A swap compiles and shows values in the wrong view.
     */
    protected DialogCarDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llAlarmMessage, LinearLayout llCarMonitor, TextView tvAddress, TextView tvCarNum, TextView tvCarStatus, TextView tvCompanyName, TextView tvDriveName, TextView tvSpeeds) {
        super(_bindingComponent, _root, _localFieldCount);
        this.llAlarmMessage = llAlarmMessage;
        this.llCarMonitor = llCarMonitor;
        this.tvAddress = tvAddress;
        this.tvCarNum = tvCarNum;
        this.tvCarStatus = tvCarStatus;
        this.tvCompanyName = tvCompanyName;
        this.tvDriveName = tvDriveName;
        this.tvSpeeds = tvSpeeds;
    }
}
