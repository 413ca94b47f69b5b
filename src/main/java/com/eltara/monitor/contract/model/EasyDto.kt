/*
 * A ModelDto subclass that adds no payload fields of its own.
 */
package com.eltara.monitor.contract.model

import com.example.muheda.functionkit.netkit.model.ModelDto

class EasyDto : ModelDto() {
    override fun toJsonDto(jsonString: String?): ModelDto? {
        return null
    }
}
