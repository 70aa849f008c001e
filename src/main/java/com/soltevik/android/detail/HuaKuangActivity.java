/*
 * Lets the user pick a frame and a mat (padding) for one artwork, previews the framed result and
 * fetches the matching price. Intent extras supply the frame list, the artwork image URI, its size
 * in centimetres and any preselected positions. Clicks in the two horizontal lists, or on the two
 * "none" tiles, update mHuaKuangPos and mKaZhiPos, where -1 means nothing is chosen. Each of these
 * changes calls changePrice and, where an image is needed, getBitMBitmap. That method downloads
 * the sample images on a worker thread and posts the frame bitmap to mHandler, which calls
 * getBitmapsForHuakuang to build the preview. The confirm button returns the chosen positions and
 * amounts through setResult.
 */
package com.soltevik.android.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.soltevik.android.R;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.detail.bean.HuaKuangBodyBean;
import com.soltevik.android.detail.bean.HuaKuangFeeResponse;
import com.soltevik.android.detail.bean.HuaKuangPaddingBean;
import com.soltevik.android.detail.callback.HuaKuangFeeCallback;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.ui.adapter.HuaKuangAdapter;
import com.soltevik.android.ui.adapter.KaZhiAdapter;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.view.TextViewForPingFang;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Frame-list clicks come to this class's onItemClick, while the mat list gets its own anonymous
 * listener in initView. The header views and the two "none" tiles register this activity with
 * setOnClickListener(this), and their ids are the cases handled in onClickEvent.
 */
public class HuaKuangActivity extends BaseActivity implements OnItemClickListener {

    public RecyclerView activity_huakuang_kazhi_list;
    public RecyclerView activity_huakuang_huakuang_list;

    private HuaKuangAdapter mHuaKuangAdapter;
    private KaZhiAdapter mKaZhiAdapter;
    /**
     * Title text, the id sent to the fee service, and the image URI that ImageLoader loads for the
     * preview.
     */
    public String artwork_name;
    public int artwork_id;
    public String artwork_bitmap;
    /**
     * One entry per frame option, taken from the "huakuang" extra. Each entry holds the frame's
     * slicing parameters and its own list of mats.
     */
    public ArrayList<HuaKuangBodyBean> mHuaKuangList;
    public ImageView header_iv_back;
    public TextViewForPingFang header_tv_title;
    public TextViewForPingFang header_tv_right;
    public TextView activity_huakuang_tv_selected_info;
    public TextView activity_huakuang_tv_selected_price;
    public ImageView activity_huakuang_iv_show_huakuang;
    /**
     * Pixel size of the loaded artwork, set in onLoadingComplete and 0 until then. Every preview
     * length is scaled by these values, so composing relies on the load having finished.
     */
    public int bitmap_width;
    public int bitmap_height;
    /**
     * Artwork size in cm from double extras, truncated by the int cast, so 60.8 becomes 60. A
     * preview is composed only when both values are positive. getBitmapsForHuakuang may swap them
     * in place to match the bitmap's orientation.
     */
    public int width_cm = 0;
    public int height_cm = 0;
    public String isShowToast;
    /**
     * Both are -1 when nothing is chosen. mKaZhiPos indexes the mat list of the frame at
     * mHuaKuangPos, so it only means something while a frame is selected.
     */
    public int mHuaKuangPos = -1;//当前选中框装类型
    public int mKaZhiPos = -1;//当前选中卡纸卡纸类型
    /**
     * Most recent frame sample delivered by mHandler. Clearing the mat reuses it to rebuild the
     * preview without downloading again.
     */
    public Bitmap kuang_bitmap = null;
    /**
     * Artwork bitmap as ImageLoader returned it. It is drawn at the centre of every composite and
     * restored on its own when the frame is cleared.
     */
    Bitmap resizeBmp;

