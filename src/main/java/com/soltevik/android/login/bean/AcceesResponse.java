/*
 * Response type that adds nothing to BaseResponse except its own fixed serial version.
 */
package com.soltevik.android.login.bean;

import com.soltevik.android.framework.bean.BaseResponse;

public class AcceesResponse extends BaseResponse {

    private static final long serialVersionUID = 1L;
}
