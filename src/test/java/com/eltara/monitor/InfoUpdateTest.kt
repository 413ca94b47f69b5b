/*
 * Drives the driver information form under Robolectric against Screens.backend. form() reaches
 * InfoUpdateActivity through the main screen's drawer header and waits until the company list has
 * arrived. The helpers address each field by its index inside one of two FormView containers and
 * either type into its tagged EditText, pick from the AlertDialog its tap opens, set its
 * DatePickerDialog or feed a gallery result back as PictureSelector would. The tests check the
 * stored driver, the order in which commit refuses input, and each field checker on its own.
 */
package com.eltara.monitor

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ListView
import com.eltara.monitor.contract.view.activity.InfoUpdateActivity
import com.eltara.monitor.contract.view.activity.MainActivity
import com.eltara.monitor.contract.view.assembly.formview.FormView
import com.eltara.monitor.dispose.formDispose.AgeDispose
import com.eltara.monitor.dispose.formDispose.BelongDispose
import com.eltara.monitor.dispose.formDispose.IDCardDispose
import com.eltara.monitor.dispose.formDispose.NameDispose
import com.eltara.monitor.dispose.formDispose.PhoneDispose
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.io.RandomAccessFile

/** A driver entered through the form, its pickers, checks and photos. */
@RunWith(RobolectricTestRunner::class)
class InfoUpdateTest {
    private val photos = listOf(R.id.iv_front_photo, R.id.iv_driver_lisence, R.id.iv_front_idcard, R.id.iv_back_idcard)

    private fun form(): InfoUpdateActivity {
        Screens.login()
        val main = Screens.next() as MainActivity
        val header = main.findViewById<com.google.android.material.navigation.NavigationView>(R.id.navigation_view).getHeaderView(0)
        header.findViewById<View>(R.id.ll_info_update).performClick()
        val form = Screens.next() as InfoUpdateActivity
        // The condition is polled, and each poll taps the company row again, so it stops at the
        // first tap that opens the full picker.
        Screens.await("companies") { Screens.backend.sessions.isNotEmpty() && form.companiesArrived() }
        return form
    }

    /** The company list reached the 归属单位 picker once tapping it opens a picker, not a toast. */
    private fun InfoUpdateActivity.companiesArrived(): Boolean {
        // Row 5 of the basic form is the company row. The latest dialog may be null or an older
        // one, so the check asks for one that is showing and lists 3 companies, and dismisses it
        // so the next pick starts from a closed picker.
        row(R.id.form_view_basic, 5).performClick()
        val picker = ShadowAlertDialog.getLatestAlertDialog()
        return (picker?.isShowing == true && picker.listView?.count == 3).also { if (it) picker.dismiss() }
    }

    /**
     * The index is the child position inside the FormView; the cast fails if that child is not a
     * ViewGroup.
     */
    private fun Activity.row(form: Int, index: Int) = findViewById<FormView>(form).getChildAt(index) as ViewGroup

    /**
     * Each typed row holds its EditText under the tag "textWatch", so the text is set the same way
     * a user edit would reach the row.
     */
    private fun Activity.type(form: Int, index: Int, text: String) =
        row(form, index).findViewWithTag<EditText>("textWatch").setText(text)

    private fun Activity.pick(form: Int, index: Int, item: Int) {
        row(form, index).performClick()
        // Uses the newest AlertDialog, so it must follow the row tap; item serves as both position
        // and id.
        ShadowAlertDialog.getLatestAlertDialog().listView.performItemClick(null, item, item.toLong())
    }

    private fun Activity.date(form: Int, index: Int, year: Int, month: Int, day: Int) {
        row(form, index).performClick()
        val dialog = ShadowDialog.getLatestDialog() as DatePickerDialog
        // DatePickerDialog counts months from 0, so month - 1 is passed: date(..., 2030, 1, 15)
        // sets January 15, which the backend later stores as "2030-01-15".
        dialog.updateDate(year, month - 1, day)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        Screens.await { true }
    }

