package com.eltara.monitor.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/net_no_alarm: one field a view with an id that the code reaches.
 */
public abstract class NetNoAlarmBinding extends ViewDataBinding {
    protected NetNoAlarmBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
