/*
 * Declares an enum with no constants, so it has no instances.
 */
package com.soltevik.android.okhttp;

public enum HttpDefination {
   ;
}
