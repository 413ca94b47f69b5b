/*
 * Holds the message list screen's refresh layout and the RecyclerView of messages.
 * ActivityMessageListBindingImpl finds both by id.
 */
package com.eltara.monitor.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binding of layout/activity_message_list: one field a view with an id that the code reaches.
 */
public abstract class ActivityMessageListBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout mlRefresh;

    @NonNull
    public final RecyclerView rvMessage;

    /**
     * The Impl's findViewById calls take their type from these parameters. An id placed in the
     * wrong slot still compiles, then throws ClassCastException when the binding is built.
     */
    protected ActivityMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout mlRefresh, RecyclerView rvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mlRefresh = mlRefresh;
        this.rvMessage = rvMessage;
    }
}
