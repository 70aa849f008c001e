/*
 * Shows a downloaded picture over a cut overlay, lets the user drag and pinch-zoom it, and then
 * saves or shares a crop of the screen. The intent extras supply a list of image URLs, a distance
 * string and a local image path. The first URL is fetched by MyaycnkTask, which posts the bitmap
 * to mHandler, and GalleryAdapter starts the same task for any strip item that is tapped. After
 * the first layout a CutViewForUp overlay is added; when it has drawn, scale_final is derived from
 * the distance and applied to the shared matrix. The download and that callback can finish in
 * either order, and isFirstPic lets whichever comes second centre the picture.
 */
package com.soltevik.android.wall;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.soltevik.android.R;
import com.soltevik.android.core.router.ARouterManager;
import com.soltevik.android.detail.bean.HuaKuangBodyBean;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.libs.user.LoginContext;
import com.soltevik.android.util.DensityUtil;
import com.soltevik.android.view.CutViewForUp;
import com.soltevik.android.view.TextViewForPingFang;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

/**
 * The activity is its own touch listener for the picture view, so onTouch receives every event on
 * that view.
 */
public class ComposeActivity extends BaseActivity implements View.OnTouchListener {

    private TextViewForPingFang header_tv_title;
    private TextViewForPingFang wall_header_tv_left;
    private RecyclerView activity_compose_recycler;
    private RelativeLayout activity_compose_rl_share;
    private RelativeLayout activity_compose_rl_galaray;
    private RelativeLayout activity_compose_rl_save;
    private ArrayList<String> urls;
    private ImageView activity_compose_iv_img;
    private ImageView activity_compose_iv_art;
    private ImageView activity_compose_iv_check;
    // 加载照片的西西
    private ImageView activity_compose_iv_show_picture;
    /**
     * Kept as text so it can be passed on unchanged to ChooseGalarayActivity; its parsed value is
     * held in valueOf.
     */
    private String distance;
    /**
     * Parsed distance; initcutView divides 4.15 by it to get scale_final.
     */
    private Float valueOf;
    private android.widget.LinearLayout activity_compose_ll_recycler;

    /**
     * Local image file path; it is decoded for the left-hand preview and forwarded to the gallery
     * activity.
     */
    private String bg_path;
    /**
     * 选择部分的bitmap
     */
    private Bitmap bitmap_choose;


    private int w = 100; //    测试宽度
    private int h = 200; //    测试高度
    /**
     * Live transform of the picture view, shared by onTouch, mHandler and the cut view callback;
     * each of them edits it and then re-applies it.
     */
    private Matrix matrix = new Matrix();
    /**
     * Snapshot of matrix taken when a drag or zoom starts; every move event rebuilds matrix from
     * it.
     */
    private Matrix savedMatrix = new Matrix();

    /**
     * 动作标志：无
     */
    private static final int NONE = 0;
    /**
     * 动作标志：拖动
     */
    private static final int DRAG = 1;
    /**
     * 动作标志：缩放
     */
    private static final int ZOOM = 2;
    /**
     * 初始化动作标志
     */
    private int mode = NONE;


