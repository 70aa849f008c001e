/*
 * Shows the image file named by the "path" extra: the path is read before the view is bound, then
 * decoded at full size and set on the image view. Clicks do nothing.
 */
package com.soltevik.android.wall;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.soltevik.android.R;
import com.soltevik.android.framework.activity.BaseActivity;

public class ShareImgActivity extends BaseActivity {

	private ImageView activity_shareimg_showpic;
	private String bitmap;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_shareimg);
	}

	@Override
	public void dealLogicBeforeInitView() {
		Bundle bundle = getIntent().getExtras();
		 // Despite its name, the field holds a file path string, not a decoded image.
		 bitmap = bundle.getString("path");
	}

	@Override
	public void initView() {
		activity_shareimg_showpic = (ImageView) findViewById(R.id.activity_shareimg_showpic);
	}

	@Override
	public void dealLogicAfterInitView() {
		// decodeFile returns null when the file can't be decoded, which leaves the view empty.
		Bitmap bm = BitmapFactory.decodeFile(bitmap);
		activity_shareimg_showpic.setImageBitmap(bm);
	}

	@Override
	public void onClickEvent(View v) {
		
	}
}
