/*
 * Generic reply envelope holding a success flag, a message, a result code and a list Body of T;
 * toString prints all four fields.
 */
package com.soltevik.android.api.entity;

import java.util.List;

public class BaseBean<T> {
    public boolean Succeed;
    public String Msg;
    public String ResultCode;
    public List<T> Body;

    @Override
    public String toString() {
        return "BaseBean{" +
                "Succeed=" + Succeed +
                ", Msg='" + Msg + '\'' +
                ", ResultCode='" + ResultCode + '\'' +
                ", Body=" + Body +
                '}';
    }
}
