/*
 * Builds the take-picture dialog's binding by finding its six views by id in the inflated root.
 */
package com.eltara.monitor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.eltara.monitor.R;

public class DialogAlarmTakePicBindingImpl extends DialogAlarmTakePicBinding {

    public DialogAlarmTakePicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observed variables. The arguments follow the parent's alphabetical
        // parameter order, with the commit button first and the back text last.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.btn_commit),
                root.findViewById(R.id.rb_car_top),
                root.findViewById(R.id.rb_door_top),
                root.findViewById(R.id.rb_driver),
                root.findViewById(R.id.rb_top),
                root.findViewById(R.id.tv_back));
        // The tag only served to pick this binding; it is cleared as generated bindings do.
        root.setTag(null);
    }
}
