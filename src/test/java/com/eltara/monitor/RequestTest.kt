/*
 * Tests the session and request layer: logout and an expired session both clear Common's user and
 * open LoginActivity, no network stops login and MHDHttp before anything is sent, and MHDHttp's
 * get, post and getModel route each reply to the matching callback, recorded by Screens.Recorder.
 * The two enums are descriptors passed to MHDHttp in place of AppDispose values.
 */
package com.eltara.monitor

import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.eltara.monitor.contract.model.CompanyDto
import com.eltara.monitor.contract.model.EasyDto
import com.eltara.monitor.contract.view.activity.LoginActivity
import com.eltara.monitor.contract.view.activity.MainActivity
import com.eltara.monitor.dispose.AppDispose
import com.example.muheda.functionkit.netkit.params.BaseParams
import com.example.muheda.functionkit.netkit.params.HttpParamsUtil
import com.example.muheda.functionkit.netkit.util.DisposableUtil
import com.valleno.basekit.viewkit.util.Common
import com.valleno.basekit.viewkit.util.net.MHDHttp
import com.valleno.basekit.viewkit.util.wholeCommon.UrlConstant
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Log out, session expired, no network and MHDHttp's calls. */
@RunWith(RobolectricTestRunner::class)
class RequestTest {
    /**
     * MISSING names a path BackendServer has no case for; REFUSED carries a BaseParams answering
     * false, expected to make post return null with no callback.
     */
    enum class TestDispose(val url: String, val modelClass: Class<*>?, val isAuto: Boolean, val baseParams: BaseParams?) {
        MISSING("platform-796-app/none", EasyDto::class.java, true, null),
        REFUSED(UrlConstant.HTTP_GET_COMPANYBOX, CompanyDto::class.java, true, BaseParams { false })
    }

    /**
     * Same fields under other names; MHDHttp is expected to read them only after setParamsArray is
     * given these names.
     */
    enum class Renamed(val address: String, val model: Class<*>, val auto: Boolean, val rules: BaseParams?) {
        COMPANIES(UrlConstant.HTTP_GET_COMPANYBOX, CompanyDto::class.java, true, null)
    }

    @Test
    fun logoutEndsTheSessionClearsTheUserAndOpensLogin() {
        Screens.login()
        // Kept before logout to check that the server dropped this very session.
        val token = Common.getToken()
        val main = Screens.next() as MainActivity
        main.findViewById<View>(R.id.ll_logout).performClick()
        Screens.await("logout") { Common.getUserInfo() == null }
        assertFalse(Screens.backend.sessions.containsKey(token))
        assertTrue(main.isFinishing)
        assertEquals(LoginActivity::class.java.name, Screens.nextIntent()!!.component!!.className)
    }

    @Test
    fun expiredSessionClearsTheUserAndRoutesToLogin() {
        Screens.login()
        val main = Screens.next() as MainActivity
        // With the session gone, BackendServer answers the next request with code 10001 instead of
        // data.
        Screens.backend.sessions.remove(Common.getToken())
        main.findViewById<EditText>(R.id.et_car_num).apply { setText("京A12345") }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        Screens.await("expiry") { Common.getUserInfo() == null }
        val intent = Screens.nextIntent()!!
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        // Only these two flags are masked out, so other flags on the intent do not matter.
        val flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        assertEquals(flags, intent.flags and flags)
    }

    @Test
    fun withoutNetworkLoginSendsNothing() {
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // A null active network is how the shadow ConnectivityManager reports no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val sessions = Screens.backend.sessions.size
        Screens.login()
        assertEquals("未检测到可用网络", Screens.lastToast())
        // An unchanged session count shows login never reached the server.
        assertEquals(sessions, Screens.backend.sessions.size)
        val recorder = Screens.Recorder<CompanyDto>()
        // No await precedes the check, so post must report the failure at once while returning
        // null.
        assertNull(MHDHttp.post(AppDispose.GET_COMPANY_LIST, HttpParamsUtil.getCommonRequestParams(), recorder))
        assertEquals(listOf("onErrorOrExpection: 未检测到可用网络"), recorder.calls)
    }

