/*
 * Formats a Double as a price: it is rounded half-up to two decimals, the thousands are grouped
 * with commas, and the decimal part is dropped when it is zero.
 */
package com.soltevik.android.core.utils

import java.math.BigDecimal
import java.math.RoundingMode

//price
fun Double.formatPrice(): String {
    // Going through toString keeps the double's decimal text; e.g. 1234.5 gives 1234.50 and then
    // 1,234.50, while 1000.0 gives 1,000.
    var price = BigDecimal(this.toString()).setScale(2, RoundingMode.HALF_UP).toString()
    if (price.contains(".")) {
        val dotIndex = price.indexOf(".")
        val sub = price.substring(dotIndex + 1, price.length)
        val right = sub.toInt()
        val left = price.substring(0, dotIndex)
        val formatLeft = addDot(left)
        price = formatLeft
        if (right != 0) {
            price = "$price.$sub"
        }
    }
    return price
}

@JvmName("formatPriceOf")
fun formatPrice(price: Double) = price.formatPrice()

fun addDot(price: String): String {
    var price = price
    var group = 3
    // Reversing the string lets three-digit groups be cut from what was the right end, so the
    // shorter group lands on the left after reversing back.
    price = StringBuilder(price).reverse().toString()
    var index = 0
    var grouped = ""
    while (index < price.length) {
        val start = index * group
        val end = start + group
        if (end <= price.length) {
            grouped += price.substring(start, end) + ","
            index++
        } else {
            grouped += price.substring(start, price.length)
            break
        }
    }
    if (grouped.endsWith(",")) {
        grouped = grouped.substring(0, grouped.length - 1)
    }
    price = StringBuilder(grouped).reverse().toString()
    return price
}
