/*
 * Builds the message lines for the live message panel using the same type switch as the comment
 * feed but with a different palette. Entries show in blue and rewards in gold as plain text.
 * Notices get a rounded badge prefix in black text, and comments get a grey name and a black body.
 * The notice and comment branches hand off to private helpers that return spannable strings, and
 * convert sets each result on the one content view.
 */
package com.soltevik.android.live.ui.adapter

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltevik.android.core.feature.live.model.LiveMessageModel
import com.soltevik.android.core.utils.unicodeToString
import com.soltevik.android.live.R
import com.soltevik.android.live.ui.widget.RoundBackgroundSpan

class LiveMessageAdapter: BaseQuickAdapter<LiveMessageModel, BaseViewHolder>(R.layout.layout_item_message) {

    override fun convert(holder: BaseViewHolder, item: LiveMessageModel) {
        // 1: user entered, 2: reward, otherwise a comment or notice
        when(item.type){
            1 -> {
                holder.setText(R.id.tv_content, "欢迎 ${item.userName} 进入直播间")
                        .setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.deep_sky_blue))
            }

            2 -> {
                // The reward text joins the name and the message with one space and uses
                // msgContent without unicodeToString.
                holder.setText(R.id.tv_content, item.userName + " " + item.msgContent)
                        .setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.gold))
            }

            else -> {
                if(item.isNotice) {
                    holder.setText(R.id.tv_content, getNoticeContent(item.msgContent))
                            .setTextColor(R.id.tv_content, ContextCompat.getColor(context, R.color.black))
                }else {
                    holder.setText(R.id.tv_content, getNormalContent(item))
                }
            }
        }
    }

    /**
     * The two-character prefix comes first so the badge span can cover the fixed indices 0..2, and
     * only the message body goes through unicodeToString.
     */
    private fun getNoticeContent(text: String):SpannableStringBuilder{
        val spannableStringBuilder = SpannableStringBuilder()
        spannableStringBuilder.append("公告" + unicodeToString(text))
        val bgSpan = RoundBackgroundSpan(ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, R.color.deep_sky_blue))
        spannableStringBuilder.setSpan(bgSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableStringBuilder
    }

    /**
     * The text splits at the first colon. For example, name Li and message ok give "Li:  ok", so
     * 0..3 is brownish grey and 3..7 is black. This branch sets no text color, so the spans alone
     * color the line.
     */
    private fun getNormalContent(message: LiveMessageModel):SpannableStringBuilder{
        val content = message.userName + ":" + "  " + unicodeToString(message.msgContent)
        val spannableString = SpannableStringBuilder(content)
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.brownish_grey))
        val userNormalSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.black))
        val startIndex = content.indexOf(":") + 1
        spannableString.setSpan(colorSpan, 0, content.indexOf(":") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(userNormalSpan, startIndex, spannableString.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        return spannableString
    }
}
