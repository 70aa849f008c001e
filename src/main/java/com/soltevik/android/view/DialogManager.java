/*
 * Builds dialogs through one shared instance and shows or hides them. The shorter initView
 * overloads fill in centre gravity and then wrap-content width before the full one builds a
 * DialogView with the default dialog style. show and hide ignore null and act only when the
 * showing state would change.
 */
package com.soltevik.android.view;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;

import com.soltevik.android.R;

/**
 * Builds DialogViews (centred, wrap-content width unless given) and shows or hides them; the
 * DialogView counterpart of core.ui.dialog.DialogHelpper.
 */
public class DialogManager {

	/**
	 * Volatile, so a thread that finds it non-null in the unlocked check sees a fully built
	 * instance.
	 */
	private static volatile DialogManager instance;

	public static DialogManager getInstance() {
		if (instance == null) {
			synchronized (DialogManager.class) {
				if (instance == null) {
					instance = new DialogManager();
				}
			}
		}
		return instance;
	}

	public DialogView initView(Context context, int layoutResId) {
		return initView(context, layoutResId, Gravity.CENTER);
	}

	public DialogView initView(Context context, int layoutResId, int gravity) {
		return initView(context, layoutResId, gravity, WindowManager.LayoutParams.WRAP_CONTENT);
	}

	public DialogView initView(Context context, int layoutResId, int gravity, int width) {
		return new DialogView(context, R.style.DialogDefaultStyle, layoutResId, gravity, width);
	}

	/**
	 * Does nothing if already showing.
	 */
	public void show(DialogView view) {
		if (view != null && !view.isShowing()) {
			view.show();
		}
	}

	public void hide(DialogView view) {
		if (view != null && view.isShowing()) {
			view.dismiss();
		}
	}
}
