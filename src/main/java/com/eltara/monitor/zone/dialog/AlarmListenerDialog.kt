/*
 * Bottom-sheet dialog that asks for a contact number and sends an "open listener" operation for
 * one alarm through AlarmDetailPresenterImpl. The number field is prefilled from Common.userInfo
 * and must pass StringUtils.isPhoneNumber before anything is sent. When the presenter reports
 * success through operateResult, the dialog closes and broadcasts OPERATE_SUCCESS on the event
 * bus. The back button swaps this dialog for AlarmProcessDialog on the same alarm. Most other view
 * callbacks are left empty.
 */
package com.eltara.monitor.zone.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.valleno.basekit.viewkit.mvp.contract.model.BaseEventMode
import com.valleno.basekit.viewkit.util.Common
import com.valleno.basekit.viewkit.util.eventbus.EventBusManager
import com.valleno.basekit.viewkit.util.wholeCommon.EventBusVariable
import com.eltara.mhdsystemkit.systemUI.dialog.BaseDialogFragment
import com.eltara.mhdsystemkit.sytemUtil.functionutil.StringUtils
import com.eltara.mhdsystemkit.sytemUtil.uiutil.ToastUtils
import com.eltara.monitor.R
import com.eltara.monitor.contract.icontract.IAlarmDetailContract
import com.eltara.monitor.contract.model.AlarmDetailData
import com.eltara.monitor.contract.presenter.AlarmDetailPresenterImpl
import com.eltara.monitor.databinding.DialogAlarmListenerBinding
import com.eltara.monitor.zone.Constant

class AlarmListenerDialog(alarmId: String) : BaseDialogFragment<DialogAlarmListenerBinding>(),
    IAlarmDetailContract.View {

    /**
     * Filled from the constructor argument in init and passed unchanged to every presenter call
     * and to the dialog opened by the back button.
     */
    private var alarmId: String = ""
    private val presenter: AlarmDetailPresenterImpl

    init {
        // WRAP_CONTENT for the first dimension and 0 for the second are passed to the base class,
        // which decides the final size.
        setDialogSizeRatio(ViewGroup.LayoutParams.WRAP_CONTENT, 0)
        settWindowAnimations(R.style.AnimScaleInScaleOutOverShoot)
        // Back presses and outside taps cannot close the dialog, so it ends only through the back
        // button or a successful commit.
        isCancelable = false
        setGravity(Gravity.BOTTOM)
        this.alarmId = alarmId
        presenter = AlarmDetailPresenterImpl()
        // The presenter is attached in the constructor, before any view exists, so its callbacks
        // can reach this object once the dialog is shown.
        presenter.onMvpAttachView(this, null)
    }

    override fun getLayoutId(): Int = R.layout.dialog_alarm_listener

    override fun init() {

    }

    override fun initView() {
        // Prefills the company contact number, so the user can commit without typing when that
        // number is valid.
        mBinding.etPhone.setText(Common.userInfo.data.companyContactTel)

        mBinding.tvBack.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
                // Dismisses first and then opens the process dialog, so only one bottom sheet is
                // on screen; the cast assumes the host context is a FragmentActivity.
                AlarmProcessDialog(alarmId).showDialog(context as FragmentActivity)
            }
        })

        mBinding.btnCommit.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Trimmed, so " 138..." with a leading space is checked and sent without the
                // space.
                val phone = mBinding.etPhone.text.toString().trim()
                // An invalid number shows a toast and returns before the presenter is called, so
                // the dialog stays open for correction.
                if (!StringUtils.isPhoneNumber(phone)) {
                    ToastUtils.showShort("请填写正确的联系方式")
                    return
                }
                // Sends OPEN_LISTENER (3) with the phone; the dialog stays open until the
                // presenter calls operateResult.
                presenter.operateAlarm(alarmId, Constant.OPEN_LISTENER, phone)
            }
        })
    }

    /**
     * Progress, toast and detail callbacks are deliberately no-ops here, so presenter failures
     * give no feedback in this dialog.
     */
    override fun showProgressDialog() {

    }

    override fun hideProgressDialog(type: Int) {

    }

    override fun toastMessage(message: String?) {

    }

    override fun resetView(t: AlarmDetailData?) {

    }

    /**
     * Closes the dialog first, then tells bus subscribers that the alarm operation succeeded.
     */
    override fun operateResult() {
        dismiss()
        EventBusManager.post(BaseEventMode(EventBusVariable.OPERATE_SUCCESS, null))
    }

    override fun completeResult() {

    }

    override fun confrimResult() {

    }
}
