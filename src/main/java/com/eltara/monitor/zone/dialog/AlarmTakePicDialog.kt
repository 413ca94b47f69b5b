/*
 * A bottom dialog that asks for a picture for one alarm from a chosen channel. Four buttons act as
 * a single choice: each click sets the checked state of all four by hand and stores that button's
 * channel number in channelId. Commit sends the alarm id, Constant.TAKE_PIC and that number to the
 * presenter. Back reopens AlarmProcessDialog for the same alarm, and success closes the dialog and
 * posts OPERATE_SUCCESS.
 */
package com.eltara.monitor.zone.dialog

import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.valleno.basekit.viewkit.mvp.contract.model.BaseEventMode
import com.valleno.basekit.viewkit.util.eventbus.EventBusManager
import com.valleno.basekit.viewkit.util.wholeCommon.EventBusVariable
import com.eltara.mhdsystemkit.systemUI.dialog.BaseDialogFragment
import com.eltara.monitor.R
import com.eltara.monitor.contract.icontract.IAlarmDetailContract
import com.eltara.monitor.contract.model.AlarmDetailData
import com.eltara.monitor.contract.presenter.AlarmDetailPresenterImpl
import com.eltara.monitor.databinding.DialogAlarmTakePicBinding
import com.eltara.monitor.zone.Constant

class AlarmTakePicDialog(alarmId: String) : BaseDialogFragment<DialogAlarmTakePicBinding>(),
        IAlarmDetailContract.View {

    /**
     * Starts at 1, the same value rbDriver sets, so committing without a click sends channel 1.
     */
    private var channelId = 1L

    private var alarmId = ""

    private val persenter: AlarmDetailPresenterImpl

    init {
        setDialogSizeRatio(WindowManager.LayoutParams.WRAP_CONTENT, 0)
        settWindowAnimations(R.style.AnimScaleInScaleOutOverShoot)
        setCancelable(false)
        setGravity(Gravity.BOTTOM)
        this.alarmId = alarmId

        persenter = AlarmDetailPresenterImpl()
        // Attaching the view here, at construction, means the presenter is ready before initView
        // wires the commit button.
        persenter.onMvpAttachView(this, null)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_alarm_take_pic
    }

    override fun init() {

    }

    override fun initView() {
        // Back closes this dialog and reopens the process dialog for the same alarm id. The host
        // must be a FragmentActivity, or the cast throws.
        mBinding.tvBack.setOnClickListener {
            dismiss()
            val dialog = AlarmProcessDialog(alarmId)
            dialog.showDialog(context as FragmentActivity)
        }

        // The channel numbers do not follow button order: driver 1, top 2, door top 3, car top 4.
        // Each handler checks its own button and unchecks the other three, so only one looks
        // selected.
        mBinding.rbDriver.setOnClickListener {
            mBinding.rbDriver.isChecked = true
            mBinding.rbDoorTop.isChecked = false
            mBinding.rbCarTop.isChecked = false
            mBinding.rbTop.isChecked = false
            channelId = 1
        }
        mBinding.rbDoorTop.setOnClickListener {
            mBinding.rbDriver.isChecked = false
            mBinding.rbDoorTop.isChecked = true
            mBinding.rbCarTop.isChecked = false
            mBinding.rbTop.isChecked = false
            channelId = 3
        }
        mBinding.rbCarTop.setOnClickListener {
            mBinding.rbCarTop.isChecked = true
            mBinding.rbDriver.isChecked = false
            mBinding.rbDoorTop.isChecked = false
            mBinding.rbTop.isChecked = false
            channelId = 4
        }
        mBinding.rbTop.setOnClickListener {
            mBinding.rbTop.isChecked = true
            mBinding.rbDriver.isChecked = false
            mBinding.rbDoorTop.isChecked = false
            mBinding.rbCarTop.isChecked = false
            channelId = 2
        }

        mBinding.btnCommit.setOnClickListener {
            // There is no validation step, because channelId always holds a value.
            persenter.operateAlarm(alarmId, Constant.TAKE_PIC, channelId)
        }
    }

    override fun resetView(data: AlarmDetailData?) {

    }

    /**
     * Same success path as the send dialog: close, then post OPERATE_SUCCESS.
     */
    override fun operateResult() {
        dismiss()
        EventBusManager.post(BaseEventMode(EventBusVariable.OPERATE_SUCCESS, null))
    }

    override fun completeResult() {

    }

    override fun confrimResult() {

    }

    override fun showProgressDialog() {

    }

    override fun hideProgressDialog(type: Int) {

    }

    override fun toastMessage(message: String?) {

    }
}
