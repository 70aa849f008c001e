/*
 * Binds a list of artwork items into one of two layouts chosen by orientation, and in the vertical
 * layout keeps a multi-selection. The selection lives in selectedList and is changed only by
 * selectAllCommodity and selectCommodity. Each of these redraws rows and then tells
 * selectedListener whether every selectable item is now picked. Items that are sold, not put away
 * or locked are greyed out and left out of select-all. Text colors are loaded when view holders
 * are created, which comes before any binding.
 */
package com.soltevik.android.homeart.ui.adapter

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltevik.android.core.feature.arthome.model.SpaceArtworkModel
import com.soltevik.android.core.glide.GlideHelpper
import com.soltevik.android.core.utils.formatPrice
import com.soltevik.android.homeart.R

/**
 * orientation fixes the item layout once at construction and also picks the binder in convert; any
 * value other than VERTICAL gives the horizontal layout.
 */
class SpaceCommodityAdapter(private val orientation: Int = HORIZONTAL, data: MutableList<SpaceArtworkModel>? = null) : BaseQuickAdapter<SpaceArtworkModel, BaseViewHolder>(if (orientation == VERTICAL) R.layout.layout_space_commodity_vertical_item else R.layout.layout_space_commodity_horizontal_item, data) {

    /**
     * Called after every selection change with true only when all selectable items are selected.
     */
    interface SelectedListener {
        fun selected(selectedAll: Boolean)
    }

    companion object {
        const val VERTICAL = 0
        const val HORIZONTAL = 1
    }

    /**
     * Membership is checked by equality, so the checkbox state follows contains() on the model
     * objects.
     */
    private val selectedList = mutableListOf<SpaceArtworkModel>()

    // Items of the current data that are sold, off the shelf or locked and so can't be selected
    private val unableSoldCount
        // Counted again on each read, so data given after construction is counted too.
        get() = data.count { it.isSold || !it.isPutaway || it.isLock }

    /**
     * "All selected" is a count comparison: with 5 items of which 2 are unable, it holds once 3
     * are selected. On empty data it is true, since 0 == 0 - 0.
     */
    private fun isSelectedAll() = selectedList.size == data.size - unableSoldCount

    var selectedListener: SelectedListener? = null

