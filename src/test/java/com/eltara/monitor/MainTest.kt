/*
 * Signs in through Screens.login, builds the MainActivity that login started (location permissions
 * granted first unless refusal is tested), then checks the drawer header, unread badge, map
 * location layer, plate lookups with their dialog and single marker, marker taps, the dialog's two
 * entries and the double-back exit. Checks that wait on a server reply go through Screens.await,
 * which idles the main looper until they hold.
 */
package com.eltara.monitor

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.amap.api.maps.MapView
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.eltara.monitor.contract.model.CarDetailDto
import com.eltara.monitor.contract.view.activity.MainActivity
import com.eltara.monitor.contract.view.activity.MessageListActivity
import com.eltara.monitor.zone.dialog.CarDetailDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The main screen: exit, header, badge, location, find a car and its dialog. */
@RunWith(RobolectricTestRunner::class)
class MainTest {
    private val location = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * Grants before Screens.next builds and resumes the activity, so the permissions already hold
     * while it is created; the cast fails if login started nothing or another screen.
     */
    private fun main(grant: Boolean): MainActivity {
        Screens.login()
        if (grant) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*location)
        return Screens.next() as MainActivity
    }

    private fun MainActivity.map() = findViewById<MapView>(R.id.map_view).map

    /**
     * Tests compare this count before and after an action to tell that a new dialog opened.
     */
    private fun MainActivity.carDialogs() = supportFragmentManager.fragments.filterIsInstance<CarDetailDialog>()

    /**
     * Fires the keyboard's search action on the plate box, which is what starts the lookup.
     */
    private fun MainActivity.search(plate: String) {
        findViewById<EditText>(R.id.et_car_num).apply { setText(plate) }.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    /**
     * requireView throws while the dialog has no view, so callers await the dialog before reading
     * it.
     */
    private fun CarDetailDialog.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun headerBadgeAndLocationOnceGranted() {
        val main = main(grant = true)
        val header = main.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navigation_view).getHeaderView(0)
        assertEquals("admin", header.findViewById<TextView>(R.id.tv_name).text)
        assertEquals("一级监控员", header.findViewById<TextView>(R.id.tv_grade).text)
        assertEquals("管理员", header.findViewById<TextView>(R.id.tv_role).text)
        // The badge depends on a reply, so it is polled rather than checked at once.
        Screens.await("badge") { main.findViewById<View>(R.id.iv_untread).visibility == View.VISIBLE }
        assertTrue(main.map().isMyLocationEnabled)
        assertEquals(13f, main.map().zoom)
    }

    @Test
    fun refusedLocationToasts() {
        val main = main(grant = false)
        // Without the grant the activity asked for the permissions; that request is answered with
        // every entry denied, as a user refusing the system dialog would.
        val request = shadowOf(main).lastRequestedPermission
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        assertEquals("请开启相关权限", Screens.lastToast())
        assertTrue(!main.map().isMyLocationEnabled)
    }

    @Test
    fun findingCarsShowsTheirDialogAndOneMarker() {
        val main = main(grant = true)
        // Each plate comes with its expected address, company, driver, status and speed, then its
        // coordinates as "lat,lng"; both plates are searched on the same activity.
        for ((plate, fields) in listOf(
            "京A12345" to listOf("北京市朝阳区建国路88号", "顺达运输有限公司", "李强", "行驶中", "62km/h", "39.9087,116.4605"),
            "沪B67890" to listOf("上海市浦东新区世纪大道100号", "安行物流有限公司", "王芳", "停车", "0km/h", "31.2353,121.5055"))) {
            // Counting first keeps a dialog left from the previous plate from satisfying the wait.
            val shown = main.carDialogs().size
            main.search(plate)
            Screens.await("car dialog") { main.carDialogs().size > shown }
            val dialog = main.carDialogs().last()
            // dropLast(1) removes the coordinates, so six views are compared in order; for the
            // first plate the speed view must read 62km/h.
            assertEquals(listOf(plate) + fields.dropLast(1), listOf(R.id.tv_car_num, R.id.tv_address, R.id.tv_company_name,
                R.id.tv_drive_name, R.id.tv_car_status, R.id.tv_speeds).map { dialog.text(it) })
            // single() throws unless exactly one marker is shown, so the second search must have
            // replaced the first plate's marker.
            val marker = main.map().mapScreenMarkers.single()
            assertEquals("我的小车", marker.title)
            val camera = main.map().cameraTarget
            // Marker and camera must both sit on the car: latitude 39.9087 and longitude 116.4605
            // give "39.9087,116.4605".
            assertEquals(fields.last(), "${marker.position.latitude},${marker.position.longitude}")
            assertEquals(fields.last(), "${camera.latitude},${camera.longitude}")
        }
        val shown = main.carDialogs().size
        // A marker the activity never added must open no dialog; await { true } idles the looper
        // once so anything the tap posted has run before counting.
        main.map().tapMarker(Marker(MarkerOptions().title("别的车")))
        Screens.await { true }
        assertEquals(shown, main.carDialogs().size)
        main.map().tapMarker(main.map().mapScreenMarkers.single())
        Screens.await("dialog again") { main.carDialogs().size == shown + 1 }
        assertEquals("沪B67890", main.carDialogs().last().text(R.id.tv_car_num))
        main.resetCarDetailView(CarDetailDto())
        Screens.await("dialog without data") { main.carDialogs().size == shown + 2 }
        assertTrue(main.map().mapScreenMarkers.isEmpty())
    }

    @Test
    fun unknownPlateToastsTheServersMessage() {
        val main = main(grant = true)
        // BackendServer refuses a plate absent from its seed cars with code 400 and a message, and
        // the screen is expected to toast that message unchanged.
        main.search("新Z00000")
        Screens.await("toast") { Screens.lastToast() == "未查询到该车辆" }
    }

    @Test
    fun carDialogOpensItsAlarmsOrToastsForMonitoring() {
        val main = main(grant = true)
        main.search("粤C24680")
        Screens.await("car dialog") { main.carDialogs().isNotEmpty() }
        val dialog = main.carDialogs().last().requireView()
        dialog.findViewById<View>(R.id.ll_car_monitor).performClick()
        assertEquals("功能正在完善中,敬请期待...", Screens.lastToast())
        dialog.findViewById<View>(R.id.ll_alarm_message).performClick()
        val intent = Screens.nextIntent()!!
        assertEquals(MessageListActivity::class.java.name, intent.component!!.className)
        assertTrue(intent.getBooleanExtra("isAlarm", false))
        assertEquals("粤C24680", intent.getStringExtra("carNum"))
    }

    @Test
    fun backTwiceWithinTwoSecondsEndsTheApp() {
        val main = main(grant = true)
        // The first press only toasts, so no exit is seen; the second, straight after, must exit
        // with status 0, which exitStatus records and blocks so the test JVM keeps running.
        assertEquals(null, Screens.exitStatus { Screens.pressBack(main) })
        assertEquals("再按一次退出应用", Screens.lastToast())
        assertEquals(0, Screens.exitStatus { Screens.pressBack(main) })
    }
}
