/*
 * Validates an ID-card number field by passing the raw value to StringUtils.isIDCard; a pass
 * restores the normal color and clears the error, and a failure turns the text red with an error.
 * Tapping the field does nothing.
 */
package com.eltara.monitor.dispose.formDispose

import android.content.Context
import android.graphics.Color
import android.widget.EditText

import com.eltara.mhdsystemkit.sytemUtil.functionutil.StringUtils
import com.eltara.monitor.contract.view.assembly.formview.FormDispose

class IDCardDispose : FormDispose() {
    override fun click(context: Context, et: EditText?) {

    }

    override fun dispose(value: String, et: EditText?) {
        // The value is checked exactly as given, with no trimming.
        if (StringUtils.isIDCard(value)) {
            et?.setTextColor(Color.parseColor("#242526"))
            et?.error = null
        } else {
            et?.setTextColor(Color.RED)
            et?.error = "身份证号填写错误"
        }
    }
}
