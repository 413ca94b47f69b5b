/*
 * Wraps a list of CompanyData entries in a ModelDto subclass.
 */
package com.eltara.monitor.contract.model

import com.example.muheda.functionkit.netkit.model.ModelDto

class CompanyDto : ModelDto() {

    /**
     * Null until something assigns a list.
     */
    var data: MutableList<CompanyData>? = null

    override fun toJsonDto(jsonString: String?): ModelDto? {
        return null
    }

}
