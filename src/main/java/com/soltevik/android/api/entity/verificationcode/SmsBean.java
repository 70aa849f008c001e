/*
 * Holds one private integer field and declares no methods to read or write it.
 */
package com.soltevik.android.api.entity.verificationcode;

public class SmsBean {

    private int BussinessCode;
}
