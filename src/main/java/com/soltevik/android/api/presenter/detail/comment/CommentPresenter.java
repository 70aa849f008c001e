/*
 * Presents the comment list of one artwork: it fetches pages from the artwork's comments endpoint,
 * flattens each page into adapter items through generateData, and feeds them to a CommentView.
 * Each request answers on its own callback. A successful post, like, unlike or delete triggers a
 * reload built from the stored id and window, so loadCommentsData must have answered first for mId
 * to be set. onCreate has to run before any response, because every callback writes to the view it
 * stores.
 */
package com.soltevik.android.api.presenter.detail.comment;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.soltevik.android.api.entity.detail.comment.CommentBean1;
import com.soltevik.android.api.entity.detail.comment.CommentBean2;
import com.soltevik.android.api.entity.detail.comment.CustomerServiceBean;
import com.soltevik.android.api.presenter.Presenter;
import com.soltevik.android.api.view.View;
import com.soltevik.android.api.view.detail.comment.CommentView;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.detail.bean.CommentBean;
import com.soltevik.android.detail.bean.CommentResponse;
import com.soltevik.android.detail.bean.SubBaseStringResponse;
import com.soltevik.android.detail.callback.CommentRequestCallback;
import com.soltevik.android.detail.callback.SubBaseCallbak;
import com.soltevik.android.okhttp.OkHttpUtils;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * Loads, posts, likes and deletes artwork comments. mId, mSkip and mRows remember the window of
 * the last answered loadCommentsData call, moved on by each page that getMoreDataFromServer adds,
 * and later actions reload everything up to the end of that window.
 */
public class CommentPresenter implements Presenter {
    private static final String TAG = "CommentPresenter";

    //---401
    public static final int TYPE_401_LIST = 0, TYPE_401_REFRESH = 1, TYPE_401_LOADMORE = 2, TYPE_401_COMMIT = 3, TYPE_401_LIKE = 4, TYPE_401_UNLIKE = 5, TYPE_401_DELETE = 6;

    private CommentView mView ;
    private Context mContext;

    /**
     * Artwork id, offset and page size of the shown window; mSkip + mRows is the row count
     * reloaded after a like, unlike or delete.
     */
    private int mId, mSkip, mRows;
    private int mCommentId;   // 回复评论
    /**
     * Id of the comment last liked or unliked and id of the comment last deleted, each set only
     * when the server answers.
     */
    private int mLikeCommentId, mDeleteCommentId;
    private String mCommentText;

    public CommentPresenter(Context context) {
        this.mContext = context;
    }

    @Override
    public void onCreate(View v) {
        mView = (CommentView) v;
    }


    /**
     * 加载评论
     *
     * @param id   艺术品id
     * @param skip 跳过个数
     * @param rows 获取个数
     */
    public void loadCommentsData(final int id, final int skip, final int rows) {
        // skip and rows go out as strings, and subCommentCount asks for up to 20 replies under
        // each top-level comment.
        OkHttpUtils.get().url(Constants_http.getArtWorksComments(id))
                .addParams("skip", skip + "").addParams("rows", rows+"").addParams("subCommentCount", 20).build()
                .execute(new CommentRequestCallback() {
                    @Override
                    public void onResponse(CommentResponse response) {
                        super.onResponse(response);
                        // Refreshing stops on every answer, before Succeed is checked, so the
                        // spinner ends even when the server reports a failure.
                        mView.setRefreshing(false);
                        // The window is recorded before Succeed is checked, so even a failed
                        // answer moves mId, mSkip and mRows to these arguments, and later reloads
                        // use them.
                        mId = id;
                        mSkip = skip;
                        mRows = rows;
                        if (response.Succeed) {
                            if (response.getBody() != null) {
                                // A view whose type is openboard (matched ignoring case) gets its
                                // keyboard opened once data has arrived, before the list is set.
                                if (mView.getType().equalsIgnoreCase("openboard")) {
                                    mView.openKeyboard();
                                }
                                // An empty list shows the empty view instead of an empty adapter;
                                // a null body shows nothing beyond stopping the refresh.
                                if ( response.getBody() != null && response.getBody().size() == 0){
                                    mView.showEmptyView();
                                } else {
                                    ArrayList<MultiItemEntity> data = generateData(response.getBody());
                                    mView.setupCommentsData(data);
                                }
                            }
                        } else {
                            mView.showResponseMsg(response.Msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        mView.setRefreshing(false);
                        mView.showResponseMsg("发生未知错误");
                    }

                    // A 401 is left to the parent callback, and nothing is shown here.
                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);

                    }
                });
    }


