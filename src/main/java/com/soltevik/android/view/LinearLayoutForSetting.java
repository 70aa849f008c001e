/*
 * A settings row that inflates its item layout into itself when constructed, keeps its tip text
 * view and trailing image view, and offers setters for the text and icon. The constructor runs
 * initView first, and setText and setCleanIcon both rely on the two fields it fills.
 */
package com.soltevik.android.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.soltevik.android.R;

public class LinearLayoutForSetting extends LinearLayout {
	private int resourceId = -1;
	private TextView tViewForPingFang;
	private ImageView ivImageView;

	public LinearLayoutForSetting(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);

	}

	public void initView(Context context, AttributeSet attrs) {
		// Inflated into this layout; the two child views used later are looked up and kept
		// below.
		View v = LayoutInflater.from(context).inflate(R.layout.setting_activity_item_linearlayout, this);
		tViewForPingFang = (TextView) v.findViewById(R.id.activity_setting_linearlayout_item_tips);
		ivImageView = (ImageView) v.findViewById(R.id.activity_setting_linearlayout_item_imgto);
	}

	public void setText(String text) {
		tViewForPingFang.setText(text);
	}

	@SuppressWarnings("deprecation")
	public void setCleanIcon(int ico) {
		// ico must be a drawable resource id, resolved through this view's own resources. The
		// deprecated getDrawable(int) call is why the warning is suppressed.
		Drawable drawable = getResources().getDrawable(ico);
		ivImageView.setImageDrawable(drawable);
	}

}
