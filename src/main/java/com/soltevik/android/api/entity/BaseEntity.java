/*
 * Generic reply envelope with a success flag, a message, a result code, an int BussinessCode that
 * starts at 0, and a single Body of T; toString prints all five fields.
 */
package com.soltevik.android.api.entity;

public class BaseEntity<T> {
    public boolean Succeed;
    public String Msg;
    public String ResultCode;
    public int BussinessCode;
    public T Body;

    @Override
    public String toString() {
        return "BaseEntity{" +
                "Succeed=" + Succeed +
                ", Msg='" + Msg + '\'' +
                ", ResultCode='" + ResultCode + '\'' +
                ", BussinessCode=" + BussinessCode +
                ", Body=" + Body +
                '}';
    }
}
