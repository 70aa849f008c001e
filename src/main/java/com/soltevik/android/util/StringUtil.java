package com.soltevik.android.util;

import com.soltevik.android.core.utils.DoubleExKt;

import java.math.BigDecimal;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * null, "" and blank text count as empty.
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isNotNull(String str) {
        return !isNullOrEmpty(str);
    }

    /**
     * Drops the zeros after the decimal point: 1200.0 gives "1200", 12.50 gives "12.5".
     */
    public static String removeZeroFromDouble(double value) {
        return new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
    }

    /**
     * "1234567.0" gives "1,234,567" and "1234.5" gives "1,234.50". Text that is not a number comes
     * back unchanged.
     */
    public static String formatPrice(String price) {
        try {
            return DoubleExKt.formatPrice(Double.parseDouble(price));
        } catch (NumberFormatException | NullPointerException e) {
            return price;
        }
    }

    /**
     * Groups the digits of a whole number by thousands: "30000" gives "30,000".
     */
    public static String addComma(String number) {
        if (isNullOrEmpty(number)) {
            return number;
        }
        return DoubleExKt.addDot(number);
    }

    /**
     * Cuts the text to length characters and marks the cut with "...". null gives "".
     */
    public static String stringSub(String str, int length) {
        if (str == null) {
            return "";
        }
        return str.length() > length ? str.substring(0, length) + "..." : str;
    }

    /**
     * "artist | artwork", each part shortened like the list items show them.
     */
    public static String formatArtworkName(String artistName, String artworkName) {
        return stringSub(artistName, 5) + " | " + stringSub(artworkName, 6);
    }
}
