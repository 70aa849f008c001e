/*
 * Holds one entry of ExpressInfoBody's Info list as two strings, Item1 and Item2, each null until
 * set.
 */
package com.soltevik.android.api.entity.order.express;

import java.io.Serializable;

public class ExpressInfoBodyItem implements Serializable {
    public static final long serialVersionUID = 1L;

    private String Item1;
    private String Item2;

    /**
     * Quotes both values, so a null one prints as the word null inside the quotes, for example
     * Item1='null'.
     */
    @Override
    public String toString() {
        return "ExpressInfoBodyItem{" +
                "Item1='" + Item1 + '\'' +
                ", Item2='" + Item2 + '\'' +
                '}';
    }

    public String getItem1() {
        return Item1;
    }

    public void setItem1(String Item1) {
        this.Item1 = Item1;
    }

    public String getItem2() {
        return Item2;
    }

    public void setItem2(String Item2) {
        this.Item2 = Item2;
    }


}
