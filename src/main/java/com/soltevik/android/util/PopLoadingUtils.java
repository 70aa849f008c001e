/*
 * Shows a full-screen, focusable loading popup as soon as it is constructed, inflating
 * pop_loading_utils with a background drawable and an animation style over the given parent view.
 * dismiss closes it.
 */
package com.soltevik.android.util;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.soltevik.android.R;

/**
 * 描述：loading对话框
 */
public class PopLoadingUtils {
    public Context mContext;
    PopupWindow window;
    public int mwidth, mheight;
    public View mParent;

    public PopLoadingUtils(Context context, int width, int height, View parent) {
        this.mContext = context;
        this.mwidth = width;
        this.mheight = height;
        this.mParent = parent;
        // The popup is shown here, so the parent view must already be attached to a window.
        initPopWindow();
    }

    //初始化pop
    public void initPopWindow() {
        // Each call creates and shows a new PopupWindow and overwrites window, so dismiss then
        // closes only the newest one.
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_loading_utils, null);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setFocusable(true);
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        window.setBackgroundDrawable(dw);
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        window.showAtLocation(mParent, Gravity.CENTER, mwidth / 2, mheight / 2);
    }

    public void dismiss() {
        if (window != null) {
            window.dismiss();
        }
    }
}
