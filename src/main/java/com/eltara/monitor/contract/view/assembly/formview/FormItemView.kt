/*
 * Supplies the view_form_item layout and registers nine handlers, each under a fixed label string.
 * A row built from this class reacts to input only when the key given to setKey matches one of
 * these labels.
 */
package com.eltara.monitor.contract.view.assembly.formview

import android.content.Context
import android.view.ViewGroup

import com.eltara.monitor.R
import com.eltara.monitor.dispose.formDispose.AgeDispose
import com.eltara.monitor.dispose.formDispose.BelongDispose
import com.eltara.monitor.dispose.formDispose.CarDispose
import com.eltara.monitor.dispose.formDispose.EndTimeDispose
import com.eltara.monitor.dispose.formDispose.IDCardDispose
import com.eltara.monitor.dispose.formDispose.NameDispose
import com.eltara.monitor.dispose.formDispose.PhoneDispose
import com.eltara.monitor.dispose.formDispose.SexDispose
import com.eltara.monitor.dispose.formDispose.StartTimeDispose

class FormItemView(context: Context, viewGroup: ViewGroup) : FormBaseView(context, viewGroup) {
    override fun creatLayout(): Int {
        return R.layout.view_form_item
    }

    /**
     * Nothing extra to set up, because addConfig has already filled the map by the time this runs.
     */
    override fun init() {

    }
    /**
     * Runs from the base constructor. Putting the same label twice would replace the earlier
     * handler.
     */
    override fun addConfig() {
        configForm?.put("姓名", NameDispose())
        configForm?.put("性别", SexDispose())
        configForm?.put("年龄", AgeDispose())
        configForm?.put("联系方式", PhoneDispose())
        configForm?.put("归属单位", BelongDispose())
        configForm?.put("到期时间", EndTimeDispose())
        configForm?.put("身份证号", IDCardDispose())
        configForm?.put("驾驶证初领日期", StartTimeDispose())
        configForm?.put("准驾车型", CarDispose())
    }
}
