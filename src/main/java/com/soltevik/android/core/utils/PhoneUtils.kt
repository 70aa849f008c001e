package com.soltevik.android.core.utils

object PhoneUtils {

    /**
     * Mainland mobile number: 11 digits starting with 1 and a second digit from 3 to 9.
     */
    fun isTelphonrNumber(phone: String?): Boolean = phone != null && Regex("1[3-9]\\d{9}").matches(phone)
}
