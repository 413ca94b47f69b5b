/*
 * Holds nullable alarm data and a nullable hasNext flag, and toJsonDto always returns null.
 */
package com.eltara.monitor.contract.model

import com.example.muheda.functionkit.netkit.model.ModelDto

class AlarmUntreadBean : ModelDto() {

    var data: AlarmUntreadData? = null
    var hasNext: Boolean? = null

    override fun toJsonDto(jsonString: String): ModelDto? = null

}
