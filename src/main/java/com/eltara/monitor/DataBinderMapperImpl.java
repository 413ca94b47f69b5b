/*
 * Maps thirteen layouts to their binding classes for the data binding library. A layout resource
 * id is first turned into a local code from 1 to 13 through INTERNAL_LAYOUT_ID_LOOKUP, and that
 * code selects the switch branch that checks the root view's tag and builds the matching binding.
 * getLayoutId runs the reverse path, from a tag string back to a resource id. convertBrIdToString
 * turns ids back into names. collectDependencies hands back three other mappers to be consulted
 * alongside this one.
 */
package com.eltara.monitor;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.monitor.databinding.ActivityCarMonitorBindingImpl;
import com.eltara.monitor.databinding.ActivityInfoUpadateBindingImpl;
import com.eltara.monitor.databinding.ActivityLoginBindingImpl;
import com.eltara.monitor.databinding.ActivityMainBindingImpl;
import com.eltara.monitor.databinding.ActivityMessageDetailBindingImpl;
import com.eltara.monitor.databinding.ActivityMessageListBindingImpl;
import com.eltara.monitor.databinding.ActivitySplashBindingImpl;
import com.eltara.monitor.databinding.DialogAlarmListenerBindingImpl;
import com.eltara.monitor.databinding.DialogAlarmProcessBindingImpl;
import com.eltara.monitor.databinding.DialogAlarmSendMesBindingImpl;
import com.eltara.monitor.databinding.DialogAlarmTakePicBindingImpl;
import com.eltara.monitor.databinding.DialogCarDetailBindingImpl;
import com.eltara.monitor.databinding.NetNoAlarmBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressWarnings("unchecked")
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local codes start at 1 so that 0, which SparseIntArray.get returns for any key it lacks, can
     * mean a layout this mapper does not know; a new layout needs a new unused code here, entries
     * in both lookup tables, and a case in the switch.
     */
    private static final int LAYOUT_ACTIVITYCARMONITOR = 1;

    private static final int LAYOUT_ACTIVITYINFOUPADATE = 2;

    private static final int LAYOUT_ACTIVITYLOGIN = 3;

    private static final int LAYOUT_ACTIVITYMAIN = 4;

    private static final int LAYOUT_ACTIVITYMESSAGEDETAIL = 5;

    private static final int LAYOUT_ACTIVITYMESSAGELIST = 6;

    private static final int LAYOUT_ACTIVITYSPLASH = 7;

    private static final int LAYOUT_DIALOGALARMLISTENER = 8;

    private static final int LAYOUT_DIALOGALARMPROCESS = 9;

    private static final int LAYOUT_DIALOGALARMSENDMES = 10;

    private static final int LAYOUT_DIALOGALARMTAKEPIC = 11;

    private static final int LAYOUT_DIALOGCARDETAIL = 12;

    private static final int LAYOUT_NETNOALARM = 13;

    /**
     * Maps a resource id to a local code and is sized for the thirteen entries put in the static
     * block below; that block runs once when the class initialises, before any getDataBinder call
     * can read the table.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

    static {
        // Each put ties an R.layout id to the local code used by the switch; a layout left out
        // here counts as unknown, and getDataBinder returns null for it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltara.monitor.R.layout.activity_car_monitor, LAYOUT_ACTIVITYCARMONITOR);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltara.monitor.R.layout.activity_info_upadate, LAYOUT_ACTIVITYINFOUPADATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltara.monitor.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltara.monitor.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltara.monitor.R.layout.activity_message_detail, LAYOUT_ACTIVITYMESSAGEDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltara.monitor.R.layout.activity_message_list, LAYOUT_ACTIVITYMESSAGELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltara.monitor.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltara.monitor.R.layout.dialog_alarm_listener, LAYOUT_DIALOGALARMLISTENER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltara.monitor.R.layout.dialog_alarm_process, LAYOUT_DIALOGALARMPROCESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltara.monitor.R.layout.dialog_alarm_send_mes, LAYOUT_DIALOGALARMSENDMES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltara.monitor.R.layout.dialog_alarm_take_pic, LAYOUT_DIALOGALARMTAKEPIC);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltara.monitor.R.layout.dialog_car_detail, LAYOUT_DIALOGCARDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.eltara.monitor.R.layout.net_no_alarm, LAYOUT_NETNOALARM);
    }

    /**
     * Builds the binding for a single root view. For example, layoutId R.layout.dialog_car_detail
     * maps to code 12. The view's tag must then be exactly "layout/dialog_car_detail_0", or an
     * IllegalArgumentException quoting the received tag is thrown. On a match a new
     * DialogCarDetailBindingImpl is returned. A layout id not in the table yields null without the
     * view being looked at.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown id comes back as 0 from the SparseIntArray default, and the check below turns
        // that into the null result.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag names the layout the view belongs to; a view without one throws a
            // RuntimeException instead of giving null, so a bad view stays distinct from an
            // unknown layout.
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every case either returns a binding or throws, and the table only holds codes 1 to
            // 13, so a code that passed the check above never falls through to the final return.
            switch(localizedLayoutId) {
                case  LAYOUT_ACTIVITYCARMONITOR: {
                    // Only the _0 tag of this layout is accepted; any other string, even the tag
                    // of another listed layout, is an error for this layoutId.
                    if ("layout/activity_car_monitor_0".equals(tag)) {
                        return new ActivityCarMonitorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_car_monitor is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYINFOUPADATE: {
                    if ("layout/activity_info_upadate_0".equals(tag)) {
                        return new ActivityInfoUpadateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_info_upadate is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYLOGIN: {
                    if ("layout/activity_login_0".equals(tag)) {
                        return new ActivityLoginBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMAIN: {
                    if ("layout/activity_main_0".equals(tag)) {
                        return new ActivityMainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMESSAGEDETAIL: {
                    if ("layout/activity_message_detail_0".equals(tag)) {
                        return new ActivityMessageDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_message_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMESSAGELIST: {
                    if ("layout/activity_message_list_0".equals(tag)) {
                        return new ActivityMessageListBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_message_list is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPLASH: {
                    if ("layout/activity_splash_0".equals(tag)) {
                        return new ActivitySplashBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGALARMLISTENER: {
                    if ("layout/dialog_alarm_listener_0".equals(tag)) {
                        return new DialogAlarmListenerBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_alarm_listener is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGALARMPROCESS: {
                    if ("layout/dialog_alarm_process_0".equals(tag)) {
                        return new DialogAlarmProcessBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_alarm_process is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGALARMSENDMES: {
                    if ("layout/dialog_alarm_send_mes_0".equals(tag)) {
                        return new DialogAlarmSendMesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_alarm_send_mes is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGALARMTAKEPIC: {
                    if ("layout/dialog_alarm_take_pic_0".equals(tag)) {
                        return new DialogAlarmTakePicBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_alarm_take_pic is invalid. Received: " + tag);
                }
                case  LAYOUT_DIALOGCARDETAIL: {
                    if ("layout/dialog_car_detail_0".equals(tag)) {
                        return new DialogCarDetailBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for dialog_car_detail is invalid. Received: " + tag);
                }
                case  LAYOUT_NETNOALARM: {
                    if ("layout/net_no_alarm_0".equals(tag)) {
                        return new NetNoAlarmBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for net_no_alarm is invalid. Received: " + tag);
                }
            }
        }
        // Reached only when layoutId is not one of the thirteen mapped layouts.
        return null;
    }

    /**
     * Handles content with several root views. A null or empty array gives null at once. For a
     * known layout only the first view's tag is checked, and a missing tag throws. Past that point
     * the method returns null for every input, so no binding is built on this path.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only views[0] is inspected; tags on the other views are never read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a root tag to a layout resource id. For example,
     * "layout/activity_login_0" gives R.layout.activity_login, while a null or unrecognised tag
     * gives 0.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Reading sKeys here is what first initialises InnerLayoutIdLookup, so the map is filled
        // on the first call rather than when this class loads.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // HashMap.get returns null for a missing key, so unboxing happens only after this null
        // check.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Returns the name for an id: 0 gives "_all", the same value as BR._all, and any other id
     * gives null because SparseArray.get returns null for absent keys.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Builds a new list with new mapper instances on each call; the capacity of 3 matches the
     * three mappers added.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.example.eltara.mhdsystemkit.DataBinderMapperImpl());
        result.add(new com.valleno.basekit.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class, so the id-to-name table is built only when convertBrIdToString first reads it.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(2);

        static {
            sKeys.put(0, "_all");
        }
    }

    /**
     * Holder for the tag-to-resource table; its thirteen keys must stay in step with the tags
     * tested in getDataBinder and with the entries of INTERNAL_LAYOUT_ID_LOOKUP.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

        static {
            // Keys follow the pattern layout/<layout name>_0, the same strings compared against
            // view tags in getDataBinder.
            sKeys.put("layout/activity_car_monitor_0", com.eltara.monitor.R.layout.activity_car_monitor);
            sKeys.put("layout/activity_info_upadate_0", com.eltara.monitor.R.layout.activity_info_upadate);
            sKeys.put("layout/activity_login_0", com.eltara.monitor.R.layout.activity_login);
            sKeys.put("layout/activity_main_0", com.eltara.monitor.R.layout.activity_main);
            sKeys.put("layout/activity_message_detail_0", com.eltara.monitor.R.layout.activity_message_detail);
            sKeys.put("layout/activity_message_list_0", com.eltara.monitor.R.layout.activity_message_list);
            sKeys.put("layout/activity_splash_0", com.eltara.monitor.R.layout.activity_splash);
            sKeys.put("layout/dialog_alarm_listener_0", com.eltara.monitor.R.layout.dialog_alarm_listener);
            sKeys.put("layout/dialog_alarm_process_0", com.eltara.monitor.R.layout.dialog_alarm_process);
            sKeys.put("layout/dialog_alarm_send_mes_0", com.eltara.monitor.R.layout.dialog_alarm_send_mes);
            sKeys.put("layout/dialog_alarm_take_pic_0", com.eltara.monitor.R.layout.dialog_alarm_take_pic);
            sKeys.put("layout/dialog_car_detail_0", com.eltara.monitor.R.layout.dialog_car_detail);
            sKeys.put("layout/net_no_alarm_0", com.eltara.monitor.R.layout.net_no_alarm);
        }
    }
}
