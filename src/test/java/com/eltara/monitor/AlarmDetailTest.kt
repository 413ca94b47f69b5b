/*
 * Drives the alarm detail screen under Robolectric against Screens.backend and checks both what
 * the screen shows and what the backend records. detailOf logs in, opens MessageDetailActivity for
 * an alarm id and waits for it to load. openMenu and dialog<D> walk from the screen's process
 * button into the process menu and then into one of its dialog fragments. awaitProcessed waits for
 * the screen to report the result and returns the operation stored for the alarm. In these tests
 * alarmStatus reads 1 after confirm, 2 after processing and 3 after completion.
 */
package com.eltara.monitor

import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import cn.jzvd.Jzvd
import com.amap.api.maps.MapView
import com.eltara.monitor.contract.view.activity.MessageDetailActivity
import com.eltara.monitor.zone.dialog.AlarmListenerDialog
import com.eltara.monitor.zone.dialog.AlarmProcessDialog
import com.eltara.monitor.zone.dialog.AlarmSendMesDialog
import com.eltara.monitor.zone.dialog.AlarmTakePicDialog
import com.google.gson.JsonObject
import com.luck.picture.lib.PictureExternalPreviewActivity
import com.valleno.basekit.viewkit.view.video.VideoView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController

/** An alarm's detail, confirm, the four kinds of processing, complete, attachments. */
@RunWith(RobolectricTestRunner::class)
class AlarmDetailTest {
    private fun alarm(id: String): JsonObject = Screens.backend.alarm(id)

