/*
 * Generic response wrapper holding a message, a code and a nullable payload.
 */
package com.valleno.basekit.model.net

class ResultBean<T> {
    /**响应描述*/
    var retmsg:String? = null

    /** 响应码*/
    var retcode:Int = 0
    var data:T? = null
}
