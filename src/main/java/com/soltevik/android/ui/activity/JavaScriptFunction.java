/*
 * Package-private contract of four methods, one returning a version string.
 */
package com.soltevik.android.ui.activity;

interface JavaScriptFunction {
    String getVersion();
    void makeOrderPackage(String id);
    void checkmessage();
    void paydeposit(int id,float amount);
}
