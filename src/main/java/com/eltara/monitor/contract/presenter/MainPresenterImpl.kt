/*
 * Drives the main screen through three independent HTTP requests: logout, the first page of unread
 * alarms, and a vehicle search by plate number. Each method builds common request parameters and
 * posts them to its endpoint. It then forwards a successful body to a matching view method, or a
 * message to toastMessage. All request Disposables share one CompositeDisposable, which
 * onMvpDestory cancels. None of these methods shows a progress dialog.
 */
package com.eltara.monitor.contract.presenter

import com.example.muheda.functionkit.netkit.http.OnNewListener
import com.example.muheda.functionkit.netkit.params.HttpParamsUtil
import com.example.muheda.functionkit.netkit.util.DisposableUtil
import com.valleno.basekit.viewkit.mvp.presenter.BasePresenter
import com.valleno.basekit.viewkit.util.Common
import com.valleno.basekit.viewkit.util.net.MHDHttp
import com.eltara.monitor.contract.icontract.IMainContract
import com.eltara.monitor.contract.model.AlarmUntreadBean
import com.eltara.monitor.contract.model.CarDetailDto
import com.eltara.monitor.contract.model.EasyDto
import com.eltara.monitor.dispose.AppDispose

import io.reactivex.disposables.CompositeDisposable

/**
 * <pre>
 *     desc   : 主页p
 * </pre>
 */
class MainPresenterImpl : BasePresenter<IMainContract.View>(), IMainContract.Presenter {
    private val mainDisposable = CompositeDisposable()

    /**
     * Sends an empty parameter list. The view's logout runs only on success, so after a failed
     * call the view stays where it was and only shows a toast.
     */
    override fun logout() {
        val httpNewParams = HttpParamsUtil.getCommonRequestParams(arrayOf())
        // A null return from post adds nothing; any Disposable is kept in mainDisposable until
        // onMvpDestory.
        MHDHttp.post(AppDispose.LOGOUT,httpNewParams,object :OnNewListener<EasyDto>(){

            override fun onNull(code: String?, message: String?) {
              view.toastMessage(message)
            }


            override fun onOtherState(code: String?, message: String?) {
                view.toastMessage(message)
            }

            override fun onSuccess(easyDto: EasyDto) {
                view.logout()
            }

            override fun onErrorOrExpection(message: String) {
                view.toastMessage(message)
            }

        })?.let(mainDisposable::add)
    }

    /**
     * Always asks for page 1 with 10 items from the same unread-alarm endpoint that
     * AlarmListPresenterImpl uses, so this screen only ever receives that first page.
     */
    override fun getData() {
        val httpNewParams = HttpParamsUtil.getCommonRequestParams(arrayOf(arrayOf("pageNo",1),arrayOf("pageSize",10)))
        MHDHttp.post(AppDispose.ALARM_UNTREAD_LIST,httpNewParams,object : OnNewListener<AlarmUntreadBean>() {
            override fun onSuccess(alarmUntreadBean: AlarmUntreadBean?) {
                view.resetView(alarmUntreadBean)
            }

            override fun onErrorOrExpection(message: String) {
                view.toastMessage(message)
            }

            // Empty replies and other-state replies are dropped silently here, unlike in the other
            // requests in this class, so the view keeps whatever it showed before.
            override fun onNull(code: String?, message: String?) {

            }

            override fun onOtherState(code: String?, message: String?) {

            }

        })?.let(mainDisposable::add)
    }

    override fun SearchCar(carNum: String) {
        // The user id is read from Common.userInfo when the call is made, so that shared info must
        // already be set before a search starts.
        val httpNewParams = HttpParamsUtil.getCommonRequestParams(arrayOf(arrayOf("plateNumber",carNum), arrayOf("userId",Common.userInfo.data.resUserInfo.id)))
        MHDHttp.post(AppDispose.SEARCH_CAR,httpNewParams,object :OnNewListener<CarDetailDto>(){
            override fun onOtherState(code: String?, message: String?) {
                view.toastMessage(message)
            }

            override fun onNull(code: String?, message: String?) {
                view.toastMessage(message)
            }

            override fun onSuccess(carDetailDto: CarDetailDto?) {
                view.resetCarDetailView(carDetailDto)
            }

            override fun onErrorOrExpection(message: String) {
                view.toastMessage(message)
            }
        })?.let(mainDisposable::add)
    }


    override fun onMvpDestory() {
        super.onMvpDestory()
        DisposableUtil.disposableCancel(mainDisposable)
    }

}
