/*
 * A screen that shows a photo given by file path, lets the user pick an estimated shooting
 * distance from a list, and passes a saved copy of the photo plus the chosen distance to
 * ChooseGalarayActivity. dealLogicBeforeInitView reads the path and initView binds the header and
 * list views. dealLogicAfterInitView then decodes the image at about screen size, turns it upright
 * from its EXIF tag, shows it and writes it to external storage. Row taps set the distance string
 * and reveal the bottom button, which starts the next screen.
 */
package com.soltevik.android.wall;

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
import com.soltevik.android.wall.adapter.ChooseDistanceAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ChooseDistanceActivity extends BaseActivity implements AdapterView.OnItemClickListener {

	private TextViewForPingFang wall_header_tv_left;// 头部布局左键
	private TextViewForPingFang wall_header_tv_right;// 头部布局右键
	private TextViewForPingFang wall_header_tv_title;// 头部布局主题
	private ImageView wall_header_iv_back; // 头部布局左键图片
	private LinearLayout wall_header_ll_left; // 头部布局左键
	private RelativeLayout wall_header_rl_right;// 头部布局右键
	private ImageView activity_choose_distance_iv_bg;// 背景
	private RelativeLayout activity_choose_distance_rl_bottom;// 底部按钮
	private ListView activity_choose_distance_listview;
	/**
	 * Row labels: whole metres at even indexes, with blank rows between them.
	 */
	private ArrayList<String> list = new ArrayList<String>();
	private ArrayList<TypeBean> beans = new ArrayList<TypeBean>();
	private ChooseDistanceAdapter adapter;
	private String path;
	/**
	 * Sent as the "distance" extra; it starts at "5", the value for the last row.
	 */
	public String distance = "5";
	private Bitmap bitmap;
	/**
	 * Absolute path of the saved copy, or null if saving failed.
	 */
	private String bitmapPath;

	@Override
	public void setContentLayout() {
		setContentView(R.layout.activity_choose_distance);
	}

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
		wall_header_tv_title.setText("预估拍摄距离");
		wall_header_iv_back.setVisibility(View.VISIBLE);
		wall_header_iv_back.setOnClickListener(this);
	}

	@Override
	public void dealLogicAfterInitView() {
		bitmap = createBitmap(path, getScreenWidth(), getScreenHeight());
		// This is 0 when the file has no rotation tag or its EXIF data can't be read, so the
		// bitmap is then left as decoded.
		int degree = readBitmapDegree(path);
		if (bitmap != null) {
			if (degree != 0) {
				bitmap = rotateBitmap(degree, bitmap);
			}
		} else {
			finish();
		}
		activity_choose_distance_iv_bg.setImageBitmap(bitmap);
		// The current time in milliseconds goes into the name, so each visit writes a new file.
		bitmapPath = saveBitmap(bitmap, System.currentTimeMillis() + "SolteVik.jpg");
		// Nine rows give indexes 0 to 8, which setDistance maps onto half-metre steps.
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
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.wall_header_iv_back:
			finish();
			break;
		case R.id.activity_choose_distance_rl_bottom:
			  Intent intent = new Intent(this,ChooseGalarayActivity.class); 
			  intent.putExtra("bitmap_path", bitmapPath); 
			  intent.putExtra("distance",distance ); 
			  startActivity(intent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity_choose_distance_rl_bottom.setVisibility(View.VISIBLE);
		setDistance(position);
		adapter.setSelection(position);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Position p becomes 1 + p/2 metres as text. For example, 3 gives "2.5" and 8 gives "5". Any
	 * other position keeps the previous value.
	 */
	public void setDistance(int position) {
		switch (position) {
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
		default:
			break;
		}
	}

	/**
	 * The whole file is decoded with no scaling. The result is null when the file is missing or
	 * can't be decoded, and the stream is closed in every case.
	 */
	public static Bitmap getLoacalBitmap(String url) {
		Bitmap bitmap = null;

		FileInputStream fis = null;
		try {
			fis = new FileInputStream(url);
			bitmap = BitmapFactory.decodeStream(fis);

		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return bitmap;
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
				}
			}
		}
		return bitmap;
	}

	/**
	 * Writes into the external storage root, replacing any file of the same name. PNG is lossless,
	 * so the quality argument of 90 is ignored.
	 */
	public String saveBitmap(Bitmap bitmap, String name) {
		File file = new File(Environment.getExternalStorageDirectory().getPath(), name);

		if (file.exists()) {
			file.delete();
		}

		String result = null;
		FileOutputStream out = null;
		try {
			out = new FileOutputStream(file);
			bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
			out.flush();
			out.close();
			result = file.getAbsolutePath();
		} catch (Exception e) {
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (IOException e) {
				}
			}
			// A failure at any step leaves result null, so the partly written file is removed and
			// null is returned.
			if (result == null) {
				file.delete();
			}
		}
		return result;
	}

	/**
	 * Only the three plain rotation tags map to 90, 180 or 270. Any other orientation value gives
	 * 0.
	 */
	private int readBitmapDegree(String path) {
		int rotation = 0;
		try {
			ExifInterface exifInterface = new ExifInterface(path);
			int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION,
					ExifInterface.ORIENTATION_NORMAL);
			switch (orientation) {
			case ExifInterface.ORIENTATION_ROTATE_90:
				rotation = 90;
				break;
			case ExifInterface.ORIENTATION_ROTATE_180:
				rotation = 180;
				break;
			case ExifInterface.ORIENTATION_ROTATE_270:
				rotation = 270;
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

		return rotation;
	}

	private Bitmap rotateBitmap(int angle, Bitmap bitmap) {
		Matrix matrix = new Matrix();
		matrix.postRotate(angle);
		// Returns a new bitmap. At 90 or 270 degrees the width and height swap.
		Bitmap resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
		return resizedBitmap;
	}

	public Bitmap createBitmap(String path, int w, int h) {
		Bitmap newBitmap = null;
		try {
			// options是解析图片之后的一些属性
			BitmapFactory.Options opts = new BitmapFactory.Options();
			// 这里为true的时候，并不会真的去加载图片，只会返回Options的一些属性
			opts.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, opts);
			// 原始图片的宽和高
			int srcWidth = opts.outWidth;
			int srcHeight = opts.outHeight;
			double uniformScale = 0;
			// 如果图片的宽或高小于规定的宽高就直接使用原始图片
			if (srcWidth < w || srcHeight < h) {
				w = srcWidth;
				h = srcHeight;
			} else {
				// 以较长的一边为基准计算缩放比例
				if (srcWidth > srcHeight) {
					uniformScale = (double) srcWidth / w;
					h = (int) (srcHeight / uniformScale);
				} else {
					uniformScale = (double) srcHeight / h;
					w = (int) (srcWidth / uniformScale);
				}
			}
			// Example: a 4000x3000 source on a 1080x1920 screen takes the else branch, and since
			// width exceeds height, uniformScale = 4000/1080 ≈ 3.70, giving a sample size of 4.
			// That decodes to 1000x750. If either source side is below the target, uniformScale
			// stays 0, the sample size is 1, and the image loads at full size. Any exception makes
			// the method return null.
			opts.inSampleSize = (int) uniformScale + 1;
			// 这里要按照缩放比例来设置w和h，不然计算出来的Bitmap尺寸不一致，会导致效果偏差很大
			// 这里要重新设置为false,作为一个新的请求显示的Bitmap加载，
			opts.inJustDecodeBounds = false;
			opts.outHeight = h;
			opts.outWidth = w;
			// 这里才真的加载返回图片
			newBitmap = BitmapFactory.decodeFile(path, opts);
		} catch (Exception e) {
		}
		return newBitmap;
	}

}
