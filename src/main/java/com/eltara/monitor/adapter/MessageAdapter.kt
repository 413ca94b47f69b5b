/*
 * Fills each alarm row with the plate number, the labelled alarm type and time, and the status
 * name. It then colours the status badge and picks an icon from the numeric status. Tapping a row
 * opens MessageDetailActivity with the item's id.
 */
package com.eltara.monitor.adapter

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.TextView

import com.valleno.basekit.adapterkit.BaseRecyclerAdapter
import com.valleno.basekit.adapterkit.BaseRecyclerViewHolder
import com.eltara.imageloader.ImageLoader
import com.eltara.mhdsystemkit.sytemUtil.functionutil.IntentToActivity
import com.eltara.monitor.R
import com.eltara.monitor.contract.model.AlarmUntreadItem
import com.eltara.monitor.contract.view.activity.MessageDetailActivity

class MessageAdapter(list: ArrayList<AlarmUntreadItem>, layout: Int)
    : BaseRecyclerAdapter<AlarmUntreadItem, BaseRecyclerViewHolder>(list, layout) {

    override fun bindDate(
        holder: BaseRecyclerViewHolder,
        alarmUntreadItem: AlarmUntreadItem,
        position: Int
    ) {
        // The safe calls skip a field silently when the layout has no view with that id.
        holder.getView<TextView>(R.id.tv_car_num)?.text=alarmUntreadItem.plateNumber
        holder.getView<TextView>(R.id.tv_type)?.text="报警类型："+alarmUntreadItem.alarmTypeName
        holder.getView<TextView>(R.id.tv_time)?.text="报警时间："+alarmUntreadItem.alarmTime
        holder.getView<TextView>(R.id.iv_status)?.text=alarmUntreadItem.alarmStatusName
        // Status 0 is red with the untreated icon. Status 1 is black and status 2 is blue, and
        // both use the doing icon. Any other value, for example 5, falls to the green branch with
        // the process icon.
        when(alarmUntreadItem.alarmStatus){
            0->{
                holder.getView<TextView>(R.id.iv_status)?.setTextColor(holder.mContext.resources.getColor(R.color.color_red))
                holder.getView<TextView>(R.id.iv_status)?.setBackgroundResource(R.drawable.bg_red_circle)
                ImageLoader.loadImageView(holder.mContext,R.mipmap.untreated_icon,holder.getView(R.id.iv_icon))
            }
            1->{
                holder.getView<TextView>(R.id.iv_status)?.setTextColor(holder.mContext.resources.getColor(R.color.color_black))
                holder.getView<TextView>(R.id.iv_status)?.setBackgroundResource(R.drawable.bg_black_circle)
                ImageLoader.loadImageView(holder.mContext,R.mipmap.doing_icon,holder.getView(R.id.iv_icon))
            }
            2->{
                holder.getView<TextView>(R.id.iv_status)?.setTextColor(holder.mContext.resources.getColor(R.color.color_blue))
                holder.getView<TextView>(R.id.iv_status)?.setBackgroundResource(R.drawable.bg_blue_circle)
                ImageLoader.loadImageView(holder.mContext,R.mipmap.doing_icon,holder.getView(R.id.iv_icon))
            }
            else->{
                holder.getView<TextView>(R.id.iv_status)?.setTextColor(holder.mContext.resources.getColor(R.color.color_green))
                holder.getView<TextView>(R.id.iv_status)?.setBackgroundResource(R.drawable.bg_green_circle)
                ImageLoader.loadImageView(holder.mContext,R.mipmap.process_icon,holder.getView(R.id.iv_icon))
            }

        }
    }

    override fun itemClick(context: Context?, alarmUntreadItem: AlarmUntreadItem?) {
        // The context is cast to Activity?, so a non-null context that is not an Activity throws a
        // ClassCastException. The array holds the key "id" followed by the item's id, which is
        // null when the clicked item is null.
        IntentToActivity.skipActivity(
            context as Activity?,
            MessageDetailActivity::class.java,
            arrayOf("id", alarmUntreadItem?.id))
    }

    override fun createMHDViewHolder(
        mContext: Context?,
        itemView: View?,
        viewType: Int
    ): BaseRecyclerViewHolder? {
        // No custom holder is built here; holder creation is left to the base adapter.
        return null
    }
}
