package com.soltevik.android.ui.activity.order

/***
 *** 描述：订单预览页
 ***/
const val RESULT_CODE_VOUCHER = 1002
/**
 * Used as both the request code and the result code for the promo-code screen.
 */
const val RESULT_CODE_YW_CODE = 1003
const val RESULT_CODE_BILL = 1004
const val EXTRA_AGENT_CODE = "extra_agent_code"
const val EXTRA_PREVIEW_BEAN = "extra_preview_bean"
