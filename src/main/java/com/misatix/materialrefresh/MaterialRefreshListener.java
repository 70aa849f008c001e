/*
 * Refresh listener where only onRefresh must be written; onfinish and onRefreshLoadMore do nothing
 * unless overridden.
 */
package com.misatix.materialrefresh;

public abstract class MaterialRefreshListener {
    public void onfinish() {
    }

    public abstract void onRefresh(MaterialRefreshLayout materialRefreshLayout);

    public void onRefreshLoadMore(MaterialRefreshLayout materialRefreshLayout) {
    }
}
