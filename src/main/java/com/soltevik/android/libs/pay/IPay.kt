/*
 * Callbacks that report the outcome of a payment attempt.
 */
package com.soltevik.android.libs.pay

interface IPay {
    fun faile()
    fun cancle()
    fun paying()
    fun success()

}
