/*
 * Callbacks through which order preview logic pushes order data, the delivery address, commit
 * outcomes and voucher check results to a screen.
 */
package com.soltevik.android.api.view.order

import com.soltevik.android.api.entity.address.AddressModel
import com.soltevik.android.api.entity.order.PreviewOrderModel
import com.soltevik.android.api.view.View

interface PreviewOrderView : View{

    fun setupOrderData(orderDate: PreviewOrderModel)
    /**
     * The address may be null, so the screen must cope with having none.
     */
    fun setupAddress(addressModel : AddressModel?)
    fun commitOrderSuccess(orderId: Int)
    fun commitOrderFailed(msg: String)
    fun showInvalidVouchersMessage();
    fun showValidVoucherCount(validCount: Int)
    fun voucherFailed()
    fun showMessage(msg: String)
}
