@file:JvmName("MultiPreviewOrderModelKt")

package com.soltevik.android.api.entity.order

/**
 *  Item作品
 */
const val ITEM_WORK = 1

/**
 *  Item开关
 */
const val ITEM_SWITCH = 3

/**
 *  Item营销活动
 */
const val ITEM_ACTIVITY = 0

/**
 *  Item礼品
 */
const val ITEM_GIFT = 2
