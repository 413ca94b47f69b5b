package com.eltara.monitor.dispose.formDispose

import android.content.Context
import android.widget.EditText

import com.eltara.monitor.contract.view.assembly.formview.FormDispose

/**
 * 驾驶证初领日期: picked on a calendar, so dispose has nothing to validate.
 */
class StartTimeDispose : FormDispose() {
    override fun click(context: Context, et: EditText?) = pickDate(context, et)

    override fun dispose(value: String, et: EditText?) {

    }
}
