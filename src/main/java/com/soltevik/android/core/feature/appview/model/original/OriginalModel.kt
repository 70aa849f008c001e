package com.soltevik.android.core.feature.appview.model.original

/**
 * 发现原创页数据 (AppView original); no field is read yet.
 */
class OriginalModel
