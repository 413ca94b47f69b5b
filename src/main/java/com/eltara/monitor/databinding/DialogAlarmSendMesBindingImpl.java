/*
 * Builds the send-message dialog's binding from an inflated root by finding its eight views by id.
 */
package com.eltara.monitor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.eltara.monitor.R;

public class DialogAlarmSendMesBindingImpl extends DialogAlarmSendMesBinding {

    public DialogAlarmSendMesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Each findViewById result takes its type from the matching parameter. An id in the wrong
        // slot compiles and throws ClassCastException when built, or silently fills the wrong
        // field if the types match.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.btn_commit),
                root.findViewById(R.id.cb_advertising_screen),
                root.findViewById(R.id.cb_monitor_display),
                root.findViewById(R.id.cb_sowing_reading),
                root.findViewById(R.id.et_msg),
                root.findViewById(R.id.rb_one),
                root.findViewById(R.id.rb_zero),
                root.findViewById(R.id.tv_back));
        // The tag only served to pick this binding; it is cleared as generated bindings do.
        root.setTag(null);
    }
}
