/*
 * Validates a driver-name field by its length alone: 1 to 10 characters is accepted and clears the
 * error, and anything else turns the field red with an error. Tapping the field does nothing.
 */
package com.eltara.monitor.dispose.formDispose

import android.content.Context
import android.graphics.Color
import android.widget.EditText

import com.eltara.monitor.contract.view.assembly.formview.FormDispose

class NameDispose : FormDispose() {
    override fun click(context: Context, et: EditText?) {}

    override fun dispose(value: String, et: EditText?) {
        val length = value.length

        // An empty string (length 0) or an 11-character name fails, and the content of the name is
        // not checked.
        if (length in 1..10) {
            //值合法性判断
            et?.setTextColor(Color.parseColor("#242526"))
            et?.error = null
        } else {
            et?.setTextColor(Color.RED)
            et?.error = "驾驶员姓名格式错误"
        }
    }
}
