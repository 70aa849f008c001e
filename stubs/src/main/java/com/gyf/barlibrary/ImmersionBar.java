// Stands in for ImmersionBar (com.gyf.barlibrary.ImmersionBar): sets the status bar's colour and icon shade,
// makes it transparent, and keeps content or a title bar clear of it.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class ImmersionBar {
    private final Activity activity;
    private final Fragment fragment;
    private Integer statusBarColor;
    private boolean darkFont;
    private boolean fitsSystemWindows;
    private int titleBarId;

    private ImmersionBar(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity, null);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.requireActivity(), fragment);
    }

    public ImmersionBar transparentStatusBar() {
        statusBarColor = Color.TRANSPARENT;
        return this;
    }

    public ImmersionBar statusBarColor(int colorRes) {
        statusBarColor = ContextCompat.getColor(activity, colorRes);
        return this;
    }

    /** Dark icons on a light bar. The alpha (for systems without dark icons) is not needed on API 23+. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        // The statusAlpha argument is ignored here, so the bar is never darkened below API 23,
        // whereas the real ImmersionBar blends the bar colour with this alpha when dark icons are
        // unavailable.
        darkFont = isDarkFont;
        return this;
    }

    public ImmersionBar fitsSystemWindows(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    /** Pads the view with this id down by the status bar's height; the bar over it turns transparent. */
    public ImmersionBar titleBar(int viewId) {
        titleBarId = viewId;
        return this;
    }

    public void init() {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        boolean drawBehind = !fitsSystemWindows && (titleBarId != 0 || (statusBarColor != null && statusBarColor == Color.TRANSPARENT));
        flags = drawBehind
                ? flags | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                : flags & ~View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
        if (statusBarColor != null) {
            window.setStatusBarColor(statusBarColor);
        } else if (titleBarId != 0) {
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        if (fitsSystemWindows) {
            ViewGroup content = window.findViewById(android.R.id.content);
            if (content != null && content.getChildCount() > 0) {
                content.getChildAt(0).setFitsSystemWindows(true);
                content.getChildAt(0).requestApplyInsets();
            }
        }
        if (titleBarId != 0) {
            View root = fragment != null && fragment.getView() != null ? fragment.getView() : decor;
            View titleBar = root.findViewById(titleBarId);
            if (titleBar != null && titleBar.getTag(titleBarId) == null) {
                int statusBarHeight = statusBarHeight();
                titleBar.setTag(titleBarId, Boolean.TRUE);
                titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + statusBarHeight,
                        titleBar.getPaddingRight(), titleBar.getPaddingBottom());
                ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
                if (lp != null && lp.height > 0) {
                    lp.height += statusBarHeight;
                    titleBar.setLayoutParams(lp);
                }
            }
        }
    }

    private int statusBarHeight() {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
