/*
 * Holds artwork query conditions as one map from string keys to nullable values, and the companion
 * constants name those keys. Because this is a data class over the map, two models with equal map
 * contents compare equal and hash alike.
 */
package com.soltevik.android.core.feature.artwork.model

/**
 * 用于查询作品条件的请求数据
 */
data class QueryArtworkModel constructor(val map: Map<String, Any?>) {

    companion object {
        const val KEYWORD = "keyword"
        const val TYPE = "type"
        const val ARTISTNAME = "artistname"
        const val CATEGORY = "category"
        const val SHAPE = "shape"
        const val COLOR = "color"
        const val MINPRICE = "minPrice"
        const val MAXPRICE = "maxPrice"
        const val MINSIZE = "minSize"
        const val MAXSIZE = "maxSize"
        const val AREA = "area"
        const val AGENTCODE = "agentCode"

        /**
         * 排序的方式
         */
        const val ORDER = "order"

        const val ROW = "row"
        const val SKIP = "skip"
    }
}
