/*
 * Full-screen summary shown when a live session ends. Construction inflates the layout and wires
 * the done button to the caller's callback without dismissing, so the caller decides when to close
 * it. show(liveEndModel) first displays the dialog, then fills the avatar, name, counts and
 * formatted duration from the model.
 */
package com.soltevik.android.live.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.soltevik.android.core.ConstantUrl
import com.soltevik.android.core.feature.live.model.LiveEndModel
import com.soltevik.android.core.glide.GlideHelpper
import com.soltevik.android.core.utils.DateUtils
import com.soltevik.android.core.utils.dp2px
import com.soltevik.android.live.R
import org.jetbrains.anko.sdk27.coroutines.onClick

class LiveDataDialog(context: Context, done: () -> Unit) : Dialog(context) {

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.layout_live_end_data, null)

        view.findViewById<View>(R.id.btn_done).onClick { done() }

        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(view)
        window?.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(context, R.color.black_30)))
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }


    fun show(liveEndModel: LiveEndModel) {
        show()
        // The avatar is drawn as a circle with a 3 dp white border. The model's image path is
        // appended to a fixed host prefix and then passed through ConstantUrl.cdn.
        GlideHelpper.displayCircleWithBorder(
            context,
            ConstantUrl.cdn("https://cdn.example" + liveEndModel.headImage),
            findViewById(R.id.iv_anchor_avatar),
            dp2px(3f),
            ContextCompat.getColor(context, R.color.white)
        )

        val anchorName : TextView = findViewById(R.id.tv_anchor_name)
        anchorName.text = liveEndModel.name

        val totalView : TextView = findViewById(R.id.tv_live_browse_count)
        // Counts are converted with toString because setText with an Int would be read as a string
        // resource id.
        totalView.text = liveEndModel.totalViewCount.toString()

        val maxOnlineView : TextView = findViewById(R.id.tv_live_online_count)
        maxOnlineView.text = liveEndModel.maxOnlineCount.toString()

        val msgCount : TextView = findViewById(R.id.tv_live_message_count)
        msgCount.text = liveEndModel.commentCount.toString()

        // The duration is multiplied by 1000 as a Long, converting seconds to milliseconds before
        // formatting; for example, 90 becomes 90000.
        val time = DateUtils.timing(liveEndModel.liveDuration*1000L)
        val durtionView : TextView = findViewById(R.id.tv_live_time)
        durtionView.text =context.getString(R.string.text_live_duration,time)
    }
}
