/*
 * Supplies the choices for an owning-unit form field through a one-column picker. It fills the
 * choice list from lists posted on the event bus. Tapping the field hides the keyboard and opens
 * the picker, which writes the picked string into the field. No check is made on the entered
 * value.
 */
package com.eltara.monitor.dispose.formDispose

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import com.bigkoo.pickerview.PickerHelper
import com.bigkoo.pickerview.listener.OnOneOptionSelectListener
import com.valleno.basekit.viewkit.util.eventbus.EventBusManager
import com.eltara.mhdsystemkit.sytemUtil.uiutil.ToastUtils
import com.eltara.monitor.contract.view.assembly.formview.FormDispose

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class BelongDispose : FormDispose() {
    /**
     * The picker shows whatever list the bus last delivered, and the list starts empty.
     */
    private var list = mutableListOf<String>()

    init {
        // Registers as soon as the object is built, so lists posted before the first tap are
        // received.
        EventBusManager.register(this)
    }

    override fun click(context: Context, et: EditText?) {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard so it does not cover the picker.
        inputMethodManager.hideSoftInputFromWindow(et?.windowToken, 0)
        // With no data received yet, a toast is shown and no picker opens.
        if (list.isEmpty()) {
            ToastUtils.showShort("暂无归属单位")
            return
        }
        PickerHelper.showOnePickerView(context, OnOneOptionSelectListener { item, _ ->
            et?.setText(item)
        }, null, list, "")
    }

    override fun dispose(value: String, et: EditText?) {

    }

    /**
     * Runs on the main thread for any MutableList<String> posted on the bus and replaces the whole
     * list rather than merging into it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(data: MutableList<String>) {
        list = data
    }

}
