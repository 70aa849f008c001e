/*
 * Shows an artist's profile page: a full-screen top panel, an exhibition history list, an artwork
 * list or grid, a scrolling comment overlay, likes and sharing. The artist id comes from the
 * EXTRA_ARTIST_ID extra or from the ARouter-injected translationArtistId. getArtistsInfo fetches
 * the artist, stores it in body and sends message 1 to mhandler, which fills the views and
 * adapters from body. Later actions such as like, comment, share and the sold-count popup read
 * body, so they depend on that response having arrived. A posted comment is echoed into the
 * overlay through message 3, and likes adjust isLiked and likeCount locally. Scrolling hides the
 * comment input and keyboard, and the header title switches between the artist name and a
 * back-to-top action depending on scroll depth.
 */
package com.soltevik.android.artists;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.soltevik.android.R;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.application.WiboShareActivity;
import com.soltevik.android.artists.scroll.FullyLinearLayoutManager;
import com.soltevik.android.artists.scroll.MyScrollview;
import com.soltevik.android.artists.scroll.MyStaggeredGridLayoutManager;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.detail.bean.SubBaseStringResponse;
import com.soltevik.android.detail.callback.SubBaseCallbak;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.framework.callback.SubBaseBodyCallback;
import com.soltevik.android.framework.callback.SubBaseBodyResponse;
import com.soltevik.android.libs.image.ImageLoader;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.util.DensityUtil;
import com.soltevik.android.util.EditTextAdjustUtil;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.util.PopShareUtils;
import com.soltevik.android.view.CircleImageView;
import com.soltevik.android.view.auto_scroll_recycler_view.AutoScrollRecyclerView;
import com.soltevik.android.view.auto_scroll_recycler_view.ScaleAndAlphaViewMode;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 艺术家
 */
