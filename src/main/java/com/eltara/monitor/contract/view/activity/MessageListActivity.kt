/*
 * Shows a paged list of alarms or messages, chosen by the "isAlarm" intent extra. That extra sets
 * both the title and which presenter getList form is called. Refreshing goes back to page 1, and
 * load-more asks for the next page. resetView either replaces or extends mList, depending on
 * pageNo. When the server reports no next page, load-more is turned off until the next refresh.
 */
package com.eltara.monitor.contract.view.activity

import androidx.recyclerview.widget.LinearLayoutManager

import com.valleno.basekit.viewkit.mvp.view.BaseMvpActivity
import com.eltara.monitor.R
import com.eltara.monitor.adapter.MessageAdapter
import com.eltara.monitor.contract.icontract.IAlarmListContract
import com.eltara.monitor.contract.model.AlarmUntreadBean
import com.eltara.monitor.contract.model.AlarmUntreadItem
import com.eltara.monitor.contract.model.CommonConfig
import com.eltara.monitor.contract.presenter.AlarmListPresenterImpl
import com.eltara.monitor.contract.view.assembly.NoDataAlarm
import com.eltara.monitor.databinding.ActivityMessageListBinding
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener

class MessageListActivity : BaseMvpActivity<AlarmListPresenterImpl, CommonConfig, ActivityMessageListBinding>(), OnRefreshLoadMoreListener, IAlarmListContract.View {
    override fun creatPresenter(): AlarmListPresenterImpl {
        return AlarmListPresenterImpl()
    }

    override fun creatConfig(): CommonConfig {
        return CommonConfig()
    }

    private var messageAdapter: MessageAdapter? = null
    private var isFinish = false //数据是否加载完毕
    private var mList = ArrayList<AlarmUntreadItem>() //数据源
    /**
     * Counts from 1. Refresh resets it, load-more increments it, and resetView reads it to decide
     * whether to replace or append.
     */
    private var pageNo = 1 //设置页码
    private var isAll = true// 是否报警列表
    private var carNum: String? = "" //请求报警消息列表的车牌号

    override fun initView()  {//初始化界面
        setStatusBarMode()
        // A missing extra defaults to false, which gives the message list.
        isAll = intent.getBooleanExtra("isAlarm",false)
        if (isAll) {
            setTitle("报警列表")
        } else {
            setTitle("消息列表")
        }
        // May stay null if no extra is given. Only the alarm branch of getData uses it.
        carNum=intent.getStringExtra("carNum")
    }

    override fun init() {
        var ll = LinearLayoutManager(this)
        ll.orientation = LinearLayoutManager.VERTICAL
        mBinding.rvMessage.layoutManager = ll
        messageAdapter = MessageAdapter(mList, R.layout.item_message_list)
        mBinding.rvMessage.adapter = messageAdapter
        mBinding.mlRefresh.setOnRefreshLoadMoreListener(this)
        reset()
    }

    override fun replaceLoad() {
       reset()
    }


    override fun initStateMapConfig() {
        super.initStateMapConfig()
        stateMapConfig.put("NET_NO_DATA", NoDataAlarm::class.java)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        reset()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The page number is raised before the request. After page 1, the first load-more asks for
        // page 2.
        pageNo += 1
        getData()
    }
    private fun reset(){
        pageNo = 1
        // Clearing isFinish lets load-more be re-enabled once the page 1 reply arrives.
        isFinish=false
        getData()
    }
    private fun getData(){
        if (isAll) {
            presenter.getList(pageNo,carNum!!)
        } else {
            presenter.getList(pageNo)
        }
    }
    override fun resetView(alarmUntreadBean: AlarmUntreadBean?) {
        setIsShow(false)
        // A false hasNext marks the last page.
        if (!alarmUntreadBean!!.hasNext!!) {
            isFinish = true
        }
        // Page 1 starts a fresh list. Later pages are added to the end: page 2's rows follow page
        // 1's rows.
        if (pageNo == 1) {
            mList = alarmUntreadBean.data?.rows as ArrayList<AlarmUntreadItem>
        } else {
            mList.addAll(alarmUntreadBean.data?.rows!!)
        }
        // Both finish calls run every time, so whichever indicator, refresh or load-more, is
        // active stops.
        mBinding.mlRefresh.setEnableLoadMore(!isFinish)
        mBinding.mlRefresh.finishLoadMore()
        mBinding.mlRefresh.finishRefresh()
        // The whole accumulated list is passed to the adapter, not just the newest page.
        messageAdapter?.addList(mList)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_message_list
    }

    override fun hideProgressDialog(type: Int) {
        // Type 2 on page 2 or later only stops both indicators and disables load-more. Every other
        // case goes to the base handling.
        if (2 == type &&1 != pageNo) {
            mBinding.mlRefresh.setEnableLoadMore(false)
            mBinding.mlRefresh.finishLoadMore()
            mBinding.mlRefresh.finishRefresh()
            return
        }
        super.hideProgressDialog(type)

    }


}
