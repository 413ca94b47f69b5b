/*
 * Tests the message and alarm lists against BackendServer's seed alarms, opened from the main
 * screen, started bare, or started for one plate with isAlarm and carNum. The alarms getter reads
 * the server's live seed, so a test that changes statuses or adds an alarm sees the next page
 * reflect it, and undoes the change in a finally block. Row counts are polled with Screens.await
 * because pages arrive as server replies.
 */
package com.eltara.monitor

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltara.monitor.contract.view.activity.MainActivity
import com.eltara.monitor.contract.view.activity.MessageDetailActivity
import com.eltara.monitor.contract.view.activity.MessageListActivity
import com.eltara.monitor.contract.view.assembly.NoDataAlarm
import com.google.gson.JsonObject
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The alarm list, its paging and its rows. */
@RunWith(RobolectricTestRunner::class)
class MessageListTest {
    /**
     * Yields the seed's own objects, not copies, so addProperty on them changes what the server
     * answers next.
     */
    private val alarms get() = Screens.backend.seed.getAsJsonArray("alarms").map { it as JsonObject }
    /**
     * Same filter as BackendServer's alarm/list (status 0 or 1), so this is the total the
     * untreated list can page through.
     */
    private val untreated get() = alarms.count { it["alarmStatus"].asInt <= 1 }

    private fun MessageListActivity.list() = findViewById<RecyclerView>(R.id.rv_message)
    private fun MessageListActivity.refresh() = findViewById<SmartRefreshLayout>(R.id.ml_refresh)
    private fun MessageListActivity.rows() = list().adapter!!.itemCount
    /**
     * True when any NoDataAlarm directly under the content view is visible; deeper descendants are
     * not searched.
     */
    private fun MessageListActivity.noData() =
        findViewById<View>(android.R.id.content).let { it as android.view.ViewGroup }
            .let { content -> (0 until content.childCount).map { content.getChildAt(it) }.filterIsInstance<NoDataAlarm>() }
            .any { it.visibility == View.VISIBLE }

    /**
     * Signs in first so requests carry a live session, then opens one plate's alarms with the
     * extras the car dialog sends.
     */
    private fun alarmList(plate: String): MessageListActivity {
        Screens.login()
        val intent = Intent(RuntimeEnvironment.getApplication(), MessageListActivity::class.java)
            .putExtra("isAlarm", true).putExtra("carNum", plate)
        return Screens.start(MessageListActivity::class.java, intent)
    }

    @Test
    fun untreatedAlarmsPageByTenAndRefreshGoesBackToPageOne() {
        Screens.login()
        val main = Screens.next() as MainActivity
        main.findViewById<View>(R.id.rl_message).performClick()
        val list = Screens.next() as MessageListActivity
        assertEquals("消息列表", list.title)
        // Read before paging to size the checks: with 23 untreated alarms page 2 brings 20 rows
        // and load-more stays on; with 15 it brings 15 and turns off.
        val all = untreated
        Screens.await("page 1") { list.rows() == 10 }
        assertTrue(list.refresh().isEnableLoadMore)
        list.refresh().loadMore()
        Screens.await("page 2") { list.rows() == minOf(all, 20) }
        assertEquals(all > 20, list.refresh().isEnableLoadMore)
        assertFalse(list.refresh().isLoading)
        // Refresh reloads from page one, so the list drops back to ten rows instead of growing.
        list.refresh().refresh()
        Screens.await("refresh") { list.rows() == 10 }
        assertFalse(list.refresh().isRefreshing)
    }

