/*
 * Shows a titled screen with a vertical RecyclerView whose rows CarMonitorAdapter binds from a
 * list of three identical strings.
 */
package com.eltara.monitor.contract.view.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.valleno.basekit.viewkit.mvp.view.BaseMvpActivity
import com.eltara.monitor.R
import com.eltara.monitor.adapter.CarMonitorAdapter
import com.eltara.monitor.contract.model.CommonConfig
import com.eltara.monitor.contract.presenter.LoginPresenterImpl
import com.eltara.monitor.databinding.ActivityCarMonitorBinding

class CarMonitorActivity : BaseMvpActivity<LoginPresenterImpl, CommonConfig, ActivityCarMonitorBinding>() {

    /**
     * Row data handed to CarMonitorAdapter; init fills it with three entries before the adapter is
     * created.
     */
    private val mList = ArrayList<String>()
    private var carMonitorAdapter: CarMonitorAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_car_monitor
    }

    override fun creatPresenter(): LoginPresenterImpl {
        return LoginPresenterImpl()
    }

    override fun creatConfig(): CommonConfig {
        return CommonConfig()
    }

    override fun initView() {
        setStatusBarMode()
        setTitle("车辆监控")
    }

    /**
     * The list is filled before the adapter is built, so the adapter starts with three entries,
     * each bound with the item_car_moitor layout; the vertical LinearLayoutManager stacks the rows
     * top to bottom.
     */
    override fun init() {
        mList.add("1")
        mList.add("1")
        mList.add("1")
        val manager = LinearLayoutManager(this)
        manager.orientation = LinearLayoutManager.VERTICAL
        mBinding.rvCarMonitor.layoutManager = manager
        carMonitorAdapter = CarMonitorAdapter(
            mList, R.layout.item_car_moitor)
        mBinding.rvCarMonitor.adapter = carMonitorAdapter
    }

    override fun replaceLoad() {
    }
}
