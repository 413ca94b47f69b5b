/*
 * Bottom-sheet menu of handling actions for one alarm. Open listener, take picture and send
 * message each close this dialog and open a dedicated dialog with the same alarm id. "No process"
 * instead sends NO_PROCESS straight through AlarmDetailPresenterImpl and closes only when the
 * presenter reports success through operateResult. Cancel just closes the dialog.
 */
package com.eltara.monitor.zone.dialog

import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity

import com.valleno.basekit.viewkit.mvp.contract.model.BaseEventMode
import com.valleno.basekit.viewkit.util.eventbus.EventBusManager
import com.valleno.basekit.viewkit.util.wholeCommon.EventBusVariable
import com.eltara.mhdsystemkit.systemUI.dialog.BaseDialogFragment
import com.eltara.monitor.R
import com.eltara.monitor.contract.icontract.IAlarmDetailContract
import com.eltara.monitor.contract.model.AlarmDetailData
import com.eltara.monitor.contract.presenter.AlarmDetailPresenterImpl
import com.eltara.monitor.databinding.DialogAlarmProcessBinding
import com.eltara.monitor.zone.Constant

class AlarmProcessDialog(alarmId: String) : BaseDialogFragment<DialogAlarmProcessBinding>(),
    IAlarmDetailContract.View {
    /**
     * Set once in init from the constructor argument and handed on to each follow-up dialog and to
     * the presenter.
     */
    private var alarmId: String = ""
    private val presenter: AlarmDetailPresenterImpl

    init {
        setDialogSizeRatio(ViewGroup.LayoutParams.WRAP_CONTENT, 0)
        settWindowAnimations(R.style.AnimDownInDownOutOverShoot)
        // Not cancelable, so leaving the menu takes either the cancel button or one of the
        // actions.
        isCancelable = false
        setGravity(Gravity.BOTTOM)
        this.alarmId = alarmId
        presenter = AlarmDetailPresenterImpl()
        // Attached in the constructor so the presenter can call operateResult after a NO_PROCESS
        // request.
        presenter.onMvpAttachView(this, null)
    }

    override fun getLayoutId(): Int = R.layout.dialog_alarm_process

    override fun init() {

    }

    override fun initView() {
        mBinding.tvCancel.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
            }
        })

        // The menu dialogs replace one another: dismiss first, then show the next one with the
        // same alarm id; the cast assumes a FragmentActivity host.
        mBinding.tvOpenListener.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
                AlarmListenerDialog(alarmId).showDialog(context as FragmentActivity)
            }
        })

        // Opens the picture dialog, which handles the request itself.
        mBinding.tvTakePic.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
               dismiss()
                AlarmTakePicDialog(alarmId).showDialog(context as FragmentActivity)
            }
        })

        // Opens the message dialog in place of this one.
        mBinding.tvSendMessage.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                dismiss()
                AlarmSendMesDialog(alarmId).showDialog(context as FragmentActivity)
            }
        })

        // Unlike the other actions, this one does not dismiss here; the dialog stays up until the
        // presenter calls operateResult.
        mBinding.tvNoProcess.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Calls the two-argument form of operateAlarm, with no phone, as NO_PROCESS needs
                // no contact number.
                presenter.operateAlarm(alarmId, Constant.NO_PROCESS)
            }
        })

    }

    /**
     * These view callbacks are empty, so loading states and errors from the presenter are not
     * shown by this menu.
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
     * Same completion as the listener dialog: close, then post OPERATE_SUCCESS to bus subscribers.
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
