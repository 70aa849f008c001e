/*
 * Serves rows for an inclusive integer range: index i shows minValue + i, formatted when a format
 * is given, with the label after it. Rows are centred 18sp black TextViews, reused when the wheel
 * passes a TextView back. Observers are only stored in the DataSetObservable, and nothing here
 * notifies them.
 */
package com.soltevik.android.view.wheelview.adapter;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel rows for the whole numbers minValue..maxValue, written with format (e.g. "%02d") when
 * given, followed by the label (e.g. "年").
 */
public class NumericWheelAdapter implements WheelViewAdapter {

	private final Context context;
	private final int minValue;
	private final int maxValue;
	private final String format;
	/**
	 * Empty by default, so rows show only the number. A new label shows the next time getItem
	 * fills a row.
	 */
	private String label = "";
	private final DataSetObservable observable = new DataSetObservable();

	public NumericWheelAdapter(Context context, int minValue, int maxValue) {
		this(context, minValue, maxValue, null);
	}

	public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
		this.context = context;
		this.minValue = minValue;
		this.maxValue = maxValue;
		this.format = format;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	@Override
	public int getItemsCount() {
		// The count includes both ends, so 1990..2030 gives 41 rows.
		return maxValue - minValue + 1;
	}

	@Override
	public View getItem(int index, View convertView, ViewGroup parent) {
		// A null or non-TextView convertView gets a fresh row from getEmptyItem.
		TextView view = convertView instanceof TextView ? (TextView) convertView : (TextView) getEmptyItem(null, parent);
		int value = minValue + index;
		// For example, format "%02d" with minValue 1, index 4 and label "年" gives "05年".
		view.setText((format != null ? String.format(format, value) : Integer.toString(value)) + label);
		return view;
	}

	@Override
	public View getEmptyItem(View convertView, ViewGroup parent) {
		if (convertView != null) return convertView;
		TextView view = new TextView(context);
		view.setGravity(Gravity.CENTER);
		view.setTextSize(18);
		view.setTextColor(Color.BLACK);
		return view;
	}

	@Override
	public void registerDataSetObserver(DataSetObserver observer) {
		observable.registerObserver(observer);
	}

	@Override
	public void unregisterDataSetObserver(DataSetObserver observer) {
		observable.unregisterObserver(observer);
	}
}
