/*
 * Validates a contact-number field through StringUtils.isPhoneNumber; a match restores the normal
 * color and clears the error, and a mismatch turns the text red with an error message. Tapping the
 * field does nothing.
 */
package com.eltara.monitor.dispose.formDispose

import android.content.Context
import android.graphics.Color
import android.widget.EditText

import com.eltara.mhdsystemkit.sytemUtil.functionutil.StringUtils
import com.eltara.monitor.contract.view.assembly.formview.FormDispose

class PhoneDispose : FormDispose() {
    override fun click(context: Context, et: EditText?) {

    }

    override fun dispose(value: String, et: EditText?) {
        // The value is passed untrimmed, so surrounding spaces are left to isPhoneNumber to judge.
        if (StringUtils.isPhoneNumber(value)) {
            et?.setTextColor(Color.parseColor("#242526"))
            et?.error = null
        } else {
            et?.setTextColor(Color.RED)
            et?.error = "请填写正确联系方式"
        }
    }
}
