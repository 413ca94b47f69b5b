/*
 * Shows a map screen where the user searches for a vehicle by the text in a search field, marks it
 * on the map and shows its details in a dialog. The presenter does the requests and answers
 * through the view callbacks. The search action calls SearchCar. resetCarDetailView stores the
 * returned CarDetailData in data, redraws the map with one marker and moves the camera there. A
 * marker tap reads that same stored data, so the dialog always shows the latest search result. The
 * map view follows the activity lifecycle, and the drawer header shows the user's name, grade and
 * roles.
 */
package com.eltara.monitor.contract.view.activity

import android.Manifest
import android.content.Context
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatEditText

import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.example.muheda.functionkit.perssionkit.OnPermissionListener
import com.example.muheda.functionkit.perssionkit.PerssionUtil
import com.jaeger.library.StatusBarUtil
import com.valleno.basekit.viewkit.mvp.view.BaseMvpActivity
import com.valleno.basekit.viewkit.util.Common
import com.valleno.basekit.viewkit.view.dialog.LoadingDialogShow
import com.eltara.mhdsystemkit.sytemUtil.functionutil.IntentToActivity
import com.eltara.mhdsystemkit.sytemUtil.uiutil.ToastUtils
import com.eltara.monitor.R
import com.eltara.monitor.contract.icontract.IMainContract
import com.eltara.monitor.contract.model.AlarmUntreadBean
import com.eltara.monitor.contract.model.CarDetailData
import com.eltara.monitor.contract.model.CarDetailDto
import com.eltara.monitor.contract.model.CommonConfig
import com.eltara.monitor.contract.presenter.MainPresenterImpl
import com.eltara.monitor.databinding.ActivityMainBinding
import com.eltara.monitor.zone.dialog.CarDetailDialog
import kotlin.system.exitProcess

class MainActivity:BaseMvpActivity<MainPresenterImpl, CommonConfig, ActivityMainBinding>(),AMap.OnMarkerClickListener, IMainContract.View {

    /**
     * Title given to the car marker; onMarkerClick compares a tapped marker's title with it to
     * decide whether to open the details dialog.
     */
    val markerTitle="我的小车"

    private var aMap: AMap? = null

    /**
     * Replaced by every search result and null until the first one; onMarkerClick reads it.
     */
    private var data: CarDetailData? = null //搜索得到的车辆信息

    override fun creatPresenter(): MainPresenterImpl {
        return MainPresenterImpl()
    }

