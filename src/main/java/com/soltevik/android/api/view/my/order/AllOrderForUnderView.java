/*
 * Order list screen contract that adds progress dismissal to everything MyOrderView declares.
 */
package com.soltevik.android.api.view.my.order;

public interface AllOrderForUnderView extends MyOrderView {

    void disProgress();
}
