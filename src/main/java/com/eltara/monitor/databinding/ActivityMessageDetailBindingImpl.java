package com.eltara.monitor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.eltara.monitor.R;

public class ActivityMessageDetailBindingImpl extends ActivityMessageDetailBinding {

    public ActivityMessageDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.btn_process),
                root.findViewById(R.id.map_view),
                root.findViewById(R.id.rv_annex),
                root.findViewById(R.id.text));
        // The tag only served to pick this binding; it is cleared as generated bindings do.
        root.setTag(null);
    }
}
