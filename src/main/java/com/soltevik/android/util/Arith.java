/*
 * Adds two doubles in decimal, so 0.1 + 0.2 gives 0.3 instead of 0.30000000000000004.
 */
package com.soltevik.android.util;

import java.math.BigDecimal;

/**
 * Exact decimal sums of prices.
 */
public class Arith {

    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
