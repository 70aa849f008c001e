/*
 * String constants naming the artwork query types, kept in the companion of a sealed class.
 */
package com.soltevik.android.core.feature.artwork.model

/**
 * 查询作品类型
 */
sealed class QueryArtworkTypeModel {
    companion object {
        const val ALL = "All"
        const val COLLECTION = "Collection"
        const val ORIGINAL = "Original"
        const val PRINT = "Print"
    }
}
