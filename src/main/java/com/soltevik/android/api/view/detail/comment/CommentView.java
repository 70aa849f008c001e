/*
 * Callbacks for a comment list screen: the presenter supplies first and further pages of
 * multi-type items, and reports messages, an empty state, paging end or failure, and the need to
 * log in.
 */
package com.soltevik.android.api.view.detail.comment;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.soltevik.android.api.view.View;

import java.util.ArrayList;

public interface CommentView extends View {

    void setupCommentsData(ArrayList<MultiItemEntity> list);

    String getType();

    void clearCommentEditView();

    void showResponseMsg(String srt);

    void openKeyboard();

    void loadCommentsData(int size, int id, int page);

    void setupMoreCommentsData(ArrayList<MultiItemEntity> list);

    void showEmptyView();

    void setRefreshing(boolean refreshing);

    void loadMoreEnd();

    void loadMoreFail();

    void startLoginActivity();
}
