/*
 * Fetches pages of alarm records over HTTP and hands each outcome to the attached list view. Both
 * getList overloads follow the same path. They show a progress dialog and post the page number
 * with a fixed page size of 10. They then close the dialog with a code that depends on the
 * outcome, and either refresh the view or toast a message. The request Disposables gather in one
 * shared CompositeDisposable, which onMvpDestory cancels so pending calls stop reporting to the
 * view after teardown.
 */
package com.eltara.monitor.contract.presenter

import com.example.muheda.functionkit.netkit.http.OnNewListener
import com.example.muheda.functionkit.netkit.params.HttpParamsUtil
import com.example.muheda.functionkit.netkit.util.DisposableUtil
import com.valleno.basekit.viewkit.mvp.presenter.BasePresenter
import com.valleno.basekit.viewkit.util.net.MHDHttp
import com.eltara.monitor.contract.icontract.IAlarmListContract
import com.eltara.monitor.contract.model.AlarmUntreadBean
import com.eltara.monitor.dispose.AppDispose

import io.reactivex.disposables.CompositeDisposable

class AlarmListPresenterImpl : BasePresenter<IAlarmListContract.View>(), IAlarmListContract.Presenter {

    /**
     * Collects the requests started by both getList overloads; it keeps growing with each call
     * until onMvpDestory cancels it.
     */
    private val alarmListDisposable = CompositeDisposable()

    override fun getList(pageNo: Int){
        view.showProgressDialog()
        // Page size is fixed, so callers only choose the page number; nothing here checks that
        // pageNo is in range before it is sent.
        val httpNewParams = HttpParamsUtil.getCommonRequestParams(arrayOf(arrayOf("pageNo",pageNo),arrayOf("pageSize",10)))
        // If post returns null, nothing is added to the composite; a non-null Disposable is kept
        // so it can be cancelled on destroy.
        MHDHttp.post(AppDispose.ALARM_UNTREAD_LIST,httpNewParams,object : OnNewListener<AlarmUntreadBean>() {

            // hideProgressDialog gets 1 on success, 2 on an empty reply and 4 on an error or other
            // state; what each code does is up to the view.
            override fun onSuccess(alarmUntreadBean: AlarmUntreadBean) {
               view.hideProgressDialog(1)
                view.resetView(alarmUntreadBean)
            }

            override fun onErrorOrExpection(message: String) {
                view.toastMessage(message)
                view.hideProgressDialog(4)
            }

            override fun onNull(code: String?, message: String?) {
                view.hideProgressDialog(2)
            }

            override fun onOtherState(code: String?, message: String?) {
                view.toastMessage(message)
                view.hideProgressDialog(4)
            }

        })?.let(alarmListDisposable::add)
    }

    /**
     * Same flow as the other overload, but it posts to ALARM_LIST with an extra plateNumber filter
     * and parses the reply into the same AlarmUntreadBean type.
     */
    override fun getList(pageNo: Int, plateNumber: String) {
        view.showProgressDialog()
        val httpNewParams = HttpParamsUtil.getCommonRequestParams(arrayOf(arrayOf("pageNo",pageNo), arrayOf("pageSize",10), arrayOf("plateNumber",plateNumber)))
        MHDHttp.post(AppDispose.ALARM_LIST,httpNewParams,object : OnNewListener<AlarmUntreadBean>() {

            override fun onSuccess(alarmUntreadBean: AlarmUntreadBean) {
                view.hideProgressDialog(1)
                view.resetView(alarmUntreadBean)
            }

            override fun onErrorOrExpection(message: String) {
                view.toastMessage(message)
                view.hideProgressDialog(4)
            }

            override fun onNull(code: String?, message: String?) {
                view.hideProgressDialog(2)
            }

            override fun onOtherState(code: String?, message: String?) {
                view.toastMessage(message)
                view.hideProgressDialog(4)
            }

        })?.let(alarmListDisposable::add)
    }

    override fun onMvpDestory() {
        super.onMvpDestory()
        DisposableUtil.disposableCancel(alarmListDisposable)
    }

}
