/*
 * Composes a downloaded picture over a background image and lets the user crop the result, using a
 * list of image URLs, a numeric "distance" string and a background file path taken from the intent
 * extras. After layout, a CutViewForUp overlay is added, and its draw-complete callback sets the
 * starting scale to 4.15 divided by the distance. MyaycnkTask downloads a picture off the main
 * thread and hands it to mHandler, which shows it with a drop shadow in a matrix-scaled ImageView.
 * onTouch then drags and pinch-zooms that picture, and tapping a thumbnail in the horizontal strip
 * downloads a replacement. Save and share both crop the window's drawing cache to the cut
 * rectangle and write it as a JPEG to filename, and share then sends that file through a chooser.
 */
package com.soltevik.android.detail;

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
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.soltevik.android.R;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.login.activity.LoginActivity;
import com.soltevik.android.util.DensityUtil;
import com.soltevik.android.view.CutViewForUp;
import com.soltevik.android.view.TextViewForPingFang;
import com.soltevik.android.wall.ChooseGalarayActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

public class CTActivity extends BaseActivity implements View.OnTouchListener {
    private int w = 100;
    private int h = 200;
    private TextViewForPingFang wall_header_tv_left;
    private TextViewForPingFang header_tv_title;
    private RecyclerView activity_compose_recycler;
    private RelativeLayout activity_compose_rl_share, activity_compose_rl_galaray,
            activity_compose_rl_save;
    private ImageView activity_compose_iv_check, activity_compose_iv_art, activity_compose_iv_img, activity_compose_iv_show_picture;
    private LinearLayout activity_compose_ll_recycler;
    private ArrayList<String> urls;
    public GalleryAdapter mAdapter;
    /**
     * Raw "distance" extra; it is parsed into valueOf and passed unchanged to
     * ChooseGalarayActivity.
     */
    private String distance;
    private String bg_path;
    /**
     * Parsed distance and the divisor for scale_final; it is set in dealLogicBeforeInitView,
     * before the cut view callback reads it.
     */
    private Float valueOf;
    /**
     * Latest downloaded picture, undecorated; the offset getters use its size, not the size of the
     * shadowed copy that is displayed.
     */
    private Bitmap bitmap_choose;
    /**
     * Live transform of the displayed picture; savedMatrix is the snapshot taken at the start of a
     * gesture, and each move is recomputed from it instead of added on top.
     */
    private Matrix matrix = new Matrix();
    private Matrix savedMatrix = new Matrix();
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    // 初始化状态为NONE
    private int mode = NONE;
    // 两根手指的距离
    private float oldDist = 1f;
    /**
     * Initial zoom, set in the cut view callback as 4.15 / valueOf; for example, a distance of
     * "8.3" gives 0.5 and "4.15" gives 1.0.
     */
    private float scale_final;