    /**
     * Created in a field initializer, so it is bound to the looper of the thread that builds the
     * activity. Messages with what == 1 carry the downloaded frame sample (possibly null), and
     * composing runs in handleMessage.
     */
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                kuang_bitmap = (Bitmap) msg.obj;
                getBitmapsForHuakuang(kuang_bitmap);
            }
        }
    };

    /**
     * The "no frame" and "no mat" tiles. Their background turns red when that option is active and
     * gray once a real item is picked.
     */
    public RelativeLayout activity_huakuang_huakuang_ll_empty;
    public RelativeLayout activity_huakuang_kazhi_ll_empty;
    /**
     * Both amounts are set from a successful fee response; choosing no frame resets frameAmount to 0.
     */
    public double expressAmount;
    public double frameAmount;

    @Override
    public void setContentLayout() {
        // The content view must be set before initView looks up views by id.
        setContentView(R.layout.activity_huakuang);
    }

    @Override
    public void dealLogicBeforeInitView() {
        // Reads the launch extras before any view exists, because initView and the adapters depend
        // on these fields.
        Intent mInent = getIntent();
        if (mInent != null) {
            // The cast is unchecked; the list stays null if the extra is absent.
            mHuaKuangList = (ArrayList<HuaKuangBodyBean>) mInent.getSerializableExtra("huakuang");
            artwork_name = mInent.getStringExtra("artwork_name");
            artwork_id = mInent.getIntExtra("artwork_id", 0);
            artwork_bitmap = mInent.getStringExtra("bitmap");
            width_cm = (int) mInent.getDoubleExtra("width", 0);
            height_cm = (int) mInent.getDoubleExtra("height", 0);
            isShowToast = mInent.getStringExtra("isshowtoast");
            // Preselected positions from a previous visit. -1 is the default when the caller sends
            // none.
            mHuaKuangPos = mInent.getIntExtra(EXTRA_HUA_KUANG, -1);
            mKaZhiPos = mInent.getIntExtra(EXTRA_KA_ZHI, -1);
            // Calling equalsIgnoreCase on the literal keeps this safe when the extra is missing
            // and isShowToast is null.
            if ("yes".equalsIgnoreCase(isShowToast)) {
                showToast("请选择画框装裱样式");
            }
        }

    }

    @Override
    public void initView() {
        // Looks up every view used later. The listeners and text set below need these fields to be
        // non-null.
        activity_huakuang_kazhi_list = (RecyclerView) findViewById(R.id.activity_huakuang_kazhi_list);
        activity_huakuang_huakuang_list = (RecyclerView) findViewById(R.id.activity_huakuang_huakuang_list);
        activity_huakuang_tv_selected_info = (TextView) findViewById(R.id.activity_huakuang_tv_selected_info);
        activity_huakuang_tv_selected_price = (TextView) findViewById(R.id.activity_huakuang_tv_selected_price);
        header_iv_back = findViewById(R.id.header_iv_back);
        header_tv_title = findViewById(R.id.header_tv_title);
        header_tv_right = (TextViewForPingFang) findViewById(R.id.header_tv_right);
        activity_huakuang_iv_show_huakuang = (ImageView) findViewById(R.id.activity_huakuang_iv_show_huakuang);
        activity_huakuang_huakuang_ll_empty = (RelativeLayout) findViewById(R.id.activity_huakuang_huakuang_ll_empty);
        activity_huakuang_kazhi_ll_empty = (RelativeLayout) findViewById(R.id.activity_huakuang_kazhi_ll_empty);


        header_iv_back.setVisibility(View.VISIBLE);
        //提交
        header_tv_right.setVisibility(View.VISIBLE);
        header_tv_title.setText(artwork_name);
        header_tv_right.setText("确定");
        header_iv_back.setOnClickListener(this);
        header_tv_right.setOnClickListener(this);
        activity_huakuang_huakuang_ll_empty.setOnClickListener(this);
        activity_huakuang_kazhi_ll_empty.setOnClickListener(this);
        // Each RecyclerView needs its own LayoutManager instance, so two separate horizontal
        // managers are created.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        activity_huakuang_kazhi_list.setLayoutManager(linearLayoutManager1);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        activity_huakuang_huakuang_list.setLayoutManager(linearLayoutManager2);
        // The frame list is set up first. The mat list reads mHuaKuangPos and mHuaKuangList to
        // decide which mats to show.
        initHuaKuangListView();
        initKaZhiListView();

        // Loads the artwork asynchronously. Only the completion callback matters: it records the
        // pixel size and keeps the bitmap that every later composite draws in its middle.
        ImageLoader.getInstance().displayImage(artwork_bitmap, activity_huakuang_iv_show_huakuang, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                activity_huakuang_iv_show_huakuang.setVisibility(View.VISIBLE);
                // These sizes feed every scale factor in getBitmapsForHuakuang.
                bitmap_width = bitmap.getWidth();
                bitmap_height = bitmap.getHeight();
                resizeBmp = bitmap;
                activity_huakuang_iv_show_huakuang.setImageBitmap(resizeBmp);
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
    }

    /**
     * The adapter receives the preselected position so it can mark it. The list then scrolls so
     * that item is on screen.
     */
    private void initHuaKuangListView() {
        mHuaKuangAdapter = new HuaKuangAdapter(mHuaKuangList, mHuaKuangPos);
        mHuaKuangAdapter.setOnItemClickListener(this);
        activity_huakuang_huakuang_list.setAdapter(mHuaKuangAdapter);
        if (mHuaKuangPos != -1) {
            activity_huakuang_huakuang_list.scrollToPosition(mHuaKuangPos);
        }
    }

    /**
     * Mats are listed only when both a frame and a mat were preselected. Otherwise the list starts
     * empty and is filled when a frame is clicked.
     */
    private void initKaZhiListView() {
        List<HuaKuangPaddingBean> paddings;
        if (mHuaKuangPos != -1 && mKaZhiPos != -1) {
            paddings = mHuaKuangList.get(mHuaKuangPos).getPaddings();
            mKaZhiAdapter = new KaZhiAdapter(paddings, mKaZhiPos);
            activity_huakuang_kazhi_list.scrollToPosition(mKaZhiPos);
        } else {
            mKaZhiAdapter = new KaZhiAdapter(null);
        }
        activity_huakuang_kazhi_list.setAdapter(mKaZhiAdapter);
        mKaZhiAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // setCurrentPos returns the position it stored, and that value becomes the new mat
                // selection.
                mKaZhiPos = mKaZhiAdapter.setCurrentPos(position);
                activity_huakuang_kazhi_ll_empty.setBackgroundResource(R.drawable.activity_huakuang_img_bg_gray);
                // mHuaKuangPos is valid here, because mats appear in this list only after a frame
                // is chosen. Clearing the frame empties the list.
                int framId = mHuaKuangList.get(mHuaKuangPos).getArtworkFrame().getId();
                changePrice(artwork_id, framId, mKaZhiAdapter.getCurrentPaddingId());
                HuaKuangBodyBean huaKuangBean = mHuaKuangList.get(mHuaKuangPos);
                String url = huaKuangBean.getArtworkFrame().getSampleImg();
                String kazhi_url = huaKuangBean.getPaddings().get(mKaZhiPos).getSampleImg();
                // Downloads both the frame and the mat samples, so the preview is rebuilt with the
                // mat included.
                getBitMBitmap(url, kazhi_url);
            }
        });
    }

    @Override
    public void dealLogicAfterInitView() {
        // Restores the preview for preselected choices. With a mat, both images are fetched. With
        // only a frame, an empty second URL asks for the frame alone.
        if (mKaZhiPos != -1) {
            List<HuaKuangPaddingBean> paddings = mHuaKuangList.get(mHuaKuangPos).getPaddings();
            // The position comes from the intent, so it is checked against the mat list size
            // before use.
            if (mKaZhiPos < paddings.size()) {
                getBitMBitmap(mHuaKuangList.get(mHuaKuangPos).getArtworkFrame().getSampleImg(), paddings.get(mKaZhiPos).getSampleImg());
            }
        } else {
            if (mHuaKuangPos != -1) {
                getBitMBitmap(mHuaKuangList.get(mHuaKuangPos).getArtworkFrame().getSampleImg(), "");
            }
        }
        // An id of 0 stands for "none". The price is always requested, so even the no-frame case,
        // with ids 0 and 0, gets an amount shown.
        int framId = 0;
        int paddingId = 0;
        if (mHuaKuangPos != -1) {
            framId = mHuaKuangList.get(mHuaKuangPos).getArtworkFrame().getId();
        }
        if (mKaZhiPos != -1) {
            paddingId = mHuaKuangList.get(mHuaKuangPos).getPaddings().get(mKaZhiPos).getId();
        }
        changePrice(artwork_id, framId, paddingId);

    }

    @Override
    public void onClickEvent(View view) {
        // Handles the view ids registered in initView.
        switch (view.getId()) {
            case R.id.header_iv_back:
                finish();
                break;
            case R.id.header_tv_right:
                onDonw();
                break;
            case R.id.activity_huakuang_huakuang_ll_empty:
                // Clearing the frame also clears the mat and sets frameAmount to 0 locally, with
                // no fee request. expressAmount keeps its last value, and the plain artwork bitmap
                // is shown again.
                mHuaKuangPos = -1;
                mKaZhiPos = -1;
                frameAmount = 0;
                updateFrameInfo("无框  无卡纸", 0);
                mHuaKuangAdapter.setCurrentPos(-1);
                mKaZhiAdapter.setNewData(null);
                activity_huakuang_huakuang_ll_empty.setBackgroundResource(R.drawable.activity_huakuang_img_bg_red);
                activity_huakuang_iv_show_huakuang.setImageBitmap(resizeBmp);
                break;
            case R.id.activity_huakuang_kazhi_ll_empty:
                // Clearing the mat rebuilds the preview from the cached kuang_bitmap when a frame
                // is chosen, then requests the price with mat id 0.
                mKaZhiAdapter.setCurrentPos(-1);
                mKaZhiPos = -1;
                activity_huakuang_kazhi_ll_empty.setBackgroundResource(R.drawable.activity_huakuang_img_bg_red);
                int framId = 0;
                if (mHuaKuangPos != -1) {
                    getBitmapsForHuakuang(kuang_bitmap);
                    framId = mHuaKuangList.get(mHuaKuangPos).getArtworkFrame().getId();
                }
                changePrice(artwork_id, framId, 0);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press finishes the activity with no result. Repeated key events fall
        // through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Intent keys that callers use to preselect a frame and a mat, and the flag sent back on
     * confirm.
     */
    public static final String EXTRA_HUA_KUANG = "extra_hua_kuang";
    public static final String EXTRA_KA_ZHI = "extra_ke_zhi";
    public static final String EXTRA_DOWN = "extra_down";//确定按钮

    /**
     * Returns the current selection: positions of -1 mean none. The amounts come from the last
     * successful fee response, or frameAmount is 0 after the frame was cleared.
     */
    private void onDonw() {
        Intent intent = new Intent();
        intent.putExtra("position", mHuaKuangPos);
        intent.putExtra("kazhi_position", mKaZhiPos);
        intent.putExtra("framePrice", frameAmount);
        intent.putExtra("expressAmount", expressAmount);
        intent.putExtra(EXTRA_DOWN, true);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Builds the framed preview: the artwork sits in the middle, an optional mat border surrounds
     * it, and the frame border goes outside that. Each border is cut from a sample image into four
     * corners (A1 top-left, A2 top-right, A3 bottom-right, A4 bottom-left) and four edges (B1 top,
     * B2 right, B3 bottom, B4 left). A null frame only dismisses the progress dialog.
     */
    public void getBitmapsForHuakuang(Bitmap frameBitmap) {
        if (frameBitmap == null) {
            dismissProgressDialog();
            return;
        }
        // 画框样图中各个角（A）和边（B）的切图参数
        float b1, b2, b3, b4;

        float a1, a2, a3, a4;

        float t1, t2, t3, t4, t5, t6, t7, t8;
        float t9, t10, t11, t12, t13, t14, t15, t16;
        float t17, t18, t19, t20, t21, t22, t23, t24,
                t25, t26, t27, t28;
        //解析数值
        HuaKuangPaddingBean mHuaKuangPaddingBean = mHuaKuangList.get(mHuaKuangPos).getArtworkFrame();
        // Variable mapping for frame parts: a1..a4 are A1 width, height, left, top; b1 is
        // A1CoverY; b2, b3 are A2 width and height; b4 is A2CoverX; t1, t2 are A2 left and top;
        // t3..t7 are A3 width, height, coverY, left, top; t8..t12 are A4 width, height, coverX,
        // left, top; t13..t28 are width, height, left, top of B1 through B4 in turn.
        a1 = mHuaKuangPaddingBean.getA1Width();
        a2 = mHuaKuangPaddingBean.A1Height;
        a3 = mHuaKuangPaddingBean.A1Left;
        a4 = mHuaKuangPaddingBean.A1Top;

        b1 = mHuaKuangPaddingBean.A1CoverY;
        b2 = mHuaKuangPaddingBean.A2Width;
        b3 = mHuaKuangPaddingBean.A2Height;
        b4 = mHuaKuangPaddingBean.A2CoverX;

        t1 = mHuaKuangPaddingBean.A2Left;
        t2 = mHuaKuangPaddingBean.A2Top;
        t3 = mHuaKuangPaddingBean.getA3Width();
        t4 = mHuaKuangPaddingBean.A3Height;
        t5 = mHuaKuangPaddingBean.A3CoverY;
        t6 = mHuaKuangPaddingBean.A3Left;
        t7 = mHuaKuangPaddingBean.A3Top;
        t8 = mHuaKuangPaddingBean.getA4Width();

        t9 = mHuaKuangPaddingBean.A4Height;
        t10 = mHuaKuangPaddingBean.A4CoverX;
        t11 = mHuaKuangPaddingBean.A4Left;
        t12 = mHuaKuangPaddingBean.A4Top;
        t13 = mHuaKuangPaddingBean.getB1Width();
        t14 = mHuaKuangPaddingBean.B1Height;
        t15 = mHuaKuangPaddingBean.B1Left;
        t16 = mHuaKuangPaddingBean.B1Top;

        t17 = mHuaKuangPaddingBean.B2Width;
        t18 = mHuaKuangPaddingBean.B2Height;
        t19 = mHuaKuangPaddingBean.B2Left;
        t20 = mHuaKuangPaddingBean.B2Top;
        t21 = mHuaKuangPaddingBean.getB3Width();
        t22 = mHuaKuangPaddingBean.B3Height;
        t23 = mHuaKuangPaddingBean.B3Left;
        t24 = mHuaKuangPaddingBean.B3Top;

        t25 = mHuaKuangPaddingBean.getB4Width();
        t26 = mHuaKuangPaddingBean.B4Height;
        t27 = mHuaKuangPaddingBean.B4Left;
        t28 = mHuaKuangPaddingBean.B4Top;


        int width;
        int height;
        Bitmap mNewBitmap;

        //真实高宽
        if (width_cm > 0 && height_cm > 0) {
            // 画作方向与图片方向不一致时交换宽高
            int oldWidthCm = width_cm;
            // Makes the cm orientation match the bitmap. Example: 80x60 cm with a 600x900 bitmap
            // becomes 60x80; 60x80 cm with a 900x600 bitmap becomes 80x60. The fields keep the
            // swapped values, and later calls find them already matching and leave them.
            if (width_cm > height_cm) {
                if (bitmap_width < bitmap_height) {
                    width_cm = Math.min(width_cm, height_cm);
                    height_cm = oldWidthCm;
                }
            } else {
                if (bitmap_width > bitmap_height) {
                    width_cm = Math.max(width_cm, height_cm);
                    height_cm = oldWidthCm;
                }
            }
            // Each length is divided by getSampleResolution and multiplied by pixels per cm of the
            // artwork, which turns a sample-image length into artwork-bitmap pixels. Example: t13
            // = 40, resolution 10, bitmap_width 600, width_cm 60 gives 40 / 10 * 600 / 60 = 40 px.
            float b1Width = t13 / mHuaKuangPaddingBean.getSampleResolution() * bitmap_width / width_cm;
            float b1Height = t14 / mHuaKuangPaddingBean.getSampleResolution() * bitmap_height / height_cm;
            float b2Width = t17 / mHuaKuangPaddingBean.getSampleResolution() * bitmap_width / width_cm;
            float b2Height = t18 / mHuaKuangPaddingBean.getSampleResolution() * bitmap_height / height_cm;
            float b3Width = t21 / mHuaKuangPaddingBean.getSampleResolution() * bitmap_width / width_cm;
            float b3Height = t22 / mHuaKuangPaddingBean.getSampleResolution() * bitmap_height / height_cm;
            float b4Width = t25 / mHuaKuangPaddingBean.getSampleResolution() * bitmap_width / width_cm;
            float b4Height = t26 / mHuaKuangPaddingBean.getSampleResolution() * bitmap_height / height_cm;

            float a1Width = a1 / mHuaKuangPaddingBean.getSampleResolution() * bitmap_width / width_cm;
            float a1Height = a2 / mHuaKuangPaddingBean.getSampleResolution() * bitmap_height / height_cm;
            float a2Width = b2 / mHuaKuangPaddingBean.getSampleResolution() * bitmap_width / width_cm;
            float a2Height = b3 / mHuaKuangPaddingBean.getSampleResolution() * bitmap_height / height_cm;
            float a3Width = t3 / mHuaKuangPaddingBean.getSampleResolution() * bitmap_width / width_cm;
            float a3Height = t4 / mHuaKuangPaddingBean.getSampleResolution() * bitmap_height / height_cm;
            float a4Width = t8 / mHuaKuangPaddingBean.getSampleResolution() * bitmap_width / width_cm;
            float a4Height = t9 / mHuaKuangPaddingBean.getSampleResolution() * bitmap_height / height_cm;


            // Frame only. Each side adds the edge thickness minus the corner's cover overlap.
            // Example: t14 = 50, b1 = 10, resolution 10, bitmap_height 800, height_cm 80 gives (50
            // - 10) / 10 * 800 / 80 = 40 px at the top.
            if (mKaZhiPos == -1) {
                float huakuang_up = (t14 - b1) / mHuaKuangPaddingBean.getSampleResolution() * bitmap_height / height_cm;
                float huakuang_right = (t17 - b4) / mHuaKuangPaddingBean.getSampleResolution() * bitmap_width / width_cm;
                float huakuang_down = (t22 - t5) / mHuaKuangPaddingBean.getSampleResolution() * bitmap_height / height_cm;
                float huakuang_left = (t25 - t10) / mHuaKuangPaddingBean.getSampleResolution() * bitmap_width / width_cm;
                width = (int) (bitmap_width + huakuang_right + huakuang_left);
                height = (int) (bitmap_height + huakuang_up + huakuang_down);
                LogUtil.log("各个大小是====" + huakuang_up + "-----" + huakuang_down + "---" + huakuang_right + "---" + huakuang_left);
                // A zero or negative size would make createBitmap throw, so composing stops and
                // only the dialog is closed.
                if (height <= 0 || width <= 0) {
                    dismissProgressDialog();
                    return;
                }
                mNewBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(mNewBitmap);
                //原图
                canvas.drawBitmap(resizeBmp, huakuang_left, huakuang_up, null);

                // Each corner is cut from the sample at its left, top, width and height, scaled by
                // target size over source size, and drawn flush with its canvas corner.
                Bitmap a1Bitmaps = Bitmap.createBitmap(frameBitmap, (int) a3, (int) a4, (int) a1, (int) a2);
                Matrix a1Matrix = new Matrix();
                a1Matrix.postScale((float) (a1Width * 1.0 / a1), (float) (a1Height * 1.0 / a2));
                canvas.drawBitmap(Bitmap.createBitmap(a1Bitmaps, 0, 0, a1Bitmaps.getWidth(), a1Bitmaps.getHeight(), a1Matrix, true), 0, 0, null);

                Bitmap a2Bitmaps = Bitmap.createBitmap(frameBitmap, (int) t1, (int) t2, (int) b2, (int) b3);
                Matrix a2Matrix = new Matrix();
                a2Matrix.postScale((float) (a2Width * 1.0 / b2), (float) (a2Height * 1.0 / b3));
                canvas.drawBitmap(Bitmap.createBitmap(a2Bitmaps, 0, 0, a2Bitmaps.getWidth(), a2Bitmaps.getHeight(), a2Matrix, true), width - a2Width, 0, null);

                Bitmap a3Bitmaps = Bitmap.createBitmap(frameBitmap, (int) t6, (int) t7, (int) t3, (int) t4);
                Matrix a3Matrix = new Matrix();
                a3Matrix.postScale((float) (a3Width * 1.0 / t3), (float) (a3Height * 1.0 / t4));
                canvas.drawBitmap(Bitmap.createBitmap(a3Bitmaps, 0, 0, a3Bitmaps.getWidth(), a3Bitmaps.getHeight(), a3Matrix, true), width - a3Width, height - a3Height, null);
                Bitmap a4Bitmaps = Bitmap.createBitmap(frameBitmap, (int) t11, (int) t12, (int) t8, (int) t9);
                Matrix a4Matrix = new Matrix();
                a4Matrix.postScale((float) (a4Width * 1.0 / t8), (float) (a4Height * 1.0 / t9));
                canvas.drawBitmap(Bitmap.createBitmap(a4Bitmaps, 0, 0, a4Bitmaps.getWidth(), a4Bitmaps.getHeight(), a4Matrix, true), 0, height - a4Height, null);

                // The top edge is tiled, not stretched. The slice is repeated once for each loop
                // step while i < bitmap_width / b1Width (15 times for 600 / 40, 16 times for
                // 15.5). The strip is then scaled to bitmap_width by a1Height and placed after the
                // left margin.
                Bitmap b1Bitmaps = Bitmap.createBitmap(frameBitmap, (int) t15, (int) t16, (int) t13, (int) t14);
                Bitmap newBitmap1 = Bitmap.createBitmap((int) (b1Bitmaps.getWidth() * (bitmap_width / b1Width)), b1Bitmaps.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas_b1 = new Canvas(newBitmap1);
                LogUtil.log("-=-=-=-=-" + (bitmap_width / b1Width));
                for (int i = 0; i < bitmap_width / b1Width; i++) {
                    canvas_b1.drawBitmap(b1Bitmaps, b1Bitmaps.getWidth() * i, 0, null);
                }
                Bitmap newBitmapb1 = Bitmap.createScaledBitmap(newBitmap1, bitmap_width, (int) a1Height, true);
                canvas.drawBitmap(newBitmapb1, huakuang_left, 0, null);

                // Same tiling run vertically for the right edge. It is scaled to bitmap_height and
                // drawn below the top margin at the right border.
                Bitmap b2Bitmaps = Bitmap.createBitmap(frameBitmap, (int) t19, (int) t20, (int) t17, (int) t18);
                Bitmap newBitmap2 = Bitmap.createBitmap(b2Bitmaps.getWidth(), (int) (b2Bitmaps.getHeight() * (bitmap_height / b2Height)), Bitmap.Config.ARGB_8888);
                Canvas canvas_b2 = new Canvas(newBitmap2);
                for (int i = 0; i < bitmap_height / b2Height; i++) {
                    canvas_b2.drawBitmap(b2Bitmaps, 0, b2Bitmaps.getHeight() * i, null);
                }
                Bitmap newBitmapb2 = Bitmap.createScaledBitmap(newBitmap2, (int) b2Width, bitmap_height, true);
                canvas.drawBitmap(newBitmapb2, width - a2Width, huakuang_up, null);

                // Bottom edge, tiled horizontally and placed at the bottom border starting at x =
                // a1Width.
                Bitmap b3Bitmaps = Bitmap.createBitmap(frameBitmap, (int) t23, (int) t24, (int) t21, (int) t22);
                Bitmap newBitmap3 = Bitmap.createBitmap((int) (b3Bitmaps.getWidth() * (bitmap_width / b3Width)), b3Bitmaps.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas_b3 = new Canvas(newBitmap3);
                for (int i = 0; i < bitmap_width / b3Width; i++) {
                    canvas_b3.drawBitmap(b3Bitmaps, b3Bitmaps.getWidth() * i, 0, null);
                }
                Bitmap newBitmapb3 = Bitmap.createScaledBitmap(newBitmap3, bitmap_width, (int) a3Height, true);
                canvas.drawBitmap(newBitmapb3, a1Width, height - a1Height, null);

                // Left edge, tiled vertically, scaled to a1Width wide and drawn at x = 0 below the
                // top margin.
                Bitmap b4Bitmaps = Bitmap.createBitmap(frameBitmap, (int) t27, (int) t28, (int) t25, (int) t26);
                Bitmap newBitmap4 = Bitmap.createBitmap(b4Bitmaps.getWidth(), (int) (b4Bitmaps.getHeight() * (bitmap_height / b4Height)), Bitmap.Config.ARGB_8888);
                Canvas canvas_b4 = new Canvas(newBitmap4);
                for (int i = 0; i < bitmap_height / b4Height; i++) {
                    canvas_b4.drawBitmap(b4Bitmaps, 0, b4Bitmaps.getHeight() * i, null);
                }
                Bitmap newBitmapb4 = Bitmap.createScaledBitmap(newBitmap4, (int) a1Width, bitmap_height, true);
                canvas.drawBitmap(newBitmapb4, 0, huakuang_up, null);

                activity_huakuang_iv_show_huakuang.setImageBitmap(mNewBitmap);
            } else {
                // Mat selected. Mat parts are sliced from kazhi_bitmap, which getBitMBitmap stored
                // before posting the frame sample. The frame parts still come from frameBitmap.
                HuaKuangPaddingBean kuang = mHuaKuangList.get(mHuaKuangPos).getPaddings().get(mKaZhiPos);
                //卡纸切图参数
                float kzA1Width = kuang.getA1Width();
                float kzA1Height = kuang.A1Height;
                float kzA1Left = kuang.A1Left;
                float kzA1Top = kuang.A1Top;
                float kzA1CoverY = kuang.A1CoverY;
                float kzA2Width = kuang.A2Width;
                float kzA2Height = kuang.A2Height;
                float kzA2CoverX = kuang.A2CoverX;
                float kzA2Left = kuang.A2Left;
                float kzA2Top = kuang.A2Top;
                float kzA3Width = kuang.A3Width;
                float kzA3Height = kuang.A3Height;
                float kzA3CoverY = kuang.A3CoverY;
                float kzA3Left = kuang.A3Left;
                float kzA3Top = kuang.A3Top;
                float kzA4Width = kuang.A4Width;
                float kzA4Height = kuang.A4Height;
                float kzA4CoverX = kuang.A4CoverX;
                float kzA4Left = kuang.A4Left;
                float kzA4Top = kuang.A4Top;
                float kzB1Width = kuang.B1Width;
                float kzB1Height = kuang.B1Height;
                float kzB1Left = kuang.B1Left;
                float kzB1Top = kuang.B1Top;
                float kzB2Width = kuang.B2Width;
                float kzB2Height = kuang.B2Height;
                float kzB2Left = kuang.B2Left;
                float kzB2Top = kuang.B2Top;
                float kzB3Width = kuang.B3Width;
                float kzB3Height = kuang.B3Height;
                float kzB3Left = kuang.B3Left;
                float kzB3Top = kuang.B3Top;
                float kzB4Width = kuang.B4Width;
                float kzB4Height = kuang.B4Height;
                float kzB4Left = kuang.B4Left;
                float kzB4Top = kuang.B4Top;

                // Same sample-to-artwork pixel conversion as for the frame, using the mat's own
                // resolution.
                float kazhiB1Width = kzB1Width / kuang.getSampleResolution() * bitmap_width / width_cm;
                float kazhiB1Height = kzB1Height / kuang.getSampleResolution() * bitmap_height / height_cm;
                float kazhiB2Width = kzB2Width / kuang.getSampleResolution() * bitmap_width / width_cm;
                float kazhiB2Height = kzB2Height / kuang.getSampleResolution() * bitmap_height / height_cm;
                float kazhiB3Width = kzB3Width / kuang.getSampleResolution() * bitmap_width / width_cm;
                float kazhiB3Height = kzB3Height / kuang.getSampleResolution() * bitmap_height / height_cm;
                float kazhiB4Height = kzB4Height / kuang.getSampleResolution() * bitmap_height / height_cm;

                float kazhiA1Width = kzA1Width / kuang.getSampleResolution() * bitmap_width / width_cm;
                float kazhiA1Height = kzA1Height / kuang.getSampleResolution() * bitmap_height / height_cm;
                float kazhiA2Width = kzA2Width / kuang.getSampleResolution() * bitmap_width / width_cm;
                LogUtil.log("卡纸a1宽高" + kazhiA1Width + "---" + kazhiA1Height);
                float kazhiA2Height = kzA2Height / kuang.getSampleResolution() * bitmap_height / height_cm;
                float kazhiA3Width = kzA3Width / kuang.getSampleResolution() * bitmap_width / width_cm;
                float kazhiA3Height = kzA3Height / kuang.getSampleResolution() * bitmap_height / height_cm;
                float kazhiA4Width = kzA4Width / kuang.getSampleResolution() * bitmap_width / width_cm;
                float kazhiA4Height = kzA4Height / kuang.getSampleResolution() * bitmap_height / height_cm;


                float huakuang_up = (t14 - b1) / mHuaKuangPaddingBean.getSampleResolution() * bitmap_height / height_cm;
                float huakuang_down = (t22 - t5) / mHuaKuangPaddingBean.getSampleResolution() * bitmap_height / height_cm;
                float huakuang_right = (t17 - b4) / mHuaKuangPaddingBean.getSampleResolution() * bitmap_width / width_cm;
                float huakuang_left = (t25 - t10) / mHuaKuangPaddingBean.getSampleResolution() * bitmap_width / width_cm;

                // Mat margins follow the frame formula, edge thickness minus corner cover, and are
                // added inside the frame margins. The total size is artwork plus both margins on
                // each side.
                float kazhi_up = (kzB1Height - kzA1CoverY) / kuang.getSampleResolution() * bitmap_height / height_cm;
                float kazhi_down = (kzB3Height - kzA3CoverY) / kuang.getSampleResolution() * bitmap_height / height_cm;
                float kazhi_right = (kzB2Width - kzA2CoverX) / kuang.getSampleResolution() * bitmap_width / width_cm;
                float kazhi_left = (kzB4Width - kzA4CoverX) / kuang.getSampleResolution() * bitmap_width / width_cm;
                LogUtil.log("卡纸宽高" + kazhi_up + "---" + kazhi_right);
                width = (int) (bitmap_width + huakuang_right + huakuang_left + kazhi_right + kazhi_left);
                height = (int) (bitmap_height + huakuang_up + huakuang_down + kazhi_up + kazhi_down);
                // Besides the size check, composing stops if the artwork has not been loaded yet.
                if (height <= 0 || width <= 0 || resizeBmp == null) {
                    dismissProgressDialog();
                    return;
                }
                LogUtil.log("各个大小是====" + huakuang_up + "-----" + huakuang_down + "---" + huakuang_right + "---" + huakuang_left);
                mNewBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(mNewBitmap);
                //原图
                canvas.drawBitmap(resizeBmp, kazhi_left + huakuang_left, kazhi_up + huakuang_up, null);
                //卡纸绘制
                //A1
                Bitmap a1Bitmaps = Bitmap.createBitmap(kazhi_bitmap, (int) kzA1Left, (int) kzA1Top, (int) kzA1Width, (int) kzA1Height);
                // Mat corners sit just inside the frame margins: A1 at (huakuang_left,
                // huakuang_up), and the others mirrored against the right and bottom margins. The
                // mat is drawn before the frame so the frame covers any overlap.
                Matrix a1Matrix = new Matrix();
                a1Matrix.postScale((float) (kazhiA1Width * 1.0 / kzA1Width), (float) (kazhiA1Height * 1.0 / kzA1Height));
                canvas.drawBitmap(Bitmap.createBitmap(a1Bitmaps, 0, 0, a1Bitmaps.getWidth(), a1Bitmaps.getHeight(), a1Matrix, true), huakuang_left, huakuang_up, null);
                //A2
                Bitmap a2Bitmaps = Bitmap.createBitmap(kazhi_bitmap, (int) kzA2Left, (int) kzA2Top, (int) kzA2Width, (int) kzA2Height);
                Matrix a2Matrix = new Matrix();
                a2Matrix.postScale((float) (kazhiA2Width * 1.0 / kzA2Width), (float) (kazhiA2Height * 1.0 / kzA2Height));
                Bitmap mNewa2Bitmap = Bitmap.createBitmap(a2Bitmaps, 0, 0, a2Bitmaps.getWidth(), a2Bitmaps.getHeight(), a2Matrix, true);
                canvas.drawBitmap(mNewa2Bitmap, width - huakuang_right - kazhiA2Width, huakuang_up, null);
                //A3
                Bitmap a3Bitmaps = Bitmap.createBitmap(kazhi_bitmap, (int) kzA3Left, (int) kzA3Top, (int) kzA3Width, (int) kzA3Height);
                Matrix a3Matrix = new Matrix();
                a3Matrix.postScale((float) (kazhiA3Width * 1.0 / kzA3Width), (float) (kazhiA3Height * 1.0 / kzA3Height));
                Bitmap mNewa3Bitmap = Bitmap.createBitmap(a3Bitmaps, 0, 0, a3Bitmaps.getWidth(), a3Bitmaps.getHeight(), a3Matrix, true);
                canvas.drawBitmap(mNewa3Bitmap, width - huakuang_right - kazhiA3Width, height - huakuang_down - kazhiA3Height, null);
                //A4
                Bitmap a4Bitmaps = Bitmap.createBitmap(kazhi_bitmap, (int) kzA4Left, (int) kzA4Top, (int) kzA4Width, (int) kzA4Height);
                Matrix a4Matrix = new Matrix();
                a4Matrix.postScale((float) (kazhiA4Width * 1.0 / kzA4Width), (float) (kazhiA4Height * 1.0 / kzA4Height));
                Bitmap mNewa4Bitmap = Bitmap.createBitmap(a4Bitmaps, 0, 0, a4Bitmaps.getWidth(), a4Bitmaps.getHeight(), a4Matrix, true);
                canvas.drawBitmap(mNewa4Bitmap, huakuang_left, height - huakuang_down - kazhiA4Height, null);

                //B1
                Bitmap b1Bitmaps = Bitmap.createBitmap(kazhi_bitmap, (int) kzB1Left, (int) kzB1Top, (int) kzB1Width, (int) kzB1Height);
                // Mat edges use the same tiling as frame edges, but are stretched to the span
                // between the mat corners. The +1 makes up for the pixel the int cast can drop
                // from that span.
                Bitmap newBitmap1 = Bitmap.createBitmap((int) (b1Bitmaps.getWidth() * (bitmap_width / kazhiB1Width)), b1Bitmaps.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas_b1 = new Canvas(newBitmap1);
                for (int i = 0; i < bitmap_width / kazhiB1Width; i++) {
                    canvas_b1.drawBitmap(b1Bitmaps, b1Bitmaps.getWidth() * i, 0, null);
                }
                Bitmap newBitmapb1 = Bitmap.createScaledBitmap(newBitmap1, (int) (width - huakuang_right - huakuang_left - kazhiA1Width - kazhiA2Width) + 1, (int) kazhiB1Height, true);
                canvas.drawBitmap(newBitmapb1, huakuang_left + kazhiA1Width, huakuang_up, null);
                //B2
                Bitmap b2Bitmaps = Bitmap.createBitmap(kazhi_bitmap, (int) kzB2Left, (int) kzB2Top, (int) kzB2Width, (int) kzB2Height);
                Bitmap newBitmap2 = Bitmap.createBitmap(b2Bitmaps.getWidth(), (int) (b2Bitmaps.getHeight() * (bitmap_height / kazhiB2Height)), Bitmap.Config.ARGB_8888);
                Canvas canvas_b2 = new Canvas(newBitmap2);
                for (int i = 0; i < bitmap_height / kazhiB2Height; i++) {
                    canvas_b2.drawBitmap(b2Bitmaps, 0, b2Bitmaps.getHeight() * i, null);
                }
                // Right mat edge, spanning the inner height between the A2 and A3 mat corners and
                // drawn against the right frame margin.
                Bitmap newBitmapb2 = Bitmap.createScaledBitmap(newBitmap2, (int) kazhiB2Width, (int) (height - huakuang_up - huakuang_down - kazhiA2Height - kazhiA3Height) + 1, true);
                canvas.drawBitmap(newBitmapb2, width - huakuang_right - kazhiB2Width, huakuang_up + kazhiA2Height, null);
                //B3
                Bitmap b3Bitmaps = Bitmap.createBitmap(kazhi_bitmap, (int) kzB3Left, (int) kzB3Top, (int) kzB3Width, (int) kzB3Height);
                Bitmap newBitmap3 = Bitmap.createBitmap((int) (b3Bitmaps.getWidth() * (bitmap_width / kazhiB3Width)), b3Bitmaps.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas_b3 = new Canvas(newBitmap3);
                for (int i = 0; i < bitmap_width / kazhiB3Width; i++) {
                    canvas_b3.drawBitmap(b3Bitmaps, b3Bitmaps.getWidth() * i, 0, null);
                }
                // Bottom mat edge, drawn against the bottom frame margin between the mat corners.
                Bitmap newBitmapb3 = Bitmap.createScaledBitmap(newBitmap3, (int) (width - huakuang_right - huakuang_left - kazhiA1Width - kazhiA2Width) + 1, (int) kazhiA3Height, true);
                canvas.drawBitmap(newBitmapb3, huakuang_left + kazhiA1Width, height - huakuang_down - kazhiB3Height, null);
                //B4
                Bitmap b4Bitmaps = Bitmap.createBitmap(kazhi_bitmap, (int) kzB4Left, (int) kzB4Top, (int) kzB4Width, (int) kzB4Height);
                Bitmap newBitmap4 = Bitmap.createBitmap(b4Bitmaps.getWidth(), (int) (b4Bitmaps.getHeight() * (bitmap_height / kazhiB4Height)), Bitmap.Config.ARGB_8888);
                Canvas canvas_b4 = new Canvas(newBitmap4);
                for (int i = 0; i < bitmap_height / kazhiB4Height; i++) {
                    canvas_b4.drawBitmap(b4Bitmaps, 0, b4Bitmaps.getHeight() * i, null);
                }
                // Left mat edge, drawn just inside the left frame margin below the A1 mat corner.
                Bitmap newBitmapb4 = Bitmap.createScaledBitmap(newBitmap4, (int) kazhiA1Width, (int) (height - huakuang_up - huakuang_down - kazhiA2Height - kazhiA3Height) + 1, true);
                canvas.drawBitmap(newBitmapb4, huakuang_left, huakuang_up + kazhiA1Height, null);

                //画框绘制
                //A1
                Bitmap aAa = Bitmap.createBitmap(frameBitmap, (int) a3, (int) a4, (int) a1, (int) a2);
                // Frame corners are drawn last, at the outer canvas corners, so they sit over the
                // mat and artwork edges.
                Matrix mMatrix = new Matrix();
                mMatrix.postScale((float) (a1Width * 1.0 / a1), (float) (a1Height * 1.0 / a2));
                Bitmap mNewA1Bitmap = Bitmap.createBitmap(aAa, 0, 0, aAa.getWidth(), aAa.getHeight(), mMatrix, true);
                canvas.drawBitmap(mNewA1Bitmap, 0, 0, null);
                //A2
                Bitmap mNewA22Bitmap = Bitmap.createBitmap(frameBitmap, (int) t1, (int) t2, (int) b2, (int) b3);
                Matrix mMatrix2 = new Matrix();
                mMatrix2.postScale((float) (a2Width * 1.0 / b2), (float) (a2Height * 1.0 / b3));
                Bitmap mNewA2Bitmap = Bitmap.createBitmap(mNewA22Bitmap, 0, 0, mNewA22Bitmap.getWidth(), mNewA22Bitmap.getHeight(), mMatrix2, true);
                canvas.drawBitmap(mNewA2Bitmap, width - a2Width, 0, null);
                //A3
                Bitmap mNewA33Bitmap = Bitmap.createBitmap(frameBitmap, (int) t6, (int) t7, (int) t3, (int) t4);
                Matrix mMatrix3 = new Matrix();
                mMatrix3.postScale((float) (a3Width * 1.0 / t3), (float) (a3Height * 1.0 / t4));
                Bitmap mNewA3Bitmap = Bitmap.createBitmap(mNewA33Bitmap, 0, 0, mNewA33Bitmap.getWidth(), mNewA33Bitmap.getHeight(), mMatrix3, true);
                canvas.drawBitmap(mNewA3Bitmap, width - a3Width, height - a3Height, null);
                //A4
                Bitmap mNewA44Bitmap = Bitmap.createBitmap(frameBitmap, (int) t11, (int) t12, (int) t8, (int) t9);
                Matrix mMatrix4 = new Matrix();
                mMatrix4.postScale((float) (a4Width * 1.0 / t8), (float) (a4Height * 1.0 / t9));
                Bitmap mNewA4Bitmap = Bitmap.createBitmap(mNewA44Bitmap, 0, 0, mNewA44Bitmap.getWidth(), mNewA44Bitmap.getHeight(), mMatrix4, true);
                canvas.drawBitmap(mNewA4Bitmap, 0, height - a4Height, null);


                //B1
                Bitmap b1Bitmap = Bitmap.createBitmap(frameBitmap, (int) t15, (int) t16, (int) t13, (int) t14);
                // Unlike the frame-only branch, frame edges here stretch across the full span
                // between the frame corners (plus 1 px), because the canvas is wider by the mat
                // margins.
                Bitmap newbitmap_b1 = Bitmap.createBitmap((int) (b1Bitmap.getWidth() * (bitmap_width / b1Width)), b1Bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas_huakuang_b1 = new Canvas(newbitmap_b1);
                LogUtil.log("-=-=-=-=-" + (bitmap_width / b1Width));
                for (int i = 0; i < bitmap_width / b1Width; i++) {
                    canvas_huakuang_b1.drawBitmap(b1Bitmap, b1Bitmap.getWidth() * i, 0, null);
                }
                Bitmap newBitmap_b1 = Bitmap.createScaledBitmap(newbitmap_b1, (int) (width - a1Width - a2Width) + 1, (int) b1Height, true);
                canvas.drawBitmap(newBitmap_b1, a1Width, 0, null);
                //B2
                Bitmap b2Bitmap = Bitmap.createBitmap(frameBitmap, (int) t19, (int) t20, (int) t17, (int) t18);
                Bitmap newbitmap_b2 = Bitmap.createBitmap(b2Bitmap.getWidth(), (int) (b2Bitmap.getHeight() * (bitmap_height / b2Height)), Bitmap.Config.ARGB_8888);
                Canvas canvas_huakuang_b2 = new Canvas(newbitmap_b2);
                for (int i = 0; i < bitmap_height / b2Height; i++) {
                    canvas_huakuang_b2.drawBitmap(b2Bitmap, 0, b2Bitmap.getHeight() * i, null);
                }
                // Right frame edge, covering the height between the A2 and A3 corners.
                Bitmap newBitmap_b2 = Bitmap.createScaledBitmap(newbitmap_b2, (int) b2Width, (int) (height - a2Height - a3Height) + 1, true);
                canvas.drawBitmap(newBitmap_b2, width - a2Width, a2Height, null);
                //B3
                Bitmap b3Bitmap = Bitmap.createBitmap(frameBitmap, (int) t23, (int) t24, (int) t21, (int) t22);
                Bitmap newbitmap_b3 = Bitmap.createBitmap((int) (b3Bitmap.getWidth() * (bitmap_width / b3Width)), b3Bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas_huakuang_b3 = new Canvas(newbitmap_b3);
                for (int i = 0; i < bitmap_width / b3Width; i++) {
                    canvas_huakuang_b3.drawBitmap(b3Bitmap, b3Bitmap.getWidth() * i, 0, null);
                }
                Bitmap newBitmap_b3 = Bitmap.createScaledBitmap(newbitmap_b3, (int) (width - a4Width - a3Width) + 1, (int) b3Height, true);
                canvas.drawBitmap(newBitmap_b3, a4Width, height - b3Height, null);
                //B4

                Bitmap b4Bitmap = Bitmap.createBitmap(frameBitmap, (int) t27, (int) t28, (int) t25, (int) t26);
                Bitmap newbitmap_b4 = Bitmap.createBitmap(b4Bitmap.getWidth(), (int) (b4Bitmap.getHeight() * (bitmap_height / b4Height)), Bitmap.Config.ARGB_8888);
                Canvas canvas_huakuang_b4 = new Canvas(newbitmap_b4);
                for (int i = 0; i < bitmap_height / b4Height; i++) {
                    canvas_huakuang_b4.drawBitmap(b4Bitmap, 0, b4Bitmap.getHeight() * i, null);
                }
                // Left frame edge, covering the height between the A1 and A4 corners.
                Bitmap newBitmap_b4 = Bitmap.createScaledBitmap(newbitmap_b4, (int) b4Width, (int) (height - a1Height - a4Height) + 1, true);
                canvas.drawBitmap(newBitmap_b4, 0, a1Height, null);
                activity_huakuang_iv_show_huakuang.setImageBitmap(mNewBitmap);
            }
        }
        // Reached after a preview is shown, or when either cm size is not positive and nothing is
        // drawn. The dialog opened in getBitMBitmap closes in every path of this method.
        dismissProgressDialog();
    }

    /**
     * Mat sample from the most recent two-image download. It is written on the worker thread
     * before the message is sent and is not changed by frame-only downloads.
     */
    Bitmap kazhi_bitmap = null;

    /**
     * Opens a progress dialog that getBitmapsForHuakuang closes. It then downloads the frame
     * sample, and the mat sample when url2 is non-empty, on a new thread. A failed or undecodable
     * download leaves its bitmap null, and a null frame ends composing. Each call starts its own
     * thread, and the handler composes with the positions current when the message arrives.
     */
    public void getBitMBitmap(final String url, final String url2) {
        showProgressDialog3(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap haung_bitmap = null, kazhi_bitmap_new = null;
                try {
                    URL myFileUrl = new URL(url);
                    URLConnection conn = myFileUrl.openConnection();
                    conn.connect();
                    InputStream in = conn.getInputStream();
                    try {
                        haung_bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // An empty url2 means frame only: the mat download is skipped and kazhi_bitmap
                // keeps its previous value.
                if (url2.equalsIgnoreCase("")) {
                    Message message = mHandler.obtainMessage();
                    message.what = 1;
                    message.obj = haung_bitmap;
                    mHandler.sendMessage(message);
                } else {
                    try {
                        URL myFileUrl = new URL(url2);
                        URLConnection conn = myFileUrl.openConnection();
                        conn.connect();
                        InputStream in = conn.getInputStream();
                        try {
                            kazhi_bitmap_new = BitmapFactory.decodeStream(in);
                        } finally {
                            in.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    // Stored before the message is sent, so the handler composes with this mat
                    // bitmap.
                    kazhi_bitmap = kazhi_bitmap_new;
                    Message message = mHandler.obtainMessage();
                    message.what = 1;
                    message.obj = haung_bitmap;
                    mHandler.sendMessage(message);
                }
            }
        }).start();
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Picking a frame resets the mat to none and loads that frame's mats into the mat list. It
        // requests the new price and downloads only the frame sample.
        HuaKuangBodyBean huaKuangBean = mHuaKuangList.get(position);
        HuaKuangPaddingBean bean = huaKuangBean.getArtworkFrame();
        mHuaKuangPos = mHuaKuangAdapter.setCurrentPos(position);
        List<HuaKuangPaddingBean> paddings = huaKuangBean.getPaddings();
        mKaZhiPos = -1;
        mKaZhiAdapter.setNewData(paddings);
        activity_huakuang_huakuang_ll_empty.setBackgroundResource(R.drawable.activity_huakuang_img_bg_gray);
        // The padding id is whatever the mat adapter reports as current after its data was
        // replaced.
        changePrice(artwork_id, bean.getId(), mKaZhiAdapter.getCurrentPaddingId());
        String url = mHuaKuangList.get(mHuaKuangPos).getArtworkFrame().getSampleImg();
        getBitMBitmap(url, "");
    }

    /**
     * Asynchronous GET to the fee URL built from the artwork, frame and mat ids, where 0 means
     * none. On a successful response both amounts are stored and the summary text is refreshed. On
     * an error or unsuccessful response the previous amounts and text stay.
     */
    public void changePrice(int id, int idFrame, int idPadding) {
        OkHttpUtils
                .get()
                .url(Constants_http.getArtworksFee(id, idFrame, idPadding))
                .build()
                .execute(new HuaKuangFeeCallback() {
                    @Override
                    public void onResponse(HuaKuangFeeResponse response) {
                        super.onResponse(response);
                        if (response != null && response.Succeed) {
                            frameAmount = response.getBody().getFrameAmount();
                            expressAmount = response.getBody().getExpressAmount();
                            // Names are looked up with the positions current when the response
                            // arrives, not when the request was made.
                            String info = mHuaKuangAdapter.getCurrentName(mHuaKuangPos);
                            String padding = mKaZhiAdapter.getCurrentPaddingName(mKaZhiPos);
                            updateFrameInfo(info + "  " + padding, frameAmount);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                    }
                });
    }

    /**
     * Puts the price and the frame-and-mat description into the formatted string resources.
     */
    public void updateFrameInfo(String info, double price) {
        activity_huakuang_tv_selected_price.setText(getString(R.string.frame_selected_price, price));
        activity_huakuang_tv_selected_info.setText(getString(R.string.frame_selected_text, info));
    }

    /**
     * Id of the selected frame, or 0 when none is chosen; this is the same value
     * dealLogicAfterInitView sends to changePrice.
     */
    public int getFrameId() {
        if (mHuaKuangPos != -1) {
            HuaKuangBodyBean huaKuangBean = mHuaKuangList.get(mHuaKuangPos);
            HuaKuangPaddingBean bean = huaKuangBean.getArtworkFrame();
            return bean.getId();
        }
        return 0;
    }

    /**
     * Id of the selected mat, or 0 when none is chosen or the position is outside the current
     * frame's mat list.
     */
    public int getPaddingId() {
        if (mKaZhiPos != -1) {
            List<HuaKuangPaddingBean> paddings = mHuaKuangList.get(mHuaKuangPos).getPaddings();
            if (mKaZhiPos < paddings.size()) {
                return paddings.get(mKaZhiPos).getId();
            }
        }
        return 0;
    }
}
