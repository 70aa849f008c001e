package com.soltevik.android.util;

/**
 * 输入校验
 */
public class VerifyCheck {

    /**
     * 11 digits starting with 1 and a second digit from 3 to 9.
     */
    public static boolean isMobilePhoneVerify(String phone) {
        return phone != null && phone.matches("1[3-9]\\d{9}");
    }

    /**
     * 6 to 16 characters without blanks.
     */
    public static boolean isPasswordVerify(String password) {
        return password != null && password.matches("\\S{6,16}");
    }

    public static boolean isPwdEqualsConfirmPwd(String password, String confirmPassword) {
        return password != null && password.equals(confirmPassword);
    }
}
