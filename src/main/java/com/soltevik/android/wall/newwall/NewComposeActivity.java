/*
 * Previews an artwork over a wall photo and lets the user size it, frame it and capture the
 * result. The wall behind is a passed-in photo, a camera shot or a default drawable. The artwork
 * image is downloaded by MyaycnkTask and delivered through mHandler into bitmap_choose; onTouch
 * pans and pinches it, and the ruler rescales it, both through the shared matrix. Choosing a frame
 * or mat downloads sample images on a thread, and getBitmapsForHuakuang cuts, scales and composes
 * them around bitmap_choose. The header menu crops the window to a CutViewForUp overlay to save or
 * share it, and initcutView must set the base scale before the first artwork image arrives.
 */
package com.soltevik.android.wall.newwall;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jakewharton.rxbinding2.view.RxView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.soltevik.android.R;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.core.ui.dialog.ShareDialogFragment;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.detail.bean.DetailResponse;
import com.soltevik.android.detail.bean.HuaKuangBodyBean;
import com.soltevik.android.detail.bean.HuaKuangPaddingBean;
import com.soltevik.android.detail.bean.HuaKuangResponse;
import com.soltevik.android.detail.callback.HuaKuangFrameCallback;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.framework.bean.SubBaseResponse;
import com.soltevik.android.home.bean.ArtWorksBean;
import com.soltevik.android.home.bean.ArtWorksResponse;
import com.soltevik.android.home.callback.ArtWorksCallback;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.okhttp.callback.StringCallback;
import com.soltevik.android.util.BitmapUtil;
import com.soltevik.android.util.CameraUtils;
import com.soltevik.android.util.DensityUtil;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.view.CutViewForUp;
import com.soltevik.android.view.TextViewForPingFang;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

import okhttp3.Call;

/**
 * Registers itself as the touch listener of the preview image and as the ruler's scale listener,
 * so onTouch and onScaleChanged both write the same matrix field; whichever runs last decides what
 * the preview shows.
 */
public class NewComposeActivity extends BaseActivity implements View.OnTouchListener, RulerView.OnScaleListener {
    /**
     * Request code for the artwork picker opened from the more button; onActivityResult reads that
     * screen's 'change' extra as the new gallery list.
     */
    public static final int CAMERA_REQUEST_CODE = 101;
    private static final int NONE = 0; // 初始
    private static final int DRAG = 1; // 拖动
    private static final int ZOOM = 2; // 缩放

    private RecyclerView activity_compose_recycler;
    private ImageView header_iv_back, activity_compose_iv_img;
    private TextViewForPingFang header_tv_title;
    private ImageView activity_compose_iv_show_picture;// 显示作品图片
    /**
     * Size text of the current artwork, updated on every artwork switch together with title,
     * artworkId and isSold.
     */
    private String size;
    /**
     * Artwork width and height as whole numbers, since the int casts drop fractions (45.6 becomes
     * 45). getBitmapsForHuakuang divides by them in float arithmetic to get image pixels per unit,
     * so a zero here gives an infinite piece size.
     */
    public int width_cm;
    public int height_cm;

    public GalleryAdapter mAdapter;
    private TextView activity_compose_tv_show_size;
    public String type, path;
    /**
     * Decoded wall photo. initView clears it after handing it to the background view, while the
     * camera result in onActivityResult keeps it.
     */
    public Bitmap pohotoBitmap;
    private ImageView header_iv_right;
    private LinearLayout activity_compose_ll_recycler;
    private FloatingActionButton activity_compose_rl_fab_pop;
    private RelativeLayout activity_compose_rl_size_ll;
    private FrameLayout activity_compose_rl_show_picture;
    private RelativeLayout activity_compose_more_rl;
    private RelativeLayout relativelayout_size;
    /**
     * matrix is the live transform applied to the preview image. savedMatrix is the snapshot taken
     * when a gesture starts, so each move event rebuilds matrix from it instead of stacking small
     * deltas.
     */
    private Matrix matrix = new Matrix();
    private Matrix savedMatrix = new Matrix();
    /**
     * Gesture state driven by onTouch: DRAG after the first finger goes down, ZOOM after a second
     * finger lands more than 10 px away, NONE after a second finger lifts.
     */
    private int mode = NONE;
    /**
     * start is the first finger's down position. mid and oldDist are the pinch centre and the
     * finger distance at the moment the second finger went down.
     */
    private PointF start = new PointF();
    private PointF mid = new PointF();
    private float oldDist = 1f;
    private RelativeLayout activity_compose_rl_size, activity_compose_rl_logo;
    private RulerView ruler_view;
    /**
     * Base divisor of the 1.15 preview scale. Nothing in this class changes it from 1, so the base
     * scale works out to 1.15.
     */
    private float valueOf = 1;
    /**
     * Paging values for the artwork request, sent as strings under the skip and row keys in
     * params.
     */
    private int skip = 0;
    public int row = 6;
    public HashMap<String, Object> params = new HashMap<>();
    public DetailResponse bean;
    private int artworkId;
    /**
     * Artworks shown in the bottom gallery. The life-mode bean, the server list or the picker
     * result replaces it wholesale, and each replacement is followed by reading index 0.
     */
    private List<ArtWorksBean> body = new ArrayList<>();
    private boolean isSold = false;
    private String photoPath;
    private CutViewForUp cutview;
    /**
     * Artwork id whose frame list was last requested. The frame button calls getData only when
     * artworkId differs from it; since it starts at 0, the first request goes out for any non-zero
     * id.
     */
    public int pre_artworkid;
    private int height111;
    private int width111;
    public RelativeLayout activity_compose_new_rl_kuang_all;
    public TextView activity_compose_new_tv_none_kuang;
    public TextView activity_compose_new_tv_none_kazhi;
    public RecyclerView activity_compose_new_recycleview_kuang;
    public RecyclerView activity_compose_new_recycleview_kazhi;
    /**
     * Adapters for the frame thumbnails and the mat names. Both read list and the two selection
     * indexes below, so they are refreshed together whenever those change.
     */
    HorizontalAdapter adapter_huakuang;
    HorizontalTextAdapter adapter_kazhi;
    private final int CAMERA_WITH_DATA = 0x001;

    /**
     * kazhi_bitmap holds the downloaded mat sample and kuang_bitmap the frame sample. kazhi_bitmap
     * is written on the download thread before message 2 is sent, and is read only while a mat is
     * selected.
     */
    public Bitmap kazhi_bitmap;
    public Bitmap kuang_bitmap;

    /**
     * Selected frame index into list and mat index into that frame's paddings, with -1 meaning
     * none. A mat index only has meaning while a frame is selected; the click handlers keep this
     * by clearing the mat whenever the frame changes.
     */
    public int mposition = -1;
    public int mKazhiPosition = -1;
    /**
     * Frame options for the current artwork, filled by getData. It is null until loaded and also
     * when the response has no body; the adapters then report zero items.
     */
    public ArrayList<HuaKuangBodyBean> list;
    /**
     * Scale used to centre the first picture and to compute the offsets. The cut view's first draw
     * and setMartix set it to 1.15 / valueOf, and a pinch gesture overwrites it with the gesture
     * factor.
     */
    private float scale_final;
    /**
     * The plain artwork image last delivered to mHandler. It is the base drawn inside any frame,
     * and the none-frame button puts it back on the preview.
     */
    private Bitmap bitmap_choose;
    /**
     * Pixel size of bitmap_choose, used as the artwork's size in image pixels when frame and mat
     * pieces are scaled.
     */
    public int bitmap_width = 0;
    public int bitmap_height = 0;
    /**
     * Subscription to the camera button clicks, created in initFABPopWindow.
     */
    private Disposable disposable;
    /**
     * 作品名称
     */
    private String title = "";
    /**
     * 是否显示尺寸
     */
    private boolean isSizeShow = false, isFirstShowSize = true;

