/*
 * Generic view contract that lets a presenter of type T be attached.
 */
package com.soltevik.android.ui;

public interface BaseView<T> {

  void setPresenter(T presenter);

}
