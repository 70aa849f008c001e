/*
 * Serializable edition descriptor nested in CollectBean: an id, a display label, and whether that
 * edition can be sold.
 */
package com.soltevik.android.api.entity.my.collect;

import java.io.Serializable;

public class CollectEditionBean implements Serializable {
    /**
     * Id : 24
     * Name : 4/5
     * CanSold : false
     */

    public int Id;
    /**
     * The label is kept as one string, not split into a number and a total.
     */
    public String Name;
    /**
     * CanSold belongs to the edition and is separate from CollectBean's IsSold.
     */
    public boolean CanSold;

    public int getId() {
        return Id;
    }

    public void setId(int id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public boolean isCanSold() {
        return CanSold;
    }

    public void setCanSold(boolean canSold) {
        CanSold = canSold;
    }

    @Override
    public String toString() {
        return "CollectEditionBean{" +
                "Id=" + Id +
                ", Name='" + Name + '\'' +
                ", CanSold=" + CanSold +
                '}';
    }
}
