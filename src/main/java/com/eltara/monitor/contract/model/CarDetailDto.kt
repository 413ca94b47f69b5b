/*
 * Wraps one CarDetailData payload in a ModelDto subclass.
 */
package com.eltara.monitor.contract.model

import com.example.muheda.functionkit.netkit.model.ModelDto

//车辆状态详情
class CarDetailDto() : ModelDto() {

    /**
     * Starts as null until something assigns it.
     */
    var data: CarDetailData? = null

    override fun toJsonDto(jsonString: String?): ModelDto? {
        return null
    }
}
