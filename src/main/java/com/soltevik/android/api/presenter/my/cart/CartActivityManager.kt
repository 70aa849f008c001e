/*
 * Derives cart promotion values from the first activity attached to a cart item: the discount for
 * full-reduction tiers, whether a gift threshold is reached, and where a gift row belongs in the
 * cart list. Activity settings come from parsing the item's expand field through getAdExpand.
 * canGiftVisivity also writes activePrice and activityType back onto the AdsBean it is given, so
 * callers see those changes.
 */
package com.soltevik.android.api.presenter.my.cart

import com.google.gson.Gson
import com.soltevik.android.api.entity.cart.AdExpandBean
import com.soltevik.android.api.entity.cart.AdsBean
import com.soltevik.android.api.entity.cart.CartBean
import com.soltevik.android.api.entity.cart.MulShopCartBean

object CartActivityManager {

    /**
     * Parses the text form of expand with a new Gson instance; malformed JSON makes Gson throw.
     */
    fun getAdExpand(ad: AdsBean): AdExpandBean {
        return Gson().fromJson(ad.expand.toString(), AdExpandBean::class.java)
    }

    /**
     * 满减满赠的折扣金额
     */
    fun activityDiscount(cartBean: CartBean, priceByGroup: Double): Double {
        var activityDiscount = 0.0
        if (cartBean.ads.isNullOrEmpty())
            return 0.0

        val ad = cartBean.ads[0]
        val adExpand = getAdExpand(cartBean.ads[0])
        // In loop mode each entry overwrites the result, so only the last one iterated counts: key
        // "100" with value 10 and price 250 gives (250 / 100 truncated to 2) * 10 = 20.
        if (adExpand.isLoop) {
            for (it in adExpand.discountAmounts.entries) {
                activityDiscount = (priceByGroup / it.key.toDouble()).toInt() * it.value.toDouble()
            }
        } else {
            // Tiers are expected to iterate in ascending threshold order; a price in [previous,
            // current) takes the previous tier's value, e.g. tiers 100→5 and 200→15 with price 150
            // give 5.
            var previousTier: Map.Entry<String, Double>? = null
            val iterator = adExpand.discountAmounts.entries.iterator()
            while (iterator.hasNext()) {
                val it = iterator.next()
                if (null != previousTier) {
                    if (priceByGroup >= previousTier.key.toInt() && priceByGroup < it.key.toInt())
                        activityDiscount = previousTier.value
                }
                // 最后一档：达到最高阀值时取最高档的折扣
                if (priceByGroup >= it.key.toInt() && !iterator.hasNext())
                    activityDiscount = it.value
                previousTier = it
            }
        }

        return activityDiscount
    }

    /**
     * 满赠逻辑：达到阀值时可以赠送，0.00 就是直接赠送
     */
    fun canGiftVisivity(activityBean: AdsBean?, priceByGroup: Double): Boolean {
        if (null == activityBean)
            return false

        val adExpandBean = getAdExpand(activityBean)
        var result = false
        var maxAmount = 0.0
        // activePrice follows the highest threshold reached so far, e.g. limits 50 and 100 with
        // price 80 give activePrice 50 and true; a threshold of zero or less sets type 5 and
        // returns at once.
        adExpandBean.limitAmountList.forEach {
            if (priceByGroup >= it.toDouble()) {
                if (it.toDouble() > maxAmount) maxAmount = it.toDouble()
                activityBean.activePrice = maxAmount
                result = true
            }
            if (it.toDouble() <= 0.0) {
                activityBean.activityType = 5
                result = false
                if (priceByGroup > 0) {
                    result = true
                    activityBean.activePrice = priceByGroup
                }
                return result
            }
        }

        // When the price is below the smallest threshold, activePrice is reset to zero; an empty
        // list skips this and keeps false.
        adExpandBean.limitAmountList.minOrNull()?.apply {
            if (priceByGroup < this) {
                activityBean.activePrice = 0.00
                result = false
            }
        }

        return result
    }

    /**
     * 判断购物车条目是否有满赠或者换购数据
     */
    private fun isAdsEmpty(cartBean: CartBean): Pair<Boolean, AdsBean?> {
        var ad: AdsBean? = null
        // Only the first ad of the item is considered.
        val hasAds = if (cartBean.ads.isNullOrEmpty()) false else {
            ad = cartBean.ads[0]
            true
        }

        return Pair(hasAds, ad)
    }

    /**
     * 获取活动赠品的位置，没有时返回 -1
     */
    fun getActivityGiftPosition(data: List<MulShopCartBean>, activityId: Int): Int {
        var idx = 0
        var lastIdx = -1
        var nextIdx = -1
        // The index counts every row, not just WORK rows; the method returns the position right
        // after the latest row of this activity once a row of another activity follows it, e.g.
        // rows A, A, B for A give 2.
        data.forEach {
            if (it.itemType == MulShopCartBean.WORK) {
                val pair = isAdsEmpty(it.cartBean)
                if (pair.first && null != pair.second) {
                    if (activityId != pair.second?.activityId)
                        nextIdx = idx
                    else
                        lastIdx = idx

                    if (lastIdx > -1 && nextIdx > lastIdx)
                        return ++lastIdx
                }
            }
            idx++
        }

        return -1
    }
}
