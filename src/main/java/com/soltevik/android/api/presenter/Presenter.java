/*
 * Declares the single hook through which a presenter receives its view.
 */
package com.soltevik.android.api.presenter;

import com.soltevik.android.api.view.View;

public interface Presenter {
    void onCreate(View view);
}
