/*
 * Binds messages to rows showing send time with sender, content, a link icon and an unread dot.
 * The read state lives on the items themselves: readMessage and readAllMessage set haveRead and
 * then trigger a rebind, and convert hides the dot for read items.
 */
package com.soltevik.android.mine.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltevik.android.core.feature.message.model.MessageItemModel
import com.soltevik.android.core.utils.DateUtils
import com.soltevik.android.mine.R

class MessageAdapter : BaseQuickAdapter<MessageItemModel, BaseViewHolder>(R.layout.layout_message_item),
        LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: MessageItemModel) {
        val dateString = DateUtils.formatDate("yyyy-MM-dd HH:mm:ss", item.sendTime)
        val comeString = " 来自 " + item.fromUserName
        holder.setText(R.id.tv_message_come, dateString + comeString)
        holder.setText(R.id.tv_message_content, item.content)
        // The link icon shows only for urls beginning with http; an empty url or one with another
        // scheme hides it.
        if (item.url.startsWith("http") || item.url.startsWith("https")){
            holder.setVisible(R.id.iv_message_link, true)
        }else{
            holder.setVisible(R.id.iv_message_link, false)
        }
        if (item.haveRead){
            holder.setVisible(R.id.view_message_dot, false)
        }else{
            holder.setVisible(R.id.view_message_dot, true)
        }
    }

    /**
     * position must be a valid index into data. Notifying only that item rebinds a single row
     * instead of the whole list.
     */
    fun readMessage(position: Int) {
        data[position].haveRead = true
        notifyItemChanged(position)
    }

    fun readAllMessage() {
        data.forEach {
            it.haveRead = true
        }
        notifyDataSetChanged()
    }
}