    @Test
    fun aFailedRequestAnswersNetworkError() {
        // Touching backend starts the server; no login is done here.
        Screens.backend
        val recorder = Screens.Recorder<EasyDto>()
        MHDHttp.post(TestDispose.MISSING, HttpParamsUtil.getCommonRequestParams(), recorder)
        Screens.await { recorder.calls.isNotEmpty() }
        assertEquals(listOf("onErrorOrExpection: 网络错误"), recorder.calls)
    }

    @Test
    fun getRenamedFieldsAndCancellingReachTheServerAsAsked() {
        Screens.login()
        val viaGet = Screens.Recorder<CompanyDto>()
        MHDHttp.get(AppDispose.GET_COMPANY_LIST, HttpParamsUtil.getCommonRequestParams(), viaGet)
        Screens.await { viaGet.calls.isNotEmpty() }
        // BackendServer's company box has one row per seed company, three in this seed.
        assertEquals(3, viaGet.result!!.data!!.size)
        assertTrue(viaGet.onMainThread)

        // Points MHDHttp at Renamed's names for params, url, model and auto, in the same order as
        // the restore below.
        MHDHttp.setParamsArray("rules", "address", "model", "auto")
        try {
            val renamed = Screens.Recorder<CompanyDto>()
            MHDHttp.post(Renamed.COMPANIES, HttpParamsUtil.getCommonRequestParams(), renamed)
            Screens.await { renamed.calls.isNotEmpty() }
            assertEquals("顺达运输有限公司", renamed.result!!.data!![0].companyName)
        } finally {
            // Restored even when the check fails, putting back the names TestDispose uses.
            MHDHttp.setParamsArray("baseParams", "url", "modelClass", "isAuto")
        }

        val refused = Screens.Recorder<CompanyDto>()
        assertNull(MHDHttp.post(TestDispose.REFUSED, HttpParamsUtil.getCommonRequestParams(), refused))
        val cancelled = Screens.Recorder<CompanyDto>()
        // Disposing at once must keep the reply from reaching any callback.
        DisposableUtil.disposableCancel(MHDHttp.post(AppDispose.GET_COMPANY_LIST, HttpParamsUtil.getCommonRequestParams(), cancelled))
        // The sleep lets a late reply arrive and await { true } idles the looper once, so any
        // callback it posted would already have run.
        Thread.sleep(300)
        Screens.await { true }
        assertTrue(refused.calls.isEmpty())
        assertTrue(cancelled.calls.isEmpty())
    }

    @Test
    fun getModelRoutesEachCode() {
        // Hands a raw body straight to getModel with the auto flag set and records where it lands.
        fun route(body: String, model: Class<*>? = EasyDto::class.java) =
            Screens.Recorder<Any>().also { MHDHttp.getModel(body, model, true, it) }
        val ok = """{"code":"200","message":"成功","data":null}"""
        assertEquals("成功", (route(ok).result as EasyDto).message)
        // Without a model class the body itself is the result, unchanged even when data is absent.
        assertEquals(ok, route(ok, null).result)
        val noData = """{"code":"200","message":"成功"}"""
        assertEquals(noData, route(noData, null).result)
        // Code 400 goes to onNull and code 500 to onOtherState, each with the reply's code and
        // message.
        assertEquals(listOf("onNull: 400 refused"), route("""{"code":"400","message":"refused","data":null}""").calls)
        assertEquals(listOf("onOtherState: 500 boom"), route("""{"code":"500","message":"boom","data":{}}""").calls)
        val resultOnly = """{"resultCode":"1"}"""
        // A body with resultCode but no code is handed back raw even though a model class was
        // given.
        assertEquals(resultOnly, route(resultOnly).result)
    }

    @Test
    fun paramsComeFromPairsOneByOneOrOneArrayOfPairs() {
        val expected = mapOf<String, Any>("pageNo" to 1, "plateNumber" to "京A12345")
        // Separate pair arrays and one array of pairs give the same map; an empty array gives
        // none.
        assertEquals(expected, HttpParamsUtil.getCommonRequestParams(arrayOf("pageNo", 1), arrayOf("plateNumber", "京A12345")).params)
        assertEquals(expected, HttpParamsUtil.getCommonRequestParams(arrayOf(arrayOf("pageNo", 1), arrayOf("plateNumber", "京A12345"))).params)
        assertTrue(HttpParamsUtil.getCommonRequestParams(arrayOf()).params.isEmpty())
    }
}
