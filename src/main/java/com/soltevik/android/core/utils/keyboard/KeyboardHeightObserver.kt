package com.soltevik.android.core.utils.keyboard

/**
 * 监听输入法高度
 */
interface KeyboardHeightObserver {
    /**
     * @param height        根据设计方案而定，可以是dp单位，也可以是px
     * @param orientation 屏幕方向
     */
    fun onKeyboardHeightChanged(height: Int, orientation: Int)
}
