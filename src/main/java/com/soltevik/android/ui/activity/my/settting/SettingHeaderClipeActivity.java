/*
 * Crop step for the avatar flow: it receives an image path in the "path" extra, loads a reduced
 * bitmap with BitmapUtil.getSmallBitmap and shows it in a ClipImageLayout. Confirming clips the
 * visible area, compresses it as JPEG at quality 100, writes it to clip.jpg in the app cache dir
 * and returns that file's path with RESULT_OK. Cancelling finishes without setting a result, so
 * the caller receives RESULT_CANCELED.
 */
package com.soltevik.android.ui.activity.my.settting;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.soltevik.android.R;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.util.BitmapUtil;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.view.TextViewForPingFang;
import com.soltevik.android.view.clipe.ClipImageLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SettingHeaderClipeActivity extends BaseActivity {
  /**
   * A fixed file name, so each crop overwrites the previous one; the caller reads it immediately
   * after this screen returns.
   */
  private static final String TMP_FILE = "clip.jpg";
  public ClipImageLayout activity_setting_header_clipe;
  public TextViewForPingFang activity_setting_header_clipe_cancle;
  public TextViewForPingFang activity_setting_header_clipe_ok;
  private String path;
  private Bitmap decodeFile;
  private Bitmap decodeByteArray;

  @Override public void setContentLayout() {
    setContentView(R.layout.activity_setting_header_clipe);
  }

  @Override public void dealLogicBeforeInitView() {


    Bundle extras = getIntent().getExtras();
    path = extras.getString("path");

    // The bitmap is decoded, scaled down to about 480x800, before the views exist, so initView can
    // hand it straight to the clip layout. A "path" extra is required, since getExtras() is null
    // without extras.
    decodeFile = BitmapUtil.getSmallBitmap(path);



  }

  public ImageView imageview_test;
  @Override public void initView() {
    activity_setting_header_clipe = findViewById(R.id.activity_setting_header_clipe);
    activity_setting_header_clipe_cancle = findViewById(R.id.activity_setting_header_clipe_cancle);
    activity_setting_header_clipe_ok = findViewById(R.id.activity_setting_header_clipe_ok);
    imageview_test = findViewById(R.id.imageview_test);

    activity_setting_header_clipe_cancle.setOnClickListener(this);
    activity_setting_header_clipe_ok.setOnClickListener(this);

    activity_setting_header_clipe.setHorizontalPadding(0);
    LogUtil.log("有值么"+path);
    activity_setting_header_clipe.setBitMap(decodeFile);
  }

  @Override public void dealLogicAfterInitView() {

  }

  @Override public void onClickEvent(View view) {
    int id = view.getId();
    switch (id) {
      case R.id.activity_setting_header_clipe_ok:
        // Takes the area currently framed by the clip layout as a new Bitmap.
        Bitmap clip = activity_setting_header_clipe.clip();


        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // Compressed into memory first, then written out in a single call; quality 100 is the
        // least lossy JPEG setting.
        clip.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // The clipped image goes back to SettingHeaderActivity as a file path ("path").
        File file = new File(getCacheDir(), TMP_FILE);
        try (FileOutputStream out = new FileOutputStream(file)) {
          out.write(baos.toByteArray());
        } catch (IOException e) {
          showToast("图片保存失败");
          break;
        }



        LogUtil.log("这里应该跳转了。。。。。");
        // SettingHeaderActivity reads this "path" extra in its PHOTO_REQUEST_CUT branch.
        setResult(RESULT_OK, new Intent().putExtra("path", file.getPath()));
        finish();



        break;
      case R.id.activity_setting_header_clipe_cancle:
        // No result is set, so the caller gets RESULT_CANCELED and its crop branch does nothing.
        finish();
        break;
      default:
        break;
    }
  }


}
