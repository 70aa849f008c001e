/*
 * Extends BaseResponse with Body, the list of CommentBean items; toString prints only Body, none
 * of the inherited fields.
 */
package com.soltevik.android.detail.bean;

import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

/**
 * 类描述：评论列表内部上部body主体
 */

public class CommentResponse extends BaseResponse {
    private static final long serialVersionUID = 1L;
    public List<CommentBean> Body;

    public List<CommentBean> getBody() {
        return Body;
    }

    public void setBody(List<CommentBean> body) {
        Body = body;
    }

    @Override
    public String toString() {
        return "CommentResponse [Body=" + Body + "]";
    }
}
