/*
 * A bottom dialog that sends a message about one alarm. The user types a description, picks a
 * central-information option and ticks three display checkboxes. Listeners store each choice as 0
 * or 1 in Int fields, and commit passes whatever they hold at that moment to the presenter's
 * operateAlarm with Constant.SEND_MSG. Back closes the dialog and reopens AlarmProcessDialog for
 * the same alarm id.
 */
package com.eltara.monitor.zone.dialog

import android.view.Gravity
import android.view.WindowManager
import androidx.fragment.app.FragmentActivity
import com.valleno.basekit.viewkit.mvp.contract.model.BaseEventMode
import com.valleno.basekit.viewkit.util.eventbus.EventBusManager
import com.valleno.basekit.viewkit.util.wholeCommon.EventBusVariable
import com.eltara.mhdsystemkit.systemUI.dialog.BaseDialogFragment
import com.eltara.mhdsystemkit.sytemUtil.functionutil.StringUtils
import com.eltara.mhdsystemkit.sytemUtil.uiutil.ToastUtils
import com.eltara.monitor.R
import com.eltara.monitor.contract.icontract.IAlarmDetailContract
import com.eltara.monitor.contract.model.AlarmDetailData
import com.eltara.monitor.contract.presenter.AlarmDetailPresenterImpl
import com.eltara.monitor.databinding.DialogAlarmSendMesBinding
import com.eltara.monitor.zone.Constant

class AlarmSendMesDialog(alarmId: String) : BaseDialogFragment<DialogAlarmSendMesBinding>(),
        IAlarmDetailContract.View {

    // 广告屏展示
    private var advertisingScreenDisplay = 0
    // 播报展示
    private var centralInformation = 0
    // 监控展示
    private var monitorDisplay = 0
    // 播音展示
    private var sowingReading = 0
    /**
     * Holds the trimmed description from the latest commit click.
     */
    private var msg = ""

    private var alarmId = ""

    private val persenter: AlarmDetailPresenterImpl

    init {
        setDialogSizeRatio(WindowManager.LayoutParams.WRAP_CONTENT, 0)
        settWindowAnimations(R.style.AnimScaleInScaleOutOverShoot)
        setCancelable(false)
        setGravity(Gravity.BOTTOM)
        this.alarmId = alarmId

        persenter = AlarmDetailPresenterImpl()
        // The presenter is attached with this dialog as its view at construction, before any
        // commit click can reach it.
        persenter.onMvpAttachView(this, null)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_alarm_send_mes
    }

    override fun init() {

    }

    override fun initView() {
        // The cast needs the dialog to be hosted by a FragmentActivity; any other context throws
        // ClassCastException.
        mBinding.tvBack.setOnClickListener {
            dismiss()
            val dialog = AlarmProcessDialog(alarmId)
            dialog.showDialog(context as FragmentActivity)
        }

        mBinding.btnCommit.setOnClickListener {
            // Trimming makes whitespace-only input count as blank, so "   " becomes "" and shows
            // the toast, and no request is sent.
            msg = mBinding.etMsg.text.toString().trim()
            if (StringUtils.isBlank(msg)){
                ToastUtils.showShort("描述信息不能为空")
                return@setOnClickListener
            }
            // The flags go in the order monitor, sowing, advertising, central, which differs from
            // the field order above.
            persenter.operateAlarm(alarmId, Constant.SEND_MSG, monitorDisplay, sowingReading, advertisingScreenDisplay, centralInformation, msg)
        }
        initChooseButton()
    }

    private fun initChooseButton() {
        // If neither option is clicked, centralInformation keeps its initial 0.
        mBinding.rbZero.setOnClickListener {
            centralInformation = 0
        }
        mBinding.rbOne.setOnClickListener {
            centralInformation = 1
        }

        // Each checkbox maps checked to 1 and unchecked to 0. Untouched boxes send the fields'
        // initial 0, and checking then unchecking also leaves 0.
        mBinding.cbMonitorDisplay.setOnCheckedChangeListener { compoundButton, isChecked ->
            monitorDisplay = if (isChecked){
                1
            }else{
                0
            }
        }

        mBinding.cbSowingReading.setOnCheckedChangeListener { compoundButton, isChecked ->
            sowingReading = if (isChecked){
                1
            }else{
                0
            }
        }

        mBinding.cbAdvertisingScreen.setOnCheckedChangeListener { compoundButton, isChecked ->
            advertisingScreenDisplay = if (isChecked){
                1
            }else{
                0
            }
        }
    }

    override fun resetView(data: AlarmDetailData?) {

    }

    /**
     * Success closes the dialog and posts OPERATE_SUCCESS so listeners can refresh.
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
