/*
 * Lists the comments for the item whose id comes from the intent, paging through CommentPresenter
 * with a skip offset and a page of 20 rows. The lifecycle hooks each do one job:
 * dealLogicBeforeInitView reads the extras, initView wires the views and the adapter, and
 * dealLogicAfterInitView creates the presenter and starts the first load. The presenter reports
 * back through the CommentView methods at the end of the class, which fill, extend or end the list
 * and roll back the offset on failure. Shared state includes skip, and commentId, which is 0 for a
 * top-level comment or holds the comment being replied to.
 */
package com.soltevik.android.ui.activity.detail.comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.soltevik.android.R;
import com.soltevik.android.api.presenter.detail.comment.CommentPresenter;
import com.soltevik.android.api.view.detail.comment.CommentView;
import com.soltevik.android.core.router.ARouterManager;
import com.soltevik.android.detail.Comment.ReportActivity;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.ui.adapter.detail.comment.CommentNewAdaper;
import com.soltevik.android.util.DensityUtil;
import com.soltevik.android.view.BaseEditText;

import java.util.ArrayList;

/**
 * Shows the comments for item artworkId, loading them 20 at a time. It sends new comments and replies,
 * and handles likes, deletes and reports.
 */
public class CommentNewActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, CommentNewAdaper.onLikedClickListener, CommentView, OnLoadMoreListener {

    /**
     * Extra keys; "id" and "commentnumber" are read below as literals with the same values.
     */
    static public final String TYPE = "TYPE";
    static public final String ID = "id";
    static public final String COMMENTNUMBER = "commentnumber";

    private int artworkId;
    public RelativeLayout activity_new_comment_empty_rl;
    public SwipeRefreshLayout activity_new_comment_swf;
    public TextView activity_new_comment_tv_enter;
    public ImageView header_iv_back;
    public TextView header_tv_title;
    private int commentcount;
    public BaseEditText activity_new_comment_et;
    public RecyclerView activity_new_comment_recycler;
    public CommentNewAdaper adaper;
    /**
     * skip is the offset of the next page and rows is the page size; onLoadMore moves skip forward
     * by 20 and loadMoreFail moves it back.
     */
    public int skip = 0, rows = 20;
    /**
     * Replaced by the TYPE extra, which is null if that extra is missing; returned by getType and
     * reset to "normal" by openKeyboard.
     */
    private String type = "normal";
    /**
     * 0 sends a top-level comment; onItemClick sets a parent id so that the next send is a reply,
     * and clearCommentEditView resets it.
     */
    public int commentId = 0;
    private CommentPresenter mCommentPresenter;

