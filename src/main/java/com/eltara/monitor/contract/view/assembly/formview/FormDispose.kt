/*
 * Per-label strategy: dispose gets each trimmed text change; click gets taps on selectable rows.
 */
package com.eltara.monitor.contract.view.assembly.formview

import android.content.Context
import android.widget.EditText

abstract class FormDispose {
    abstract fun dispose(value: String, et: EditText?)
    abstract fun click(context: Context, et: EditText?)
}
