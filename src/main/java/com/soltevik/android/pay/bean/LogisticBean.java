package com.soltevik.android.pay.bean;

import java.io.Serializable;

/**
 * One step of a shipment's track: Item1 is its ISO-8601 time, Item2 its text.
 */
public class LogisticBean implements Serializable {

    public String Item1;
    public String Item2;

    public String getItem1() {
        return Item1;
    }

    public String getItem2() {
        return Item2;
    }
}
