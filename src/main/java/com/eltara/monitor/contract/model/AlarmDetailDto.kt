/*
 * Wraps an optional AlarmDetailData in a ModelDto response.
 */
package com.eltara.monitor.contract.model

import com.example.muheda.functionkit.netkit.model.ModelDto

class AlarmDetailDto : ModelDto() {
    var data: AlarmDetailData? = null

    /**
     * Always returns null and ignores the input string.
     */
    override fun toJsonDto(jsonString: String?): ModelDto? = null

}