    /**
     * Ids of the last like or delete request, or -1 if none has been made.
     */
    public int like_id = -1, delete_id = -1;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_new_comment);
    }

    @Override
    public void dealLogicBeforeInitView() {
        Bundle bundle = getIntent().getExtras();
        // Bundle.getInt yields 0 for a missing key.
        artworkId = bundle.getInt("id");
        commentcount = bundle.getInt("commentnumber");
        type = bundle.getString(TYPE);
    }

    @Override
    public void initView() {
        activity_new_comment_tv_enter = (TextView) findViewById(R.id.activity_new_comment_tv_enter);
        header_tv_title = (TextView) findViewById(R.id.tv_title);
        header_iv_back = (ImageView) findViewById(R.id.iv_back);
        activity_new_comment_et = (BaseEditText) findViewById(R.id.activity_new_comment_et);
        activity_new_comment_recycler = (RecyclerView) findViewById(R.id.activity_new_comment_recycler);
        activity_new_comment_swf = (SwipeRefreshLayout) findViewById(R.id.activity_new_comment_swf);
        activity_new_comment_empty_rl = (RelativeLayout) findViewById(R.id.activity_new_comment_empty_rl);

        header_iv_back.setVisibility(View.VISIBLE);
        // The activity itself listens for the back and send clicks; onClickEvent tells them apart
        // by view id.
        header_iv_back.setOnClickListener(this);
        header_tv_title.setText("评论详情");

        activity_new_comment_tv_enter.setOnClickListener(this);
        activity_new_comment_swf.setOnRefreshListener(this);
        ArrayList<MultiItemEntity> data = new ArrayList<>();
        adaper = new CommentNewAdaper(data);
        // Scrolling to the end of the list calls onLoadMore.
        adaper.getLoadMoreModule().setOnLoadMoreListener(this);
        adaper.setOnLikedClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        activity_new_comment_recycler.setAdapter(adaper);
        activity_new_comment_recycler.setLayoutManager(manager);
    }

    @Override
    public void dealLogicAfterInitView() {
        // Starts at the first page before the presenter exists; the presenter is built here, so it
        // is only usable after this hook.
        skip = 0;
        rows = 20;
        mCommentPresenter = new CommentPresenter(this);
        mCommentPresenter.onCreate(this);
        loadCommentsData(artworkId, skip, rows);
    }

    String pinglun;

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                closeKeyBoard(activity_new_comment_et);
                finish();
                break;
            case R.id.activity_new_comment_tv_enter:
                pinglun = activity_new_comment_et.getText().toString().trim();
                closeKeyBoard(activity_new_comment_et);

                // Length is counted in chars after trimming, so 4 to 500 are accepted. For
                // example, four Chinese characters pass, and 501 are rejected.
                if (pinglun.length() < 4) {
                    showToast("评论不能少于4个字");

                } else if (pinglun.length() > 500) {
                    showToast("评论不能超过500个字");
                } else {
                    // A commentId of 0 posts a new comment; any other value posts a reply to that
                    // comment.
                    mCommentPresenter.sendCommentToServer(artworkId, pinglun, commentId);
                }

                break;
        }
    }

    @Override
    public void onLoadMore() {
        // The offset moves before the request. For example, the first page uses skip 0, so load
        // more asks for 20, then 40.
        skip += 20;
        rows = 20;
        mCommentPresenter.getMoreDataFromServer(artworkId, skip, rows);
    }

    @Override
    public void onRefresh() {
        // Pulling to refresh reloads from offset 0 and replaces the list through
        // setupCommentsData.
        skip = 0;
        rows = 20;
        loadCommentsData(artworkId, skip, rows);
    }

    @Override
    public void onLikedClick(int pos, boolean isLiked, String father_commentId) {
        // Integer.valueOf throws NumberFormatException if the id is not numeric. A liked comment
        // is unliked and an unliked one is liked.
        like_id = Integer.valueOf(father_commentId);
        if (isLiked) {
            mCommentPresenter.unLikeSomeComment(Integer.valueOf(father_commentId));
        } else {
            mCommentPresenter.likeSomeComment(Integer.valueOf(father_commentId));
        }
    }

    @Override
    public void onItemClick(int pos, String father_commentId, String userName) {
        // Starts a reply. For user "A" the field becomes "@A :" with the cursor at 4, and
        // commentId makes the next send a reply.
        openKeyBoard();
        activity_new_comment_et.setFocusable(true);
        activity_new_comment_et.setClickable(true);
        activity_new_comment_et.requestFocus();
        commentId = Integer.valueOf(father_commentId);
        activity_new_comment_et.setText("@" + userName + " :");
        activity_new_comment_et.setSelection(activity_new_comment_et.getText().length());
    }

    @Override
    public void onDeleteClick(int pos, int commentId) {
        delete_id = commentId;
        mCommentPresenter.postDeleteComment(commentId);
    }

    @Override
    public void onReportClick(int pos, int commentId, boolean isSon) {
        // Only top-level rows get the report popup; item type 0 anchors it to the father layout,
        // other types to the son layout.
        if (!isSon) {
            if (adaper.getData().get(pos).getItemType() == 0) {
                showPop(activity_new_comment_recycler.findViewHolderForLayoutPosition(pos).itemView.findViewById(R.id.activity_comment_new_father_rl), commentId);
            } else {
                showPop(activity_new_comment_recycler.findViewHolderForLayoutPosition(pos).itemView.findViewById(R.id.activity_comment_new_son_rl), commentId);
            }
        }
    }

    public void showPop(View view, int commentId) {
        View inflate = LayoutInflater.from(this).inflate(R.layout.activity_new_comment_report_pop, null);
        // A focusable, wrap-content popup holding a single report action.
        PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        inflate.findViewById(R.id.activity_new_comment_tv_report).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommentNewActivity.this, ReportActivity.class);
                // ReportActivity gets the reported comment's id under the key "id".
                intent.putExtra("id", commentId);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });
        popupWindow.setTouchable(true);

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                Log.i("mengdd", "onTouch : ");

                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        popupWindow.setBackgroundDrawable(null);
        // Placed below the anchor, moved right by half the screen width and up by 30dp.
        popupWindow.showAsDropDown(view, getScreenWidth() / 2, -DensityUtil.dip2px(this, 30));
    }

    public void openKeyBoard() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // showSoftInput shows the keyboard for the comment field and leaves it shown if it already is.
        activity_new_comment_et.requestFocus();
        inputMethodManager.showSoftInput(activity_new_comment_et, 0);
    }

    public void closeKeyBoard(EditText et) {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(et.getWindowToken(), 0);
    }

    @Override
    protected void statusBarInit() {
    }

    @Override
    public void loadCommentsData(int id, int skip, int rows) {
        mCommentPresenter.loadCommentsData(id, skip, rows);
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public void openKeyboard() {
        activity_new_comment_et.requestFocus();
        activity_new_comment_et.setClickable(true);
        openKeyBoard();
        type = "normal";
    }

    @Override
    public void showEmptyView() {
        activity_new_comment_empty_rl.setVisibility(View.VISIBLE);
    }

    @Override
    public void showResponseMsg(String response) {
        showToast(response);
    }

    @Override
    public void setRefreshing(boolean refresh) {
        // Always stops the refresh indicator, whatever the value of refresh.
        activity_new_comment_swf.setRefreshing(false);
    }

    @Override
    public void startLoginActivity() {
        ARouterManager.Login.startLogin();
        // The comment screen closes once login has started.
        finish();
    }

    @Override
    public void setupCommentsData(ArrayList<MultiItemEntity> results) {
        // Replaces the whole list. Fewer than 5 results (for example 3) turn load more off, 20
        // leave it on, and null results skip the check.
        activity_new_comment_empty_rl.setVisibility(View.GONE);
        adaper.setNewData(results);
        if (results != null && results.size() < 5) {
            adaper.getLoadMoreModule().setEnableLoadMore(false);
        }
        adaper.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void setupMoreCommentsData(ArrayList<MultiItemEntity> results) {
        // Appends the page after the rows already shown.
        adaper.addData(results);
        adaper.getLoadMoreModule().loadMoreComplete();
    }

    @Override
    public void loadMoreEnd() {
        adaper.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void loadMoreFail() {
        // Undoes the step taken in onLoadMore. For example, a failed request at 40 sets skip to
        // 20, so the next load more asks for 40 again.
        skip -= 20;
        adaper.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void clearCommentEditView() {
        // Called after a send goes through, so the next comment starts from an empty field.
        activity_new_comment_et.setText("");
        commentId = 0;   // the "@name :" reply is sent; what follows is a comment of its own
    }
}
