package com.soltevik.android.zxing;

import com.soltevik.android.framework.bean.BaseResponse;

/**
 * The URL translator's reply to a scanned code: Body is the in-app link.
 */
public class TranslateResponse extends BaseResponse {

    public String Body;
}