    /**
     * Logs in before the activity is built, then runs it through setup (create, start, resume). It
     * waits until the plate number is filled, which the tests take as the sign that the detail
     * arrived, and returns the controller so a test can also drive the lifecycle, as the pause in
     * the attachment test does.
     */
    private fun detailOf(id: String): ActivityController<MessageDetailActivity> {
        Screens.login()
        val intent = Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity::class.java).putExtra("id", id)
        val controller = Robolectric.buildActivity(MessageDetailActivity::class.java, intent).setup()
        Screens.await("detail $id") { controller.get().findViewById<TextView>(R.id.tv_detail_car_num).text.isNotEmpty() }
        return controller
    }

    private fun MessageDetailActivity.button() = findViewById<Button>(R.id.btn_process)

    /**
     * Waits for a fragment of type D whose view exists, then takes the last one, so after a dialog
     * is closed and reopened the newest instance is used. requireView cannot fail here because the
     * wait already saw a view.
     */
    private inline fun <reified D : DialogFragment> MessageDetailActivity.dialog(): View {
        Screens.await(D::class.java.simpleName) { supportFragmentManager.fragments.any { it is D && it.view != null } }
        return supportFragmentManager.fragments.filterIsInstance<D>().last().requireView()
    }

    /**
     * Only opens the menu while the button reads 报警处理; while it reads 报警确认 the same click confirms
     * the alarm instead. Returns the activity so a call to dialog can follow directly.
     */
    private fun MessageDetailActivity.openMenu(item: Int): MessageDetailActivity {
        button().performClick()
        dialog<AlarmProcessDialog>().findViewById<View>(item).performClick()
        return this
    }

    /**
     * Every processing kind ends here: the button must read 处理完成, the backend status must be 2 and
     * no dialog fragment may remain open. The returned operation is the record whose type and
     * fields each test checks.
     */
    private fun awaitProcessed(detail: MessageDetailActivity, id: String): JsonObject {
        Screens.await("processed") { detail.button().text == "处理完成" }
        assertEquals(2, alarm(id)["alarmStatus"].asInt)
        assertTrue(detail.supportFragmentManager.fragments.none { it is DialogFragment })
        return alarm(id).getAsJsonObject("operation")
    }

    @Test
    fun detailShowsTheAlarmItsMarkerAttachmentsAndTheButtonByStatus() {
        // Alarm 5 has three attachments, an image, a video and another image, which the last test
        // relies on.
        val detail = detailOf("5").get()
        val alarm = alarm("5")
        assertEquals("沪B67890", detail.findViewById<TextView>(R.id.tv_detail_car_num).text)
        // The type line joins the two backend names as typeName(gradeName).
        assertEquals("${alarm["alarmTypeName"].asString}(${alarm["alarmGradeName"].asString})", detail.findViewById<TextView>(R.id.tv_detail_type).text)
        assertEquals(alarm["alarmTime"].asString, detail.findViewById<TextView>(R.id.tv_detail_time).text)
        assertEquals(alarm["address"].asString, detail.findViewById<TextView>(R.id.tv_detail_location).text)
        // single() fails on zero or several markers, so the map must show exactly this alarm;
        // positions are compared with no tolerance.
        val marker = detail.findViewById<MapView>(R.id.map_view).map.mapScreenMarkers.single()
        assertEquals(alarm["lat"].asDouble, marker.position.latitude, 0.0)
        assertEquals(alarm["lng"].asDouble, marker.position.longitude, 0.0)
        assertEquals(3, detail.findViewById<RecyclerView>(R.id.rv_annex).adapter!!.itemCount)
        assertEquals(View.VISIBLE, detail.findViewById<View>(R.id.text).visibility)
        assertEquals("报警确认", detail.button().text)

        // Alarm 8 hides the text view and alarm 7 hides the button entirely, each going by the
        // backend's record for that id.
        assertEquals(View.GONE, detailOf("8").get().findViewById<View>(R.id.text).visibility)
        assertEquals(View.GONE, detailOf("7").get().button().visibility)
    }

    @Test
    fun anAlarmIsConfirmedProcessedAndCompleted() {
        val detail = detailOf("2").get()
        // Alarm 2 starts with the confirm button, so this click confirms it and the status becomes
        // 1.
        detail.button().performClick()
        Screens.await("confirmed") { detail.button().text == "报警处理" }
        assertEquals(1, alarm("2")["alarmStatus"].asInt)

        val takePic = detail.openMenu(R.id.tv_take_pic).dialog<AlarmTakePicDialog>()
        // Tapping rb_top must leave it as the only checked option of the four, so the options act
        // as one exclusive group.
        takePic.findViewById<View>(R.id.rb_top).performClick()
        assertEquals(listOf(false, true, false, false), listOf(R.id.rb_driver, R.id.rb_top, R.id.rb_door_top, R.id.rb_car_top)
            .map { takePic.findViewById<CompoundButton>(it).isChecked })
        takePic.findViewById<View>(R.id.btn_commit).performClick()
        val operation = awaitProcessed(detail, "2")
        // rb_top, the second option, reaches the backend as channelId "2", and photo taking is
        // type "2".
        assertEquals("2", operation["type"].asString)
        assertEquals("2", operation["channelId"].asString)

        // With the button reading 处理完成, a further click completes the alarm: the button hides and
        // the status becomes 3.
        detail.button().performClick()
        Screens.await("completed") { detail.button().visibility == View.GONE }
        assertEquals(3, alarm("2")["alarmStatus"].asInt)
    }

    @Test
    fun listeningNeedsAPhoneAndBackReturnsToTheMenu() {
        val detail = detailOf("3").get()
        assertEquals("报警处理", detail.button().text)
        // Alarm 3 is already confirmed, so the button opens the menu at once, and the listener
        // dialog arrives with the phone number filled in.
        var listener = detail.openMenu(R.id.tv_open_listener).dialog<AlarmListenerDialog>()
        val phone = listener.findViewById<EditText>(R.id.et_phone)
        assertEquals("13800138000", phone.text.toString())
        // Five digits fail the phone check, so commit shows the toast and the alarm stays
        // unprocessed.
        phone.setText("12345")
        listener.findViewById<View>(R.id.btn_commit).performClick()
        assertEquals("请填写正确的联系方式", Screens.lastToast())
        // Back closes the listener dialog and shows the process menu again, which the next line
        // looks up and uses to reopen listening.
        listener.findViewById<View>(R.id.tv_back).performClick()
        detail.dialog<AlarmProcessDialog>().findViewById<View>(R.id.tv_open_listener).performClick()
        Screens.await { true }
        listener = detail.dialog<AlarmListenerDialog>()
        // Committing without typing sends the number filled in again by the reopened dialog, not
        // the rejected "12345".
        listener.findViewById<View>(R.id.btn_commit).performClick()
        val operation = awaitProcessed(detail, "3")
        assertEquals("3", operation["type"].asString)
        assertEquals("13800138000", operation["telephoneNum"].asString)
    }

    @Test
    fun sendingAMessageNeedsTheTextAndSendsTheFourFlags() {
        val detail = detailOf("14").get()
        val send = detail.openMenu(R.id.tv_send_message).dialog<AlarmSendMesDialog>()
        // An empty message is refused before anything is sent.
        send.findViewById<View>(R.id.btn_commit).performClick()
        assertEquals("描述信息不能为空", Screens.lastToast())
        send.findViewById<View>(R.id.cb_monitor_display).performClick()
        send.findViewById<View>(R.id.cb_advertising_screen).performClick()
        send.findViewById<View>(R.id.rb_one).performClick()
        send.findViewById<EditText>(R.id.et_msg).setText(" 请立即停车休息 ")
        send.findViewById<View>(R.id.btn_commit).performClick()
        // Traced: the two ticked boxes give monitorDisplay and advertisingScreenDisplay "1", the
        // unticked sowingReading "0", rb_one gives centralInformation "1", and the message arrives
        // with its outer spaces removed.
        val operation = awaitProcessed(detail, "14")
        assertEquals(listOf("4", "1", "0", "1", "1", "请立即停车休息"),
            listOf("type", "monitorDisplay", "sowingReading", "advertisingScreenDisplay", "centralInformation", "msg").map { operation[it].asString })
    }

    @Test
    fun noProcessingIsSentAndCancelOnlyCloses() {
        val detail = detailOf("18").get()
        // Alarm 18 is already confirmed, so the button opens the menu; cancel must close it
        // without changing the status, which stays 1.
        detail.button().performClick()
        detail.dialog<AlarmProcessDialog>().findViewById<View>(R.id.tv_cancel).performClick()
        Screens.await("closed") { detail.supportFragmentManager.fragments.none { it is DialogFragment } }
        assertEquals(1, alarm("18")["alarmStatus"].asInt)
        detail.openMenu(R.id.tv_no_process)
        // The no-processing item sends type "5" and still ends in status 2.
        assertEquals("5", awaitProcessed(detail, "18")["type"].asString)
    }

    @Test
    fun imagesShowAndPreviewAtTheirIndexAmongImagesAndVideosStopWhenTheScreenPauses() {
        val controller = detailOf("5")
        val detail = controller.get()
        val annex = detail.findViewById<RecyclerView>(R.id.rv_annex)
        annex.measure(0, 0)
        annex.layout(0, 0, 1000, 10000)
        val holders = (0 until 3).map { annex.findViewHolderForAdapterPosition(it)!! }
        val rows = holders.map { it.itemView }
        Screens.await("first image") { rows[0].findViewById<ImageView>(R.id.image).drawable != null }
        val video = rows[1].findViewById<VideoView>(R.id.video_view)
        assertEquals(View.VISIBLE, video.visibility)
        assertEquals(View.GONE, rows[1].findViewById<View>(R.id.image).visibility)
        // The middle row is a video: its player is shown, its image hidden, and the player is set
        // up with the alarm's second attachment.
        assertTrue(video.jzDataSource.currentUrl.toString().endsWith("alarm5_2.mp4"))

        rows[2].findViewById<ImageView>(R.id.image).performClick()
        val preview = Screens.nextIntent()!!
        assertEquals(PictureExternalPreviewActivity::class.java.name, preview.component!!.className)
        // The preview index counts images only: rows 0 and 2 are images and row 1 a video, so the
        // image in row 2 opens at position 1, not 2.
        assertEquals(1, preview.getIntExtra("position", -1))

        // Marking this player as the current one lets the pause show that leaving the screen
        // releases it and clears CURRENT_JZVD.
        Jzvd.CURRENT_JZVD = video
        controller.pause()
        assertNull(Jzvd.CURRENT_JZVD)

        @Suppress("UNCHECKED_CAST")
        val adapter = annex.adapter!! as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // Rebinding a holder to another position must reset the row: the image row bound to the
        // video item hides its image and drops its click listener, and the video row bound to an
        // image item hides its player.
        adapter.onBindViewHolder(holders[0], 1)
        assertEquals(View.GONE, rows[0].findViewById<View>(R.id.image).visibility)
        assertTrue(!rows[0].findViewById<View>(R.id.image).hasOnClickListeners())
        adapter.onBindViewHolder(holders[1], 2)
        assertEquals(View.GONE, video.visibility)
    }
}