    /**
     * 创建保存剪切内容的对象
     */
    private CutViewForUp cutview;
    /**
     * Set only after savaBitmap has flushed and closed the file; getBitmapForShare builds the
     * attachment File from it.
     */
    private String absolutePath;
    /**
     * Fixed path at the root of external storage, so each save overwrites the previous one.
     */
    public String filename = Environment.getExternalStorageDirectory().getPath()
            + "/ywartcompress.png";
    private float width_offset = 0;
    private float height_offset = 0;
    /**
     * Only the first delivered picture is centred by the handler; later pictures keep whatever
     * matrix the user has dragged or zoomed to.
     */
    public boolean isFirstPic = true;
    /**
     * Created during field initialisation, so it is bound to the looper of the thread building the
     * activity; it receives what 0 from MyaycnkTask.onPostExecute.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    bitmap_choose = (Bitmap) msg.obj;
                    float width = bitmap_choose.getWidth();
                    float height = bitmap_choose.getHeight();
                    if (isFirstPic) {
                        isFirstPic = false;
                        // setScale discards the matrix set by the cut view callback, and the
                        // translation is then applied in screen pixels after scaling, which
                        // centres the scaled picture.
                        matrix.setScale(scale_final, scale_final);
                        matrix.postTranslate(getWidhtOffSet(), getHeightOffSet());
                        activity_compose_iv_show_picture.setImageMatrix(matrix);
                    }
                    // Replaces the bitmap without touching the matrix, so a swapped picture
                    // appears at the current position and zoom.
                    activity_compose_iv_show_picture.setImageBitmap(drawImageDropShadow(bitmap_choose));
                    break;
                case 1:
                    bitmap_choose = (Bitmap) msg.obj;
                    if (isFirstPic) {
                        isFirstPic = false;
                        // Here the offset is applied before the scale, so it is multiplied too;
                        // with an offset of 140 and scale 2, the picture ends up 280 px in.
                        matrix.postTranslate(getWidhtOffSet(), getHeightOffSet());
                        matrix.postScale(scale_final, scale_final);
                        activity_compose_iv_show_picture.setImageMatrix(matrix);
                    }
                    activity_compose_iv_show_picture.setImageBitmap(drawImageDropShadow(bitmap_choose));
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_compose);
    }

    @Override
    public void dealLogicBeforeInitView() {
        // The extras must contain "imgurl", "distance" and "bitmap_path"; Float.valueOf throws if
        // distance is null or not a number.
        Bundle extras = getIntent().getExtras();
        urls = extras.getStringArrayList("imgurl");
        distance = extras.getString("distance");
        bg_path = extras.getString("bitmap_path");
        valueOf = Float.valueOf(distance);
    }

    @Override
    public void initView() {
        wall_header_tv_left = (TextViewForPingFang) findViewById(R.id.wall_header_tv_left);
        header_tv_title = (TextViewForPingFang) findViewById(R.id.wall_header_tv_title);
        activity_compose_recycler = (RecyclerView) findViewById(R.id.activity_compose_recycler);
        activity_compose_rl_share = (RelativeLayout) findViewById(R.id.activity_compose_rl_share);
        activity_compose_rl_galaray = (RelativeLayout) findViewById(R.id.activity_compose_rl_galaray);
        activity_compose_rl_save = (RelativeLayout) findViewById(R.id.activity_compose_rl_save);
        activity_compose_iv_img = (ImageView) findViewById(R.id.activity_compose_iv_img);
        activity_compose_iv_art = (ImageView) findViewById(R.id.activity_compose_iv_art);
        activity_compose_iv_check = (ImageView) findViewById(R.id.activity_compose_iv_check);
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
        header_tv_title.setText("4.完成");
        activity_compose_iv_show_picture.setOnTouchListener(this);
        // Waits until the picture view has been laid out, so that getTop returns its real
        // position; removing the listener on the first callback ensures only one cut view is
        // added.
        ViewTreeObserver observer = activity_compose_iv_show_picture.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // 这个动作会被执行多次
                activity_compose_iv_show_picture.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                int top = activity_compose_iv_show_picture.getTop();
                initcutView(top);// 调用一次移除
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        activity_compose_recycler.setLayoutManager(linearLayoutManager);
        mAdapter = new GalleryAdapter(this, urls);
        activity_compose_recycler.setAdapter(mAdapter);
        // BitmapFactory.decodeFile returns null for an unreadable path, which leaves the
        // background view empty.
        activity_compose_iv_img.setImageBitmap(BitmapFactory.decodeFile(bg_path));
    }

    @Override
    public void dealLogicAfterInitView() {
        softApplication.closeActivitys();
        MyaycnkTask myaycnkTask = new MyaycnkTask();
        // Downloads the first URL plus the size suffix from the app config, so urls must not be
        // empty.
        myaycnkTask.execute(urls.get(0) + SoftApplication.softApplication.getAppConfigPic().getSmall_2x());
    }

    @Override
    public void onClickEvent(View view) {
        switch (view.getId()) {
            case R.id.wall_header_tv_left:
                finish();
                break;
            case R.id.activity_compose_rl_save:
                // Hides the thumbnail strip during the capture; getBitmap makes it visible again
                // once the crop is saved.
                activity_compose_ll_recycler.setVisibility(View.GONE);
                getBitmap();
                break;
            case R.id.activity_compose_rl_galaray:
                Intent intent = new Intent(CTActivity.this, ChooseGalarayActivity.class);
                intent.putExtra("distance", distance);
                intent.putExtra("bitmap_path", bg_path);
                startActivity(intent);
                break;
            case R.id.activity_compose_rl_share:
                // Sharing requires a logged-in user; otherwise LoginActivity opens and nothing is
                // captured.
                if (SoftApplication.softApplication.getIsAppLogin()) {
                    activity_compose_ll_recycler.setVisibility(View.GONE);
                    getBitmapForShare();
                } else {
                    Intent intent_login = new Intent(this, LoginActivity.class);
                    startActivity(intent_login);
                }
                break;
            default:
                break;
        }

    }

    /**
     * 为图片添加阴影效果
     *
     * @param original 图片文件
     */
    private Bitmap drawImageDropShadow(Bitmap original) {
        // extractAlpha with a blur paint returns a blurred alpha-only mask of the picture, and the
        // copy makes it mutable ARGB_8888 so the canvas can draw on it. The original is then drawn
        // at a fixed (6, 0) inside that mask bitmap, so the blurred outline shows around it as a
        // shadow.
        int radius = 6;
        BlurMaskFilter blurFilter = new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL);

