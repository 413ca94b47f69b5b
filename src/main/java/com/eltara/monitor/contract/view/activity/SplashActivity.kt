/*
 * Shows the splash layout, then after 1000 ms closes itself and opens LoginActivity. Every other
 * base-class hook is left empty.
 */
package com.eltara.monitor.contract.view.activity

import android.os.Bundle
import android.os.Handler

import com.valleno.basekit.viewkit.view.BaseDBActivity
import com.eltara.mhdsystemkit.sytemUtil.functionutil.IntentToActivity
import com.eltara.monitor.R
import com.eltara.monitor.databinding.ActivitySplashBinding

class SplashActivity : BaseDBActivity<ActivitySplashBinding>() {
    /**
     * A Handler created with no looper posts to the thread that built it, here the one creating
     * the activity.
     */
    private val handler = Handler()
    private val runnable = object : Runnable{
        override fun run() {
            // Finishing first means the splash screen is not left behind when the login screen
            // opens.
            finish()
            IntentToActivity.skipActivity(this@SplashActivity, LoginActivity::class.java)
        }
    }
    override fun getLayoutDBId(): Int {
        return R.layout.activity_splash
    }

    override fun initDBView() {
        // The single delayed post is the only thing that ever leaves this screen.
        handler.postDelayed(runnable, 1000)
    }

    // Leaving before the delay ends drops the pending open of login.
    override fun onDestroy() {
        handler.removeCallbacks(runnable)
        super.onDestroy()
    }

    /**
     * Empty overrides that the base class requires. This screen has no config, presenter or data
     * to set up.
     */
    override fun initConfig() {
    }

    override fun initMvp(savedInstanceState: Bundle?) {
    }

    override fun initDB() {
    }

    override fun replace() {
    }

    override fun replaceDBLoad() {
    }
}
