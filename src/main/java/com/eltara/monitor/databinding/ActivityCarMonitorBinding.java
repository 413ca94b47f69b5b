package com.eltara.monitor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout/activity_car_monitor: one field a view with an id that the code reaches.
 */
public abstract class ActivityCarMonitorBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView rvCarMonitor;

    protected ActivityCarMonitorBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvCarMonitor) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvCarMonitor = rvCarMonitor;
    }
}
