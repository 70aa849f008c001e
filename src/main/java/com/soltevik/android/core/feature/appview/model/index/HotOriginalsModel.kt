package com.soltevik.android.core.feature.appview.model.index

/**
 * 首页热门原作 (HotOriginals); no field is read yet.
 */
class HotOriginalsModel
