package com.soltevik.android.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog showing one layout, placed at gravity with the given window width.
 */
public class DialogView extends Dialog {

	public DialogView(Context context, int themeResId, int layoutResId, int gravity, int width) {
		super(context, themeResId);
		setContentView(layoutResId);
		Window window = getWindow();
		if (window != null) {
			WindowManager.LayoutParams params = window.getAttributes();
			params.gravity = gravity;
			params.width = width;
			window.setAttributes(params);
		}
	}
}
