/*
 * Holds the message detail screen's views: the process button, a map view, the annex list and a
 * text view. ActivityMessageDetailBindingImpl finds each by id and passes them up in constructor
 * order.
 */
package com.eltara.monitor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.amap.api.maps.MapView;

/**
 * Binding of layout/activity_message_detail: one field a view with an id that the code reaches.
 */
public abstract class ActivityMessageDetailBinding extends ViewDataBinding {
    @NonNull
    public final Button btnProcess;

    @NonNull
    public final MapView mapView;

    @NonNull
    public final RecyclerView rvAnnex;

    /**
     * The field is named after its id, R.id.text.
     */
    @NonNull
    public final TextView text;

    protected ActivityMessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnProcess, MapView mapView, RecyclerView rvAnnex, TextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnProcess = btnProcess;
        this.mapView = mapView;
        this.rvAnnex = rvAnnex;
        this.text = text;
    }
}
