/*
 * Describes one payment option to display: its name, hint text, drawable resource id and type
 * string, all set by the only constructor. It is Serializable with serialVersionUID 1L.
 */
package com.soltevik.android.pay.bean;

import java.io.Serializable;

public class PayWayBean implements Serializable {
    private static final long serialVersionUID = 1L;

    public String payWayName;
    public String tips;
    public int drawbleId;
    public String type;

    @Override
    public String toString() {
        return "PayWayBean [payWayName=" + payWayName + ", tips=" + tips
                + ", drawbleId=" + drawbleId + ", type=" + type + "]";
    }


    /**
     * The parameter order is name, drawable id, tips, type, which differs from the field order.
     * Calls must follow this order.
     */
    public PayWayBean(String payWayName, int drawbleId, String tips, String type) {
        super();
        this.drawbleId = drawbleId;
        this.payWayName = payWayName;
        this.tips = tips;
        this.type = type;

    }

}
