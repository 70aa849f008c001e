/*
 * Contract for presenters: a single start() entry point, no arguments.
 */
package com.soltevik.android.ui;

public interface BasePresenter {

  void start();

}
