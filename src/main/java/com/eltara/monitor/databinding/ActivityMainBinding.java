/*
 * Holds the main screen's views: the drawer layout, the logout row, the map view and the
 * navigation view. ActivityMainBindingImpl finds each by id in the inflated layout and passes it
 * through this constructor.
 */
package com.eltara.monitor.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import com.amap.api.maps.MapView;
import com.google.android.material.navigation.NavigationView;

/**
 * Binding of layout/activity_main: one field a view with an id that the code reaches.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final DrawerLayout dlRoot;

    @NonNull
    public final LinearLayout llLogout;

    /**
     * The binding only holds this reference and calls none of the MapView's own lifecycle methods.
     */
    @NonNull
    public final MapView mapView;

    @NonNull
    public final NavigationView navigationView;

    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, DrawerLayout dlRoot, LinearLayout llLogout, MapView mapView, NavigationView navigationView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dlRoot = dlRoot;
        this.llLogout = llLogout;
        this.mapView = mapView;
        this.navigationView = navigationView;
    }
}
