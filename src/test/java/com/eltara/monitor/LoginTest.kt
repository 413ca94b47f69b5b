/*
 * Runs the login screen under Robolectric against Screens.backend. Screens.login signs in with a
 * given pair and returns the login activity, so each test can check what a good or wrong pair
 * leaves behind: the stored user, the session the backend opened, the token EasyHttp sends, the
 * toast and the loading dialog. Other tests start LoginActivity directly to check refusals before
 * sending, the privacy page and leaving the app with back.
 */
package com.eltara.monitor

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import com.eltara.mhdsystemkit.sytemUtil.functionutil.MMKVUtil
import com.eltara.monitor.contract.view.activity.LoginActivity
import com.eltara.monitor.contract.view.activity.MainActivity
import com.valleno.basekit.viewkit.util.Common
import com.valleno.basekit.viewkit.view.webview.MHDWebViewActivity
import com.zhouyou.http.EasyHttp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The login screen: log in, the privacy page and exit. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Test
    fun goodPairStoresTheUserAndOpensMain() {
        // A good pair must leave the same token in the backend's sessions, in EasyHttp's headers
        // and parameters and in the saved user JSON, then finish the login screen and start
        // MainActivity.
        val login = Screens.login("admin", "monitor123")
        val user = Common.getUserInfo().data
        assertEquals("admin", user.resUserInfo.userName)
        assertTrue(Screens.backend.sessions.containsKey(user.tokenSign))
        assertEquals(user.tokenSign, EasyHttp.getInstance().commonHeaders["tokenSign"])
        assertEquals(user.tokenSign, EasyHttp.getInstance().commonParams["tokenSign"])
        val stored = RuntimeEnvironment.getApplication().getSharedPreferences(MMKVUtil.STORE, Context.MODE_PRIVATE)
            .getString(Common.SAVE_USER, null)!!
        assertTrue(stored.contains(user.tokenSign))
        assertTrue(login.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }

    @Test
    fun wrongPairToastsTheServersMessageAndClosesLoading() {
        // A wrong pair toasts the server's message, stores no user, closes the latest dialog,
        // which is the loading one, and keeps the login screen open.
        val login = Screens.login("admin", "wrongpass1")
        assertEquals("账号或密码错误", Screens.lastToast())
        assertNull(Common.getUserInfo())
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertFalse(login.isFinishing)
    }

    @Test
    fun incompleteInputIsRefusedBeforeSendingAndTheButtonFollowsTheFields() {
        Screens.backend
        val login = Screens.start(LoginActivity::class.java)
        val phone = login.findViewById<EditText>(R.id.et_phone)
        val psw = login.findViewById<EditText>(R.id.et_psw)
        val button = login.findViewById<View>(R.id.btn_login)
        // Counting sessions before and after shows no refused attempt reached the backend.
        val sessions = Screens.backend.sessions.size
        for ((account, password, toast) in listOf(
            Triple("", "monitor123", "请输入登录账号"), Triple("admin", " ", "请输入密码"), Triple("admin", " 1234567 ", "密码至少8位"))) {
            phone.setText(account)
            psw.setText(password)
            button.performClick()
            assertEquals(toast, Screens.lastToast())
        }
        // The button background follows the fields: unchecked while the password is blank, checked
        // once both fields hold text, and unchecked again as soon as the account is emptied.
        psw.setText(" ")
        assertEquals(R.mipmap.btn_bg_uncheck, shadowOf(button.background).createdFromResId)
        psw.setText("monitor123")
        assertEquals(R.mipmap.btn_bg_check, shadowOf(button.background).createdFromResId)
        phone.setText("")
        assertEquals(R.mipmap.btn_bg_uncheck, shadowOf(button.background).createdFromResId)
        Screens.await { true }
        assertEquals(sessions, Screens.backend.sessions.size)
        // Refused input never opens the loading dialog.
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun privacyLinkOpensTheWebPage() {
        val login = Screens.start(LoginActivity::class.java)
        // The privacy link opens MHDWebViewActivity with the title 隐私协议, and the page loaded is
        // read from the shadow of the WebView that the activity set as its content.
        login.findViewById<View>(R.id.tv_privacy).performClick()
        val web = Screens.next() as MHDWebViewActivity
        assertEquals("隐私协议", web.title)
        val webView = web.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as WebView
        assertEquals("https://privacy.example/", shadowOf(webView).lastLoadedUrl)
    }

    @Test
    fun backTwiceWithinTwoSecondsEndsTheApp() {
        val login = Screens.start(LoginActivity::class.java)
        // The first back press only toasts and keeps the screen open, with no exit status; the
        // second ends the process with status 0.
        assertNull(Screens.exitStatus { Screens.pressBack(login) })
        assertEquals("再按一次退出应用", Screens.lastToast())
        assertFalse(login.isFinishing)
        assertEquals(0, Screens.exitStatus { Screens.pressBack(login) })
    }
}