public class ArtistNewActivity extends BaseActivity implements MyScrollview.OnMyScrollListener, PopShareUtils.onWBClickListener, EditTextAdjustUtil.KeyBoardListener {
    /**
     * Intent key written by startActivity and read in dealLogicBeforeInitView; it is separate from
     * the "id" key that ARouter injects into translationArtistId.
     */
    public static final String EXTRA_ARTIST_ID = "artist_id";
    public AutoScrollRecyclerView activity_new_artists_ll_poplist;
    public TextView activity_new_artists_top_rl_tv_artistname,activity_new_artists_name_tv;
    public TextView header_tv_title;
    public RelativeLayout activity_new_artists_top_rl_first;
    public TextView activity_new_artists_top_rl_tv_info;
    public TextView activity_new_artists_top_rl_tv_http;
    public TextView activity_new_artists_top_rl_artistsinfo_birth,activity_new_artists_top_rl_artistsinfo_gra;
    public ImageView header_iv_back,header_iv_right;
    public TextView activity_new_artists_top_rl_artistsinfo_now;
    public TextView activity_new_artists_send;
    public CircleImageView activity_new_artists_top_rl_artistsinfo_head;
    public ImageView activity_new_artists_name_icon;
    public ImageView activity_new_artists_top_iv_bg;
    public RelativeLayout activity_new_artists_top_rl_artistsinfo,activity_new_artists_top_rl_artistsinfo_likes, activity_new_artists_rl_danmuicon,activity_new_artists_send_rl;
    /**
     * Whether the comment overlay is open; set by showDanMu and cleared by the overlay toggle
     * click, and it starts false to match the views hidden in initTopView.
     */
    public boolean isDanMuShow = false;
    public EditText activity_new_artists_send_et;
    DanMuAdapter danmu_adapter;
    public MyScrollview product_scrollview;
    public TextView activity_new_artists_ll_comment_num;
    /**
     * Overlay lines in "user : content" form, rebuilt from body's comments on each message 1 and
     * on each countTime tick; it stays null until the first fetch, which showDanMu checks for.
     */
    public ArrayList<String> sourceList;
    /**
     * Like state and like count are seeded from body in message 1 and then adjusted by postLikes
     * and postUnLikes on success instead of being refetched.
     */
    public boolean isLiked = false;
    public RecyclerView activity_new_artists_bottom_rc;
    public int likeCount = 0;
    public TextView activity_new_artists_top_rl_artistsinfo_likes_num;
    public RecyclerView activity_new_artists_top_rl_shengping_list;
    public TextView activity_new_artists_top_rl_shengping_more;
    public ImageView activity_new_artists_top_rl_iv_down;
    private RelativeLayout activity_new_artists_top_rl_shengping;
    /**
     * Avatar bitmap captured when the head image load finishes; it is handed to PopShareUtils and
     * on to the share callbacks, and stays null until that load completes.
     */
    public Bitmap bitmap_share;
    /**
     * Created while the activity is constructed on the main thread, so the no-argument Handler
     * binds to the main looper and handleMessage runs there; message 1 renders body after a fetch
     * and message 3 echoes a posted comment.
     */
    public Handler mhandler = new Handler() {
        // firstInit and the measured height live on the handler object, so the collapse check
        // below happens only once for this activity even if message 1 is handled again.
        boolean firstInit = true;
        int shengpingListViewHeight;

        // 生平列表超过200dp时先收起，否则隐藏“更多”
        private void isExpendList() {
            // A listener is added on every call and never removed; it fires after every layout
            // pass, but only the pass that finds firstInit true measures and resizes the list, and
            // later passes and listeners added by later calls do nothing.
            activity_new_artists_top_rl_shengping_list.getViewTreeObserver().
                    addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            if (firstInit)
                                {
                                    shengpingListViewHeight = activity_new_artists_top_rl_shengping_list.getHeight();
                                    ViewGroup.LayoutParams layoutParams = activity_new_artists_top_rl_shengping_list.getLayoutParams();
                                    layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                                    // If 200dp converts to 600px, a list measured at 900px is
                                    // pinned to 600px and keeps its "more" link, while one
                                    // measured at 450px wraps its content and the link is hidden.
                                    if (shengpingListViewHeight > DensityUtil.dip2px(getBaseContext(), 200)) {
                                        layoutParams.height = DensityUtil.dip2px(getBaseContext(), 200);
                                    } else {
                                        layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                                        activity_new_artists_top_rl_shengping_more.setVisibility(View.GONE);
                                    }
                                    activity_new_artists_top_rl_shengping_list.setLayoutParams(layoutParams);
                                    firstInit = false;
                                }
                        }
                    });
        }
        // what 1 expects body to be set already by getArtistsInfo; what 3 expects msg.obj to hold
        // the posted comment text as a String.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // The header title takes the untrimmed name while the two name labels take the
                    // trimmed one; onScrollChange later restores the title from body.getName() the
                    // same way.
                    header_tv_title.setText(body.getName());
                    activity_new_artists_top_rl_tv_artistname.setText(body.getName().trim());
                    activity_new_artists_name_tv.setText(body.getName().trim());
                    activity_new_artists_top_rl_tv_info.setText(body.getSlogan().trim());
                    activity_new_artists_top_rl_tv_http.setText(body.getCustomUrl().trim());
                    activity_new_artists_top_rl_artistsinfo_gra.setText(body.getResume().trim());
                    likeCount = body.getLikeCount();
                    activity_new_artists_top_rl_artistsinfo_likes_num.setText(likeCount + "喜欢");
                    // The comment badge is capped: 150 comments show "99", 12 show "12".
                    activity_new_artists_ll_comment_num.setText(body.getComments().size()> 99?"99":(body.getComments().size()+""));
                    isLiked = body.isLiked();
                    if (isLiked) {
                        activity_new_artists_top_rl_artistsinfo_likes_icon.setBackgroundResource(R.drawable.soltevik_artist_like_selected);
                    } else {
                        activity_new_artists_top_rl_artistsinfo_likes_icon.setBackgroundResource(R.drawable.soltevik_artist_like_normal);
                    }
                    // The main image URL is the image path with the app-wide medium_2x suffix
                    // appended, and the main color string goes through Color.parseColor, which
                    // throws IllegalArgumentException unless it has a form such as "#RRGGBB".
                    String medium_2x = SoftApplication.softApplication.getMedium_2x();
                    String pic1 = body.getMainImgUrl() + medium_2x;
                    int mainColor = Color.parseColor(body.getMainColor());
                    ImageLoader.INSTANCE.display(ArtistNewActivity.this,activity_new_artists_top_iv_bg,pic1,mainColor);
                    // The share icon hidden in initView becomes visible only here, in the same
                    // callback that fills bitmap_share, so a share tap can only come after body is
                    // set and the bitmap is stored.
                    ImageLoader.INSTANCE.display(ArtistNewActivity.this, body.getHeadImgUrl(), new CustomTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            header_iv_right.setVisibility(View.VISIBLE);
                            activity_new_artists_top_rl_artistsinfo_head.setImageBitmap(bitmap);
                            bitmap_share = bitmap;
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    });
                    ImageLoader.INSTANCE.display(ArtistNewActivity.this,activity_new_artists_name_icon,body.getLvImgUrl());

                    activity_new_artists_top_rl_artistsinfo.setBackgroundColor(Color.parseColor(body.getMainColor()));
                    //瀑布流
                    if(body.getArtworks().size() > 7){
                        MyStaggeredGridLayoutManager staggeredGridLayoutManager = new MyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                        activity_new_artists_bottom_rc.setLayoutManager(staggeredGridLayoutManager);
                    }
                    adapter.setData(body.getArtworks());
                    adapter.notifyDataSetChanged();
                    // An empty exhibition history hides the whole section, but the adapter is
                    // still given the empty list.
                    if(body.getExhibitionHistory().size()>0){
                    }else{
                        activity_new_artists_top_rl_shengping.setVisibility(View.GONE);
                    }
                    sheng_adapter.setData(body.getExhibitionHistory());
                    sheng_adapter.notifyDataSetChanged();
                    // Called after the exhibition data is set so that the layout pass the listener
                    // waits for measures the filled list.
                    isExpendList();
                    //弹幕
                    sourceList = new ArrayList<>();
                    List<ArtistsNewCommentsBean> comments = body.getComments();
                    for (int i = 0; i < comments.size(); i++) {
                        sourceList.add(comments.get(i).getFromUserName() + " : " + comments.get(i).getContent());
                    }
                    danmu_adapter.setData(sourceList);
                    break;
                // Echo of a successful post from postArtistsComment: the text is appended as the
                // user's own line and the comment badge goes up by one.
                case 3:
                    String content = (String) msg.obj;
                    danmu_adapter.addItem("我 : " + content);
                    String text = activity_new_artists_ll_comment_num.getText().toString();
                    // Parses the badge text back into a number, so "12" becomes "13" and a capped
                    // "99" becomes "100"; the badge must hold digits only for Integer.valueOf to
                    // succeed.
                    activity_new_artists_ll_comment_num.setText((Integer.valueOf(text)+1)+"");
                    // Clearing the field fires the TextWatcher, which hides the send button again.
                    activity_new_artists_send_et.setText("");
                    break;
            }
        }
    };
    //艺术家作品列表（瀑布流）
    public ArtistsNewArtworkAdapter adapter;
    //生平的adapter
    ArtistsNewExhitionAdapter sheng_adapter;
    /**
     * Set only by a successful getArtistsInfo response; the click handlers, share callbacks and
     * countTime read it without a null check, while onScrollChange does check it.
     */
    public ArtistsNewBean body;
    //传过来的艺术家ID
    public int artists_id;
    //QQ分享用
    Tencent tencent;

    /**
     * Launches this screen with the id stored under EXTRA_ARTIST_ID, which dealLogicBeforeInitView
     * reads back into artists_id.
     */
    public static void startActivity(Activity activity, int artistid) {
        Intent intent = new Intent(activity, ArtistNewActivity.class);
        intent.putExtra(EXTRA_ARTIST_ID, artistid);
        activity.startActivity(intent);
    }

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_new_artists);
        // Injection fills translationArtistId from the "id" extra, and dealLogicAfterInitView
        // reads that field to decide whether to fetch.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void dealLogicBeforeInitView() {
        Bundle extras = getIntent().getExtras();
        // getInt yields 0 when the key is absent, and 0 is skipped by the artists_id > 0 check;
        // getExtras itself has to return non-null here.
        artists_id = extras.getInt(EXTRA_ARTIST_ID);
    }

    @Override
    public void initView() {
        header_iv_back = (ImageView) findViewById(R.id.header_iv_back);
        header_iv_right = (ImageView) findViewById(R.id.header_iv_right);
        header_tv_title = (TextView) findViewById(R.id.header_tv_title);
        // Share stays hidden until the avatar loads in message 1.
        header_iv_right.setVisibility(View.GONE);
        header_iv_back.setVisibility(View.VISIBLE);
        header_iv_back.setOnClickListener(this);
        header_iv_right.setOnClickListener(this);
        header_tv_title.setOnClickListener(this);
        header_iv_right.setImageDrawable(getDrawable(R.drawable.soltevik_share));
        initTopView();
        initBottomView();
        EditTextAdjustUtil.assistActivity(this);
        EditTextAdjustUtil.setKeyBoardListener(this);
    }

    /**
     * Finds the top-panel views, wires their clicks and scroll listeners, and builds the
     * exhibition and overlay lists with empty adapters that message 1 fills later.
     */
    public void initTopView() {
        activity_new_artists_top_rl_first = (RelativeLayout) findViewById(R.id.activity_new_artists_top_rl_first);
        ViewGroup.LayoutParams params = activity_new_artists_top_rl_first.getLayoutParams();
        // The first panel fills the screen minus 50dp; the same value is the scroll threshold in
        // onScrollChange and the target of the down-arrow click, so the three must stay equal.
        // Example: a 2000px screen where 50dp is 150px gives an 1850px panel.
        params.height = getScreenHeight() - DensityUtil.dip2px(ArtistNewActivity.this, 50);
        params.width = getScreenWidth();
        activity_new_artists_top_rl_first.setLayoutParams(params);
        activity_new_artists_top_rl_shengping = (RelativeLayout) findViewById(R.id.activity_new_artists_top_rl_shengping);
        activity_new_artists_top_rl_tv_artistname = (TextView) findViewById(R.id.activity_new_artists_top_rl_tv_artistname);
        activity_new_artists_name_tv = (TextView) findViewById(R.id.activity_new_artists_name_tv);
        activity_new_artists_top_rl_tv_info = (TextView) findViewById(R.id.activity_new_artists_top_rl_tv_info);
        activity_new_artists_top_rl_tv_http = (TextView) findViewById(R.id.activity_new_artists_top_rl_tv_http);
        activity_new_artists_top_rl_artistsinfo_head = (CircleImageView) findViewById(R.id.activity_new_artists_top_rl_artistsinfo_head);
        activity_new_artists_name_icon = (ImageView) findViewById(R.id.activity_new_artists_name_icon);
        activity_new_artists_top_iv_bg = (ImageView) findViewById(R.id.activity_new_artists_top_iv_bg);
        activity_new_artists_top_rl_artistsinfo_birth = (TextView) findViewById(R.id.activity_new_artists_top_rl_artistsinfo_birth);
        activity_new_artists_top_rl_artistsinfo_gra = (TextView) findViewById(R.id.activity_new_artists_top_rl_artistsinfo_birth);
        activity_new_artists_top_rl_artistsinfo_now = (TextView) findViewById(R.id.activity_new_artists_top_rl_artistsinfo_now);
        activity_new_artists_top_rl_artistsinfo = (RelativeLayout) findViewById(R.id.activity_new_artists_top_rl_artistsinfo);

        activity_new_artists_ll_iv_comment = (ImageView) findViewById(R.id.activity_new_artists_ll_iv_comment);
        activity_new_artists_ll_poplist = (AutoScrollRecyclerView) findViewById(R.id.activity_new_artists_ll_poplist);

        activity_new_artists_top_rl_artistsinfo_likes_num = (TextView) findViewById(R.id.activity_new_artists_top_rl_artistsinfo_likes_num);
        activity_new_artists_top_rl_artistsinfo_likes_icon = (ImageView) findViewById(R.id.activity_new_artists_top_rl_artistsinfo_likes_icon);
        activity_new_artists_top_rl_artistsinfo_likes = (RelativeLayout) findViewById(R.id.activity_new_artists_top_rl_artistsinfo_likes);
        activity_new_artists_rl_danmuicon = (RelativeLayout) findViewById(R.id.activity_new_artists_rl_danmuicon);
        activity_new_artists_ll_comment_num = (TextView) findViewById(R.id.activity_new_artists_ll_comment_num);
        activity_new_artists_top_rl_shengping_list = (RecyclerView) findViewById(R.id.activity_new_artists_top_rl_shengping_list);
        activity_new_artists_top_rl_shengping_more = (TextView) findViewById(R.id.activity_new_artists_top_rl_shengping_more);
        activity_new_artists_send = (TextView) findViewById(R.id.activity_new_artists_send);
        activity_new_artists_send_et = (EditText) findViewById(R.id.activity_new_artists_send_et);
        activity_new_artists_send_rl = (RelativeLayout) findViewById(R.id.activity_new_artists_send_rl);
        product_scrollview = findViewById(R.id.product_scrollview);
        activity_new_artists_top_rl_iv_down = (ImageView) findViewById(R.id.activity_new_artists_top_rl_iv_down);
        // The overlay list and its comment button start hidden to match isDanMuShow being false.
        activity_new_artists_ll_poplist.setVisibility(View.GONE);
        activity_new_artists_ll_iv_comment.setVisibility(View.GONE);

        // The exhibition list sits inside product_scrollview and uses FullyLinearLayoutManager, as
        // the artwork list does in initBottomView.
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(ArtistNewActivity.this);
        activity_new_artists_top_rl_shengping_list.setLayoutManager(fullyLinearLayoutManager);
        sheng_adapter = new ArtistsNewExhitionAdapter(ArtistNewActivity.this);
        activity_new_artists_top_rl_shengping_list.setAdapter(sheng_adapter);
        activity_new_artists_ll_iv_comment.setOnClickListener(this);
        activity_new_artists_top_rl_artistsinfo_likes.setOnClickListener(this);
        activity_new_artists_rl_danmuicon.setOnClickListener(this);
        activity_new_artists_top_rl_shengping_more.setOnClickListener(this);
        activity_new_artists_send.setOnClickListener(this);
        product_scrollview.setOnMyScrollListener(this);
        // Past the first panel the title becomes the back-to-top label, and tapping the title then
        // scrolls to (0, 0) in onClickEvent; above that point the title shows the artist name once
        // body is loaded.
        product_scrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY >= getScreenHeight() - DensityUtil.dip2px(ArtistNewActivity.this, 50)) {
                    header_tv_title.setText(R.string.artist_new_back_to_top);
                } else {
                    if (body != null && !TextUtils.isEmpty(body.getName()))
                        header_tv_title.setText(body.getName());
                }
            }
        });
        activity_new_artists_name_icon.setOnClickListener(this);
        activity_new_artists_top_rl_iv_down.setOnClickListener(this);

        activity_new_artists_send_et.addTextChangedListener(new TextWatcher() {//监听输入框文字内容的变化
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Send is shown only while the field has text, so an empty comment cannot be
                // submitted through the button.
                if (s.length() == 0) {
                    activity_new_artists_send.setVisibility(View.GONE);
                } else {
                    activity_new_artists_send.setVisibility(View.VISIBLE);
                    activity_new_artists_send.setClickable(true);
                }
            }
        });

        // The overlay starts as a plain vertical list; showDanMu adds the auto-scroll mode once
        // there are enough lines.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ArtistNewActivity.this);
        activity_new_artists_ll_poplist.setLayoutManager(linearLayoutManager);
        danmu_adapter = new DanMuAdapter(ArtistNewActivity.this);
        activity_new_artists_ll_poplist.setAdapter(danmu_adapter);
    }

    /**
     * Opens the overlay and its comment button; looping auto-scroll with the scale-and-alpha view
     * mode starts only when more than five lines exist, so with five or fewer, or before the fetch
     * when sourceList is null, the list is shown without scrolling.
     */
    public void showDanMu() {
        isDanMuShow = true;
        activity_new_artists_rl_danmuicon.setBackgroundResource(R.drawable.soltevik_artist_barrage_open);
        activity_new_artists_ll_poplist.setVisibility(View.VISIBLE);
        activity_new_artists_ll_iv_comment.setVisibility(View.VISIBLE);
        if (sourceList != null && sourceList.size() > 5) {
            ScaleAndAlphaViewMode scaleAndAlphaViewMode = new ScaleAndAlphaViewMode();
            activity_new_artists_ll_poplist.setViewMode(scaleAndAlphaViewMode);
            activity_new_artists_ll_poplist.setNeedCenterForce(true);
            activity_new_artists_ll_poplist.setNeedLoop(true);
            danmu_adapter.setLoop(true);
            activity_new_artists_ll_poplist.start();
        }
    }

    /**
     * Builds the artwork list in single-column form; message 1 may swap in a grid layout manager
     * once the artwork count is known.
     */
    public void initBottomView() {
        //瀑布流
        activity_new_artists_bottom_rc = (RecyclerView) findViewById(R.id.activity_new_artists_bottom_rc);
        FullyLinearLayoutManager fullyLinearLayoutManager = new FullyLinearLayoutManager(ArtistNewActivity.this);
        activity_new_artists_bottom_rc.setLayoutManager(fullyLinearLayoutManager);
        adapter = new ArtistsNewArtworkAdapter(ArtistNewActivity.this, getScreenWidth());
        activity_new_artists_bottom_rc.setAdapter(adapter);
    }

    @Override
    public void dealLogicAfterInitView() {
        tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        // Either id can trigger a fetch; when both are positive two requests run, and the success
        // that arrives last sets body and is rendered last.
        if (artists_id > 0) {
            getArtistsInfo(artists_id);
        }
        if(translationArtistId>0){
            getArtistsInfo(translationArtistId);
        }
    }


    /**
     * Feeds comments into the overlay one per second: each tick rebuilds sourceList from body,
     * appends the line at position and advances position until the comment count is reached; the
     * 1,000,000,000 ms total is about 11.6 days of one-second ticks.
     */
    public void countTime() {
        CountDownTimer t = new CountDownTimer(1000000000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (position < body.getComments().size()) {
                    sourceList = new ArrayList<>();
                    List<ArtistsNewCommentsBean> comments = body.getComments();
                    for (int i = 0; i < comments.size(); i++) {
                        sourceList.add(comments.get(i).getFromUserName() + " : " + comments.get(i).getContent());
                    }
                    if (sourceList.size() > 0) {
                        danmu_adapter.addItem(sourceList.get(position));
                        activity_new_artists_ll_poplist.smoothScrollToPosition(danmu_adapter.getData().size());
                        position++;
                    }
                }
            }

            @Override
            public void onFinish() {

            }

        };
        t.start();
    }

    /**
     * Index of the next comment that countTime appends to the overlay.
     */
    public int position = 0;

    /**
     * toggleSoftInput flips the keyboard state, showing it when hidden and hiding it when shown,
     * so when postArtistsComment calls this after a send with the keyboard open, the keyboard
     * closes.
     */
    public void openKeyBoard() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
    /**
     * Hides the keyboard using the decor view's window token; called on the back click and on each
     * page scroll.
     */
    private void closeKeyBoard() {
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().peekDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }
    public void getSharedUrl(int id) {
        OkHttpUtils.PostJson().url(Constants_http.HTTP_URLTRANSLATOR_TRY2WEB)
                .addParams("qwertyuiop", "soltevik://artist?id=" + id)
                .build()
                .execute(new SubBaseBodyCallback() {
                    @Override
                    public void onResponse(SubBaseBodyResponse response) {
                        super.onResponse(response);
                        if (response.Succeed) {
                            Window window = getWindow();
                            WindowManager windowManager = getWindowManager();
                            PopShareUtils util_share = new PopShareUtils(ArtistNewActivity.this, findViewById(R.id.artist_new_foot), windowManager, window, bitmap_share, response.Body, body.getName(), body.getResume());
                            // The chosen share target comes back to this activity through
                            // onWBclick, onQQclick or onLocalclick.
                            util_share.setOnWBClickListener(ArtistNewActivity.this);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                    }
                });
    }

    //圆形点赞图

    public ImageView activity_new_artists_top_rl_artistsinfo_likes_icon,activity_new_artists_ll_iv_comment;

    /**
     * Dispatches on the clicked view's id; the like, comment, share and sold-count cases read
     * body, so they depend on message 1 having run.
     */
    @Override
    public void onClickEvent(View view) {
        int id = view.getId();
        switch (id) {
            // Reveals the input row and makes the field focusable again, because onScroll and a
            // successful post turn its focus off.
            case R.id.activity_new_artists_ll_iv_comment://打开键盘
                activity_new_artists_send_rl.setVisibility(View.VISIBLE);
                activity_new_artists_send_et.setFocusable(true);
                activity_new_artists_send_et.setFocusableInTouchMode(true);
                activity_new_artists_send_et.requestFocus();
                openKeyBoard();
                break;
            case R.id.header_iv_back:
                closeKeyBoard();
                finish();
                break;
            case R.id.header_iv_right:         //弹分享框
                getSharedUrl(body.getId());
                break;
            case R.id.header_tv_title:      //返回到顶部
                scrollToPosition(0, 0);
                break;
            case R.id.activity_new_artists_name_icon:
                int[] location = new int[2];
                activity_new_artists_name_icon.getLocationOnScreen(location);
                int x = location[0];
                int y = location[1];
                // The popup is placed 20dp right of and 20dp above the icon's top-left screen
                // position and shows the sold count.
                showPopUp(activity_new_artists_name_icon, x + DensityUtil.dip2px(ArtistNewActivity.this, 20), y - DensityUtil.dip2px(ArtistNewActivity.this, 20), body.getSoldCount() + "");
                break;
            case R.id.activity_new_artists_rl_danmuicon:
                // Closing also stops the auto-scroll that showDanMu may have started.
                if (isDanMuShow) {
                    isDanMuShow = false;
                    activity_new_artists_rl_danmuicon.setBackgroundResource(R.drawable.soltevik_artist_barrage_close);
                    activity_new_artists_ll_poplist.setVisibility(View.GONE);
                    activity_new_artists_ll_iv_comment.setVisibility(View.GONE);
                    activity_new_artists_ll_poplist.stop();
                } else {
                    showDanMu();
                }
                break;
            case R.id.activity_new_artists_top_rl_artistsinfo_likes:
                // Picks unlike or like from the local isLiked flag, which those requests change
                // only on success.
                if (isLiked) {
                    postUnLikes(body.getId());
                } else {
                    postLikes(body.getId());
                }
                break;
            // Lifts the 200dp cap set by the handler's layout check and hides the link, so the
            // list can be expanded but not collapsed again.
            case R.id.activity_new_artists_top_rl_shengping_more:
                ViewGroup.LayoutParams layoutParams = activity_new_artists_top_rl_shengping_list.getLayoutParams();
                layoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                activity_new_artists_top_rl_shengping_list.setLayoutParams(layoutParams);
                activity_new_artists_top_rl_shengping_more.setVisibility(View.GONE);
                break;
            // Sends the field text as it is; the button is only visible while that text is
            // non-empty.
            case R.id.activity_new_artists_send:
                postArtistsComment(body.getId(), activity_new_artists_send_et.getText().toString());
                break;
            // Scrolls exactly past the first panel, whose height initTopView sets to the same
            // value.
            case R.id.activity_new_artists_top_rl_iv_down:
                scrollToPosition(0, getScreenHeight() - DensityUtil.dip2px(ArtistNewActivity.this, 50));
                break;
        }
    }

    /**
     * Animates product_scrollview's scrollX and scrollY together to the given target offsets over
     * 800 ms; the arguments are positions, so (0, 0) returns to the top.
     */
    public void scrollToPosition(int x_velocity, int y_velocity) {
        ObjectAnimator scroll_x = ObjectAnimator.ofInt(product_scrollview, "scrollX", new int[]{x_velocity});
        ObjectAnimator scroll_y = ObjectAnimator.ofInt(product_scrollview, "scrollY", new int[]{y_velocity});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(800);
        animatorSet.playTogether(scroll_x, scroll_y);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animatorSet.start();
    }

    /**
     * Inflates the sold-count bubble and shows it at absolute screen coordinates x, y via
     * Gravity.NO_GRAVITY.
     */
    private void showPopUp(View parent, int x, int y, String count) {
        View popview = LayoutInflater.from(ArtistNewActivity.this).inflate(R.layout.activity_atists_new_pop_soldcount, null, false);
        TextView tv = popview.findViewById(R.id.activity_new_artists_pop_tv);
        tv.setText("已售出"+count+"件作品");
        final PopupWindow popupWindow = new PopupWindow(popview, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        // With a background set, focusable and outside-touchable together let a tap outside the
        // popup or the back key dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(parent, Gravity.NO_GRAVITY, x, y);
    }

    //获取艺术家信息
    public void getArtistsInfo(int id) {
        // On success stores the result in body before sending message 1, so the handler finds it
        // set; a null or unsuccessful response leaves body and the views as they were.
        OkHttpUtils.get().url(Constants_http.getArtistsInfo(id))
                .build()
                .execute(new ArtistsNewCallback() {
                    @Override
                    public void onResponse(ArtistsNewResponse response) {
                        if (response == null) {
                            return;
                        }
                        if (response.Succeed) {
                            body = response.getBody();
                            mhandler.sendEmptyMessage(1);
                        }
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                    }
                });
    }


    //发表弹幕评论
    public void postArtistsComment(int id, String text) {
        // Posts the text as "Content"; success hides the input row, drops field focus, toggles the
        // keyboard and sends message 3 carrying the same text, while an unsuccessful reply shows
        // the server's Msg.
        OkHttpUtils.PostJson().url(Constants_http.postArtistsComment(id))
                .addParams("Content", text)
                .build()
                .execute(new SubBaseCallbak() {
                    @Override
                    public void onResponse(SubBaseStringResponse response) {
                        if (response == null) {
                            return;
                        }
                        if (response.Succeed) {
                            LogUtil.log("评论 艺术家成功~~~~~");
                            activity_new_artists_send_rl.setVisibility(View.GONE);
                            activity_new_artists_send_et.setFocusable(false);
                            activity_new_artists_send_et.setFocusableInTouchMode(false);
                            openKeyBoard();
                            Message message = mhandler.obtainMessage();
                            message.what = 3;
                            message.obj = text;
                            mhandler.sendMessage(message);
                        } else {
                            showToast(response.Msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        showToast("发生未知错误");
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                    }
                });
    }

    //喜欢艺术家
    public void postLikes(int id) {
        // Only a successful reply marks the artist liked, switches the icon and adds one to the
        // count, e.g. 41 becomes "42喜欢"; an unsuccessful reply changes nothing and shows no
        // message.
        OkHttpUtils.post().url(Constants_http.postArtistLikes(id))
                .build()
                .execute(new SubBaseCallbak() {
                    @Override
                    public void onResponse(SubBaseStringResponse response) {
                        super.onResponse(response);
                        if (response == null) {
                            return;
                        }
                        if (response.Succeed) {
                            isLiked = true;
                            activity_new_artists_top_rl_artistsinfo_likes_icon.setBackgroundResource(R.drawable.soltevik_artist_like_selected);
                            likeCount = likeCount + 1;
                            activity_new_artists_top_rl_artistsinfo_likes_num.setText(likeCount + "喜欢");
                        }
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        showToast("发生未知错误");
                    }
                });
    }

    //取消喜欢艺术家
    public void postUnLikes(int id) {
        // Mirror of postLikes: success clears isLiked and subtracts one, e.g. 42 back to "41喜欢",
        // and an unsuccessful reply shows the server's Msg.
        OkHttpUtils.post().url(Constants_http.postArtistUnLike(id))
                .build()
                .execute(new SubBaseCallbak() {
                    @Override
                    public void onResponse(SubBaseStringResponse response) {
                        super.onResponse(response);
                        if (response == null) {
                            return;
                        }
                        if (response.Succeed) {
                            isLiked = false;
                            activity_new_artists_top_rl_artistsinfo_likes_icon.setBackgroundResource(R.drawable.soltevik_artist_like_normal);
                            likeCount = likeCount - 1;
                            activity_new_artists_top_rl_artistsinfo_likes_num.setText(likeCount + "喜欢");
                        } else {
                            showToast(response.Msg);
                        }
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        showToast("发生未知错误");
                    }
                });
    }

    /**
     * Called by MyScrollview on scroll; any scroll closes the comment input row, removes field
     * focus and hides the keyboard.
     */
    @Override
    public void onScroll(int scrollY) {
        activity_new_artists_send_rl.setVisibility(View.GONE);
        activity_new_artists_send_et.setFocusable(false);
        activity_new_artists_send_et.setFocusableInTouchMode(false);
        closeKeyBoard();
    }


    /**
     * Weibo share: passes the bitmap, title, link and description to WiboShareActivity as intent
     * extras, the bitmap as a Parcelable.
     */
    @Override
    public void onWBclick(Bitmap bitmap, String imageUrl, String title, String summary) {
        Intent intent = new Intent(ArtistNewActivity.this, WiboShareActivity.class);
        intent.putExtra("bitmap",bitmap);
        intent.putExtra("title", title);
        intent.putExtra("url", imageUrl);
        intent.putExtra("description", summary);
        startActivity(intent);
    }

    /**
     * QQ share uses the avatar URL from body rather than the bitmap it receives; the outcome
     * arrives at qqShareListener once onActivityResult forwards the result.
     */
    @Override
    public void onQQclick(Bitmap bitmap, String targeturl, String title, String summary) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);
        bundle.putString("summary", summary);
        bundle.putString("targetUrl", targeturl);
        bundle.putString("imageUrl", body.getHeadImgUrl());
        bundle.putString("appName", "艺网");
        bundle.putInt("cflag", 12345);
        tencent.shareToQQ(ArtistNewActivity.this, bundle, qqShareListener);
    }

    @Override
    public void onLocalclick(Bitmap bitmap, String url, String title, String summary) {
        // System share sheet with plain text made of name, resume and link joined with no
        // separator, so name "N", resume "R" and link "L" give "NRL".
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, body.getName() + body.getResume() + url);
        intent.setType("text/plain");
        Intent _intent = Intent.createChooser(intent, getResources().getText(R.string.send_to));
        startActivity(_intent);
    }

    /**
     * Only logs the QQ share outcome; the user sees no feedback from it.
     */
    IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onCancel() {
            LogUtil.log("QQ分享取消了。。。。。。。。。。。。。。。");
        }

        @Override
        public void onComplete(Object response) {
            LogUtil.log("QQ分享完成了。。。。。。。。。。。。。。。");
        }

        @Override
        public void onError(UiError e) {
            LogUtil.log("QQ分享出错了。。。。。。。。。。。。。。。" + e.errorDetail+"----------"+e.errorMessage+"==="+e.errorCode);
        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result to the QQ SDK so it can call qqShareListener for shares started in
        // onQQclick.
        Tencent.onActivityResultData(requestCode, resultCode, data, qqShareListener);
    }

    /**
     * Registered through EditTextAdjustUtil in initView; when the keyboard hides, the input row
     * hides too, and showing the keyboard changes nothing here.
     */
    @Override
    public void isKeyVisible(boolean isVisible) {
        if (!isVisible) {
            activity_new_artists_send_rl.setVisibility(View.GONE);
        }
    }

    /**
     * Filled by the ARouter injector from the "id" extra, apart from artists_id;
     * dealLogicAfterInitView fetches with it when it is positive.
     */
    @Autowired(name = "id")
    public int translationArtistId;//艺术家ID 跳转传过来的
}
