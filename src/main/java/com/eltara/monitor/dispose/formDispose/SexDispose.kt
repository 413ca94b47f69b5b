/*
 * Makes a sex form field a picker choice instead of typed text. Tapping the field hides the
 * keyboard and opens a one-column picker with two fixed options, and the chosen option is written
 * into the field. dispose is empty, so no check is run on the value.
 */
package com.eltara.monitor.dispose.formDispose

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.bigkoo.pickerview.PickerHelper
import com.bigkoo.pickerview.listener.OnOneOptionSelectListener
import com.eltara.monitor.contract.view.assembly.formview.FormDispose

class SexDispose : FormDispose() {
    override fun click(context: Context, et: EditText?) {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Closes the keyboard before the picker opens so it does not overlap it.
        inputMethodManager.hideSoftInputFromWindow(et?.windowToken, 0)
        // The list is built again on every tap, and it is made mutable because showOnePickerView
        // takes a mutable list.
        val list = listOf("男", "女").toMutableList()
        PickerHelper.showOnePickerView(context, OnOneOptionSelectListener { item, _ ->
            et?.setText(item)
        }, null, list, "")
    }

    override fun dispose(value: String, et: EditText?) {

    }

}
