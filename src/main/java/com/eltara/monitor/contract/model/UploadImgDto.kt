/*
 * Upload response with a nullable string list; toJsonDto always returns null.
 */
package com.eltara.monitor.contract.model

import com.example.muheda.functionkit.netkit.model.ModelDto

class UploadImgDto:ModelDto() {
    var data:List<String>?=null
    override fun toJsonDto(jsonString: String?): ModelDto?  = null
}
