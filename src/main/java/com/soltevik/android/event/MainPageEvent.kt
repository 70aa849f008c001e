package com.soltevik.android.event

/**
 * 切换首页的tab：currentPage 是底部的tab，subCurrentPage 是首页里的子页
 */
class MainPageEvent(val currentPage: Int, val subCurrentPage: Int)
