package com.eltara.monitor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.eltara.monitor.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
                root.findViewById(R.id.btn_login),
                root.findViewById(R.id.et_phone),
                root.findViewById(R.id.et_psw),
                root.findViewById(R.id.tv_privacy));
        // The tag only served to pick this binding; it is cleared as generated bindings do.
        root.setTag(null);
    }
}
