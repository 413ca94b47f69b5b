/*
 * Pairs a login presenter that takes an account and password with a view that receives
 * UserInfoDto.
 */
package com.eltara.monitor.contract.icontract

import com.valleno.basekit.config.IBaseView
import com.valleno.basekit.viewkit.mvp.contract.model.user.UserInfoDto

interface ILoginContract {
    interface View : IBaseView<UserInfoDto> {
    }

    interface Presenter {
        fun login(account: String, psw: String)
    }
}
