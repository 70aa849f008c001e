package com.soltevik.android.core.feature.appview.model.index

/**
 * 首页自定义标签数据 (CustomMenus); no field is read yet.
 */
class CustomMenusModel