    override fun creatConfig(): CommonConfig {
        return CommonConfig()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initView() {
        StatusBarUtil.setTransparent(this) //设置透明状态栏
        setStatusBarMode() //设置状态栏模式
        mBinding.let {
            var userInfo = Common.getUserInfo()
            var resUserInfo = userInfo.data.resUserInfo
            // Fills the drawer header's name, grade and role fields from the user info held by
            // Common.
            it.navigationView.getHeaderView(0).findViewById<TextView>(R.id.tv_name).text = resUserInfo.userName
            it.navigationView.getHeaderView(0).findViewById<TextView>(R.id.tv_grade).text = resUserInfo.gradeName
            it.navigationView.getHeaderView(0).findViewById<TextView>(R.id.tv_role).text = resUserInfo.roleNames
        }
        presenter.getData()
        setDialog(LoadingDialogShow::class.java)
    }

    override fun init() {

        // Keeps the map handle in aMap; the permission callback and marker-click setup below both
        // go through it, so it is assigned first.
        aMap = mBinding.mapView.map
        initListener()
        getPermission()
        aMap?.setOnMarkerClickListener(this) //给地图覆盖物设置点击事件
        val etCarNum=findViewById<AppCompatEditText>(R.id.et_car_num)
        etCarNum.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Only the keyboard's search action starts a lookup, and other actions return
                // false so their default handling still applies. The loading shown here is
                // dismissed in resetCarDetailView or toastMessage.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    showLoading()
                    presenter.SearchCar(view.text.toString())
                    //隐藏键盘
                    val imm: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    // Hides the soft keyboard using the search field's window token once the query
                    // has been sent.
                    imm.hideSoftInputFromWindow(etCarNum.windowToken, 0)
                    return true
                }
                return false
            }
        })
    }

    /**
     * 点击覆盖物回调
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        marker.hideInfoWindow()//隐藏地图自带的信息框
        //自定义信息框
        if (markerTitle == marker.title){
            var dialog = CarDetailDialog(data?.plateNumber,data?.address,data?.companyName,data?.driverName,data?.carStatus,data?.gpsSpeed)
            dialog.showDialog(this)
        }
        // Returning true marks the click as handled for every marker, including ones with other
        // titles.
        return true
    }

    /**
     * 请求未读消息的回调
     */
    override fun resetView(alarmUntreadBean: AlarmUntreadBean?) {
        // The badge is shown only when the response holds at least one row; a null bean, null data
        // or empty rows leave it as it is, and nothing here hides it again.
        if (!alarmUntreadBean?.data?.rows.isNullOrEmpty()){
            findViewById<ImageView>(R.id.iv_untread).visibility = View.VISIBLE
        }
    }

    /**
     * 搜索车辆基本信息回调
     */
    override fun resetCarDetailView(carDetailDto: CarDetailDto?) {
        // Closes the loading dialog shown by the search action before the result is shown.
        dismiss(1)
        // Stores the new result so a later marker tap shows the same details; a null dto sets data
        // to null.
        data=carDetailDto?.data
        CarDetailDialog(data?.plateNumber,data?.address,data?.companyName,data?.driverName,data?.carStatus,data?.gpsSpeed).showDialog(this)
        // Removes the previous marker so only one car is drawn at a time.
        aMap?.clear()//清除所有覆盖物
        var markerOption = MarkerOptions()
        markerOption.draggable(false)// 设置Marker不可拖动
        // The marker icon is decoded from the car_icon resource on each search.
        markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(resources, R.mipmap.car_icon)))
        // If lat or lng is null, this returns after the dialog is already shown and the map has
        // been cleared, so the screen is left with no marker.
        markerOption.position( LatLng(data?.lat?:return,data?.lng?:return))
        // This title lets onMarkerClick recognise the marker.
        markerOption.title(markerTitle)
        aMap?.addMarker(markerOption)
        // Moves the camera to the same lat and lng used for the marker while keeping the current
        // zoom level.
        aMap?.animateCamera( CameraUpdateFactory.changeLatLng( LatLng(data?.lat?:throw NullPointerException(),data?.lng?:throw NullPointerException())))//动画效果地图移动到marker位置

    }

    /**
     *退出成功的回调
     */
    override fun logout() {
        // Clears the stored user info before going to the login screen, then finishes this
        // activity so back does not return here.
        dismiss(1)
        Common.setUserInfo(null)
        IntentToActivity.skipActivity(this, LoginActivity::class.java)
        finish()
    }

    /**
     * 扩展toast消息功能
     */
    override fun toastMessage(message: String?) {
        // Any message from the presenter also closes the loading dialog, so a failed search does
        // not leave it showing.
        super.toastMessage(message)
        dismiss(1)
    }

    override fun replaceLoad() {

    }

    private fun initListener() {
        findViewById<ImageView>(R.id.iv_user_icon).setOnClickListener {
            // Opens the drawer from the left edge.
            mBinding.dlRoot.openDrawer(Gravity.LEFT)
        }
        findViewById<RelativeLayout>(R.id.rl_message).setOnClickListener {
            // NEW_TASK with CLEAR_TOP brings an existing message list in the task forward and
            // closes the activities above it.
            IntentToActivity.skipActivity(this, MessageListActivity::class.java, FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TOP)
        }
        mBinding.navigationView.getHeaderView(0).findViewById<LinearLayout>(R.id.ll_info_update).setOnClickListener {
            IntentToActivity.skipActivity(this, InfoUpdateActivity::class.java)
        }
        // Logout goes through the presenter; success comes back through logout().
        mBinding.llLogout.setOnClickListener { presenter.logout() }

    }

    private fun getPermission() {
        // Asks for fine and coarse location; the map's own-position layer is switched on only in
        // the granted branch.
        PerssionUtil.perssionRequest(this, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                object : OnPermissionListener {
                    override fun onPremission() {//获得权限后
                        var locationStyle=MyLocationStyle()
                        locationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE)//定位一次，且将视角移动到地图中心点。
                        aMap?.setMyLocationStyle(locationStyle)
                        // Turns on the location layer with the one-shot style set just above, then
                        // zooms the camera to level 13.
                        aMap?.isMyLocationEnabled=true
                        aMap?.animateCamera(CameraUpdateFactory.zoomTo(13f))//地图缩放
                    }
                    override fun unPremission() {
                        // When permission is refused, search still works; the map only lacks the
                        // user's position.
                        ToastUtils.showShort("请开启相关权限")
                    }
                })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // 在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，实现地图生命周期管理
        super.onCreate(savedInstanceState)
        mBinding.mapView.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        // 在activity执行onDestroy时执行mMapView.onDestroy()，实现地图生命周期管理
        mBinding.mapView.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // 在activity执行onResume时执行mMapView.onResume ()，实现地图生命周期管理
        mBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        // 在activity执行onPause时执行mMapView.onPause ()，实现地图生命周期管理
        mBinding.mapView.onPause()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // 在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，实现地图生命周期管理
        mBinding.mapView.onSaveInstanceState(outState)
    }



    /**
     * Time of the last back press in milliseconds; zero means no press yet.
     */
    private var mExitTime: Long = 0
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second back press within 2000 ms ends the process. Otherwise the time is stored
            // and a hint is shown. For example, presses at 10000 and 11500 are 1500 apart, so the
            // app exits. Presses at 10000 and 12500 are 2500 apart, so the hint shows again.
            if (System.currentTimeMillis() - mExitTime <= 2000) {
                exitProcess(0)
            } else {
                ToastUtils.showShort("再按一次退出应用")
                mExitTime = System.currentTimeMillis()
            }
            // Returning true consumes back, so the default handling never finishes the activity.
            return true
        }
        // Every other key goes to the default handling.
        return super.onKeyDown(keyCode, event)
    }




}
