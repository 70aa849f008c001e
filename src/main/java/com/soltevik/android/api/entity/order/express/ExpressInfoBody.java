/*
 * Carries the body of an express response: a company name, a code and an ordered list of
 * ExpressInfoBodyItem entries. It sits under ExpressInfoBean's Body, and toString prints the list
 * through List.toString, which calls each item's toString in list order.
 */
package com.soltevik.android.api.entity.order.express;

import java.io.Serializable;
import java.util.List;

public class ExpressInfoBody implements Serializable {
    public static final long serialVersionUID = 1L;

    private String LogisticsCompany;
    private String Code;
    private List<ExpressInfoBodyItem> Info;

    @Override
    public String toString() {
        return "ExpressInfoBody{" +
                "LogisticsCompany='" + LogisticsCompany + '\'' +
                ", Code='" + Code + '\'' +
                ", Info=" + Info +
                '}';
    }

    public String getLogisticsCompany() {
        return LogisticsCompany;
    }

    public void setLogisticsCompany(String LogisticsCompany) {
        this.LogisticsCompany = LogisticsCompany;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this object;
     * it is null until set.
     */
    public List<ExpressInfoBodyItem> getInfo() {
        return Info;
    }

    public void setInfo(List<ExpressInfoBodyItem> Info) {
        this.Info = Info;
    }


}
