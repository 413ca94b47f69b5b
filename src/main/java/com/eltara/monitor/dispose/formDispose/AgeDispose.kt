/*
 * Validates a driver-age form field: an input passes only if it parses as an integer from 18 to
 * 70, which restores the normal text color and clears the error. Otherwise the field turns red
 * with an error message, and tapping the field does nothing.
 */
package com.eltara.monitor.dispose.formDispose

import android.content.Context
import android.graphics.Color
import android.widget.EditText

import com.eltara.monitor.contract.view.assembly.formview.FormDispose

class AgeDispose : FormDispose() {
    override fun click(context: Context, et: EditText?) {

    }

    override fun dispose(value: String, et: EditText?) {
        // Two digits are expected, but this branch does not return, so the parse and range check
        // below still run and decide the final state.
        if (value.length != 2) {
            error(et)
        }
        try {
            val intValue = value.toInt()
            // Both ends are inclusive, so "18" and "70" pass and "17" and "71" fail.
            if (18 > intValue || 70 < intValue) {
                error(et)
            } else {
                et?.setTextColor(Color.parseColor("#242526"))
                et?.error = null
            }
        } catch (e: Exception) {
            // Non-numeric text such as "a1" makes toInt throw and lands here.
            error(et)
        }
    }

    private fun error(et: EditText?) {
        et?.setTextColor(Color.RED)
        et?.error = "请正确填写驾驶员年龄"
    }
}
