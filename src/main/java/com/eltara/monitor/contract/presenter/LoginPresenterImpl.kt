/*
 * Sends a login request and reports the result to the login view. login hashes the password and
 * posts it together with the account name. It then passes the returned UserInfoDto to resetView,
 * or sends a message to toastMessage. onMvpDestory cancels the stored request.
 */
package com.eltara.monitor.contract.presenter

import com.example.muheda.functionkit.netkit.http.OnNewListener
import com.example.muheda.functionkit.netkit.params.HttpParamsUtil
import com.example.muheda.functionkit.netkit.util.DisposableUtil
import com.valleno.basekit.viewkit.mvp.contract.model.user.UserInfoDto
import com.valleno.basekit.viewkit.mvp.presenter.BasePresenter
import com.valleno.basekit.viewkit.util.net.MD5Util
import com.valleno.basekit.viewkit.util.net.MHDHttp
import com.eltara.monitor.contract.icontract.ILoginContract
import com.eltara.monitor.dispose.AppDispose

import io.reactivex.disposables.Disposable

/**
 * <pre>
 *     desc   : 登录p
 * </pre>
 */
class LoginPresenterImpl : BasePresenter<ILoginContract.View>(), ILoginContract.Presenter {


    /**
     * Holds only the latest login request, because each login call overwrites it; onMvpDestory
     * therefore cancels just that one.
     */
    private var loginDisposable: Disposable? = null

    override fun login(account: String, psw: String) {
        // The password goes through MD5Encode twice, with the second pass hashing the first pass's
        // output, before it is placed in the request parameters.
        val md5Psw = MD5Util.MD5Encode(MD5Util.MD5Encode(psw, null), null)
        val httpNewParams = HttpParamsUtil.getCommonRequestParams(arrayOf(arrayOf("password", md5Psw), arrayOf("userName", account)))
        loginDisposable = MHDHttp.post(AppDispose.LOGIN,httpNewParams,object :OnNewListener<UserInfoDto>(){


            override fun onNull(code: String?, message: String?) {
                view.toastMessage(message)
            }

            override fun onOtherState(code: String?, message: String?) {
                view.toastMessage(message)
            }

            // No progress dialog is shown or hidden in this flow, and the user info, which may be
            // null, is passed to the view unchanged.
            override fun onSuccess(userInfoBean: UserInfoDto?) {
               view.resetView(userInfoBean)
            }

            override fun onErrorOrExpection(message: String) {
                view.toastMessage(message)
            }
        })
    }

    override fun onMvpDestory() {
        super.onMvpDestory()
        DisposableUtil.disposableCancel(loginDisposable)
    }
}
