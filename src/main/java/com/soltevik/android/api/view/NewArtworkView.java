package com.soltevik.android.api.view;

import com.soltevik.android.api.entity.NewArtworkBean;

/**
 * 定义新作品的View对象，是View的接口类，所有表现方面只需要实现即可
 */
public interface NewArtworkView extends View {

    /**
     * 定义一个获取新作品数据成功的表现
     * @param data NewArtworkBean对象的实例
     */
    void onSuccess(NewArtworkBean data);

    /**
     * 采用Rxjava默认的失败接口
     * @param msg 提示信息
     */
    void onError(String msg);

    /**
     * Same bean type as onSuccess, so implementers must handle both callbacks.
     */
    void onOrdered(NewArtworkBean list);
}