    /**
     * Reloads the list from row 0 after a like, unlike or delete, replacing the shown data with
     * one combined page. Unlike loadCommentsData it leaves the stored window alone, skips the
     * keyboard and empty-view handling, and sets even an empty list.
     */
    private void getLikedRefresh(final int id, int skip, int rows) {
        OkHttpUtils.get().url(Constants_http.getArtWorksComments(id))
                .addParams("skip", skip + "").addParams("rows", rows+"").addParams("subCommentCount", 20).build()
                .execute(new CommentRequestCallback() {
                    @Override
                    public void onResponse(CommentResponse response) {
                        super.onResponse(response);
                        mView.setRefreshing(false);
                        if (response.Succeed) {
                            if (response.getBody() != null) {
                                ArrayList<MultiItemEntity> data = generateData(response.getBody());
                                mView.setupCommentsData(data);
                            }
                        } else {
                            mView.showResponseMsg(response.Msg);
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        mView.showResponseMsg("发生未知错误");
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);

                    }
                });
    }

    /**
     * 请求更多数据
     */
    public void getMoreDataFromServer(int id, final int skip, final int rows) {
        // skip and rows come from the caller and are stored once a page arrives. A null or empty
        // body ends paging.
        OkHttpUtils.get().url(Constants_http.getArtWorksComments(id))
                .addParams("skip", skip + "").addParams("rows", rows+"").addParams("subCommentCount", 20).build()
                .execute(new CommentRequestCallback() {
                    @Override
                    public void onResponse(CommentResponse response) {
                        super.onResponse(response);
                        mView.setRefreshing(false);
                        if (response.Succeed) {
                            if (response.getBody() != null && response.getBody().size() > 0) {
                                ArrayList<MultiItemEntity> data = generateData(response.getBody());
                                mView.setupMoreCommentsData(data);
                                // The window moves only after a non-empty page, so a failed or
                                // empty request leaves the reload size unchanged. With pages of 20
                                // rows, the second page stores skip 20 and rows 20.
                                mSkip = skip;
                                mRows = rows;
                            } else {
                                mView.loadMoreEnd();
                            }
                        } else {
                            mView.showResponseMsg(response.Msg);
                            // A server-side failure also ends paging, while a transport error at
                            // onError calls loadMoreFail instead.
                            mView.loadMoreEnd();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        mView.loadMoreFail();
                    }

                    @Override
                    public void onError401(Call call, Exception e) {
                        super.onError401(call, e);

                    }
                });
    }



    /**
     * 发送评论
     */
    public void sendCommentToServer(int id, String text, int commentId) {
        // The id only selects the artwork's comment endpoint. commentId, the comment being replied
        // to, is sent with the text.
        OkHttpUtils.post().url(Constants_http.getArtWorksComments(id)).addParams("commentId", "" + commentId).addParams("Content", text).build().execute(new SubBaseCallbak() {
            @Override
            public void onResponse(SubBaseStringResponse response) {
                super.onResponse(response);
                if (response.Succeed) {
                    // A new comment resets the window to the first 20 rows, reloads with mId (the
                    // artwork of the last answered load, not the id passed in), then clears the
                    // input.
                    mSkip = 0;
                    mRows = 20;
                    loadCommentsData(mId, mSkip , mRows);
                    mView.clearCommentEditView();
                } else {
                    mView.showResponseMsg(response.Msg);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                mView.showResponseMsg("出现未知错误");
            }

            @Override
            public void onError401(Call call, Exception e) {
                super.onError401(call, e);
            }
        });

    }

    /**
     * 对一个评论点赞
     *
     * @param id 评论Id
     */
    public void likeSomeComment(final int id) {
        // Liking posts to the comment's own endpoint. On success the list is reloaded from row 0
        // through the end of the current window. For example, after a load at skip 0 and a page at
        // skip 20, both of 20 rows, mSkip 20 + mRows 20 reloads 40 rows.
        OkHttpUtils.post().url(Constants_http.getArtworkCommentsLike(id)).build().execute(new SubBaseCallbak() {
            @Override
            public void onResponse(SubBaseStringResponse response) {
                super.onResponse(response);
                mLikeCommentId = id;
                // A null response is dropped without any message.
                if (response != null) {
                    if (response.Succeed) {
                        getLikedRefresh(mId, 0, mSkip + mRows);
                    } else {
                        mView.showResponseMsg(response.Msg);
                    }
                }
            }

            // Transport errors go to the parent callback only, and no message is shown.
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
     * 对一个评论取消点赞
     *
     * @param id 评论Id
     */
    public void unLikeSomeComment(final int id) {
        // Mirrors likeSomeComment against the unlike endpoint, with the same reload of mSkip +
        // mRows rows from row 0.
        OkHttpUtils.post().url(Constants_http.getArtworkCommentsUnLike(id)).build().execute(new SubBaseCallbak() {
            @Override
            public void onResponse(SubBaseStringResponse response) {
                super.onResponse(response);
                mLikeCommentId = id;
                if (response != null) {
                    if (response.Succeed) {
                        getLikedRefresh(mId, 0, mSkip + mRows);
                    } else {
                        mView.showResponseMsg(response.Msg);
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
     * 删除一个评论
     *
     * @param id 评论id
     */
    public void postDeleteComment(final int id) {
        OkHttpUtils.post().url(Constants_http.postDeleteComment(id)).build().execute(new SubBaseCallbak() {
            @Override
            public void onResponse(SubBaseStringResponse response) {
                super.onResponse(response);
                mDeleteCommentId = id;
                // A successful delete confirms with a message, then reloads the same range as a
                // like, so the removed comment drops out of the list.
                if (response.Succeed) {
                    mView.showResponseMsg("删除成功");
                    getLikedRefresh(mId, 0, mSkip + mRows);
                } else {
                    mView.showResponseMsg(response.Msg);
                }

            }

            @Override
            public void onError401(Call call, Exception e) {
                super.onError401(call, e);
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                mView.showResponseMsg("发生未知错误");
            }
        });
    }


    /**
     * Turns server comments into adapter items, in server order: each top-level CommentBean1 is
     * followed by its customer-service reply and its replies (CommentBean2, each followed by its
     * own service reply). Its sub-comment count is 0 when SubComments is null.
     */
    private ArrayList<MultiItemEntity> generateData(List<CommentBean> body) {
        ArrayList<MultiItemEntity> res = new ArrayList<>();
        for (int i = 0; i < body.size(); i++) {
            CommentBean one = body.get(i);
            //一级评论
            CommentBean1 bean1 = new CommentBean1(one.getId(), one.SubComments == null ? 0 : one.SubComments.size(), one.getCountLike(), one.getContent(), one.getCreateTime(), one.getUserName(), one.getUserHeadImgUrl(), one.isLiked(), one.isDisliked(), one.isExposed(), one.isSelf());
            res.add(bean1);
            // Only a non-empty service reply text makes a service item; null and empty both skip
            // it. The item takes the top-level comment's id and author name.
            if (!TextUtils.isEmpty(one.getServiceReplyContent())) {
                CustomerServiceBean serviceBean = new CustomerServiceBean(one.getId(), one.getServiceReplyContent(), one.getServiceReplyTime(),one.getUserName());
                res.add(serviceBean);
            }

            int size = one.getSubComments() == null ? 0 : one.getSubComments().size();
            //二级评论

            for (int j = 0; j < size; j++) {
                // Sub-comments come in the same shape as top-level comments (CommentBean).
                CommentBean subCommentBean = one.getSubComments().get(j);
                // Each reply carries its parent's id as the first argument, tying it to the
                // CommentBean1 added above. Its own count comes from the server's sub-comment
                // count field, not from a list size.
                CommentBean2 bean2 = new CommentBean2(bean1.Id, subCommentBean.getId(), subCommentBean.getSubCommentCount(), subCommentBean.getCountLike(), subCommentBean.getContent(), subCommentBean.getCreateTime(), subCommentBean.getUserName(), subCommentBean.getUserHeadImgUrl(), subCommentBean.isLiked(), subCommentBean.isDisliked(), subCommentBean.isExposed(), subCommentBean.isSelf());
                res.add(bean2);
                // The same empty-text rule applies to a reply's service answer, which is read
                // through the fields directly.
                if (!TextUtils.isEmpty(subCommentBean.ServiceReplyContent)) {
                    CustomerServiceBean serviceBean = new CustomerServiceBean(subCommentBean.getId(), subCommentBean.ServiceReplyContent, subCommentBean.ServiceReplyTime,subCommentBean.getUserName());
                    res.add(serviceBean);
                }
            }
        }
        // An empty body yields an empty list. Every caller above checks for a null body before
        // calling.
        return res;
    }
}