        Paint shadowPaint = new Paint();
        shadowPaint.setMaskFilter(blurFilter);

        int[] offsetXY = new int[3];
        Bitmap shadowImage = original.extractAlpha(shadowPaint, offsetXY);
        Bitmap shadowImage32 = shadowImage.copy(Bitmap.Config.ARGB_8888, true);

        Canvas canvas = new Canvas(shadowImage32);
        canvas.drawBitmap(original, 6, 0, null);
        return shadowImage32;
    }

    private void initcutView(int top) {
        cutview = new CutViewForUp(this);
        // Passes the picture view's top edge as the bar height for the cut view.
        cutview.setCustomTopBarHeight(top - 0);// 设置剪切个tab
        cutview.addOnDrawCompleteListener(new CutViewForUp.OnDrawListenerComplete() {
            @Override
            public void onDrawCompelete() {
                // The listener is removed first so that the initial scale is applied once, on the
                // cut view's first completed draw.
                cutview.removeOnDrawCompleteListener();
                activity_compose_iv_show_picture.setScaleType(ImageView.ScaleType.MATRIX);
                float width = getScreenWidth() / 2;
                float height = (getScreenHeight() - DensityUtil.dip2px(CTActivity.this, 163)) / 2;
                matrix.postTranslate(0, 0);
                // postScale multiplies the current matrix around the origin; a distance of "2.075"
                // gives a scale of 2.0.
                scale_final = (float) (4.15 / valueOf);
                matrix.postScale(scale_final, scale_final);
                activity_compose_iv_show_picture.setImageMatrix(matrix);
            }
        });
        // Overlays the cut view on the whole content area, above the existing layout.
        addContentView(cutview, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Returns 0 until a picture exists; otherwise it is half the screen width minus half the
     * scaled picture width, e.g. (1080 / 2) - (400 × 2 / 2) = 140 for a 400 px wide bitmap at
     * scale 2.
     */
    public float getWidhtOffSet() {
        int w;
        float width_offset = 0;
        if (bitmap_choose != null) {
            w = bitmap_choose.getWidth();
            width_offset = getScreenWidth() / 2 - w * scale_final / 2.0f;
        }
        return width_offset;
    }

    /**
     * Centres the picture vertically in the screen height minus 163 dp; if that height is 1400 px
     * and the bitmap is 300 px tall at scale 2, the offset is 700 - 300 = 400.
     */
    public float getHeightOffSet() {
        int height;
        float height_offset = 0;
        if (bitmap_choose != null) {
            height = bitmap_choose.getHeight();
            height_offset = (getScreenHeight() - DensityUtil.dip2px(this, 163)) / 2 - height * scale_final / 2.0f;
        }
        return height_offset;
    }

    /**
     * 获取剪切区域的bitmap
     */
    private Bitmap getBitmap() {
        // 获取屏幕
        View view = getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        int top = getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
        // Bitmap.createBitmap throws if the cut rectangle extends past the edges of the cached
        // window image.
        Bitmap finalBitmap = Bitmap.createBitmap(view.getDrawingCache(), cutview.getCutLeftMargin() + 0, cutview.getCutTopMargin() + top - 0, cutview.getCutWidth(), cutview.getCutHeight());
        savaBitmap(finalBitmap);
        view.destroyDrawingCache();
        showToast("保存成功");
        activity_compose_ll_recycler.setVisibility(View.VISIBLE);
        return finalBitmap;
    }

    /**
     * 获取剪切区域的bitmap
     */
    private Bitmap getBitmapForShare() {
        // 获取屏幕
        View view = getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        int top = getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
        // Same crop as getBitmap; the file saved here becomes the shared attachment.
        Bitmap finalBitmap = Bitmap.createBitmap(view.getDrawingCache(), cutview.getCutLeftMargin() + 0, cutview.getCutTopMargin() + top - 0, cutview.getCutWidth(), cutview.getCutHeight());
        savaBitmap(finalBitmap);
        view.destroyDrawingCache();
        showToast("保存成功,开始分享");
        Intent share_intent = new Intent();
        share_intent.setAction(Intent.ACTION_SEND);//设置分享行为
        File file = new File(absolutePath);
        // If no saved file exists, the chooser still opens, with a type-less intent and no stream.
        if (file != null && file.exists() && file.isFile()) {
            share_intent.setType("image/jpg");//设置分享内容的类型
            Uri u = Uri.fromFile(file);
            share_intent.putExtra(Intent.EXTRA_STREAM, u);
        }
        // createChooser makes the target picker appear on every share rather than reusing a
        // default app.
        startActivity(Intent.createChooser(share_intent, getResources().getText(R.string.send_to)));//create是为了每次点击都弹出长得差不多的对话框
        activity_compose_ll_recycler.setVisibility(View.VISIBLE);
        return finalBitmap;
    }

    /**
     * createNewFile does nothing if the file already exists, and FileOutputStream truncates it
     * before the full-quality JPEG is written. If opening fails, the method returns early and
     * leaves absolutePath unchanged.
     */
    public void savaBitmap(Bitmap bitmap) {
        File file = new File(filename);
        FileOutputStream fOut = null;
        try {
            file.createNewFile();
            fOut = new FileOutputStream(file);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);
        try {
            fOut.flush();
            fOut.close();
            absolutePath = file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /*
     点击图片
    */
    public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.ViewHolder> {
        /**
         * Feeds the horizontal thumbnail strip from the same URL list; each thumbnail loads the
         * URL plus the config size suffix.
         */
        private LayoutInflater mInflater;
        private ArrayList<String> mDatas;

        public GalleryAdapter(Context context, ArrayList<String> datats) {
            mInflater = LayoutInflater.from(context);
            mDatas = datats;
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.activity_compose_recycler_item, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            viewHolder.activity_compose_recycler_item_iv = (ImageView) view.findViewById(R.id.activity_compose_recycler_item_iv);
            return viewHolder;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView activity_compose_recycler_item_iv;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            // ImageLoader loads the thumbnail asynchronously into the recycled item view; the
            // listener adds no behaviour.
            ImageLoader.getInstance().displayImage(mDatas.get(position) + SoftApplication.softApplication.getAppConfigPic().getSmall_2x(), holder.activity_compose_recycler_item_iv, new SimpleImageLoadingListener() {
            });
            holder.activity_compose_recycler_item_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A fresh task is needed for every tap because an AsyncTask can be executed
                    // only once.
                    MyaycnkTask myaycnkTask = new MyaycnkTask();
                    myaycnkTask.execute(mDatas.get(position) + SoftApplication.softApplication.getAppConfigPic().getSmall_2x());
                }
            });

        }
    }

    /**
     * Straight-line distance between the first two pointers; for example, (0, 0) and (30, 40) give
     * 50. It is only called while two fingers are down.
     */
    private float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 两根手指的中心点
     */
    private PointF mid = new PointF();
    // 第一个按下的手指的点
    private PointF start = new PointF();

    /**
     * 计算两个手指间的中间点
     */
    private void midPoint(PointF point, MotionEvent event) {
        // Averages the first two pointers; (0, 0) and (100, 40) give (50, 20), the pivot for the
        // zoom.
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView view = (ImageView) v;
        // ACTION_MASK strips the pointer index bits, so the second-finger down and up events match
        // their cases whichever finger caused them.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // 当有点击事件的时候
            case MotionEvent.ACTION_DOWN:
                // 保存当前矩阵
                savedMatrix.set(matrix);
                // 起始点
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            // 当屏幕上已经有一个点被按住，此时再按下其他点的时候
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // Zoom starts only if the fingers are more than 10 px apart, which keeps newDist /
                // oldDist from blowing up when the starting distance is tiny.
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    midPoint(mid, event);
                    mode = ZOOM;
                }
                break;
            // 当手指抬起的时候
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                // Lifting any finger ends the gesture; the remaining finger cannot drag again
                // until a fresh ACTION_DOWN.
                mode = NONE;
                break;
            // 当触屏的时候如果发生了滑动的动作
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    // 到过预先设置的参数拿到矩阵
                    matrix.set(savedMatrix);
                    // Offset from the initial touch point, applied to the snapshot, so a finger
                    // that has moved 50 px shifts the picture exactly 50 px.
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                } else if (mode == ZOOM) {
                    // 当前两指间的距离
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        // 设置
                        matrix.set(savedMatrix);
                        // 拿到缩放的大小
                        float scale = newDist / oldDist;
                        // 设置缩放
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }
                }
                break;
            default:
                break;
        }
        // The matrix is applied on every event, and returning true consumes the gesture so that
        // later move and up events keep arriving.
        view.setImageMatrix(matrix);
        return true;
    }

    /**
     * Downloads and decodes the image at params[0] on a background thread; a null result means the
     * download or decode failed.
     */
    class MyaycnkTask extends AsyncTask<String, Integer, Object> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(String... params) {
            Bitmap bm = null;
            try {
                URL iconUrl = new URL(params[0]);
                URLConnection conn = iconUrl.openConnection();
                HttpURLConnection http = (HttpURLConnection) conn;
                // getContentLength connects implicitly, so the later connect() has no further
                // effect.
                int length = http.getContentLength();
                conn.connect();
                // 获得图像的字符流
                InputStream is = conn.getInputStream();
                // A Content-Length that is unknown (-1) or 0 falls back to the default buffer size.
                BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
                bm = BitmapFactory.decodeStream(bis);
                bis.close();
                is.close();
            } catch (Exception e) {
                // Any failure, including a bad URL or a network error, is only printed, and the
                // task returns null.
                e.printStackTrace();
            }
            return bm;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);

        }

        @Override
        protected void onPostExecute(Object result) {
            super.onPostExecute(result);
            // 下载失败时不更新图片
            if (result == null) {
                return;
            }
            // Routes the bitmap through the handler as what 0, which selects the case that scales
            // before translating.
            Message message = mHandler.obtainMessage();
            message.what = 0;
            message.obj = result;
            mHandler.sendMessage(message);
        }

    }

}
