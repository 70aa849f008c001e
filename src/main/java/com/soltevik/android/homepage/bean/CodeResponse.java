package com.soltevik.android.homepage.bean;

import com.soltevik.android.framework.callback.SubBaseBodyResponse;

/**
 * The URL translator's answer: Body is the in-app link for the web address that was sent.
 */
public class CodeResponse extends SubBaseBodyResponse {
    private static final long serialVersionUID = 1L;
}
