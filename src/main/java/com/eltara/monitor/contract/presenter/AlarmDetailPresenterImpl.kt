/*
 * Backs the alarm detail screen: it loads one alarm and then confirms, operates on or completes
 * it, each time by posting the alarm id to its own endpoint. Every operateAlarm overload only
 * assembles a different parameter set and passes it to operateAlarmBase, so all operate variants
 * share one endpoint and one set of callbacks. Request disposables collect in a shared
 * CompositeDisposable that onMvpDestory cancels. Only getAlarmDetail opens the progress dialog
 * itself; the other requests close it on success, while their failure callbacks only toast.
 */
package com.eltara.monitor.contract.presenter

import com.example.muheda.functionkit.netkit.http.OnNewListener
import com.example.muheda.functionkit.netkit.params.HttpNewParams
import com.example.muheda.functionkit.netkit.params.HttpParamsUtil
import com.example.muheda.functionkit.netkit.util.DisposableUtil
import com.valleno.basekit.viewkit.mvp.presenter.BasePresenter
import com.valleno.basekit.viewkit.util.net.MHDHttp
import com.eltara.monitor.contract.icontract.IAlarmDetailContract
import com.eltara.monitor.contract.model.AlarmDetailDto
import com.eltara.monitor.contract.model.EasyDto
import com.eltara.monitor.dispose.AppDispose

import io.reactivex.disposables.CompositeDisposable

