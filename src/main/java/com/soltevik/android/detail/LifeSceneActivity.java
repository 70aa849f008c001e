/*
 * Previews an artwork hung in a room photo and lets the user try frames and mats on it. The
 * artwork id from the intent fetches a list of scenes, and the chosen scene's background loads
 * into one image view. picWidthOrHeight then sizes and places an overlay box from the scene's
 * centre point and real width, and queues a GETBITMAP reload of the artwork into that box, which
 * the user can drag. Picking a frame or mat downloads sample sheets on a worker thread, and
 * getBitmapsForHuakuang cuts them into corner and edge pieces and paints them around bitmap_show.
 * Composition depends on bitmap_show, its cached size and the kuang_* placement, so a placement
 * and artwork load must have happened first. The camera button hands a photo to the compose
 * screen.
 */
package com.soltevik.android.detail;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.soltevik.android.R;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.detail.adapter.LifeSceneAdapter;
import com.soltevik.android.detail.adapter.LifeSceneHuaKuangAdapter;
import com.soltevik.android.detail.adapter.LifeSceneKazhiAdapter;
import com.soltevik.android.detail.bean.DetailResponse;
import com.soltevik.android.detail.bean.HuaKuangBodyBean;
import com.soltevik.android.detail.bean.HuaKuangPaddingBean;
import com.soltevik.android.detail.bean.LifeSceneBean;
import com.soltevik.android.detail.bean.LifeSceneResponse;
import com.soltevik.android.detail.callback.LifeSceneCallback;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.util.DensityUtil;
import com.soltevik.android.util.DividerLine;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.wall.newwall.NewComposeActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * One activity handles clicks, touches on the overlay box and item clicks from the scene, frame
 * and mat lists. It overrides the BaseActivity hooks to read the intent, bind views, build the
 * three lists and start the scene request.
 */
public class LifeSceneActivity extends BaseActivity implements LifeSceneAdapter.onItemClickListener, View.OnTouchListener, LifeSceneHuaKuangAdapter.onHuaKuangItemClickListener, LifeSceneKazhiAdapter.onKaZhiItemClickListener {
    /**
     * Request code used only for the runtime camera permission; the camera activity itself is
     * started with CAMERA_WITH_DATA.
     */
    public static final int CAMERA_REQUEST_CODE = 101;
    private RelativeLayout activity_life_scene_back;//返回键
    private ImageView activity_life_scene_show_pick;//需要加画框的图片
    private ImageView activity_life_scene_show_pick_bg;
    private LinearLayout activity_life_scene_horizontal_bottom_rl;
    private RelativeLayout activity_life_scene_rl_father;
    private RelativeLayout activity_life_scene_show_ll_matrix;
    private RecyclerView activity_life_scene_horizontal_bottom;
    /**
     * Adapter for the scene list; its rows call back into onItemClick.
     */
    private LifeSceneAdapter adapter2;
    /**
     * Scenes returned by the server; null until getBackground succeeds, and indexed by
     * GET_FIRST_PIC and onItemClick.
     */
    private List<LifeSceneBean> body;
    private RecyclerView activity_life_scene_vertical_right_huakuang;
    private RecyclerView activity_life_scene_vertical_right_kazhi;
    public TextView activity_life_scene_vertical_wukuang;
    public TextView activity_life_kazhi_none;
    /**
     * Artwork as last delivered by a GETBITMAP load. Every composition draws it in the middle, and
     * the no-frame reset shows it directly.
     */
    public Bitmap bitmap_show;
    /**
     * Width and height cached from bitmap_show; the frame code converts sample sizes into these
     * pixels.
     */
    public int bitmap_width;
    public int bitmap_height;
    public ImageView activity_detail_takepic_img;
    /**
     * Artwork detail passed in by the caller; it is forwarded untouched to the compose screen
     * after a photo is taken.
     */
    private DetailResponse response;
    private String imageurl;
    private int id;
    /**
     * True while the bottom and right panels are showing; tapping the background flips it.
     */
    private boolean isShowOther = true;
    /**
     * Artwork width and height from the intent's double extras, truncated to int, so 60.9 becomes
     * 60.
     */
    private int pic_wall_width;
    private int pic_wall_height;
    /**
     * Request code of the camera activity started in startCamera.
     */
    private final int CAMERA_WITH_DATA = 1;
    /**
     * What codes for mhHandler. GETBITMAP shares the value 1 with mHandler's code, but each
     * handler only sees its own messages.
     */
    public static final int GETBITMAP = 1;
    public static final int GET_FIRST_PIC = 2;
    /**
     * kuang_bitmap is the last frame sample sheet delivered to mHandler and is reused when only
     * the mat is cleared. kazhi_bitmap is the mat sheet, written by the download thread before it
     * posts to mHandler.
     */
    public Bitmap kuang_bitmap, kazhi_bitmap;
    /**
     * Frames offered for this artwork; filled only when the intent sets isshowhuakuang, otherwise
     * null.
     */
    public ArrayList<HuaKuangBodyBean> list;
    public RelativeLayout activity_life_scene_horizontal_right_rl;
    public boolean isShowHuaKuang = false;
    public boolean isFirst = true;
    /**
     * Index of the selected frame in list, or -1 for no frame.
     */
    public int mposition = -1;
    /**
     * Index of the selected mat within the selected frame's paddings, or -1 for no mat.
     */
    public int mKazhiPosition = -1;
    private LifeSceneHuaKuangAdapter adapter_huakuang;
    private LifeSceneKazhiAdapter adapter_kazhi;
    /**
     * Size and top-left margin of the bare artwork box as last set by picWidthOrHeight. The
     * no-frame reset restores them, and framed layouts grow outward from them.
     */
    public int kuang_pic_indeed_width;
    public int kuang_pic_indeed_height;
    public int kuang_x_offset;
    public int kuang_y_offset;
    /**
     * Copies of the artwork size; getBitmapsForHuakuang divides by them to get bitmap pixels per
     * unit of artwork size.
     */
    public int width_cm;
    public int height_cm;
    /**
     * Photo from the last camera result, sent to the compose screen.
     */
    Bitmap pohotoBitmap;
    public Bitmap bitmapBitmap_copy;
    /**
     * Created without an explicit Looper, so it runs on the thread that builds the activity, which
     * is the main thread.
     */
    public Handler mhHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Loads the artwork URL into the overlay image view. On success it keeps the
                // bitmap and its size for later frame composition; a failed or cancelled load
                // leaves the previous values.
                case GETBITMAP:
                    String url = (String) msg.obj;
                    ImageLoader.getInstance().displayImage(url, activity_life_scene_show_pick, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String s, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String s, View view, FailReason failReason) {

                        }

