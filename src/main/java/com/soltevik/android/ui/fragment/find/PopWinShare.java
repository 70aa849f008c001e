package com.soltevik.android.ui.fragment.find;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.soltevik.android.R;

/**
 * The find tab's "more" menu: scan a code, or read the messages. Both rows report to the listener.
 */
public class PopWinShare extends PopupWindow {

    public PopWinShare(Activity activity, View.OnClickListener listener, int width, int height) {
        super(LayoutInflater.from(activity).inflate(R.layout.y_find_popwindow, null), width, height);
        getContentView().findViewById(R.id.y_find_pop_rl_scan).setOnClickListener(listener);
        getContentView().findViewById(R.id.y_find_pop_rl_message).setOnClickListener(listener);
        setBackgroundDrawable(new ColorDrawable(0xffffffff));
        setOutsideTouchable(true);
    }
}
