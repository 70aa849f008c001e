/*
 * Shows the comments of one artwork as a two-level list. Top-level comments are the parents, and
 * their replies are expandable children. Users can page through comments, pull to refresh, post or
 * reply, like or unlike, delete their own comments and report other users' comments. Each server
 * call sends the stored access token. On a 401 response the call passes a TYPE_401_* code to
 * getAccessToken, which fetches a new token and replays that same call. The retries read shared
 * fields that the original action set: skip, rows, pinglun, CommentId, like_id and delete_id.
 */
package com.soltevik.android.detail.Comment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.soltevik.android.R;
import com.soltevik.android.application.GoogleManager;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.detail.bean.CommentBean;
import com.soltevik.android.detail.bean.CommentResponse;
import com.soltevik.android.detail.bean.SubBaseStringResponse;
import com.soltevik.android.detail.callback.CommentRequestCallback;
import com.soltevik.android.detail.callback.SubBaseCallbak;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.framework.spfs.SharedPrefHelper;
import com.soltevik.android.login.activity.LoginActivity;
import com.soltevik.android.login.bean.RefreshCodeResponse;
import com.soltevik.android.login.callback.AcceesTokenCallbak;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.util.DensityUtil;
import com.soltevik.android.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * The activity is its own load-more, pull-to-refresh and item-action listener. The adapter calls
 * back into onLikedClick, onItemClick, onDeleteClick and onReportClick.
 */
public class CommentNewActivity extends BaseActivity implements OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, CommentNewAdaper.onLikedClickListener {

    public TextView activity_new_comment_tv_enter;
    public TextView header_tv_title;
    public ImageView header_iv_back;
    public EditText activity_new_comment_et;
    public RecyclerView activity_new_comment_recycler;
    public SwipeRefreshLayout activity_new_comment_swf;
    public RelativeLayout activity_new_comment_empty_rl;
    public CommentNewAdaper adaper;
    /**
     * Intent extra keys read in dealLogicBeforeInitView. ID is also reused as the extra key when
     * starting ReportActivity.
     */
    public static final String TYPE = "TYPE";
    public static final String ID = "id";
    public static final String COMMENTNUMBER = "commentnumber";
    /**
     * Artwork whose comments are listed. It is set once from the intent extras and used by every
     * request.
     */
    private int artworkId;
    private int commentcount;
    /**
     * Paging window for the comments request. Refresh and a successful post reset skip to 0, and
     * each load-more advances it by 20.
     */
    public int skip = 0;
    public int rows = 20;
    /**
     * When the intent passes "openboard", the keyboard opens after the first successful load. The
     * field then switches to "normal" so later reloads leave the keyboard alone.
     */
    private String type = "normal";
    /**
     * Parent comment id sent with a new comment. 0 posts a top-level comment, onItemClick sets it
     * to reply to a comment, and a successful post resets it to 0.
     */
    public int CommentId = 0;
    /**
     * Last submitted comment text, kept so a 401 retry of sendCommentToServer can resend the same
     * text.
     */
    String pinglun;

