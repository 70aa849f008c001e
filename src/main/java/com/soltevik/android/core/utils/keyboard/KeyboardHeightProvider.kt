/*
 * Measures the soft keyboard height by showing an invisible full-height popup over the activity
 * content and reporting each change to a KeyboardHeightObserver. The popup uses adjust-resize
 * input mode, so its visible display frame shrinks when the keyboard opens. A global layout
 * listener on the popup view then runs handleOnGlobalLayout, which compares the bottom of that
 * frame with the screen height and notifies the observer. start only shows the popup once the
 * content view has a window token, and close clears the observer before dismissing the popup.
 */
package com.soltevik.android.core.utils.keyboard

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Point
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.provider.Settings
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow

import com.soltevik.android.core.R
import com.soltevik.android.core.utils.dp2px

/**
 * The keyboard height provider监听输入法高度变化
 * 自定义PopoWindow
 */
class KeyboardHeightProvider(private val activity: Activity) :
    PopupWindow(activity) {

    /** the keyboard height  */
    private var keyboardPortraitHeight = 0

    /**
     * Holds the last non-zero height measured in any orientation other than portrait;
     * keyboardPortraitHeight holds the portrait value.
     */
    private var keyboardLandscapeHeight = 0
    private val popupView: View
    /**
     * Serves as the anchor for showAtLocation; start does nothing until this view has a window
     * token.
     */
    private val parentView: View
    private var observer: KeyboardHeightObserver? = null

    init {
        val inflater = activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        popupView = inflater.inflate(R.layout.popupwindow, null, false)
        // set content view
        contentView = popupView
        // setup popup window
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        // Lets the popup work with the input method, so its window is resized along with the
        // keyboard.
        inputMethodMode = INPUT_METHOD_NEEDED
        // use activity content view
        parentView = activity.findViewById(android.R.id.content)
        // set width and height
        width = 0
        // With zero width and full height, the popup takes no horizontal space while the bottom of
        // its visible frame tracks the top of the keyboard.
        height = WindowManager.LayoutParams.MATCH_PARENT
        // listener
        popupView.viewTreeObserver.addOnGlobalLayoutListener { handleOnGlobalLayout() }
    }

    private val screenOrientation: Int
        get() = activity.resources.configuration.orientation

    /**
     * Start the keyboard height provider to monitor keyboard state
     */
    fun start() {
        // Skips the call when the popup is already showing, so repeated start calls never show a
        // second window.
        if (!isShowing && parentView.windowToken != null) {
            setBackgroundDrawable(ColorDrawable(0))
            showAtLocation(parentView, Gravity.NO_GRAVITY, 0, 0)
        }
    }

    /**
     * Stop the keyboard height provider from monitoring the keyboard state
     */
    fun close() {
        observer = null
        // The observer is cleared first, so any layout pass during dismissal notifies no one.
        dismiss()
    }

    /**
     * Set the keyboard height observer to this provider. The observer will be notified when the
     * keyboard height has changed.
     *
     * @param observer The observer to be added to this provider.
     */
    fun setKeyboardHeightObserver(observer: KeyboardHeightObserver?) {
        this.observer = observer
    }

    private fun handleOnGlobalLayout() {
        val screenSize = Point()
        val windowManager = activity.windowManager
        windowManager.defaultDisplay.getSize(screenSize)
        val window = activity.window
        val decorView = window.decorView
        val rootView = decorView.rootView
        val screenHeight = rootView.height
        val rect = Rect()
        popupView.getWindowVisibleDisplayFrame(rect)
        val orientation = screenOrientation
        val resourceId = activity.resources
            .getIdentifier("status_bar_height", "dimen", "android")
        var statusBarHeight = 0
        if (resourceId > 0) {
            statusBarHeight = activity.resources.getDimensionPixelSize(resourceId)
        }
        var keyboardHeight: Int
        // On Xiaomi devices the height is the root view height minus the frame bottom and the
        // navigation bar height, plus the status bar height. A nonzero force_fsg_nav_bar setting
        // counts the navigation bar as 2dp.
        if (isMIUI()) {
            var navigationBarShow = 0
            //部分小米强制设定全面屏显示
            if (Settings.Global.getInt(activity.contentResolver, "force_fsg_nav_bar", 0) != 0) {
                navigationBarShow = 1
            }
            val navigationBarHeight = if (navigationBarShow == 0) {
                getNavigationHeight(activity)
            } else {
                2f.dp2px().toInt()
            }
            keyboardHeight =
                screenHeight - rect.bottom - navigationBarHeight + statusBarHeight
        } else {
            // Other devices use display height minus frame bottom, e.g. 2000 − 1200 = 800 px with
            // the keyboard open, and 0 when the frame reaches the bottom of the screen.
            keyboardHeight = screenSize.y - rect.bottom
        }
        when {
            // A zero height reports the keyboard as closed and leaves the stored heights
            // unchanged.
            keyboardHeight == 0 -> {
                notifyKeyboardHeightChanged(0, orientation)
            }
            orientation == Configuration.ORIENTATION_PORTRAIT -> {
                keyboardPortraitHeight = keyboardHeight
                notifyKeyboardHeightChanged(keyboardHeight, orientation)
            }
            else -> {
                keyboardLandscapeHeight = keyboardHeight
                notifyKeyboardHeightChanged(keyboardHeight, orientation)
            }
        }
    }

    private fun isMIUI(): Boolean {
        val manufacturer = Build.MANUFACTURER
        return "xiaomi".equals(manufacturer, ignoreCase = true)
    }

    companion object {
        private const val TAG = "sample_KeyboardHeightProvider"
        /**
         * Returns the system navigation_bar_height dimension in pixels, or 0 when that resource is
         * absent.
         */
        private fun getNavigationHeight(context: Context): Int {
            val rs = context.resources
            val id = rs.getIdentifier("navigation_bar_height", "dimen", "android")
            return if (id > 0) {
                rs.getDimensionPixelSize(id)
            } else 0
        }
    }

    private fun notifyKeyboardHeightChanged(height: Int, orientation: Int) {
        observer?.onKeyboardHeightChanged(height, orientation)
    }
}
