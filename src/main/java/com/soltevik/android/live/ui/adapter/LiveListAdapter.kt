/*
 * Binds live-session rows for the paged live list with a cover, title, start time, and a status
 * that has an animated living icon. Implementing LoadMoreModule lets the base adapter attach its
 * load-more handling. Status matching uses the LiveModel constants instead of literal numbers.
 */
package com.soltevik.android.live.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltevik.android.core.ConstantUrl
import com.soltevik.android.core.feature.live.model.LiveModel
import com.soltevik.android.core.glide.GlideHelpper
import com.soltevik.android.core.utils.DateUtils
import com.soltevik.android.live.R

class LiveListAdapter:BaseQuickAdapter<LiveModel, BaseViewHolder>(R.layout.layout_item_live), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: LiveModel) {
        // The cover path from listImage is appended to a fixed host and passed through
        // ConstantUrl.cdn before loading.
        GlideHelpper.diaplay(context, ConstantUrl.cdn("https://cdn.gallery.example" + item.listImage), holder.getView(R.id.iv_live_list_main_img))
        holder.setText(R.id.tv_live_list_title, item.title)
        // The start time uses the yyyy-MM-dd HH:mm pattern and then fills the placeholder in the
        // localized time string.
        val time = DateUtils.formatDate("yyyy-MM-dd HH:mm", item.liveTime)
        val timeText = context.getString(R.string.text_live_list_time, time)
        holder.setText(R.id.tv_live_list_time, timeText)
        // 0: not started, 1: live, 2: ended
        when(item.liveStatus){
            // A status equal to none of these constants sets nothing, leaving the recycled row's
            // earlier status and icon.
            LiveModel.NOT_LIVE -> {
                holder.setText(R.id.tv_live_list_status, context.getString(R.string.text_live_status_not_live))
                holder.setGone(R.id.iv_live_list_living, true)

            }
            LiveModel.LIVING -> {
                holder.setText(R.id.tv_live_list_status, context.getString(R.string.text_live_status_living))
                holder.setGone(R.id.iv_live_list_living, false)
                // Only the living state shows the icon, and it loads the animated drawable into it
                // on every bind.
                GlideHelpper.displayAsGif(context, R.drawable.icon_living,
                    holder.getView(R.id.iv_live_list_living))
            }
            LiveModel.LIVE_END -> {
                holder.setText(R.id.tv_live_list_status, context.getString(R.string.text_live_status_live_end))
                holder.setGone(R.id.iv_live_list_living, true)
            }
        }
    }
}
