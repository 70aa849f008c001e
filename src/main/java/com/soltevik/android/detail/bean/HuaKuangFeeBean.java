/*
 * Holds two double amounts, FrameAmount and ExpressAmount, with accessors and a toString; nothing
 * here adds them or checks their sign, so a total is summed by the caller, e.g. 120.0 + 15.0 gives
 * 135.0.
 */
package com.soltevik.android.detail.bean;

import java.io.Serializable;

public class HuaKuangFeeBean  implements Serializable {

    public double FrameAmount;
    public double ExpressAmount;

    @Override
    public String toString() {
        return "HuaKuangFeeBean{" +
                "FrameAmount=" + FrameAmount +
                ", ExpressAmount=" + ExpressAmount +
                '}';
    }

    public double getFrameAmount() {
        return FrameAmount;
    }

    public void setFrameAmount(double frameAmount) {
        FrameAmount = frameAmount;
    }

    public double getExpressAmount() {
        return ExpressAmount;
    }

    public void setExpressAmount(double expressAmount) {
        ExpressAmount = expressAmount;
    }
}
