/*
 * Renders an order preview as mixed rows: activity headers, goods, gifts and activity switch rows,
 * each with its own layout keyed by item type. convert dispatches on the item type, first setting
 * the divider lines for the top row, then calling the matching bind method. Goods rows also read
 * the previous entry in data through visibilitySplitLine, so their dividers and image margins
 * depend on the order the list was built in, such as by PreviewOrderConverter. Gift and goods rows
 * share getFrameText for the frame and mat description.
 */
package com.soltevik.android.ui.adapter.order

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltevik.android.R
import com.soltevik.android.api.entity.order.MultiPreviewOrderModel
import com.soltevik.android.application.SoftApplication
import com.soltevik.android.libs.image.ImageLoader
import com.soltevik.android.util.DensityUtil
import com.soltevik.android.util.StringUtil

// 订单列表的 adapter
class PreviewOrderAdapter(
    multiPreviewOrderModel: List<MultiPreviewOrderModel>
) : BaseMultiItemQuickAdapter<MultiPreviewOrderModel, BaseViewHolder>(multiPreviewOrderModel as MutableList<MultiPreviewOrderModel>) {

    init {
        // 0: 活动, 1: 作品, 2: 赠品, 3: 活动开关
        addItemType(0, R.layout.item_activity_preview_order)
        addItemType(1, R.layout.item_work_preview_order)
        addItemType(2, R.layout.item_gift_preview_order)
        addItemType(3, R.layout.item_activity_switch_preview_order)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: MultiPreviewOrderModel
    ) {

        when (item.itemType) {
            0 -> {

                // The first row draws no divider above it; the else branch restores the divider
                // because holders are reused across positions.
                if (holder.layoutPosition == 0){
                    holder.getView<View>(R.id.activity_aplit_line).visibility = View.GONE
                }else{
                    holder.getView<View>(R.id.activity_aplit_line).visibility = View.VISIBLE
                }

                bindActivity(holder, item)
            }
            1 -> {

                // Same rule for goods rows; bindWork then calls visibilitySplitLine, which may
                // override both lines depending on the row above.
                if (holder.layoutPosition == 0) {
                    holder.getView<View>(R.id.group_split_line).visibility = View.GONE
                    holder.getView<View>(R.id.split_line).visibility = View.GONE
                } else {
                    holder.getView<View>(R.id.group_split_line).visibility = View.VISIBLE
                    holder.getView<View>(R.id.split_line).visibility = View.VISIBLE
                }

                bindWork(holder, item)
            }
            2 -> {
                bindGift(holder, item)
            }
            3 -> {
                bindActivitySwitch(holder, item)
            }
            else -> {
                holder.getView<TextView>(R.id.tv_preview_order_activity_name).visibility = View.GONE
                holder.getView<TextView>(R.id.tv_preview_order_activity_des).visibility = View.GONE
            }
        }
    }

    private fun bindActivitySwitch(helper: BaseViewHolder,item: MultiPreviewOrderModel) {
        // The switch reads as on only for a positive activityId on the goods model the switch row
        // was built from.
        if (item.previewOrderGoodModel.activityId <= 0){
            helper.setBackgroundResource(R.id.tv_preview_order_activity_swtich,R.drawable.new_order_switch_off)
        }else{
            helper.setBackgroundResource(R.id.tv_preview_order_activity_swtich,R.drawable.new_order_switch_on)
        }
    }

    private fun bindGift(helper: BaseViewHolder, item: MultiPreviewOrderModel) {
        helper.setText(R.id.tv_preview_order_gift_artist_name, item.previewOrderGoodModel.artistName)
        helper.setText(R.id.tv_preview_order_gift_work_name, item.previewOrderGoodModel.artworkName)

        // The frame line appears only for mountable goods, matching getFrameText, which returns an
        // empty string otherwise.
        if (isFrameVisibility(item)) {
            helper.getView<TextView>(R.id.tv_preview_order_gift_frame).visibility = View.VISIBLE
            helper.setText(R.id.tv_preview_order_gift_frame, getFrameText(item))
        } else {
            helper.getView<TextView>(R.id.tv_preview_order_gift_frame).visibility = View.GONE
        }

        ImageLoader.display(context, helper.getView(R.id.iv_preview_order_gift_img), item.previewOrderGoodModel.imgUrl)
    }

    private fun isFrameVisibility(item: MultiPreviewOrderModel): Boolean {
        return item.previewOrderGoodModel.isCanMount
    }

    private fun visibilitySplitLine(helper: BaseViewHolder, item: MultiPreviewOrderModel) {

        // Index of the row above in data. At layout position 0 this is -1, the lines set by
        // convert are left as they are and the margins are reset to the default spacing.
        val layoutPosition = helper.layoutPosition - 1
        // Margins are written into the image view's own params object; left and bottom are 20dp
        // and right is 0 in every case, and only the top margin varies.
        val artLayoutParams = helper.getView<ImageView>(R.id.iv_preview_order_wrok_img).layoutParams as ConstraintLayout.LayoutParams
        val dpSize = DensityUtil.dip2px(context,20f)
        if (layoutPosition >= 0) {

            // Directly under an activity header there are no dividers and no top margin, so the
            // goods sit close to the header.
            if (data[layoutPosition].itemType == 0) {
                helper.setGone(R.id.group_split_line, true)
                helper.setGone(R.id.split_line,true)
                artLayoutParams.setMargins(dpSize,0,0,dpSize)
            }else if(data[layoutPosition].itemType == 3){

                helper.setGone(R.id.group_split_line,false)
                artLayoutParams.setMargins(dpSize,DensityUtil.dip2px(context,30f),0,dpSize)

            } else if (data[layoutPosition].previewOrderGoodModel.activityId == item.previewOrderGoodModel.activityId) {
                helper.setGone(R.id.group_split_line, true)
                helper.setGone(R.id.split_line,false)
                artLayoutParams.setMargins(dpSize,dpSize,0, dpSize)
            } else {
                // A change of activity hides the group divider, keeps the split line as convert
                // left it, and uses the 30dp top margin.
                helper.setGone(R.id.group_split_line, true)
                artLayoutParams.setMargins(dpSize,DensityUtil.dip2px(context,30f),0, dpSize)
            }
        } else {
            artLayoutParams.setMargins(dpSize,dpSize,0, dpSize)
        }


    }

    private fun bindWork(helper: BaseViewHolder, item: MultiPreviewOrderModel) {

        visibilitySplitLine(helper, item)

        // Goods flagged isArtHome hide size and frame fee, and show brand and edition where others
        // show artist and frame.
        helper.setGone(R.id.tv_preview_order_work_size, item.previewOrderGoodModel.isArtHome)
        helper.setGone(R.id.tv_preview_order_frame_price, item.previewOrderGoodModel.isArtHome)

        if (item.previewOrderGoodModel.isArtHome) {
            helper.setText(R.id.tv_preview_order_artist_name, item.previewOrderGoodModel.brandName)
            helper.setText(R.id.tv_preview_order_work_frame, "规格: ${item.previewOrderGoodModel.edition}")
        } else {

            helper.setText(R.id.tv_preview_order_artist_name, item.previewOrderGoodModel.artistName)
            // The frame text is written first and replaced by the edition line whenever edition is
            // non-empty, so an edition always wins over the frame description.
            helper.setText(R.id.tv_preview_order_work_frame, getFrameText(item))
            item.previewOrderGoodModel.edition.let {
                if (it.isNotEmpty()) {
                    helper.setText(R.id.tv_preview_order_work_frame, "版号: $it")
                }
            }

        }


        helper.setText(R.id.tv_preview_order_work_name, item.previewOrderGoodModel.artworkName)
        helper.setText(R.id.tv_preview_order_work_material, item.previewOrderGoodModel.material)
        helper.setText(R.id.tv_preview_order_work_size, item.previewOrderGoodModel.size)
        helper.setText(
            R.id.tv_preview_order_price,
            context.getString(R.string.shop_cart_price, StringUtil.formatPrice(item.previewOrderGoodModel.price.toString()))
        )
        // The frame fee uses the works_list_price format with frameAmount.toString(), not
        // StringUtil.formatPrice as the goods price does.
        helper.setText(
            R.id.tv_preview_order_frame_price,
            "装裱费: ${context.getString(R.string.works_list_price, item.previewOrderGoodModel.frameAmount.toString())}"
        )

       ImageLoader.display(context,helper.getView(R.id.iv_preview_order_wrok_img),item.previewOrderGoodModel.imgUrl + SoftApplication.softApplication.medium_2x)
    }

    private fun getFrameText(item: MultiPreviewOrderModel): String {

        // Goods that cannot be mounted yield an empty string. A missing frame reports both frame
        // and mat as absent, and a frame X with empty padding gives "X 无卡纸".
        return if (item.previewOrderGoodModel.isCanMount) {
            if (item.previewOrderGoodModel.frame.isEmpty()) {
                "无画框 无卡纸"
            } else if (item.previewOrderGoodModel.padding.isEmpty()) {
                "${item.previewOrderGoodModel.frame} 无卡纸"
            } else {
                "${item.previewOrderGoodModel.frame} ${item.previewOrderGoodModel.padding}"
            }
        } else {
            ""
        }
    }

    private fun bindActivity(helper: BaseViewHolder, item: MultiPreviewOrderModel) {
        helper.setText(R.id.tv_preview_order_activity_name, item.adsBean.tagName)
        helper.setText(R.id.tv_preview_order_activity_des, item.adsBean.content)
    }
}