                        @Override
                        public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                            // Until this runs, bitmap_show is null or still holds the artwork from
                            // the previous placement.
                            bitmap_show = bitmap;
                            bitmap_width = bitmap_show.getWidth();
                            bitmap_height = bitmap_show.getHeight();
                        }

                        @Override
                        public void onLoadingCancelled(String s, View view) {

                        }
                    });
                    break;
                // Shows the first scene's background; body must hold at least one scene, as
                // getBackground only sends this after storing a list.
                case GET_FIRST_PIC:
                    ImageLoader.getInstance().displayImage(body.get(0).BackgroupImageUrl, activity_life_scene_show_pick_bg, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String s, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String s, View view, FailReason failReason) {

                        }

                        @Override
                        public void onLoadingComplete(String s, View view, Bitmap bitmap) {

                            // The box is placed only after the background has loaded, so the
                            // scene's geometry and the shown picture match.
                            picWidthOrHeight(body.get(0).getImageWidth(),body.get(0).getImageHeight(),body.get(0).getCenterPoint().getLeft(),body.get(0).getCenterPoint().getTop(),body.get(0).getBackgroupWidth(),pic_wall_width,pic_wall_height);

                        }

                        @Override
                        public void onLoadingCancelled(String s, View view) {

                        }
                    });
                    break;
            }
        }
    };

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_life_scenen);
    }

    /**
     * Reads all launch parameters; an intent with no extras makes extras null and the getString
     * call fails.
     */
    @Override
    public void dealLogicBeforeInitView() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        response = (DetailResponse) getIntent().getSerializableExtra("body");
        imageurl = extras.getString("imageurl");
        id = extras.getInt("id");
        // The double extras are cut to int here, and width_cm and height_cm keep the same
        // truncated values.
        pic_wall_height = (int) extras.getDouble("height");
        pic_wall_width = (int) extras.getDouble("width");
        width_cm = pic_wall_width;
        height_cm = pic_wall_height;
        isShowHuaKuang = getIntent().getBooleanExtra("isshowhuakuang", false);
        // The frame list is read only in this case; otherwise list stays null and the frame
        // adapter receives null.
        if (isShowHuaKuang == true) {
            list = (ArrayList<HuaKuangBodyBean>) getIntent().getSerializableExtra("huakuang");
            LogUtil.log("hahhahahahahaahaha======" + list.toString());
        }
        LogUtil.log("艺术品实际的宽高" + pic_wall_width + "-----" + pic_wall_height);

    }

    /**
     * Binds views, gives the overlay box a placeholder size, wires listeners and builds the three
     * lists.
     */
    @Override
    public void initView() {
        activity_life_scene_rl_father = (RelativeLayout) findViewById(R.id.activity_life_scene_rl_father);
        activity_life_scene_horizontal_bottom = (RecyclerView) findViewById(R.id.activity_life_scene_horizontal_bottom);
        activity_life_scene_back = (RelativeLayout) findViewById(R.id.activity_life_scene_back);
        activity_life_scene_show_pick = (ImageView) findViewById(R.id.activity_life_scene_show_pick);
        activity_life_scene_horizontal_bottom_rl = (LinearLayout) findViewById(R.id.activity_life_scene_horizontal_bottom_rl);
        activity_life_scene_rl_father = (RelativeLayout) findViewById(R.id.activity_life_scene_rl_father);
        activity_life_scene_show_ll_matrix = (RelativeLayout) findViewById(R.id.activity_life_scene_show_ll_matrix);
        activity_life_scene_show_pick_bg = (ImageView) findViewById(R.id.activity_life_scene_show_pick_bg);
        activity_detail_takepic_img = (ImageView) findViewById(R.id.activity_detail_takepic_img);
        activity_life_scene_vertical_right_huakuang = (RecyclerView) findViewById(R.id.activity_life_scene_vertical_right_huakuang);
        activity_life_scene_vertical_right_kazhi = (RecyclerView) findViewById(R.id.activity_life_scene_vertical_right_kazhi);
        activity_life_scene_vertical_wukuang = (TextView) findViewById(R.id.activity_life_scene_vertical_wukuang);
        activity_life_kazhi_none = (TextView) findViewById(R.id.activity_life_kazhi_none);
        activity_life_scene_horizontal_right_rl = (RelativeLayout) findViewById(R.id.activity_life_scene_horizontal_right_rl);
        // Placeholder box of 150 by 50 at margin 50,50 until picWidthOrHeight sets the real size.
        // The -250 right and bottom margins match what onTouch writes on every move.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(150, 50);
        layoutParams.leftMargin = 50;
        layoutParams.topMargin = 50;
        layoutParams.bottomMargin = -250;
        layoutParams.rightMargin = -250;
        activity_life_scene_show_ll_matrix.setLayoutParams(layoutParams);
        // Each of these views is handled by an id case in onClickEvent; the overlay box gets touch
        // handling instead.
        activity_life_scene_back.setOnClickListener(this);
        activity_life_scene_show_pick_bg.setOnClickListener(this);
        activity_life_scene_show_ll_matrix.setOnTouchListener(this);
        activity_detail_takepic_img.setOnClickListener(this);
        activity_life_scene_vertical_wukuang.setOnClickListener(this);
        activity_life_kazhi_none.setOnClickListener(this);
        // The frame and mat panel is shown only when the caller supplied frames.
        if (isShowHuaKuang == true) {
            activity_life_scene_horizontal_right_rl.setVisibility(View.VISIBLE);
        } else {
            activity_life_scene_horizontal_right_rl.setVisibility(View.GONE);
        }
        initRecyclerView();
        initRecycleViewForHuakuang();
        initRecycleViewForKaZhi();

    }

    @Override
    public void dealLogicAfterInitView() {
        // Starts the scene request as soon as the views exist; the id is sent as a string.
        getBackground(id + "");
    }

    @Override
    public void onClickEvent(View view) {
        // Dispatches taps by view id.
        switch (view.getId()) {
            case R.id.activity_detail_takepic_img:
                int permissionCheck = ContextCompat.checkSelfPermission(this,
                        Manifest.permission.CAMERA);
                // 0 is PackageManager.PERMISSION_GRANTED. When permission is missing this branch
                // only requests it and does not open the camera.
                if (permissionCheck != 0) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_REQUEST_CODE);
                } else {
                    startCamera();
                }
                break;
            case R.id.activity_life_kazhi_none:
                // Clears the mat and marks the no-mat button as selected.
                mKazhiPosition = -1;
                activity_life_kazhi_none.setBackgroundResource(R.drawable.activity_huakuang_img_bg_red);
                adapter_kazhi.setCurrentKaPosition(mKazhiPosition);
                adapter_kazhi.notifyDataSetChanged();
                // With no frame selected there is nothing to recompose, so the handler returns
                // before the break.
                if (mposition == -1) {
                    return;
                } else {

                    // Recomposes with the cached frame sheet and no mat; nothing is downloaded.
                    getBitmapsForHuakuang(kuang_bitmap);
                }
                break;
            case R.id.activity_life_scene_back:
                finish();
                break;
            case R.id.activity_life_scene_show_pick_bg:
                // Tapping the background hides both panels, and tapping again brings them back.
                // The right panel returns only if frames were offered.
                if (isShowOther == true) {
                    isShowOther = false;
                    activity_life_scene_horizontal_bottom_rl.setVisibility(View.GONE);
                    activity_life_scene_horizontal_right_rl.setVisibility(View.GONE);
                } else {
                    isShowOther = true;
                    activity_life_scene_horizontal_bottom_rl.setVisibility(View.VISIBLE);
                    if (isShowHuaKuang == true) {
                        activity_life_scene_horizontal_right_rl.setVisibility(View.VISIBLE);
                    } else {
                        activity_life_scene_horizontal_right_rl.setVisibility(View.GONE);
                    }

                }

                break;
            case R.id.activity_life_scene_vertical_wukuang:
                // Drops the frame and the mat, empties the mat list and puts back the bare artwork
                // at the placement saved by picWidthOrHeight.
                mposition = -1;
                mKazhiPosition = -1;
                activity_life_scene_vertical_wukuang.setBackgroundResource(R.drawable.activity_huakuang_img_bg_red);
                activity_life_kazhi_none.setBackgroundResource(R.drawable.activity_huakuang_img_bg_red);
                adapter_huakuang.setCurrentposition(mposition);
                adapter_huakuang.notifyDataSetChanged();
                adapter_kazhi.setCurrentKaPosition(mKazhiPosition);
                adapter_kazhi.setData(null);
                adapter_kazhi.notifyDataSetChanged();
                activity_life_scene_show_pick.setImageBitmap(bitmap_show);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(kuang_pic_indeed_width, kuang_pic_indeed_height);
                params.leftMargin = kuang_x_offset;
                params.topMargin = kuang_y_offset;
                activity_life_scene_show_ll_matrix.setLayoutParams(params);
                break;
        }
    }

    /**
     * 开启系统相机
     */
    private void startCamera() {
        // Opens the system camera only when external storage reports MEDIA_MOUNTED; otherwise a
        // toast is shown.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {//判断是否有内存卡
            // onActivityResult does not check requestCode,
            // so any RESULT_OK result goes through the photo path.
            Intent getImageByCamera = new Intent("android.media.action.IMAGE_CAPTURE");
            startActivityForResult(getImageByCamera, CAMERA_WITH_DATA);
        } else {
            Toast.makeText(this, "sdcard不可用", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed captures are ignored.
        if (resultCode == RESULT_OK) {

            if (data.getData() != null || data.getExtras() != null) {

                // First tries to decode the file path of the returned URI. If that gives nothing,
                // it falls back to the bitmap the camera app put under the data extra.
                Uri uri = data.getData();
                pohotoBitmap = null;
                if (uri != null) {
                    pohotoBitmap = BitmapFactory.decodeFile(uri.getPath());
                }
                if (pohotoBitmap == null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        pohotoBitmap = (Bitmap) bundle.get("data");
                    } else {
                        // The compose screen is still started after this toast, with a null path
                        // extra.
                        Toast.makeText(getApplicationContext(), "找不到图片", Toast.LENGTH_SHORT).show();
                    }
                }

                // Hands the photo and the artwork detail to the compose screen and tags the source
                // as life.
                Intent intent = new Intent(LifeSceneActivity.this, NewComposeActivity.class);
                intent.putExtra("type", "life");
                intent.putExtra("path", pohotoBitmap);
                intent.putExtra("bean", response);
                startActivity(intent);

            }
        }
    }

    /**
     * Scene list, laid out vertically, with this activity receiving item clicks.
     */
    public void initRecyclerView() {
        adapter2 = new LifeSceneAdapter(this);
        adapter2.setOnItemClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        activity_life_scene_horizontal_bottom.setLayoutManager(linearLayoutManager);

        activity_life_scene_horizontal_bottom.setAdapter(adapter2);
    }

    public void initRecycleViewForHuakuang() {
        adapter_huakuang = new LifeSceneHuaKuangAdapter(this);

        adapter_huakuang.setOnHuaKuangItemClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        activity_life_scene_vertical_right_huakuang.setLayoutManager(linearLayoutManager);

        activity_life_scene_vertical_right_huakuang.setAdapter(adapter_huakuang);
        // The frame adapter receives list as read from the intent, null when frames are off.
        adapter_huakuang.setData(list);
    }

    /**
     * Mat list with a 4 dp white gap between rows; it gets data only when a frame is clicked.
     */
    public void initRecycleViewForKaZhi() {
        adapter_kazhi = new LifeSceneKazhiAdapter(this);

        adapter_kazhi.setOnKaZhiItemClickListener(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        activity_life_scene_vertical_right_kazhi.setLayoutManager(linearLayoutManager);
        DividerLine dividerLine = new DividerLine(1);
        dividerLine.setSize(DensityUtil.dip2px(this,4));//设置分割高度
        dividerLine.setColor(ContextCompat.getColor(this,R.color.white));
        activity_life_scene_vertical_right_kazhi.addItemDecoration(dividerLine);

        activity_life_scene_vertical_right_kazhi.setAdapter(adapter_kazhi);

    }

    /**
     * 获取场景的背景图
     *
     * @param artworkId
     */
    public void getBackground(String artworkId) {

        // Fetches the scenes for the artwork. A null or unsuccessful response leaves body null and
        // the screen without a background.
        OkHttpUtils
                .get()
                .url(Constants_http.getArtworksScenes(artworkId))
                .build()
                .execute(new LifeSceneCallback() {
                    @Override
                    public void onResponse(LifeSceneResponse response) {
                        super.onResponse(response);
                        if (response == null || !response.Succeed) {
                            return;
                        }

                        // Stores the scenes, fills the scene list and then asks mhHandler to show
                        // the first scene.
                        body = response.getBody();
                        LifeSceneActivity.this.adapter2.setData(body);
                        mhHandler.sendEmptyMessage(GET_FIRST_PIC);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                    }
                });
    }

    @Override
    public void onItemClick(final int position) {
        // Marks the tapped scene, loads its background and places the artwork box once the image
        // arrives.
        adapter2.setPosition(position);
        ImageLoader.getInstance().displayImage(body.get(position).BackgroupImageUrl, activity_life_scene_show_pick_bg, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                picWidthOrHeight(body.get(position).getImageWidth(),body.get(position).getImageHeight(),body.get(position).getCenterPoint().getLeft(),body.get(position).getCenterPoint().getTop(),body.get(position).getBackgroupWidth(),pic_wall_width,pic_wall_height);
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
        // Selecting a scene drops the frame and mat at once, hides the mat list and shows the bare
        // artwork; the placement code then reloads the artwork.
        mposition = -1;
        mKazhiPosition = -1;
        activity_life_scene_vertical_wukuang.setBackgroundResource(R.drawable.activity_huakuang_img_bg_red);
        activity_life_kazhi_none.setBackgroundResource(R.drawable.activity_huakuang_img_bg_red);
        adapter_huakuang.setCurrentposition(mposition);
        adapter_huakuang.notifyDataSetChanged();
        activity_life_scene_vertical_right_kazhi.setVisibility(View.GONE);
        adapter_kazhi.setCurrentKaPosition(mKazhiPosition);
        adapter_kazhi.notifyDataSetChanged();
        activity_life_scene_show_pick.setImageBitmap(bitmap_show);

    }

    /*
     * 第一个参数imageWidth 图片实际宽度，第二个参数imageHeight 图片实际高度，第三个参数imageCenterLeft图片中心点距左边的距离，
     * 第四个参数imageCenterTop  图片中心点距上边的距离，第五个参数backgroupWidth 图片实际宽度对应的CM，第六个参数pic_wallWidth
     * 艺术品的宽，第七个参数pic高
     * */
    public void picWidthOrHeight(int imageWidth, int imageHeight, int imageCenterLeft, int imageCenterTop, float backgroupWidth, int pic_wallWidth, int pic_wallHeight) {
        // Places the artwork box over the background scene. imageWidth and imageHeight are the
        // background's pixel size, imageCenterLeft and imageCenterTop the wall point in those
        // pixels, and backgroupWidth the real width the whole background spans in the artwork's
        // size unit. The positions are computed as if the background fills the screen width and is
        // centred vertically.
        float screen_width = getScreenWidth() / getScreenHeight();
        // imageWidth / imageHeight is int division, so 2000 by 1000 gives 2. Both branches run the
        // same steps.
        if (imageWidth / imageHeight > screen_width) {
            int screen_width_px = getScreenWidth();
            // Background height once scaled to screen width, in integer arithmetic. Example: 1080
            // * 1000 / 2000 = 540.
            int screen_height_px = getScreenWidth() * imageHeight / imageWidth;
            LogUtil.log("屏幕的宽高===" + screen_width_px + "-----" + screen_height_px);
            // The centre point in screen pixels. Example: left 1000 of 2000 gives 1080 * 1000 /
            // 2000 = 540, and top 500 of 1000 gives 540 * 500 / 1000 = 270.
            int leftScreenPix = screen_width_px * imageCenterLeft / imageWidth;
            int topScreenPix = screen_height_px * imageCenterTop / imageHeight;
            LogUtil.log("实际上距离图片的左边的像素点====" + leftScreenPix);
            LogUtil.log("实际上距离图片的上边的像素点====" + topScreenPix);
            // This local height_cm hides the field of the same name, which is not changed here.
            // Example: 1000 / 2000 * 400 gives 200.
            float height_cm = ((float) imageHeight / (float) imageWidth) * backgroupWidth;
            LogUtil.log("这里出错了====" + imageWidth + "------" + imageHeight + "------" + backgroupWidth);
            LogUtil.log("宽高单位CM====" + backgroupWidth + "------" + height_cm);
            // Artwork width in background pixels, from background pixels per unit times artwork
            // width. Example: 2000 / 400 * 100 = 500.
            float width_px = ((float) imageWidth) / backgroupWidth * pic_wallWidth;
            // Because height_cm keeps the image ratio, this equals imageWidth / backgroupWidth *
            // pic_wallHeight, so both axes use one scale. Example with height 80: 1000 / 200 * 80
            // = 400.
            float height_px = ((float) imageHeight) / height_cm * pic_wallHeight;

            LogUtil.log("实际上的高度宽度，单位CM====" + height_px + "-----" + width_px);

            // Background pixels to screen pixels. Example: 500 / 2000 * 1080 = 270 wide, and 400 /
            // 1000 * 540 = 216 high.
            int final_pic_wall_width = (int) (width_px / (float) imageWidth * screen_width_px);
            int final_pic_wall_height = (int) (height_px / (float) imageHeight * screen_height_px);
            // Screen y of the centre point, adding the centring gap above the scaled background.
            // With a 1920 screen: (1920 - 540) / 2 + 270 = 960.
            int topScreen = (getScreenHeight() - screen_height_px) / 2 + topScreenPix;
            // Centres the box on the point. Example: 540 - 135 = 405 left and 960 - 108 = 852 top,
            // so a 270 by 216 box sits at 405,852.
            int leftScreen = leftScreenPix - final_pic_wall_width / 2;
            int topScreen_final = topScreen - final_pic_wall_height / 2;
            LogUtil.log("长宽是====" + final_pic_wall_height + "---------" + final_pic_wall_width);
            LogUtil.log("左上边距是====" + leftScreen + "---------" + topScreen_final);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(final_pic_wall_width, final_pic_wall_height);
            params.leftMargin = leftScreen;
            params.topMargin = topScreen_final;
            activity_life_scene_show_ll_matrix.setLayoutParams(params);

            // Saved so the no-frame reset can restore this box and framed layouts can grow from
            // it.
            kuang_pic_indeed_width = final_pic_wall_width;
            kuang_pic_indeed_height = final_pic_wall_height;
            kuang_x_offset = leftScreen;
            kuang_y_offset = topScreen_final;

            // GETBITMAP reloads the artwork after every placement. The suffix
            // is appended to imageurl verbatim.
            Message message = mhHandler.obtainMessage();
            message.what = GETBITMAP;
            message.obj = imageurl + "@240w_1e_1c_1pr.src";
            mhHandler.sendMessage(message);
        } else {
            // Same steps as the branch above; a change made only there would make the result
            // depend on the ratio test.
            int screen_width_px = getScreenWidth();
            int screen_height_px = getScreenWidth() * imageHeight / imageWidth;
            LogUtil.log("屏幕的宽高===" + screen_width_px + "-----" + screen_height_px);
            int leftScreenPix = screen_width_px * imageCenterLeft / imageWidth;
            int topScreenPix = screen_height_px * imageCenterTop / imageHeight;
            LogUtil.log("实际上距离图片的左边的像素点====" + leftScreenPix);
            LogUtil.log("实际上距离图片的上边的像素点====" + topScreenPix);
            float height_cm = ((float) imageHeight / (float) imageWidth) * backgroupWidth;
            LogUtil.log("这里出错了====" + imageWidth + "------" + imageHeight + "------" + backgroupWidth);
            LogUtil.log("宽高单位CM====" + backgroupWidth + "------" + height_cm);
            float width_px = ((float) imageWidth) / backgroupWidth * pic_wallWidth;
            float height_px = ((float) imageHeight) / height_cm * pic_wallHeight;

            LogUtil.log("实际上的高度宽度，单位CM====" + height_px + "-----" + width_px);

            int final_pic_wall_width = (int) (width_px / (float) imageWidth * screen_width_px);
            int final_pic_wall_height = (int) (height_px / (float) imageHeight * screen_height_px);
            int topScreen = (getScreenHeight() - screen_height_px) / 2 + topScreenPix;
            int leftScreen = leftScreenPix - final_pic_wall_width / 2;
            int topScreen_final = topScreen - final_pic_wall_height / 2;
            LogUtil.log("长宽是====" + final_pic_wall_height + "---------" + final_pic_wall_width);
            LogUtil.log("左上边距是====" + leftScreen + "---------" + topScreen_final);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(final_pic_wall_width, final_pic_wall_height);
            params.leftMargin = leftScreen;
            params.topMargin = topScreen_final;
            activity_life_scene_show_ll_matrix.setLayoutParams(params);

            kuang_pic_indeed_width = final_pic_wall_width;
            kuang_pic_indeed_height = final_pic_wall_height;
            kuang_x_offset = leftScreen;
            kuang_y_offset = topScreen_final;

            Message message = mhHandler.obtainMessage();
            message.what = GETBITMAP;
            message.obj = imageurl + "@240w_1e_1c_1pr.src";
            mhHandler.sendMessage(message);
        }

    }

    /**
     * Builds a blurred alpha mask of the bitmap, tinted by the paint, and draws the original 6 px
     * to the right on top of it. extractAlpha gives an alpha-only bitmap, so it is copied to a
     * mutable ARGB_8888 bitmap before a Canvas can draw on it. offsetXY receives the mask's
     * offset, but the draw does not use it.
     */
    private Bitmap drawImageDropShadow(Bitmap originalBitmap) {
        // 高斯(模糊)Filter程度有SOLID、NORMAL、OUTER、INNER四种
        BlurMaskFilter blurFilter = new BlurMaskFilter(6, BlurMaskFilter.Blur.NORMAL);
        Paint shadowPaint = new Paint(); // 画笔设置
        // 透明度
        shadowPaint.setAlpha(90);
        shadowPaint.setColor(ContextCompat.getColor(this, R.color.acolor_c9));
        // 设置图片高斯Filter
        shadowPaint.setMaskFilter(blurFilter);
        int[] offsetXY = new int[2]; // 图片坐标信息
        // 提取原图的Alpha
        Bitmap shadowBitmap = originalBitmap.extractAlpha(shadowPaint, offsetXY);
        shadowBitmap = shadowBitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas c = new Canvas(shadowBitmap);
        // 在内存Bitmap中绘出阴影
        c.drawBitmap(originalBitmap, 6, 0, null);

        return shadowBitmap;
    }


    //触摸事件处理
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    /**
     * Distance from the finger to the box's left and top margins, recorded at ACTION_DOWN and kept
     * constant while dragging.
     */
    private int _xDelta;
    private int _yDelta;
    private Matrix matrix = new Matrix();
    private Matrix savedMatrix = new Matrix();
    private int mode = NONE;
    //第一个按下的手指的点
    private PointF start = new PointF();
    //两个按下的手指的触点
    private PointF mid = new PointF();
    private float oldDist;

    /**
     * 计算两个手指之间的距离。
     *
     * @param event
     * @return 两个手指之间的距离
     */
    private float spacing(MotionEvent event) {
        // Distance between the first two pointers; the event must carry at least two. Example:
        // (0,0) and (3,4) give 5.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 計算兩個手指間的中间点
     *
     * @param point
     * @param event
     */
    private void midPoint(PointF point, MotionEvent event) {
        // Writes the midpoint of the first two pointers into point without allocating. Example:
        // (0,0) and (4,6) give (2,3).
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * Drags the artwork box. Raw coordinates are used because the box itself moves, which would
     * shift coordinates relative to it. Example: margin 100 and raw x 300 give delta 200, and
     * moving to 350 puts the margin at 150. Other actions, including extra pointers, change
     * nothing. Returning true consumes ACTION_DOWN, so the move events keep arriving.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {


        final int X = (int) motionEvent.getRawX();
        final int Y = (int) motionEvent.getRawY();
        switch (motionEvent.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                RelativeLayout.LayoutParams lParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                _xDelta = X - lParams.leftMargin;
                _yDelta = Y - lParams.topMargin;
                break;
            case MotionEvent.ACTION_MOVE:

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
                layoutParams.leftMargin = X - _xDelta;
                layoutParams.topMargin = Y - _yDelta;
                layoutParams.rightMargin = -250;
                layoutParams.bottomMargin = -250;
                view.setLayoutParams(layoutParams);

                break;
        }
        activity_life_scene_rl_father.invalidate();
        return true;
    }

    /**
     * Selecting a frame shows its mat list. If a mat index is still set and lies within this
     * frame's paddings, it is reused there; an index past the end is cleared. Otherwise only the
     * frame is fetched.
     */
    @Override
    public void onHuaKuangItemClick(int position) {
        // Sets the mat list from the frame's paddings before mposition and the selection UI are
        // updated; changeHuaKuangItem reads mposition.
        LogUtil.log("收到点击事件了么？");
        activity_life_scene_vertical_right_kazhi.setVisibility(View.VISIBLE);
        List<HuaKuangPaddingBean> data = list.get(position).getPaddings();
        adapter_kazhi.setData(data);
        mposition = position;
        changeHuaKuangItem();
        // Clearing the out-of-range mat index before the get below stops it from indexing past the
        // new frame's paddings. Example: mat 3 kept when the new frame has 2 paddings would fail.
        if (mKazhiPosition != -1 && mKazhiPosition >= data.size()) {
            mKazhiPosition = -1;
            changeKazhiItem();
        }
        if (mKazhiPosition != -1) {
            getBitMBitmap(list.get(mposition).getArtworkFrame().getSampleImg(), list.get(mposition).getPaddings().get(mKazhiPosition).getSampleImg());

        } else {

            getBitMBitmap(list.get(mposition).getArtworkFrame().getSampleImg(), "");
        }
    }

    /**
     * Only reachable after a frame click has shown and filled the mat list, so mposition is a
     * valid index here. Always downloads the frame sheet again along with the mat.
     */
    @Override
    public void onKazhiItemClick(int position) {
        mKazhiPosition = position;
        changeKazhiItem();
        if (mKazhiPosition != -1) {
            getBitMBitmap(list.get(mposition).getArtworkFrame().getSampleImg(), list.get(mposition).getPaddings().get(mKazhiPosition).getSampleImg());

        } else {
            getBitMBitmap(list.get(mposition).getArtworkFrame().getSampleImg(), "");
        }
    }
    /**
     * Syncs the no-frame button and the frame adapter with mposition; -1 also clears the mat index
     * and marks the no-mat button. The caller refreshes the mat adapter.
     */
    public void changeHuaKuangItem() {
        if (mposition == -1) {
            mKazhiPosition = -1;
            activity_life_scene_vertical_wukuang.setBackgroundResource(R.drawable.activity_huakuang_img_bg_red);
            activity_life_kazhi_none.setBackgroundResource(R.drawable.activity_huakuang_img_bg_red);
        } else {
            activity_life_scene_vertical_wukuang.setBackgroundResource(R.drawable.activity_huakuang_img_bg_gray);
        }
        adapter_huakuang.setCurrentposition(mposition);
        adapter_huakuang.notifyDataSetChanged();
    }

    /**
     * Syncs the no-mat button and the mat adapter with mKazhiPosition; -1 marks the no-mat button,
     * and any other value greys it.
     */
    public void changeKazhiItem() {
        if (mKazhiPosition == -1) {
            activity_life_kazhi_none.setBackgroundResource(R.drawable.activity_huakuang_img_bg_red);
        } else {
            activity_life_kazhi_none.setBackgroundResource(R.drawable.activity_huakuang_img_bg_gray);
        }
        adapter_kazhi.setCurrentKaPosition(mKazhiPosition);
        adapter_kazhi.notifyDataSetChanged();
    }

    /**
     * Composes the framed artwork on the main thread. host_bitmap is the frame sample sheet, where
     * A1 to A4 are corner rectangles (top-left, top-right, bottom-right, bottom-left by where they
     * are drawn) and B1 to B4 are edge strips (top, right, bottom, left), all given as Left, Top,
     * Width and Height in sheet pixels. It needs mposition at least 0, plus bitmap_show, its size
     * and the kuang_* placement from an earlier load. With a mat it also reads kazhi_bitmap.
     */
    public void getBitmapsForHuakuang(Bitmap host_bitmap) {
        float a1Width = list.get(mposition).getArtworkFrame().A1Width;
        float a1Height = list.get(mposition).getArtworkFrame().A1Height;
        float a1Left = list.get(mposition).getArtworkFrame().A1Left;
        float a1Top = list.get(mposition).getArtworkFrame().A1Top;
        float a1CoverX = list.get(mposition).getArtworkFrame().A1CoverX;
        float a1CoverY = list.get(mposition).getArtworkFrame().A1CoverY;

        float a2Width = list.get(mposition).getArtworkFrame().A2Width;
        float a2Height = list.get(mposition).getArtworkFrame().A2Height;
        float a2CoverX = list.get(mposition).getArtworkFrame().A2CoverX;
        float a2CoverY = list.get(mposition).getArtworkFrame().A2CoverY;
        float a2Left = list.get(mposition).getArtworkFrame().A2Left;
        float a2Top = list.get(mposition).getArtworkFrame().A2Top;

        float a3Width = list.get(mposition).getArtworkFrame().A3Width;
        float a3Height = list.get(mposition).getArtworkFrame().A3Height;
        float a3CoverX = list.get(mposition).getArtworkFrame().A3CoverX;
        float a3CoverY = list.get(mposition).getArtworkFrame().A3CoverY;
        float a3Left = list.get(mposition).getArtworkFrame().A3Left;
        float a3Top = list.get(mposition).getArtworkFrame().A3Top;

        float a4Width = list.get(mposition).getArtworkFrame().A4Width;
        float a4Height = list.get(mposition).getArtworkFrame().A4Height;
        float a4CoverX = list.get(mposition).getArtworkFrame().A4CoverX;
        float a4CoverY = list.get(mposition).getArtworkFrame().A4CoverY;
        float a4Left = list.get(mposition).getArtworkFrame().A4Left;
        float a4Top = list.get(mposition).getArtworkFrame().A4Top;

        float b1Width = list.get(mposition).getArtworkFrame().B1Width;
        float b1Height = list.get(mposition).getArtworkFrame().B1Height;
        float b1Left = list.get(mposition).getArtworkFrame().B1Left;
        float b1Top = list.get(mposition).getArtworkFrame().B1Top;

        float b2Width = list.get(mposition).getArtworkFrame().B2Width;
        float b2Height = list.get(mposition).getArtworkFrame().B2Height;
        float b2Left = list.get(mposition).getArtworkFrame().B2Left;
        float b2Top = list.get(mposition).getArtworkFrame().B2Top;

        float b3Width = list.get(mposition).getArtworkFrame().B3Width;
        float b3Height = list.get(mposition).getArtworkFrame().B3Height;
        float b3Left = list.get(mposition).getArtworkFrame().B3Left;
        float b3Top = list.get(mposition).getArtworkFrame().B3Top;

        float b4Width = list.get(mposition).getArtworkFrame().B4Width;
        float b4Height = list.get(mposition).getArtworkFrame().B4Height;
        float b4Left = list.get(mposition).getArtworkFrame().B4Left;
        float b4Top = list.get(mposition).getArtworkFrame().B4Top;


        //画框各边换算成显示图片上的像素
        float b1_final_width_px = (b1Width / list.get(mposition).getArtworkFrame().getSampleResolution()) * bitmap_width / width_cm;
        float b1_final_height_px = (b1Height / list.get(mposition).getArtworkFrame().getSampleResolution()) * bitmap_height / height_cm;

        float b2_final_width_px = (b2Width / list.get(mposition).getArtworkFrame().getSampleResolution()) * bitmap_width / width_cm;
        float b2_final_height_px = (b2Height / list.get(mposition).getArtworkFrame().getSampleResolution()) * bitmap_height / height_cm;

        float b3_final_width_px = (float) (b3Width / (float) list.get(mposition).getArtworkFrame().getSampleResolution()) * bitmap_width / width_cm;
        float b3_final_height_px = (float) (b3Height / (float) list.get(mposition).getArtworkFrame().getSampleResolution()) * bitmap_height / height_cm;

        float b4_final_width_px = (float) (b4Width / (float) list.get(mposition).getArtworkFrame().getSampleResolution()) * bitmap_width / width_cm;
        float b4_final_height_px = (float) (b4Height / (float) list.get(mposition).getArtworkFrame().getSampleResolution()) * bitmap_height / height_cm;


        //缩放比例
        float a1_final_width_px = (float) (a1Width / (float) list.get(mposition).getArtworkFrame().getSampleResolution()) * bitmap_width / width_cm;
        LogUtil.log("a1_final===" + a1_final_width_px);
        float a1_final_height_px = (float) (a1Height / (float) list.get(mposition).getArtworkFrame().getSampleResolution()) * bitmap_height / height_cm;

        float a2_final_width_px = (float) (a2Width / (float) list.get(mposition).getArtworkFrame().getSampleResolution()) * bitmap_width / width_cm;
        LogUtil.log("a2_final===" + a2_final_width_px);
        float a2_final_height_px = (float) (a2Height / (float) list.get(mposition).getArtworkFrame().getSampleResolution()) * bitmap_height / height_cm;

        float a3_final_width_px = (float) (a3Width / (float) list.get(mposition).getArtworkFrame().getSampleResolution()) * bitmap_width / width_cm;
        float a3_final_height_px = (float) (a3Height / (float) list.get(mposition).getArtworkFrame().getSampleResolution()) * bitmap_height / height_cm;

        float a4_final_width_px = (float) (a4Width / (float) list.get(mposition).getArtworkFrame().getSampleResolution()) * bitmap_width / width_cm;
        float a4_final_height_px = (float) (a4Height / (float) list.get(mposition).getArtworkFrame().getSampleResolution()) * bitmap_height / height_cm;


        // Frame only: the picture is surrounded directly by the frame pieces.
        if (mKazhiPosition == -1) {
            //进行计算，没有卡纸
            float extraTop = (float) (b1Height - a1CoverY) / list.get(mposition).getArtworkFrame().getSampleResolution() * bitmap_height / height_cm;
            float extraBottom = (float) (b3Height - a3CoverY) / list.get(mposition).getArtworkFrame().getSampleResolution() * bitmap_height / height_cm;
            float extraRight = (float) (b2Width - a2CoverX) / list.get(mposition).getArtworkFrame().getSampleResolution() * bitmap_width / width_cm;
            float extraLeft = (float) (b4Width - a4CoverX) / list.get(mposition).getArtworkFrame().getSampleResolution() * bitmap_width / width_cm;
            //生成的图片的宽高
            int bitmap_final_width = (int) (bitmap_width + extraRight + extraLeft);
            int bitmap_final_height = (int) (bitmap_height + extraTop + extraBottom);
            LogUtil.log("各个大小是====" + extraTop + "-----" + extraBottom + "---" + extraRight + "---" + extraLeft);

            Bitmap finalBitmap = Bitmap.createBitmap(bitmap_final_width, bitmap_final_height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(finalBitmap);
            //图片绘制
            canvas.drawBitmap(bitmap_show, extraLeft, extraTop, null);


            // Cuts the corner out of the sheet; Bitmap.createBitmap throws if the rectangle
            // reaches outside host_bitmap.
            Bitmap a1_bitmap = Bitmap.createBitmap(host_bitmap, (int) a1Left, (int) a1Top, (int) a1Width, (int) a1Height);
            Matrix matrix = new Matrix();
            //计算画框缩放比例
            final double a1PicScaw = a1_final_width_px * 1.0 / a1Width;
            final double a1PicScah = a1_final_height_px * 1.0 / a1Height;

            matrix.postScale((float) a1PicScaw, (float) a1PicScah);
            Bitmap a1_final_bitmap = Bitmap.createBitmap(a1_bitmap, 0, 0, a1_bitmap.getWidth(), a1_bitmap.getHeight(), matrix, true);

            if (!a1_bitmap.isRecycled()) {
                a1_bitmap.recycle();
            }
            // Corners are pinned to the four outer corners of the canvas: right-hand ones subtract
            // their target width, and bottom ones their target height.
            canvas.drawBitmap(a1_final_bitmap, 0, 0, null);


            Bitmap a2_bitmap = Bitmap.createBitmap(host_bitmap, (int) a2Left, (int) a2Top, (int) a2Width, (int) a2Height);
            Matrix matrix2 = new Matrix();
            //计算画框缩放比例
            final double a2PicScaw = a2_final_width_px * 1.0 / a2Width;
            final double a2PicScah = a2_final_height_px * 1.0 / a2Height;

            matrix2.postScale((float) a2PicScaw, (float) a2PicScah);
            Bitmap a2_final_bitmap = Bitmap.createBitmap(a2_bitmap, 0, 0, a2_bitmap.getWidth(), a2_bitmap.getHeight(), matrix2, true);
            if (!a2_bitmap.isRecycled()) {
                a2_bitmap.recycle();
            }

            canvas.drawBitmap(a2_final_bitmap, bitmap_final_width - a2_final_width_px, 0, null);


            Bitmap a3_bitmap = Bitmap.createBitmap(host_bitmap, (int) a3Left, (int) a3Top, (int) a3Width, (int) a3Height);
            Matrix matrix3 = new Matrix();
            //计算画框缩放比例
            final double a3PicScaw = a3_final_width_px * 1.0 / a3Width;
            final double a3PicScah = a3_final_height_px * 1.0 / a3Height;

            matrix3.postScale((float) a3PicScaw, (float) a3PicScah);
            Bitmap a3_final_bitmap = Bitmap.createBitmap(a3_bitmap, 0, 0, a3_bitmap.getWidth(), a3_bitmap.getHeight(), matrix3, true);
            if (!a3_bitmap.isRecycled()) {
                a3_bitmap.recycle();
            }
            canvas.drawBitmap(a3_final_bitmap, bitmap_final_width - a3_final_width_px, bitmap_final_height - a3_final_height_px, null);

            Bitmap a4_bitmap = Bitmap.createBitmap(host_bitmap, (int) a4Left, (int) a4Top, (int) a4Width, (int) a4Height);
            Matrix matrix4 = new Matrix();
            //计算画框缩放比例
            final double a4PicScaw = a4_final_width_px * 1.0 / a4Width;
            final double a4PicScah = a4_final_height_px * 1.0 / a4Height;

            matrix4.postScale((float) a4PicScaw, (float) a4PicScah);
            Bitmap a4_final_bitmap = Bitmap.createBitmap(a4_bitmap, 0, 0, a4_bitmap.getWidth(), a4_bitmap.getHeight(), matrix4, true);
            if (!a4_bitmap.isRecycled()) {
                a4_bitmap.recycle();
            }

            canvas.drawBitmap(a4_final_bitmap, 0, bitmap_final_height - a4_final_height_px, null);


            // Edges are tiled, not stretched. The strip is repeated along a scratch bitmap, then
            // the whole bitmap is scaled, so each copy ends b1_final_width_px wide. Example: a 250
            // px strip with a 25 px target and a 300 px picture needs 12 copies, giving a 3000 px
            // scratch width that scales back to 300.
            Bitmap b1_bitmap = Bitmap.createBitmap(host_bitmap, (int) b1Left, (int) b1Top, (int) b1Width, (int) b1Height);

            Bitmap b111_ = Bitmap.createBitmap((int) (b1_bitmap.getWidth() * (bitmap_width / b1_final_width_px)), b1_bitmap.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas2 = new Canvas(b111_);
            LogUtil.log("-=-=-=-=-" + (float) bitmap_width / (float) b1_final_width_px);
            // The float bound covers a partial last tile. For a ratio of 12.4 the loop draws 13
            // copies, and the last one is clipped by the scratch width.
            for (int i = 0; i < bitmap_width / b1_final_width_px; i++) {
                canvas2.drawBitmap(b1_bitmap, b1_bitmap.getWidth() * i, 0, null);
            }
            if (!b1_bitmap.isRecycled()) {
                b1_bitmap.recycle();
            }
            // The top edge becomes picture-wide and as tall as the A1 corner.
            Bitmap test_b1 = Bitmap.createScaledBitmap(b111_, bitmap_width, (int) a1_final_height_px, true);

            // Pieces drawn later cover earlier ones where they overlap, so these edges paint over
            // the corners.
            canvas.drawBitmap(test_b1, extraLeft, 0, null);


            Bitmap b2_bitmap = Bitmap.createBitmap(host_bitmap, (int) b2Left, (int) b2Top, (int) b2Width, (int) b2Height);
            // Same tiling for the right edge, repeated vertically, then scaled to the picture's
            // height and the strip's own target width.
            Bitmap b222_ = Bitmap.createBitmap(b2_bitmap.getWidth(), (int) (b2_bitmap.getHeight() * ((float) bitmap_height / (float) b2_final_height_px)), Bitmap.Config.ARGB_8888);
            Canvas canvas3 = new Canvas(b222_);
            for (int i = 0; i < bitmap_height / b2_final_height_px; i++) {
                canvas3.drawBitmap(b2_bitmap, 0, b2_bitmap.getHeight() * i, null);
            }
            if (!b2_bitmap.isRecycled()) {
                b2_bitmap.recycle();
            }
            Bitmap test_b2 = Bitmap.createScaledBitmap(b222_, (int) b2_final_width_px, bitmap_height, true);
            // Right edge: left-aligned with the top-right corner and starting below the band.
            canvas.drawBitmap(test_b2, bitmap_final_width - a2_final_width_px, extraTop, null);


            Bitmap b3_bitmap = Bitmap.createBitmap(host_bitmap, (int) b3Left, (int) b3Top, (int) b3Width, (int) b3Height);
            Bitmap b333_ = Bitmap.createBitmap((int) (b3_bitmap.getWidth() * (bitmap_width / b3_final_width_px)), b3_bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas4 = new Canvas(b333_);
            for (int i = 0; i < bitmap_width / b3_final_width_px; i++) {
                canvas4.drawBitmap(b3_bitmap, b3_bitmap.getWidth() * i, 0, null);
            }
            if (!b3_bitmap.isRecycled()) {
                b3_bitmap.recycle();
            }
            Bitmap test_b3 = Bitmap.createScaledBitmap(b333_, bitmap_width, (int) a3_final_height_px, true);
            // Bottom edge: starts at the A1 corner width and is raised by the A1 height, with the
            // A3 corner's height.
            canvas.drawBitmap(test_b3, a1_final_width_px, bitmap_final_height - a1_final_height_px, null);


            Bitmap b4_bitmap = Bitmap.createBitmap(host_bitmap, (int) b4Left, (int) b4Top, (int) b4Width, (int) b4Height);
            Bitmap b444_ = Bitmap.createBitmap(b4_bitmap.getWidth(), (int) (b4_bitmap.getHeight() * ((float) bitmap_height / (float) b4_final_height_px)), Bitmap.Config.ARGB_8888);
            Canvas canvas5 = new Canvas(b444_);
            for (int i = 0; i < bitmap_height / b4_final_height_px; i++) {
                canvas5.drawBitmap(b4_bitmap, 0, b4_bitmap.getHeight() * i, null);
            }
            if (!b4_bitmap.isRecycled()) {
                b4_bitmap.recycle();
            }
            Bitmap test_b4 = Bitmap.createScaledBitmap(b444_, (int) a1_final_width_px, bitmap_height, true);
            // Left edge at the canvas's left, as wide as the A1 corner, running down from
            // extraTop.
            canvas.drawBitmap(test_b4, 0, extraTop, null);

            // Grows the saved artwork box by the same outer band and moves its margin up and left
            // by extraLeft and extraTop. Fractions are dropped by the int casts.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(kuang_pic_indeed_width + (int) (extraRight + extraLeft), kuang_pic_indeed_height + (int) (extraTop + extraBottom));
            layoutParams.leftMargin = kuang_x_offset - (int) extraLeft;
            layoutParams.topMargin = kuang_y_offset - (int) extraTop;
            activity_life_scene_show_ll_matrix.setLayoutParams(layoutParams);
            activity_life_scene_show_pick.setImageBitmap(finalBitmap);

        } else {

            // With a mat, the mat's pieces come from the selected padding and are cut from
            // kazhi_bitmap instead of the frame sheet.
            float a1Width_paddings = (float) list.get(mposition).getPaddings().get(mKazhiPosition).getA1Width();
            float a1Height_paddings = (float) list.get(mposition).getPaddings().get(mKazhiPosition).A1Height;
            float a1Left_paddings = list.get(mposition).getPaddings().get(mKazhiPosition).A1Left;
            float a1Top_paddings = list.get(mposition).getPaddings().get(mKazhiPosition).A1Top;
            float a1CoverX_paddings = (float) list.get(mposition).getPaddings().get(mKazhiPosition).A1CoverX;
            float a1CoverY_paddings = (float) list.get(mposition).getPaddings().get(mKazhiPosition).A1CoverY;

            float a2Width_paddings = (float) list.get(mposition).getPaddings().get(mKazhiPosition).A2Width;
            float a2Height_paddings = (float) list.get(mposition).getPaddings().get(mKazhiPosition).A2Height;
            float a2CoverX_paddings = (float) list.get(mposition).getPaddings().get(mKazhiPosition).A2CoverX;
            float a2CoverY_paddings = (float) list.get(mposition).getPaddings().get(mKazhiPosition).A2CoverY;
            float a2Left_paddings = list.get(mposition).getPaddings().get(mKazhiPosition).A2Left;
            float a2Top_paddings = list.get(mposition).getPaddings().get(mKazhiPosition).A2Top;

            float a3Width_paddings = (float) list.get(mposition).getPaddings().get(mKazhiPosition).A3Width;
            float a3Height_paddings = (float) list.get(mposition).getPaddings().get(mKazhiPosition).A3Height;
            float a3CoverX_paddings = (float) list.get(mposition).getPaddings().get(mKazhiPosition).A3CoverX;
            float a3CoverY_paddings = (float) list.get(mposition).getPaddings().get(mKazhiPosition).A3CoverY;
            float a3Left_paddings = list.get(mposition).getPaddings().get(mKazhiPosition).A3Left;
            float a3Top_paddings = list.get(mposition).getPaddings().get(mKazhiPosition).A3Top;

            float a4Width_paddings = (float) list.get(mposition).getPaddings().get(mKazhiPosition).A4Width;
            float a4Height_paddings = (float) list.get(mposition).getPaddings().get(mKazhiPosition).A4Height;
            float a4CoverX_paddings = (float) list.get(mposition).getPaddings().get(mKazhiPosition).A4CoverX;
            float a4CoverY_paddings = (float) list.get(mposition).getPaddings().get(mKazhiPosition).A4CoverY;
            float a4Left_paddings = list.get(mposition).getPaddings().get(mKazhiPosition).A4Left;
            float a4Top_paddings = list.get(mposition).getPaddings().get(mKazhiPosition).A4Top;

            float b1Width_paddings = (float) list.get(mposition).getPaddings().get(mKazhiPosition).B1Width;
            float b1Height_paddings = list.get(mposition).getPaddings().get(mKazhiPosition).B1Height;
            float b1Left_paddings = list.get(mposition).getPaddings().get(mKazhiPosition).B1Left;
            float b1Top_paddings = list.get(mposition).getPaddings().get(mKazhiPosition).B1Top;

            float b2Width_paddings = (float) list.get(mposition).getPaddings().get(mKazhiPosition).B2Width;
            float b2Height_paddings = list.get(mposition).getPaddings().get(mKazhiPosition).B2Height;
            float b2Left_paddings = list.get(mposition).getPaddings().get(mKazhiPosition).B2Left;
            float b2Top_paddings = list.get(mposition).getPaddings().get(mKazhiPosition).B2Top;

            float b3Width_paddings = (float) list.get(mposition).getPaddings().get(mKazhiPosition).B3Width;
            float b3Height_paddings = (float) list.get(mposition).getPaddings().get(mKazhiPosition).B3Height;
            float b3Left_paddings = (float) list.get(mposition).getPaddings().get(mKazhiPosition).B3Left;
            float b3Top_paddings = (float) list.get(mposition).getPaddings().get(mKazhiPosition).B3Top;

            float b4Width_paddings = (float) list.get(mposition).getPaddings().get(mKazhiPosition).B4Width;
            float b4Height_paddings = (float) list.get(mposition).getPaddings().get(mKazhiPosition).B4Height;
            float b4Left_paddings = (float) list.get(mposition).getPaddings().get(mKazhiPosition).B4Left;
            float b4Top_paddings = (float) list.get(mposition).getPaddings().get(mKazhiPosition).B4Top;

            // Mat pieces are converted with the mat's own sample resolution, not the frame's.
            float b1Width_paddings_final_px = (float) (b1Width_paddings / (float) list.get(mposition).getPaddings().get(mKazhiPosition).getSampleResolution()) * bitmap_width / width_cm;
            float b1Height_paddings_final_px = (float) (b1Height_paddings / (float) list.get(mposition).getPaddings().get(mKazhiPosition).getSampleResolution()) * bitmap_height / height_cm;

            float b2Width_paddings_final_px = (float) (b2Width_paddings / (float) list.get(mposition).getPaddings().get(mKazhiPosition).getSampleResolution()) * bitmap_width / width_cm;
            float b2Height_paddings_final_px = (float) (b2Height_paddings / (float) list.get(mposition).getPaddings().get(mKazhiPosition).getSampleResolution()) * bitmap_height / height_cm;

            float b3Width_paddings_final_px = (float) (b3Width_paddings / (float) list.get(mposition).getPaddings().get(mKazhiPosition).getSampleResolution()) * bitmap_width / width_cm;
            float b3Height_paddings_final_px = (float) (b3Height_paddings / (float) list.get(mposition).getPaddings().get(mKazhiPosition).getSampleResolution()) * bitmap_height / height_cm;

            float b4Width_paddings_final_px = (float) (b4Width_paddings / (float) list.get(mposition).getPaddings().get(mKazhiPosition).getSampleResolution()) * bitmap_width / width_cm;
            float b4Height_paddings_final_px = (float) (b4Height_paddings / (float) list.get(mposition).getPaddings().get(mKazhiPosition).getSampleResolution()) * bitmap_height / height_cm;


            float a1Width_paddings_final_px = (float) (a1Width_paddings / (float) list.get(mposition).getPaddings().get(mKazhiPosition).getSampleResolution()) * bitmap_width / width_cm;
            LogUtil.log("a1_final===" + a1Width_paddings_final_px);
            float a1Height_paddings_final_px = (float) (a1Height_paddings / (float) list.get(mposition).getPaddings().get(mKazhiPosition).getSampleResolution()) * bitmap_height / height_cm;

            float a2Width_paddings_final_px = (float) (a2Width_paddings / (float) list.get(mposition).getPaddings().get(mKazhiPosition).getSampleResolution()) * bitmap_width / width_cm;
            LogUtil.log("a2_final===" + a2_final_width_px);
            LogUtil.log("卡纸a1宽高" + a1Width_paddings_final_px + "---" + a1Height_paddings_final_px);
            float a2Height_paddings_final_px = (float) (a2Height_paddings / (float) list.get(mposition).getPaddings().get(mKazhiPosition).getSampleResolution()) * bitmap_height / height_cm;

            float a3Width_paddings_final_px = (float) (a3Width_paddings / (float) list.get(mposition).getPaddings().get(mKazhiPosition).getSampleResolution()) * bitmap_width / width_cm;
            float a3Height_paddings_final_px = (float) (a3Height_paddings / (float) list.get(mposition).getPaddings().get(mKazhiPosition).getSampleResolution()) * bitmap_height / height_cm;

            float a4Width_paddings_final_px = (float) (a4Width_paddings / (float) list.get(mposition).getPaddings().get(mKazhiPosition).getSampleResolution()) * bitmap_width / width_cm;
            float a4Height_paddings_final_px = (float) (a4Height_paddings / (float) list.get(mposition).getPaddings().get(mKazhiPosition).getSampleResolution()) * bitmap_height / height_cm;
            //画框占用的额外宽高
            float extraTop = (float) (b1Height - a1CoverY) / list.get(mposition).getArtworkFrame().getSampleResolution() * bitmap_height / height_cm;
            float extraBottom = (float) (b3Height - a3CoverY) / list.get(mposition).getArtworkFrame().getSampleResolution() * bitmap_height / height_cm;
            float extraRight = (float) (b2Width - a2CoverX) / list.get(mposition).getArtworkFrame().getSampleResolution() * bitmap_width / width_cm;
            float extraLeft = (float) (b4Width - a4CoverX) / list.get(mposition).getArtworkFrame().getSampleResolution() * bitmap_width / width_cm;


            //卡纸占用的额外宽高
            float extraTop_paddings = (float) (b1Height_paddings - a1CoverY_paddings) / list.get(mposition).getPaddings().get(mKazhiPosition).getSampleResolution() * bitmap_height / height_cm;
            float extraBottom_paddings = (float) (b3Height_paddings - a3CoverY_paddings) / list.get(mposition).getPaddings().get(mKazhiPosition).getSampleResolution() * bitmap_height / height_cm;
            float extraRight_paddings = (float) (b2Width_paddings - a2CoverX_paddings) / list.get(mposition).getPaddings().get(mKazhiPosition).getSampleResolution() * bitmap_width / width_cm;
            float extraLeft_paddings = (float) (b4Width_paddings - a4CoverX_paddings) / list.get(mposition).getPaddings().get(mKazhiPosition).getSampleResolution() * bitmap_width / width_cm;

            LogUtil.log("卡纸宽高" + extraTop_paddings + "---" + extraRight_paddings);

            //生成的图片的宽高
            int bitmap_final_width = (int) (bitmap_width + extraRight + extraLeft + extraRight_paddings + extraLeft_paddings);
            int bitmap_final_height = (int) (bitmap_height + extraTop + extraBottom + extraTop_paddings + extraBottom_paddings);
            LogUtil.log("各个大小是====" + extraTop + "-----" + extraBottom + "---" + extraRight + "---" + extraLeft);
            Bitmap finalBitmap = Bitmap.createBitmap(bitmap_final_width, bitmap_final_height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(finalBitmap);
            //图片绘制
            canvas.drawBitmap(bitmap_show, extraLeft + extraLeft_paddings, extraTop + extraTop_paddings, null);


            Bitmap a1_bitmap = Bitmap.createBitmap(kazhi_bitmap, (int) a1Left_paddings, (int) a1Top_paddings, (int) a1Width_paddings, (int) a1Height_paddings);
            Matrix matrix = new Matrix();
            //计算卡纸缩放比例
            final double a1PicScaw = a1Width_paddings_final_px * 1.0 / a1Width_paddings;
            final double a1PicScah = a1Height_paddings_final_px * 1.0 / a1Height_paddings;

            matrix.postScale((float) a1PicScaw, (float) a1PicScah);
            Bitmap a1_final_bitmap = Bitmap.createBitmap(a1_bitmap, 0, 0, a1_bitmap.getWidth(), a1_bitmap.getHeight(), matrix, true);

            // Mat corners sit just inside the frame band, so their outer edge starts at extraLeft,
            // extraTop rather than the canvas edge.
            canvas.drawBitmap(a1_final_bitmap, extraLeft, extraTop, null);


            Bitmap a2_bitmap = Bitmap.createBitmap(kazhi_bitmap, (int) a2Left_paddings, (int) a2Top_paddings, (int) a2Width_paddings, (int) a2Height_paddings);

            Matrix matrix2 = new Matrix();
            //计算卡纸缩放比例
            final double a2PicScaw = a2Width_paddings_final_px * 1.0 / a2Width_paddings;
            final double a2PicScah = a2Height_paddings_final_px * 1.0 / a2Height_paddings;

            matrix2.postScale((float) a2PicScaw, (float) a2PicScah);
            Bitmap a2_final_bitmap = Bitmap.createBitmap(a2_bitmap, 0, 0, a2_bitmap.getWidth(), a2_bitmap.getHeight(), matrix2, true);

            canvas.drawBitmap(a2_final_bitmap, bitmap_final_width - extraRight - a2Width_paddings_final_px, extraTop, null);


            Bitmap a3_bitmap = Bitmap.createBitmap(kazhi_bitmap, (int) a3Left_paddings, (int) a3Top_paddings, (int) a3Width_paddings, (int) a3Height_paddings);
            Matrix matrix3 = new Matrix();
            //计算卡纸缩放比例
            final double a3PicScaw = a3Width_paddings_final_px * 1.0 / a3Width_paddings;
            final double a3PicScah = a3Height_paddings_final_px * 1.0 / a3Height_paddings;

            matrix3.postScale((float) a3PicScaw, (float) a3PicScah);
            Bitmap a3_final_bitmap = Bitmap.createBitmap(a3_bitmap, 0, 0, a3_bitmap.getWidth(), a3_bitmap.getHeight(), matrix3, true);

            canvas.drawBitmap(a3_final_bitmap, bitmap_final_width - extraRight - a3Width_paddings_final_px, bitmap_final_height - extraBottom - a3Height_paddings_final_px, null);

            Bitmap a4_bitmap = Bitmap.createBitmap(kazhi_bitmap, (int) a4Left_paddings, (int) a4Top_paddings, (int) a4Width_paddings, (int) a4Height_paddings);
            Matrix matrix4 = new Matrix();
            //计算卡纸缩放比例
            final double a4PicScaw = a4Width_paddings_final_px * 1.0 / a4Width_paddings;
            final double a4PicScah = a4Height_paddings_final_px * 1.0 / a4Height_paddings;

            matrix4.postScale((float) a4PicScaw, (float) a4PicScah);
            Bitmap a4_final_bitmap = Bitmap.createBitmap(a4_bitmap, 0, 0, a4_bitmap.getWidth(), a4_bitmap.getHeight(), matrix4, true);

            canvas.drawBitmap(a4_final_bitmap, extraLeft, bitmap_final_height - extraBottom - a4Height_paddings_final_px, null);


            Bitmap b1_bitmap = Bitmap.createBitmap(kazhi_bitmap, (int) b1Left_paddings, (int) b1Top_paddings, (int) b1Width_paddings, (int) b1Height_paddings);
            Bitmap b111_ = Bitmap.createBitmap((int) (b1_bitmap.getWidth() * (bitmap_width / b1Width_paddings_final_px)), b1_bitmap.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas2 = new Canvas(b111_);
            for (int i = 0; i < bitmap_width / b1Width_paddings_final_px; i++) {
                canvas2.drawBitmap(b1_bitmap, b1_bitmap.getWidth() * i, 0, null);
            }

            //卡纸上下边的宽度
            int test_b1_width = (int) (bitmap_final_width - extraRight - extraLeft - a1Width_paddings_final_px - a2Width_paddings_final_px) + 1;
            Bitmap test_b1 = Bitmap.createScaledBitmap(b111_, test_b1_width, (int) b1Height_paddings_final_px, true);

            float test_b1_x = extraLeft + a1Width_paddings_final_px;
            canvas.drawBitmap(test_b1, test_b1_x, extraTop, null);


            Bitmap b2_bitmap = Bitmap.createBitmap(kazhi_bitmap, (int) b2Left_paddings, (int) b2Top_paddings, (int) b2Width_paddings, (int) b2Height_paddings);
            Bitmap b222_ = Bitmap.createBitmap(b2_bitmap.getWidth(), (int) (b2_bitmap.getHeight() * ((float) bitmap_height / (float) b2Height_paddings_final_px)), Bitmap.Config.ARGB_8888);
            Canvas canvas3 = new Canvas(b222_);
            for (int i = 0; i < bitmap_height / b2Height_paddings_final_px; i++) {
                canvas3.drawBitmap(b2_bitmap, 0, b2_bitmap.getHeight() * i, null);
            }
            //卡纸左右边的高度
            int test_b2_height = (int) (bitmap_final_height - extraTop - extraBottom - a2Height_paddings_final_px - a3Height_paddings_final_px) + 1;
            float test_b2_x = bitmap_final_width - extraRight - b2Width_paddings_final_px;


            Bitmap test_b2 = Bitmap.createScaledBitmap(b222_, (int) b2Width_paddings_final_px, test_b2_height, true);

            canvas.drawBitmap(test_b2, test_b2_x, extraTop + a2Height_paddings_final_px, null);


            Bitmap b3_bitmap = Bitmap.createBitmap(kazhi_bitmap, (int) b3Left_paddings, (int) b3Top_paddings, (int) b3Width_paddings, (int) b3Height_paddings);
            Bitmap b333_ = Bitmap.createBitmap((int) (b3_bitmap.getWidth() * (bitmap_width / b3Width_paddings_final_px)), b3_bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas4 = new Canvas(b333_);
            for (int i = 0; i < bitmap_width / b3Width_paddings_final_px; i++) {
                canvas4.drawBitmap(b3_bitmap, b3_bitmap.getWidth() * i, 0, null);
            }

            // The bottom mat edge reuses the top edge's span and start x, with the A3 mat height.
            Bitmap test_b3 = Bitmap.createScaledBitmap(b333_, test_b1_width, (int) a3Height_paddings_final_px, true);
            canvas.drawBitmap(test_b3, test_b1_x, bitmap_final_height - extraBottom - b3Height_paddings_final_px, null);


            Bitmap b4_bitmap = Bitmap.createBitmap(kazhi_bitmap, (int) b4Left_paddings, (int) b4Top_paddings, (int) b4Width_paddings, (int) b4Height_paddings);
            Bitmap b444_ = Bitmap.createBitmap(b4_bitmap.getWidth(), (int) (b4_bitmap.getHeight() * ((float) bitmap_height / (float) b4Height_paddings_final_px)), Bitmap.Config.ARGB_8888);
            Canvas canvas5 = new Canvas(b444_);
            for (int i = 0; i < bitmap_height / b4Height_paddings_final_px; i++) {
                canvas5.drawBitmap(b4_bitmap, 0, b4_bitmap.getHeight() * i, null);
            }
            Bitmap test_b4 = Bitmap.createScaledBitmap(b444_, (int) a1Width_paddings_final_px, test_b2_height, true);
            canvas.drawBitmap(test_b4, extraLeft, extraTop + a1Height_paddings_final_px, null);


            // The frame pieces are drawn last, over the mat, with the same corner sizes and
            // positions as the frame-only branch.
            Bitmap a1_bitmap_ = Bitmap.createBitmap(host_bitmap, (int) a1Left, (int) a1Top, (int) a1Width, (int) a1Height);

            Matrix matrix5 = new Matrix();
            //计算画框缩放比例
            final double a1_PicScaw = a1_final_width_px * 1.0 / a1Width;
            final double a1_PicScah = a1_final_height_px * 1.0 / a1Height;

            matrix5.postScale((float) a1_PicScaw, (float) a1_PicScah);
            Bitmap a1_final_bitmap_ = Bitmap.createBitmap(a1_bitmap_, 0, 0, a1_bitmap_.getWidth(), a1_bitmap_.getHeight(), matrix5, true);

            canvas.drawBitmap(a1_final_bitmap_, 0, 0, null);


            Bitmap a2_bitmap_ = Bitmap.createBitmap(host_bitmap, (int) a2Left, (int) a2Top, (int) a2Width, (int) a2Height);
            Matrix matrix6 = new Matrix();
            //计算画框缩放比例
            final double a2_PicScaw = a2_final_width_px * 1.0 / a2Width;
            final double a2_PicScah = a2_final_height_px * 1.0 / a2Height;

            matrix6.postScale((float) a2_PicScaw, (float) a2_PicScah);
            Bitmap a2_final_bitmap_ = Bitmap.createBitmap(a2_bitmap_, 0, 0, a2_bitmap_.getWidth(), a2_bitmap_.getHeight(), matrix6, true);

            canvas.drawBitmap(a2_final_bitmap_, bitmap_final_width - a2_final_width_px, 0, null);


            Bitmap a3_bitmap_ = Bitmap.createBitmap(host_bitmap, (int) a3Left, (int) a3Top, (int) a3Width, (int) a3Height);
            Matrix matrix7 = new Matrix();
            //计算画框缩放比例
            final double a3_PicScaw = a3_final_width_px * 1.0 / a3Width;
            final double a3_PicScah = a3_final_height_px * 1.0 / a3Height;

            matrix7.postScale((float) a3_PicScaw, (float) a3_PicScah);
            Bitmap a3_final_bitmap_ = Bitmap.createBitmap(a3_bitmap_, 0, 0, a3_bitmap_.getWidth(), a3_bitmap_.getHeight(), matrix7, true);

            canvas.drawBitmap(a3_final_bitmap_, bitmap_final_width - a3_final_width_px, bitmap_final_height - a3_final_height_px, null);

            Bitmap a4_bitmap_ = Bitmap.createBitmap(host_bitmap, (int) a4Left, (int) a4Top, (int) a4Width, (int) a4Height);
            Matrix matrix8 = new Matrix();
            //计算画框缩放比例
            final double a4_PicScaw = a4_final_width_px * 1.0 / a4Width;
            final double a4_PicScah = a4_final_height_px * 1.0 / a4Height;

            matrix8.postScale((float) a4_PicScaw, (float) a4_PicScah);
            Bitmap a4_final_bitmap_ = Bitmap.createBitmap(a4_bitmap_, 0, 0, a4_bitmap_.getWidth(), a4_bitmap_.getHeight(), matrix8, true);

            canvas.drawBitmap(a4_final_bitmap_, 0, bitmap_final_height - a4_final_height_px, null);


            Bitmap b1_bitmap_ = Bitmap.createBitmap(host_bitmap, (int) b1Left, (int) b1Top, (int) b1Width, (int) b1Height);

            Bitmap b111__ = Bitmap.createBitmap((int) (b1_bitmap_.getWidth() * (bitmap_width / b1_final_width_px)), b1_bitmap_.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas_ = new Canvas(b111__);
            LogUtil.log("-=-=-=-=-" + (float) bitmap_width / (float) b1_final_width_px);
            for (int i = 0; i < bitmap_width / b1_final_width_px; i++) {
                canvas_.drawBitmap(b1_bitmap_, b1_bitmap_.getWidth() * i, 0, null);
            }
            // Here the frame's top edge spans between the frame corners rather than picture width
            // as in the frame-only branch.
            int test_b1_ = (int) (bitmap_final_width - a1_final_width_px - a2_final_width_px) + 1;


            Bitmap test_b1_222 = Bitmap.createScaledBitmap(b111__, test_b1_, (int) b1_final_height_px, true);
            canvas.drawBitmap(test_b1_222, a1_final_width_px, 0, null);


            Bitmap b2_bitmap_ = Bitmap.createBitmap(host_bitmap, (int) b2Left, (int) b2Top, (int) b2Width, (int) b2Height);
            Bitmap b222__ = Bitmap.createBitmap(b2_bitmap_.getWidth(), (int) (b2_bitmap_.getHeight() * ((float) bitmap_height / (float) b2_final_height_px)), Bitmap.Config.ARGB_8888);
            Canvas canvas3_ = new Canvas(b222__);
            for (int i = 0; i < bitmap_height / b2_final_height_px; i++) {
                canvas3_.drawBitmap(b2_bitmap_, 0, b2_bitmap_.getHeight() * i, null);
            }
            float test_b2_x_ = bitmap_final_width - a2_final_width_px;


            // The right frame edge fills the height between the A2 and A3 corners.
            Bitmap test_b2_ = Bitmap.createScaledBitmap(b222__, (int) b2_final_width_px, (int) (bitmap_final_height - a2_final_height_px - a3_final_height_px) + 1, true);

            canvas.drawBitmap(test_b2_, test_b2_x_, a2_final_height_px, null);


            Bitmap b3_bitmap_ = Bitmap.createBitmap(host_bitmap, (int) b3Left, (int) b3Top, (int) b3Width, (int) b3Height);
            Bitmap b333__ = Bitmap.createBitmap((int) (b3_bitmap_.getWidth() * (bitmap_width / b3_final_width_px)), b3_bitmap_.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas4_ = new Canvas(b333__);
            for (int i = 0; i < bitmap_width / b3_final_width_px; i++) {
                canvas4_.drawBitmap(b3_bitmap_, b3_bitmap_.getWidth() * i, 0, null);
            }
            // The bottom frame edge spans between the A4 and A3 corners at the canvas's bottom.
            float test_b3_y_ = bitmap_final_height - b3_final_height_px;
            int test_b3_ = (int) (bitmap_final_width - a4_final_width_px - a3_final_width_px) + 1;
            Bitmap test_b3_222 = Bitmap.createScaledBitmap(b333__, test_b3_, (int) b3_final_height_px, true);
            canvas.drawBitmap(test_b3_222, a4_final_width_px, test_b3_y_, null);


            Bitmap b4_bitmap_ = Bitmap.createBitmap(host_bitmap, (int) b4Left, (int) b4Top, (int) b4Width, (int) b4Height);
            Bitmap b444__ = Bitmap.createBitmap(b4_bitmap_.getWidth(), (int) (b4_bitmap_.getHeight() * ((float) bitmap_height / (float) b4_final_height_px)), Bitmap.Config.ARGB_8888);
            Canvas canvas5_ = new Canvas(b444__);
            for (int i = 0; i < bitmap_height / b4_final_height_px; i++) {
                canvas5_.drawBitmap(b4_bitmap_, 0, b4_bitmap_.getHeight() * i, null);
            }
            // The left frame edge fills between the A1 and A4 corners and is as wide as the B4
            // strip's target.
            int test_b4_y_ = (int) (bitmap_final_height - a1_final_height_px - a4_final_height_px) + 1;
            int test_b4_ = (int) b4_final_width_px;
            Bitmap test_b4_222 = Bitmap.createScaledBitmap(b444__, test_b4_, test_b4_y_, true);
            canvas.drawBitmap(test_b4_222, 0, a1_final_height_px, null);


            // The box grows by both bands and its margin moves out by both left and top bands.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(kuang_pic_indeed_width + (int) (extraRight + extraLeft + extraRight_paddings + extraLeft_paddings), kuang_pic_indeed_height + (int) (extraTop + extraBottom + extraTop_paddings + extraBottom_paddings));
            layoutParams.leftMargin = kuang_x_offset - (int) extraLeft - (int) extraLeft_paddings;
            layoutParams.topMargin = kuang_y_offset - (int) extraTop - (int) extraTop_paddings;
            activity_life_scene_show_ll_matrix.setLayoutParams(layoutParams);
            activity_life_scene_show_pick.setImageBitmap(finalBitmap);
        }

        // Ends the progress dialog that getBitMBitmap opened. The no-mat button's call reaches
        // this line too, without opening one.
        dismissProgressDialog();
    }

    //画框图片下载完成后拼接画框
    public Handler mHandler = new Handler() {
        // Receives the download result of getBitMBitmap on the main thread. A null frame only
        // closes the dialog and leaves the current picture.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (msg.obj == null) {
                        dismissProgressDialog();
                        break;
                    }
                    // The sheet is kept so that clearing the mat can recompose without
                    // downloading.
                    kuang_bitmap = (Bitmap) msg.obj;
                    getBitmapsForHuakuang(kuang_bitmap);
                    break;
            }
        }
    };

    /**
     * Downloads the frame sample and, if ka_urlpath is not empty, the mat sample on a worker
     * thread. Every path sends exactly one what = 1 message to mHandler carrying the frame bitmap.
     * The progress dialog shown here is dismissed at the end of getBitmapsForHuakuang, or by
     * mHandler when no frame bitmap arrives.
     */
    public void getBitMBitmap(final String urlpath, final String ka_urlpath) {
        // Shows the progress dialog before the thread starts; the composition path closes it.
        showProgressDialog3(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL myfileurl;
                Bitmap kuang = null;
                Bitmap kazhi = null;
                try {
                    myfileurl = new URL(urlpath);//传入一个URL对象
                    //创建连接
                    URLConnection conn = (URLConnection) myfileurl.openConnection();
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    kuang = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // The empty string means no mat: only the frame is fetched.
                if (ka_urlpath.equalsIgnoreCase("")) {
                    Message msg = mHandler.obtainMessage();
                    msg.what = 1;
                    msg.obj = kuang;
                    mHandler.sendMessage(msg);
                } else {
                    try {
                        URL myfileurl_ka = new URL(ka_urlpath);//传入一个URL对象
                        //创建连接
                        URLConnection conn_ka = (URLConnection) myfileurl_ka.openConnection();
                        conn_ka.connect();
                        InputStream is_ka = conn_ka.getInputStream();
                        kazhi = BitmapFactory.decodeStream(is_ka);
                        is_ka.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Set before the message is posted, so the handler's composition reads this
                    // mat sheet.
                    kazhi_bitmap = kazhi;
                    Message msg = mHandler.obtainMessage();
                    msg.what = 1;
                    msg.obj = kuang;
                    mHandler.sendMessage(msg);

                }

            }
        }).start();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onPictureClick() {
    }
}
