/*
 * Shows a bottom sheet where the user picks a frame and, optionally, a mat for one artwork, sees a
 * price and a composed preview, and then either hands the choice to a Listener or submits it for a
 * cart entry. newInstance packs the artwork id, name, image URL, size and cart id into the
 * arguments. onViewCreated reads them, asks FramePresenter for the frame options and loads the
 * artwork into frame_work_iv. Clicking a frame or a mat records its index in mHuaKuangPos or
 * mKaZhiPos, requests a fee and starts getBitMBitmap, whose worker thread downloads the sample
 * images and posts them to mHandler. The handler drops any result that is not from the latest
 * request and calls getBitmapsForHuakuang, which cuts corner and edge pieces from the samples,
 * scales them to the artwork's pixels per unit of size and paints them around the artwork. The two
 * positions, the sample and artwork bitmaps and the last fee are fields shared by these callbacks,
 * and down reads them to build the result.
 */
package com.soltevik.android.libs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.soltevik.android.R;
import com.soltevik.android.api.presenter.frame.FramePresenter;
import com.soltevik.android.api.view.frame.FrameView;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.detail.bean.HuaKuangBodyBean;
import com.soltevik.android.detail.bean.HuaKuangFeeBean;
import com.soltevik.android.detail.bean.HuaKuangPaddingBean;
import com.soltevik.android.ui.adapter.HuaKuangAdapter;
import com.soltevik.android.ui.adapter.KaZhiAdapter;
import com.soltevik.android.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the FrameView that receives frame data, fees and update results, as the click listener
 * of the frame list, and as a DialogInterface.OnShowListener whose onShow expands the sheet.
 */
