/*
 * Resizes an activity's content view to the part of the window that the soft keyboard leaves
 * visible. assistActivity() attaches a global-layout listener to the first child of
 * android.R.id.content. On each layout pass, the visible frame height is compared with the root
 * view height to decide whether the keyboard is shown. The child's height is then set to match,
 * and one static listener is told the result.
 */
package com.soltevik.android.util;

import android.app.Activity;
import android.graphics.Rect;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 自适应键盘高度
 */
public class EditTextAdjustUtil {
    private final static String TAG = "EditTextAdjustUtil";
    /**
     * Static, so one listener is shared by every assisted activity, and setting a new one replaces
     * the earlier one.
     */
    private static KeyBoardListener mKeyBoardListener;
    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass always runs the resize logic.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    /**
     * Call after setContentView. The constructor reads the content's first child and casts its
     * layout params to FrameLayout.LayoutParams, which fails if the child is absent or uses other
     * params. The instance stays reachable through the layout listener it registers.
     */
    public static void assistActivity(Activity activity) {
        new EditTextAdjustUtil(activity);
    }

    private EditTextAdjustUtil(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        //给View添加全局的布局监听器
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        //get the current visible height
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            //get the full height of the root view
            int heightNow = mChildOfContent.getRootView().getHeight();
            int heightDifference = heightNow - usableHeightNow;


            // A gap over a quarter of the root height counts as the keyboard, and smaller gaps
            // such as system bars count as hidden. Example: root 2000 and visible 1200 give a gap
            // of 800 > 500, so the height becomes 1200 and the listener gets true. Visible 1900
            // gives a gap of 100, so the height goes back to 2000.
            if (heightDifference > (heightNow / 4)) {
                frameLayoutParams.height = heightNow - heightDifference;
                Log.d(TAG, "possiblyResizeChildOfContent visible: ");
                if (mKeyBoardListener != null) {
                    mKeyBoardListener.isKeyVisible(true);
                }
            } else {
                frameLayoutParams.height = heightNow;
                Log.d(TAG, "possiblyResizeChildOfContent hidden: ");
                if (mKeyBoardListener != null) {
                    mKeyBoardListener.isKeyVisible(false);
                }
            }
            // Apply the new height, then store the visible height so that later passes with the
            // same value are skipped, including the pass this relayout triggers.
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect rectangle = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(rectangle);
        return rectangle.bottom - rectangle.top;
    }

    /**
     * 设置监听回调
     *
     * @param keyBoardListener
     */
    public static void setKeyBoardListener(KeyBoardListener keyBoardListener) {
        mKeyBoardListener = keyBoardListener;
    }

    public interface KeyBoardListener {
        void isKeyVisible(boolean visible);
    }
}
