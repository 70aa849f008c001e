/*
 * Wraps an ad entry or a preview-order good as one multi-type list row; itemType selects the
 * layout.
 */
package com.soltevik.android.api.entity.order

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.soltevik.android.api.entity.cart.AdsBean

class MultiPreviewOrderModel(override var itemType: Int) : MultiItemEntity {

    /**
     * Only the field its constructor sets is initialized; reading the other throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adsBean: AdsBean
    lateinit var previewOrderGoodModel: PreviewOrderGoodModel


    constructor(adsBean: AdsBean) : this(ITEM_ACTIVITY) {
        this.adsBean = adsBean
    }

    constructor(previewOrderGoodModel: PreviewOrderGoodModel) : this(ITEM_WORK) {
        this.previewOrderGoodModel = previewOrderGoodModel
    }

    /**
     * The caller chooses the type, for example ITEM_GIFT, whichever field is set.
     */
    constructor(previewOrderGoodModel: PreviewOrderGoodModel,itemType: Int) : this(itemType) {
        this.previewOrderGoodModel = previewOrderGoodModel
    }

    constructor(adsBean: AdsBean, itemType: Int) : this(itemType) {
        this.adsBean = adsBean
    }
}
