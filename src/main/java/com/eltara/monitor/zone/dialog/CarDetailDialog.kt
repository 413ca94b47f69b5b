/*
 * A cancelable bottom dialog showing one vehicle's details from six nullable strings given to its
 * constructor. init copies them into text views. initView wires two rows: one opens the alarm
 * message list for this car, and the other only shows a toast.
 */
package com.eltara.monitor.zone.dialog

import android.app.Activity
import android.view.Gravity
import android.view.WindowManager
import com.eltara.mhdsystemkit.systemUI.dialog.BaseDialogFragment
import com.eltara.mhdsystemkit.sytemUtil.functionutil.IntentToActivity
import com.eltara.mhdsystemkit.sytemUtil.uiutil.ToastUtils
import com.eltara.monitor.R
import com.eltara.monitor.contract.view.activity.MessageListActivity
import com.eltara.monitor.databinding.DialogCarDetailBinding

class CarDetailDialog(carNum: String?, address: String?, companyName: String?, driverName: String?, carStatus: String?, speeds: String?): BaseDialogFragment<DialogCarDetailBinding>() {

    /**
     * The constructor values are kept as nullable fields and read later by init and the
     * alarm-message click.
     */
    private var carNum = carNum
    private var address = address
    private var companyName = companyName
    private var driverName = driverName
    private var carStatus = carStatus
    private var speeds = speeds

    init {
        setDialogSizeRatio(WindowManager.LayoutParams.WRAP_CONTENT, 0)
        settWindowAnimations(R.style.AnimDownInDownOutOverShoot)
        setCancelable(true)
        setGravity(Gravity.BOTTOM)
    }


    override fun getLayoutId(): Int {
        return R.layout.dialog_car_detail
    }

    override fun initView() {
        mBinding.llAlarmMessage.setOnClickListener {
            // Extras are passed as key/value arrays: isAlarm is always true and carNum is this
            // dialog's value, which may be null. The host context must be an Activity for the
            // cast.
            IntentToActivity.skipActivity(context as Activity, MessageListActivity::class.java,
                    arrayOf(arrayOf("isAlarm", true), arrayOf("carNum", carNum)))
        }

        mBinding.llCarMonitor.setOnClickListener {
            // This row opens nothing; it only shows a toast.
            ToastUtils.showShort("功能正在完善中,敬请期待...")
        }
    }

    override fun init() {
        // Each field is shown as given, so a null value sets null text on its view.
        mBinding.tvCarNum.text = carNum
        mBinding.tvAddress.text = address
        mBinding.tvCompanyName.text = companyName
        mBinding.tvDriveName.text = driverName
        mBinding.tvCarStatus.text = carStatus
        // Unit is appended to the raw text, e.g. "60" shows as "60km/h"; no speed shows nothing.
        mBinding.tvSpeeds.text = speeds?.let { it + "km/h" }
    }

}