public class FrameFragment extends BottomSheetDialogFragment implements FrameView, OnItemClickListener,
        DialogInterface.OnShowListener {

    private static final String TAG = "BottomFragment";
    @BindView(R.id.btn_down)
    Button btn_down;
    @BindView(R.id.frame_iv_close)
    ImageView frame_iv_close;
    private static final String ARG_NEED_FRAME = "need_frame";
    private static final String ARG_IAMGE_URL = "image_url";
    private static final String ARG_WORK_ID = "work_id";
    private static final String ARG_WORK_NAME = "work_name";
    private static final String ARG_CART_ID = "cart_id";
    private static final String ARG_IMAGE_HEIGHT = "image_height";
    private static final String ARG_IMAGE_WIDTH = "iamge_width";
    /**
     * Index of the chosen frame in mFrameAdapter's data, or -1 for no frame; mat drawing, fee
     * requests and down all read it, and getBitmapsForHuakuang draws nothing while it is -1.
     */
    public int mHuaKuangPos = -1;
    /**
     * Index of the chosen mat within the chosen frame's paddings list, or -1 for no mat; it only
     * has meaning while mHuaKuangPos is set, and frame clicks, clearFrame and clearPadding all
     * reset it to -1.
     */
    public int mKaZhiPos = -1;
    @BindView(R.id.frame_price)
    TextView frame_price;
    @BindView(R.id.frame_list)
    RecyclerView frame_list;
    @BindView(R.id.frame_list_head)
    TextView frame_list_head;
    @BindView(R.id.frame_kazhi_head)
    TextView frame_kazhi_head;
    @BindView(R.id.frame_name_tv)
    TextView frame_name_tv;
    @BindView(R.id.frame_name_hint_tv)
    TextView frame_name_hint_tv;
    @BindView(R.id.frame_kazhi_list)
    RecyclerView frame_padding_list;
    @BindView(R.id.frame_work_iv)
    ImageView frame_work_iv;

    /**
     * Latest frame and mat sample bitmaps; only mHandler assigns them, because the worker in
     * getBitMBitmap declares locals of the same names that shadow these fields.
     */
    public Bitmap kuang_bitmap = null;
    Bitmap kazhi_bitmap = null;
    /**
     * Artwork bitmap as ImageLoader delivered it, with its pixel size below; the preview is built
     * at this bitmap's resolution, and clearFrame puts it back into the image view.
     */
    Bitmap resizeBmp;
    int bitmap_width;
    int bitmap_height;
    private Listener mListener;
    private BottomSheetBehavior mBehavior;
    private FramePresenter mFramePresenter;
    private HuaKuangAdapter mFrameAdapter;
    private KaZhiAdapter mPaddingAdapter;
    private Bitmap mArtworkBitmap;
    private Unbinder mUnbinder;
    private long mArtworkId;
    /**
     * Physical size from the arguments, truncated to int; getBitmapsForHuakuang may swap the two
     * to match the bitmap's orientation and divides by them, so a size under 1 truncates to 0 and
     * stops the preview.
     */
    private int width_cm;
    private int height_cm;
    /**
     * Generation counter for sample downloads: each getBitMBitmap call increments it and tags its
     * message with the new value, and mHandler ignores messages whose tag no longer equals it.
     */
    private int mBitmapRequest;


    /**
     * Packs everything into the arguments so the values survive the system recreating the
     * fragment. A cartId of -1 makes down report the choice to the listener; any other value makes
     * it send an update for that cart entry. needFrame blocks confirming without a frame.
     */
    public static FrameFragment newInstance(long workId, String workName, String imageUrl, double width, double height,
                                            long mCartId, boolean needFrame) {

        FrameFragment bottomSheetDialogFragment = new FrameFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(ARG_WORK_ID, workId);
        bundle.putString(ARG_WORK_NAME, workName);
        bundle.putString(ARG_IAMGE_URL, imageUrl);
        bundle.putDouble(ARG_IMAGE_WIDTH, width);
        bundle.putDouble(ARG_IMAGE_HEIGHT, height);
        bundle.putLong(ARG_CART_ID, mCartId);
        bundle.putBoolean(ARG_NEED_FRAME, needFrame);


        bottomSheetDialogFragment.setArguments(bundle);
        return bottomSheetDialogFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_frame_dialog, container, false);
        // Binding has to come first, since both init methods below use the bound RecyclerViews.
        mUnbinder = ButterKnife.bind(this, contentView);
        initFrameRecyclerView();
        initPaddingRecyclerView();
        return contentView;

    }

    @Override
    public void onStart() {
        super.onStart();
        // Finds the sheet container that BottomSheetDialog provides and forces it fully expanded;
        // mBehavior is only assigned here, and down, dismissBottomSheet and updateSuccess use it
        // to hide the sheet.
        FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) getDialog()).findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            mBehavior = BottomSheetBehavior.from(bottomSheet);
            mBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Sets up the mat list, which stays empty until onItemClick fills it with the clicked frame's
     * paddings; clearFrame empties it again.
     */
    private void initPaddingRecyclerView() {
        mPaddingAdapter = new KaZhiAdapter(null);
        frame_padding_list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        frame_padding_list.setAdapter(mPaddingAdapter);

        mPaddingAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The index is stored before the download starts so that, when the handler draws,
                // getBitmapsForHuakuang takes the mat branch and looks up this same padding.
                mKaZhiPos = position;

                mPaddingAdapter.setCurrentPos(position);
                // mHuaKuangPos is set at this point, since mat items exist only after a frame
                // click has filled this list.
                HuaKuangBodyBean artworkFrameBean = mFrameAdapter.getData().get(mHuaKuangPos);
                HuaKuangPaddingBean frameTemp = artworkFrameBean.getArtworkFrame();
                HuaKuangPaddingBean paddingTemp = artworkFrameBean.getPaddings().get(position);

                String kaZhi = paddingTemp.getSampleImg();
                String kuang = frameTemp.getSampleImg();


                // With a non-empty mat URL the worker sends what == 2 carrying both bitmaps.
                getBitMBitmap(kuang, kaZhi);

                // Requests the price for this frame and mat pair; updateFrameFee is the view
                // callback that stores and shows a fee.
                mFramePresenter.fetchFrameFee(mArtworkId, frameTemp.getId(), paddingTemp.getId());
                frame_kazhi_head.setBackground(AppCompatResources
                        .getDrawable(getContext(), R.drawable.bg_white_stroke));
                String text = frameTemp.getName() + " " + paddingTemp.getName();
                updateFrameText(text);
            }
        });


    }

    private void initFrameRecyclerView() {
        // Starts with no data and a selected position of -1, matching mHuaKuangPos before any
        // choice.
        mFrameAdapter = new HuaKuangAdapter(null, -1);
        frame_list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        frame_list.setAdapter(mFrameAdapter);

        mFrameAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // The size arrives as a double and is truncated here, so 45.7 becomes 45; all preview math
        // then uses these integers.
        width_cm = (int) getArguments().getDouble(ARG_IMAGE_WIDTH);
        height_cm = (int) getArguments().getDouble(ARG_IMAGE_HEIGHT);
        mArtworkId = getArguments().getLong(ARG_WORK_ID);
        // The null check keeps the same presenter if the view is created again for this fragment
        // instance.
        if (mFramePresenter == null) {
            mFramePresenter = new FramePresenter();
            mFramePresenter.onCreate(this);
        }
        mFramePresenter.fetchFrameInfo(getArguments().getLong(ARG_WORK_ID));
        displayWorkImage();
    }

    private void displayWorkImage() {
        // The URL gets the application's getMedium_2x suffix appended; the listener keeps the
        // loaded bitmap because the preview needs both it and its size.
        ImageLoader.getInstance().displayImage(getArguments().getString(ARG_IAMGE_URL)
                        + SoftApplication.softApplication.getMedium_2x(),
                frame_work_iv, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, final Bitmap loadedBitmap) {


                        // These sizes set the preview's pixel space: frame pieces are scaled by
                        // bitmap_width / width_cm and bitmap_height / height_cm.
                        bitmap_width = loadedBitmap.getWidth();
                        bitmap_height = loadedBitmap.getHeight();

                        resizeBmp = loadedBitmap;
                        // Loading can finish after onDetach has unbound the views, leaving
                        // frame_work_iv null.
                        if (null != frame_work_iv) {

                            frame_work_iv.setImageBitmap(resizeBmp);

                        }

                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {

                    }

                }
        );
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A parent fragment takes precedence as the listener, otherwise the host activity;
        // whichever it is must implement Listener or the cast throws ClassCastException.
        // setListener can replace it afterwards.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null) {
            mListener = (Listener) parentFragment;
        } else {
            mListener = (Listener) context;
        }
    }

    @Override
    public void onDetach() {

        mListener = null;
        // Unbinding sets the bound views to null, which is why updateFramePrice and
        // getBitmapsForHuakuang check their views before use.
        mUnbinder.unbind();
        super.onDetach();

    }

    /**
     * Removes both choices: the frame list loses its highlight, the mat list is emptied, the price
     * shows 0 and the plain artwork returns.
     */
    @OnClick(R.id.frame_list_head)
    public void clearFrame() {
        mHuaKuangPos = -1;
        mKaZhiPos = -1;
        mFrameAdapter.setCurrentPos(-1);
        mPaddingAdapter.setNewData(null);
        frame_list_head.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bg_red_stroke));
        updateFrameText("无框  无卡纸");
        updateFramePrice("0");
        // A sample download still in flight cannot redraw a frame afterwards, because
        // getBitmapsForHuakuang returns while mHuaKuangPos is -1.
        frame_work_iv.setImageBitmap(resizeBmp);


    }


    /**
     * Removes only the mat. With a frame chosen it asks for the frame-only fee, passing 0 as the
     * padding id as down does for no mat, and redraws the frame without a mat; with no frame it
     * just resets the text and price.
     */
    @OnClick(R.id.frame_kazhi_head)
    public void clearPadding() {
        mKaZhiPos = -1;
        mPaddingAdapter.setCurrentPos(-1);

        frame_kazhi_head.setBackground(AppCompatResources
                .getDrawable(getContext(), R.drawable.bg_red_stroke));
        if (mHuaKuangPos != -1) {
            HuaKuangPaddingBean frame = mFrameAdapter.getData().get(mHuaKuangPos).getArtworkFrame();
            int frameId = frame.getId();
            mFramePresenter.fetchFrameFee(mArtworkId, frameId, 0L);
            updateFrameText(frame.getName() + " 无卡纸");
            String kuang = frame.getSampleImg();
            String kaZhi = "";
            // The empty mat URL makes the worker send only the frame bitmap with what == 1, and
            // mKaZhiPos is already -1, so the frame-only branch draws.
            getBitMBitmap(kuang, kaZhi);
        } else {
            String text = "无框" + "  " + "无卡纸";
            updateFrameText(text);
            updateFramePrice("0");
        }
    }

    /**
     * Confirms the selection. Ids default to 0 and names to empty strings for whatever is not
     * chosen, so a frame at index 2 with no mat yields that frame's id and name, padding id 0 and
     * an empty mat name.
     */
    @OnClick(R.id.btn_down)
    public void down() {

        // When the sheet was opened with needFrame, confirming without a frame only shows a toast
        // and leaves the sheet open.
        boolean is_need_frame = getArguments().getBoolean(ARG_NEED_FRAME);
        if (is_need_frame) {
            if (mHuaKuangPos == -1) {
                showMessage("请选择画框装裱样式");
                return;
            }
        }

        long mCartId = getArguments().getLong(ARG_CART_ID);
        long frameId = 0L;
        long paddingId = 0L;
        String frameName = "";
        String paddingName = "";
        HuaKuangPaddingBean frame;
        if (mHuaKuangPos != -1) {
            HuaKuangBodyBean artworkFrameBean = mFrameAdapter.getData().get(mHuaKuangPos);
            frame = artworkFrameBean.getArtworkFrame();
            frameId = frame.getId();
            frameName = artworkFrameBean.getArtworkFrame().getName();
            // The mat is read only under a chosen frame, since mKaZhiPos indexes that frame's
            // paddings.
            if (mKaZhiPos != -1) {
                HuaKuangPaddingBean padding = artworkFrameBean.getPaddings().get(mKaZhiPos);
                paddingId = padding.getId();
                paddingName = artworkFrameBean.getPaddings().get(mKaZhiPos).getName();
            }
        }

        // -1 means the sheet was opened outside a cart: the choice goes to the listener with the
        // last fetched fee, or zeros when none arrived or no frame is chosen, and the sheet hides at once. Otherwise the
        // sheet stays up until updateSuccess.
        if (mCartId == -1) {
            if (mListener != null) {
                double framePrice = 0;
                double expressFee = 0;

                if (huaKuangFeeBean != null && mHuaKuangPos != -1) {
                    framePrice = huaKuangFeeBean.getFrameAmount();
                    expressFee = huaKuangFeeBean.getExpressAmount();
                }
                mListener.frameSlected(frameId, paddingId, frameName, paddingName, framePrice, expressFee);
            }

            mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            // 调整边框
            Map<String, Long> frameBody = new HashMap<>();
            // An unchosen frame or mat is sent as 0, from the defaults set above.
            frameBody.put("CartId", mCartId);
            frameBody.put("FrameId", frameId);
            frameBody.put("PaddingId", paddingId);
            mFramePresenter.update(frameBody);
        }
    }


    /**
     * Bound to the close icon and overriding DialogFragment.dismiss: it tells the listener first,
     * then hides the sheet through its behavior instead of calling super.dismiss.
     */
    @Override
    @OnClick(R.id.frame_iv_close)
    public void dismiss() {

        if (mListener != null) {
            mListener.frameDissmiss();
        }

        dismissBottomSheet();
    }

    @Override
    public void setupFrameData(List<HuaKuangBodyBean> data) {
        // Fills the frame list that onItemClick and the mat click listener index into.
        mFrameAdapter.setNewData(data);
    }


    /**
     * Last fee received, kept for down and updateSuccess; clearFrame and clearPadding do not reset
     * it, so down also checks mHuaKuangPos before using it.
     */
    private HuaKuangFeeBean huaKuangFeeBean;

    /**
     * Only the frame amount is displayed; the express amount stays in the stored bean for the
     * listener.
     */
    @Override
    public void updateFrameFee(HuaKuangFeeBean huaKuangFee) {
        huaKuangFeeBean = huaKuangFee;
        updateFramePrice(String.valueOf(huaKuangFee.getFrameAmount()));
    }


    @Override
    public void showMessage(String msg) {
        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void dismissBottomSheet() {
        // Hides the sheet rather than dismissing the fragment; depends on mBehavior having been
        // set in onStart.
        mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }

    /**
     * Runs after a cart update: the listener gets zero ids and empty names with the last fee, then
     * a toast confirms and the sheet hides. If no fee was received, the listener is not called.
     */
    @Override
    public void updateSuccess() {
        if (mListener != null && huaKuangFeeBean != null) {
            mListener.frameSlected(0, 0, "", "", huaKuangFeeBean.getFrameAmount(), huaKuangFeeBean.getExpressAmount());
        }
        Toast.makeText(getContext(), "已更改装裱", Toast.LENGTH_SHORT).show();
        mBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    }


    /**
     * Frame list click: clears the mat, highlights the frame, loads that frame's mats into the
     * second list and records the frame index before its sample download starts, so the handler
     * draws the frame-only branch.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        mKaZhiPos = -1;
        HuaKuangBodyBean artworkFrameBean = mFramePresenter.getBody().get(position);
        HuaKuangPaddingBean frame = artworkFrameBean.getArtworkFrame();
        mFrameAdapter.setCurrentPos(position);
        mPaddingAdapter.setNewData(artworkFrameBean.getPaddings());
        mHuaKuangPos = position;

        String kuang = frame.getSampleImg();
        String kaZhi = "";
        getBitMBitmap(kuang, kaZhi);

        // Padding id 0 requests the fee for the frame alone, matching the text set below.
        mFramePresenter.fetchFrameFee(mArtworkId, frame.getId(), 0L);

        frame_list_head.setBackground(AppCompatResources.getDrawable(getContext(), R.drawable.bg_white_stroke));
        String text = frame.getName() + " 无卡纸";
        updateFrameText(text);
    }

    /**
     * Expands the sheet whenever the dialog is shown, the same state onStart sets.
     */
    @Override
    public void onShow(DialogInterface dialog) {
        FrameLayout bottomSheet = (FrameLayout) ((BottomSheetDialog) dialog)
                .findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }


    /**
     * Receives the result: frameSlected gets ids, names and amounts, with zeros or empty strings
     * where nothing applies; frameDissmiss is called from the close icon.
     */
    public interface Listener {

        void frameSlected(long frameId, long cardId, String frameName, String paddingName, double frameAmount, double expressAmount);

        void frameDissmiss();
    }


    /**
     * Downloads the frame sample and, when ka_urlpath is not empty, the mat sample on a new
     * thread, then posts them to mHandler so drawing happens on the handler's thread. A download
     * that throws IOException is printed and leaves its bitmap null, which later makes
     * getBitmapsForHuakuang return without drawing.
     */
    public void getBitMBitmap(final String urlpath, final String ka_urlpath) {

        // Taken before the thread starts. Example: two quick clicks produce requests 3 and 4; when
        // request 3's message arrives the field already holds 4, so only request 4 draws.
        final int request = ++mBitmapRequest;
        new Thread(new Runnable() {
            public void run() {
                Bitmap kuang_bitmap = null, kazhi_bitmap = null;
                try {
                    URL url = new URL(urlpath);
                    URLConnection conn = url.openConnection();
                    conn.connect();
                    // try-with-resources closes the stream even if decoding throws; decodeStream
                    // returns null for data it cannot decode, which also stops the drawing.
                    try (InputStream is = conn.getInputStream()) {
                        kuang_bitmap = BitmapFactory.decodeStream(is);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // An empty mat URL means no mat, so only the frame bitmap is sent, with what == 1.
                // ka_urlpath must not be null, since equalsIgnoreCase is called on it.
                if (ka_urlpath.equalsIgnoreCase("")) {
                    Message msg = mHandler.obtainMessage();
                    msg.what = 1;
                    msg.arg1 = request;
                    msg.obj = kuang_bitmap;
                    mHandler.sendMessage(msg);
                } else {
                    try {
                        URL url = new URL(ka_urlpath);
                        URLConnection conn = url.openConnection();
                        conn.connect();
                        try (InputStream is = conn.getInputStream()) {
                            kazhi_bitmap = BitmapFactory.decodeStream(is);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // Both bitmaps travel in msg.obj; the handler puts the padding bitmap into the
                    // field before building the padding preview.
                    Message msg = mHandler.obtainMessage();
                    msg.what = 2;
                    msg.arg1 = request;
                    // Index 0 holds the frame sample and index 1 the mat sample; either can be
                    // null after a failed download.
                    msg.obj = new Bitmap[]{kuang_bitmap, kazhi_bitmap};
                    mHandler.sendMessage(msg);
                }
            }
        }).start();
    }

    /**
     * The no-argument constructor binds this handler to the looper of the thread that constructs
     * the fragment; what == 1 carries the frame bitmap, what == 2 both bitmaps, and only the
     * latest download's message is handled.
     */
    public Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.arg1 != mBitmapRequest) {
                return;
            }
            if (msg.what == 1) {
                kuang_bitmap = (Bitmap) msg.obj;
                getBitmapsForHuakuang(kuang_bitmap);
            } else if (msg.what == 2) {
                Bitmap[] bitmaps = (Bitmap[]) msg.obj;
                // The mat bitmap must be in the field before drawing, because the mat branch reads
                // kazhi_bitmap from there, while the frame is passed as the argument.
                kazhi_bitmap = bitmaps[1];
                kuang_bitmap = bitmaps[0];
                getBitmapsForHuakuang(kuang_bitmap);
            }
        }
    };

    private void updateFrameText(String title) {
        // Formats the title into the frame_selected_text resource and shows it in frame_name_tv.
        String text = getString(R.string.frame_selected_text, title);
        frame_name_tv.setText(text);
    }

    private void updateFramePrice(String price) {
        // The view is null once onDetach has unbound it, so a late fee result is ignored.
        if (frame_price == null) {
            return;
        }
        String text = getString(R.string.frame_selected_price, price);
        frame_price.setText(text);
    }

    /**
     * Builds a preview of the artwork surrounded by the selected frame (and mat, if one is selected)
     * from the corner (A1..A4) and edge (B1..B4) pieces of the sample images.
     */
    public void getBitmapsForHuakuang(Bitmap bmp) {

        // Returns without drawing when no frame is selected, the frame sample failed to download,
        // or the artwork has not loaded yet, or the views are unbound; the image view then keeps what it showed.
        if (mHuaKuangPos == -1 || bmp == null || resizeBmp == null || frame_work_iv == null) {

            return;
        }

        int width_original = width_cm;
        int height_original = height_cm;
        // Zero or negative sizes would make every scale below divide by zero, so nothing is drawn.
        if (width_original <= 0 || height_original <= 0) {
            return;
        }
        // swap the physical size when the image orientation differs from it
        if (width_original > height_original) {
            if (bitmap_width < bitmap_height) {
                // Example: a 60 by 40 size with a portrait 300 by 450 bitmap becomes width_cm 40
                // and height_cm 60. The fields are overwritten, so a later call sees 40 by 60,
                // finds the orientations agree and leaves them.
                width_cm = Math.min(width_original, height_original);
                height_cm = width_original;
            }
        } else if (bitmap_width > bitmap_height) {
            width_cm = Math.max(width_original, height_original);
            // Landscape bitmap with a portrait size: 40 by 60 becomes 60 by 40, since
            // width_original is the smaller value here.
            height_cm = width_original;
        }

        // Geometry of the chosen frame in sample-image pixels: each A corner and B edge has a
        // source rectangle given by Left, Top, Width and Height, and each A corner carries a Cover
        // value that is subtracted from the adjoining edge's thickness below.
        HuaKuangPaddingBean frame = mFrameAdapter.getData().get(mHuaKuangPos).getArtworkFrame();
        float default_a1_width = frame.A1Width;
        float default_a1_height = frame.A1Height;
        float default_a1_x = frame.A1Left;
        float default_a1_y = frame.A1Top;
        float default_a1_cut_bottom = frame.A1CoverY;

        float default_a2_width = frame.A2Width;
        float default_a2_height = frame.A2Height;
        float default_a2_cut_left = frame.A2CoverX;
        float default_a2_x = frame.A2Left;
        float default_a2_y = frame.A2Top;

        float default_a3_width = frame.A3Width;
        float default_a3_height = frame.A3Height;
        float default_a3_cut_top = frame.A3CoverY;
        float default_a3_x = frame.A3Left;
        float default_a3_y = frame.A3Top;

        float default_a4_width = frame.A4Width;
        float default_a4_height = frame.A4Height;
        float default_a4_cut_right = frame.A4CoverX;
        float default_a4_x = frame.A4Left;
        float default_a4_y = frame.A4Top;

        float default_b1_width = frame.B1Width;
        float default_b1_height = frame.B1Height;
        float default_b1_x = frame.B1Left;
        float default_b1_y = frame.B1Top;

        float default_b2_width = frame.B2Width;
        float default_b2_height = frame.B2Height;
        float default_b2_x = frame.B2Left;
        float default_b2_y = frame.B2Top;

        float default_b3_width = frame.B3Width;
        float default_b3_height = frame.B3Height;
        float default_b3_x = frame.B3Left;
        float default_b3_y = frame.B3Top;

        float default_b4_width = frame.B4Width;
        float default_b4_height = frame.B4Height;
        float default_b4_x = frame.B4Left;
        float default_b4_y = frame.B4Top;

        // Converts sample pixels into artwork pixels by dividing by getSampleResolution and then
        // multiplying by artwork pixels per unit of size. Example: B1Width 100, resolution 10,
        // bitmap_width 400 and width_cm 40 give 100 / 10 * 400 / 40 = 100 px.
        float b1_width = default_b1_width / frame.getSampleResolution() * bitmap_width / width_cm;
        float b1_height = default_b1_height / frame.getSampleResolution() * bitmap_height / height_cm;
        float b2_width = default_b2_width / frame.getSampleResolution() * bitmap_width / width_cm;
        float b2_height = default_b2_height / frame.getSampleResolution() * bitmap_height / height_cm;
        float b3_width = default_b3_width / frame.getSampleResolution() * bitmap_width / width_cm;
        float b3_height = default_b3_height / frame.getSampleResolution() * bitmap_height / height_cm;
        float b4_width = default_b4_width / frame.getSampleResolution() * bitmap_width / width_cm;
        float b4_height = default_b4_height / frame.getSampleResolution() * bitmap_height / height_cm;
        float a1_width = default_a1_width / frame.getSampleResolution() * bitmap_width / width_cm;
        float a1_height = default_a1_height / frame.getSampleResolution() * bitmap_height / height_cm;
        float a2_width = default_a2_width / frame.getSampleResolution() * bitmap_width / width_cm;
        float a2_height = default_a2_height / frame.getSampleResolution() * bitmap_height / height_cm;
        float a3_width = default_a3_width / frame.getSampleResolution() * bitmap_width / width_cm;
        float a3_height = default_a3_height / frame.getSampleResolution() * bitmap_height / height_cm;
        float a4_width = default_a4_width / frame.getSampleResolution() * bitmap_width / width_cm;
        float a4_height = default_a4_height / frame.getSampleResolution() * bitmap_height / height_cm;

        // No mat: only pieces cut from the frame sample bmp surround the artwork.
        if (mKaZhiPos == -1) {

            // Border thickness is the edge's sample thickness minus the corner's Cover value,
            // scaled as above. Example: B1Height 60, A1CoverY 20, resolution 10, bitmap_height 600
            // and height_cm 60 give (60 - 20) / 10 * 600 / 60 = 40 px. left comes from the B2
            // piece drawn at the right edge, right from the B4 piece drawn at x = 0.
            float top = (default_b1_height - default_a1_cut_bottom) / frame.getSampleResolution() * bitmap_height / height_cm;
            float bottom = (default_b3_height - default_a3_cut_top) / frame.getSampleResolution() * bitmap_height / height_cm;
            float left = (default_b2_width - default_a2_cut_left) / frame.getSampleResolution() * bitmap_width / width_cm;
            float right = (default_b4_width - default_a4_cut_right) / frame.getSampleResolution() * bitmap_width / width_cm;

            // The canvas is the artwork plus both borders in each direction, truncated to int; a
            // 400 by 600 artwork with borders of 30 and 30 sideways and 40 and 40 vertically gives
            // 460 by 680.
            int returnBMPwidth = (int) (bitmap_width + left + right);
            int returnBMPheight = (int) (bitmap_height + top + bottom);

            LogUtil.log("各个大小是====" + top + "-----" + bottom + "---" + left + "---" + right);
            if (returnBMPheight <= 0 || returnBMPwidth <= 0) {
                return;
            }
            Bitmap bmpBG = Bitmap.createBitmap(returnBMPwidth, returnBMPheight, Bitmap.Config.ARGB_8888);
            Canvas cv = new Canvas(bmpBG);

            // The artwork goes in first, offset by right (the width of the border on the left
            // side) and by top, so frame pieces drawn afterwards lie over it wherever they
            // overlap.
            cv.drawBitmap(resizeBmp, right, top, null);

            //a1
            Bitmap a1_bmp = Bitmap.createBitmap(bmp, (int) default_a1_x, (int) default_a1_y, (int) default_a1_width,
                    (int) default_a1_height);

            //创建操作图片用的matrix对象
            Matrix matrix = new Matrix();

            // Each factor equals 1 / resolution times pixels per unit, so the cropped corner ends
            // up a1_width by a1_height. The crop above throws IllegalArgumentException if its
            // rectangle does not lie within bmp, and the same holds for every piece cut below.
            float sx = (float) (a1_width * 1.0 / default_a1_width);
            float sy = (float) (a1_height * 1.0 / default_a1_height);

            //缩放图片动作
            matrix.postScale(sx, sy);

            a1_bmp = Bitmap.createBitmap(a1_bmp, 0, 0, a1_bmp.getWidth(), a1_bmp.getHeight(), matrix, true);
            // Corners go to the four canvas corners: A1 top-left here, then A2 top-right, A3
            // bottom-right and A4 bottom-left, each aligned by subtracting its own scaled size
            // from the canvas width or height.
            cv.drawBitmap(a1_bmp, 0, 0, null);

            //a2
            Bitmap a2_bit = Bitmap.createBitmap(bmp, (int) default_a2_x, (int) default_a2_y, (int) default_a2_width,
                    (int) default_a2_height);

            Matrix matrix1 = new Matrix();

            float sx1 = (float) (a2_width * 1.0 / default_a2_width);
            float sy1 = (float) (a2_height * 1.0 / default_a2_height);

            matrix1.postScale(sx1, sy1);

            a2_bit = Bitmap.createBitmap(a2_bit, 0, 0, a2_bit.getWidth(), a2_bit.getHeight(), matrix1, true);

            float a2_x = returnBMPwidth - a2_width;
            cv.drawBitmap(a2_bit, a2_x, 0, null);

            //a3
            Bitmap a3_bit = Bitmap.createBitmap(bmp, (int) default_a3_x, (int) default_a3_y, (int) default_a3_width,
                    (int) default_a3_height);

            Matrix matrix2 = new Matrix();

            float sx2 = (float) (a3_width * 1.0 / default_a3_width);
            float sy2 = (float) (a3_height * 1.0 / default_a3_height);

            matrix2.postScale(sx2, sy2);

            a3_bit = Bitmap.createBitmap(a3_bit, 0, 0, a3_bit.getWidth(), a3_bit.getHeight(), matrix2, true);
            float bottom_y = returnBMPheight - a3_height;
            cv.drawBitmap(a3_bit, returnBMPwidth - a3_width, bottom_y, null);

            //a4
            Bitmap a4_bit = Bitmap.createBitmap(bmp, (int) default_a4_x, (int) default_a4_y, (int) default_a4_width,
                    (int) default_a4_height);

            Matrix matrix3 = new Matrix();

            float sx3 = (float) (a4_width * 1.0 / default_a4_width);
            float sy3 = (float) (a4_height * 1.0 / default_a4_height);

            matrix3.postScale(sx3, sy3);

            a4_bit = Bitmap.createBitmap(a4_bit, 0, 0, a4_bit.getWidth(), a4_bit.getHeight(), matrix3, true);
            cv.drawBitmap(a4_bit, 0, returnBMPheight - a4_height, null);

            //b1
            Bitmap b1_bmp = Bitmap.createBitmap(bmp, (int) default_b1_x, (int) default_b1_y, (int) default_b1_width,
                    (int) default_b1_height);

            // The top edge is tiled at sample size with as many tiles as span the artwork, then
            // scaled as a whole. Example: bitmap_width 400, b1_width 100 and a 50 px sample tile
            // give a 200 px strip with tiles at 0, 50, 100 and 150, which is then stretched to 400
            // px.
            Bitmap temp1 = Bitmap.createBitmap((int) (b1_bmp.getWidth() * (bitmap_width / b1_width)),
                    b1_bmp.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas1 = new Canvas(temp1);

            LogUtil.log("-=-=-=-=-" + bitmap_width / b1_width);
            // The float bound rounds the tile count up, so a ratio of 4.5 draws 5 tiles, and the
            // last one is clipped at the strip's end.
            for (int i = 0; i < bitmap_width / b1_width; i++) {
                canvas1.drawBitmap(b1_bmp, b1_bmp.getWidth() * i, 0, null);
            }

            // The top strip spans exactly the artwork width from x = right and takes the corner
            // height a1_height.
            cv.drawBitmap(Bitmap.createScaledBitmap(temp1, bitmap_width, (int) a1_height, true),
                    right, 0, null);

            //b2
            Bitmap b2_bmp = Bitmap.createBitmap(bmp, (int) default_b2_x, (int) default_b2_y, (int) default_b2_width,
                    (int) default_b2_height);

            Bitmap temp2 = Bitmap.createBitmap(b2_bmp.getWidth(),
                    (int) (b2_bmp.getHeight() * (bitmap_height / b2_height)), Bitmap.Config.ARGB_8888);

            Canvas canvas2 = new Canvas(temp2);

            for (int i = 0; i < bitmap_height / b2_height; i++) {
                canvas2.drawBitmap(b2_bmp, 0, b2_bmp.getHeight() * i, null);
            }

            // Right edge, tiled vertically in the same way: b2_width wide and as tall as the
            // artwork, at A2's x, starting at top.
            cv.drawBitmap(Bitmap.createScaledBitmap(temp2, (int) b2_width, bitmap_height, true),
                    a2_x, top, null);

            //b3
            Bitmap b3_bmp = Bitmap.createBitmap(bmp, (int) default_b3_x, (int) default_b3_y, (int) default_b3_width,
                    (int) default_b3_height);

            Bitmap temp3 = Bitmap.createBitmap((int) (b3_bmp.getWidth() * (bitmap_width / b3_width)),
                    b3_bmp.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas3 = new Canvas(temp3);

            for (int i = 0; i < bitmap_width / b3_width; i++) {
                canvas3.drawBitmap(b3_bmp, b3_bmp.getWidth() * i, 0, null);
            }

            // Bottom edge: artwork width and a3_height tall, starting at x = a1_width, a1_height
            // above the canvas bottom.
            cv.drawBitmap(Bitmap.createScaledBitmap(temp3, bitmap_width, (int) a3_height, true),
                    a1_width, returnBMPheight - a1_height, null);

            //b4
            Bitmap b4_bmp = Bitmap.createBitmap(bmp, (int) default_b4_x, (int) default_b4_y, (int) default_b4_width,
                    (int) default_b4_height);

            Bitmap temp4 = Bitmap.createBitmap(b4_bmp.getWidth(),
                    (int) (b4_bmp.getHeight() * (bitmap_height / b4_height)), Bitmap.Config.ARGB_8888);

            Canvas canvas4 = new Canvas(temp4);

            for (int i = 0; i < bitmap_height / b4_height; i++) {
                canvas4.drawBitmap(b4_bmp, 0, b4_bmp.getHeight() * i, null);
            }

            // Left edge: a1_width wide and as tall as the artwork, at x = 0 and y = top. The edges
            // are painted after the corners, so they cover the corners wherever they overlap.
            cv.drawBitmap(Bitmap.createScaledBitmap(temp4, (int) a1_width, bitmap_height, true),
                    0, top, null);

            // Replaces the artwork in the view with the composed preview; clearFrame puts
            // resizeBmp back.
            frame_work_iv.setImageBitmap(bmpBG);
        } else {

            // With a mat the layout nests: the frame forms the outer border and the mat the inner
            // one, each scaled from its own sample resolution. padding is the chosen frame's mat
            // at mKaZhiPos.
            HuaKuangPaddingBean padding = mFrameAdapter.getData()
                    .get(mHuaKuangPos).getPaddings().get(mKaZhiPos);
            float default_a1_width_kazhi = padding.getA1Width();
            float default_a1_height_kazhi = padding.A1Height;
            float default_a1_x_kazhi = padding.A1Left;
            float default_a1_y_kazhi = padding.A1Top;
            float default_a1_cut_bottom_kazhi = padding.A1CoverY;

            float default_a2_width_kazhi = padding.A2Width;
            float default_a2_height_kazhi = padding.A2Height;
            float default_a2_cut_left_kazhi = padding.A2CoverX;
            float default_a2_x_kazhi = padding.A2Left;
            float default_a2_y_kazhi = padding.A2Top;

            float default_a3_width_kazhi = padding.A3Width;
            float default_a3_height_kazhi = padding.A3Height;
            float default_a3_cut_top_kazhi = padding.A3CoverY;
            float default_a3_x_kazhi = padding.A3Left;
            float default_a3_y_kazhi = padding.A3Top;

            float default_a4_width_kazhi = padding.A4Width;
            float default_a4_height_kazhi = padding.A4Height;
            float default_a4_cut_right_kazhi = padding.A4CoverX;
            float default_a4_x_kazhi = padding.A4Left;
            float default_a4_y_kazhi = padding.A4Top;

            float default_b1_width_kazhi = padding.B1Width;
            float default_b1_height_kazhi = padding.B1Height;
            float default_b1_x_kazhi = padding.B1Left;
            float default_b1_y_kazhi = padding.B1Top;

            float default_b2_width_kazhi = padding.B2Width;
            float default_b2_height_kazhi = padding.B2Height;
            float default_b2_x_kazhi = padding.B2Left;
            float default_b2_y_kazhi = padding.B2Top;

            float default_b3_width_kazhi = padding.B3Width;
            float default_b3_height_kazhi = padding.B3Height;
            float default_b3_x_kazhi = padding.B3Left;
            float default_b3_y_kazhi = padding.B3Top;

            float default_b4_width_kazhi = padding.B4Width;
            float default_b4_height_kazhi = padding.B4Height;
            float default_b4_x_kazhi = padding.B4Left;
            float default_b4_y_kazhi = padding.B4Top;

            // Mat pieces use padding.getSampleResolution, which may differ from the frame's,
            // together with the same artwork pixels per unit.
            float b1_width_kazhi = default_b1_width_kazhi / padding.getSampleResolution() * bitmap_width / width_cm;
            float b1_height_kazhi = default_b1_height_kazhi / padding.getSampleResolution() * bitmap_height / height_cm;
            float b2_width_kazhi = default_b2_width_kazhi / padding.getSampleResolution() * bitmap_width / width_cm;
            float b2_height_kazhi = default_b2_height_kazhi / padding.getSampleResolution() * bitmap_height / height_cm;
            float b3_width_kazhi = default_b3_width_kazhi / padding.getSampleResolution() * bitmap_width / width_cm;
            float b3_height_kazhi = default_b3_height_kazhi / padding.getSampleResolution() * bitmap_height / height_cm;
            float b4_height_kazhi = default_b4_height_kazhi / padding.getSampleResolution() * bitmap_height / height_cm;
            float a1_width_kazhi = default_a1_width_kazhi / padding.getSampleResolution() * bitmap_width / width_cm;
            float a1_height_kazhi = default_a1_height_kazhi / padding.getSampleResolution() * bitmap_height / height_cm;
            float a2_width_kazhi = default_a2_width_kazhi / padding.getSampleResolution() * bitmap_width / width_cm;
            LogUtil.log("卡纸a1宽高" + a1_width_kazhi + "---" + a1_height_kazhi);
            float a2_height_kazhi = default_a2_height_kazhi / padding.getSampleResolution() * bitmap_height / height_cm;
            float a3_width_kazhi = default_a3_width_kazhi / padding.getSampleResolution() * bitmap_width / width_cm;
            float a3_height_kazhi = default_a3_height_kazhi / padding.getSampleResolution() * bitmap_height / height_cm;
            float a4_width_kazhi = default_a4_width_kazhi / padding.getSampleResolution() * bitmap_width / width_cm;
            float a4_height_kazhi = default_a4_height_kazhi / padding.getSampleResolution() * bitmap_height / height_cm;

            // Frame border thicknesses, computed exactly as in the frame-only branch.
            float top_frame = (default_b1_height - default_a1_cut_bottom)
                    / frame.getSampleResolution() * bitmap_height / height_cm;

            float bottom_frame = (default_b3_height - default_a3_cut_top)
                    / frame.getSampleResolution() * bitmap_height / height_cm;

            float left_frame = (default_b2_width - default_a2_cut_left)
                    / frame.getSampleResolution() * bitmap_width / width_cm;

            float right_frame = (default_b4_width - default_a4_cut_right)
                    / frame.getSampleResolution() * bitmap_width / width_cm;

            // Mat border thicknesses: each mat edge's thickness minus the matching mat corner's
            // Cover value.
            float top_padding = (default_b1_height_kazhi - default_a1_cut_bottom_kazhi)
                    / padding.getSampleResolution() * bitmap_height / height_cm;

            float bottom_padding = (default_b3_height_kazhi - default_a3_cut_top_kazhi)
                    / padding.getSampleResolution() * bitmap_height / height_cm;

            float left_padding = (default_b2_width_kazhi - default_a2_cut_left_kazhi)
                    / padding.getSampleResolution() * bitmap_width / width_cm;

            float right_padding = (default_b4_width_kazhi - default_a4_cut_right_kazhi)
                    / padding.getSampleResolution() * bitmap_width / width_cm;

            LogUtil.log("卡纸宽高" + top_padding + "---" + left_padding);

            // The canvas adds frame and mat borders to the artwork; a 400 px wide artwork with 30
            // px frame and 20 px mat borders on each side becomes 500 px wide.
            int returnBMPwidth = (int) (bitmap_width + left_frame + right_frame + left_padding + right_padding);
            int returnBMPheight = (int) (bitmap_height + top_frame + bottom_frame + top_padding + bottom_padding);

            LogUtil.log("各个大小是====" + top_frame + "-----" + bottom_frame + "---" + left_frame + "---" + right_frame);
            // Besides an empty size, a missing mat sample (failed download or none received yet)
            // stops the drawing and leaves the view unchanged.
            if (returnBMPheight <= 0 || returnBMPwidth <= 0 || kazhi_bitmap == null) {

                return;
            }
            Bitmap bmpBG = Bitmap.createBitmap(returnBMPwidth, returnBMPheight, Bitmap.Config.ARGB_8888);
            Canvas cv = new Canvas(bmpBG);

            // The artwork is offset inward by the left-side frame and mat borders, both from the
            // B4 pieces, and downward by the top frame and mat borders.
            cv.drawBitmap(resizeBmp, right_padding + right_frame, top_padding + top_frame, null);

            //a1 kazhi
            Bitmap a1_bmp_kazhi = Bitmap.createBitmap(kazhi_bitmap, (int) default_a1_x_kazhi, (int) default_a1_y_kazhi,
                    (int) default_a1_width_kazhi, (int) default_a1_height_kazhi);

            //创建操作图片用的matrix对象
            Matrix matrix_kazhi = new Matrix();

            float sx = (float) (a1_width_kazhi * 1.0 / default_a1_width_kazhi);

            float sy = (float) (a1_height_kazhi * 1.0 / default_a1_height_kazhi);

            //缩放图片动作
            matrix_kazhi.postScale(sx, sy);

            a1_bmp_kazhi = Bitmap.createBitmap(a1_bmp_kazhi, 0, 0, a1_bmp_kazhi.getWidth(), a1_bmp_kazhi.getHeight(), matrix_kazhi, true);
            // Mat corners sit just inside the frame border: A1 at (right_frame, top_frame), the
            // others aligned against inner_right and inner_bottom.
            cv.drawBitmap(a1_bmp_kazhi, right_frame, top_frame, null);

            //a2 kazhi
            Bitmap a2_bit_kazhi = Bitmap.createBitmap(kazhi_bitmap, (int) default_a2_x_kazhi, (int) default_a2_y_kazhi,
                    (int) default_a2_width_kazhi,
                    (int) default_a2_height_kazhi);

            Matrix matrix1_kazhi = new Matrix();

            float sx1 = (float) (a2_width_kazhi * 1.0 / default_a2_width_kazhi);

            float sy1 = (float) (a2_height_kazhi * 1.0 / default_a2_height_kazhi);

            matrix1_kazhi.postScale(sx1, sy1);

            a2_bit_kazhi = Bitmap.createBitmap(a2_bit_kazhi, 0, 0, a2_bit_kazhi.getWidth(), a2_bit_kazhi.getHeight(), matrix1_kazhi, true);

            // inner_right is where the right-hand frame border begins, so mat pieces on that side
            // end there; inner_bottom plays the same role for the bottom border.
            float inner_right = returnBMPwidth - left_frame;
            float a2_x_kazhi = inner_right - a2_width_kazhi;
            cv.drawBitmap(a2_bit_kazhi, a2_x_kazhi, top_frame, null);

            //a3 kazhi
            Bitmap a3_bit_kazhi = Bitmap.createBitmap(kazhi_bitmap, (int) default_a3_x_kazhi, (int) default_a3_y_kazhi,
                    (int) default_a3_width_kazhi,
                    (int) default_a3_height_kazhi);

            Matrix matrix2_kazhi = new Matrix();

            float sx2 = (float) (a3_width_kazhi * 1.0 / default_a3_width_kazhi);

            float sy2 = (float) (a3_height_kazhi * 1.0 / default_a3_height_kazhi);

            matrix2_kazhi.postScale(sx2, sy2);

            a3_bit_kazhi = Bitmap.createBitmap(a3_bit_kazhi, 0, 0, a3_bit_kazhi.getWidth(), a3_bit_kazhi.getHeight(), matrix2_kazhi, true);
            float inner_bottom = returnBMPheight - bottom_frame;
            float a3_y_kazhi = inner_bottom - a3_height_kazhi;
            cv.drawBitmap(a3_bit_kazhi, inner_right - a3_width_kazhi, a3_y_kazhi, null);

            //a4 kazhi
            Bitmap a4_bit_kazhi = Bitmap.createBitmap(kazhi_bitmap, (int) default_a4_x_kazhi, (int) default_a4_y_kazhi,
                    (int) default_a4_width_kazhi,
                    (int) default_a4_height_kazhi);

            Matrix matrix3_kazhi = new Matrix();

            float sx3 = (float) (a4_width_kazhi * 1.0 / default_a4_width_kazhi);

            float sy3 = (float) (a4_height_kazhi * 1.0 / default_a4_height_kazhi);

            matrix3_kazhi.postScale(sx3, sy3);

            a4_bit_kazhi = Bitmap.createBitmap(a4_bit_kazhi, 0, 0, a4_bit_kazhi.getWidth(), a4_bit_kazhi.getHeight(), matrix3_kazhi, true);

            cv.drawBitmap(a4_bit_kazhi, right_frame, inner_bottom - a4_height_kazhi, null);

            // b1 kazhi
            Bitmap b1_bmp_kazhi = Bitmap.createBitmap(kazhi_bitmap, (int) default_b1_x_kazhi, (int) default_b1_y_kazhi,
                    (int) default_b1_width_kazhi,
                    (int) default_b1_height_kazhi);

            Bitmap temp1_kazhi = Bitmap.createBitmap((int) (b1_bmp_kazhi.getWidth() * (bitmap_width / b1_width_kazhi)),
                    b1_bmp_kazhi.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas1_kazhi = new Canvas(temp1_kazhi);

            for (int i = 0; i < bitmap_width / b1_width_kazhi; i++) {
                canvas1_kazhi.drawBitmap(b1_bmp_kazhi, b1_bmp_kazhi.getWidth() * i, 0, null);
            }

            // Top and bottom mat strips fill the gap between the two mat corners, and the + 1
            // makes the strip reach the next corner after the int cast drops a fraction. Example:
            // inner_right 470, right_frame 30 and mat corners of 25 and 25 give 391 px.
            int horizontal_length_kazhi = (int) (inner_right - right_frame - a1_width_kazhi - a2_width_kazhi) + 1;
            float b1_x_kazhi = right_frame + a1_width_kazhi;
            cv.drawBitmap(Bitmap.createScaledBitmap(temp1_kazhi, horizontal_length_kazhi, (int) b1_height_kazhi, true),
                    b1_x_kazhi, top_frame, null);

            // b2 kazhi
            Bitmap b2_bmp_kazhi = Bitmap.createBitmap(kazhi_bitmap, (int) default_b2_x_kazhi, (int) default_b2_y_kazhi,
                    (int) default_b2_width_kazhi,
                    (int) default_b2_height_kazhi);

            Bitmap temp2_kazhi = Bitmap.createBitmap(b2_bmp_kazhi.getWidth(),
                    (int) (b2_bmp_kazhi.getHeight() * (bitmap_height / b2_height_kazhi)), Bitmap.Config.ARGB_8888);

            Canvas canvas2_kazhi = new Canvas(temp2_kazhi);

            for (int i = 0; i < bitmap_height / b2_height_kazhi; i++) {
                canvas2_kazhi.drawBitmap(b2_bmp_kazhi, 0, b2_bmp_kazhi.getHeight() * i, null);
            }

            // Vertical mat strips span the height inside the frame borders minus the mat corners
            // A2 and A3, plus one pixel; the left mat strip reuses this length.
            int vertical_length_kazhi = (int) (returnBMPheight - top_frame - bottom_frame - a2_height_kazhi - a3_height_kazhi) + 1;
            cv.drawBitmap(Bitmap.createScaledBitmap(temp2_kazhi, (int) b2_width_kazhi, vertical_length_kazhi, true),
                    inner_right - b2_width_kazhi, a2_height_kazhi + top_frame, null);

            // b3 kazhi
            Bitmap b3_bmp_kazhi = Bitmap.createBitmap(kazhi_bitmap, (int) default_b3_x_kazhi, (int) default_b3_y_kazhi,
                    (int) default_b3_width_kazhi,
                    (int) default_b3_height_kazhi);

            Bitmap temp3_kazhi = Bitmap.createBitmap((int) (b3_bmp_kazhi.getWidth() * (bitmap_width / b3_width_kazhi)),
                    b3_bmp_kazhi.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas3_kazhi = new Canvas(temp3_kazhi);

            for (int i = 0; i < bitmap_width / b3_width_kazhi; i++) {
                canvas3_kazhi.drawBitmap(b3_bmp_kazhi, b3_bmp_kazhi.getWidth() * i, 0, null);
            }

            // The bottom mat strip starts at the same x as the top one and is placed against
            // inner_bottom.
            cv.drawBitmap(Bitmap.createScaledBitmap(temp3_kazhi, horizontal_length_kazhi, (int) a3_height_kazhi, true),
                    b1_x_kazhi, inner_bottom - b3_height_kazhi, null);

            // b4 kazhi
            Bitmap b4_bmp_kazhi = Bitmap.createBitmap(kazhi_bitmap, (int) default_b4_x_kazhi, (int) default_b4_y_kazhi,
                    (int) default_b4_width_kazhi,
                    (int) default_b4_height_kazhi);

            Bitmap temp4_kazhi = Bitmap.createBitmap(b4_bmp_kazhi.getWidth(),
                    (int) (b4_bmp_kazhi.getHeight() * (bitmap_height / b4_height_kazhi)), Bitmap.Config.ARGB_8888);

            Canvas canvas4_kazhi = new Canvas(temp4_kazhi);

            for (int i = 0; i < bitmap_height / b4_height_kazhi; i++) {
                canvas4_kazhi.drawBitmap(b4_bmp_kazhi, 0, b4_bmp_kazhi.getHeight() * i, null);
            }

            // Left mat strip, a1_width_kazhi wide, starting just below the A1 mat corner.
            cv.drawBitmap(Bitmap.createScaledBitmap(temp4_kazhi, (int) a1_width_kazhi, vertical_length_kazhi, true),
                    right_frame, top_frame + a1_height_kazhi, null);

            //a1
            Bitmap a1_bmp = Bitmap.createBitmap(bmp, (int) default_a1_x, (int) default_a1_y,
                    (int) default_a1_width, (int) default_a1_height);

            //创建操作图片用的matrix对象
            Matrix matrix = new Matrix();

            float sx_frame = (float) (a1_width * 1.0 / default_a1_width);

            float sy_frame = (float) (a1_height * 1.0 / default_a1_height);

            //缩放图片动作
            matrix.postScale(sx_frame, sy_frame);

            a1_bmp = Bitmap.createBitmap(a1_bmp, 0, 0, a1_bmp.getWidth(), a1_bmp.getHeight(), matrix, true);
            // Frame pieces are drawn after the mat, so they cover it wherever the two overlap;
            // frame corners take the same canvas positions as in the frame-only branch.
            cv.drawBitmap(a1_bmp, 0, 0, null);

            //a2
            Bitmap a2_bit = Bitmap.createBitmap(bmp, (int) default_a2_x, (int) default_a2_y,
                    (int) default_a2_width, (int) default_a2_height);

            Matrix matrix1 = new Matrix();

            float sx1_frame = (float) (a2_width * 1.0 / default_a2_width);

            float sy1_frame = (float) (a2_height * 1.0 / default_a2_height);

            matrix1.postScale(sx1_frame, sy1_frame);

            a2_bit = Bitmap.createBitmap(a2_bit, 0, 0, a2_bit.getWidth(), a2_bit.getHeight(), matrix1, true);
            float a2_x = returnBMPwidth - a2_width;
            cv.drawBitmap(a2_bit, a2_x, 0, null);

            //a3
            Bitmap a3_bit = Bitmap.createBitmap(bmp, (int) default_a3_x, (int) default_a3_y,
                    (int) default_a3_width, (int) default_a3_height);

            Matrix matrix2 = new Matrix();

            float sx2_frame = (float) (a3_width * 1.0 / default_a3_width);

            float sy2_frame = (float) (a3_height * 1.0 / default_a3_height);

            matrix2.postScale(sx2_frame, sy2_frame);

            a3_bit = Bitmap.createBitmap(a3_bit, 0, 0, a3_bit.getWidth(), a3_bit.getHeight(), matrix2, true);
            cv.drawBitmap(a3_bit, returnBMPwidth - a3_width, returnBMPheight - a3_height, null);

            //a4
            Bitmap a4_bit = Bitmap.createBitmap(bmp, (int) default_a4_x, (int) default_a4_y,
                    (int) default_a4_width, (int) default_a4_height);

            Matrix matrix3 = new Matrix();

            float sx3_frame = (float) (a4_width * 1.0 / default_a4_width);

            float sy3_frame = (float) (a4_height * 1.0 / default_a4_height);

            matrix3.postScale(sx3_frame, sy3_frame);

            a4_bit = Bitmap.createBitmap(a4_bit, 0, 0, a4_bit.getWidth(), a4_bit.getHeight(), matrix3, true);

            cv.drawBitmap(a4_bit, 0, returnBMPheight - a4_height, null);

            //b1
            Bitmap b1_bmp = Bitmap.createBitmap(bmp, (int) default_b1_x, (int) default_b1_y,
                    (int) default_b1_width, (int) default_b1_height);

            Bitmap temp1 = Bitmap.createBitmap((int) (b1_bmp.getWidth() * (bitmap_width / b1_width)),
                    b1_bmp.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas1_frame = new Canvas(temp1);

            LogUtil.log("-=-=-=-=-" + bitmap_width / b1_width);

            for (int i = 0; i < bitmap_width / b1_width; i++) {
                canvas1_frame.drawBitmap(b1_bmp, b1_bmp.getWidth() * i, 0, null);
            }

            // Here frame edges run between the corners across the whole canvas plus one pixel,
            // rather than matching the artwork size. Example: a 500 px canvas with 30 px corners
            // gives a 441 px top edge.
            int b1_length = (int) (returnBMPwidth - a1_width - a2_width) + 1;
            cv.drawBitmap(Bitmap.createScaledBitmap(temp1, b1_length, (int) b1_height, true),
                    a1_width, 0, null);

            //b2
            Bitmap b2_bmp = Bitmap.createBitmap(bmp, (int) default_b2_x, (int) default_b2_y,
                    (int) default_b2_width, (int) default_b2_height);

            Bitmap temp2 = Bitmap.createBitmap(b2_bmp.getWidth(),
                    (int) (b2_bmp.getHeight() * (bitmap_height / b2_height)), Bitmap.Config.ARGB_8888);

            Canvas canvas2 = new Canvas(temp2);

            for (int i = 0; i < bitmap_height / b2_height; i++) {
                canvas2.drawBitmap(b2_bmp, 0, b2_bmp.getHeight() * i, null);
            }

            // The right frame edge runs from below A2 to the top of A3, at A2's x.
            int b2_length = (int) (returnBMPheight - a2_height - a3_height) + 1;
            cv.drawBitmap(Bitmap.createScaledBitmap(temp2, (int) b2_width, b2_length, true),
                    a2_x, a2_height, null);

            //b3
            Bitmap b3_bmp = Bitmap.createBitmap(bmp, (int) default_b3_x, (int) default_b3_y,
                    (int) default_b3_width, (int) default_b3_height);

            Bitmap temp3 = Bitmap.createBitmap((int) (b3_bmp.getWidth() * (bitmap_width / b3_width)),
                    b3_bmp.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas3 = new Canvas(temp3);

            for (int i = 0; i < bitmap_width / b3_width; i++) {
                canvas3.drawBitmap(b3_bmp, b3_bmp.getWidth() * i, 0, null);
            }

            // The bottom frame edge runs between A4 and A3 and sits b3_height above the canvas
            // bottom.
            int b3_length = (int) (returnBMPwidth - a4_width - a3_width) + 1;
            cv.drawBitmap(Bitmap.createScaledBitmap(temp3, b3_length, (int) b3_height, true),
                    a4_width, returnBMPheight - b3_height, null);

            //b4
            Bitmap b4_bmp = Bitmap.createBitmap(bmp, (int) default_b4_x, (int) default_b4_y,
                    (int) default_b4_width,
                    (int) default_b4_height);

            Bitmap temp4 = Bitmap.createBitmap(b4_bmp.getWidth(),
                    (int) (b4_bmp.getHeight() * (bitmap_height / b4_height)), Bitmap.Config.ARGB_8888);

            Canvas canvas4 = new Canvas(temp4);

            for (int i = 0; i < bitmap_height / b4_height; i++) {
                canvas4.drawBitmap(b4_bmp, 0, b4_bmp.getHeight() * i, null);
            }

            // The left frame edge runs between A1 and A4 at x = 0, b4_width wide.
            int b4_length = (int) (returnBMPheight - a1_height - a4_height) + 1;
            cv.drawBitmap(Bitmap.createScaledBitmap(temp4, (int) b4_width, b4_length, true),
                    0, a1_height, null);

            // Shows the frame and mat preview; the next drawn selection or clearFrame replaces it.
            frame_work_iv.setImageBitmap(bmpBG);

        }

    }


}
