/*
 * Binds address items to rows showing name, phone and the joined address, plus an icon chosen from
 * adapter-wide state. isEdit puts the edit icon on every row; otherwise the item flagged isDefault
 * shows the active check. Setting defaultAddress clears isDefault on all items, flags the item at
 * that index and rebinds everything.
 */
package com.soltevik.android.mine.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.soltevik.android.core.feature.address.model.AddressItemModel
import com.soltevik.android.mine.R

class  AddressAdapter : BaseQuickAdapter<AddressItemModel, BaseViewHolder>(R.layout.layout_address_item),
        LoadMoreModule {

    /**
     * Starts at -1, but the setter indexes data with the new value, so it must be 0..size-1. For
     * example, 2 on a three-item list marks the third item, while -1 or size throws
     * IndexOutOfBoundsException.
     */
    var defaultAddress = -1
        set(value) {
            field = value
            data.forEach {
                it.isDefault = false
            }
            data[defaultAddress].isDefault = true
            notifyDataSetChanged()
        }

    var isEdit = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun convert(holder: BaseViewHolder, item: AddressItemModel) {
        holder.setText(R.id.tv_user_name, item.consigneeName)
        holder.setText(R.id.tv_phone_number, item.phone)
        // Edit mode takes precedence over the default flag, so a default item in edit mode still
        // shows the edit icon.
        when {
            isEdit -> {
                holder.setImageResource(R.id.btn_address_edit, R.drawable.mine_icon_address_edit)
            }
            item.isDefault -> {
                holder.setImageResource(R.id.btn_address_edit, R.drawable.icon_check_active)
            }
            else -> {
                holder.setImageResource(R.id.btn_address_edit, R.drawable.mine_icon_check_unactive)
            }
        }
        holder.setText(R.id.tv_address, "${item.provinceName} ${item.cityName} ${item.districtName} ${item.detail}")
    }
}