    /**
     * 记录起始坐标
     */
    private PointF start = new PointF();
    /**
     * 记录缩放时两指中间点坐标
     */
    private PointF mid = new PointF();
    /**
     * Finger spacing in pixels when the zoom began; it is the denominator of the zoom ratio.
     */
    private float oldDist = 1f;
    /**
     * Null until the first layout pass has run initcutView; the save and share captures read the
     * cut rectangle from it.
     */
    private CutViewForUp cutview;
    private float width_offset = 0; //水平偏移量
    private float height_offset = 0; //水平线的垂直偏移量
    /**
     * Stays 0 until the cut view finishes drawing, and mHandler checks this before it places the
     * first picture.
     */
    private float scale_final; //缩放比例

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_compose);
    }

    /**
     * 跳转传进来的值
     */
    @Override
    public void dealLogicBeforeInitView() {
        Bundle extras = getIntent().getExtras();
        urls = extras.getStringArrayList("imgurl");
        distance = extras.getString("distance");
        bg_path = extras.getString("bitmap_path");
        // Float.valueOf throws if the "distance" extra is missing or not numeric, so the extra is
        // required; "2.5" gives 2.5f.
        valueOf = Float.valueOf(distance);
    }


    @Override
    public void initView() {

        wall_header_tv_left = (TextViewForPingFang) findViewById(R.id.wall_header_tv_left);
        header_tv_title = (TextViewForPingFang) findViewById(R.id.wall_header_tv_title);

        activity_compose_recycler = (RecyclerView) findViewById(R.id.activity_compose_recycler);

        //分享
        activity_compose_rl_share = (RelativeLayout) findViewById(R.id.activity_compose_rl_share);
        activity_compose_rl_galaray = (RelativeLayout) findViewById(R.id.activity_compose_rl_galaray);
        activity_compose_rl_save = (RelativeLayout) findViewById(R.id.activity_compose_rl_save);

        //选择的左边展示的值
        activity_compose_iv_img = (ImageView) findViewById(R.id.activity_compose_iv_img);
        activity_compose_iv_art = (ImageView) findViewById(R.id.activity_compose_iv_art);
        activity_compose_iv_check = (ImageView) findViewById(R.id.activity_compose_iv_check);

        //展示画框
        activity_compose_iv_show_picture = (ImageView) findViewById(R.id.activity_compose_iv_show_picture);
        activity_compose_ll_recycler = (LinearLayout) findViewById(R.id.activity_compose_ll_recycler);

        activity_compose_rl_save.setOnClickListener(this);
        wall_header_tv_left.setOnClickListener(this);
        wall_header_tv_left.setOnClickListener(this);
        activity_compose_rl_galaray.setOnClickListener(this);
        activity_compose_rl_share.setOnClickListener(this);

        wall_header_tv_left.setVisibility(View.VISIBLE);
        header_tv_title.setVisibility(View.VISIBLE);

        wall_header_tv_left.setText("返回");
        header_tv_title.setText("完成");

        activity_compose_iv_show_picture.setOnTouchListener(this);

        // The picture view's top is known only after layout, so the overlay is built on the first
        // global layout pass; the listener removes itself, so the overlay is added only once.
        activity_compose_iv_show_picture.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                activity_compose_iv_show_picture.getViewTreeObserver().
                        removeGlobalOnLayoutListener(this);
                initcutView(activity_compose_iv_show_picture.getTop());
            }
        });

        // 初始化RecyclerView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        activity_compose_recycler.setLayoutManager(linearLayoutManager);
        // The adapter holds the same list object as urls.
        mAdapter = new GalleryAdapter(this, urls);
        activity_compose_recycler.setAdapter(mAdapter);

        // BitmapFactory.decodeFile returns null when the path cannot be decoded, which leaves this
        // preview empty.
        activity_compose_iv_img.setImageBitmap(BitmapFactory.decodeFile(bg_path));
    }

    @Override
    public void dealLogicAfterInitView() {
        //关闭其他Activity
        softApplication.closeActivitys();
        //加载图片  查看详情
        new MyaycnkTask().execute(urls.get(0) + "@240w_1e_1c_1pr.src");

    }


    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.activity_compose_rl_save:
                // The strip is hidden while the window is captured; getBitmap makes it visible
                // again.
                activity_compose_ll_recycler.setVisibility(View.GONE);
                Bitmap bitmap = getBitmap();
                break;
            case R.id.wall_header_tv_left:
                finish();
                break;
            case R.id.activity_compose_rl_galaray:
                Intent intent = new Intent(this, ChooseGalarayActivity.class);
                intent.putExtra("distance", distance);
                intent.putExtra("bitmap_path", bg_path);
                startActivity(intent);
                break;
            case R.id.activity_compose_rl_share:
                // Sharing needs a logged-in user; otherwise the welcome/login route opens and
                // nothing is captured.
                if (LoginContext.getInstance().isLogin()) {
                    activity_compose_ll_recycler.setVisibility(View.GONE);
                    Bitmap bitmap_ = getBitmapForShare();
                } else {
                    ARouterManager.Login.startWelcome();
                }

                break;

        }

    }

    /**
     * Horizontal strip of thumbnails for the URL list; tapping one reloads the large picture.
     */
    public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
        private LayoutInflater mInflater;
        private ArrayList<String> mDatas;

        public GalleryAdapter(Context context, ArrayList<String> datats) {
            mInflater = LayoutInflater.from(context);
            mDatas = datats;
        }

        public int getItemCount() {
            return mDatas.size();
        }

        /**
         * 设置图片
         *
         * @param parent
         * @param viewType
         * @return
         */
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.activity_compose_recycler_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.activity_compose_recycler_item_iv = (ImageView) view.findViewById(R.id.activity_compose_recycler_item_iv);
            return viewHolder;
        }


        /**
         * position is captured as final, so each click listener keeps the index it was bound with.
         */
        public void onBindViewHolder(ViewHolder holder, final int position) {

            //加载图片  查看详情
            ImageLoader.getInstance().displayImage(mDatas.get(position) + "@240w_1e_1c_1pr.src", holder.activity_compose_recycler_item_iv, new SimpleImageLoadingListener() {
            });

            // A tap downloads the URL again through MyaycnkTask and mHandler. Because isFirstPic
            // is false by then, the new bitmap keeps the user's current drag and zoom.
            holder.activity_compose_recycler_item_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //加载图片  查看详情
                    new MyaycnkTask().execute(mDatas.get(position) + "@240w_1e_1c_1pr.src");
                }
            });

        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView activity_compose_recycler_item_iv;

            public ViewHolder(View view) {
                super(view);
            }

        }


    }

    /**
     * Downloads one URL into a Bitmap off the main thread and hands a non-null result to mHandler.
     */
    class MyaycnkTask extends AsyncTask<String, Integer, Object> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(String... params) {


            InputStream inputStream = null;
            BufferedInputStream bufferedInputStream = null;
            HttpURLConnection httpConnection = null;
            Bitmap bitmap = null;
            try {
                // Only the first parameter is used; each execute call passes one URL.
                URL url = new URL(params[0]);
                URLConnection connection = url.openConnection();
                httpConnection = (HttpURLConnection) connection;
                // getContentLength() becomes the buffer size. It is -1 when the server sends no
                // length, and then the default buffer size is used. Any exception leaves the result null.
                int length = httpConnection.getContentLength();
//                文件总大小
                connection.connect();
                inputStream = connection.getInputStream();
                bufferedInputStream = length > 0 ? new BufferedInputStream(inputStream, length) : new BufferedInputStream(inputStream);

                // decodeStream returns null when the data is not an image; onPostExecute then
                // drops it.
                bitmap = BitmapFactory.decodeStream(bufferedInputStream);
                bufferedInputStream.close();
                inputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                try {
                    if (bufferedInputStream != null) {
                        bufferedInputStream.close();
                    }
                    if (inputStream != null) {
                        inputStream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (httpConnection != null) {
                    httpConnection.disconnect();
                }
            }

            return bitmap;
        }


        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Object o) {
            super.onPostExecute(o);
            // A failed download changes nothing on screen.
            if (o == null) {
                return;
            }

            // The bitmap is passed on as message 0, so mHandler does the placing. The handler was
            // created on the main thread and uses its Looper.
            Message message = mHandler.obtainMessage();
            message.what = 0;
            message.obj = o;
            mHandler.sendMessage(message);


        }
    }


    /**
     * Places a delivered bitmap: what 0 comes from MyaycnkTask and stores the bitmap in
     * bitmap_choose.
     */
    public Handler mHandler = new Handler() {
        /**
         * Subclasses must implement this to receive messages.
         *
         * @param msg work thread send msg
         */
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // bitmap_choose is also read by both offset getters and by the cut view
                    // callback, so it must be set before them.
                    bitmap_choose = ((Bitmap) msg.obj);

                    int width = bitmap_choose.getWidth();
                    int height = bitmap_choose.getHeight();
                    // Only the first delivered bitmap sets the starting position and scale. Later
                    // picks from the gallery keep whatever drag or zoom the user has applied. A
                    // bitmap that arrives before the cut view has set scale_final is placed there.
                    if (isFirstPic && scale_final != 0) {
                        isFirstPic = false;
                        // setScale replaces any scale already applied, and the centring offset is
                        // added after scaling, so it stays in screen pixels. For example, an
                        // offset of 100 px with a scale of 2 puts the image at 100 px.
                        matrix.setScale(scale_final, scale_final);
                        matrix.postTranslate(getWidhtOffSet(), getHeightOffSet());
                        activity_compose_iv_show_picture.setImageMatrix(matrix);
                    }

                    // The shadowed copy is displayed, but the centring offsets use bitmap_choose's
                    // own, smaller size.
                    activity_compose_iv_show_picture.setImageBitmap(drawImageDropShadow(bitmap_choose));
                    break;
                case 1:
                    bitmap_choose = ((Bitmap) msg.obj);
                    if (isFirstPic) {
                        isFirstPic = false;
                        matrix.postTranslate(getWidhtOffSet(), getHeightOffSet());
                        matrix.postScale(scale_final, scale_final);
                        activity_compose_iv_show_picture.setImageMatrix(matrix);
                    }
                    activity_compose_iv_show_picture.setImageBitmap(drawImageDropShadow(bitmap_choose));
                    break;
            }
        }
    };


    /**
     * 画上阴影
     *
     * @param bitmap_choose
     * @return
     */
    private Bitmap drawImageDropShadow(Bitmap bitmap_choose) {

        // Blur radius of 6 px with the NORMAL style, which blurs both inside and outside the
        // edges.
        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(6, BlurMaskFilter.Blur.NORMAL);
        Paint shadowPaint = new Paint();
        shadowPaint.setMaskFilter(blurMaskFilter);
        // extractAlpha writes the mask's x and y offset from the source into the first two slots;
        // they are not read afterwards.
        int[] offsetXY = new int[3];
        // With a blur filter, the alpha-only mask can be larger than the source to make room for
        // the blur.
        Bitmap shadowImage = bitmap_choose.extractAlpha(shadowPaint, offsetXY);
        // A Canvas can only draw into a mutable bitmap, so the alpha-only mask is copied to a
        // mutable ARGB_8888 bitmap.
        shadowImage = shadowImage.copy(Bitmap.Config.ARGB_8888, true);
        if (!shadowImage.isPremultiplied()) {
            shadowImage.setPremultiplied(true);
        }
        Canvas c = new Canvas(shadowImage);
        // The original is drawn 6 px right of the mask's left edge at its top, so the blurred mask
        // shows where the picture does not cover it.
        c.drawBitmap(bitmap_choose, 6, 0, null);
        return shadowImage;
    }

    public int mposition = -1;
    public int mKazhiPosition = -1;
    public int bitmap_width = 0;
    public int bitmap_height = 0;


    /**
     * 选择后的工作
     */
    public GalleryAdapter mAdapter;
    public ArrayList<HuaKuangBodyBean> list;

    /**
     * 调整合适位置
     *
     * @param h
     */
    private void initcutView(final int h) {
        // Runs once, from the first global layout pass.
        cutview = new CutViewForUp(this);
        // h is the picture view's top within its parent.
        cutview.setCustomTopBarHeight(h);

        cutview.addOnDrawCompleteListener(new CutViewForUp.OnDrawListenerComplete() {

            @Override
            public void onDrawCompelete() {
                // 移除回调接口
                cutview.removeOnDrawCompleteListener();

                /**
                 *  matrix 调整
                 */

                activity_compose_iv_show_picture.setScaleType(ImageView.ScaleType.MATRIX);

                //获取屏幕宽高
                int a_s = getScreenWidth() / 2;
                int b_ = (getScreenHeight() - DensityUtil.dip2px(ComposeActivity.this, 163)) / 2;

                matrix.postTranslate(0, 0);
                double base = 4.15;// 基数
                // For distance "2", scale_final is 4.15 / 2 = 2.075; for "4.15" it is 1.
                scale_final = (float) (base / valueOf);
                // postScale multiplies whatever the matrix already holds, including any drag made
                // before this callback.
                matrix.postScale(scale_final, scale_final);
                // If the bitmap arrived first, it is centred here. The translation is added after
                // the scale, so it stays in screen pixels.
                if (isFirstPic && bitmap_choose != null) {
                    isFirstPic = false;
                    matrix.postTranslate(getWidhtOffSet(), getHeightOffSet());
                }
                activity_compose_iv_show_picture.setImageMatrix(matrix);

            }
        });
        // The overlay is placed over the whole content area, on top of the existing layout.
        addContentView(cutview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }

    public int width_cm;
    public int height_cm;
    public boolean isFirstPic = true;

    /**
     * 获取当前对象偏移量  适现在那范围
     *
     * @return
     */
    public float getWidhtOffSet() {

        if (bitmap_choose != null) {
            float width = bitmap_choose.getWidth();

            // Centres the scaled width. With a 1080 px screen, a 240 px wide bitmap and a scale of
            // 2, the offset is 540 - 240 = 300. The screen width is halved in integer arithmetic.
            return getScreenWidth() / 2 - width * scale_final / 2;
        }
        return 0;
    }

    /**
     * 适配现在高度
     *
     * @return
     */
    public float getHeightOffSet() {
        if (bitmap_choose != null) {
            float height = bitmap_choose.getHeight();

            // Centres the scaled height in the screen minus a 163 dp band. If dip2px returns 489
            // on a 1920 px screen, (1920 - 489) / 2 = 715 in integer division; a 200 px tall
            // bitmap at scale 2 then gives 715 - 200 = 515.
            return (getScreenHeight() - DensityUtil.dip2px(this, 163)) / 2 - height * scale_final / 2;

        }
        return 0;
    }


    /**
     * 保存裁剪的bitmap
     */

    public Bitmap kazhi_bitmap;

    /**
     * Snapshots the whole window and cuts out the overlay's rectangle. The result is written to
     * the cache file and a toast confirms it.
     */
    private Bitmap getBitmap() {

        View cv = this.getWindow().getDecorView();
        cv.setDrawingCacheEnabled(true);
        cv.buildDrawingCache();

        //内容区域顶部位置
        int stateHeight = getWindow().findViewById(android.R.id.content).getTop();

        //开始截取
        Bitmap b = Bitmap.createBitmap(cv.getDrawingCache(), cutview.getCutLeftMargin(), cutview.getCutTopMargin() + stateHeight, cutview.getCutWidth(), cutview.getCutHeight());
        savaBitmap(b);
        //释放资源
        cv.destroyDrawingCache();
        showToast("保存成功");
        //显示SouceImage
        activity_compose_ll_recycler.setVisibility(View.VISIBLE);

        return b;
    }


    private String absolutePath;

    /**
     * Same capture as getBitmap, then it offers the saved file through a share chooser instead of
     * showing a toast.
     */
    private Bitmap getBitmapForShare() {

        View cv = this.getWindow().getDecorView();
        cv.setDrawingCacheEnabled(true);
        cv.buildDrawingCache();

        //内容区域顶部位置
        int stateHeight = getWindow().findViewById(android.R.id.content).getTop();

        //开始截取
        Bitmap b = Bitmap.createBitmap(cv.getDrawingCache(), cutview.getCutLeftMargin(), cutview.getCutTopMargin() + stateHeight, cutview.getCutWidth(), cutview.getCutHeight());
        savaBitmap(b);
        //释放资源
        cv.destroyDrawingCache();


        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);
        /**
         * 添加分享图片
         */
        File f = absolutePath == null ? null : new File(absolutePath);
        if (f != null && f.exists() && f.isFile()) {
            share_intent.setType("image/jpg");
            // A file: URI pointing straight at the cached file.
            Uri u = Uri.fromFile(f);
            share_intent.putExtra(Intent.EXTRA_STREAM, u);
        }

        startActivity(Intent.createChooser(share_intent, getResources().getText(R.string.send_to)));

        //显示SouceImage
        activity_compose_ll_recycler.setVisibility(View.VISIBLE);

        return b;


    }


    /**
     * 保存bitmap为jpg
     */
    public void savaBitmap(Bitmap mBitmap) {

        // Every save and share writes to this one file, so each call overwrites the previous
        // image.
        String oristr = this.getExternalCacheDir().getPath() + "/ywartcompress.png";

        File file = new File(oristr);

        FileOutputStream out = null;
        try {
            // createNewFile returns false when the file already exists; the stream opened next
            // truncates it in either case.
            file.createNewFile();
            out = new FileOutputStream(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the file cannot be opened, nothing is written and absolutePath keeps its previous
        // value.
        if (out == null) {
            return;
        }
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);

        try {
            out.flush();
            out.close();
            // The path is recorded only after flush and close succeed.
            absolutePath = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    /**
     * 计算两点之间距离
     *
     * @param event
     * @return
     */
    private float spacing(MotionEvent event) {
        // Uses the first two pointers; with touches at (0,0) and (30,40), it returns 50.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 计算两点之间中心点
     *
     * @param point
     * @param event
     */
    private void midPoint(PointF point, MotionEvent event) {
        // Averages the first two pointers; (0,0) and (30,40) give (15,20), the fixed point for the
        // zoom.
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    /**
     * 设置左右移动  前缩 后伸
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        // ACTION_MASK strips the pointer index bits, so second-finger down and up events match
        // their cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // Snapshot of the transform at touch down, so the move deltas are measured from
                // here.
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;// 手指压下屏幕
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // A spacing of 10 px or less is ignored as a zoom start, which keeps a tiny
                // denominator from producing huge ratios.
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    midPoint(mid, event);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either finger ends the gesture; the remaining finger moves nothing until
                // the next ACTION_DOWN.
                mode = NONE;
                break;
            case MotionEvent.ACTION_UP:
                mode = NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    // The total offset from the touch-down point is applied to the snapshot each
                    // time, so small per-event errors do not build up.
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);// 平移
                } else if (mode == ZOOM) {
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        // The ratio is relative to the gesture start; spreading the fingers from
                        // 100 px to 150 px scales by 1.5 around mid.
                        float scale = (newDist / oldDist);
                        matrix.postScale(scale, scale, mid.x, mid.y);// 縮放
                    }
                }
                break;
        }
        // The matrix is re-applied after every event, including ones that left it unchanged.
        view.setImageMatrix(matrix);
        // Returning true consumes the event, so the view keeps receiving the rest of the gesture.
        return true;
    }


}
