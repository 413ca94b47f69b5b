/*
 * Adapter over a list of strings bound to the given layout. Its bind and click overrides leave
 * rows unchanged, and it returns null from createMHDViewHolder instead of a custom holder.
 */
package com.eltara.monitor.adapter

import android.content.Context
import android.view.View

import com.valleno.basekit.adapterkit.BaseRecyclerAdapter
import com.valleno.basekit.adapterkit.BaseRecyclerViewHolder

class CarMonitorAdapter(list: ArrayList<String>, layout: Int)
    : BaseRecyclerAdapter<String?, BaseRecyclerViewHolder?>(list, layout) {

    override fun bindDate(
        holder: BaseRecyclerViewHolder?,
        t: String?,
        position: Int
    ) {
    }

    override fun itemClick(context: Context?, t: String?) {
    }

    override fun createMHDViewHolder(
        mContext: Context?,
        itemView: View?,
        viewType: Int
    ): BaseRecyclerViewHolder? {
        return null
    }

}