class AlarmDetailPresenterImpl : BasePresenter<IAlarmDetailContract.View>(),
    IAlarmDetailContract.Presenter {
    /**
     * 报警信息详情
     */
    private val alarmDetailDisposable = CompositeDisposable()

    /**
     * Shows the progress dialog before posting, and every callback closes it with a number: 1 on
     * success, 4 in onErrorOrExpection or onOtherState, and 2 in onNull.
     */
    override fun getAlarmDetail(alarmId: String) {
        view.showProgressDialog()
        val commonRequestParams = HttpParamsUtil.getCommonRequestParams(
            arrayOf("alarmId", alarmId)
        )
        // A null return from post skips tracking through the safe call; otherwise the disposable
        // joins the shared container.
        MHDHttp
            .post(AppDispose.ALARM_DETAIL, commonRequestParams, object : OnNewListener<AlarmDetailDto>() {
                override fun onSuccess(alarmDetailDto: AlarmDetailDto) {
                    view.hideProgressDialog(1)
                    // Only the data field of the response reaches the view, not the whole
                    // AlarmDetailDto.
                    view.resetView(alarmDetailDto.data)
                }

                override fun onErrorOrExpection(message: String) {
                    view.toastMessage(message)
                    view.hideProgressDialog(4)
                }

                override fun onOtherState(code: String?, message: String?) {
                    view.toastMessage(message)
                    view.hideProgressDialog(4)
                }

                override fun onNull(code: String?, message: String?) {
                    view.toastMessage(message)
                    view.hideProgressDialog(2)
                }

            })?.let(alarmDetailDisposable::add)

    }

    /**
     * On success the view's confrimResult runs before the dialog is closed with 1. The failure
     * callbacks only toast and never call hideProgressDialog.
     */
    override fun confrimAlarm(alarmId: String) {
        val commonRequestParams = HttpParamsUtil.getCommonRequestParams(
            arrayOf("alarmId", alarmId)
        )
        MHDHttp
            .post(AppDispose.ALARM_CONFIRM, commonRequestParams, object : OnNewListener<EasyDto>() {
                override fun onSuccess(easyDto: EasyDto) {
                    view.confrimResult()
                    view.hideProgressDialog(1)
                }

                override fun onErrorOrExpection(message: String) {
                    view.toastMessage(message)
                }

                override fun onOtherState(code: String?, message: String?) {
                    view.toastMessage(message)
                }

                override fun onNull(code: String?, message: String?) {
                    view.toastMessage(message)
                }

            })?.let(alarmDetailDisposable::add)

    }

    /**
     * Base variant that sends only alarmId and type; the overloads below add extra parameters to
     * the same request.
     */
    override fun operateAlarm(alarmId: String, type: Int) {
        val commonRequestParams = HttpParamsUtil.getCommonRequestParams(
            arrayOf("alarmId", alarmId), arrayOf("type", type)
        )
        operateAlarmBase(commonRequestParams)
    }

    /**
     * Adds telephoneNum to the parameters; overload resolution picks this variant when the third
     * argument is a String.
     */
    override fun operateAlarm(alarmId: String, type: Int, telephoneNum: String) {
        val commonRequestParams = HttpParamsUtil.getCommonRequestParams(
            arrayOf("alarmId", alarmId), arrayOf("type", type), arrayOf("telephoneNum", telephoneNum)
        )
        operateAlarmBase(commonRequestParams)
    }

    /**
     * Adds channelId. For example, operateAlarm(id, 3, 7L) sends alarmId, type 3 and channelId 7.
     */
    override fun operateAlarm(alarmId: String, type: Int, channelId: Long) {
        val commonRequestParams = HttpParamsUtil.getCommonRequestParams(
            arrayOf("alarmId", alarmId), arrayOf("type", type), arrayOf("channelId", channelId)
        )
        operateAlarmBase(commonRequestParams)
    }

    /**
     * Sends four Int values and a message alongside alarmId and type. Each is sent under its
     * argument name, so the server receives monitorDisplay, sowingReading,
     * advertisingScreenDisplay, centralInformation and msg exactly as given.
     */
    override fun operateAlarm(
        alarmId: String,
        type: Int,
        monitorDisplay: Int,
        sowingReading: Int,
        advertisingScreenDisplay: Int,
        centralInformation: Int,
        msg: String
    ) {
        val commonRequestParams = HttpParamsUtil.getCommonRequestParams(
            arrayOf("alarmId", alarmId), arrayOf("type", type), arrayOf("monitorDisplay", monitorDisplay),
            arrayOf("sowingReading", sowingReading), arrayOf("advertisingScreenDisplay", advertisingScreenDisplay),
            arrayOf("centralInformation", centralInformation), arrayOf("msg", msg)
        )
        operateAlarmBase(commonRequestParams)
    }

    /**
     * Posts to the final endpoint. Like confrimAlarm, it calls completeResult before closing the
     * dialog with 1, and its failure callbacks only toast.
     */
    override fun completeAlarm(alarmId: String) {
        val commonRequestParams = HttpParamsUtil.getCommonRequestParams(
            arrayOf("alarmId", alarmId)
        )
        MHDHttp
            .post(AppDispose.ALARM_FINAL, commonRequestParams, object : OnNewListener<EasyDto>() {
                override fun onSuccess(easyDto: EasyDto) {
                    view.completeResult()
                    view.hideProgressDialog(1)
                }

                override fun onErrorOrExpection(message: String) {
                    view.toastMessage(message)
                }

                override fun onOtherState(code: String?, message: String?) {
                    view.toastMessage(message)
                }

                override fun onNull(code: String?, message: String?) {
                    view.toastMessage(message)
                }

            })?.let(alarmDetailDisposable::add)

    }

    /**
     * Shared sender for every operateAlarm overload, with one endpoint and one callback set, so
     * changing the success handling here changes it for all four overloads.
     */
    private fun operateAlarmBase(params: HttpNewParams) {
        MHDHttp
            .post(AppDispose.ALARM_OPERATE, params, object : OnNewListener<EasyDto>() {
                override fun onSuccess(easyDto: EasyDto) {
                    view.operateResult()
                    view.hideProgressDialog(1)
                }

                override fun onErrorOrExpection(message: String) {
                    view.toastMessage(message)
                }

                override fun onOtherState(code: String?, message: String?) {
                    view.toastMessage(message)
                }

                override fun onNull(code: String?, message: String?) {
                    view.toastMessage(message)
                }

            })?.let(alarmDetailDisposable::add)
    }

    /**
     * Disposes every request still under way, so no callback reaches a destroyed view.
     */
    override fun onMvpDestory() {
        super.onMvpDestory()
        DisposableUtil.disposableCancel(alarmDetailDisposable)
    }

}
