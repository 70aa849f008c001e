/*
 * Holds the detail of one order that MyOrderDetailsCallback parses from the JSON Body object:
 * code, status, time strings, several money totals, an address object, a remark and the list of
 * line items. Every value is stored as received. No total is computed from or checked against
 * another, so code that shows them must read each field it needs.
 */
package com.soltevik.android.my.myorder.bean;

import com.soltevik.android.api.entity.my.myorder.OrderDetailsAddressBean;
import java.io.Serializable;
import java.util.List;

public class OrderDetailsBean  implements Serializable {

    private static final long serialVersionUID = 1L;

    public String Code;
    public String CreateTime;
    public String PaymentExpired;
    public String Status;

    /**
     * The totals are doubles, so amounts are binary approximations: 0.1 is not stored exactly.
     * toString prints 100 as 100.0 and 12.5 as 12.5.
     */
    public double TotalAmount;
    public double TotalDiscountAmount;
    public double Sum;
    public double TotalExpressAmount;
    public double GoodsAmount;
    public OrderDetailsAddressBean Address;
    /**
     * Each element is one line item. The list stays null until a setter or the parser sets it.
     */
    public List<OrderDetailsSubDetailsBean> SubDetail;

    public String Remark;
    /**
     * Declared apart from the other totals but handled like them; toString prints it last.
     */
    public double FrameAmount;

    /**
     * Returns the class constant 1L. Because the method is static, it is not a property of
     * instances.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public double getFrameAmount() {
        return FrameAmount;
    }

    public void setFrameAmount(double frameAmount) {
        FrameAmount = frameAmount;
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

    public double getTotalAmount() {
        return TotalAmount;
    }

    public double getTotalDiscountAmount() {
        return TotalDiscountAmount;
    }

    public double getSum() {
        return Sum;
    }

    public double getTotalExpressAmount() {
        return TotalExpressAmount;
    }

    public double getGoodsAmount() {
        return GoodsAmount;
    }

    public OrderDetailsAddressBean getAddress() {
        return Address;
    }

    public List<OrderDetailsSubDetailsBean> getSubDetail() {
        return SubDetail;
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

    public void setTotalAmount(double totalAmount) {
        TotalAmount = totalAmount;
    }

    public void setTotalDiscountAmount(double totalDiscountAmount) {
        TotalDiscountAmount = totalDiscountAmount;
    }

    public void setSum(double sum) {
        Sum = sum;
    }

    public void setTotalExpressAmount(double totalExpressAmount) {
        TotalExpressAmount = totalExpressAmount;
    }

    public void setGoodsAmount(double goodsAmount) {
        GoodsAmount = goodsAmount;
    }

    public void setAddress(OrderDetailsAddressBean address) {
        Address = address;
    }

    public void setSubDetail(List<OrderDetailsSubDetailsBean> subDetail) {
        SubDetail = subDetail;
    }

    @Override
    public String toString() {
        // Lists all thirteen fields and wraps strings in single quotes, so a null Code prints as
        // Code='null'. Address and SubDetail print through their own toString.
        return "OrderDetailsBean{" +
                "Code='" + Code + '\'' +
                ", CreateTime='" + CreateTime + '\'' +
                ", PaymentExpired='" + PaymentExpired + '\'' +
                ", Status='" + Status + '\'' +
                ", TotalAmount=" + TotalAmount +
                ", TotalDiscountAmount=" + TotalDiscountAmount +
                ", Sum=" + Sum +
                ", TotalExpressAmount=" + TotalExpressAmount +
                ", GoodsAmount=" + GoodsAmount +
                ", Address=" + Address +
                ", SubDetail=" + SubDetail +
                ", Remark='" + Remark + '\'' +
                ", FrameAmount=" + FrameAmount +
                '}';
    }
}
