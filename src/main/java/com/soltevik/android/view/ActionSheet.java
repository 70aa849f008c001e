/*
 * Collects titles with addItems, then showMenu builds a column of rows and shows the dialog pinned
 * to the bottom of the screen at full width. The listener, the cancel title and the outside-touch
 * setting must be set before showMenu, since showMenu reads them when it builds the rows. Each
 * item row closes the dialog and then reports its index; the cancel row only closes the dialog.
 */
package com.soltevik.android.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltevik.android.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Menu that slides up from the bottom: one row per item and a separate cancel row. Tapping an item
 * reports its position (in the order added) and closes the menu.
 */
public class ActionSheet extends Dialog {

	public interface MenuItemClickListener {
		void onItemClick(int position);
	}

	/**
	 * Titles keep accumulating across addItems calls and are never cleared, so the indexes
	 * reported follow the order they were added.
	 */
	private final List<String> items = new ArrayList<>();
	private String cancelButtonTitle = "取消";
	private MenuItemClickListener itemClickListener;

	public ActionSheet(Context context) {
		super(context, R.style.DialogDefaultStyle);
	}

	public void setCancelButtonTitle(String title) {
		cancelButtonTitle = title;
	}

	public void addItems(String... titles) {
		items.addAll(Arrays.asList(titles));
	}

	public void setItemClickListener(MenuItemClickListener listener) {
		itemClickListener = listener;
	}

	public void setCancelableOnTouchMenuOutside(boolean cancelable) {
		setCanceledOnTouchOutside(cancelable);
	}

	/**
	 * Each call builds a fresh panel from the current items and replaces the dialog's content.
	 */
	public void showMenu() {
		LinearLayout panel = new LinearLayout(getContext());
		panel.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < items.size(); i++) {
			// A final copy of i lets each click lambda report its own row's index.
			final int position = i;
			TextView row = createRow(items.get(i), 1);
			row.setOnClickListener(v -> {
				// The menu closes before the listener runs; with no listener set, a tap only
				// closes it.
				dismiss();
				if (itemClickListener != null) {
					itemClickListener.onItemClick(position);
				}
			});
			panel.addView(row);
		}
		// A 10dp gap sets the cancel row apart from the items, which are spaced 1dp apart.
		TextView cancel = createRow(cancelButtonTitle, 10);
		cancel.setOnClickListener(v -> dismiss());
		panel.addView(cancel);
		setContentView(panel);
		Window window = getWindow();
		if (window != null) {
			WindowManager.LayoutParams params = window.getAttributes();
			params.gravity = Gravity.BOTTOM;
			params.width = WindowManager.LayoutParams.MATCH_PARENT;
			window.setAttributes(params);
		}
		show();
	}

	private TextView createRow(String text, int topMarginDp) {
		float density = getContext().getResources().getDisplayMetrics().density;
		TextView row = new TextView(getContext());
		row.setText(text);
		row.setTextSize(17);
		row.setTextColor(Color.BLACK);
		row.setGravity(Gravity.CENTER);
		row.setBackgroundColor(Color.WHITE);
		// Rows are 50dp tall, and the cast truncates: at density 2.75 the height is 137.5, which
		// becomes 137px.
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (50 * density));
		lp.topMargin = (int) (topMarginDp * density);
		row.setLayoutParams(lp);
		return row;
	}
}
