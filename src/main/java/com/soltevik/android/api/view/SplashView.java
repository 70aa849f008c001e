/*
 * Splash callbacks: onSuccess receives the config text, which may be null.
 */
package com.soltevik.android.api.view;

public interface SplashView extends View{
    void onSuccess(String data);
    void onError(String msg);
}
