/*
 * Lists the comments of one artwork, loaded page by page from the server, and lets the user post,
 * like, unlike and report them. The artwork id and comment count arrive as Intent extras. A
 * pull-down refresh reloads the first page into body, and a pull-up load appends the next page.
 * Posting reloads the first page once the server answers. Each popup is built for one comment id
 * and list position, and its buttons send like, unlike or report requests that may adjust the
 * shown like count in place. Layout resizes are read as the keyboard opening or closing, and they
 * decide whether the bottom bar or the input bar is shown.
 */
package com.soltevik.android.detail;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.soltevik.android.R;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.detail.adapter.CommentListViewAdapter;
import com.soltevik.android.detail.bean.CommentBean;
import com.soltevik.android.detail.bean.CommentResponse;
import com.soltevik.android.detail.bean.SubBaseStringResponse;
import com.soltevik.android.detail.callback.CommentRequestCallback;
import com.soltevik.android.detail.callback.SubBaseCallbak;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.util.LogUtil;
import com.soltevik.android.view.RefreshLayout;
import com.soltevik.android.view.ResizeLayout;
import com.soltevik.android.view.TextViewForPingFang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CommentActivity extends BaseActivity implements ResizeLayout.OnResizeListener, SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener {

    /**
     * Extra keys read from the launching Intent: the artwork id, and the comment count shown in
     * the title before the first page arrives.
     */
    public static final String ID = "id";
    public static final String COMMENTNUMBER = "commentnumber";
    private ImageView header_iv_back;
    private TextViewForPingFang header_tv_title;
    private static final int MSG_RESIZE = 0x001;     //调整底部输入框
    private static final int HEIGHT_THREADHOLD = 30;
    /**
     * The popup currently built, or null after a touch on its root view dismissed it.
     */
    private PopupWindow popupWindow;
    private ListView activity_comment_recycler;
    private RelativeLayout activity_comment_rl_bottom_input;                         //回复或者评论的底部输入框
    private RelativeLayout activity_comment_rl_bottom;
    private TextView activity_comment_bottom_input_send;
    private EditText activity_comment_bottom_input_et;
    private ImageView activity_comment_input_img;
    private RelativeLayout activity_comment_input;
    private TextViewForPingFang activity_comment_input_et;
    /**
     * Set once from the Intent in dealLogicBeforeInitView and used as the path id of every load
     * and post request.
     */
    private int artworkId;
    /**
     * Only seeds the title, and once a page loads the title shows body.size() instead.
     */
    private int commentcount;
    private CommentListViewAdapter listViewAdapter;

    private RefreshLayout activity_comment_refreshview;
    /**
     * Values carried in arg1 of a MSG_RESIZE message: BIGGER when the layout grew or kept its
     * height, SMALLER when it shrank.
     */
    private static final int BIGGER = 1, SMALLER = 2;
    private ResizeLayout activity_comment_ll_listener;   //监听键盘弹出

    /**
     * Comments shown in the list, in server order. A first-page load replaces its contents and a
     * pull-up load appends to it, and the adapter is handed this same list.
     */
    public List<CommentBean> body = new ArrayList<>();

    /**
     * Paging offset and page size sent to the server. onLoad moves skip on by 20 and a failed load
     * moves it back, so with rows at 20 the pages start at 0, 20, 40 and so on.
     */
    public int skip = 0;
    public int rows = 20;

    /**
     * Layout size changes are treated as the soft keyboard opening or closing. For example, oldh
     * 1800 and h 1100 give SMALLER, so the input bar is shown, while equal heights give BIGGER.
     */
    @Override
    public void OnResize(int w, int h, int oldw, int oldh) {
        int change = BIGGER;
        if (h < oldh) {
            change = SMALLER;
        }
        // The view changes are queued to mHandler rather than made here, so they run after this
        // resize callback has returned.
        Message msg = new Message();
        msg.what = MSG_RESIZE;
        msg.arg1 = change;
        mHandler.sendMessage(msg);
    }

    /**
     * Created with the no-argument constructor during field initialisation, so it is bound to the
     * looper of the thread that builds the activity, which for an Android activity is the main
     * thread.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_RESIZE) {
                // Keyboard closed: the plain bottom bar comes back and the EditText stops being
                // focusable, so touch alone no longer focuses it until activity_comment_input_et
                // is tapped again.
                if (msg.arg1 == BIGGER) {
                    //键盘收起状态
                    activity_comment_rl_bottom.setVisibility(View.VISIBLE);
                    activity_comment_rl_bottom_input.setVisibility(View.GONE);
                    activity_comment_bottom_input_et.setFocusable(false);
                    activity_comment_bottom_input_et.setFocusableInTouchMode(false);
                }
                // Keyboard open: the input bar with the real EditText replaces the bottom bar and
                // takes focus, so typing goes into it.
                if (msg.arg1 == SMALLER) {
                    //键盘弹出状态
                    activity_comment_rl_bottom.setVisibility(View.GONE);
                    activity_comment_rl_bottom_input.setVisibility(View.VISIBLE);
                    activity_comment_bottom_input_et.setFocusable(true);
                    activity_comment_bottom_input_et.setFocusableInTouchMode(true);
                    activity_comment_bottom_input_et.requestFocus();
                }
            }
        }
    };
    /**
     * Both maps are keyed by list position, not by comment id. They are cleared whenever a fresh
     * first page replaces the list.
     */
    public HashMap<Integer, Boolean> isliked = new HashMap<>();
    public HashMap<Integer, Boolean> isDisLiked = new HashMap<>();


    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_comment);
    }

    @Override
    public void dealLogicBeforeInitView() {
        Bundle bundle = getIntent().getExtras();
        // getInt returns 0 for a key the extras do not hold.
        artworkId = bundle.getInt(ID);
        commentcount = bundle.getInt(COMMENTNUMBER);
    }

    @Override
    public void initView() {
        header_iv_back = findViewById(R.id.header_iv_back);
        header_tv_title = findViewById(R.id.header_tv_title);
        activity_comment_recycler = (ListView) findViewById(R.id.activity_comment_recycler);
        activity_comment_input_img = (ImageView) findViewById(R.id.activity_comment_input_img);
        activity_comment_input_et = (TextViewForPingFang) findViewById(R.id.activity_comment_input_et);
        activity_comment_rl_bottom_input = (RelativeLayout) findViewById(R.id.activity_comment_rl_bottom_input);
        activity_comment_input = (RelativeLayout) findViewById(R.id.activity_comment_input);
        activity_comment_rl_bottom = (RelativeLayout) findViewById(R.id.activity_comment_rl_bottom);
        activity_comment_bottom_input_send = (TextView) findViewById(R.id.activity_comment_bottom_input_send);
        activity_comment_bottom_input_et = (EditText) findViewById(R.id.activity_comment_bottom_input_et);

        activity_comment_ll_listener = (ResizeLayout) findViewById(R.id.activity_comment_ll_listener);
        activity_comment_refreshview = (RefreshLayout) findViewById(R.id.activity_comment_refreshview);
        header_iv_back.setVisibility(View.VISIBLE);
        header_iv_back.setOnClickListener(this);
        header_tv_title.setText(commentcount + "条评论");
        activity_comment_input_et.setOnClickListener(this);
        activity_comment_input.setOnClickListener(this);
        activity_comment_ll_listener.setOnResizeListener(this);
        activity_comment_bottom_input_send.setOnClickListener(this);
        activity_comment_refreshview.setOnRefreshListener(this);
        activity_comment_refreshview.setOnLoadListener(this);
        // The empty view shows whenever the adapter has no rows, including before the first page
        // arrives.
        activity_comment_recycler.setEmptyView(findViewById(R.id.activity_comment_tv_empty));


        // The adapter gets its data only through setData, which each response handler calls before
        // notifyDataSetChanged.
        listViewAdapter = new CommentListViewAdapter(this);
        activity_comment_recycler.setAdapter(listViewAdapter);


    }

    /**
     * Works as a toggle. If a popup is showing, it is dismissed and nothing new is built.
     * popupWindow becomes null again only in the touch listener set in initPopwindow.
     */
    public void getPopWindow(int id, int position) {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            return;
        } else {
            initPopwindow(id, position);
        }
    }

    /**
     * id is the server comment id used in request URLs, and position indexes body and the like
     * maps. The popup spans the screen width, is focusable, and is shown at the bottom of the
     * resize layout.
     */
    public void initPopwindow(int id, int position) {
        View view = LayoutInflater.from(CommentActivity.this).inflate(R.layout.activity_comment_popwindow, null);
        popupWindow = new PopupWindow(view, getScreenWidth(), WindowManager.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.AnimationFade);
        // A touch that reaches the popup's root view dismisses it and clears popupWindow, so
        // getPopWindow builds a new one next time. Returning false leaves the event unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    popupWindow = null;
                }
                return false;
            }
        });

        ImageView activity_comment_pop_sendcomment = (ImageView) view.findViewById(R.id.activity_comment_pop_sendcomment);
        ImageView activity_comment_pop_like = (ImageView) view.findViewById(R.id.activity_comment_pop_like);
        ImageView activity_comment_pop_unlike = (ImageView) view.findViewById(R.id.activity_comment_pop_unlike);
        ImageView activity_comment_pop_jubao = (ImageView) view.findViewById(R.id.activity_comment_pop_jubao);


        // Each button acts on the id and position this popup was built for, then dismisses the
        // popup.
        activity_comment_pop_sendcomment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommentActivity.this, CommentSonActivity.class);
                intent.putExtra("id", id);
                // The reply screen gets the comment id and the author name read from body at
                // position, so position must still be in range when the button is tapped.
                intent.putExtra("name", body.get(position).getUserName());
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        activity_comment_pop_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This only sends the request, and the count changes when the server answers.
                likeSomeComment(id, position);
                popupWindow.dismiss();
            }
        });
        activity_comment_pop_unlike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                unLikeSomeComment(id, position);
                popupWindow.dismiss();
            }
        });
        activity_comment_pop_jubao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tipOffsComment(id);
                popupWindow.dismiss();
            }
        });
        popupWindow.showAtLocation(activity_comment_ll_listener, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Loads the first 20 comments once the views exist. The literals 0 and 20 match the values
     * just stored in skip and rows.
     */
    @Override
    public void dealLogicAfterInitView() {
        skip = 0;
        rows = 20;
        getDataFromServer(artworkId, 0, 20);
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.header_iv_back:
                finish();
                break;
            case R.id.activity_comment_bottom_input_send:
                LogUtil.log("fdsafdsafdsafsdafsda");
                String contet = activity_comment_bottom_input_et.getText().toString().trim();
                // Length is counted after trimming, in chars. Lengths from 8 to 500 are sent; more
                // than 500 is rejected.
                if (contet.length() < 8) {
                    showToast("评论不能少于8个字");
                } else if (contet.length() > 500) {
                    showToast("评论不能超过500个字");
                } else {
                    sendCommentToServer(artworkId, contet, 0);
                }
                break;
            // Tapping the placeholder makes the hidden EditText focusable and toggles the
            // keyboard, and the resulting layout shrink is what swaps in the input bar through
            // OnResize.
            case R.id.activity_comment_input_et:
                activity_comment_bottom_input_et.setFocusable(true);
                activity_comment_bottom_input_et.setFocusableInTouchMode(true);
                activity_comment_bottom_input_et.requestFocus();
                openKeyBoard();
                break;
        }

    }

    /**
     * 获取评论
     */
    public void getDataFromServer(int artworkId, int skip, int rows) {
        // Requests one page at offset skip with rows entries and subCommentCount set to 3.
        OkHttpUtils.get()
                .url(Constants_http.getArtWorksComments(artworkId))
                .addParams("skip", skip + "")
                .addParams("rows", rows + "")
                .addParams("subCommentCount", 3)
                .build()
                .execute(new CommentRequestCallback() {
                    @Override
                    public void onResponse(CommentResponse response) {
                        super.onResponse(response);
                        LogUtil.log("返回的数据" + response.toString());
                        // A null Body keeps the current list and like flags, but the adapter and
                        // title are still refreshed below.
                        if (response.Body != null) {
                            // Removing the list's own elements empties it, so the first page
                            // replaces everything loaded before, including appended pages.
                            body.removeAll(body);
                            body.addAll(response.Body);
                            isliked.clear();
                            isDisLiked.clear();
                        }
                        listViewAdapter.setData(body);
                        listViewAdapter.notifyDataSetChanged();
                        // The title now counts loaded comments, not the Intent's total. With
                        // COMMENTNUMBER 57 and a first page of 20, it changes from 57 to 20.
                        header_tv_title.setText(body.size() + "条评论");
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                    }

                    @Override
                    public void onAfter() {
                        // The refresh indicator is cleared after a response and after an error.
                        activity_comment_refreshview.setRefreshing(false);
                    }
                });
    }

    /**
     * 上拉加载，更多的评论
     */
    public void getMoreDataFromServer(int artworkId, int skip, int rows) {
        // Same request as getDataFromServer, but the response is appended to body and the like
        // maps are kept, since the positions of existing rows do not move.
        OkHttpUtils.get()
                .url(Constants_http.getArtWorksComments(artworkId))
                .addParams("skip", skip + "")
                .addParams("rows", rows + "")
                .addParams("subCommentCount", 3)
                .build()
                .execute(new CommentRequestCallback() {
                    @Override
                    public void onResponse(CommentResponse response) {
                        super.onResponse(response);
                        // A null Body adds nothing, and the list is redrawn unchanged.
                        if (response.Body != null) {
                            body.addAll(response.Body);
                        }
                        listViewAdapter.setData(body);
                        listViewAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        // The skip parameter shadows the field, so the field is reached through
                        // CommentActivity.this and set back one page. onLoad moves the field from
                        // 20 to 40, the request fails, and the field returns to 20, so the next
                        // pull-up asks for 40 again.
                        CommentActivity.this.skip = skip - rows;
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                        CommentActivity.this.skip = skip - rows;
                    }

                    @Override
                    public void onAfter() {
                        // The loading flag is cleared after a response and after an error.
                        activity_comment_refreshview.setLoading(false);
                    }
                });
    }



    /**
     * 打开软键盘
     *
     */
    public void openKeyBoard() {
        // toggleSoftInput flips the keyboard state, so it hides the keyboard if it is already
        // showing.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);

    }

    /**
     * 发表评论
     */
    public void sendCommentToServer(int artworkId, String content, int commentId) {
        // POSTs to the same URL that getDataFromServer reads, with commentId and content as
        // parameters.
        OkHttpUtils.post()
                .url(Constants_http.getArtWorksComments(artworkId))
                .addParams("CommentId", commentId + "")
                .addParams("Content", content)
                .build()
                .execute(new SubBaseCallbak() {
                    @Override
                    public void onResponse(SubBaseStringResponse response) {
                        super.onResponse(response);
                        // Whatever its Succeed flag says, any response clears the input and
                        // reloads the first page, which also clears both like maps when Body is
                        // present.
                        activity_comment_bottom_input_et.setText("");
                        skip = 0;
                        rows = 20;
                        // This reads the artworkId field, and the method's artworkId parameter is
                        // not used for the reload.
                        getDataFromServer(CommentActivity.this.artworkId, skip, rows);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        LogUtil.log("评论shibaile " + e.toString());
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                    }
                });
    }


    /**
     * 发布作品评论点赞
     */
    public void likeSomeComment(int id, int position) {
        OkHttpUtils.post()
                .url(Constants_http.getArtworkCommentsLike(id))
                .build()
                .execute(new SubBaseCallbak() {

                    @Override
                    public void onResponse(SubBaseStringResponse response) {
                        super.onResponse(response);
                        // A null response or Succeed false leaves the count alone, and false shows
                        // the server's Msg.
                        if (response != null) {
                            if (response.Succeed) {
                                // Each position counts at most one local like until the list is
                                // next reloaded. Later successful likes at that position leave the
                                // shown count unchanged.
                                if (!isliked.containsKey(position)) {
                                    isliked.put(position, true);
                                    int count = body.get(position).getCountLike();
                                    body.get(position).setCountLike(count + 1);
                                    listViewAdapter.setData(body);
                                    listViewAdapter.notifyDataSetChanged();
                                }
                            } else {
                                showToast(response.Msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                    }
                });

    }

    /**
     * 取消赞
     */
    public void unLikeSomeComment(int id, int position) {
        OkHttpUtils.post()
                .url(Constants_http.getArtworkCommentsUnLike(id))
                .build()
                .execute(new SubBaseCallbak() {

                    @Override
                    public void onResponse(SubBaseStringResponse response) {
                        super.onResponse(response);
                        if (response != null) {
                            if (response.Succeed) {
                                // Mirrors likeSomeComment with its own map. Starting from 5, a
                                // like gives 6 and an unlike at the same position gives 5 again,
                                // and later unlikes there change nothing until the list reloads.
                                if (!isDisLiked.containsKey(position)) {
                                    isDisLiked.put(position, true);
                                    int count = body.get(position).getCountLike();
                                    body.get(position).setCountLike(count - 1);
                                    listViewAdapter.setData(body);
                                    listViewAdapter.notifyDataSetChanged();
                                }
                            } else {
                                showToast(response.Msg);
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                    }
                });
    }


    public void tipOffsComment(int id) {
        OkHttpUtils.post()
                .url(Constants_http.getArtworkCommentsTipOffs(id))
                .build()
                .execute(new SubBaseCallbak() {

                    @Override
                    public void onResponse(SubBaseStringResponse response) {
                        super.onResponse(response);
                        if (response != null) {
                            // Success only shows a toast, and a failed report shows nothing and
                            // changes no state.
                            if (response.Succeed) {
                                showToast("举报评论成功");
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                    }
                });

    }

    /**
     * Pull-down refresh: back to offset 0 and a full first-page reload.
     */
    @Override
    public void onRefresh() {
        skip = 0;
        rows = 20;
        getDataFromServer(artworkId, skip, rows);
    }

    @Override
    public void onLoad() {
        // The offset advances before the request, so the first pull-up asks for offset 20 and the
        // next for 40, and a refresh resets it to 0.
        skip = skip + 20;
        rows = 20;
        getMoreDataFromServer(artworkId, skip, rows);
    }
}
