/*
 * Shows the replies under one comment in a list with pull-to-refresh and load-more paging, and
 * lets the user post a reply to it. The comment id and a name come from the launching intent;
 * every request uses that id, and each posted reply is prefixed with the name. Loaded replies go
 * into the shared body list, which the adapter reads; a refresh replaces it and load-more appends
 * to it, tracked by skip and rows. Layout size changes from the root ResizeLayout are posted to
 * mHandler, which swaps between the plain bottom bar and the input bar as the keyboard appears or
 * disappears.
 */
package com.soltevik.android.detail;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.soltevik.android.view.ResizeLayout;
import com.soltevik.android.view.SwipeRefreshLayout;
import com.soltevik.android.view.TextViewForPingFang;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class CommentSonActivity extends BaseActivity implements ResizeLayout.OnResizeListener, SwipeRefreshLayout.OnRefreshListener, SwipeRefreshLayout.OnLoadListener {

    /**
     * Intent extra key for the comment id; dealLogicBeforeInitView also reads a "name" string
     * extra from the same bundle.
     */
    public static final String ID = "id";

    public EditText activity_comment_son_bottom_input_et;
    public TextViewForPingFang activity_comment_son_input_et;
    public RelativeLayout activity_comment_son_rl_bottom_input, activity_comment_son_input, activity_comment_son_rl_bottom;
    public ListView activity_comment_son_recycler;
    public TextView activity_comment_son_bottom_input_send;
    public ImageView activity_comment_son_input_img;
    public ResizeLayout activity_comment_son_listener;
    private ImageView header_iv_back;
    private TextViewForPingFang header_tv_title;
    /**
     * Message code posted by OnResize; BIGGER and SMALLER travel in arg1 to say whether the layout
     * grew or shrank.
     */
    private static final int MSG_RESIZE = 1;
    private static final int BIGGER = 1;
    private static final int SMALLER = 2;
    /**
     * Comment id from the intent, used as the path id for loading replies and as both the path id
     * and CommentId when posting one.
     */
    private int id2;
    private CommentListViewAdapter listViewAdapter;
    /**
     * Shared with the adapter through setData after each response, so the list view shows exactly
     * what this list holds.
     */
    public List<CommentBean> body = new ArrayList<>();
    public SwipeRefreshLayout activity_comment_son_refreshview;
    /**
     * Paging offset sent as the skip parameter: onRefresh, the first load and a successful post
     * reset it to 0, onLoad adds 20, and a failed load-more subtracts 20 again.
     */
    public int skip = 0;
    /**
     * Page size sent as the rows parameter; each code path that changes skip also sets it back to
     * 20.
     */
    public int rows = 20;
    /**
     * Name from the "name" extra, written after "@" at the start of each posted reply.
     */
    private String first_name;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_comment_son);
    }

    @Override
    public void dealLogicBeforeInitView() {
        // The intent must carry extras: getExtras() is dereferenced right away, and a missing "id"
        // reads as 0.
        Bundle bundle = getIntent().getExtras();
        id2 = bundle.getInt(ID);
        first_name = bundle.getString("name");
    }

    @Override
    public void initView() {
        header_iv_back = (ImageView) findViewById(R.id.header_iv_back);
        header_tv_title = (TextViewForPingFang) findViewById(R.id.header_tv_title);
        activity_comment_son_recycler = (ListView) findViewById(R.id.activity_comment_son_recycler);
        activity_comment_son_input_img = (ImageView) findViewById(R.id.activity_comment_son_input_img);
        activity_comment_son_input_et = (TextViewForPingFang) findViewById(R.id.activity_comment_son_input_et);
        activity_comment_son_rl_bottom_input = (RelativeLayout) findViewById(R.id.activity_comment_son_rl_bottom_input);
        activity_comment_son_input = (RelativeLayout) findViewById(R.id.activity_comment_son_input);
        activity_comment_son_rl_bottom = (RelativeLayout) findViewById(R.id.activity_comment_son_rl_bottom);
        activity_comment_son_bottom_input_send = (TextView) findViewById(R.id.activity_comment_son_bottom_input_send);
        activity_comment_son_bottom_input_et = (EditText) findViewById(R.id.activity_comment_son_bottom_input_et);
        activity_comment_son_listener = (ResizeLayout) findViewById(R.id.activity_comment_son_listener);
        activity_comment_son_refreshview = (SwipeRefreshLayout) findViewById(R.id.activity_comment_son_refreshview);

        header_iv_back.setVisibility(View.VISIBLE);
        header_iv_back.setOnClickListener(this);
        header_tv_title.setText("子评论");
        activity_comment_son_input_et.setOnClickListener(this);
        activity_comment_son_input.setOnClickListener(this);
        activity_comment_son_listener.setOnResizeListener(this);
        activity_comment_son_bottom_input_send.setOnClickListener(this);
        activity_comment_son_refreshview.setOnRefreshListener(this);
        activity_comment_son_refreshview.setOnLoadListener(this);
        listViewAdapter = new CommentListViewAdapter(this);
        activity_comment_son_recycler.setAdapter(listViewAdapter);
        // ListView shows this view whenever the adapter has no items, for example before the first
        // response arrives or when the server returns none.
        activity_comment_son_recycler.setEmptyView(findViewById(R.id.activity_comment_son_tv_empty));
    }

    @Override
    public void dealLogicAfterInitView() {
        skip = 0;
        rows = 20;
        // First page of replies: offset 0, 20 rows.
        getDataFromServer(id2, skip, rows);
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.header_iv_back:
                finish();
                break;
            // The tapped view is only a placeholder; it makes the EditText focusable and toggles
            // the keyboard, and the layout shrink that follows reaches OnResize, which shows the
            // input bar.
            case R.id.activity_comment_son_input_et:
                activity_comment_son_bottom_input_et.setFocusable(true);
                activity_comment_son_bottom_input_et.setFocusableInTouchMode(true);
                activity_comment_son_bottom_input_et.requestFocus();
                openKeyBoard();
                break;
            case R.id.activity_comment_son_bottom_input_send:
                LogUtil.log("fdsafdsafdsafsdafsda");
                String content = activity_comment_son_bottom_input_et.getText().toString().trim();
                // The text is posted as trimmed, and id2 fills both the id and comment arguments.
                sendCommentToServer(id2, content, id2);
                break;
            default:
                break;
        }
    }

    /**
     * Loads one page starting at skip and replaces the list with it; used by the first load,
     * pull-to-refresh and after a successful post.
     */
    public void getDataFromServer(int id, int skip, int rows) {
        OkHttpUtils
                .get()
                .url(Constants_http.getArtworkCommentsComments(id))
                .addParams("skip", skip + "")
                .addParams("rows", rows + "")
                .build()
                .execute(new CommentRequestCallback() {
                             @Override
                             public void onResponse(CommentResponse response) {
                                 super.onResponse(response);
                                 if (response.Body != null) {
                                     // Clears the old items only when a body arrived; if Body is
                                     // null, the previous items stay, but the adapter is still
                                     // notified and the spinner is stopped.
                                     body.removeAll(body);
                                     body.addAll(response.Body);
                                 }
                                 listViewAdapter.setData(body);
                                 listViewAdapter.notifyDataSetChanged();
                                 // The title shows how many items are loaded after this first
                                 // page; load-more appends without updating it.
                                 header_tv_title.setText(body.size() + "条评论");
                                 activity_comment_son_refreshview.setRefreshing(false);
                             }

                             @Override
                             public void onError(Call call, Exception e) {
                                 super.onError(call, e);
                                 // Only the refresh spinner is stopped on failure, so the list
                                 // keeps whatever it showed before.
                                 activity_comment_son_refreshview.setRefreshing(false);
                             }

                             @Override
                             public void onError401(Call call, Exception e) {
                                 super.onError401(call, e);
                             }
                         }

                );
    }

    /**
     * Appends the next page to the current list; onLoad has already moved skip forward before
     * calling this.
     */
    public void getMoreDataFromServer(int id, int skip, int rows) {
        OkHttpUtils
                .get()
                .url(Constants_http.getArtworkCommentsComments(id))
                .addParams("skip", skip + "")
                .addParams("rows", rows + "")
                .build()
                .execute(new CommentRequestCallback() {
                             @Override
                             public void onResponse(CommentResponse response) {
                                 super.onResponse(response);
                                 if (response.Body != null) {
                                     body.addAll(response.Body);
                                 }
                                 listViewAdapter.setData(body);
                                 listViewAdapter.notifyDataSetChanged();
                                 activity_comment_son_refreshview.setLoading(false);
                             }

                             @Override
                             public void onError(Call call, Exception e) {
                                 super.onError(call, e);
                                 // Undoes the advance from onLoad so the same page is asked for
                                 // again next time: skip 20 becomes 40 in onLoad, a failure puts
                                 // it back to 20, and the floor keeps it from going below 0.
                                 CommentSonActivity.this.skip = Math.max(0, CommentSonActivity.this.skip - 20);
                                 activity_comment_son_refreshview.setLoading(false);
                             }

                             @Override
                             public void onError401(Call call, Exception e) {
                                 super.onError401(call, e);
                             }
                         }

                );
    }

    /**
     * 显示键盘
     */
    public void openKeyBoard() {
        // toggleSoftInput flips the keyboard's state, so if it is already showing, this call hides
        // it.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //显示或者隐藏输入法
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public void sendCommentToServer(int id, String Content, int comment) {
        OkHttpUtils
                .post()
                .url(Constants_http.getArtWorksComments(id))
                .addParams("CommentId", comment + "")
                .addParams("Content", "@" + first_name + ": " + Content)
                .build()
                .execute(new SubBaseCallbak() {
                    @Override
                    public void onResponse(SubBaseStringResponse response) {
                        super.onResponse(response);
                        // On success, the input is cleared and the first page is reloaded so the
                        // new reply shows up; failures leave the typed text in place.
                        activity_comment_son_bottom_input_et.setText("");
                        skip = 0;
                        rows = 20;
                        getDataFromServer(id2, skip, rows);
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

    @Override
    public void onLoad() {
        skip = skip + 20;
        rows = 20;
        getMoreDataFromServer(id2, skip, rows);
    }

    @Override
    public void onRefresh() {
        skip = 0;
        rows = 20;
        getDataFromServer(id2, skip, rows);
    }

    /**
     * Created during construction on the thread that builds the activity, so its messages run
     * there, after the OnResize call that posted them has returned.
     */
    public Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // MSG_RESIZE is the only message OnResize posts.
            if (msg.what == MSG_RESIZE) {
                // resize
                if (msg.arg1 == BIGGER) {
                    // Layout grew (keyboard hidden): the plain bottom bar returns, and the
                    // EditText loses focusability until the placeholder is tapped again.
                    activity_comment_son_rl_bottom.setVisibility(View.VISIBLE);
                    activity_comment_son_rl_bottom_input.setVisibility(View.GONE);
                    activity_comment_son_bottom_input_et.setFocusable(false);
                    activity_comment_son_bottom_input_et.setFocusableInTouchMode(false);
                } else if (msg.arg1 == SMALLER) {
                    // Layout shrank (keyboard shown): the input bar with the EditText and send
                    // button replaces the bottom bar and takes focus.
                    activity_comment_son_rl_bottom.setVisibility(View.GONE);
                    activity_comment_son_rl_bottom_input.setVisibility(View.VISIBLE);
                    activity_comment_son_bottom_input_et.setFocusable(true);
                    activity_comment_son_bottom_input_et.setFocusableInTouchMode(true);
                    activity_comment_son_bottom_input_et.requestFocus();
                }
            }
        }
    };

    @Override
    public void OnResize(int w, int h, int oldw, int oldh) {
        // a shrinking layout means the soft keyboard is shown
        int change = BIGGER;
        // For example, a height change from 1800 to 1100 posts SMALLER; an unchanged or larger
        // height posts BIGGER.
        if (h < oldh) {
            change = SMALLER;
        }
        Message msg = new Message();
        msg.what = MSG_RESIZE;
        msg.arg1 = change;
        mHandler.sendMessage(msg);
    }
}
