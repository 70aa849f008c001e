// Stands in for Google Analytics' com.google.android.gms.analytics.ecommerce.ProductAction.
package com.google.android.gms.analytics.ecommerce;

public class ProductAction {
    public static final String ACTION_CLICK = "click";

    private final String action;
    private String productActionList;

    public ProductAction(String action) {
        this.action = action;
    }

    public ProductAction setProductActionList(String list) {
        productActionList = list;
        return this;
    }

    @Override
    public String toString() {
        return action + (productActionList == null ? "" : " in " + productActionList);
    }
}
