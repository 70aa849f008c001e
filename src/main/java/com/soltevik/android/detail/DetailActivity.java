/*
 * Hosts an artwork detail page as a stack of DetailFragment2 fragments in one container. Intent
 * extras decide which constructor builds the first fragment, and onClickNew pushes more fragments
 * onto the back stack, with the static number counting them. detailFragment always points at the
 * most recently added fragment, and back presses, the local refresh broadcast and activity results
 * are passed to it. A camera flow asks for permissions, takes a photo under request code 1009, and
 * on return opens a compose screen with the saved photo path and detail response.
 */
package com.soltevik.android.detail;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.soltevik.android.R;
import com.soltevik.android.detail.bean.DetailResponse;
import com.soltevik.android.detail.fragment.DetailFragment2;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.home.bean.ArtWorksBean;
import com.soltevik.android.track.TrackerProxy;
import com.soltevik.android.util.CameraUtils;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.wall.newwall.NewComposeActivity;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class DetailActivity extends BaseActivity implements DetailFragment2.onClikBackListener, DetailFragment2.onChoosedPicListener {
    private String photoPath;
    public int id;
    public DetailFragment2 detailFragment;
    public FragmentManager manager;
    public FragmentTransaction transaction;
    public ArtWorksBean bean;
    public DetailResponse body;
    public String type;
    public RxPermissions rxPermissions;
    private Disposable disposable;
    private Dialog cameraDialog;
    public boolean from = false;
    public String agentCode = "";
    /**
     * Count of stacked detail fragments: set to 1 for the first one, raised by onClickNew and
     * lowered through setNumberLost. It is static, so every instance of this activity shares it.
     */
    public static int number = 0;


    public static final String EXTRA_ID = "id";
    /**
     * 是否是定制失败作品
     * Boolean类型的对象
     */
    public static final String EXTRA_IS_FAILURE_WORK = "EXTRA_IS_FAILURE_WORK";
    /**
     * 是否是版画作品
     */
    public static final String EXTRA_IS_EDITION = "EXTRA_IS_EDITION";
    /**
     * 版画作品是否可售
     */
    public static final String EXTRA_HAS_CAN_SOLD = "EXTRA_HAS_CAN_SOLD";

    /**
     * The three flags come from the EXTRA_* booleans and default to false when absent; they are
     * used only when building the first fragment.
     */
    private boolean mIsFailureWork = false;
    private boolean mIsEditionWork = false;
    private boolean mHasCanSoldEdition = false;


    public static final String ACTION_REFRESH = "com.soltevik.android.detail_refersh";
    /**
     * On ACTION_REFRESH, reloads the current top fragment's data; fragments beneath it are not
     * touched.
     */
    BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (action.equals(ACTION_REFRESH)) {
                if (detailFragment != null) {
                    detailFragment.initData(null);
                }
            }
        }
    };

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_details_fragments);
    }

    /**
     * Passes only the id; the other extras are then absent, so bean is null, agentCode stays empty
     * and every flag reads false.
     */
    public static void startActivity(Activity activity, int id) {
        Intent mIntent = new Intent(activity, DetailActivity.class);
        mIntent.putExtra(DetailActivity.EXTRA_ID, id);
        activity.startActivity(mIntent);
    }

    @Override
    public void initView() {

    }

    @Override
    public void dealLogicBeforeInitView() {
        rxPermissions = new RxPermissions(this);

        IntentFilter intentFilter = new IntentFilter();
        // The receiver is registered through LocalBroadcastManager, so it only gets broadcasts
        // sent the same way inside this app.
        intentFilter.addAction(ACTION_REFRESH);
        // Registered before the view is built and removed in onDestroy.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(mBroadcastReceiver, intentFilter);

        Bundle bundle = getIntent().getExtras();
        id = bundle.getInt(EXTRA_ID);
        bean = (ArtWorksBean) bundle.getSerializable("bean");
        // agentCode stays the empty string unless the extra holds a non-empty value.
        if (!StringUtil.isNullOrEmpty(bundle.getString("agentCode")))
            agentCode = bundle.getString("agentCode");
        // Both branches give the same result as bundle.getBoolean("from", false).
        if (bundle.getBoolean("from", false)) {
            from = bundle.getBoolean("from", false);
        } else {
            from = false;
        }
        mIsFailureWork = bundle.getBoolean(EXTRA_IS_FAILURE_WORK);
        mIsEditionWork = bundle.getBoolean(EXTRA_IS_EDITION);
        mHasCanSoldEdition = bundle.getBoolean(EXTRA_HAS_CAN_SOLD);

    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackerProxy.getInstance().onPageStart(this, getString(R.string.page_work_detail));
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackerProxy.getInstance().onPageEnd(this, getString(R.string.page_work_detail));
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the path of the photo being taken so onActivityResult can still pass it on if the
        // activity is recreated while the camera is in front.
        outState.putString("photoPath", photoPath);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        photoPath = savedInstanceState.getString("photoPath");
    }

    @Override
    public void dealLogicAfterInitView() {
        manager = getSupportFragmentManager();
        transaction = manager.beginTransaction();
        // A failure work gets the constructor with true plus the edition and can-sell flags; any
        // other work gets the id, from and agentCode variant.
        if (mIsFailureWork) {
            detailFragment = new DetailFragment2(id, true, mIsEditionWork, mHasCanSoldEdition);
        } else {
            detailFragment = new DetailFragment2(id, from, agentCode);
        }
        detailFragment.setOnClickBackListener(this);
        detailFragment.setOnChoosedPicListener(this);
        number = 1;
        transaction.add(R.id.activity_fragments, detailFragment);
        // Back stack entries are named by the work id, so each pushed fragment can be popped one
        // step at a time.
        transaction.addToBackStack("detailFragment" + id);
        transaction.commit();
    }

    @Override
    public void onClickNew(int id) {
        number++;
        transaction = manager.beginTransaction();
        detailFragment = new DetailFragment2(id);
        detailFragment.setOnClickBackListener(this);
        transaction.add(R.id.activity_fragments, detailFragment);
        transaction.addToBackStack("detailFragment2" + id);
        transaction.commit();
    }

    public int getNumber() {
        return number;
    }

    /**
     * Lowers the shared count by lost, for example from 3 to 1 when lost is 2.
     */
    public void setNumberLost(int lost) {
        number -= lost;
    }

    @Override
    public void onBackPressed() {
        // The fragment reports whether it handled the back press; the activity only does its own
        // back handling when it returns false.
        if (detailFragment != null) {
            if (!detailFragment.onBackPressed()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClickEvent(View v) {

    }

    @Override
    public void onChoosedPic(String pic, DetailResponse body) {
    }

    @Override
    protected void onDestroy() {
        if (mBroadcastReceiver != null) {
            LocalBroadcastManager.getInstance(this)
                    .unregisterReceiver(mBroadcastReceiver);
        }
        // Disposing stops a pending permission result from calling takePhoto after the activity is
        // gone.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (cameraDialog != null) {
            cameraDialog.dismiss();
            cameraDialog = null;
        }
        super.onDestroy();
    }

    /**
     * Stores type1 and detailResponse for the photo result, then asks for camera and storage
     * access. A dialog shows at the top only while either permission is missing. If both are
     * already granted, the request emits true at once, the camera starts, and closeDialog has
     * nothing to dismiss.
     */
    public void requestCameraPermission(final String type1, DetailResponse detailResponse) {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            cameraDialog = new Dialog(this);
            cameraDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            cameraDialog.setContentView(R.layout.custom_dialog_layout);
            Window window = cameraDialog.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.TOP;
            window.setAttributes(lp);
            cameraDialog.show();
        }
        type = type1;
        body = detailResponse;
        disposable = rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean grant) throws Exception {
                if (grant) {
                    takePhoto();
                }
                // Runs on each result, granted or not, so the dialog is dismissed either way.
                closeDialog();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

            }
        }, new Action() {
            @Override
            public void run() throws Exception {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (detailFragment != null) {
            // A codes table: 1004 triggers both login follow-ups, 1001 to 1003 are ignored, and
            // 1009 is the camera. Any other code, including 1005 after setLoginShopCut, goes to
            // setQQBack.
            if (requestCode == 1005 || requestCode == 1004) {//加购物车登录
                detailFragment.setLoginShopCut();
            }
            if (requestCode == 1004) {//点赞登录
                detailFragment.setLoginDianZan();
            }
            if (requestCode == 1001 || requestCode == 1002 || requestCode == 1003) {
                //QQ。微信。微博分享
            } else if (requestCode == 1009) {
                // A cancelled result is 0, so any other result opens the compose screen with the
                // "life" type, the photo path and the stored detail response.
                if (resultCode != 0) {
                    Intent intent = new Intent(DetailActivity.this, NewComposeActivity.class);
                    intent.putExtra("type", "life");
                    intent.putExtra("path", photoPath);
                    intent.putExtra("bean", body);
                    startActivity(intent);
                }
            } else {//qq登录
                detailFragment.setQQBack(requestCode, resultCode, data);
            }
        }
    }

    public void takePhoto() {
        // The request code 1009 matches the camera branch in onActivityResult, and the returned
        // path is what is saved across recreation.
        photoPath = CameraUtils.INSTANCE.dispatchTakePhotoIntent(this, 1009);
    }

    public void closeDialog() {
        // Setting the field to null makes later calls, such as the one in onDestroy, do nothing.
        if (cameraDialog != null) {
            cameraDialog.dismiss();
            cameraDialog = null;
        }
    }
}
