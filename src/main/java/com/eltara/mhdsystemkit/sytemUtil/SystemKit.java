package com.eltara.mhdsystemkit.sytemUtil;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for the kit's utilities; init runs in Application.onCreate.
 */
public class SystemKit {
    private static Application application;

    public static void init(Application app) {
        application = app;
    }

    public static Context getContext() {
        return application;
    }
}
