package com.soltevik.android.api.view;

/**
 * @Description: MVP基础视图接口
 */
public interface View {
}
