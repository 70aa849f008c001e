/*
 * Plain cart-row object; ShopCartDao copies its three fields to and from the SHOP_CART columns.
 */
package com.soltevik.android.framework.db;

/**
 * 购物车里选中的艺术品（本地表 SHOP_CART）：workId 是艺术品，activityId 是它参加的活动，-1 表示没有
 */
public class ShopCart {

    /**
     * Null until the row is inserted; ShopCartDao then binds no value, so SQLite assigns the key,
     * and writes that key back here.
     */
    private Long id;
    private long workId;
    private long activityId;

    public ShopCart(Long id, long workId, long activityId) {
        this.id = id;
        this.workId = workId;
        this.activityId = activityId;
    }

    public ShopCart() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getWorkId() {
        return this.workId;
    }

    public void setWorkId(long workId) {
        this.workId = workId;
    }

    public long getActivityId() {
        return this.activityId;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }
}
