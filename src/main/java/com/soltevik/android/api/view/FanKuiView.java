package com.soltevik.android.api.view;

import com.soltevik.android.api.entity.find.FanKuiBean;

/**
 * 定义反馈的View对象，是View的接口类，所有表现方面只需要实现即可
 */
public interface FanKuiView extends View {

    /**
     * 定义一个获取反馈数据成功的表现
     * @param data FanKuiBean对象的实例
     */
    void onSuccess(FanKuiBean data);

    /**
     * 采用Rxjava默认的失败接口
     * @param msg 提示信息
     */
    void onError(String msg);

    /**
     * A separate callback from onSuccess with the same bean type, so implementers must handle
     * both.
     */
    void onOrdered(FanKuiBean data);
}
