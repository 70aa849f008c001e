/*
 * Lets the user pick a new avatar from a default set, the gallery or the camera, and then either
 * uploads it or hands it back to the caller. Clicks on the three rows start other activities for a
 * result. Gallery and camera first check their runtime permission, and when it is missing they
 * resume through doNext once the user answers. Each gallery or camera image goes as a file path to
 * a crop screen. The cropped path that comes back to onActivityResult is uploaded by setHeaderImg
 * when the launching "type" extra is "wode", and otherwise returned to the caller as a "path"
 * result. An HTTP 401 on upload calls getAccessToken, which stores a fresh token and then repeats
 * the upload with it.
 */
package com.soltevik.android.my.setting;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.soltevik.android.R;
import com.soltevik.android.application.GoogleManager;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.detail.bean.SubBaseStringResponse;
import com.soltevik.android.detail.callback.SubBaseCallbak;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.framework.spfs.SharedPrefHelper;
import com.soltevik.android.login.activity.LoginActivity;
import com.soltevik.android.login.bean.RefreshCodeResponse;
import com.soltevik.android.login.callback.AcceesTokenCallbak;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.view.TextViewForPingFang;

import java.io.File;

import okhttp3.Call;

/**
 * 设置界面 -- 头像上传 页面
 * 1、本地上传 <br>
 * 1.1、请选择自己的头像
 */
public class SettingHeaderActivity extends BaseActivity {


    /**
     * Request codes for the two runtime permission requests; doNext tells them apart by these
     * values.
     */
    private static final int CAMERA_REQUEST_CODE = 101;
    private static final int EXTRANAL_REQUEST_CODE = 102;
    /**
     * CAMERA_WITH_DATA and PHOTO_REQUEST_CAREMA share the value 1, so a capture started with
     * PHOTO_REQUEST_CAREMA is handled by the CAMERA_WITH_DATA case in onActivityResult.
     */
    private final int CAMERA_WITH_DATA = 1;
    private static final int PHOTO_REQUEST_CAREMA = 1;
    /**
     * File name under the external storage root that startCamera writes the photo to and
     * onActivityResult reads back for cropping; both places must use the same name.
     */
    public static final String TMP_PATH = "soltevik.jpg";
    /**
     * Copied from the "type" extra and compared with "wode" after cropping; a missing extra leaves
     * it null and that comparison would throw.
     */
    private String type;
    /**
     * Request codes 2 and 3 route the gallery pick and the crop screen results in
     * onActivityResult.
     */
    private static final int PHOTO_REQUEST_GALLERY = 2;
    private static final String PHOTO_FILE_NAME = "soltevik.jpg";
    private static final int PHOTO_REQUEST_CUT = 3;
    private static final int FLAG_CHOOSE_IMG = 2;
    private static final int FLAG_MODIFY_FINISH = 3;
    public ImageView header_iv_back;
    public TextViewForPingFang header_tv_title;
    public RelativeLayout activity_setting_header_rl_default;
    public RelativeLayout activity_setting_header_rl_local;
    public RelativeLayout activity_setting_header_rl_camera;
    /**
     * Request code for the default avatar picker; its RESULT_OK is passed on to this screen's
     * caller as result code 1010.
     */
    private static final int FLAG_DEFALUT_HEADER = 4;