    /**
     * These stay 0 until onCreateViewHolder runs; binding always follows holder creation, so
     * convert sees loaded colors.
     */
    private var unableColor = 0
    private var ableColor = 0
    private var parameterColor = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        unableColor = ContextCompat.getColor(context, R.color.warm_grey)
        ableColor = ContextCompat.getColor(context, R.color.black)
        parameterColor = ContextCompat.getColor(context, R.color.brownish_grey)
        return super.onCreateViewHolder(parent, viewType)
    }

    /**
     * The horizontal branch has no checkbox or unable styling; its brand line shows brandName for
     * isArtHome items, else artistName.
     */
    override fun convert(holder: BaseViewHolder, item: SpaceArtworkModel) {
        if (orientation == VERTICAL) {
            convertVertical(holder, item)
        } else {
            // A fixed suffix is appended to imgUrl before the image is loaded.
            GlideHelpper.diaplay(context, "${item.imgUrl}@360w_1e_1c_1pr.src", holder.getView(R.id.iv_good_cover))
            val priceStr = context.getString(R.string.text_format_price, item.price.formatPrice())
            if (item.isArtHome) {
                holder.setText(R.id.tv_brand_name, item.brandName)
            } else {
                holder.setText(R.id.tv_brand_name, item.artistName)
            }
            holder.setText(R.id.tv_good_name, item.artworkName)
            holder.setText(R.id.tv_good_price, priceStr)

            // The original price appears only when it differs from the current price, e.g. a
            // discounted item; otherwise it is hidden.
            if (item.price != item.originalPrice) {
                holder.setVisible(R.id.tv_commodity_original_price, true)
                val originalPriceStr = context.getString(R.string.text_format_price, item.originalPrice.formatPrice())
                holder.setText(R.id.tv_commodity_original_price, originalPriceStr)
            } else {
                holder.setVisible(R.id.tv_commodity_original_price, false)
            }
        }
    }

    /**
     * Both branches set every view they touch because holders are recycled; leaving one unset
     * would show the previous item's state.
     */
    private fun convertVertical(helper: BaseViewHolder, item: SpaceArtworkModel) {
        val unable = item.isSold || !item.isPutaway || item.isLock
        if (unable) {
            helper.setVisible(R.id.tv_commodity_unable, true)
            helper.setEnabled(R.id.iv_checkbox, false)
            helper.setTextColor(R.id.tv_brand_name, unableColor)
            helper.setTextColor(R.id.tv_commodity_name, unableColor)
            helper.setTextColor(R.id.tv_commodity_parameter, unableColor)
            helper.setTextColor(R.id.tv_commodity_price, unableColor)
        } else {
            helper.setVisible(R.id.tv_commodity_unable, false)
            helper.setEnabled(R.id.iv_checkbox, true)
            helper.setTextColor(R.id.tv_brand_name, ableColor)
            helper.setTextColor(R.id.tv_commodity_name, ableColor)
            helper.setTextColor(R.id.tv_commodity_parameter, parameterColor)
            helper.setTextColor(R.id.tv_commodity_price, ableColor)
        }
        // The icon is drawn from selectedList at bind time, so a selection change shows only after
        // a notify call.
        if (selectedList.contains(item)) {
            helper.setImageResource(R.id.iv_checkbox, R.drawable.icon_check_active)
        } else {
            helper.setImageResource(R.id.iv_checkbox, R.drawable.icon_check_unactive)
        }

        GlideHelpper.diaplay(context, "${item.imgUrl}@360w_1e_1c_1pr.src", helper.getView(R.id.iv_commodity_image))
        if (item.isArtHome) {
            helper.setText(R.id.tv_brand_name, item.brandName)
            helper.setText(R.id.tv_commodity_parameter, item.edition)
        } else {
            helper.setText(R.id.tv_brand_name, item.artistName)
            // For a non-ArtHome item with edition "A", frameName "F" and paddingName "P", the text
            // is "F P " followed by the labelled edition. With an empty frameName only the
            // labelled edition is shown, and when both are empty the text is empty.
            var editionStr = ""
            if (item.edition.isNotEmpty()) {
                editionStr = "版号\"${item.edition}\""
            }
            if (item.frameName.isNotEmpty()) {
                editionStr = "${item.frameName} ${item.paddingName} $editionStr"
            }
            helper.setText(R.id.tv_commodity_parameter, editionStr)
        }
        helper.setText(R.id.tv_commodity_name, item.artworkName)
        val priceStr = context.getString(R.string.text_format_price, item.price.formatPrice())
        helper.setText(R.id.tv_commodity_price, priceStr)
        if (item.price != item.originalPrice) {
            helper.setVisible(R.id.tv_commodity_original_price, true)
            val originalPriceStr = context.getString(R.string.text_format_price, item.originalPrice.formatPrice())
            helper.setText(R.id.tv_commodity_original_price, originalPriceStr)
        } else {
            helper.setVisible(R.id.tv_commodity_original_price, false)
        }
    }

    /**
     * Acts as a toggle: when everything selectable is already selected it clears the list,
     * otherwise it adds each selectable item not yet present. The whole list is redrawn because
     * many rows can change.
     */
    fun selectAllCommodity() {
        if (isSelectedAll()) {
            selectedList.clear()
        } else {
            data.forEach {
                val unable = it.isSold || !it.isPutaway || it.isLock
                if (!selectedList.contains(it) && !unable) {
                    selectedList.add(it)
                }
            }
        }
        notifyDataSetChanged()
        selectedListener?.selected(isSelectedAll())
    }

    /**
     * Toggles one item by index, which must be within data. Only that row is redrawn.
     */
    fun selectCommodity(position: Int) {
        val item = data[position]
        if (selectedList.contains(item)) {
            selectedList.remove(item)
        } else {
            selectedList.add(item)
        }
        notifyItemChanged(position)
        selectedListener?.selected(isSelectedAll())
    }

    /**
     * Returns the live internal list rather than a copy, so a caller that changes it also changes
     * the selection.
     */
    fun getSelectedList(): MutableList<SpaceArtworkModel> = selectedList
}
