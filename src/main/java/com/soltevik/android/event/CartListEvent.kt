package com.soltevik.android.event

/**
 * 购物车
 */
class CartListEvent
