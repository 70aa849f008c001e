/*
 * Avatar screen with three sources: a default-avatar picker, the gallery and the camera. Gallery
 * and camera first request camera and storage permission through HiPermission, then launch the
 * pick or capture intent from the onFinish callback. A picked or captured image is sent by file
 * path to SettingHeaderClipeActivity for cropping. The cropped path comes back in
 * onActivityResult, where the "type" extra decides between uploading it with
 * presenter.setHeaderImg and returning it to the caller. photoPath carries the camera file across
 * the external camera activity and is kept in saved instance state.
 */
package com.soltevik.android.ui.activity.my.settting;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;

import com.soltevik.android.R;
import com.soltevik.android.api.presenter.my.setting.SettingHeaderPresenter;
import com.soltevik.android.api.view.my.setting.SettingHeaderView;
import com.soltevik.android.core.router.ARouterManager;
import com.soltevik.android.event.UpdateUserInfoEvent;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.view.TextViewForPingFang;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

import org.greenrobot.eventbus.EventBus;

public class SettingHeaderActivity extends BaseActivity implements SettingHeaderView {
  private static final int CAMERA_REQUEST_CODE = 101;
  private static final int EXTRANAL_REQUEST_CODE = 102;

  public ImageView header_iv_back;
  public TextViewForPingFang header_tv_title;
  public RelativeLayout activity_setting_header_rl_default;
  public RelativeLayout activity_setting_header_rl_local;
  public RelativeLayout activity_setting_header_rl_camera;
  private SettingHeaderPresenter mPresenter;

  /**
   * The required "type" extra; onActivityResult compares it case-insensitively with "wode" to
   * choose between upload and returning the path.
   */
  private String type;

  public static final String TMP_PATH = "soltevik.jpg";
  private static final String PHOTO_FILE_NAME = "soltevik.jpg";
  /**
   * Set by takePhoto, first to the output directory and then to the temp.jpg file inside it.
   */
  private File photo_file;
  /**
   * Absolute path the camera writes to, later given to the cropper; it is saved and restored so it
   * survives the activity being recreated while the camera app is in front.
   */
  private String photoPath;

  private File tempFile;

  // 拍照
  private static final int PHOTO_REQUEST_CAREMA = 1;

  // 从相册中选择
  private static final int PHOTO_REQUEST_GALLERY = 2;

  // 结果
  private static final int PHOTO_REQUEST_CUT = 3;


  private static final int FLAG_CHOOSE_IMG = 2;
  private static final int FLAG_MODIFY_FINISH = 3;
  /**
   * Request code for DefaultAvatarActivity, distinct from the photo codes 1 to 3 so
   * onActivityResult can tell the results apart.
   */
  private static final int FLAG_DEFALUT_HEADER = 4;

  private final int CAMERA_WITH_DATA = 0x01;


  @Override public void setContentLayout() {
    setContentView(R.layout.activity_setting_header);

  }

  @Override public void dealLogicBeforeInitView() {
    Intent intent = getIntent();
    Bundle extras = intent.getExtras();
    // Throws if the intent has no extras, since getExtras() then returns null.
    type = extras.getString("type");
    mPresenter = new SettingHeaderPresenter();
    mPresenter.onCreate(this);

  }

  @Override public void initView() {
    header_iv_back = findViewById(R.id.header_iv_back);
    header_tv_title = findViewById(R.id.header_tv_title);
    activity_setting_header_rl_default = findViewById(R.id.activity_setting_header_rl_default);
    activity_setting_header_rl_local = findViewById(R.id.activity_setting_header_rl_local);
    activity_setting_header_rl_camera = findViewById(R.id.activity_setting_header_rl_camera);

    header_iv_back.setVisibility(View.VISIBLE);
    header_tv_title.setText("账户设置");
    header_iv_back.setOnClickListener(this);
    activity_setting_header_rl_local.setOnClickListener(this);
    activity_setting_header_rl_camera.setOnClickListener(this);
    activity_setting_header_rl_default.setOnClickListener(this);
  }

