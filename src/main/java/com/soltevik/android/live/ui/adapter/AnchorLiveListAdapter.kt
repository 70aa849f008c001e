/*
 * Binds each anchor live entry to a list row with its cover, title, formatted start time and a
 * status label plus an optional animated living icon. The base adapter calls convert for every
 * bound row, so each view set here is reset whenever a recycled holder is reused.
 */
package com.soltevik.android.live.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltevik.android.core.ConstantUrl
import com.soltevik.android.core.feature.live.model.AnchorLiveModel
import com.soltevik.android.core.glide.GlideHelpper
import com.soltevik.android.core.utils.DateUtils
import com.soltevik.android.live.R

class AnchorLiveListAdapter:
    BaseQuickAdapter<AnchorLiveModel, BaseViewHolder>(R.layout.layout_anchor_live_item){
    override fun convert(holder: BaseViewHolder, item: AnchorLiveModel) {
        // The cover address is built by prefixing the model's listImage path with a fixed host,
        // then passed through ConstantUrl.cdn before loading.
        GlideHelpper.diaplay(context,
            ConstantUrl.cdn("https://cdn.gallery.example" + item.listImage), holder.getView(R.id.iv_anchor_live_list_convert))
        holder.setText(R.id.tv_anchor_live_list_title, item.title)
        // The start time is rendered with the yyyy-MM-dd HH:mm pattern and then placed into the
        // localized time template.
        val time = DateUtils.formatDate("yyyy-MM-dd HH:mm", item.liveTime)
        val timeText = context.getString(R.string.text_live_list_time, time)
        holder.setText(R.id.tv_anchor_live_list_time, timeText)
        // 0: not started, 1: live, 2: ended
        when(item.liveStatus){
            // A status outside these three values matches no branch, so the status text and icon
            // keep whatever the recycled row showed before.
            0 -> {
                holder.setText(R.id.tv_live_list_status, context.getString(R.string.text_live_status_not_live))
                holder.setGone(R.id.iv_live_list_living, true)

            }
            1 -> {
                holder.setText(R.id.tv_live_list_status, context.getString(R.string.text_live_status_living))
                holder.setGone(R.id.iv_live_list_living, false)
                // Only the live state unhides the icon, and it loads the animated drawable into it
                // on each bind.
                GlideHelpper.displayAsGif(context, R.drawable.icon_living,
                    holder.getView(R.id.iv_live_list_living))
            }
            2 -> {
                holder.setText(R.id.tv_live_list_status, context.getString(R.string.text_live_status_live_end))
                holder.setGone(R.id.iv_live_list_living, true)
            }
        }

    }
}