    /** Picks a photo from the gallery for the slot, as PictureSelector would return it. */
    private fun InfoUpdateActivity.photo(slot: Int, file: File) {
        Thread.sleep(850) // PictureSelector ignores an open within 800 ms of the last, by the wall clock
        findViewById<View>(slot).performClick()
        (shadowOf(ShadowAlertDialog.getLatestAlertDialog()).view as ListView).performItemClick(null, 1, 1)
        val request = Screens.nextIntent()!!
        val media = LocalMedia().apply { path = file.path; androidQToPath = file.path }
        // Answers that caught request with RESULT_OK and one LocalMedia whose path and
        // androidQToPath both point at the file, so either path lookup finds it.
        shadowOf(this).receiveResult(request, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
    }

    /**
     * Only the length matters: setLength makes a file of exactly size bytes, 2048 by default,
     * which the size check then measures.
     */
    private fun image(name: String, size: Long = 2048): File =
        File(RuntimeEnvironment.getApplication().cacheDir, name).also { RandomAccessFile(it, "rw").use { f -> f.setLength(size) } }

    /**
     * Field positions as this form lays them out: basic rows 0 to 5 are name, sex, age, phone,
     * address and company; paper rows 0 to 4 are the QC card, its valid date, the ID card, the
     * driving date and the vehicle type.
     */
    private fun fill(form: InfoUpdateActivity, name: String, sex: Int, age: String, phone: String, company: Int, idCard: String, car: Int) {
        form.type(R.id.form_view_basic, 0, name)
        form.pick(R.id.form_view_basic, 1, sex)
        form.type(R.id.form_view_basic, 2, age)
        form.type(R.id.form_view_basic, 3, phone)
        form.type(R.id.form_view_basic, 4, "$name 的家庭住址")
        form.pick(R.id.form_view_basic, 5, company)
        form.type(R.id.form_view_papers, 0, "QC-$phone")
        form.date(R.id.form_view_papers, 1, 2030, 1, 15)
        form.type(R.id.form_view_papers, 2, idCard)
        form.date(R.id.form_view_papers, 3, 2010, 6, 1)
        form.pick(R.id.form_view_papers, 4, car)
    }

    @Test
    fun driversAreStoredWithEveryFieldWhereTheFormPutsIt() {
        for ((driver, expected) in listOf(
            listOf("张伟", 0, "35", "13912345678", 1, "11010519491231002X", 5) to listOf("2", "1", "C1"),
            listOf("李娜", 1, "28", "13698765432", 2, "310115198506121248", 1) to listOf("3", "0", "A2"))) {
            val form = form()
            // Destructuring seven values needs component6 and component7, declared at the end of
            // the class, because Kotlin's List only supplies the first five.
            val (name, sex, age, phone, company, idCard, car) = driver
            fill(form, name as String, sex as Int, age as String, phone as String, company as Int, idCard as String, car as Int)
            val uploads = Screens.backend.uploads.size
            photos.forEachIndexed { i, slot -> form.photo(slot, image("$name$i.png")) }
            // All four photos must be uploaded before commit, so the count is taken before they
            // are picked and compared with four more.
            Screens.await("uploads") { Screens.backend.uploads.size == uploads + 4 }
            Screens.await { true }
            val drivers = Screens.backend.drivers.size
            form.findViewById<View>(R.id.btn_commit).performClick()
            Screens.await("stored") { Screens.backend.drivers.size == drivers + 1 }
            Screens.await("closed") { form.isFinishing }
            val stored = Screens.backend.drivers.last()
            val fields = listOf("companyId", "gender", "vehicleType", "name", "age", "mobile", "address", "icCard", "validTime", "idCard", "drivingTime")
            assertEquals(expected + listOf(name, age, phone, "$name 的家庭住址", "QC-$phone", "2030-01-15", idCard, "2010-06-01"),
                fields.map { stored[it].asString })
            // The driver should reference the last four uploads in the order the slots were
            // filled.
            val names = Screens.backend.uploads.keys.toList().takeLast(4)
            assertEquals(names, listOf("fullFacePhoto", "driverPhoto", "idCardFrontPhoto", "idCardBehindPhoto").map { stored[it].asString })
            assertEquals("添加成功", Screens.lastToast())
        }
    }

    @Test
    fun commitRefusesTheFirstBadFieldThenMissingPhotos() {
        val form = form()
        // An empty form is refused at the name, the first field.
        form.findViewById<View>(R.id.btn_commit).performClick()
        assertEquals("请输入驾驶员姓名", Screens.lastToast())
        fill(form, "张伟", 0, "35", "13912345678", 0, "11010519491231002X", 5)
        // Age 17 and an ID card differing only in its last character are both wrong; the age is
        // reported first, and only after the age is fixed is the ID card reported.
        form.type(R.id.form_view_basic, 2, "17")
        form.type(R.id.form_view_papers, 2, "110105194912310021")
        form.findViewById<View>(R.id.btn_commit).performClick()
        assertEquals("请正确填写驾驶员年龄", Screens.lastToast())
        form.type(R.id.form_view_basic, 2, "35")
        form.findViewById<View>(R.id.btn_commit).performClick()
        assertEquals("身份证号填写错误", Screens.lastToast())
        // A lowercase x in the last place is accepted.
        form.type(R.id.form_view_papers, 2, "11010519491231002x")
        val uploads = Screens.backend.uploads.size
        // A file 1 byte over 5 MiB is refused with 图片过大 and not uploaded, so commit then asks for
        // photos, the upload count stays the same and the form stays open.
        form.photo(R.id.iv_front_photo, image("big.png", 5L * 1024 * 1024 + 1))
        assertEquals("图片过大", Screens.lastToast())
        form.findViewById<View>(R.id.btn_commit).performClick()
        assertEquals("请上传所需照片", Screens.lastToast())
        Screens.await { true }
        assertEquals(uploads, Screens.backend.uploads.size)
        assertFalse(form.isFinishing)
    }

    @Test
    fun eachTypedFieldIsCheckedAsTyped() {
        val et = EditText(RuntimeEnvironment.getApplication())
        // A value passes when the checker leaves no error on the field and does not turn its text
        // red.
        fun check(dispose: com.eltara.monitor.contract.view.assembly.formview.FormDispose, value: String): Boolean {
            dispose.dispose(value, et)
            return et.error == null && et.currentTextColor != Color.RED
        }
        // Ages 18 to 70 pass and both ends just outside fail, as does non-numeric text; names need
        // 1 to 10 characters; phones need 11 digits starting with 1.
        assertEquals(listOf(false, true, true, false, false), listOf("17", "18", "70", "71", "3x").map { check(AgeDispose(), it) })
        assertEquals(listOf(false, true, false), listOf("", "一二三四五六七八九十", "一二三四五六七八九十一").map { check(NameDispose(), it) })
        assertEquals(listOf(true, false, false), listOf("13912345678", "23912345678", "1391234567").map { check(PhoneDispose(), it) })
        // The first two ID cards pass; one of the failing values differs from the first only in
        // its last character, the other only in its middle digits.
        assertEquals(listOf(true, true, false, false), listOf("440306199003154580", "11010519491231002x", "440306199003154581", "440306199002304580")
            .map { check(IDCardDispose(), it) })
        // With no companies loaded, tapping the company field toasts instead of opening a picker
        // and leaves the field empty.
        BelongDispose().click(RuntimeEnvironment.getApplication(), et)
        assertEquals("暂无归属单位", Screens.lastToast())
        assertTrue(et.text.isEmpty())
    }

    private operator fun <T> List<T>.component6() = this[5]
    private operator fun <T> List<T>.component7() = this[6]
}
