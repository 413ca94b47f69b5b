package com.eltara.monitor.databinding;

import android.view.View;
import android.widget.Button;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of layout/activity_info_upadate: one field a view with an id that the code reaches.
 */
public abstract class ActivityInfoUpadateBinding extends ViewDataBinding {
    @NonNull
    public final Button btnCommit;

    protected ActivityInfoUpadateBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCommit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCommit = btnCommit;
    }
}
