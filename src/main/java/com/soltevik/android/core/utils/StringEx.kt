package com.soltevik.android.core.utils

import java.util.regex.Pattern

val singlePattern = "[0-9|a-f|A-F]"
val pattern = singlePattern + singlePattern + singlePattern + singlePattern

/**
 * Keeps the first index characters and adds "..." only when the text is longer, e.g.
 * "hello".textLimit(3) gives "hel...".
 */
fun String.textLimit(index: Int):String{
    if (this.length > index){
        return this.substring(0,index) + "..."
    }
    return this
}

fun String.toUnicode():String{
    val sb = StringBuffer(1000)
    sb.setLength(0)
    for (i in this.indices) {
        val c = this[i]
        sb.append("\\u")
        //每向右移动8位 //与0xff与运算
        var s = Integer.toHexString(c.toInt() ushr 8)
        if (s.length == 1) {
            sb.append("0")
        }
        sb.append(s) //转换成16进制
        s = Integer.toHexString(c.toInt() and 0xff)
        if (s.length == 1) {
            sb.append("0")
        }
        sb.append(s) //转换成16进制
    }
    return sb.toString()
}

@JvmName("unicodeToStringOf")
fun unicodeToString(text: String) = text.unicodeToString()

fun String.unicodeToString(): String {
    val sb = StringBuilder()
    var i = 0
    while (i < this.length) {
        var s = this.substring(i)
        if (isStartWithUnicode(s)) {
            sb.append(ustartToCn(s))
            // A matched escape always spans six characters: the backslash, the u and four hex
            // digits.
            i += 6
        } else {
            s = this.substring(i, i + 1)
            sb.append(s)
            i++
        }
    }
    return sb.toString()
}

fun isStartWithUnicode(str: String):Boolean {
    if (str.isEmpty()) {
        return false
    }
    //开始两位是 \u
    if (!str.startsWith("\\u")) {
        return false
    }

    //长度必须大于等于 6位
    if (str.length < 6) {
        return false
    }
    val subStr: String = str.substring(2, 6)
    return Pattern.matches(pattern, subStr)
}

fun ustartToCn(str: String):String {
    val sb = StringBuilder()
    sb.append("0x").append(str.substring(2, 6))
    val code = Integer.decode(sb.toString())
    return code.toChar().toString()
}
