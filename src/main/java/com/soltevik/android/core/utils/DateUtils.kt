/*
 * Formatting and parsing helpers built on SimpleDateFormat, with a new instance per call and the
 * default locale and time zone unless set otherwise. formatDate with a string parses it through
 * getMilli first, and both formatDate overloads turn empty input (or 0 ms) into an empty string.
 */
package com.soltevik.android.core.utils

import android.text.TextUtils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

object DateUtils {

    fun getToday(date: Date, format: String = "yyyy-MM-dd"): String = SimpleDateFormat(format).format(date)

    fun formatDate(format: String, milliseconds: Long) =
            if (milliseconds == 0L) "" else SimpleDateFormat(format).format(Date(milliseconds))

    fun formatDate(format: String, dateString: String) =
            if (dateString.isEmpty()) "" else SimpleDateFormat(format).format(Date(getMilli(dateString)))

    /**
     * The string is parsed in the default time zone, or in UTC when it ends in Z. Empty or unparseable input yields 0.
     */
    fun getMilli(date: String): Long {
        if (TextUtils.isEmpty(date)) return 0
        val isUtc = date.endsWith("Z")
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        if (isUtc) simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return try {
            simpleDateFormat.parse(date)?.time ?: 0
        } catch (e: Throwable) {
            e.printStackTrace()
            0
        }
    }

    /**
     * 时间(00:00:00)
     */
    @JvmOverloads
    fun timing(ms: Long, hourSuffix: String = ":", minuteSuffix: String = ":", secondSuffix: String = ""): String {
        var millisecond: Long? = ms
        var h: Long
        var m: Long
        var s: Long
        var strH: String
        var strS: String
        var strM: String
        // Splits ms into hours, minutes and seconds, drops leftover milliseconds and pads each
        // part to two digits; e.g. 3725000 gives 01:02:05 with the default suffixes. Hours do not
        // wrap at 24.
        h = millisecond!! / (60 * 60 * 1000)
        millisecond -= h * (60 * 60 * 1000)
        strH = if (h < 10) "0$h" else h.toString()
        m = millisecond / (60 * 1000)
        millisecond -= m * (60 * 1000)
        strM = if (m < 10) "0$m" else m.toString()
        s = millisecond / 1000
        strS = if (s < 10) "0$s" else s.toString()
        return "$strH$hourSuffix$strM$minuteSuffix$strS$secondSuffix"
    }

    fun getTime(format: String, milliseconds: Long): String {
        val simpleDateFormat = SimpleDateFormat(format)
        // GMT is fixed here, so a duration in milliseconds formats as clock time without a local
        // offset shift.
        simpleDateFormat.timeZone = TimeZone.getTimeZone("GMT+00:00")
        return simpleDateFormat.format(milliseconds)
    }
}
