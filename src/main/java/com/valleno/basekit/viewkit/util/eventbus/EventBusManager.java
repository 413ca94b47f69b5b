/*
 * Each method goes to EventBus.getDefault(). The isRegistered checks make register and unregister
 * safe to repeat, and post reaches whoever is registered at that moment.
 */
package com.valleno.basekit.viewkit.util.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one EventBus; registering twice or unregistering a stranger is ignored.
 */
public class EventBusManager {
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
