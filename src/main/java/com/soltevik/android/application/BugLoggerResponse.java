/*
 * Result type of BugLoggerCallback; adds nothing to BaseResponse, whose fields that callback
 * fills.
 */
package com.soltevik.android.application;

import com.soltevik.android.framework.bean.BaseResponse;

public class BugLoggerResponse extends BaseResponse {

}