  @Override public void dealLogicAfterInitView() {

  }

  @Override public void onClickEvent(View view) {
    int id = view.getId();
    switch (id) {
      case R.id.header_iv_back:
        finish();
        break;

      case R.id.activity_setting_header_rl_local://相册

        // Camera and storage are both requested even for the gallery; only onFinish acts, calling
        // gallery(), and the other callbacks are empty.
        List<PermissionItem> permissionItems = new ArrayList<PermissionItem>();
        permissionItems.add(new PermissionItem(Manifest.permission.CAMERA, "照相机", R.drawable.permission_ic_camera));
        permissionItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储空间", R.drawable.permission_ic_storage));
        HiPermission.create(this)
            .title("开启必需权限")
            .permissions(permissionItems)
            .filterColor(ResourcesCompat.getColor(getResources(), R.color.gray_yw, getTheme()))//图标的颜色
            .style(R.style.PermissionBlueStyle)
            .checkMutiPermission(new PermissionCallback() {
              @Override
              public void onClose() {

              }

              @Override
              public void onFinish() {
                gallery();
              }

              @Override
              public void onDeny(String permission, int position) {

              }

              @Override
              public void onGuarantee(String permission, int position) {

              }
            });



        break;

      case R.id.activity_setting_header_rl_default://默认头像


        Intent intent = new Intent(this, DefaultAvatarActivity.class);
        // The answer is handled by the FLAG_DEFALUT_HEADER check in onActivityResult.
        startActivityForResult(intent, FLAG_DEFALUT_HEADER);

        break;

      case R.id.activity_setting_header_rl_camera://拍照


        List<PermissionItem> permissionItems1 = new ArrayList<PermissionItem>();
        // Same permission pair as the gallery branch; here onFinish calls takePhoto().
        permissionItems1.add(new PermissionItem(Manifest.permission.CAMERA, "照相机", R.drawable.permission_ic_camera));
        permissionItems1.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储空间", R.drawable.permission_ic_storage));
        HiPermission.create(this)
            .title("开启必需权限")
            .permissions(permissionItems1)
            .filterColor(ResourcesCompat.getColor(getResources(), R.color.gray_yw, getTheme()))//图标的颜色
            .style(R.style.PermissionBlueStyle)
            .checkMutiPermission(new PermissionCallback() {
              @Override
              public void onClose() {

              }

              @Override
              public void onFinish() {
                takePhoto();

              }

              @Override
              public void onDeny(String permission, int position) {

              }

              @Override
              public void onGuarantee(String permission, int position) {

              }
            });


        break;
      default:
        break;
    }
  }



