package com.soltevik.android.view.artists;

import android.content.Context;
import android.util.TypedValue;

/**
 * Look of the card stack: how many cards show, and how much smaller and lower each card below the
 * top one sits.
 */
public class CardConfig {

	public static int MAX_SHOW_COUNT = 3;
	public static float SCALE_GAP = 0.05f;
	public static int TRANS_Y_GAP;

	public static void initConfig(Context context) {
		TRANS_Y_GAP = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
	}
}
