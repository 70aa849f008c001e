/*
 * Holds a token and its ExpiresIn value, both as raw strings with no parsing; toString prints
 * both.
 */
package com.soltevik.android.login.bean;

import java.io.Serializable;

public class RefreshCodeBean implements Serializable {

    private static final long serialVersionUID = 1L;

    public String Token;
    public String ExpiresIn;

    @Override
    public String toString() {
        return "RefreshCodeBean [Token=" + Token + ", ExpiresIn=" + ExpiresIn + "]";
    }

}
