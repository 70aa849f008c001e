package com.soltevik.android.view.wheelview.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * 转盘视图适配器接口
 * 这个接口视图 设置上转盘视图. 您可以认为它是类似于
 * ListAdapter.
 *
 */
public interface WheelViewAdapter {

    /**
     * 获取转盘条目
     *
     * @return 条目数
     */
    public int getItemsCount();

    /**
     * 根据指定位置获取条目视图
     *
     * @param index        条目索引
     * @param convertView  条目已将存在且需要重新布局时值为非空(空的时候就是没有滑动到或者理解成没更新),知道是复用了哪里的布局
     * @param parent 的ViewParent
     * @return Item条目视图
     */
    View getItem(int index, View convertView, ViewGroup parent);

    /**
     *从适配器中获取空条目
     *
     * @param convertView   条目已将存在且需要重新布局时值为非空
     * @param parent        条目的父适配器
     * @return 返回第一次和最后的条目的对象
     */
    View getEmptyItem(View convertView, ViewGroup parent);

    /**
     * 注册一个observer来接受数据改变的时候改变
     * 数据监听器
     * @param observer 该通知将被传递的观察者。
     */
    void registerDataSetObserver(DataSetObserver observer);

    /**
     * 取消注册先前为{@link DataSetObserver}了数据设置更改的通知。
     * 移除了{@link #registerDataSetObserver}订阅了该适配器的数据设置更改通知。
     *
     * @param observer 该观察者的通缉。
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
