package com.eltara.monitor.dispose

import com.example.muheda.functionkit.netkit.params.BaseParams
import com.valleno.basekit.viewkit.mvp.contract.model.user.UserInfoDto
import com.valleno.basekit.viewkit.util.wholeCommon.UrlConstant
import com.eltara.monitor.contract.model.AlarmDetailDto
import com.eltara.monitor.contract.model.AlarmUntreadBean
import com.eltara.monitor.contract.model.CarDetailDto
import com.eltara.monitor.contract.model.CompanyDto
import com.eltara.monitor.contract.model.EasyDto
import com.eltara.monitor.contract.model.UploadImgDto

/**
 * The app's requests. MHDHttp reads each constant's fields by name (see MHDHttp.params): the path,
 * the model the reply is parsed into, whether ModelDto parses it itself (isAuto), and an optional
 * BaseParams. Constants must have no body, or their fields would not be found.
 */
enum class AppDispose(
    val url: String,
    val modelClass: Class<*>?,
    val isAuto: Boolean = true,
    val baseParams: BaseParams? = null
) {
    LOGIN(UrlConstant.HTTP_LOGIN, UserInfoDto::class.java),
    LOGOUT(UrlConstant.HTTP_LOGOUT, EasyDto::class.java),
    SEARCH_CAR(UrlConstant.HTTP_SEARCH_CAR, CarDetailDto::class.java),
    ALARM_UNTREAD_LIST(UrlConstant.HTTP_ALARM_UNTREATED, AlarmUntreadBean::class.java),
    ALARM_LIST(UrlConstant.HTTP_ALARM_LIST, AlarmUntreadBean::class.java),
    ALARM_DETAIL(UrlConstant.HTTP_ALARM_DETAIL, AlarmDetailDto::class.java),
    ALARM_CONFIRM(UrlConstant.HTTP_ALARM_CONFIRM, EasyDto::class.java),
    ALARM_OPERATE(UrlConstant.HTTP_ALARM_OPERATE, EasyDto::class.java),
    ALARM_FINAL(UrlConstant.HTTP_ALARM_FINAL, EasyDto::class.java),
    UPLOAD_IMG(UrlConstant.HTTP_UPLOAD_IMG, UploadImgDto::class.java),
    ADD_DRIVER(UrlConstant.HTTP_ADD_DRIVER, EasyDto::class.java),
    GET_COMPANY_LIST(UrlConstant.HTTP_GET_COMPANYBOX, CompanyDto::class.java)
}
