/*
 * Builds the car detail dialog's binding by finding its eight views by id in the inflated root.
 */
package com.eltara.monitor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.eltara.monitor.R;

public class DialogCarDetailBindingImpl extends DialogCarDetailBinding {

    public DialogCarDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The ids run in the parent's parameter order, the two rows and then the six text views.
        // The 0 says the layout has no observed variables, so nothing is rebound later.
        super(bindingComponent, root, 0,
                root.findViewById(R.id.ll_alarm_message),
                root.findViewById(R.id.ll_car_monitor),
                root.findViewById(R.id.tv_address),
                root.findViewById(R.id.tv_car_num),
                root.findViewById(R.id.tv_car_status),
                root.findViewById(R.id.tv_company_name),
                root.findViewById(R.id.tv_drive_name),
                root.findViewById(R.id.tv_speeds));
        // The tag only served to pick this binding; it is cleared as generated bindings do.
        root.setTag(null);
    }
}
