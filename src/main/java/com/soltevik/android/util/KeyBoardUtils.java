/*
 * Hides the soft keyboard by asking the input method service to close input for the window token
 * of the activity's decor view.
 */
package com.soltevik.android.util;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class KeyBoardUtils {

	/**
	 * 关闭键盘
	 */
	public static void closeKeyBoard(Activity mActivity) {
		InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(mActivity.getWindow().peekDecorView()
				.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}
}