    /**
     * 是否显示画框
     */
    public boolean isHuaKuangShow = false;
    /**
     * Floating action menu holding the frame, size and camera buttons; it is built on first use
     * and reused afterwards.
     */
    public PopupWindow pop_fab;
    public View view_fab;
    /**
     * Created in dealLogicBeforeInitView, before initFABPopWindow composes its ensure transformer
     * onto the camera button clicks.
     */
    RxPermissions rxPermissions;
    /**
     * 储存权限的对话框
     */
    private Dialog writeExteranalStorageDialog;
    /**
     * Request code of the storage permission requested by the Save menu item.
     */
    private static final int EXTRANAL_REQUEST_CODE = 102;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_compose_new);
    }

    @Override
    public void dealLogicBeforeInitView() {
        //判断是否是生活模式界面过来的
        Intent mIntent = getIntent();
        // The launching intent must carry a 'type' extra. Calling equalsIgnoreCase on a missing
        // (null) extra throws here, and again in initView and dealLogicAfterInitView.
        type = mIntent.getStringExtra("type");
        // life mode: the intent also carries a local photo path and a serialized DetailResponse.
        // The current artwork's fields are filled from them before any view exists.
        if (type.equalsIgnoreCase("life")) {
            path = mIntent.getStringExtra("path");
            bean = (DetailResponse) mIntent.getSerializableExtra("bean");
            title = bean.getArtworkName();
            size = bean.getSize();
            artworkId = bean.getArtworkId();
            isSold = bean.isIsSold();
            width_cm = (int) bean.getWidth();
            height_cm = (int) bean.getHeight();
            artworkId = bean.getArtworkId();
        }
        rxPermissions = new RxPermissions(this);
    }

    @Override
    public void initView() {
        header_tv_title = (TextViewForPingFang) findViewById(R.id.wall_header_tv_title);
        activity_compose_recycler = (RecyclerView) findViewById(R.id.activity_compose_recycler);
        activity_compose_iv_img = (ImageView) findViewById(R.id.activity_compose_iv_img);
        activity_compose_tv_show_size = (TextView) findViewById(R.id.activity_compose_tv_show_size);
        header_iv_back = (ImageView) findViewById(R.id.wall_header_iv_back);
        header_iv_right = (ImageView) findViewById(R.id.wall_header_iv_right);
        activity_compose_iv_show_picture = (ImageView) findViewById(R.id.activity_compose_iv_show_picture);
        activity_compose_ll_recycler = (LinearLayout) findViewById(R.id.activity_compose_ll_recycler);
        activity_compose_rl_fab_pop = (FloatingActionButton) findViewById(R.id.activity_compose_rl_fab_pop);
        activity_compose_rl_size_ll = (RelativeLayout) findViewById(R.id.activity_compose_rl_size_ll);
        activity_compose_rl_show_picture = (FrameLayout) findViewById(R.id.activity_compose_rl_show_picture);
        activity_compose_more_rl = (RelativeLayout) findViewById(R.id.activity_compose_more_rl);
        relativelayout_size = (RelativeLayout) findViewById(R.id.relativelayout_size);
        activity_compose_rl_size = (RelativeLayout) findViewById(R.id.activity_compose_rl_size);
        activity_compose_rl_logo = (RelativeLayout) findViewById(R.id.activity_compose_rl_logo);
        ruler_view = (RulerView) findViewById(R.id.ruler_view);
        activity_compose_new_rl_kuang_all = (RelativeLayout) findViewById(R.id.activity_compose_new_rl_kuang_all);
        activity_compose_new_tv_none_kuang = (TextView) findViewById(R.id.activity_compose_new_tv_none_kuang);
        activity_compose_new_tv_none_kazhi = (TextView) findViewById(R.id.activity_compose_new_tv_none_kazhi);
        activity_compose_new_recycleview_kuang = (RecyclerView) findViewById(R.id.activity_compose_new_recycleview_kuang);
        activity_compose_new_recycleview_kazhi = (RecyclerView) findViewById(R.id.activity_compose_new_recycleview_kazhi);
        // On this screen the shared header shows back, title and a right icon; the right icon
        // opens the action menu in showPopupWindow.
        header_iv_back.setVisibility(View.VISIBLE);
        header_iv_right.setVisibility(View.VISIBLE);
        header_tv_title.setVisibility(View.VISIBLE);
        header_iv_back.setOnClickListener(this);
        header_iv_right.setOnClickListener(this);
        activity_compose_rl_fab_pop.setOnClickListener(this);
        activity_compose_more_rl.setOnClickListener(this);
        activity_compose_new_tv_none_kuang.setOnClickListener(this);
        activity_compose_new_tv_none_kazhi.setOnClickListener(this);
        ruler_view.setOnScaleListener(this);
        // life mode draws the passed photo as the wall behind the artwork, and a null decode
        // leaves the layout's own background. The field is cleared afterwards, while the view
        // keeps its own reference to the bitmap.
        if (type.equalsIgnoreCase("life")) {//生活模式
            pohotoBitmap = BitmapUtil.getSmallBitmap(path);
            if (pohotoBitmap != null) {
                activity_compose_iv_img.setImageBitmap(pohotoBitmap);
            }
            pohotoBitmap = null;
        } else {//上墙模式
            // Other modes show a fixed wall drawable until a camera shot replaces it in
            // onActivityResult.
            activity_compose_iv_img.setBackgroundResource(R.drawable.soltevik_uptowall_bg);
        }
        /*这是用来控制显示右边图片的属性*/
        Drawable trophyIcon = ContextCompat.getDrawable(this, R.drawable.soltevik_wallpicture_finish_artdetails);
        header_iv_right.setImageDrawable(trophyIcon);
        // Touches on the preview image drive the pan and pinch transform in onTouch.
        activity_compose_iv_show_picture.setOnTouchListener(this);
        // The cut overlay needs the preview's top edge, which is only known after layout. The
        // listener removes itself first, so initcutView runs once even though global layout fires
        // many times.
        activity_compose_iv_show_picture.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        activity_compose_iv_show_picture.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        int top = activity_compose_iv_show_picture.getTop();
                        initcutView(top);
                    }
                });

        // Each RecyclerView gets its own horizontal LinearLayoutManager, because a layout manager
        // can be attached to only one RecyclerView at a time.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        activity_compose_recycler.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(RecyclerView.HORIZONTAL);
        activity_compose_new_recycleview_kuang.setLayoutManager(linearLayoutManager1);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(RecyclerView.HORIZONTAL);
        activity_compose_new_recycleview_kazhi.setLayoutManager(linearLayoutManager2);

        // The frame and mat adapters are attached before any frame data exists. Their getItemCount
        // returns 0 until getData fills list and a frame is chosen.
        adapter_huakuang = new HorizontalAdapter();
        activity_compose_new_recycleview_kuang.setAdapter(adapter_huakuang);

        adapter_kazhi = new HorizontalTextAdapter();
        activity_compose_new_recycleview_kazhi.setAdapter(adapter_kazhi);
    }

    @Override
    public void dealLogicAfterInitView() {
        // life mode wraps the passed detail into a one-item gallery list, so the gallery, header
        // and image download follow the same path as server data.
        if (type.equalsIgnoreCase("life")) {
            ArtWorksBean artWorksBean = new ArtWorksBean();
            artWorksBean.setArtworkName(bean.getArtworkName());
            artWorksBean.setArtworkId(bean.getArtworkId());
            artWorksBean.setSize(bean.getSize());
            artWorksBean.setIsSold(bean.isIsSold());
            artWorksBean.setImgUrl(bean.getImgUrl());
            artWorksBean.setWidth(width_cm);
            artWorksBean.setHeight(height_cm);
            body.add(artWorksBean);
            mAdapter = new GalleryAdapter(body);
            activity_compose_recycler.setAdapter(mAdapter);
            // The first item becomes current: its fields fill the header and state, and its image
            // is downloaded with the fixed size suffix appended. The decoded bitmap reaches
            // mHandler as message 0.
            title = body.get(0).getArtworkName();
            size = body.get(0).getSize();
            artworkId = body.get(0).getArtworkId();
            header_tv_title.setText(title);
            isSold = body.get(0).isIsSold();
            //加载网络图片
            new MyaycnkTask().execute(body.get(0).getImgUrl() + "@410w_1e_1c_1pr.src");
        } else {
            //初始化数据
            params.put("skip", skip + "");
            // In every mode other than life, the artwork list is requested from the server, and
            // getRefreshSearchData makes its first item current in the same way.
            params.put("row", row + "");
            getRefreshSearchData(params);//加载起始数据

        }
    }


    @Override
    public void onClickEvent(View v) {
        int id = v.getId();
        // Handles clicks for every view that initView registered with this activity as listener.
        switch (id) {
            case R.id.wall_header_iv_back:
                finish();
                break;
            case R.id.activity_compose_more_rl:
                // Opens the artwork picker with a shared-element transition on the gallery,
                // passing the current list. The chosen list comes back in onActivityResult under
                // CAMERA_REQUEST_CODE.
                ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(this, activity_compose_recycler,
                        "123");
                Intent intent = new Intent(getApplicationContext(), NewMoreArtworkActivity.class);
                intent.putExtra("list", (Serializable) body);
                ActivityCompat.startActivityForResult(this, intent, CAMERA_REQUEST_CODE, compat.toBundle());
                break;
            case R.id.wall_header_iv_right:
                showPopupWindow(findViewById(R.id.wall_header_iv_right));
                break;
            // None-frame resets both the frame and the mat selection and marks both none tiles as
            // selected. It then redraws both lists and puts the unframed artwork image back on the
            // preview.
            case R.id.activity_compose_new_tv_none_kuang:
                mKazhiPosition = -1;
                mposition = -1;
                activity_compose_new_tv_none_kuang.setBackgroundResource(R.drawable.activity_huakuang_img_bg_red);
                activity_compose_new_tv_none_kazhi.setBackgroundResource(R.drawable.activity_huakuang_img_bg_red);
                activity_compose_new_tv_none_kazhi.setTextColor(getResources().getColor(R.color.acolor_c1));
                adapter_huakuang.notifyDataSetChanged();
                adapter_kazhi.notifyDataSetChanged();
                activity_compose_iv_show_picture.setImageBitmap(bitmap_choose);
                break;
            case R.id.activity_compose_rl_fab_pop:
                initFABPopWindow(activity_compose_rl_fab_pop);//初始化窗口
                break;
            // None-mat keeps the frame and drops only the mat. With a frame selected and a
            // non-empty sample URL, only the frame sample is downloaded again; it returns as
            // message 2 and is composed without a mat, since mKazhiPosition is now -1.
            case R.id.activity_compose_new_tv_none_kazhi:
                mKazhiPosition = -1;
                activity_compose_new_tv_none_kazhi.setTextColor(getResources().getColor(R.color.acolor_c1));
                activity_compose_new_tv_none_kazhi.setBackgroundResource(R.drawable.activity_huakuang_img_bg_red);
                adapter_kazhi.notifyDataSetChanged();
                if (mposition != -1) {
                    if (!StringUtil.isNullOrEmpty(list.get(mposition).getArtworkFrame().getSampleImg()))
                        getBitMBitmap(list.get(mposition).getArtworkFrame().getSampleImg(), "");
                }
                break;
            default:
                break;
        }

    }

    /**
     * Builds the menu only on the first call. The button listeners refer to pop_fab, which is
     * assigned at the end of this block, before any click can arrive. Later calls only reapply the
     * window flags and show the menu below the anchor.
     */
    public void initFABPopWindow(View view) {
        if (pop_fab == null) {
            //设置contentView
            LayoutInflater inflater = (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
            view_fab = inflater.inflate(R.layout.activity_compose_new_popwindow, null);
            FloatingActionButton takepic = (FloatingActionButton) view_fab.findViewById(R.id.activity_compose_rl_fab_takepic);//拍照按钮
            FloatingActionButton fab_size = (FloatingActionButton) view_fab.findViewById(R.id.activity_compose_rl_fab_size);//尺寸按钮
            FloatingActionButton fab_huakuang = (FloatingActionButton) view_fab.findViewById(R.id.activity_compose_rl_fab_huakuang);//显示画框
            //画框
            fab_huakuang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isHuaKuangShow) {//已显示，则隐藏
                        fab_huakuang.setImageResource(R.drawable.soltevik_wallpicture_preview_frame_unselected);
                        isHuaKuangShow = false;
                        isSizeShow = false;
                        activity_compose_rl_size_ll.setVisibility(View.INVISIBLE);
                        activity_compose_ll_recycler.setVisibility(View.VISIBLE);
                        activity_compose_more_rl.setVisibility(View.VISIBLE);
                        activity_compose_new_rl_kuang_all.setVisibility(View.INVISIBLE);
                    } else {//未显示，则显示
                        fab_huakuang.setImageResource(R.drawable.soltevik_wallpicture_preview_frame_selected);
                        fab_size.setImageResource(R.drawable.soltevik_wallpicture_scale_normal);
                        isHuaKuangShow = true;
                        isSizeShow = false;
                        activity_compose_rl_size_ll.setVisibility(View.INVISIBLE);
                        activity_compose_ll_recycler.setVisibility(View.INVISIBLE);
                        activity_compose_more_rl.setVisibility(View.INVISIBLE);
                        activity_compose_new_rl_kuang_all.setVisibility(View.VISIBLE);
                        // Frame data is fetched only when the current artwork differs from the one
                        // fetched last, so switching frame mode on again for the same artwork
                        // reuses list.
                        if (pre_artworkid != artworkId) {//同一个作品不用重复加载画框数据
                            pre_artworkid = artworkId;
                            getData(artworkId);
                        }
                    }
                    pop_fab.dismiss();
                }
            });
            //比例
            fab_size.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (isSizeShow) {//已显示，则隐藏
                        fab_size.setImageResource(R.drawable.soltevik_wallpicture_scale_normal);
                        isSizeShow = false;
                        activity_compose_rl_size_ll.setVisibility(View.GONE);
                    } else {//未显示，则显示
                        fab_size.setImageResource(R.drawable.soltevik_wallpicture_preview_scale_selected);
                        fab_huakuang.setImageResource(R.drawable.soltevik_wallpicture_preview_frame_unselected);
                        if (isFirstShowSize) {
                            Toast toast = Toast.makeText(NewComposeActivity.this, "预估拍摄距离", Toast.LENGTH_LONG);
                            toast.setGravity(Gravity.CENTER, 0, 30);
                            toast.show();
                            isFirstShowSize = false;
                        }
                        isSizeShow = true;
                        isHuaKuangShow = false;
                        activity_compose_rl_size_ll.setVisibility(View.VISIBLE);
                        activity_compose_ll_recycler.setVisibility(View.VISIBLE);
                        activity_compose_more_rl.setVisibility(View.VISIBLE);
                        activity_compose_new_rl_kuang_all.setVisibility(View.INVISIBLE);
                    }
                    pop_fab.dismiss();
                }
            });
            //拍照
            disposable = RxView.clicks(takepic)
                    .compose(rxPermissions.ensure(Manifest.permission.CAMERA))//请求权限
                    .subscribe(new Consumer<Boolean>() {
                        // Runs for a camera button click once the CAMERA permission request made
                        // by rxPermissions.ensure has resolved; it starts the camera and closes
                        // the menu.
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            takePhoto();
                            pop_fab.dismiss();
                        }
                    });

            // Fixed size of 76 by 200 dp, converted to pixels for the device density.
            pop_fab = new PopupWindow(view_fab, DensityUtil.dip2px(this, 76), DensityUtil.dip2px(this, 200));
        }
        pop_fab.setFocusable(true);// 取得焦点
        //注意  要是点击外部空白处弹框消息  那么必须给弹框设置一个背景色  不然是不起作用的
        pop_fab.setOutsideTouchable(true);
        //设置一个透明的背景，不然无法实现点击弹框外，弹框消失
        pop_fab.setBackgroundDrawable(new BitmapDrawable());
        //在view的正下方显示弹框
        pop_fab.showAsDropDown(view);
    }

    /**
     * Starts the camera through CameraUtils with request code CAMERA_WITH_DATA and keeps the
     * returned path. onActivityResult decodes the shot from that path, so photoPath must still
     * hold it when the result arrives.
     */
    public void takePhoto() {
        photoPath = CameraUtils.INSTANCE.dispatchTakePhotoIntent(this, CAMERA_WITH_DATA);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and every OK result clears the frame index
        // before the request code is checked.
        if (resultCode == RESULT_OK) {
            mposition = -1;
            switch (requestCode) {
                // The picker must return data with a 'change' list of at least one artwork. Its
                // first item becomes current and its image is downloaded, as after the initial
                // load.
                case CAMERA_REQUEST_CODE: {
                    List<ArtWorksBean> list = (List<ArtWorksBean>) data.getExtras().getSerializable("change");
                    body = list;
                    mAdapter = new GalleryAdapter(list);
                    activity_compose_recycler.setAdapter(mAdapter);
                    size = body.get(0).getSize();
                    artworkId = body.get(0).getArtworkId();
                    width_cm = (int) body.get(0).getWidth();
                    height_cm = (int) body.get(0).getHeight();
                    header_tv_title.setText(list.get(0).getArtworkName());
                    //加载网络图片
                    new MyaycnkTask().execute(list.get(0).getImgUrl() + "@410w_1e_1c_1pr.src");
                }
                break;
                // A new camera shot replaces the wall background. A null decode leaves the
                // previous background in place, while pohotoBitmap still keeps the decoded result.
                case CAMERA_WITH_DATA: {
                    pohotoBitmap = BitmapUtil.getSmallBitmap(photoPath);
                    if (pohotoBitmap != null) {
                        activity_compose_iv_img.setImageBitmap(pohotoBitmap);
                    }
                }

                break;
                default:
                    break;
            }
        }
    }


    /**
     * Adds a full-screen CutViewForUp overlay above the content and gives it the preview's top, so
     * it can place its crop rectangle; getBitmap and getBitmapForShare later crop the window
     * capture to that rectangle. On its first draw, the preview switches to matrix scaling and
     * scale_final gets the base scale that mHandler uses to place the first picture.
     */
    private void initcutView(int result) {
        cutview = new CutViewForUp(this);
        cutview.setCustomTopBarHeight(result);
        cutview.addOnDrawCompleteListener(new CutViewForUp.OnDrawListenerComplete() {
            @Override
            public void onDrawCompelete() {
                cutview.removeOnDrawCompleteListener();
                activity_compose_iv_show_picture.setScaleType(ImageView.ScaleType.MATRIX);
                scale_final = (float) (1.15 / valueOf);
                // postScale(1, 1) leaves the matrix unchanged; what takes effect is applying the
                // matrix under the MATRIX scale type.
                matrix.postScale(1, 1);
                activity_compose_iv_show_picture.setImageMatrix(matrix);
            }

        });
        addContentView(cutview, new
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * 获取图片在View中的水平偏移位置
     *
     * @return
     */
    public float getWidhtOffSet() {
        // Centres the scaled image horizontally. On a 1080 px wide screen, a 400 px bitmap at
        // scale_final 1.15 is 460 px wide, which gives an offset of (1080 - 460) / 2 = 310. With
        // no bitmap yet it returns 0.
        if (bitmap_choose != null) {
            int bitmap_width = bitmap_choose.getWidth();
            return (getScreenWidth() - bitmap_width * scale_final) / 2;
        }
        return 0;
    }

    /**
     * 获取图片在View中的垂直偏移位置
     *
     * @return
     */
    public float getHeightOffSet() {
        // Same centring done vertically, inside the screen height minus 163 dp. As with the width,
        // scale_final must already equal the scale in the matrix.
        if (bitmap_choose != null) {
            int bitmap_height = bitmap_choose.getHeight();
            return (getScreenHeight() - DensityUtil.dip2px(this, 163) - bitmap_height * scale_final) / 2;
        }
        return 0;
    }

    /**
     * 截取裁剪区域并保存到相册
     */
    private void getBitmap() {
        // 获取windows中最顶层的view
        View view = getWindow().getDecorView();
        // Captures the whole window through the decor view's drawing cache, so artwork, frame,
        // wall and overlay appear as on screen. The callers hide the controls and show the logo
        // first, and this method restores them afterwards.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        int id = android.R.id.content;
        int statusBarHeight = getWindow().findViewById(id).getTop();

        // When the cut rectangle has neither width nor height, the method returns here, without
        // saving and without the visibility restore below.
        if (cutview.getCutWidth() <= 0 && cutview.getCutHeight() <= 0) {
            return;
        }
        // 按裁剪框截取图片
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), cutview.getCutLeftMargin(), cutview.getCutTopMargin(), cutview.getCutWidth(), cutview.getCutHeight());
        savaBitmap(bitmap);
        view.destroyDrawingCache();
        view.setDrawingCacheEnabled(false);
        // The toast reports lastSaveSucceeded, which savaBitmap sets to true only when the JPEG
        // compress call returned true.
        showToast(lastSaveSucceeded ? "保存成功" : "保存失败");
        // Restores the controls hidden before the capture, using the same three-way choice of
        // frame mode, size mode or neither that hid them.
        if (isHuaKuangShow) {
            activity_compose_new_rl_kuang_all.setVisibility(View.VISIBLE);
            activity_compose_ll_recycler.setVisibility(View.VISIBLE);
            activity_compose_rl_fab_pop.setVisibility(View.VISIBLE);
            activity_compose_rl_logo.setVisibility(View.GONE);
        } else if (isSizeShow) {
            activity_compose_rl_size_ll.setVisibility(View.VISIBLE);
            activity_compose_ll_recycler.setVisibility(View.VISIBLE);
            activity_compose_rl_size.setVisibility(View.VISIBLE);
            activity_compose_rl_logo.setVisibility(View.GONE);
        } else {
            activity_compose_ll_recycler.setVisibility(View.VISIBLE);
            activity_compose_rl_fab_pop.setVisibility(View.VISIBLE);
            activity_compose_rl_logo.setVisibility(View.GONE);
        }

    }


    /**
     * Same window capture and crop as getBitmap, but the crop is written to the app's files
     * storage and its path is handed to the share dialog. The crop bitmap is also returned, and
     * the controls are restored the same way.
     */
    private Bitmap getBitmapForShare() {
        // 获取windows中最顶层的view
        View view = getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        // 按裁剪框截取图片
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache(), cutview.getCutLeftMargin(), cutview.getCutTopMargin(), cutview.getCutWidth(), cutview.getCutHeight());
        String path = savaBitmapForSshare(bitmap);//临时保存一下图片
        ShareDialogFragment.newInstance("", "", "", new byte[0], path, 1).showDialog(getSupportFragmentManager());
        view.destroyDrawingCache();
        if (isHuaKuangShow) {
            activity_compose_new_rl_kuang_all.setVisibility(View.VISIBLE);
            activity_compose_ll_recycler.setVisibility(View.VISIBLE);
            activity_compose_rl_fab_pop.setVisibility(View.VISIBLE);
            activity_compose_rl_logo.setVisibility(View.GONE);
        } else if (isSizeShow) {
            activity_compose_rl_size_ll.setVisibility(View.VISIBLE);
            activity_compose_ll_recycler.setVisibility(View.VISIBLE);
            activity_compose_rl_size.setVisibility(View.VISIBLE);
            activity_compose_rl_logo.setVisibility(View.GONE);
        } else {
            activity_compose_ll_recycler.setVisibility(View.VISIBLE);
            activity_compose_rl_fab_pop.setVisibility(View.VISIBLE);
            activity_compose_rl_logo.setVisibility(View.GONE);
        }
        return bitmap;

    }


    /**
     * Outcome of the latest savaBitmap call, read by getBitmap for its toast.
     */
    private boolean lastSaveSucceeded;

    /**
     * Writes the bitmap as a quality-100 JPEG into a folder under the external cache directory,
     * named after the current time in milliseconds, so two saves in the same millisecond share a
     * name. It then asks MediaStore to insert a copy into the gallery and broadcasts a media scan
     * of the file.
     */
    public void savaBitmap(Bitmap bitmap) {
        // Reset first, so an exception before the assignment below leaves it false.
        lastSaveSucceeded = false;
        File tempFile = new File(getExternalCacheDir().getAbsolutePath(), "艺网");
        if (!tempFile.exists()) {
            // mkdir creates only this last folder, so the cache directory itself must already
            // exist.
            tempFile.mkdir();
        }
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(tempFile, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            boolean compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
            lastSaveSucceeded = compressed;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The gallery insert is attempted even after a failed write. Any exception it throws is
        // printed, and the scan broadcast still goes out.
        try {
            //保存图片后发送广播通知更新数据库
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" +
                file.getAbsolutePath())));
    }


    /**
     * Writes the share copy into an images folder under the app's external files directory; mkdirs
     * also creates missing parents. It then inserts the file into MediaStore, broadcasts a scan
     * and returns the absolute path. The write result is not recorded, so the path is returned
     * either way.
     */
    public String savaBitmapForSshare(Bitmap bitmap) {
        String fileName = System.currentTimeMillis() + ".jpg";
        File tempFile = new File(getExternalFilesDir(null), "images");
        if (!tempFile.exists()) {
            tempFile.mkdirs();
        }
        File file = new File(tempFile, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            //保存图片后发送广播通知更新数据库
            MediaStore.Images.Media.insertImage(getContentResolver(), file.getAbsolutePath(), fileName, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Uri uri;
        // The authority is the package name plus '.fileProvider' and must match the provider
        // declared in the manifest, or getUriForFile throws. Before Build.VERSION_CODES.N a plain
        // file URI is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //通过FileProvider创建一个content类型的Uri（android 7.0需要这样的方法跨应用访问）
            uri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file);
        } else {
            uri = Uri.fromFile(file);
        }
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        return file.getAbsolutePath();
    }

    /**
     * 两点的距离
     *
     * @param event
     * @return
     */
    private float spacing(MotionEvent event) {
        // Distance between the first two pointers: fingers at (100, 100) and (130, 140) are
        // sqrt(30² + 40²) = 50 apart. At least two pointers must be down, which holds for the
        // pointer-down and zoom cases that call it.
        activity_compose_iv_show_picture.setScaleType(ImageView.ScaleType.MATRIX);
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * 两点的中点
     *
     * @param point
     * @param event
     */
    private void midPoint(PointF point, MotionEvent event) {
        // Writes the average of the first two pointers into point: (100, 100) and (130, 140) give
        // (115, 120), the pivot of the pinch scale.
        activity_compose_iv_show_picture.setScaleType(ImageView.ScaleType.MATRIX);
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Every event edits matrix and applies it again. setImageMatrix has effect only under the
        // MATRIX scale type, so that type is set again here. Returning true keeps the gesture's
        // later move and up events coming to this listener.
        activity_compose_iv_show_picture.setScaleType(ImageView.ScaleType.MATRIX);
        ImageView view = (ImageView) v;
        // 通过与运算保留最后八位 MotionEvent.ACTION_MASK = 255
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // 手指压下屏幕
            case MotionEvent.ACTION_DOWN:
                // A first finger starts a drag from the current transform.
                mode = DRAG;
                // 记录ImageView当前的移动位置
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                break;
            // 手指在屏幕上移动，改事件会被不断触发
            case MotionEvent.ACTION_MOVE:
                // A drag rebuilds from the snapshot plus the total offset since the down event, so
                // a finger moved 50 px right over many events yields one 50 px translation.
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);// 平移
                } else if (mode == ZOOM) {
                    // A zoom scales the snapshot by the ratio of finger distances about the
                    // starting midpoint. Fingers that started 200 px apart and are now 300 px
                    // apart scale by 1.5; at 60 px the ratio 0.3 is raised to the 0.4 floor. The
                    // floor limits each gesture against its snapshot, not the total scale, and
                    // distances of 10 px or less are skipped.
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        float scale = newDist / oldDist;
                        if (scale >= 0.4) {
                            scale_final = scale;
                            matrix.postScale(scale, scale, mid.x, mid.y);
                        } else {
                            scale_final = 0.4f;
                            matrix.postScale(0.4f, 0.4f, mid.x, mid.y);
                        }
                    }
                }
                break;

            // 有非主要的手指按下(即按下之前已有手指在屏幕上)
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger switches to zoom only when it is more than 10 px from the first;
                // closer fingers leave the mode as it was. The snapshot is taken again, so the
                // zoom starts from wherever an earlier drag left the image.
                oldDist = spacing(event);
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    midPoint(mid, event);
                    mode = ZOOM;
                }
                break;
            // 有非主要的手指松开(即松开之后还有手指在屏幕上)
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting one of two fingers ends both zoom and drag until a new first-finger down
                // starts a fresh drag.
                mode = NONE;
                break;
        }
        view.setImageMatrix(matrix);
        return true;
    }

    /**
     * 获取作品列表数据
     *
     * @param params
     */
    public void getRefreshSearchData(HashMap<String, Object> params) {
        // On success the response body replaces the gallery list and its first item becomes
        // current, which requires at least one item. A null or unsuccessful response changes
        // nothing, and errors only reach the callback's base handling.
        OkHttpUtils.get().url(Constants_http.HTTP_ARTWORKS).params(params).build().execute(new ArtWorksCallback() {
            @Override
            public void onResponse(ArtWorksResponse response) {
                super.onResponse(response);
                if (response != null) {
                    if (response.Succeed) {
                        body = response.Body;
                        mAdapter = new GalleryAdapter(body);
                        activity_compose_recycler.setAdapter(mAdapter);
                        title = body.get(0).getArtworkName();
                        size = body.get(0).getSize();
                        width_cm = (int) body.get(0).getWidth();
                        height_cm = (int) body.get(0).getHeight();
                        artworkId = body.get(0).getArtworkId();
                        header_tv_title.setText(title);
                        isSold = body.get(0).isIsSold();
                        //加载网络图片
                        new MyaycnkTask().execute(body.get(0).getImgUrl() + "@410w_1e_1c_1pr.src");
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
            }

        });
    }

    /**
     * Downloads one image URL off the main thread and passes the decoded bitmap, or null on any
     * failure, to mHandler as message 0. AsyncTask.execute runs tasks one after another, so quick
     * artwork switches are handled in request order and the last one wins.
     */
    class MyaycnkTask extends AsyncTask<String, Integer, Object> {
        Bitmap bitmap;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Object doInBackground(String... params) {
            String fileUrl = params[0];
            InputStream stream = null;
            BufferedInputStream bis = null;
            int count = 0;
            URLConnection conn = null;
            try {
                URL url = new URL(fileUrl);
                conn = url.openConnection();
                // A content length sent by the server sizes the read buffer, while -1 for an
                // unknown length falls back to the default buffer. The cast throws for a non-HTTP
                // URL, and the catch turns that into a null result.
                count = ((HttpURLConnection) conn).getContentLength();
                conn.connect();
                stream = conn.getInputStream();
                bis = count > 0 ? new BufferedInputStream(stream, count) : new BufferedInputStream(stream);
                bitmap = BitmapFactory.decodeStream(bis);
                bis.close();
                stream.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Runs after success and failure alike. Closing the buffered stream also closes
                // the stream beneath it, and the HTTP connection is released.
                closeDownload(bis != null ? bis : stream, conn);
            }
            return bitmap;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(Object object) {
            super.onPostExecute(object);
            //把网络上获得的图片交给主线程显示
            Message msg = mHandler.obtainMessage();
            msg.what = 0;
            msg.obj = object;
            mHandler.sendMessage(msg);
        }
    }


    /**
     * Created during construction on the main thread, so messages sent from the download thread in
     * getBitMBitmap are handled on the main thread, where views may be touched. Message 0 carries
     * an artwork image, 1 an artwork image that must be non-null, and 2 a frame sample.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // A failed download keeps the previous artwork image and its size.
                    if (msg.obj == null) {
                        break;
                    }
                    bitmap_choose = (Bitmap) msg.obj;// 启用obj传送bitmap对象到主线程,显示图像
                    bitmap_choose.getWidth();
                    bitmap_choose.getHeight();
                    bitmap_width = bitmap_choose.getWidth();
                    bitmap_height = bitmap_choose.getHeight();
                    // Only the first picture is centred with scale_final. Later pictures keep the
                    // user's current pan, pinch and ruler transform.
                    if (isFirstPic) {
                        isFirstPic = false;
                        matrix.postScale(scale_final, scale_final);
                        matrix.postTranslate(getWidhtOffSet(), getHeightOffSet());
                        activity_compose_iv_show_picture.setImageMatrix(matrix);
                    }
                    activity_compose_iv_show_picture.setImageBitmap(bitmap_choose);
                    width111 = bitmap_choose.getWidth();
                    height111 = bitmap_choose.getHeight();
                    break;
                case 1:
                    bitmap_choose = (Bitmap) msg.obj;// 启用obj传送bitmap对象到主线程,显示图像
                    if (isFirstPic) {
                        isFirstPic = false;
                        matrix.postScale(scale_final, scale_final);
                        matrix.postTranslate(getWidhtOffSet(), getHeightOffSet());
                        activity_compose_iv_show_picture.setImageMatrix(matrix);
                    }
                    bitmap_width = bitmap_choose.getWidth();
                    bitmap_height = bitmap_choose.getHeight();
                    activity_compose_iv_show_picture.setImageBitmap(bitmap_choose);
                    bitmap_choose.getWidth();
                    bitmap_choose.getHeight();
                    break;

                // A missing frame sample, or a missing mat sample while a mat is chosen, ends the
                // wait without composing. Otherwise the frame sample is composed around
                // bitmap_choose, and getBitmapsForHuakuang dismisses the dialog itself.
                case 2:
                    // The mat sample (kazhi_bitmap) is read only when a mat is chosen.
                    if (msg.obj == null || (mKazhiPosition != -1 && kazhi_bitmap == null)) {
                        dismissProgressDialog();
                        break;
                    }
                    kuang_bitmap = (Bitmap) msg.obj;
                    //合成带画框的图片
                    getBitmapsForHuakuang(kuang_bitmap);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Cleared by the first artwork image that mHandler receives.
     */
    public boolean isFirstPic = true;

    /**
     * Shared cleanup for every download. It closes the given stream and prints any close error,
     * then disconnects when the connection is HTTP; either argument may be null.
     */
    private void closeDownload(InputStream in, URLConnection conn) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (conn instanceof HttpURLConnection) {
            ((HttpURLConnection) conn).disconnect();
        }
    }

    /**
     * 下载画框样图（和卡纸样图），ka_urlpath为空表示没有卡纸
     */
    public void getBitMBitmap(final String urlpath, final String ka_urlpath) {
        // Shows a progress dialog that getBitmapsForHuakuang dismisses, or the handler when the
        // frame sample, or the chosen mat's sample, does not arrive.
        showProgressDialog3(false);
        // Runs both downloads on a new thread, the frame sample first, so the mat download waits
        // for it. Only IOException is caught: a failed frame download leaves bitmap null, and
        // message 2 is sent either way.
        new Thread(new Runnable() {
            Bitmap bitmap = null;
            Bitmap ka_bitmap = null;

            @Override
            public void run() {
                URLConnection conn = null;
                InputStream in = null;
                try {
                    URL url = new URL(urlpath);
                    conn = url.openConnection();
                    conn.connect();
                    in = conn.getInputStream();
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    closeDownload(in, conn);
                }
                // With no mat URL, kazhi_bitmap keeps whatever an earlier download left there;
                // mHandler reads it only when a mat index is set.
                if (ka_urlpath.equalsIgnoreCase("")) {
                    Message msg = mHandler.obtainMessage();
                    msg.what = 2;
                    msg.obj = bitmap;
                    mHandler.sendMessage(msg);
                } else {
                    URLConnection ka_conn = null;
                    InputStream ka_in = null;
                    try {
                        URL ka_url = new URL(ka_urlpath);
                        ka_conn = ka_url.openConnection();
                        ka_conn.connect();
                        ka_in = ka_conn.getInputStream();
                        ka_bitmap = BitmapFactory.decodeStream(ka_in);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        closeDownload(ka_in, ka_conn);
                    }
                    // Stored before the message is sent so the handler sees this mat sample. A
                    // failed mat download stores null, and mHandler then skips composing.
                    kazhi_bitmap = ka_bitmap;
                    Message msg = mHandler.obtainMessage();
                    msg.what = 2;
                    msg.obj = bitmap;
                    mHandler.sendMessage(msg);
                }
            }
        }).start();
    }


    /**
     * Shows frame thumbnails from list and outlines the item at mposition in red.
     */
    public class HorizontalAdapter extends RecyclerView.Adapter<HuaKuangViewholder> {
        //创建新view，被LayoutManager所调用
        @Override
        public HuaKuangViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(NewComposeActivity.this).inflate(R.layout.activity_huakuang_kuang_item, parent, false);
            HuaKuangViewholder myviewholder = new HuaKuangViewholder(view);
            myviewholder.iv_show_pic = (ImageView) view.findViewById(R.id.activity_huakuang_kuang_item_iv);
            myviewholder.activity_huakuang_kuang_item_ll_iv = (RelativeLayout) view.findViewById(R.id.activity_huakuang_kuang_item_ll_iv);
            return myviewholder;
        }

        //将数据与界面进行绑定的回调
        @Override
        public void onBindViewHolder(final HuaKuangViewholder holder, final int position) {
            if (position == mposition) {
                holder.activity_huakuang_kuang_item_ll_iv.setBackgroundResource(R.drawable.activity_huakuang_img_bg_red);
            } else {
                holder.activity_huakuang_kuang_item_ll_iv.setBackgroundResource(R.drawable.activity_huakuang_img_bg_gray);
            }
            // Thumbnails load asynchronously through the shared ImageLoader instance.
            ImageLoader.getInstance().displayImage(list.get(position).getArtworkFrame().getThumImg(), holder.iv_show_pic);
            holder.activity_huakuang_kuang_item_ll_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Choosing a frame starts without a mat: mKazhiPosition is cleared just before
                    // the check below, so the frame-only download runs. The none tiles switch so
                    // that 'no frame' turns gray and 'no mat' red, and the mat list is recounted
                    // from the new frame's paddings.
                    mposition = position;
                    mKazhiPosition = -1;
                    adapter_huakuang.notifyDataSetChanged();
                    activity_compose_new_tv_none_kuang.setBackgroundResource(R.drawable.activity_huakuang_img_bg_gray);
                    activity_compose_new_tv_none_kazhi.setBackgroundResource(R.drawable.activity_huakuang_img_bg_red);
                    adapter_kazhi.notifyDataSetChanged();
                    if (mKazhiPosition != -1) {
                        getBitMBitmap(list.get(mposition).getArtworkFrame().getSampleImg(), list.get(mposition).getPaddings().get(mKazhiPosition).getSampleImg());
                    } else {
                        getBitMBitmap(list.get(mposition).getArtworkFrame().getSampleImg(), "");
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }
    }

    /**
     * Lists the mat names from the selected frame's paddings.
     */
    public class HorizontalTextAdapter extends RecyclerView.Adapter<KaZhiViewholder> {
        //创建新view，被LayoutManager所调用
        @Override
        public KaZhiViewholder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(NewComposeActivity.this).inflate(R.layout.activity_huakuang_kazhi_item, parent, false);
            KaZhiViewholder myviewholder = new KaZhiViewholder(view);
            myviewholder.tv_show_kazhi = (TextView) view.findViewById(R.id.activity_huakuang_kazhi_tv);
            myviewholder.activity_huakuang_kazhi_rl_tv = (RelativeLayout) view.findViewById(R.id.activity_huakuang_kazhi_rl_tv);
            return myviewholder;
        }

        //将数据与界面进行绑定的回调
        @Override
        public void onBindViewHolder(final KaZhiViewholder holder, final int position) {
            // list can be indexed with mposition here because getItemCount returns 0 unless a
            // frame is selected and has paddings, so binding never happens otherwise.
            holder.tv_show_kazhi.setText(list.get(mposition).getPaddings().get(position).getName());
            if (mKazhiPosition == position) {
                holder.activity_huakuang_kazhi_rl_tv.setBackgroundResource(R.drawable.activity_huakuang_img_bg_red);
                holder.tv_show_kazhi.setTextColor(getResources().getColor(R.color.acolor_c1));
            } else {
                holder.activity_huakuang_kazhi_rl_tv.setBackgroundResource(R.drawable.activity_huakuang_img_bg_gray);
                holder.tv_show_kazhi.setTextColor(getResources().getColor(R.color.acolor_c7));
            }
            holder.activity_huakuang_kazhi_rl_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Choosing a mat downloads the frame sample together with this mat's sample.
                    // The index comes from the bound position, so the mat branch runs, and the 'no
                    // mat' tile turns gray.
                    mKazhiPosition = position;
                    adapter_kazhi.notifyDataSetChanged();
                    if (mKazhiPosition != -1) {
                        getBitMBitmap(list.get(mposition).getArtworkFrame().getSampleImg(), list.get(mposition).getPaddings().get(mKazhiPosition).getSampleImg());
                    } else {
                        getBitMBitmap(list.get(mposition).getArtworkFrame().getSampleImg(), "");
                    }
                    activity_compose_new_tv_none_kazhi.setBackgroundResource(R.drawable.activity_huakuang_img_bg_gray);
                    activity_compose_new_tv_none_kazhi.setTextColor(getResources().getColor(R.color.acolor_c7));
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero items until a frame is selected; a frame without paddings also gives zero.
            if (mposition >= 0) {
                if (list.get(mposition).getPaddings() != null) {
                    return list.get(mposition).getPaddings().size();
                }
            }
            return 0;
        }
    }

    /**
     * Plain holder whose fields are filled in by HorizontalAdapter's onCreateViewHolder.
     */
    public class HuaKuangViewholder extends RecyclerView.ViewHolder {
        public ImageView iv_show_pic;
        public RelativeLayout activity_huakuang_kuang_item_ll_iv;

        public HuaKuangViewholder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Plain holder whose fields are filled in by HorizontalTextAdapter's onCreateViewHolder.
     */
    public class KaZhiViewholder extends RecyclerView.ViewHolder {
        public TextView tv_show_kazhi;
        public RelativeLayout activity_huakuang_kazhi_rl_tv;

        public KaZhiViewholder(View itemView) {
            super(itemView);
        }

    }

    /**
     * Looks up its own views in the constructor, unlike the two holders above.
     */
    public class GaViewHolder extends RecyclerView.ViewHolder {
        public ImageView activity_compose_recycler_item_iv;
        public LinearLayout activity_compose_recycler_item_ll;
        public RelativeLayout activity_compose_recycler_item_rl;

        public GaViewHolder(View view) {
            super(view);
            activity_compose_recycler_item_iv = (ImageView) view.findViewById(R.id.activity_compose_recycler_item_iv);
            activity_compose_recycler_item_ll = (LinearLayout) view.findViewById(R.id.activity_compose_recycler_item_ll);
            activity_compose_recycler_item_rl = (RelativeLayout) view.findViewById(R.id.activity_compose_recycler_item_rl);

        }
    }


    /**
     * 图片适配器
     */
    public class GalleryAdapter extends RecyclerView.Adapter<GaViewHolder> {
        /**
         * Highlighted gallery index. It is separate from the activity's mposition, which holds the
         * selected frame despite the similar name.
         */
        private int mPosition = 0;
        private LayoutInflater mInflater;
        /**
         * The list given at construction. The activity builds a new adapter for each new list
         * rather than updating this one.
         */
        private List<ArtWorksBean> mDatas;

        public GalleryAdapter(List<ArtWorksBean> mDatas) {
            mInflater = LayoutInflater.from(NewComposeActivity.this);
            this.mDatas = mDatas;
        }

        @Override
        public int getItemCount() {
            return mDatas.size();
        }

        @Override
        public GaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = mInflater.inflate(
                    R.layout.activity_compose_recycler_item, parent, false);
            return new GaViewHolder(view);
        }

        /**
         * The position is ignored; the whole list rebinds, so both the old and the new highlight
         * update.
         */
        public void changeBgForItem(int position) {
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(GaViewHolder holder, final int position) {
            // Each thumbnail loads with the same size suffix as the main image download.
            ImageLoader.getInstance().displayImage(mDatas.get(position).getImgUrl() + "@410w_1e_1c_1pr.src", holder.activity_compose_recycler_item_iv, new SimpleImageLoadingListener() {
            });
            if (position == mPosition) {
                //被选中的条目与其他不一样
                holder.activity_compose_recycler_item_ll.setBackground(ContextCompat.getDrawable(NewComposeActivity.this, R.drawable.activity_wall_compose_rl_white_strike));
            } else {
                holder.activity_compose_recycler_item_ll.setBackgroundColor(ContextCompat.getColor(NewComposeActivity.this, R.color.bantouming_color));
            }
            holder.activity_compose_recycler_item_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping a thumbnail makes that artwork current: the header and state fields
                    // update, its full image downloads, and frame and mat selections reset with
                    // both none tiles marked. list is not fetched again here; frame mode reloads
                    // it the next time it is switched on, because artworkId now differs from
                    // pre_artworkid.
                    artworkId = mDatas.get(position).getArtworkId();
                    title = mDatas.get(position).getArtworkName();
                    size = mDatas.get(position).getSize();
                    header_tv_title.setText(title);
                    width_cm = (int) mDatas.get(position).getWidth();
                    height_cm = (int) mDatas.get(position).getHeight();
                    isSold = mDatas.get(position).isIsSold();
                    //加载选中作品的网络图片
                    new MyaycnkTask().execute(mDatas.get(position).getImgUrl() + "@410w_1e_1c_1pr.src");
                    mPosition = position;
                    changeBgForItem(position);
                    mposition = -1;
                    mKazhiPosition = -1;
                    adapter_huakuang.notifyDataSetChanged();
                    adapter_kazhi.notifyDataSetChanged();
                    activity_compose_new_tv_none_kuang.setBackgroundResource(R.drawable.activity_huakuang_img_bg_red);
                    activity_compose_new_tv_none_kazhi.setBackgroundResource(R.drawable.activity_huakuang_img_bg_red);
                }
            });
        }
    }


    /**
     * Drop-down menu under the header's right icon with four fixed items; the click positions 0 to
     * 3 must stay in the order the labels are added to mList. The window is built once and reused,
     * and the item listener is attached again on each show.
     */
    private void showPopupWindow(View v) {
        mList = new ArrayList<>();
        mList.add("加入心愿单");
        mList.add("作品详情");
        mList.add("分享");
        mList.add("保存");
        if (popupWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.activity_new_compose_popwindow, null);
            activity_new_compose_popwindow_listview = (ListView) view.findViewById(R.id.activity_new_compose_popwindow_listview);
            NewComposeAdapter newCompose = new NewComposeAdapter(NewComposeActivity.this);
            newCompose.setData(mList);
            activity_new_compose_popwindow_listview.setAdapter(newCompose);
            popupWindow = new PopupWindow(view, DensityUtil.dip2px(NewComposeActivity.this, 120), DensityUtil.dip2px(NewComposeActivity.this, 186));
        }

        popupWindow.setFocusable(true);// 取得焦点
        //注意  要是点击外部空白处弹框消息  那么必须给弹框设置一个背景色  不然是不起作用的
        popupWindow.setOutsideTouchable(true);
        //设置一个透明的背景，不然无法实现点击弹框外，弹框消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        WindowManager manage = (WindowManager) getSystemService(this.WINDOW_SERVICE);
        // Shown 10 dp to the left of and 10 dp above the anchor's lower-left corner.
        popupWindow.showAsDropDown(v, DensityUtil.dip2px(NewComposeActivity.this, -10), DensityUtil.dip2px(NewComposeActivity.this, -10));
        activity_new_compose_popwindow_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                switch (position) {
                    case 0:
                        //加入心愿单
                        sendDianZanToServer(artworkId);
                        break;
                    // Opens the detail screen for the current artworkId under the 'id' extra.
                    case 1:
                        //作品详情
                        Intent intent = new Intent(NewComposeActivity.this, DetailActivity.class);
                        intent.putExtra("id", artworkId);
                        startActivity(intent);
                        break;
                    // Share asks for camera and storage permissions through HiPermission. onFinish
                    // hides the controls, shows the logo and captures the cut area for sharing;
                    // closing the request only shows a toast.
                    case 2:
                        List<PermissionItem> permissionItems = new ArrayList<PermissionItem>();
                        permissionItems.add(new PermissionItem(Manifest.permission.CAMERA, "照相机", R.drawable.permission_ic_camera));
                        permissionItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "存储空间", R.drawable.permission_ic_storage));
                        permissionItems.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "存储空间", R.drawable.permission_ic_storage));
                        HiPermission.create(NewComposeActivity.this)
                                .title("开启必需权限")
                                .permissions(permissionItems)
                                .filterColor(ResourcesCompat.getColor(getResources(), R.color.gray_yw, getTheme()))//权限图标背景色
                                .style(R.style.PermissionBlueStyle)
                                .checkMutiPermission(new PermissionCallback() {
                                    @Override
                                    public void onClose() {
                                        showToast("关闭权限申请");
                                    }

                                    @Override
                                    public void onFinish() {
                                        if (isHuaKuangShow) {
                                            activity_compose_new_rl_kuang_all.setVisibility(View.GONE);
                                            activity_compose_rl_size_ll.setVisibility(View.GONE);
                                            activity_compose_ll_recycler.setVisibility(View.GONE);
                                            activity_compose_rl_fab_pop.setVisibility(View.GONE);
                                            activity_compose_rl_logo.setVisibility(View.VISIBLE);
                                        } else if (isSizeShow) {
                                            activity_compose_ll_recycler.setVisibility(View.GONE);
                                            activity_compose_rl_size.setVisibility(View.GONE);
                                            activity_compose_rl_logo.setVisibility(View.VISIBLE);
                                        } else {
                                            activity_compose_ll_recycler.setVisibility(View.GONE);
                                            activity_compose_rl_fab_pop.setVisibility(View.GONE);
                                            activity_compose_rl_logo.setVisibility(View.VISIBLE);
                                        }
                                        getBitmapForShare();
                                    }

                                    @Override
                                    public void onDeny(String permission, int position) {

                                    }

                                    @Override
                                    public void onGuarantee(String permission, int position) {

                                    }
                                });

                        break;
                    case 3:
                        // Save needs permission to write external storage. Without it, a
                        // full-width explanation dialog appears at the top, the permission is
                        // requested and nothing is saved on this click; the dialog closes in
                        // onRequestPermissionsResult. With it, the controls are hidden, the logo
                        // shown, and getBitmap captures, saves and restores them.
                        if (ContextCompat.checkSelfPermission(NewComposeActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            writeExteranalStorageDialog = new Dialog(NewComposeActivity.this);
                            writeExteranalStorageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            writeExteranalStorageDialog.setContentView(R.layout.custom_dialog_layout);
                            TextView text = (TextView) writeExteranalStorageDialog.findViewById(R.id.dialog_text);
                            text.setText(getText(R.string.dialog_write_exteranal_storage));
                            Window window = writeExteranalStorageDialog.getWindow();
                            WindowManager.LayoutParams lp = window.getAttributes();
                            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
                            lp.gravity = Gravity.TOP;
                            window.setAttributes(lp);
                            writeExteranalStorageDialog.show();
                            ActivityCompat.requestPermissions(NewComposeActivity.this,
                                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    EXTRANAL_REQUEST_CODE);
                        } else {
                            if (isHuaKuangShow) {
                                activity_compose_new_rl_kuang_all.setVisibility(View.GONE);
                                activity_compose_rl_size_ll.setVisibility(View.GONE);
                                activity_compose_ll_recycler.setVisibility(View.GONE);
                                activity_compose_rl_fab_pop.setVisibility(View.GONE);
                                activity_compose_rl_logo.setVisibility(View.VISIBLE);
                            } else if (isSizeShow) {
                                activity_compose_ll_recycler.setVisibility(View.GONE);
                                activity_compose_rl_size.setVisibility(View.GONE);
                                activity_compose_rl_logo.setVisibility(View.VISIBLE);
                            } else {
                                activity_compose_ll_recycler.setVisibility(View.GONE);
                                activity_compose_rl_fab_pop.setVisibility(View.GONE);
                                activity_compose_rl_logo.setVisibility(View.VISIBLE);
                            }
                            getBitmap();
                        }
                        break;
                }
            }
        });
    }

    /**
     * 发送加入心愿单的请求到服务器，并提示结果
     */
    public void sendDianZanToServer(final int id) {
        // Posts to the like URL built from the id. A null response shows a no-data toast, a failed
        // one shows the server message, a request error shows the exception message, and a 401
        // does nothing here.
        OkHttpUtils.post().url(Constants_http.getArtWorksLike(id)).build().execute(new StringCallback() {
            @Override
            public void onResponse(SubBaseResponse response) {
                if (response != null) {
                    if (response.Succeed) {
                        showToast("添加心愿单成功");
                    } else {
                        showToast(response.Msg);
                    }
                } else {
                    showToast("没有数据");
                }
            }


            @Override
            public void onError(Call call, Exception e) {
                showToast(e.getMessage());
            }

            @Override
            public void onError401(Call call, Exception e) {

            }

        });
    }

    /**
     * State of showPopupWindow: the item labels, the reused window, its content view and its list.
     */
    private ArrayList<String> mList;
    private PopupWindow popupWindow;
    private View view;
    private ListView activity_new_compose_popwindow_listview;

    /**
     * Each ruler change rebuilds the transform from scratch in setMartix, which discards any pan
     * or pinch.
     */
    @Override
    public void onScaleChanged(int scalePos) {
        setMartix(scalePos);//设置矩阵
    }

    /**
     * First centres the image at the base scale 1.15 / valueOf, then scales it again about the
     * screen centre by 1.15 / (valueOf + 0.2 × scalePos). With valueOf 1 and scalePos 5 the second
     * factor is 1.15 / 2 = 0.575, so the image ends at 1.15 × 0.575 ≈ 0.66 of its pixel size,
     * while scale_final keeps only 0.575.
     */
    public void setMartix(int scalePos) {
        scale_final = (float) (1.15 / valueOf);
        matrix.reset();//首先将之前的矩阵置空
        matrix.postScale(scale_final, scale_final);
        matrix.postTranslate(getWidhtOffSet(), getHeightOffSet());
        activity_compose_iv_show_picture.setImageMatrix(matrix);
        float scale = (float) (1.15 / (valueOf + ((scalePos) * 0.2)));
        scale_final = scale;
        matrix.postScale(scale_final, scale_final, getScreenWidth() / 2, getScreenHeight() / 2);
        activity_compose_iv_show_picture.setImageMatrix(matrix);
    }

    /**
     * 把画框（和卡纸）样图切成四个角和四条边，按作品尺寸缩放后拼到作品图片周围
     * a1~a4依次是左上、右上、右下、左下四个角，b1~b4依次是上、右、下、左四条边
     */
    public void getBitmapsForHuakuang(Bitmap bitmap) {//bitmap是画框的样图
        // All frame rectangles come from the selected frame, so mposition must be a valid index
        // into list, and bitmap_choose, bitmap_width and bitmap_height must describe the current
        // artwork image.
        float a1_width = list.get(mposition).getArtworkFrame().A1Width;//a1在样图中的宽
        float a1_height = list.get(mposition).getArtworkFrame().A1Height;//a1在样图中的高
        float a1_x = list.get(mposition).getArtworkFrame().A1Left;//a1在样图中的x
        float a1_y = list.get(mposition).getArtworkFrame().A1Top;//a1在样图中的y
        // Cover values are subtracted from the edge thickness below to get the border that reaches
        // beyond the artwork.
        float a1_coverx = list.get(mposition).getArtworkFrame().A1CoverX;
        float a1_covery = list.get(mposition).getArtworkFrame().A1CoverY;

        float a2_width = list.get(mposition).getArtworkFrame().A2Width;
        float a2_height = list.get(mposition).getArtworkFrame().A2Height;
        float a2_coverx = list.get(mposition).getArtworkFrame().A2CoverX;
        float a2_covery = list.get(mposition).getArtworkFrame().A2CoverY;
        float a2_x = list.get(mposition).getArtworkFrame().A2Left;
        float a2_y = list.get(mposition).getArtworkFrame().A2Top;

        float a3_width = list.get(mposition).getArtworkFrame().A3Width;
        float a3_height = list.get(mposition).getArtworkFrame().A3Height;
        float a3_coverx = list.get(mposition).getArtworkFrame().A3CoverX;
        float a3_covery = list.get(mposition).getArtworkFrame().A3CoverY;
        float a3_x = list.get(mposition).getArtworkFrame().A3Left;
        float a3_y = list.get(mposition).getArtworkFrame().A3Top;

        float a4_width = list.get(mposition).getArtworkFrame().A4Width;
        float a4_height = list.get(mposition).getArtworkFrame().A4Height;
        float a4_coverx = list.get(mposition).getArtworkFrame().A4CoverX;
        float a4_covery = list.get(mposition).getArtworkFrame().A4CoverY;
        float a4_x = list.get(mposition).getArtworkFrame().A4Left;
        float a4_y = list.get(mposition).getArtworkFrame().A4Top;

        float b1_width = list.get(mposition).getArtworkFrame().B1Width;
        float b1_height = list.get(mposition).getArtworkFrame().B1Height;
        float b1_x = list.get(mposition).getArtworkFrame().B1Left;
        float b1_y = list.get(mposition).getArtworkFrame().B1Top;

        float b2_width = list.get(mposition).getArtworkFrame().B2Width;
        float b2_height = list.get(mposition).getArtworkFrame().B2Height;
        float b2_x = list.get(mposition).getArtworkFrame().B2Left;
        float b2_y = list.get(mposition).getArtworkFrame().B2Top;

        float b3_width = list.get(mposition).getArtworkFrame().B3Width;
        float b3_height = list.get(mposition).getArtworkFrame().B3Height;
        float b3_x = list.get(mposition).getArtworkFrame().B3Left;
        float b3_y = list.get(mposition).getArtworkFrame().B3Top;

        float b4_width = list.get(mposition).getArtworkFrame().B4Width;
        float b4_height = list.get(mposition).getArtworkFrame().B4Height;
        float b4_x = list.get(mposition).getArtworkFrame().B4Left;
        float b4_y = list.get(mposition).getArtworkFrame().B4Top;

        // Every piece is scaled the same way: its sample size divided by getSampleResolution(),
        // times the artwork's pixels per width_cm or height_cm unit. With b1_width 120, resolution
        // 30, bitmap_width 600 and width_cm 60, b1_final = 120 / 30 × 600 / 60 = 40 px. Widths use
        // the horizontal ratio and heights the vertical one.
        float b1_final = b1_width / list.get(mposition).getArtworkFrame().getSampleResolution() * bitmap_width / width_cm;//最终的b1的长度
        float b1_final1 = b1_height / list.get(mposition).getArtworkFrame().getSampleResolution() * bitmap_height / height_cm;//最终的b1的高度

        float b2_final = b2_width / list.get(mposition).getArtworkFrame().getSampleResolution() * bitmap_width / width_cm;//最终的b2的长度
        float b2_final1 = b2_height / list.get(mposition).getArtworkFrame().getSampleResolution() * bitmap_height / height_cm;//最终的b2的高度

        float b3_final = b3_width / list.get(mposition).getArtworkFrame().getSampleResolution() * bitmap_width / width_cm;//最终的b3的长度
        float b3_final1 = b3_height / list.get(mposition).getArtworkFrame().getSampleResolution() * bitmap_height / height_cm;//最终的b3的高度

        float b4_final = b4_width / list.get(mposition).getArtworkFrame().getSampleResolution() * bitmap_width / width_cm;//最终的b4的长度
        float b4_final1 = b4_height / list.get(mposition).getArtworkFrame().getSampleResolution() * bitmap_height / height_cm;//最终的b4的高度


        float a1_final = a1_width / list.get(mposition).getArtworkFrame().getSampleResolution() * bitmap_width / width_cm;//最终的a1的长度
        LogUtil.log("a1_final===" + a1_final);
        float a1_final1 = a1_height / list.get(mposition).getArtworkFrame().getSampleResolution() * bitmap_height / height_cm;//最终的a1的高度

        float a2_final = a2_width / list.get(mposition).getArtworkFrame().getSampleResolution() * bitmap_width / width_cm;//最终的a2的长度
        LogUtil.log("a2_final===" + a2_final);
        float a2_final1 = a2_height / list.get(mposition).getArtworkFrame().getSampleResolution() * bitmap_height / height_cm;//最终的a2的高度

        float a3_final = a3_width / list.get(mposition).getArtworkFrame().getSampleResolution() * bitmap_width / width_cm;//最终的a3的长度
        float a3_final1 = a3_height / list.get(mposition).getArtworkFrame().getSampleResolution() * bitmap_height / height_cm;//最终的a3的高度

        float a4_final = a4_width / list.get(mposition).getArtworkFrame().getSampleResolution() * bitmap_width / width_cm;//最终的a4的长度
        float a4_final1 = a4_height / list.get(mposition).getArtworkFrame().getSampleResolution() * bitmap_height / height_cm;//最终的a4的高度


        if (mKazhiPosition == -1) {//如果卡纸的位置为-1，表示没有卡纸选中
            // Border thickness beyond the artwork on each side: the edge thickness minus the
            // corner's cover, scaled as above. With b1_height 90, a1_covery 30, resolution 30,
            // bitmap_height 800 and height_cm 80, top_border = 60 / 30 × 800 / 80 = 20 px.
            float top_border = (b1_height - a1_covery) / list.get(mposition).getArtworkFrame().getSampleResolution() * bitmap_height / height_cm;//真实长度
            float bottom_border = (b3_height - a3_covery) / list.get(mposition).getArtworkFrame().getSampleResolution() * bitmap_height / height_cm;//真实长度
            float right_border = (b2_width - a2_coverx) / list.get(mposition).getArtworkFrame().getSampleResolution() * bitmap_width / width_cm;//真实长度
            float left_border = (b4_width - a4_coverx) / list.get(mposition).getArtworkFrame().getSampleResolution() * bitmap_width / width_cm;//真实长度
            // The canvas is the artwork plus both borders, truncated to int, so a 600 × 800
            // artwork with 20 px borders all round gives 640 × 840. The artwork is drawn first,
            // and the corners and edges drawn after it cover it wherever they overlap.
            int union_width = (int) (right_border + bitmap_width + left_border);//然后合成一张
            int union_height = (int) (bitmap_height + top_border + bottom_border);
            Bitmap union_bitmap = Bitmap.createBitmap(union_width, union_height, Bitmap.Config.ARGB_8888);//创建一个画布
            Canvas canvas_union = new Canvas(union_bitmap);
            canvas_union.drawBitmap(bitmap_choose, left_border, top_border, null);
            //####################四个角################
            Bitmap a1 = Bitmap.createBitmap(bitmap, (int) a1_x, (int) a1_y, (int) a1_width, (int) a1_height);
            Matrix a1_union = new Matrix();//对a进行缩放绘制
            a1_union.postScale((float) (a1_final * 1.0 / a1_width), (float) (a1_final1 * 1.0 / a1_height));
            Bitmap a1_u = Bitmap.createBitmap(a1, 0, 0, a1.getWidth(), a1.getHeight(), a1_union, true);
            canvas_union.drawBitmap(a1_u, 0, 0, null);

            Bitmap a2 = Bitmap.createBitmap(bitmap, (int) a2_x, (int) a2_y, (int) a2_width, (int) a2_height);
            Matrix a2_union = new Matrix();//对a进行缩放绘制
            a2_union.postScale((float) (a2_final * 1.0 / a2_width), (float) (a2_final1 * 1.0 / a2_height));
            Bitmap a2_u = Bitmap.createBitmap(a2, 0, 0, a2.getWidth(), a2.getHeight(), a2_union, true);
            canvas_union.drawBitmap(a2_u, union_width - a2_final, 0, null);

            Bitmap a3 = Bitmap.createBitmap(bitmap, (int) a3_x, (int) a3_y, (int) a3_width, (int) a3_height);
            Matrix a3_union = new Matrix();//对a进行缩放绘制
            a3_union.postScale((float) (a3_final * 1.0 / a3_width), (float) (a3_final1 * 1.0 / a3_height));
            Bitmap a3_u = Bitmap.createBitmap(a3, 0, 0, a3.getWidth(), a3.getHeight(), a3_union, true);
            canvas_union.drawBitmap(a3_u, union_width - a3_final, union_height - a3_final1, null);

            Bitmap a4 = Bitmap.createBitmap(bitmap, (int) a4_x, (int) a4_y, (int) a4_width, (int) a4_height);
            Matrix a4_union = new Matrix();//对a进行缩放绘制
            a4_union.postScale((float) (a4_final * 1.0 / a4_width), (float) (a4_final1 * 1.0 / a4_height));
            Bitmap a4_u = Bitmap.createBitmap(a4, 0, 0, a4.getWidth(), a4.getHeight(), a4_union, true);
            canvas_union.drawBitmap(a4_u, 0, union_height - a4_final1, null);
            //####################上边################
            Bitmap b1 = Bitmap.createBitmap(bitmap, (int) b1_x, (int) b1_y, (int) b1_width, (int) b1_height);
            // Edges tile the cut piece along a strip, then scale the strip to the artwork's side.
            // With bitmap_width 600 and b1_final 40 the ratio is 15: a 120 px piece is drawn 15
            // times into an 1800 px strip, which is scaled to 600 px, making each tile 40 px. A
            // ratio of 15.5 draws 16 tiles into a 1860 px strip and clips the last one.
            Bitmap bmp_ = Bitmap.createBitmap((int) (b1.getWidth() * (bitmap_width / b1_final)), b1.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp_);
            LogUtil.log("-=-=-=-=-" + (bitmap_width / b1_final));
            for (int i = 0; i < bitmap_width / b1_final; i++) {
                //循环，拼接图片
                canvas.drawBitmap(b1, ((b1.getWidth()) * i), 0, null);
            }
            // The top strip takes the artwork width and the top-left corner's height and is drawn
            // from left_border at the top of the canvas.
            bmp_ = Bitmap.createScaledBitmap(bmp_, bitmap_width, (int) (a1_final1), true);
            canvas_union.drawBitmap(bmp_, left_border, 0, null);
            //####################右边################
            Bitmap b2 = Bitmap.createBitmap(bitmap, (int) b2_x, (int) b2_y, (int) b2_width, (int) b2_height);
            // The right strip tiles vertically, is scaled to b2_final wide by the artwork height,
            // and is drawn at the top-right corner's x, just below the top border.
            Bitmap bmp_b2 = Bitmap.createBitmap(b2.getWidth(), (int) (b2.getHeight() * (bitmap_height / b2_final1)), Bitmap.Config.ARGB_8888);
            Canvas canvas_b2 = new Canvas(bmp_b2);
            for (int i = 0; i < bitmap_height / b2_final1; i++) {
                //循环，拼接图片
                canvas_b2.drawBitmap(b2, 0, ((b2.getHeight()) * i), null);
            }
            bmp_b2 = Bitmap.createScaledBitmap(bmp_b2, (int) b2_final, bitmap_height, true);
            canvas_union.drawBitmap(bmp_b2, union_width - a2_final, top_border, null);
            //####################下边################
            Bitmap b3 = Bitmap.createBitmap(bitmap, (int) b3_x, (int) b3_y, (int) b3_width, (int) b3_height);
            Bitmap bmp_b3 = Bitmap.createBitmap((int) (b3.getWidth() * (bitmap_width / b3_final)), b3.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas_b3 = new Canvas(bmp_b3);
            for (int i = 0; i < bitmap_width / b3_final; i++) {
                //循环，拼接图片
                canvas_b3.drawBitmap(b3, ((b3.getWidth()) * i), 0, null);
            }
            // The bottom strip takes the artwork width and the bottom-right corner's height and is
            // drawn at x a1_final, a1_final1 above the canvas bottom.
            bmp_b3 = Bitmap.createScaledBitmap(bmp_b3, bitmap_width, (int) (a3_final1), true);
            canvas_union.drawBitmap(bmp_b3, a1_final, union_height - a1_final1, null);
            //####################左边################
            Bitmap b4 = Bitmap.createBitmap(bitmap, (int) b4_x, (int) b4_y, (int) b4_width, (int) b4_height);
            Bitmap b4_red = Bitmap.createBitmap(b4.getWidth(), (int) (b4.getHeight() * (bitmap_height / b4_final1)), Bitmap.Config.ARGB_8888);
            Canvas canvas_b4 = new Canvas(b4_red);
            for (int i = 0; i < bitmap_height / b4_final1; i++) {
                //循环，拼接图片
                canvas_b4.drawBitmap(b4, 0, ((b4.getHeight()) * i), null);
            }
            // The left strip takes the top-left corner's width and the artwork height and is drawn
            // at x 0, just below the top border.
            b4_red = Bitmap.createScaledBitmap(b4_red, (int) (a1_final), bitmap_height, true);
            canvas_union.drawBitmap(b4_red, 0, top_border, null);
            // The composed bitmap replaces the preview's image but not bitmap_choose, so
            // none-frame can restore the plain artwork and any later choice composes from it
            // again.
            activity_compose_iv_show_picture.setImageBitmap(union_bitmap);
        } else {//说明存在卡纸
            // With a mat, kazhi_bitmap must be the sample of the mat at mKazhiPosition, which
            // mHandler checks before this call. Mat pieces are scaled with the mat's own
            // resolution, and the canvas grows by the frame border and the mat border on each
            // side.
            HuaKuangPaddingBean padding = list.get(mposition).getPaddings().get(mKazhiPosition);
            float paddings_a1_width = padding.getA1Width();//卡纸样图中a1的宽
            float paddings_a1_height = padding.A1Height;
            float paddings_a1_left = padding.A1Left;
            float paddings_a1_top = padding.A1Top;
            float paddings_a1_coverx = padding.A1CoverX;
            float paddings_a1_covery = padding.A1CoverY;

            float paddings_a2_width = padding.A2Width;
            float paddings_a2_height = padding.A2Height;
            float paddings_a2_coverx = padding.A2CoverX;
            float paddings_a2_covery = padding.A2CoverY;
            float paddings_a2_left = padding.A2Left;
            float paddings_a2_top = padding.A2Top;

            float paddings_a3_width = padding.A3Width;
            float paddings_a3_height = padding.A3Height;
            float paddings_a3_coverx = padding.A3CoverX;
            float paddings_a3_covery = padding.A3CoverY;
            float paddings_a3_left = padding.A3Left;
            float paddings_a3_top = padding.A3Top;

            float paddings_a4_width = padding.A4Width;
            float paddings_a4_height = padding.A4Height;
            float paddings_a4_coverx = padding.A4CoverX;
            float paddings_a4_covery = padding.A4CoverY;
            float paddings_a4_left = padding.A4Left;
            float paddings_a4_top = padding.A4Top;

            float paddings_b1_width = padding.B1Width;
            float paddings_b1_height = padding.B1Height;
            float paddings_b1_left = padding.B1Left;
            float paddings_b1_top = padding.B1Top;

            float paddings_b2_width = padding.B2Width;
            float paddings_b2_height = padding.B2Height;
            float paddings_b2_left = padding.B2Left;
            float paddings_b2_top = padding.B2Top;

            float paddings_b3_width = padding.B3Width;
            float paddings_b3_height = padding.B3Height;
            float paddings_b3_left = padding.B3Left;
            float paddings_b3_top = padding.B3Top;

            float paddings_b4_width = padding.B4Width;
            float paddings_b4_height = padding.B4Height;
            float paddings_b4_left = padding.B4Left;
            float paddings_b4_top = padding.B4Top;

            float paddings_b1_final = paddings_b1_width / padding.getSampleResolution() * bitmap_width / width_cm;//最终的b1的长度
            float paddings_b1_final1 = paddings_b1_height / padding.getSampleResolution() * bitmap_height / height_cm;//最终的b1的高度

            float paddings_b2_final = paddings_b2_width / padding.getSampleResolution() * bitmap_width / width_cm;//最终的b2的长度
            float paddings_b2_final1 = paddings_b2_height / padding.getSampleResolution() * bitmap_height / height_cm;//最终的b2的高度

            float paddings_b3_final = paddings_b3_width / padding.getSampleResolution() * bitmap_width / width_cm;//最终的b3的长度
            float paddings_b3_final1 = paddings_b3_height / padding.getSampleResolution() * bitmap_height / height_cm;//最终的b3的高度

            float paddings_b4_final = paddings_b4_width / padding.getSampleResolution() * bitmap_width / width_cm;//最终的b4的长度
            float paddings_b4_final1 = paddings_b4_height / padding.getSampleResolution() * bitmap_height / height_cm;//最终的b4的高度


            float paddings_a1_final = paddings_a1_width / padding.getSampleResolution() * bitmap_width / width_cm;//最终的a1的长度
            LogUtil.log("a1_final===" + paddings_a1_final);
            float paddings_a1_final1 = paddings_a1_height / padding.getSampleResolution() * bitmap_height / height_cm;//最终的a1的高度

            float paddings_a2_final = paddings_a2_width / padding.getSampleResolution() * bitmap_width / width_cm;//最终的a2的长度
            LogUtil.log("a2_final===" + a2_final);
            LogUtil.log("卡纸a1宽高" + paddings_a1_final + "---" + paddings_a1_final1);
            float paddings_a2_final1 = paddings_a2_height / padding.getSampleResolution() * bitmap_height / height_cm;//最终的a2的高度

            float paddings_a3_final = paddings_a3_width / padding.getSampleResolution() * bitmap_width / width_cm;//最终的a3的长度
            float paddings_a3_final1 = paddings_a3_height / padding.getSampleResolution() * bitmap_height / height_cm;//最终的a3的高度

            float paddings_a4_final = paddings_a4_width / padding.getSampleResolution() * bitmap_width / width_cm;//最终的a4的长度
            float paddings_a4_final1 = paddings_a4_height / padding.getSampleResolution() * bitmap_height / height_cm;//最终的a4的高度

            float top_border = (b1_height - a1_covery) / list.get(mposition).getArtworkFrame().getSampleResolution() * bitmap_height / height_cm;//真实长度
            float bottom_border = (b3_height - a3_covery) / list.get(mposition).getArtworkFrame().getSampleResolution() * bitmap_height / height_cm;//真实长度
            float right_border = (b2_width - a2_coverx) / list.get(mposition).getArtworkFrame().getSampleResolution() * bitmap_width / width_cm;//真实长度
            float left_border = (b4_width - a4_coverx) / list.get(mposition).getArtworkFrame().getSampleResolution() * bitmap_width / width_cm;//真实长度

            float paddings_top_border = (paddings_b1_height - paddings_a1_covery) / padding.getSampleResolution() * bitmap_height / height_cm;//真实长度
            float paddings_bottom_border = (paddings_b3_height - paddings_a3_covery) / padding.getSampleResolution() * bitmap_height / height_cm;//真实长度
            float paddings_right_border = (paddings_b2_width - paddings_a2_coverx) / padding.getSampleResolution() * bitmap_width / width_cm;//真实长度
            float paddings_left_border = (paddings_b4_width - paddings_a4_coverx) / padding.getSampleResolution() * bitmap_width / width_cm;//真实长度

            LogUtil.log("卡纸宽高" + paddings_top_border + "---" + paddings_right_border);

            // The artwork sits inside both borders: with 20 px frame borders and 30 px mat borders
            // all round, a 600 × 800 artwork gives a 700 × 900 canvas and is drawn at (50, 50).
            int union_width = (int) (bitmap_width + right_border + left_border + paddings_right_border + paddings_left_border);//然后合成一张
            int union_height = (int) (bitmap_height + top_border + bottom_border + paddings_top_border + paddings_bottom_border);

            LogUtil.log("各个大小是====" + top_border + "-----" + bottom_border + "---" + right_border + "---" + left_border);
            Bitmap union_bitmap = Bitmap.createBitmap(union_width, union_height, Bitmap.Config.ARGB_8888);//创建一个画布
            Canvas canvas_union = new Canvas(union_bitmap);
            canvas_union.drawBitmap(bitmap_choose, paddings_left_border + left_border, paddings_top_border + top_border, null);
            //####################卡纸的四个角################
            Bitmap kazhi_a1 = Bitmap.createBitmap(kazhi_bitmap, (int) paddings_a1_left, (int) paddings_a1_top, (int) paddings_a1_width, (int) paddings_a1_height);
            Matrix kazhi_a1_union = new Matrix();//对a进行缩放绘制
            kazhi_a1_union.postScale((float) (paddings_a1_final * 1.0 / paddings_a1_width), (float) (paddings_a1_final1 * 1.0 / paddings_a1_height));
            Bitmap kazhi_a1_u = Bitmap.createBitmap(kazhi_a1, 0, 0, kazhi_a1.getWidth(), kazhi_a1.getHeight(), kazhi_a1_union, true);
            // Mat corners sit just inside the frame borders, starting at (left_border,
            // top_border).
            canvas_union.drawBitmap(kazhi_a1_u, left_border, top_border, null);

            Bitmap kazhi_a2 = Bitmap.createBitmap(kazhi_bitmap, (int) paddings_a2_left, (int) paddings_a2_top, (int) paddings_a2_width, (int) paddings_a2_height);
            Matrix kazhi_a2_union = new Matrix();//对a进行缩放绘制
            kazhi_a2_union.postScale((float) (paddings_a2_final * 1.0 / paddings_a2_width), (float) (paddings_a2_final1 * 1.0 / paddings_a2_height));
            Bitmap kazhi_a2_u = Bitmap.createBitmap(kazhi_a2, 0, 0, kazhi_a2.getWidth(), kazhi_a2.getHeight(), kazhi_a2_union, true);
            // kazhi_right and kazhi_bottom are the mat's outer right and bottom edges, one frame
            // border in from the canvas edge. With a 700 px canvas and a 20 px right border
            // kazhi_right is 680, so a 30 px top-right mat corner lands at x 650.
            float kazhi_right = union_width - right_border;//卡纸的右边缘
            float kazhi_a2_x = kazhi_right - paddings_a2_final;
            canvas_union.drawBitmap(kazhi_a2_u, kazhi_a2_x, top_border, null);

            Bitmap kazhi_a3 = Bitmap.createBitmap(kazhi_bitmap, (int) paddings_a3_left, (int) paddings_a3_top, (int) paddings_a3_width, (int) paddings_a3_height);
            Matrix kazhi_a3_union = new Matrix();//对a进行缩放绘制
            kazhi_a3_union.postScale((float) (paddings_a3_final * 1.0 / paddings_a3_width), (float) (paddings_a3_final1 * 1.0 / paddings_a3_height));
            Bitmap kazhi_a3_u = Bitmap.createBitmap(kazhi_a3, 0, 0, kazhi_a3.getWidth(), kazhi_a3.getHeight(), kazhi_a3_union, true);
            float kazhi_bottom = union_height - bottom_border;//卡纸的下边缘
            canvas_union.drawBitmap(kazhi_a3_u, kazhi_right - paddings_a3_final, kazhi_bottom - paddings_a3_final1, null);

            Bitmap kazhi_a4 = Bitmap.createBitmap(kazhi_bitmap, (int) paddings_a4_left, (int) paddings_a4_top, (int) paddings_a4_width, (int) paddings_a4_height);
            Matrix kazhi_a4_union = new Matrix();//对a进行缩放绘制
            kazhi_a4_union.postScale((float) (paddings_a4_final * 1.0 / paddings_a4_width), (float) (paddings_a4_final1 * 1.0 / paddings_a4_height));
            Bitmap kazhi_a4_u = Bitmap.createBitmap(kazhi_a4, 0, 0, kazhi_a4.getWidth(), kazhi_a4.getHeight(), kazhi_a4_union, true);
            canvas_union.drawBitmap(kazhi_a4_u, left_border, kazhi_bottom - paddings_a4_final1, null);
            //####################卡纸的上边################
            Bitmap kazhi_b1 = Bitmap.createBitmap(kazhi_bitmap, (int) paddings_b1_left, (int) paddings_b1_top, (int) paddings_b1_width, (int) paddings_b1_height);
            Bitmap kazhi_bmp_b1 = Bitmap.createBitmap((int) (kazhi_b1.getWidth() * (bitmap_width / paddings_b1_final)), kazhi_b1.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas kazhi_canvas_b1 = new Canvas(kazhi_bmp_b1);
            for (int i = 0; i < bitmap_width / paddings_b1_final; i++) {
                //循环，拼接图片
                kazhi_canvas_b1.drawBitmap(kazhi_b1, ((kazhi_b1.getWidth()) * i), 0, null);
            }
            // The top mat edge spans between the two top mat corners. The +1 adds a pixel to the
            // truncated length, so a fractional gap before the next corner is still covered.
            int kazhi_horizontal_length = (int) (kazhi_right - left_border - paddings_a1_final - paddings_a2_final) + 1;
            kazhi_bmp_b1 = Bitmap.createScaledBitmap(kazhi_bmp_b1, kazhi_horizontal_length, (int) paddings_b1_final1, true);
            float kazhi_b1_x = left_border + paddings_a1_final;
            canvas_union.drawBitmap(kazhi_bmp_b1, kazhi_b1_x, top_border, null);
            //####################卡纸的右边################
            Bitmap kazhi_b2 = Bitmap.createBitmap(kazhi_bitmap, (int) paddings_b2_left, (int) paddings_b2_top, (int) paddings_b2_width, (int) paddings_b2_height);
            Bitmap kazhi_bmp_b2 = Bitmap.createBitmap(kazhi_b2.getWidth(), (int) (kazhi_b2.getHeight() * (bitmap_height / paddings_b2_final1)), Bitmap.Config.ARGB_8888);
            Canvas kazhi_canvas_b2 = new Canvas(kazhi_bmp_b2);
            for (int i = 0; i < bitmap_height / paddings_b2_final1; i++) {
                //循环，拼接图片
                kazhi_canvas_b2.drawBitmap(kazhi_b2, 0, ((kazhi_b2.getHeight()) * i), null);
            }
            // The right mat edge spans between the top-right and bottom-right mat corners inside
            // the frame borders; the left mat edge reuses this length.
            int kazhi_vertical_length = (int) (union_height - top_border - bottom_border - paddings_a2_final1 - paddings_a3_final1) + 1;
            kazhi_bmp_b2 = Bitmap.createScaledBitmap(kazhi_bmp_b2, (int) paddings_b2_final, kazhi_vertical_length, true);
            canvas_union.drawBitmap(kazhi_bmp_b2, kazhi_right - paddings_b2_final, paddings_a2_final1 + top_border, null);
            //####################卡纸的下边################
            Bitmap kazhi_b3 = Bitmap.createBitmap(kazhi_bitmap, (int) paddings_b3_left, (int) paddings_b3_top, (int) paddings_b3_width, (int) paddings_b3_height);
            Bitmap kazhi_bmp_b3 = Bitmap.createBitmap((int) (kazhi_b3.getWidth() * (bitmap_width / paddings_b3_final)), kazhi_b3.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas kazhi_canvas_b3 = new Canvas(kazhi_bmp_b3);
            for (int i = 0; i < bitmap_width / paddings_b3_final; i++) {
                //循环，拼接图片
                kazhi_canvas_b3.drawBitmap(kazhi_b3, ((kazhi_b3.getWidth()) * i), 0, null);
            }
            // The bottom mat edge reuses the top edge's length and x, and sits just above
            // kazhi_bottom.
            kazhi_bmp_b3 = Bitmap.createScaledBitmap(kazhi_bmp_b3, kazhi_horizontal_length, (int) paddings_a3_final1, true);
            canvas_union.drawBitmap(kazhi_bmp_b3, kazhi_b1_x, kazhi_bottom - paddings_b3_final1, null);
            //####################卡纸的左边################
            Bitmap kazhi_b4 = Bitmap.createBitmap(kazhi_bitmap, (int) paddings_b4_left, (int) paddings_b4_top, (int) paddings_b4_width, (int) paddings_b4_height);
            Bitmap kazhi_bmp_b4 = Bitmap.createBitmap(kazhi_b4.getWidth(), (int) (kazhi_b4.getHeight() * (bitmap_height / paddings_b4_final1)), Bitmap.Config.ARGB_8888);
            Canvas kazhi_canvas_b4 = new Canvas(kazhi_bmp_b4);
            for (int i = 0; i < bitmap_height / paddings_b4_final1; i++) {
                //循环，拼接图片
                kazhi_canvas_b4.drawBitmap(kazhi_b4, 0, ((kazhi_b4.getHeight()) * i), null);
            }
            kazhi_bmp_b4 = Bitmap.createScaledBitmap(kazhi_bmp_b4, (int) paddings_a1_final, kazhi_vertical_length, true);
            canvas_union.drawBitmap(kazhi_bmp_b4, left_border, top_border + paddings_a1_final1, null);
            //####################画框的四个角################
            Bitmap a1 = Bitmap.createBitmap(bitmap, (int) a1_x, (int) a1_y, (int) a1_width, (int) a1_height);
            Matrix a1_union = new Matrix();//对a进行缩放绘制
            a1_union.postScale((float) (a1_final * 1.0 / a1_width), (float) (a1_final1 * 1.0 / a1_height));
            Bitmap a1_u = Bitmap.createBitmap(a1, 0, 0, a1.getWidth(), a1.getHeight(), a1_union, true);
            canvas_union.drawBitmap(a1_u, 0, 0, null);

            Bitmap a2 = Bitmap.createBitmap(bitmap, (int) a2_x, (int) a2_y, (int) a2_width, (int) a2_height);
            Matrix a2_union = new Matrix();//对a进行缩放绘制
            a2_union.postScale((float) (a2_final * 1.0 / a2_width), (float) (a2_final1 * 1.0 / a2_height));
            Bitmap a2_u = Bitmap.createBitmap(a2, 0, 0, a2.getWidth(), a2.getHeight(), a2_union, true);
            float frame_a2_x = union_width - a2_final;
            canvas_union.drawBitmap(a2_u, frame_a2_x, 0, null);

            Bitmap a3 = Bitmap.createBitmap(bitmap, (int) a3_x, (int) a3_y, (int) a3_width, (int) a3_height);
            Matrix a3_union = new Matrix();//对a进行缩放绘制
            a3_union.postScale((float) (a3_final * 1.0 / a3_width), (float) (a3_final1 * 1.0 / a3_height));
            Bitmap a3_u = Bitmap.createBitmap(a3, 0, 0, a3.getWidth(), a3.getHeight(), a3_union, true);
            canvas_union.drawBitmap(a3_u, union_width - a3_final, union_height - a3_final1, null);

            Bitmap a4 = Bitmap.createBitmap(bitmap, (int) a4_x, (int) a4_y, (int) a4_width, (int) a4_height);
            Matrix a4_union = new Matrix();//对a进行缩放绘制
            a4_union.postScale((float) (a4_final * 1.0 / a4_width), (float) (a4_final1 * 1.0 / a4_height));
            Bitmap a4_u = Bitmap.createBitmap(a4, 0, 0, a4.getWidth(), a4.getHeight(), a4_union, true);
            canvas_union.drawBitmap(a4_u, 0, union_height - a4_final1, null);
            //####################画框的上边################
            Bitmap b1 = Bitmap.createBitmap(bitmap, (int) b1_x, (int) b1_y, (int) b1_width, (int) b1_height);
            Bitmap bmp_ = Bitmap.createBitmap((int) (b1.getWidth() * (bitmap_width / b1_final)), b1.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp_);
            LogUtil.log("-=-=-=-=-" + (bitmap_width / b1_final));
            for (int i = 0; i < bitmap_width / b1_final; i++) {
                //循环，拼接图片
                canvas.drawBitmap(b1, ((b1.getWidth()) * i), 0, null);
            }
            // The top frame edge is the canvas width minus both top corners plus one pixel, drawn
            // right after the top-left corner.
            bmp_ = Bitmap.createScaledBitmap(bmp_, (int) (union_width - a1_final - a2_final) + 1, (int) (b1_final1), true);
            canvas_union.drawBitmap(bmp_, a1_final, 0, null);
            //####################画框的右边################
            Bitmap b2 = Bitmap.createBitmap(bitmap, (int) b2_x, (int) b2_y, (int) b2_width, (int) b2_height);
            Bitmap bmp_b2 = Bitmap.createBitmap(b2.getWidth(), (int) (b2.getHeight() * (bitmap_height / b2_final1)), Bitmap.Config.ARGB_8888);
            Canvas canvas_b2 = new Canvas(bmp_b2);
            for (int i = 0; i < bitmap_height / b2_final1; i++) {
                //循环，拼接图片
                canvas_b2.drawBitmap(b2, 0, ((b2.getHeight()) * i), null);
            }
            // The right frame edge fills the canvas height between the top-right and bottom-right
            // corners, plus one pixel.
            bmp_b2 = Bitmap.createScaledBitmap(bmp_b2, (int) b2_final, (int) (union_height - a2_final1 - a3_final1) + 1, true);
            canvas_union.drawBitmap(bmp_b2, frame_a2_x, a2_final1, null);
            //####################画框的下边################
            Bitmap b3 = Bitmap.createBitmap(bitmap, (int) b3_x, (int) b3_y, (int) b3_width, (int) b3_height);
            Bitmap bmp_b3 = Bitmap.createBitmap((int) (b3.getWidth() * (bitmap_width / b3_final)), b3.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas_b3 = new Canvas(bmp_b3);
            for (int i = 0; i < bitmap_width / b3_final; i++) {
                //循环，拼接图片
                canvas_b3.drawBitmap(b3, ((b3.getWidth()) * i), 0, null);
            }
            // The bottom frame edge fills the width between the bottom-left and bottom-right
            // corners and sits on the canvas bottom.
            bmp_b3 = Bitmap.createScaledBitmap(bmp_b3, (int) (union_width - a4_final - a3_final) + 1, (int) (b3_final1), true);
            canvas_union.drawBitmap(bmp_b3, a4_final, union_height - b3_final1, null);
            //####################画框的左边################
            Bitmap b4 = Bitmap.createBitmap(bitmap, (int) b4_x, (int) b4_y, (int) b4_width, (int) b4_height);
            Bitmap b4_red = Bitmap.createBitmap(b4.getWidth(), (int) (b4.getHeight() * (bitmap_height / b4_final1)), Bitmap.Config.ARGB_8888);
            Canvas canvas_b4 = new Canvas(b4_red);
            for (int i = 0; i < bitmap_height / b4_final1; i++) {
                //循环，拼接图片
                canvas_b4.drawBitmap(b4, 0, ((b4.getHeight()) * i), null);
            }
            // The left frame edge fills the height between the top-left and bottom-left corners at
            // x 0.
            b4_red = Bitmap.createScaledBitmap(b4_red, (int) (b4_final), (int) (union_height - a1_final1 - a4_final1) + 1, true);
            canvas_union.drawBitmap(b4_red, 0, a1_final1, null);
            // As in the no-mat branch, bitmap_choose stays the plain artwork.
            activity_compose_iv_show_picture.setImageBitmap(union_bitmap);
        }
        // Closes the progress dialog that getBitMBitmap opened before its downloads.
        dismissProgressDialog();
    }

    /**
     * Loads the frame options for an artwork. A response without a body sets list to null, so both
     * panels show nothing; both adapters are refreshed because the mat count also depends on list.
     */
    public void getData(int artworkid) {
        OkHttpUtils.get().url(Constants_http.getArtworksFrames(artworkid)).build().execute(new HuaKuangFrameCallback() {
            @Override
            public void onResponse(HuaKuangResponse response) {
                super.onResponse(response);
                if (response != null) {
                    if (response.Body != null) {
                        list = (ArrayList<HuaKuangBodyBean>) response.getBody();
                        adapter_huakuang.notifyDataSetChanged();
                        adapter_kazhi.notifyDataSetChanged();
                    } else {
                        list = null;
                        adapter_huakuang.notifyDataSetChanged();
                        adapter_kazhi.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
            }
        });
    }

    /**
     * 请求权限的处理
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any permission result, whatever its request code, closes the storage explanation dialog
        // shown by the Save item.
        if (writeExteranalStorageDialog != null) {
            writeExteranalStorageDialog.dismiss();
            writeExteranalStorageDialog = null;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still open keeps its window from outliving the activity.
        if (writeExteranalStorageDialog != null) {
            writeExteranalStorageDialog.dismiss();
            writeExteranalStorageDialog = null;
        }
        super.onDestroy();
    }

}