    @Test
    fun anEmptyLaterPageOnlyStopsLoading() {
        Screens.login()
        val list = Screens.start(MessageListActivity::class.java)
        Screens.await("page 1") { list.rows() == 10 }
        val saved = alarms.map { it["alarmStatus"].asInt }
        // Status 3 takes every alarm out of the untreated filter, so page 2 is refused as an empty
        // page.
        alarms.forEach { it.addProperty("alarmStatus", 3) }
        try {
            list.refresh().loadMore()
            Screens.await("empty page 2") { !list.refresh().isLoading }
        } finally {
            // Restored by index because Screens.backend is built once and kept, so later tests
            // would see the change.
            alarms.forEachIndexed { i, alarm -> alarm.addProperty("alarmStatus", saved[i]) }
        }
        // An empty later page keeps the rows, turns load-more off and leaves the no-alarm view
        // hidden.
        assertEquals(10, list.rows())
        assertFalse(list.refresh().isEnableLoadMore)
        assertFalse(list.noData())
    }

    @Test
    fun anEmptyFirstPageShowsNoAlarmAndTappingRetries() {
        // Relies on no seed alarm having this plate, so page one is refused and the no-alarm view
        // appears.
        val list = alarmList("浙D13579")
        assertEquals("报警列表", list.title)
        Screens.await("no alarm view") { list.noData() }
        // deepCopy leaves the first alarm untouched; the copy gets a new id and this plate so the
        // retry finds exactly one row.
        val alarm = alarms.first().deepCopy().apply { addProperty("id", "900"); addProperty("plateNumber", "浙D13579") }
        Screens.backend.seed.getAsJsonArray("alarms").add(alarm)
        try {
            val content = list.findViewById<android.view.ViewGroup>(android.R.id.content)
            (0 until content.childCount).map { content.getChildAt(it) }.first { it is NoDataAlarm }.performClick()
            Screens.await("retry") { list.rows() == 1 }
            assertFalse(list.noData())
        } finally {
            Screens.backend.seed.getAsJsonArray("alarms").remove(alarm)
        }
    }

    @Test
    fun rowsShowTheirStatusAndOpenTheirDetail() {
        val list = alarmList("京A12345")
        val mine = alarms.filter { it["plateNumber"].asString == "京A12345" }
        Screens.await("rows") { list.rows() == mine.size }
        val recycler = list.list()
        // Rows are bound only by layout, so the list is laid out tall enough for every position to
        // get a holder.
        recycler.measure(0, 0)
        recycler.layout(0, 0, 1000, 10000)
        // Text colour and background expected for alarmStatus 0 to 3; getValue throws for any
        // other status.
        val styles = mapOf(0 to (R.color.color_red to R.drawable.bg_red_circle), 1 to (R.color.color_black to R.drawable.bg_black_circle),
            2 to (R.color.color_blue to R.drawable.bg_blue_circle), 3 to (R.color.color_green to R.drawable.bg_green_circle))
        val seen = mutableSetOf<Int>()
        mine.forEachIndexed { i, alarm ->
            val row = recycler.findViewHolderForAdapterPosition(i)!!.itemView
            assertEquals("京A12345", row.findViewById<TextView>(R.id.tv_car_num).text)
            assertEquals("报警类型：" + alarm["alarmTypeName"].asString, row.findViewById<TextView>(R.id.tv_type).text)
            assertEquals("报警时间：" + alarm["alarmTime"].asString, row.findViewById<TextView>(R.id.tv_time).text)
            val status = row.findViewById<TextView>(R.id.iv_status)
            val (color, background) = styles.getValue(alarm["alarmStatus"].asInt)
            assertEquals(list.getColor(color), status.currentTextColor)
            assertEquals(background, shadowOf(status.background).createdFromResId)
            seen += alarm["alarmStatus"].asInt
        }
        // The plate's alarms must cover all four statuses, so each style above was actually
        // checked.
        assertEquals(setOf(0, 1, 2, 3), seen)
        // Position 1 needs at least two alarms for the plate; its row must open
        // MessageDetailActivity with that alarm's id.
        recycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = Screens.nextIntent()!!
        assertEquals(MessageDetailActivity::class.java.name, intent.component!!.className)
        assertEquals(mine[1]["id"].asString, intent.getStringExtra("id"))
    }
}
