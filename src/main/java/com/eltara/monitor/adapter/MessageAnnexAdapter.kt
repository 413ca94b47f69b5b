/*
 * Shows alarm attachments one per row. A fileType of 0 loads fileUrl into a tappable image, and a
 * tap opens a preview of every image attachment. A fileType of 1 sets up the VideoView with
 * fileUrl and applies Jzvd display and orientation settings. Any other fileType leaves the row
 * with both views hidden. getPosition and getMyList both skip non-image items in list order, so
 * the preview index matches the preview list.
 */
package com.eltara.monitor.adapter

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.view.View
import android.widget.ImageView

import cn.jzvd.Jzvd

import com.example.pictureselect.PictureUtils
import com.luck.picture.lib.entity.LocalMedia
import com.valleno.basekit.adapterkit.BaseRecyclerAdapter
import com.valleno.basekit.adapterkit.BaseRecyclerViewHolder
import com.valleno.basekit.viewkit.view.video.VideoView
import com.eltara.imageloader.ImageLoader
import com.eltara.monitor.R
import com.eltara.monitor.contract.model.AlarmFileBean

class MessageAnnexAdapter(list: ArrayList<AlarmFileBean>, layout: Int)
        : BaseRecyclerAdapter<AlarmFileBean, BaseRecyclerViewHolder>(list, layout) {

    override fun bindDate(
        holder: BaseRecyclerViewHolder,
        alarmFileBean: AlarmFileBean,
        position: Int
    ) {
        // A recycled row may have shown either kind, so both start hidden and the image unclickable.
        holder.getView<ImageView>(R.id.image).visibility=View.GONE
        holder.getView<ImageView>(R.id.image).setOnClickListener(null)
        holder.getView<VideoView>(R.id.video_view).visibility=View.GONE
        // The two type checks are independent, so a row shows at most one of the two views.
        if(alarmFileBean.fileType==0){
            holder.getView<ImageView>(R.id.image).visibility=View.VISIBLE
            ImageLoader.loadImageView(holder.mContext,alarmFileBean.fileUrl,holder.getView<ImageView>(R.id.image))
          setOnClick(holder,position)
        }
        if(alarmFileBean.fileType==1){
            holder.getView<VideoView>(R.id.video_view).visibility=View.VISIBLE
            holder.getView<VideoView>(R.id.video_view).setUp(alarmFileBean.fileUrl,"")
            // These Jzvd settings are static, so each video bind resets them for every player in
            // the app.
            Jzvd.setVideoImageDisplayType(Jzvd.VIDEO_IMAGE_DISPLAY_TYPE_FILL_PARENT)
            Jzvd.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            Jzvd.NORMAL_ORIENTATION= ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
        }
    }


    /**
     * The listener captures the adapter position at bind time, so it relies on rows being rebound
     * after the list changes.
     */
    private fun setOnClick(holder: BaseRecyclerViewHolder, position: Int) {
        holder.getView<ImageView>(R.id.image).setOnClickListener {
            // The cast fails with a ClassCastException if the holder's context is not an Activity.
            PictureUtils.preView(holder.mContext as Activity, R.style.picture_default_style,
                getPosition(position), getMyList()
            )
        }
    }

    /** Index of the item among the images only, skipping videos before it. */
    private fun getPosition(position: Int):Int{
        var p=position
        // For the list [image, video, image], position 2 has one video before it, so p drops from
        // 2 to 1. That is the second entry in the list from getMyList.
        for (i in 0 until position){
            if(1==list[i].fileType){
                p--
            }
        }
        return p
    }

    /**
     * Each image item becomes a LocalMedia with only its path set, kept in adapter order. Videos
     * are left out, as getPosition expects.
     */
    private fun getMyList():List<LocalMedia> {
        val list: MutableList<LocalMedia> = mutableListOf()
        for(i in 0 until this.list.size){
            if(this.list[i].fileType==0){
                val media=LocalMedia()
                media.path=this.list[i].fileUrl
                list.add(media)
            }
        }
        return list
    }

    /**
     * Taps are handled only by the image listener set in bindDate, so row clicks do nothing.
     */
    override fun itemClick(context: Context?, alarmFileBean: AlarmFileBean) {

    }

    override fun createMHDViewHolder(
        mContext: Context?,
        itemView: View?,
        viewType: Int
    ): BaseRecyclerViewHolder? {
        return null
    }
}
