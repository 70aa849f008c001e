/*
 * A text view that holds its text to one line with an end ellipsis and, on every draw, also paints
 * a red label and a filled red rounded rectangle at fixed pixel positions. All three constructors
 * go through init, so the single-line and ellipsize settings apply however the view is built.
 */
package com.soltevik.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewForPingFangBG extends TextView {
	/**
	 * 构造方法 *
	 * 
	 * @param context
	 */
	public TextViewForPingFangBG(Context context) {
		super(context);
		init();
	}

	public TextViewForPingFangBG(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TextViewForPingFangBG(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	/**
	 * 初始化设置 *
	 */
	public void init() {
		setSingleLine();
		// valueOf looks the enum constant up by name, giving TruncateAt.END.
		setEllipsize(TextUtils.TruncateAt.valueOf("END"));
	}

	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);

		Paint paint = new Paint();
		paint.setColor(Color.RED);
		paint.setStyle(Paint.Style.FILL);// 充满
		paint.setAntiAlias(true);// 设置画笔的锯齿效果

		canvas.drawText("画圆角矩形:", 10, 260, paint);
		// Spans x 80 to 200 and y 260 to 300, a 120 by 40 pixel box, so it is only seen when the
		// view is at least 300 pixels tall.
		RectF oval3 = new RectF(80, 260, 200, 300);// 设置个新的长方形

		canvas.drawRoundRect(oval3, 14, 15, paint);// 第二个参数是x半径，第三个参数是y半径

		super.onDraw(canvas);

	}

}
