/*
 * Stores the application instance in a companion field during onCreate so any code can reach the
 * application Context. MultiDex is installed in attachBaseContext, before onCreate runs the two
 * library init calls.
 */
package com.eltara.monitor

import android.app.Application
import android.content.Context

import androidx.multidex.MultiDex

import com.valleno.basekit.viewkit.util.InitBasekit
import com.eltara.mhdsystemkit.sytemUtil.SystemKit

class App : Application() {

    companion object {
        /**
         * Stays null until onCreate runs, so reading context earlier throws a NullPointerException
         * from the !! in the getter.
         */
        private var application: App? = null
        /**
         * 返回全局唯一Context
         */
        val context: Context
            get() = application!!.applicationContext
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        application=this
        SystemKit.init(this)
        InitBasekit.init(this)
    }
}
