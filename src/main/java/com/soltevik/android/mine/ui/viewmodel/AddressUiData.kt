/*
 * A page of addresses, flagged as a refresh and whether paging ended.
 */
package com.soltevik.android.mine.ui.viewmodel

import com.soltevik.android.core.feature.address.model.AddressItemModel

data class AddressUiData(
    val addressList: List<AddressItemModel>,
    val refresh: Boolean,
    val loadMoreEnd: Boolean
)
