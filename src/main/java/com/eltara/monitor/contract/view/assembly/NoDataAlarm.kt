package com.eltara.monitor.contract.view.assembly

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.eltara.monitor.R
import com.eltara.monitor.databinding.NetNoAlarmBinding

/**
 * The NET_NO_DATA state of the alarm screens: layout net_no_alarm in place of the content.
 */
class NoDataAlarm(context: Context) : FrameLayout(context) {
    init {
        DataBindingUtil.inflate<NetNoAlarmBinding>(LayoutInflater.from(context), R.layout.net_no_alarm, this, true)
    }
}
