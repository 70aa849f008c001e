/*
 * Holds one order summary from the list Body that MyOrderCallback parses: id, amount, code,
 * status, two time strings and a list of detail entries. Public fields and matching getters and
 * setters both exist, so code may use either, and nothing here checks or converts a value.
 */
package com.soltevik.android.my.myorder.bean;

import com.soltevik.android.api.entity.my.myorder.MyOrderDetailsBean;
import java.io.Serializable;
import java.util.List;

public class MyOrderBean  implements Serializable {

    /**
     * A fixed UID keeps serialized copies readable after edits that would otherwise change the UID
     * Java computes for the class.
     */
    private static final long serialVersionUID = 1L;

    public int Id;
    public double Amount;
    public String Code;
    /**
     * Times stay as the text received and nothing here parses them, so their format depends on the
     * source.
     */
    public String CreateTime;
    public String PaymentExpired;
    public String Status;

    /**
     * Null until a setter or the parser sets it, for example when the JSON entry has no Details.
     */
    public List<MyOrderDetailsBean> Details;

    public int getId() {
        return Id;
    }

    public double getAmount() {
        return Amount;
    }

    public String getCode() {
        return Code;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public String getPaymentExpired() {
        return PaymentExpired;
    }

    public String getStatus() {
        return Status;
    }

    public List<MyOrderDetailsBean> getDetails() {
        return Details;
    }

    public void setId(int id) {
        Id = id;
    }

    public void setAmount(double amount) {
        Amount = amount;
    }

    public void setCode(String code) {
        Code = code;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public void setPaymentExpired(String paymentExpired) {
        PaymentExpired = paymentExpired;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public void setDetails(List<MyOrderDetailsBean> details) {
        Details = details;
    }

    @Override
    public String toString() {
        return "MyOrderBean [Id=" + Id + ", Amount=" + Amount + ", Code="
                + Code + ", CreateTime=" + CreateTime + ", PaymentExpired="
                + PaymentExpired + ", Status=" + Status + ", Details="
                + Details + "]";
    }
}
