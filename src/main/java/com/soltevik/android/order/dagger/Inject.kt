/*
 * Builds a new Dagger component for each order-screen activity and injects that activity into it.
 * Each component gets the CoreComponent obtained from the activity, plus a module made from the
 * activity's own values where one is needed. Each function must run before the activity reads its
 * injected members.
 */
package com.soltevik.android.order.dagger

import com.soltevik.android.core.coreCompoent
import com.soltevik.android.order.ui.activity.OrderActivity
import com.soltevik.android.order.ui.activity.OrderDetailActivity
import com.soltevik.android.order.ui.activity.PayActivity
import com.soltevik.android.order.ui.activity.PaySuccessActivity

/**
 * A null expiredTime becomes an empty string because PayModule takes a non-null String.
 */
fun inject(activity: PayActivity) {
    DaggerPayComponent.builder()
        .coreComponent(activity.coreCompoent())
        .payModule(PayModule(activity.orderId, activity.expiredTime ?: "", activity))
        .build()
        .inject(activity)
}

fun inject(activity: OrderDetailActivity) {
    DaggerOrderDetailComponent.builder()
        .coreComponent(activity.coreCompoent())
        .orderModule(OrderDetailModule(activity.orderId, activity))
        .build()
        .inject(activity)
}

/**
 * OrderComponent's builder has no module setter, so only the core component is passed.
 */
fun inject(orderActivity: OrderActivity) {
    DaggerOrderComponent.builder()
        .coreComponent(orderActivity.coreCompoent())
        .build()
        .inject(orderActivity)
}

fun inject(activity: PaySuccessActivity) {
    DaggerPaySuccessComponent.builder()
        .coreComponent(activity.coreCompoent())
        .paySuccessModule(PaySuccessModule(activity.orderId, activity.materialGood, activity))
        .build()
        .inject(activity)
}