  /**
   * Handles four request codes in separate checks. Since the codes differ, at most one branch acts
   * for a given result.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == PHOTO_REQUEST_GALLERY && resultCode == RESULT_OK) {
      if (data != null) {
        Uri uri = data.getData();
        // A URI with an authority, such as a content URI, is resolved to a file path through the
        // MediaStore DATA column. Without an authority, the URI's own path is used directly as the
        // file path.
        if (!TextUtils.isEmpty(uri.getAuthority())) {
          //查询选择图片
          Cursor cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
          //返回 没找到选择图片
          if (null == cursor) {
            Toast.makeText(getApplicationContext(), "图片没找到", Toast.LENGTH_SHORT).show();
            return;
          }
          //光标移动至开头 获取图片路径
          String path;
          try {
            int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            // A missing row or a missing DATA column shows a toast and returns; the finally block
            // still closes the cursor on that return.
            if (!cursor.moveToFirst() || index < 0) {
              Toast.makeText(getApplicationContext(), "图片没找到", Toast.LENGTH_SHORT).show();
              return;
            }
            path = cursor.getString(index);
          } finally {
            cursor.close();
          }
          Intent intent = new Intent(this, SettingHeaderClipeActivity.class);
          intent.putExtra("path", path);
          startActivityForResult(intent, PHOTO_REQUEST_CUT);
        } else {
          Intent intent = new Intent(this, SettingHeaderClipeActivity.class);
          intent.putExtra("path", uri.getPath());
          startActivityForResult(intent, PHOTO_REQUEST_CUT);
        }
      }
    } else if (requestCode == PHOTO_REQUEST_CUT && resultCode == RESULT_OK) {
      if (data != null) {
        String path = data.getStringExtra("path");
        BitmapFactory.decodeFile(path);
        // If type is "wode", the cropped file is uploaded and this screen stays open. Any other
        // value sends the path back with RESULT_OK and finishes.
        if (type.equalsIgnoreCase("wode")) {
          File file = new File(path);
          mPresenter.setHeaderImg(file);
        } else {
          Intent intent = new Intent();
          intent.putExtra("path", path);
          setResult(RESULT_OK, intent);
          finish();
        }
      }
    }


    //只有requestCode 与  我们发出去的requestCode参数一致 并是OK的操作我们才做
    if (resultCode == RESULT_OK && requestCode == FLAG_DEFALUT_HEADER) {


      // A chosen default avatar is reported to the caller as result code 1010 with an empty
      // intent; nothing is uploaded here.
      setResult(1010, new Intent());
      finish();
    }


    // The camera wrote into photoPath through EXTRA_OUTPUT, so that path goes to the cropper; a
    // cancelled capture is only logged.
    if (requestCode == PHOTO_REQUEST_CAREMA) {
      if (resultCode == RESULT_OK) {
        startCropImageActivity(photoPath);
      } else {
        LogUtil.log("拍照取消了");
      }

    }
  }


  private void startCropImageActivity(String path) {
    Intent intent = new Intent(this, SettingHeaderClipeActivity.class);
    intent.putExtra("path", path);
    startActivityForResult(intent, PHOTO_REQUEST_CUT);
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString("photoPath", photoPath);
  }

  @Override protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    photoPath = savedInstanceState.getString("photoPath");
  }

  /*拍照*/
  public void takePhoto() {
    // For example "<external cache>/mms/", giving photoPath "<external cache>/mms/temp.jpg"; every
    // capture reuses and overwrites the same file.
    String path = getExternalCacheDir().getPath() + "/" + "mms" + "/";

    photo_file = new File(path);
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

    // 判断文件目录是否存在(创建目录)
    if (!photo_file.exists()) {
      photo_file.mkdirs();
    }
    // File(parent, child) joins the leading-slash child under the directory, so this names the
    // same file as photoPath.
    photo_file = new File(path, "/" + "temp" + ".jpg");

    photoPath = path + "temp" + ".jpg";

    if (photo_file != null) {

      if (Build.VERSION.SDK_INT >= 24) {
        // 给目标应用一个临时授权
        Uri contentUri = FileProvider.getUriForFile(this, "com.soltevik.android.fileProvider", photo_file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivityForResult(intent, PHOTO_REQUEST_CAREMA);
      } else {
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photo_file));
        startActivityForResult(intent, PHOTO_REQUEST_CAREMA);
      }
    }
  }

  public void gallery() {
    // Picks any image type; the result arrives in the PHOTO_REQUEST_GALLERY branch.
    Intent intent = new Intent(Intent.ACTION_PICK);
    intent.setType("image/*");
    startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
  }


  @Override public void showResponseMsg(String msg) {
    showToast(msg);
  }

  @Override public void startToLoginActivity() {
    ARouterManager.Login.startWelcome();
  }

  @Override public void showProgress() {
    showProgressDialog2();
  }

  @Override public void disProgress() {
    dismissProgressDialog();
  }

  @Override public void finishActivity() {
    finish();
  }

  @Override public void setResultCode(int resultCode) {
    // Posts UpdateUserInfoEvent for EventBus subscribers and sets the result, but does not finish;
    // closing is done separately through finishActivity.
    EventBus.getDefault().post(new UpdateUserInfoEvent());
    setResult(resultCode, new Intent());
  }
}
