/*
 * Lets a presenter request AlarmUntreadBean pages by page number, with an overload that also takes
 * a plate number.
 */
package com.eltara.monitor.contract.icontract

import com.valleno.basekit.config.IBaseView
import com.eltara.monitor.contract.model.AlarmUntreadBean

interface IAlarmListContract {
    interface View : IBaseView<AlarmUntreadBean> {
    }

    interface Presenter {
        fun getList(pageNo: Int)
        fun getList(pageNo: Int, plateNumber: String)
    }
}