    /**
     * Gets every item that generateData builds, across all loads and refreshes, and is never
     * cleared.
     */
    ArrayList<MultiItemEntity> body = new ArrayList<>();


    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_new_comment);
    }

    @Override
    public void dealLogicBeforeInitView() {
        // TYPE is read with getString, so a missing extra leaves type null. The equalsIgnoreCase
        // call in getDataFromServer's response handler then needs a non-null value.
        Bundle extras = getIntent().getExtras();
        artworkId = extras.getInt(ID);
        commentcount = extras.getInt(COMMENTNUMBER);
        type = extras.getString(TYPE);
    }

    @Override
    public void initView() {
        activity_new_comment_tv_enter = ((TextView) findViewById(R.id.activity_new_comment_tv_enter));
        header_tv_title = ((TextView) findViewById(R.id.header_tv_title));
        header_iv_back = ((ImageView) findViewById(R.id.header_iv_back));
        activity_new_comment_et = ((EditText) findViewById(R.id.activity_new_comment_et));
        activity_new_comment_recycler = ((RecyclerView) findViewById(R.id.activity_new_comment_recycler));
        activity_new_comment_swf = ((SwipeRefreshLayout) findViewById(R.id.activity_new_comment_swf));
        activity_new_comment_empty_rl  = ((RelativeLayout)findViewById(R.id.activity_new_comment_empty_rl));
        // The back arrow and the send text both route clicks through this activity's onClickEvent.
        // Pull-to-refresh calls onRefresh.
        header_iv_back.setVisibility(View .VISIBLE);
        header_iv_back.setOnClickListener(this);
        header_tv_title.setText("评论详情");
        activity_new_comment_tv_enter.setOnClickListener(this);
        activity_new_comment_swf.setOnRefreshListener(this);
    }

    @Override
    public void dealLogicAfterInitView() {
        GoogleManager.setScreenName( "评论详情页_Android");
        // Loads the first page of 20 comments. It uses the views bound in initView, and the
        // adapter it creates is what later like, delete and load-more calls rely on.
        skip = 0;
        rows = 20;
        getDataFromServer(artworkId, skip, rows, SharedPrefHelper.getInstance().getAccessToken());
    }

    @Override
    public void onClickEvent(View v) {
        // Back closes the keyboard before finishing, so it does not stay up over the previous
        // screen.
        switch (v.getId()){
            case R.id.header_iv_back:
                closeKeyBoard(activity_new_comment_et);
                CommentNewActivity.this.finish();
                break ;
            case R.id.activity_new_comment_tv_enter:
                // For a reply, the text includes the "@name :" prefix that onItemClick inserts,
                // and that prefix counts toward the length limits.
                pinglun = activity_new_comment_et.getText().toString().trim();
                closeKeyBoard(activity_new_comment_et);
                // The trimmed length must be 4 to 500 chars; more than 500 is rejected. The keyboard
                // is closed whatever the outcome.
                if(pinglun.length()<4){
                    showToast("评论不能少于4个字");
                }else if(pinglun.length()>500){
                    showToast("评论不能超过500个字");
                }else{
                    // The current CommentId decides whether this is a reply or a top-level
                    // comment.
                    sendCommentToServer(artworkId,pinglun,CommentId,SharedPrefHelper.getInstance().getAccessToken());
                }
                break;


        }
    }

    /**
     * Loads a page and rebuilds the list from it. Each success creates a new adapter, rewires its
     * listeners and layout manager, and replaces whatever list was shown. The refresh spinner
     * stops on any response or general error. A 401, though, does not stop it here; it goes
     * through getAccessToken, which replays this load with the new token.
     */
    public void getDataFromServer(int id, int skip, int rows, String token) {
        OkHttpUtils.get()
                .url(Constants_http.getArtWorksComments(id))
                .addParams("skip", skip + "")
                .addParams("rows", rows + "")
                .addParams("subCommentCount", 20)
                .addHeader("Authorization", "SoltevikToken " + token)
                .build()
                .execute(new CommentRequestCallback() {

                    @Override
                    public void onResponse(CommentResponse response) {
                        super.onResponse(response);
                        LogUtil.log("返回的数据" + response.toString() + "");
                        activity_new_comment_swf.setRefreshing(false);
                        if (response.Succeed) {
                            if (response.getBody() != null) {
                                // The keyboard opens only on a success with a non-null body, and
                                // only once, because type is then reset.
                                if (type.equalsIgnoreCase("openboard")) {
                                    activity_new_comment_et.requestFocus();
                                    activity_new_comment_et.setClickable(true);
                                    openKeyBoard();
                                    type = "normal";
                                }


                                // An empty body shows the empty view. The previous adapter, if
                                // any, is left in place.
                                if (response.getBody() != null && response.getBody().size() == 0) {
                                    //空页面出现
                                    activity_new_comment_empty_rl.setVisibility(View.VISIBLE);
                                } else {
                                    activity_new_comment_empty_rl.setVisibility(View.GONE);
                                    // Converts the server beans into parent/child items the
                                    // multi-type adapter can expand.
                                    ArrayList<MultiItemEntity> list = generateData(response.getBody());
                                    LogUtil.log("list======" + list);
                                    adaper = new CommentNewAdaper(list);
                                    adaper.getLoadMoreModule().setOnLoadMoreListener(CommentNewActivity.this);
                                    adaper.setOnLikedClickListener(CommentNewActivity.this);
                                    // Fewer than 5 top-level comments on the first page turns
                                    // load-more off. With a page size of 20, for example, 3
                                    // results disable paging, while 20 leave it on.
                                    if (list != null && list.size() < 5) {
                                        adaper.getLoadMoreModule().setEnableLoadMore(false);
                                    }
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(CommentNewActivity.this);
                                    activity_new_comment_recycler.setAdapter(adaper);
                                    activity_new_comment_recycler.setLayoutManager(layoutManager);
                                    // Expands every parent so replies are visible without tapping.
                                    // loadMoreComplete then resets the footer state for the next
                                    // page.
                                    adaper.expandAll();
                                    adaper.getLoadMoreModule().loadMoreComplete();
                                }
                            }
                        } else {
                            showToast(response.Msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        activity_new_comment_swf.setRefreshing(false);
                        showToast("发生未知错误");
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                        // The refreshed token replays this first-page load with the same skip and
                        // rows.
                        getAccessToken(SharedPrefHelper.getInstance().getRefreshToken(),TYPE_401_LIST);

                    }
                });
    }

    /**
     * Appends the next page to the existing adapter, so a first load must have created adaper
     * first. An empty page or a server failure calls loadMoreEnd, which stops further paging
     * requests.
     */
    public void getMoreDataFromServer(int id, int skip, int rows, String token) {
        OkHttpUtils.get()
                .url(Constants_http.getArtWorksComments(id))
                .addParams("skip", skip + "")
                .addParams("rows", rows + "")
                .addParams("subCommentCount", 20)
                .addHeader("Authorization", "SoltevikToken " + token)
                .build()
                .execute(new CommentRequestCallback() {
                     @Override
                    public void onResponse(CommentResponse response) {
                        super.onResponse(response);
                        LogUtil.log("返回的数据" + response.toString() + "");
                        activity_new_comment_swf.setRefreshing(false);
                        if (response.Succeed) {
                                if(response.getBody() != null && response.getBody().size()>0){
                                    ArrayList<MultiItemEntity> list = generateData(response.getBody());
                                    // New items are appended, then expandAll runs again so the new
                                    // parents show their replies too.
                                    adaper.addData(list);
                                    adaper.getLoadMoreModule().loadMoreComplete();
                                    adaper.expandAll();
                                }else{
                                    adaper.getLoadMoreModule().loadMoreEnd();
                                }
                        } else {
                            showToast(response.Msg);
                            adaper.getLoadMoreModule().loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        // Rolls back the 20 that onLoadMore added. After skip went 20 to 40 and
                        // the request failed, for example, it returns to 20 so a retry asks for
                        // the same page. loadMoreFail lets the footer offer that retry.
                        CommentNewActivity.this.skip = CommentNewActivity.this.skip - 20;
                        adaper.getLoadMoreModule().loadMoreFail();
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                        // The retry reuses the already advanced skip, so it fetches the page that
                        // failed.
                        getAccessToken(SharedPrefHelper.getInstance().getRefreshToken(),TYPE_401_LOADMORE);

                    }
                });
    }

    /**
     * Posts a new comment, or a reply when CommentId is non-zero, with the text as Content. On
     * success it reloads from page one, so the new comment appears in the server's order rather
     * than being inserted locally.
     */
    public void sendCommentToServer(int id, String commentString, int CommentId, String token) {
        OkHttpUtils.post()
                .url(Constants_http.getArtWorksComments(id))
                .addParams("CommentId", CommentId + "")
                .addParams("Content", commentString)
                .addHeader("Authorization", "SoltevikToken " + token)
                .build()
                .execute(new SubBaseCallbak() {
                    @Override
                    public void onResponse(SubBaseStringResponse response) {
                        super.onResponse(response);
                        if (response.Succeed) {
                            // Clearing the reply target and input means the next send is a
                            // top-level comment unless the user taps a comment again.
                            CommentNewActivity.this.CommentId = 0;
                            skip = 0;
                            rows = 20;
                            // Reuses the token that just succeeded, which may be one that
                            // getAccessToken refreshed.
                            getDataFromServer(artworkId, skip, rows, token);
                            activity_new_comment_et.setText("");
                        }else{
                            showToast(response.Msg);
                        }
                    }
                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        showToast("出现未知错误");
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                        getAccessToken(SharedPrefHelper.getInstance().getRefreshToken(),TYPE_401_COMMIT);
                    }
                });
    }

    /**
     * Exchanges the refresh token for a new access token, saves it, then replays the call named by
     * type. The parameter type shadows the field type of the same name. The replay reads shared
     * fields at the time of the retry, such as skip, pinglun, CommentId, like_id and delete_id,
     * rather than values captured when the first call failed.
     */
    public void getAccessToken(String token,final int type) {
        OkHttpUtils.get().url(Constants_http.HTTP_ACCESS_TOKEN)
                .addParams("refreshToken", token)
                .build()
                .execute(new AcceesTokenCallbak() {
                    @Override
                    public void onResponse(RefreshCodeResponse response) {
                        super.onResponse(response);
                        if (response.Succeed) {
                            if (response.Body != null) {
                                SharedPrefHelper.getInstance().setAccessToken(response.Body.Token);
                                // A code not listed here only saves the token and replays nothing.
                                switch (type){
                                    case TYPE_401_LIST:
                                        getDataFromServer(artworkId, skip, rows, response.Body.Token);
                                        break;
                                    case TYPE_401_REFRESH:
                                        // The refresh replay reloads everything shown so far in
                                        // one request, not just one page; getLikedRefresh gives
                                        // the worked numbers.
                                        getLikedRefresh(artworkId,0,skip + rows,response.Body.Token);
                                        break;
                                    case TYPE_401_LOADMORE:
                                        getMoreDataFromServer(artworkId, skip, rows, response.Body.Token);
                                        break;
                                    case  TYPE_401_COMMIT:
                                        sendCommentToServer(artworkId,pinglun,CommentId,response.Body.Token);
                                        break;
                                    case TYPE_401_LIKE:
                                        likeSomeComment(like_id,response.Body.Token);
                                        break;
                                    case TYPE_401_UNLIKE:
                                        unLikeSomeComment(like_id,response.Body.Token);
                                        break;
                                    case TYPE_401_DELETE:
                                        postDeleteComment(delete_id,response.Body.Token);
                                        break;
                                }
                                }
                            } else {
                                showToast(response.Msg);
                            }
                        }


                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        // Any failure to refresh sends the user to login and closes this screen.
                        Intent intent = new Intent(CommentNewActivity.this,LoginActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                        // A 401 on the refresh call itself opens login but leaves this activity
                        // open underneath.
                        Intent intent = new Intent(CommentNewActivity.this,LoginActivity.class);
                        startActivity(intent);
                    }


                });
    }


    /**
     * Flattens each top-level CommentBean into a CommentBean1 parent, with its SubComments as
     * CommentBean2 children. A null SubComments list gives a count of 0 and no children. The
     * parent count comes from the size of the list delivered, while each child gets its own
     * getSubCommentCount. It also appends each parent to body.
     */
    private ArrayList<MultiItemEntity> generateData(List<CommentBean> list) {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            CommentBean bean = list.get(i);
            CommentBean1 bean1 = new CommentBean1(
                    bean.getId(),
                    bean.SubComments == null ? 0 : bean.SubComments.size(),
                    bean.getCountLike(),
                    bean.getContent(),
                    bean.getCreateTime(),
                    bean.getUserName(),
                    bean.getUserHeadImgUrl(),
                    bean.isLiked(),
                    bean.isDisliked(),
                    bean.isExposed(),
                    bean.isSelf()
            );
            // Re-checks SubComments for null on every pass, so a comment without replies skips the
            // loop entirely.
            for( int j = 0; j < (bean.getSubComments() == null ? 0 : bean.getSubComments().size()); j++ ){
                CommentBean bean_son = bean.getSubComments().get(j);
                CommentBean2 bean2 = new CommentBean2(
                        bean_son.getId(),
                        bean_son.getSubCommentCount(),
                        bean_son.getCountLike(),
                        bean_son.getContent(),
                        bean_son.getCreateTime(),
                        bean_son.getUserName(),
                        bean_son.getUserHeadImgUrl(),
                        bean_son.isLiked(),
                        bean_son.isDisliked(),
                        bean_son.isExposed(),
                        bean_son.isSelf()
                );
                bean1.addSubItem(bean2);
            }
            res.add(bean1);
            // The same parent object goes into both the returned list and the body field.
            body.add(bean1);
        }
        return res;
    }

    @Override
    public void onLoadMore() {
        // Advances one page before requesting it. getMoreDataFromServer's onError undoes this on
        // failure.
        skip = skip + 20;
        rows = 20;
        getMoreDataFromServer(artworkId, skip, rows, SharedPrefHelper.getInstance().getAccessToken());
    }

    @Override
    public void onRefresh() {
        // Resets to the first page. getDataFromServer then rebuilds the adapter, so earlier loaded
        // pages are dropped.
        skip = 0;
        rows =20;
        getDataFromServer(artworkId,skip,rows,SharedPrefHelper.getInstance().getAccessToken());
    }

    /**
     * Ids of the comment being liked or deleted, kept in fields so a 401 retry can resend the same
     * id. Both are -1 until the first action.
     */
    public  int like_id = -1;
    public  int delete_id = -1;

    @Override
    public void onLikedClick(int position, boolean liked, String id) {
        like_id = Integer.valueOf(id);
        if(liked){
            //已经点过赞了
            unLikeSomeComment(like_id,SharedPrefHelper.getInstance().getAccessToken());
        }else{
            likeSomeComment(like_id,SharedPrefHelper.getInstance().getAccessToken());
        }
    }

    @Override
    public void onItemClick(int position, String commentid, String name) {
        openKeyBoard();
        activity_new_comment_et.setFocusable(true);
        activity_new_comment_et.setClickable(true);
        activity_new_comment_et.requestFocus();
        // commentid must parse as an integer, or Integer.valueOf throws before the prefill
        // happens.
        CommentId = Integer.valueOf(commentid);
        activity_new_comment_et.setText("@" + name + " :");
        // Puts the cursor after the prefix so typing continues the reply.
        activity_new_comment_et.setSelection(activity_new_comment_et.getText().length());
    }

    @Override
    public void onDeleteClick(int position, int commentid) {
        // Deletes right away with no confirmation. Success reloads the loaded range through
        // getLikedRefresh.
        delete_id = commentid;
        postDeleteComment(delete_id,SharedPrefHelper.getInstance().getAccessToken());
    }

    @Override
    public void onReportClick(int position, int commentid, boolean isself) {
        if(!isself){
            if(adaper.getData().get(position).getItemType() == CommentNewAdaper.TYPE_LEVEL_0){
                // findViewHolderForLayoutPosition returns null if the row at position is not laid
                // out, so this expects a visible row.
                View view  =activity_new_comment_recycler.findViewHolderForLayoutPosition(position).itemView.findViewById(R.id.activity_comment_new_father_rl);
                showPop(view,commentid);
            }else{
                View view  =activity_new_comment_recycler.findViewHolderForLayoutPosition(position).itemView.findViewById(R.id.activity_comment_new_son_rl);
                showPop(view,commentid);
            }
        }

    }

    /**
     * Shows a small "report" popup next to the anchor view. Tapping it opens ReportActivity with
     * the comment id and closes the popup.
     */
    public void showPop(View viewdrop,final int id){
        View view = LayoutInflater.from(this).inflate(R.layout.activity_new_comment_report_pop,null);
        // The last argument makes the popup focusable.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        TextView textView = (TextView) view.findViewById(R.id.activity_new_comment_tv_report);
        textView.setOnClickListener( new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommentNewActivity.this,ReportActivity.class);
                intent.putExtra(ID,id);
                startActivity(intent);
                popupWindow.dismiss();
            }
        });

        popupWindow.setTouchable(true);

        // This interceptor only logs touches; it returns false so the popup still handles them.
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("popup_touch", "onTouch : ");

                return false;
                // 这里如果返回true的话，touch事件将被拦截
                // 拦截后 PopupWindow的onTouchEvent不被调用，这样点击外部区域无法dismiss
            }
        });
        popupWindow.setBackgroundDrawable(null);
        // Places the popup half a screen width to the right of the anchor's left edge. The
        // vertical offset is -30dp, converted to pixels for the device's density.
        popupWindow.showAsDropDown(viewdrop,getScreenWidth()/2,-DensityUtil.dip2px(this,30));
    }

    /**
     * Likes the comment by id. On success it reloads all currently loaded comments, so the like
     * count and state come from the server. A non-401 network error is handled only by the base
     * callback, and nothing is shown here.
     */
    public void likeSomeComment(int id,final String token){
        OkHttpUtils.post()
                .url(Constants_http.getArtworkCommentsLike(id))
                .addHeader("Authorization","SoltevikToken " + token)
                .build()
                .execute(new SubBaseCallbak() {
                    @Override
                    public void onResponse(SubBaseStringResponse response) {
                        super.onResponse(response);
                        if(response!=null){
                            if(response.Succeed){
                                // Reuses the token this call succeeded with, which may have just
                                // come from getAccessToken.
                                getLikedRefresh(artworkId,0,skip+rows,token);
                            }else{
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
                        getAccessToken(SharedPrefHelper.getInstance().getRefreshToken(),TYPE_401_LIKE);
                    }
                });
    }

    /**
     * Mirrors likeSomeComment against the unlike endpoint. It has the same reload on success and
     * the same 401 replay, using the TYPE_401_UNLIKE code.
     */
    public void unLikeSomeComment(int id,final String token){
        OkHttpUtils.post()
                .url(Constants_http.getArtworkCommentsUnLike(id))
                .addHeader("Authorization","SoltevikToken " + token)
                .build()
                .execute(new SubBaseCallbak() {
                    @Override
                    public void onResponse(SubBaseStringResponse response) {
                        super.onResponse(response);
                        if(response!=null){
                            if(response.Succeed){
                                getLikedRefresh(artworkId,0,skip+rows,token);
                            }else{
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
                        getAccessToken(SharedPrefHelper.getInstance().getRefreshToken(),TYPE_401_UNLIKE);
                    }

                });

    }


    /**
     * Deletes the comment by id. On success it shows a toast and reloads everything loaded so far,
     * so the removed item disappears along with any replies the server no longer returns.
     */
    public void postDeleteComment(int id,final String token){
        OkHttpUtils.post()
                .url(Constants_http.postDeleteComment(id))
                .addHeader("Authorization","SoltevikToken " + token)
                .build()
                .execute(new SubBaseCallbak() {
                    @Override
                    public void onResponse(SubBaseStringResponse response) {
                        super.onResponse(response);
                        if(response.Succeed){
                            showToast("删除成功");
                            getLikedRefresh(artworkId,0,skip+rows,token);
                        }else{
                            showToast(response.getMsg());
                        }
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);
                        getAccessToken(SharedPrefHelper.getInstance().getRefreshToken(),TYPE_401_DELETE);
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        showToast("发生未知错误");
                    }
                });
    }

    /**
     * Reloads the whole range loaded so far and replaces the adapter's data in place, without
     * rebuilding the adapter. Callers pass skip 0 and rows equal to the activity's skip plus rows.
     * After two load-mores, for example, skip is 40 and rows 20, so comments 0 to 59 come back in
     * one request. The method needs adaper to exist already.
     */
    public void getLikedRefresh(int id,int skip,int rows,String token){
        OkHttpUtils.get()
                .url(Constants_http.getArtWorksComments(id))
                .addParams("skip", skip + "")
                .addParams("rows", rows + "")
                .addParams("subCommentCount", 20)
                .addHeader("Authorization", "SoltevikToken " + token)
                .build()
                .execute(new CommentRequestCallback() {
                    @Override
                    public void onResponse(CommentResponse response) {
                        super.onResponse(response);
                        LogUtil.log("返回的数据" + response.toString() + "");
                        activity_new_comment_swf.setRefreshing(false);
                        if (response.Succeed) {
                            ArrayList<MultiItemEntity> list = generateData(response.getBody());
                            // setNewData swaps the list, and notifyDataSetChanged forces a full
                            // redraw. expandAll then opens the replies of the new parents.
                            adaper.setNewData(list);
                            adaper.notifyDataSetChanged();
                            adaper.expandAll();
                            // As on the first load, fewer than 5 parents turns load-more off. This
                            // branch never turns it back on.
                            if (list != null && list.size() < 5) {
                                adaper.getLoadMoreModule().setEnableLoadMore(false);
                            }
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
                        getAccessToken(SharedPrefHelper.getInstance().getRefreshToken(),TYPE_401_REFRESH);
                    }
                });
    }

    // 打开软键盘
    public void openKeyBoard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the keyboard state, so calling this while the keyboard is already
        // showing hides it.
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    // 关闭软键盘
    public void closeKeyBoard(EditText mEditText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The EditText's window token selects the window whose keyboard is hidden.
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }

    /**
     * Codes passed to getAccessToken that name which request to replay after a token refresh.
     */
    public static final int TYPE_401_LIST = 0;
    public static final int TYPE_401_REFRESH = 1;
    public static final int TYPE_401_LOADMORE = 2;
    public static final int TYPE_401_COMMIT = 3;
    public static final int TYPE_401_LIKE = 4;
    public static final int TYPE_401_UNLIKE = 5;
    public static final int TYPE_401_DELETE = 6;
}
