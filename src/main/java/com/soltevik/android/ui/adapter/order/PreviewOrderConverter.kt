/*
 * Turns preview-order goods into the flat row list that PreviewOrderAdapter shows, grouped by
 * activity. Each good goes into a group keyed by the activityId of its first ad, or by 0 when it
 * has none; a group opened by an ad starts with a header row built from that ad. Gifts go to the
 * group of their own activityId. The groups are then concatenated in first-seen order, and a
 * switch row is appended after any group whose last goods model carries ads.
 */
package com.soltevik.android.ui.adapter.order

import com.soltevik.android.api.entity.cart.AdsBean
import com.soltevik.android.api.entity.order.MultiPreviewOrderModel
import com.soltevik.android.api.entity.order.PreviewOrderGoodModel

import java.util.ArrayList
import java.util.LinkedHashMap

object PreviewOrderConverter {
    fun converterGoodsToMultiModel(goods: List<PreviewOrderGoodModel>): List<MultiPreviewOrderModel> {

        // 使用 LinkedHashMap 来保证存储的顺序
        val categoryMap = LinkedHashMap<Int, MutableList<MultiPreviewOrderModel>>()

        goods.forEach {

            var targetActivityId = 0

            // Only the first ad of a good decides its group; any later ads are ignored.
            val (hasAds, ads) = isEmptyAds(it.ads)

            if (hasAds) {
                if (ads != null) {
                    targetActivityId = ads.activityId
                    val previewOrderList = categoryMap[targetActivityId]
                    // Only a missing or empty group is (re)created with a header, so a group that
                    // already holds rows keeps its single header.
                    if (previewOrderList.isNullOrEmpty()) {
                        // 根据 activityId 对数据进行分组
                        categoryMap[targetActivityId] = mutableListOf()
                        categoryMap[targetActivityId]?.add(MultiPreviewOrderModel(ads))
                    }
                }
            } else {
                val previewOrderList = categoryMap[0]
                // Goods without ads share group 0 whatever their own activityId, and that group
                // gets no header row.
                if (previewOrderList.isNullOrEmpty()) {
                    categoryMap[0] = mutableListOf()
                }
            }

            // A zero price or original price marks a gift. It goes into the group keyed by its own
            // activityId, after a switch row when that group already holds an entry at index 1,
            // whose goods model the switch row reuses.
            if (it.price <= 0 || it.originalPrice <= 0) {
                // 切换活动数据
                val previewOrderGoodModel = categoryMap[it.activityId]?.getOrNull(1)?.previewOrderGoodModel

                if (previewOrderGoodModel != null) {
                    categoryMap[it.activityId]?.add(MultiPreviewOrderModel(previewOrderGoodModel, 3))
                }

                // 赠品
                categoryMap[it.activityId]?.add(MultiPreviewOrderModel(it, 2))

            } else {
                // 将其他数据写入到 map 中
                categoryMap[targetActivityId]?.add(MultiPreviewOrderModel(it))
            }

        }

        // 将数据由 map 转化为 list
        val multiPreviewOrderList = ArrayList<MultiPreviewOrderModel>()

        categoryMap.forEach {
            multiPreviewOrderList.addAll(it.value)

            if (it.value.isNotEmpty()) {
                // The switch row reuses the last row's goods model, so bindActivitySwitch shows on
                // or off from that model's activityId.
                val previewOrderGoodModel = it.value[it.value.size - 1].previewOrderGoodModel
                if (!previewOrderGoodModel.ads.isNullOrEmpty()) {
                    multiPreviewOrderList.add(MultiPreviewOrderModel(previewOrderGoodModel, 3))
                }
            }
        }

        return multiPreviewOrderList
    }

    private fun isEmptyAds(ads: List<AdsBean>?): Pair<Boolean, AdsBean?> {

        var hasAds: Boolean
        var targetAds: AdsBean? = null

        if (ads == null || ads.isEmpty()) {
            hasAds = false
        } else {
            hasAds = true
            targetAds = ads[0]
        }

        return Pair(hasAds, targetAds)
    }
}
