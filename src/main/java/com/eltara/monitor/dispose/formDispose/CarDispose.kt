/*
 * A tap on a form field hides the keyboard, then opens a one-column picker whose choice becomes
 * the field's text.
 */
package com.eltara.monitor.dispose.formDispose

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.bigkoo.pickerview.PickerHelper
import com.bigkoo.pickerview.listener.OnOneOptionSelectListener
import com.eltara.monitor.contract.view.assembly.formview.FormDispose

/**
 * 准驾车型: picked from the licence classes, so dispose has nothing to validate.
 */
class CarDispose : FormDispose() {
    override fun click(context: Context, et: EditText?) {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With et null the window token is null too, so nothing has to be hidden.
        inputMethodManager.hideSoftInputFromWindow(et?.windowToken, 0)
        val list = listOf("A1", "A2", "A3", "B1", "B2", "C1", "C2", "C3", "C4", "D", "E", "F", "M", "N", "P")
            .toMutableList()
        // The picked item replaces the field's whole text; with et null the choice is dropped.
        PickerHelper.showOnePickerView(context, OnOneOptionSelectListener { item, _ ->
            et?.setText(item)
        }, null, list, "")
    }

    override fun dispose(value: String, et: EditText?) {

    }
}
