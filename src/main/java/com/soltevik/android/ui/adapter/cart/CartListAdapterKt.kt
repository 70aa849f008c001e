package com.soltevik.android.ui.adapter.cart

/**
 * These are the activity type codes. Each must keep its fixed integer value and stay distinct from
 * the others.
 */
const val ACTIVITY_REDUCE = 0//满减
const val ACTIVITY__FULL_GIFT = 1//满赠
const val ACTIVITY_DISCOUNT = 2//新人特惠
const val ACTIVITY_FIXED_PRICE = 3//新人特价
const val ACTIVITY_VIP = 4//vip专享价
const val ACTIVITY_BUY_GIFT = 5//买赠
