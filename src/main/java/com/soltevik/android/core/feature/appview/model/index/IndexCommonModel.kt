package com.soltevik.android.core.feature.appview.model.index

/**
 * 首页通用模块 (ActivityZone, Cards ...); no field is read yet.
 */
class IndexCommonModel
