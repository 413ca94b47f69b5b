/*
 * Tests the car monitor list and several library calls under Robolectric. The rules helper feeds a
 * raw response body through GunYunOriginalResultDto.processingRules with a Screens.Recorder as the
 * callback, so each case can check the parsed result or the callback reported. DataProvider
 * answers content queries so UriUtils.uri2File can be run against a content URI, and the Common
 * test sets and clears the signed-in user while checking the token in EasyHttp's common headers
 * and parameters and the copy kept in shared preferences.
 */
package com.eltara.monitor

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltara.mhdsystemkit.sytemUtil.functionutil.MMKVUtil
import com.eltara.mhdsystemkit.sytemUtil.functionutil.UriUtils
import com.eltara.monitor.contract.model.CompanyData
import com.eltara.monitor.contract.view.activity.CarMonitorActivity
import com.example.muheda.functionkit.netkit.model.OriginalResultDto
import com.google.gson.Gson
import com.valleno.basekit.adapterkit.BaseRecyclerViewHolder
import com.valleno.basekit.model.net.GunYunOriginalResultDto
import com.valleno.basekit.viewkit.mvp.contract.model.user.UserInfoDto
import com.valleno.basekit.viewkit.util.Common
import com.zhouyou.http.EasyHttp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The car monitor screen and the libraries' calls: the result rules, UriUtils, Common. */
@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @Test
    fun carMonitorListsItsRowsInTheBaseHolder() {
        val screen = Screens.start(CarMonitorActivity::class.java, Intent(context, CarMonitorActivity::class.java))
        assertEquals("车辆监控", screen.title)
        val list = screen.findViewById<RecyclerView>(R.id.rv_car_monitor)
        list.measure(0, 0)
        // Layout makes the list create its rows, so the holder at position 2 exists.
        list.layout(0, 0, 1000, 2000)
        assertEquals(3, list.adapter!!.itemCount)
        val holder = list.findViewHolderForAdapterPosition(2)!!
        assertEquals(BaseRecyclerViewHolder::class.java, holder.javaClass)
        // The third row is held by the plain base holder with no subclass, and its view is a
        // TextView showing 车辆监控.
        assertEquals("车辆监控", (holder.itemView as TextView).text)
    }

    private fun rules(body: String, model: Class<*>): Pair<Screens.Recorder<Any>, OriginalResultDto<Any>> {
        val recorder = Screens.Recorder<Any>()
        @Suppress("UNCHECKED_CAST")
        val dto = OriginalResultDto(body, model as Class<Any>, recorder)
        // processingRules returns 3 for every body used here, whether it parses or not.
        assertEquals(3, GunYunOriginalResultDto().processingRules(dto))
        return recorder to dto
    }

    @Test
    fun resultRulesParseObjectsArraysAndReportTheRest() {
        val (one, dto) = rules("""{"retcode":0,"retmsg":"ok","data":{"companyId":7,"companyName":"顺达"}}""", CompanyData::class.java)
        // An object in data parses into one CompanyData, while the numeric retcode 0 and retmsg
        // appear on the dto as the strings "0" and "ok".
        assertEquals(CompanyData(7, "顺达"), one.result)
        assertEquals("0" to "ok", dto.code to dto.message)
        val (many, _) = rules("""{"retcode":0,"retmsg":"ok","data":[{"companyId":1,"companyName":"a"},{"companyId":2,"companyName":"b"}]}""", CompanyData::class.java)
        // An array in data parses into a list of the model, in order.
        assertEquals(listOf(CompanyData(1, "a"), CompanyData(2, "b")), many.result)
        // retcode 1 reaches onNull with its code and message whether data is null or absent, while
        // a body that is not JSON reaches onErrorOrExpection with 解析异常.
        assertEquals(listOf("onNull: 1 none"), rules("""{"retcode":1,"retmsg":"none","data":null}""", CompanyData::class.java).first.calls)
        assertEquals(listOf("onNull: 1 none"), rules("""{"retcode":1,"retmsg":"none"}""", CompanyData::class.java).first.calls)
        assertEquals(listOf("onErrorOrExpection: 解析异常"), rules("<html>", CompanyData::class.java).first.calls)
    }

    /**
     * Answers queries by the last path segment: "gone" gives no cursor, "none" an empty cursor,
     * "blank" a row holding null, and any other name a path under /sdcard/DCIM/ ending in that
     * name, which is what uri2File should return.
     */
    class DataProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor? =
            when (uri.lastPathSegment) {
                "gone" -> null
                "none" -> MatrixCursor(projection)
                "blank" -> MatrixCursor(projection).apply { addRow(arrayOf<Any?>(null)) }
                else -> MatrixCursor(projection).apply { addRow(arrayOf("/sdcard/DCIM/" + uri.lastPathSegment)) }
            }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun urisAndFilesConvertBothWays() {
        val file = File(context.filesDir, "photo.png").apply { writeText("x") }
        val uri = UriUtils.file2Uri(file)
        // file2Uri maps a file under filesDir to a content URI through the app's utilcode
        // provider.
        assertEquals("content://com.eltara.monitor.utilcode.provider/files/photo.png", uri.toString())
        // A file URI maps straight back to its path.
        assertEquals(file.path, UriUtils.uri2File(Uri.fromFile(file), "_data").path)
        Robolectric.setupContentProvider(DataProvider::class.java, "media.test")
        assertEquals("/sdcard/DCIM/42.jpg", UriUtils.uri2File(Uri.parse("content://media.test/images/42.jpg"), "_data").path)
        for (missing in listOf("gone", "none", "blank")) {
            // Each of the three empty answers must give null, with the segment as the failure
            // message.
            assertNull(missing, UriUtils.uri2File(Uri.parse("content://media.test/images/$missing"), "_data"))
        }
    }

    @Test
    fun commonKeepsTheUserTheTokenAndTheVersion() {
        // The reported version is the app's version name, "1.0".
        assertEquals("1.0", Common.getCurrentVersion(context))
        Common.setUserInfo(null)
        // Clearing the user still leaves getUser non-null, with an empty token.
        assertNotNull(Common.getUser())
        assertEquals("", Common.getToken())
        val user = Gson().fromJson("""{"code":"200","data":{"tokenSign":"t-1","resUserInfo":{"id":"9","userName":"u"}}}""", UserInfoDto::class.java)
        // Setting a user with tokenSign "t-1" puts "t-1" into EasyHttp's common headers and common
        // parameters and stores the whole user as JSON under SAVE_USER.
        Common.setUserInfo(user)
        assertEquals("t-1", Common.getToken())
        assertEquals("t-1", EasyHttp.getInstance().commonHeaders["tokenSign"])
        assertEquals("t-1", EasyHttp.getInstance().commonParams["tokenSign"])
        val prefs = context.getSharedPreferences(MMKVUtil.STORE, Context.MODE_PRIVATE)
        assertEquals("u", Gson().fromJson(prefs.getString(Common.SAVE_USER, null), UserInfoDto::class.java).data.resUserInfo.userName)
        // Clearing again empties getUserInfo, writes an empty string under SAVE_USER rather than
        // removing it, and leaves an empty token.
        Common.setUserInfo(null)
        assertNull(Common.getUserInfo())
        assertEquals("", prefs.getString(Common.SAVE_USER, null))
        assertTrue(Common.getToken().isEmpty())
    }
}
