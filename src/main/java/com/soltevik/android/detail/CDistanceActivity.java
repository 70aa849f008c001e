/*
 * Second step of a photo flow: the image at the "path" extra is decoded scaled toward screen size,
 * turned upright from its EXIF orientation, shown, and saved again as a file in external storage.
 * A nine-row list lets the user pick a distance; the row index becomes a half-metre value in
 * distance. The bottom bar, made visible on a pick, opens ChooseGalarayActivity with the saved
 * file path and that distance.
 */
package com.soltevik.android.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.soltevik.android.R;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.view.TextViewForPingFang;
import com.soltevik.android.wall.ChooseGalarayActivity;
import com.soltevik.android.wall.TypeBean;
import com.soltevik.android.wall.adapter.ChooseDistanceAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class CDistanceActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private TextViewForPingFang wall_header_tv_left, wall_header_tv_right, wall_header_tv_title;
	private ImageView wall_header_iv_back;
	private LinearLayout wall_header_ll_left;
	private RelativeLayout wall_header_rl_right;
	private ImageView activity_choose_distance_iv_bg;
	private ListView activity_choose_distance_listview;
	private RelativeLayout activity_choose_distance_rl_bottom;
	private ChooseDistanceAdapter adapter;
	private ArrayList<String> list = new ArrayList<String>();
	private Bitmap bitmap;
	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_choose_distance);
	}

	private ArrayList<TypeBean> beans = new ArrayList<TypeBean>();

	// 展示的图片的存储路径
	private String path;

	@Override
	public void dealLogicBeforeInitView() {
		path = getIntent().getStringExtra("path");
	}

	@Override
	public void initView() {
		wall_header_tv_left = (TextViewForPingFang) findViewById(R.id.wall_header_tv_left);
		wall_header_tv_right = (TextViewForPingFang) findViewById(R.id.wall_header_tv_right);
		wall_header_tv_title = (TextViewForPingFang) findViewById(R.id.wall_header_tv_title);
		wall_header_iv_back = (ImageView) findViewById(R.id.wall_header_iv_back);
		wall_header_ll_left = (LinearLayout) findViewById(R.id.wall_header_ll_left);
		wall_header_rl_right = (RelativeLayout) findViewById(R.id.wall_header_rl_right);
		activity_choose_distance_iv_bg = (ImageView) findViewById(R.id.activity_choose_distance_iv_bg);
		activity_choose_distance_rl_bottom = (RelativeLayout) findViewById(R.id.activity_choose_distance_rl_bottom);
		activity_choose_distance_listview = (ListView) findViewById(R.id.activity_choose_distance_listview);

		activity_choose_distance_rl_bottom.setOnClickListener(this);

		wall_header_tv_title.setText("2.预估拍摄距离");
		wall_header_iv_back.setVisibility(View.VISIBLE);
		wall_header_iv_back.setOnClickListener(this);
	}

	@Override
	public void dealLogicAfterInitView() {
		bitmap = createBitmap(path, getScreenWidth(), getScreenHeight());
		// Gives 0 when the EXIF data can't be read or the orientation is not a plain 90, 180 or
		// 270 degree turn, so such images stay unrotated.
		int degreee = readBitmapDegree(path);
		if (bitmap != null) {
			if (degreee != 0) {
				bitmap = rotateBitmap(degreee, bitmap);
			}
		} else {
			// finish() only asks for the activity to close; this method keeps running, so the view
			// gets a null image and saveBitmap receives null, which makes it return a null path.
			finish();
		}
		activity_choose_distance_iv_bg.setImageBitmap(bitmap);

		// The file name is the current time in milliseconds plus "SolteVik.jpg" in the external
		// storage root. bitmapPath is null if the write fails, and it is passed on as is.
		bitmapPath = saveBitmap(bitmap, System
				.currentTimeMillis() + "SolteVik.jpg");

		// Labels sit at even indexes and blank rows at odd ones; each blank row stands for the
		// half metre between its neighbours.
		list.add("1m");
		list.add("");
		list.add("2m");
		list.add("");
		list.add("3m");
		list.add("");
		list.add("4m");
		list.add("");
		list.add("5m");

		adapter = new ChooseDistanceAdapter(this, list);
		activity_choose_distance_listview.setAdapter(adapter);
		activity_choose_distance_listview.setOnItemClickListener(this);

	}

	@Override
	public void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.wall_header_iv_back:
			finish();
			break;
		// Until a row is picked, distance keeps its default "5".
		case R.id.activity_choose_distance_rl_bottom:
			Intent intent = new Intent(this, ChooseGalarayActivity.class);
			intent.putExtra("bitmap_path", bitmapPath);
			intent.putExtra("distance", distance);
			startActivity(intent);
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int which,
			long id) {
		activity_choose_distance_rl_bottom.setVisibility(View.VISIBLE);
		setDistance(which);

		// notifyDataSetChanged makes the ListView rebind its rows so the newly picked row can be
		// drawn differently.
		adapter.setSelection(which);
		adapter.notifyDataSetChanged();
		
	}
	/**
	 * The default matches the last row, index 8.
	 */
	public String distance = "5";
	/**
	 * 选择距离
	 * @param index
	 */
	public void setDistance(int index) {
		switch (index) {
		case 0:
			distance = "1";
			break;

		case 1:
			distance = "1.5";
			break;
		case 2:
			distance = "2";
			break;
		case 3:
			distance = "2.5";
			break;
		case 4:
			distance = "3";
			break;
		case 5:
			distance = "3.5";
			break;
		case 6:
			distance = "4";
			break;
		case 7:
			distance = "4.5";
			break;
		case 8:
			distance = "5";
			break;
		}
	}

	/**
	 * Decodes the file at full size; a missing file gives null, and data that can't be decoded
	 * also gives null from decodeStream.
	 */
	public static Bitmap getLoacalBitmap(String url) {
		Bitmap bitmap = null;
		try {
			FileInputStream fis = new FileInputStream(url);
			try {
				bitmap = BitmapFactory.decodeStream(fis);
				// 把流转化为Bitmap图片
			} finally {
				try {
					fis.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return null;
		}
		return bitmap;
	}
	private String bitmapPath;
	/**
	 * Any file with the same name is deleted first. The absolute path is returned only when
	 * writing and closing succeed; any exception gives null.
	 */
	public String saveBitmap(Bitmap bitmap, String bitmapName) {
		File file = new File(Environment.getExternalStorageDirectory()
				.getPath(), bitmapName);
		if (file.exists()) {
			file.delete();
		}
		String pictureFilePath = null;
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				 // PNG is lossless, so the quality value 90 has no effect on the output.
				 bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
				out.flush();
			} finally {
				out.close();
			}
			pictureFilePath = file.getAbsolutePath();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return pictureFilePath;
	}

	
	/**
	 * 读取图片的旋转的角度
	 *
	 * @param path
	 *            图片绝对路径
	 * @return 图片的旋转角度
	 */
	private int readBitmapDegree(String path) {
		int degree = 0;
		try {
			// An unreadable file throws IOException here, and the method then returns 0.
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(
					ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				degree = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				degree = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				degree = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return degree;
	}

	/**
	 * 旋转图片
	 *
	 * @param angle
	 * @param bitmap
	 * @return Bitmap
	 */
	private Bitmap rotateBitmap(int angle, Bitmap bitmap) {
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		// For a 90 or 270 degree turn the new bitmap has its width and height swapped.
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0,
				bitmap.getWidth(), bitmap.getHeight(), matrix, false);
		return resizedBitmap;
	}
	/**
	 * The first decode only fills in the source size, with no pixels loaded, so the sample factor
	 * can be chosen before the real decode.
	 */
	public Bitmap createBitmap(String path, int uiWidth, int uiHeight) {
		Bitmap bm = null;
		try {
			BitmapFactory.Options opts = new BitmapFactory.Options();
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, opts);
			int sourceWidth = opts.outWidth; // 实际图片的宽
			int sourceHeight = opts.outHeight; // 实际图片的高
			int simpleSize = 0;

			// Example: a 4000x3000 source on a 1080x1920 screen is wider than tall, so ratio is
			// 4000/1080, about 3.70, and simpleSize becomes 3. If either side is smaller than the
			// screen, simpleSize stays 0 and the image is decoded at full size.
			if (sourceWidth >= uiWidth && sourceHeight >= uiHeight) {
				if (sourceWidth > sourceHeight) {
					double ratio = sourceWidth / (double) uiWidth;
					uiHeight = (int) (sourceHeight / ratio);
					simpleSize = (int) ratio;
				} else {
					double ratio = sourceHeight / (double) uiHeight;
					uiWidth = (int) (sourceWidth / ratio);
					simpleSize = (int) ratio;
				}
			} else {
				uiWidth = sourceWidth;
				uiHeight = sourceHeight;
			}
			opts = new BitmapFactory.Options();
			// Adding 1 keeps the factor at least 1. The decoder rounds it down to a power of two,
			// so a factor of 4 turns 4000x3000 into 1000x750.
			opts.inSampleSize = simpleSize + 1;

			opts.inJustDecodeBounds = false;
			// outWidth and outHeight are output fields that the decoder overwrites; only
			// inSampleSize sets the decoded size.
			opts.outHeight = uiHeight;
			opts.outWidth = uiWidth;
			bm = BitmapFactory.decodeFile(path, opts);
		} catch (Exception e) {
			bm = null;
		}

		return bm;
	}
}
