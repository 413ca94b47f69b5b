package com.eltara.monitor.dispose.formDispose

import android.app.DatePickerDialog
import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.eltara.monitor.contract.view.assembly.formview.FormDispose

import java.util.Calendar
import java.util.Locale

/**
 * 到期时间: picked on a calendar, so dispose has nothing to validate.
 */
class EndTimeDispose : FormDispose() {
    override fun click(context: Context, et: EditText?) = pickDate(context, et)

    override fun dispose(value: String, et: EditText?) {

    }
}

/**
 * Hides the keyboard, then writes the date picked on a calendar (today at first) as yyyy-MM-dd.
 */
internal fun pickDate(context: Context, et: EditText?) {
    val inputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(et?.windowToken, 0)
    val today = Calendar.getInstance()
    DatePickerDialog(context, { _, year, month, day ->
        et?.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day))
    }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show()
}
