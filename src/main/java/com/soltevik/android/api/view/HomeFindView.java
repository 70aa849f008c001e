/*
 * Callback contract for the home screen: onSuccess receives the raw response, onOrdered the sorted
 * item list, and onError a failure message.
 */
package com.soltevik.android.api.view;

import com.soltevik.android.api.entity.BaseMultipleItem;
import com.soltevik.android.api.entity.HomeFindBean;

import java.util.List;

/**
 * 定义首页的View对象，是View的接口类，所有表现方面只需要实现即可
 */
public interface HomeFindView extends View {

    /**
     * 定义一个获取首页数据成功的表现
     * @param data 此处服务后的HomeFindBean对象的实例
     */
    void onSuccess(HomeFindBean data);
    void onOrdered(List<BaseMultipleItem> beanList);
    /**
     * 采用Rxjava默认的失败接口
     * @param msg 提示信息
     */
    void onError(String msg);
}
