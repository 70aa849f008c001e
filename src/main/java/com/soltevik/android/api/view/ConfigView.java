package com.soltevik.android.api.view;

import com.soltevik.android.api.entity.AppConfigBean;

/**
 * 定义应用配置的View对象，是View的接口类，所有表现方面只需要实现即可
 */
public interface ConfigView extends View {

    /**
     * 定义一个获取应用配置成功的表现
     * @param data AppConfigBean对象的实例
     */
    void onSuccess(AppConfigBean data);

    /**
     * 采用Rxjava默认的失败接口
     * @param msg 提示信息
     */
    void onError(String msg);
}
