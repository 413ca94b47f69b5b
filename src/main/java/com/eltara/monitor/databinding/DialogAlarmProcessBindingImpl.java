/*
 * Builds the alarm process dialog's binding by finding its five views by id in the inflated root.
 */
package com.eltara.monitor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.eltara.monitor.R;

public class DialogAlarmProcessBindingImpl extends DialogAlarmProcessBinding {

    public DialogAlarmProcessBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observed variables. The five lookups follow the parent's parameter order,
        // so each id lands in the field of the same name.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.tv_cancel),
                root.findViewById(R.id.tv_no_process),
                root.findViewById(R.id.tv_open_listener),
                root.findViewById(R.id.tv_send_message),
                root.findViewById(R.id.tv_take_pic));
        // The tag only served to pick this binding; it is cleared as generated bindings do.
        root.setTag(null);
    }
}
