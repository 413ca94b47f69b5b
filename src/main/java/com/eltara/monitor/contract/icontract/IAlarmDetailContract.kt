/*
 * Pairs a view and presenter for one alarm: the presenter loads, confirms, completes or operates
 * on an alarm by its string id, and the view gets AlarmDetailData plus one callback per action.
 */
package com.eltara.monitor.contract.icontract

import com.valleno.basekit.config.IBaseView
import com.eltara.monitor.contract.model.AlarmDetailData

interface IAlarmDetailContract {
    interface View : IBaseView<AlarmDetailData> {
        fun confrimResult()
        fun completeResult()
        fun operateResult()
    }

    interface Presenter {
        fun getAlarmDetail(alarmId: String)
        fun confrimAlarm(alarmId: String)
        fun completeAlarm(alarmId: String)
        /**
         * All four operateAlarm overloads take alarmId and type and differ only in their extra
         * arguments.
         */
        fun operateAlarm(alarmId: String, type: Int)
        fun operateAlarm(alarmId: String, type: Int, telephoneNum: String)
        fun operateAlarm(alarmId: String, type: Int, channelId: Long)
        fun operateAlarm(
            alarmId: String,
            type: Int,
            monitorDisplay: Int,
            sowingReading: Int,
            advertisingScreenDisplay: Int,
            centralInformation: Int,
            msg: String
        )
    }
}