    //收到图片路径后跳转到裁剪页
    private Handler mHandler = new Handler() {
        private String saveBitmap;

        @Override
        public void handleMessage(Message msg) {
            // Messages 0 and 1 both carry an image path in obj and open the crop screen with it as
            // the "path" extra, without asking for a result; any other what value is ignored.
            switch (msg.what) {
                case 0: {
                    if (Build.MODEL.equalsIgnoreCase("SM-G9250")) {
                        String path = (String) msg.obj;
                        Intent intent = new Intent(SettingHeaderActivity.this, SettingHeaderClipeActivity.class);
                        intent.putExtra("path", path);
                        startActivity(intent);
                        break;
                    }
                    String path = (String) msg.obj;
                    Intent intent = new Intent(SettingHeaderActivity.this, SettingHeaderClipeActivity.class);
                    intent.putExtra("path", path);
                    startActivity(intent);
                    break;
                }
                case 1: {
                    String s = Build.MODEL;
                    String path = (String) msg.obj;
                    Intent intent = new Intent(SettingHeaderActivity.this, SettingHeaderClipeActivity.class);
                    intent.putExtra("path", path);
                    startActivity(intent);
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_setting_header);
    }

    @Override
    public void dealLogicBeforeInitView() {
        // getExtras() is used without a null check, so the launching intent must carry extras.
        type = getIntent().getExtras().getString("type");
    }

    //申请权限回调
    //requestCode:自己设定的请求码
    //permissions:传入的是请求的权限
    //grantResults:受理结果,是数组,请求返回的权限可能有多个
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
        //grantResults[0]索引,0代表同意,-1代表拒绝
    }

    /**
     * Only the first grant result is checked because each request here asks for a single
     * permission. An empty array counts as a denial, so the screen closes the same way as after a
     * refusal. Request codes other than the two handled here are ignored.
     */
    private void doNext(int requestCode, int[] grantResults) {
        //判断请求码
        if (requestCode == CAMERA_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //同意了
                LogUtil.log("相机同意了======");
                startCamera();
            } else {
                LogUtil.log("相机拒绝了了======");
                //拒绝了
                finish();
            }

        } else if (requestCode == EXTRANAL_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //同意了
                LogUtil.log("访问文件同意了======");
                gallery();
            } else {
                LogUtil.log("访问文件拒绝了======");
                //拒绝了
                finish();
            }
        }
    }

    @Override
    public void initView() {
        header_iv_back = (ImageView) this.findViewById(R.id.header_iv_back);
        header_tv_title = (TextViewForPingFang) this.findViewById(R.id.header_tv_title);
        activity_setting_header_rl_default = (RelativeLayout) findViewById(R.id.activity_setting_header_rl_default);
        activity_setting_header_rl_local = (RelativeLayout) findViewById(R.id.activity_setting_header_rl_local);
        activity_setting_header_rl_camera = (RelativeLayout) findViewById(R.id.activity_setting_header_rl_camera);
        // The back arrow is hidden by default in the shared header and is shown here; all four
        // views use this activity as their click listener.
        header_iv_back.setVisibility(View.VISIBLE);
        header_tv_title.setText("账户设置");
        header_iv_back.setOnClickListener(this);
        activity_setting_header_rl_local.setOnClickListener(this);
        activity_setting_header_rl_camera.setOnClickListener(this);
        activity_setting_header_rl_default.setOnClickListener(this);

    }

    @Override
    public void dealLogicAfterInitView() {
        GoogleManager.setScreenName("选择头像方式页_Android");
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.header_iv_back:
                    finish();
                break;
            case R.id.activity_setting_header_rl_default://默认头像选择
                Intent intent = new Intent(this, SettingHeaderDefaultActivity.class);
                // The default picker is started for a result so that its choice can be forwarded
                // to this screen's caller.
                startActivityForResult(intent, FLAG_DEFALUT_HEADER);
                break;
            // Gallery access is gated on WRITE_EXTERNAL_STORAGE. When it has not been granted yet,
            // the picker opens later from doNext once the user allows it.
            case R.id.activity_setting_header_rl_local://相册
                //判断是否有权限,
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    //没有授权,开始申请
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, EXTRANAL_REQUEST_CODE);
                } else {
                    //已经有权限,直接打开相册
                    gallery();
                }
                break;
            // The camera is gated on the CAMERA permission in the same way, and on a grant it
            // resumes through doNext.
            case R.id.activity_setting_header_rl_camera://拍照
                //检测是否有相机的权限
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                    //没有授权,需要申请
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
                } else {
                    //已经有权限,直接拍照
                    startCamera();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the gallery pick (request code 2). A null data intent is skipped without any
        // message.
        if (requestCode == PHOTO_REQUEST_GALLERY && resultCode == RESULT_OK) {

            LogUtil.log("这里还运行么？1");
            if (data != null) {
                LogUtil.log("这里还运行么？2");
                Uri uri = data.getData();
                if (!TextUtils.isEmpty(uri.getAuthority())) {
                    LogUtil.log("这里还运行么？3");
                    //查询选择图片
                    Cursor cursor = getContentResolver().query(
                            uri,
                            new String[]{MediaStore.Images.Media.DATA},
                            null,
                            null,
                            null);
                    //返回 没找到选择图片
                    if (null == cursor) {
                        Toast.makeText(getApplicationContext(), "图片没找到", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //选择图片路径
                    cursor.moveToFirst();
                    // Takes the DATA column of the first row, because the crop screen expects a
                    // plain file path rather than a URI.
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    cursor.close();
                    LogUtil.log("这里还运行么？4");
                    Intent intent = new Intent(SettingHeaderActivity.this, com.soltevik.android.ui.activity.my.settting.SettingHeaderClipeActivity.class);
                    intent.putExtra("path", path);
                    // The crop screen is started with request code 3 so that its result comes back
                    // to the branch below.
                    startActivityForResult(intent, PHOTO_REQUEST_CUT);
                } else {
                    Intent intent = new Intent(SettingHeaderActivity.this, com.soltevik.android.ui.activity.my.settting.SettingHeaderClipeActivity.class);
                    intent.putExtra("path", uri.getPath());
                    startActivityForResult(intent, PHOTO_REQUEST_CUT);
                }
            }
        } else if (requestCode == PHOTO_REQUEST_CUT && resultCode == RESULT_OK) {
            // The crop screen answers with the cropped file's path in "path". For type "wode" the
            // file is uploaded here, and the screen closes only after the server accepts it. For
            // any other type the path is returned to the caller with RESULT_OK.
            if (data != null) {
                String path = data.getStringExtra("path");
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                LogUtil.log("路径是啥===" + path);
                if (type.equalsIgnoreCase("wode")) {
                    //我的界面进入的活动
                    File file = new File(path);
                    setHeaderImg(file, SharedPrefHelper.getInstance().getAccessToken());
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("path", path);
                    setResult(RESULT_OK, intent);
                    finish();
                }

            }

        }
        // This check is not part of the if/else above, so it runs for every result. A confirmed
        // default avatar closes this screen with result code 1010 and an empty intent.
        if (resultCode == RESULT_OK && requestCode == FLAG_DEFALUT_HEADER) {


                Intent intent = new Intent();
                setResult(1010, intent);
                finish();


        }

        // The camera capture returns with request code 1. On RESULT_OK, the photo that startCamera
        // wrote to TMP_PATH on external storage is sent to the crop screen; a cancel is only
        // logged.
        switch (requestCode) {
            case CAMERA_WITH_DATA:
                //拍照没取消
                if (resultCode == RESULT_OK) {
                    startCropImageActivity(Environment.getExternalStorageDirectory() + "/" + TMP_PATH);
                } else {
                    LogUtil.log("拍照取消了");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 修改用户头像
     */
    public void setHeaderImg(File file, String accessToken) {
        // Shows a progress dialog and posts the file with an Authorization header of
        // "SoltevikToken " followed by the token. Success sets RESULT_OK and closes the screen. A
        // failed response shows its Msg, and a transport error only hides the dialog and logs. On
        // HTTP 401 the dialog stays up, and getAccessToken is called with the stored refresh token
        // and the same file.
        showProgressDialog2();
        OkHttpUtils//
                .postFile()//
                .url(Constants_http.HTTP_USERS_PHOTO)//
                .addHeader("Authorization", "SoltevikToken " + accessToken)
                .file(file)
                .build()//
                .execute(new SubBaseCallbak() {

                    @Override
                    public void onResponse(SubBaseStringResponse response) {
                        super.onResponse(response);
                        dismissProgressDialog();
                        if (response != null && response.Succeed) {
                            LogUtil.log("上传图片成功");
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        } else if (response != null) {
                            showToast(response.Msg);
                        }

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        dismissProgressDialog();
                        LogUtil.log("上传图片失败" + e.getMessage());
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                        //重新获取授权
                        getAccessToken(SharedPrefHelper.getInstance().getRefreshToken(), file);
                    }
                });
    }
    /**
     * 获取授权token
     */
    public void getAccessToken(String refreshToken, File file) {
        // Trades the stored refresh token for a new access token. On success with a body, the
        // token is saved to SharedPrefHelper before setHeaderImg is called with it, so later
        // requests use it too; a success without a body stops there. A plain error opens
        // LoginActivity and closes this screen, while a 401 opens LoginActivity and leaves this
        // screen open.
        OkHttpUtils//
                .get()//
                .url(Constants_http.HTTP_ACCESS_TOKEN)//
                .addParams("refreshToken", refreshToken)//
                .build()//
                .execute(new AcceesTokenCallbak() {

                    @Override
                    public void onResponse(RefreshCodeResponse response) {
                        super.onResponse(response);
                        // The dialog is hidden here even on success, and the repeated setHeaderImg
                        // call shows it again.
                        dismissProgressDialog();
                        LogUtil.log("获取授权token成功" + response.toString());
                        if (response.Succeed) {
                            if (response.Body != null) {
                                SharedPrefHelper.getInstance().setAccessToken(response.Body.Token);
                                setHeaderImg(file, response.Body.Token);
                            }

                        } else {
                            showToast(response.Msg);
                            LogUtil.log("错误原因" + response.Msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        LogUtil.log("detailactivity——onerror");
                        dismissProgressDialog();
                        Intent intent = new Intent(SettingHeaderActivity.this, LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                        LogUtil.log("detailactivity——onerror401");
                        dismissProgressDialog();
                        Intent intent = new Intent(SettingHeaderActivity.this, LoginActivity.class);
                        startActivity(intent);
                    }
                });
    }

    /**
     * Uses request code 3, so the cropped result takes the same upload-or-return path as a gallery
     * image.
     */
    private void startCropImageActivity(String path) {
        Intent intent = new Intent(this, com.soltevik.android.ui.activity.my.settting.SettingHeaderClipeActivity.class);
        intent.putExtra("path", path);
        startActivityForResult(intent, PHOTO_REQUEST_CUT);
    }

    /**
     * Set only by takePhoto, to the file it asks the camera to write.
     */
    private File tempFile;
    /**
     * 开启系统相机拍照
     */
    public void takePhoto() {
        // The output file name is the current time in milliseconds followed by PHOTO_FILE_NAME.
        // When external storage is not mounted, no output location is given to the camera. The
        // result arrives with request code 1, the same code startCamera uses.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (hasSdcard()) {
            tempFile = new File(Environment.getExternalStorageDirectory(),
                    System.currentTimeMillis() + PHOTO_FILE_NAME);
            // 从文件中创建uri
            Uri uri = Uri.fromFile(tempFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }
        startActivityForResult(intent, PHOTO_REQUEST_CAREMA);
    }
    /**
     * 使用相机拍照，原图存放到外部存储的指定路径
     */
    private void startCamera() {
        // Always targets the same fixed file, so each capture overwrites the previous one, and
        // onActivityResult reads from that same path.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //讲拍照的结果存放到output所指定的本地路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), TMP_PATH)));
        startActivityForResult(intent, PHOTO_REQUEST_CAREMA);
    }
    /**
     * 判断sdcard是否被挂载
     *
     * @return
     */
    private boolean hasSdcard() {
        // Returns true only for the fully mounted state; for example, a read-only mount returns
        // false.
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED);
    }
    /**
     * 打开相册
     */
    public void gallery() {
        // ACTION_PICK limited to images; the chosen URI comes back under request code 2.
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, PHOTO_REQUEST_GALLERY);
    }

    /**
     * 进行90°旋转
     *
     * @param img
     * @return
     */
    public static Bitmap toTurn(Bitmap img) {
        // Rotates clockwise by 90 degrees into a new bitmap, which swaps the dimensions: a 300x400
        // input gives a 400x300 output. The filter flag smooths the resampling.
        Matrix matrix = new Matrix();
        matrix.postRotate(90); /* 翻转90度 */
        int width = img.getWidth();
        int height = img.getHeight();
        Bitmap newImg = Bitmap.createBitmap(img, 0, 0, width, height, matrix,
                true);
        return newImg;
    }

}
