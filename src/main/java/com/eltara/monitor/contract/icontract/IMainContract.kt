/*
 * Pairs the main screen's view and presenter: the presenter logs out, searches for a car by number
 * and loads data.
 */
package com.eltara.monitor.contract.icontract

import com.valleno.basekit.config.IBaseView
import com.eltara.monitor.contract.model.AlarmUntreadBean
import com.eltara.monitor.contract.model.CarDetailDto

interface IMainContract {

    /**
     * Besides AlarmUntreadBean data, the view takes a CarDetailDto that may be null.
     */
    interface View : IBaseView<AlarmUntreadBean>{
        /**
         * 用户退出监控平台
         */
        fun logout()

        /**
         * 查找车辆信息
         */
        fun resetCarDetailView(carDetailDto: CarDetailDto?)
    }

    interface Presenter{

        /**
         * 用户退出登录
         */
        public fun logout()

        /**
         * 查找车辆
         */
        public fun SearchCar(carNum: String)


        /**
         * 加载视图数据
         */
        public fun getData()
    }
}
