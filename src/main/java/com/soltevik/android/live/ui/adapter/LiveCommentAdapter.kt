/*
 * Builds the chat lines for the live comment feed, choosing the form by message type. Entry
 * messages are plain text with a blue color. Rewards and ordinary comments are built as spannable
 * strings by two private helpers, which color the user name apart from the body or insert a reward
 * icon, and convert then sets the result on the single content view.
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
import com.soltevik.android.live.ui.widget.RewardImageSpan

class LiveCommentAdapter:BaseQuickAdapter<LiveMessageModel, BaseViewHolder>(R.layout.layout_live_message_item) {

    override fun convert(holder: BaseViewHolder, item: LiveMessageModel) {
        // 1: user entered, 2: reward, otherwise a comment
        when(item.type){
            1 -> {
                // Only this branch sets a text color, so the look of the other branches comes
                // entirely from their spans.
                holder.setText(R.id.tv_message_content, "欢迎 ${item.userName} 进入直播间")
                        .setTextColor(R.id.tv_message_content, ContextCompat.getColor(context, R.color.deep_sky_blue))
            }

            2 -> {
                holder.setText(R.id.tv_message_content, getRewardContent(item))
            }

            else -> {
                holder.setText(R.id.tv_message_content, getNormalContent(item))
            }
        }
    }


    /**
     * For example, name Ann and message hi give "Ann:  hi", where the colon sits at index 3, so
     * 0..4 is blue and 4..8 is white. The split uses the first colon, so a colon inside the name
     * moves the split earlier.
     */
    private fun getNormalContent(message: LiveMessageModel):SpannableStringBuilder{
        val content = message.userName + ":" + "  " + unicodeToString(message.msgContent)
        val spannableString = SpannableStringBuilder(content)
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.deep_sky_blue))
        val userNormalSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.white))
        val startIndex = content.indexOf(":") + 1
        spannableString.setSpan(colorSpan, 0, content.indexOf(":") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannableString.setSpan(userNormalSpan, startIndex, spannableString.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        return spannableString
    }

    /**
     * Unlike comments, the reward text is used as received, without unicodeToString. For the name
     * Bo, the icon covers index 3 of "Bo   …", which leaves one space on each side, and gold then
     * colors the whole line.
     */
    private fun getRewardContent(message: LiveMessageModel):SpannableStringBuilder{
        val content = message.userName + "   " + message.msgContent
        val spannableString = SpannableStringBuilder(content)
        val rewardIconSpan = RewardImageSpan(context, R.drawable.icon_reward_message)
        val userNameLength = message.userName.length
        // the reward icon takes the place of the second space after the user name
        spannableString.setSpan(rewardIconSpan, userNameLength + 1, userNameLength + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context, R.color.gold))
        spannableString.setSpan(colorSpan, 0, spannableString.length, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        return spannableString
    }
}
