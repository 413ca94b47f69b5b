/*
 * Shows one alarm's details and walks it through confirm, process and complete. initView reads the
 * alarm id from the intent and asks the presenter for the detail, which comes back through
 * resetView. resetView fills the text fields, places a map marker, loads the attachment list and
 * sets status, which picks the button label. The button click branches on status. Presenter
 * callbacks and an EventBus event then move status forward (0 → 1 → 2 → 3). The map view is driven
 * by forwarding each lifecycle call to it.
 */
package com.eltara.monitor.contract.view.activity

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import cn.jzvd.Jzvd

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.valleno.basekit.viewkit.mvp.contract.model.BaseEventMode
import com.valleno.basekit.viewkit.mvp.view.BaseMvpActivity
import com.valleno.basekit.viewkit.util.eventbus.EventBusManager
import com.valleno.basekit.viewkit.util.wholeCommon.EventBusVariable
import com.valleno.basekit.viewkit.view.dialog.LoadingDialogShow
import com.eltara.monitor.R
import com.eltara.monitor.adapter.MessageAnnexAdapter
import com.eltara.monitor.contract.icontract.IAlarmDetailContract
import com.eltara.monitor.contract.model.AlarmDetailData
import com.eltara.monitor.contract.model.AlarmFileBean
import com.eltara.monitor.contract.model.CommonConfig
import com.eltara.monitor.contract.presenter.AlarmDetailPresenterImpl
import com.eltara.monitor.contract.view.assembly.NoDataAlarm
import com.eltara.monitor.databinding.ActivityMessageDetailBinding
import com.eltara.monitor.zone.dialog.AlarmProcessDialog

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MessageDetailActivity : BaseMvpActivity<AlarmDetailPresenterImpl, CommonConfig, ActivityMessageDetailBinding>(), IAlarmDetailContract.View {
    private var aMap: AMap? = null
    private var messageAnnexAdapter: MessageAnnexAdapter? = null
    /**
     * Holds the alarm's stage. resetView loads it from the server, and later steps advance it one
     * step at a time, so the button's next action always matches the last reply.
     */
    private var status = 0//状态
    private var mList = ArrayList<AlarmFileBean>()
    /**
     * Stays empty until initView reads it. Every presenter call and the process dialog use this
     * same id.
     */
    private var alarmId = ""

    override fun creatPresenter(): AlarmDetailPresenterImpl {
        return AlarmDetailPresenterImpl()
    }

    override fun creatConfig(): CommonConfig {
        return CommonConfig()
    }

    override fun initView() {
        setStatusBarMode()
        setTitle("报警详情")
        // The check asks the default EventBus, so a second registration of this same instance is
        // skipped. onDestroy removes the registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBusManager.register(this)
        }
        // Zoom controls and all gestures are turned off, so the map is a fixed preview. Only
        // resetView moves its camera.
        aMap = mBinding.mapView.map
        val mUiSettings = aMap?.uiSettings
        mUiSettings?.isZoomControlsEnabled = false
        mUiSettings?.setAllGesturesEnabled(false)
        // A missing extra becomes an empty string, and that empty id is still sent to the
        // presenter.
        alarmId = intent.getStringExtra("id") ?: ""
        showLoading()
        presenter.getAlarmDetail(alarmId)
    }

    override fun operateResult() {

    }

    /**
     * Builds the attachment list around mList and wires the button. The adapter exists before
     * resetView runs, so resetView can add files to it.
     */
    override fun init() {
        var ll = LinearLayoutManager(this)
        ll.orientation = LinearLayoutManager.VERTICAL
        mBinding.rvAnnex.layoutManager = ll
        messageAnnexAdapter = MessageAnnexAdapter(mList, R.layout.item_annex_list)
        mBinding.rvAnnex.adapter = messageAnnexAdapter
        mBinding.btnProcess.setOnClickListener {
            when (status) {
                0 -> {
                    showLoading()
                    // On success the presenter calls confrimResult, which sets status to 1 and
                    // relabels the button.
                    presenter.confrimAlarm(alarmId)
                }
                1 -> {
                    // The dialog handles processing itself. Progress to status 2 comes back as a
                    // OPERATE_SUCCESS event in onMessage.
                    var dialog = AlarmProcessDialog(alarmId)
                    dialog.showDialog(this)

                }
                2 -> {//完成
                    showLoading()
                    // On success the presenter calls completeResult, which sets status to 3 and
                    // hides the button.
                    presenter.completeAlarm(alarmId)
                }
            }
        }

    }

    override fun initStateMapConfig() {
        super.initStateMapConfig()
        // Maps the "NET_NO_DATA" state key to the alarm-specific empty view.
        stateMapConfig.put("NET_NO_DATA", NoDataAlarm::class.java)
    }

    override fun confrimResult() {
        mBinding.btnProcess.setText("报警处理")
        status = 1
    }

    override fun resetView(alarmDetailData: AlarmDetailData?) {
        setDialog(LoadingDialogShow::class.java)
        val alarmDetail = alarmDetailData?.alarmDetail
        findViewById<TextView>(R.id.tv_detail_car_num).text = alarmDetail?.plateNumber
        findViewById<TextView>(R.id.tv_detail_type).text = "${alarmDetail?.alarmTypeName}(${alarmDetail?.alarmGradeName})"
        findViewById<TextView>(R.id.tv_detail_time).text = alarmDetail?.alarmTime
        findViewById<TextView>(R.id.tv_detail_location).text = alarmDetailData?.address
        status = alarmDetail?.alarmStatus!!//0: 未确认 1:已确认未处理 2:已处理 3:已关闭

        when (status) {
            0 -> {
                mBinding.btnProcess.setText("报警确认")
            }
            1 -> {
                mBinding.btnProcess.setText("报警处理")
            }
            2 -> {
                mBinding.btnProcess.setText("处理完成")
            }
            else -> {
                // Any stage outside 0–2, such as 3, leaves no action, so the button is removed.
                mBinding.btnProcess.setVisibility(View.GONE)
            }
        }

        val option = MarkerOptions()
        option.draggable(false)//设置Marker不可拖动
        option.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.mipmap.location)))//设置Marker覆盖物的图标
        // The same coordinates place the marker and, on the next line, centre the camera at zoom
        // 14. The marker therefore sits in the middle of the view.
        option.position(LatLng(alarmDetail.lat!!, alarmDetail.lng!!))
        aMap?.addMarker(option)
        aMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(LatLng(alarmDetail.lat!!, alarmDetail.lng!!), 14f))

        messageAnnexAdapter?.addList(alarmDetailData!!.jtFilePaths)
        // With no attachment paths, mBinding.text is hidden. Otherwise it stays as laid out.
        if (alarmDetailData!!.jtFilePaths.isEmpty()) {
            mBinding.text.visibility = View.GONE
        }

    }

    /**
     * Retries the same request that initView makes, with the same loading indicator.
     */
    override fun replaceLoad() {
        showLoading()
        presenter.getAlarmDetail(alarmId)
    }

    override fun completeResult() {
        status = 3
        mBinding.btnProcess.setVisibility(View.GONE)
    }

    /**
     * This runs on the main thread because it changes the button. Only OPERATE_SUCCESS means
     * processing finished, which moves the alarm to status 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessage(data: BaseEventMode<*>) {
        // Any other event type is ignored, so status and the label stay unchanged.
        if (data.type == EventBusVariable.OPERATE_SUCCESS) {
            status = 2
            mBinding.btnProcess.setText("处理完成")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The map view gets the saved bundle here, and the later lifecycle overrides pass each
        // stage on to it in step.
        mBinding.mapView.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        mBinding.mapView.onDestroy()
        EventBusManager.unregister(this)
    }

    override fun onResume() {
        super.onResume()
        mBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.mapView.onPause()
        // Stops any Jzvd player still running when the screen leaves the foreground.
        Jzvd.releaseAllVideos()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mBinding.mapView.onSaveInstanceState(outState)
    }


    override fun toastMessage(message: String?) {
        super.toastMessage(message)
        dismiss(1)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_message_detail
    }
}
