/*
 * Checks that the running Application is App, that SystemKit holds it and that ARouter resolves
 * the login route to LoginActivity, then that SplashActivity starts LoginActivity and finishes
 * once a second of main-looper time has passed since its creation, and not before.
 */
package com.eltara.monitor

import android.os.SystemClock
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.eltara.mhdsystemkit.sytemUtil.SystemKit
import com.eltara.monitor.contract.view.activity.LoginActivity
import com.eltara.monitor.contract.view.activity.SplashActivity
import com.valleno.basekit.viewkit.util.route.RouteConstant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** App starts its kits, and the splash hands over to login after one second. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun appStartsKitsAndSplashOpensLoginAfterOneSecond() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        assertSame(app, SystemKit.getContext())
        val postcard = ARouter.getInstance().build(RouteConstant.DATA_LOGIN)
        LogisticsCenter.completion(postcard)
        assertEquals(LoginActivity::class.java, postcard.destination)

        val created = SystemClock.uptimeMillis()
        val splash = Screens.start(SplashActivity::class.java)
        // Showing the screen itself moves the clock a little; measure the second from its creation.
        ShadowLooper.idleMainLooper(created + 999 - SystemClock.uptimeMillis(), TimeUnit.MILLISECONDS)
        // At 999 ms nothing may have started yet.
        assertNull(shadowOf(splash).peekNextStartedActivity())
        // Another 100 ms crosses the one-second mark, so login must now be started and the splash
        // finishing.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        assertEquals(LoginActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }
}
