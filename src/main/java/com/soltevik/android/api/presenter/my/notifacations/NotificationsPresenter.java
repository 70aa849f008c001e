/*
 * Loads message notifications in pages, keeps them in mBody and reports read status back to the
 * server. The first load replaces mBody, shows it and then posts the ids of every unread entry as
 * read. Load-more appends to the same list and passes the whole list to the view.
 * setNotificatonReadByPosition indexes into mBody, so it depends on an earlier successful load.
 * setAllNotificationsRead marks the given beans read locally and only returns their ids; sending
 * them is left to the caller through postNotificationRead.
 */
package com.soltevik.android.api.presenter.my.notifacations;

import com.soltevik.android.api.callback.my.notification.NotificationCallback;
import com.soltevik.android.api.callback.my.notification.ReadNotificationCallback;
import com.soltevik.android.api.entity.my.notificatons.NotificationBean;
import com.soltevik.android.api.entity.my.notificatons.NotificationResponse;
import com.soltevik.android.api.presenter.Presenter;
import com.soltevik.android.api.view.View;
import com.soltevik.android.api.view.my.notifications.NotificationsView;
import com.soltevik.android.contant.Constants_http;
import com.soltevik.android.notifications.ReadNotificationResponse;
import com.soltevik.android.okhttp.OkHttpUtils;
import com.soltevik.android.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class NotificationsPresenter implements Presenter {
    private NotificationsView mView;

    /**
     * Shared by the first load (replaces it), load-more (appends to it) and
     * setNotificatonReadByPosition (reads it by index); positions passed in refer to this list.
     */
    private List<NotificationBean> mBody;

    @Override
    public void onCreate(View view) {
        mView = (NotificationsView) view;
    }

    public void loadNotificationsData(int skip, int rows) {
        OkHttpUtils.get().url(Constants_http.getMessage())
                .addParams("skip", skip)
                .addParams("rows", rows)
                .build()
                .execute(new NotificationCallback() {
                    @Override
                    public void onResponse(NotificationResponse response) {
                        super.onResponse(response);
                        if (response != null && response.Succeed) {
                            // The response's list is held as it is, so later appends and
                            // setHaveRead calls change the same objects the view was given.
                            mBody = response.getBody();
                            mView.setupNotificationsData(mBody);
                            // Every unread item on the first page is reported read as soon as it
                            // is shown, while the beans in mBody keep haveRead false.
                            setNotificationsRead(mBody);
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

                    @Override
                    public void onAfter() {
                        // The refresh indicator is cleared here rather than in onResponse or
                        // onError.
                        mView.setRefresh(false);
                    }
                });
    }

    /**
     * 初次加载数据时设置为已读
     *
     * @param list
     */
    private void setNotificationsRead(List<NotificationBean> list) {
        // Ids are collected into a boxed list and then copied into a primitive array, because the
        // post takes long[]. For three items where only the second is unread, this gives [id2];
        // with none unread, an empty array is still posted.
        List<Long> unreadIds = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (!list.get(i).isHaveRead()) {//只保留未读消息的Id
                unreadIds.add(Long.valueOf(list.get(i).getId()));
            }
        }

        long[] result = new long[unreadIds.size()];
        for (int i = 0; i < unreadIds.size(); i++) {
            result[i] = unreadIds.get(i);
        }
        postNotificationRead(result);
    }

    public void loadMoreNotificationsData(int skip, int rows) {
        OkHttpUtils.get().url(Constants_http.getMessage())
                .addParams("skip", skip)
                .addParams("rows", rows)
                .build()
                .execute(new NotificationCallback() {
                    @Override
                    public void onResponse(NotificationResponse response) {
                        super.onResponse(response);
                        if (response != null && response.Succeed) {
                            // mBody is null if load-more runs before any successful first load, so
                            // a new list is started to give addAll a target.
                            if (mBody == null) {
                                mBody = new ArrayList<>();
                            }
                            mBody.addAll(response.getBody());
                            // The whole accumulated list is passed to the view, not only the new
                            // page.
                            mView.setupMoreNotificationsData(mBody);
                            // The refresh indicator is cleared only on success; a failed load-more
                            // leaves it as it was.
                            mView.setRefresh(false);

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

    /**
     * 设置已读状态
     */
    public void postNotificationRead(long[] ids) {
        // The ids are sent in a JSON body under the key "qwertyuiop". A successful response is
        // only logged, and no local state changes here.
        OkHttpUtils.PostJson().url(Constants_http.postMessageRead())
                .addParams("qwertyuiop", ids)
                .build()
                .execute(new ReadNotificationCallback() {
                    @Override
                    public void onResponse(ReadNotificationResponse response) {
                        super.onResponse(response);
                        if (response != null && response.Succeed) {
                            LogUtil.log("全部标记为已读了，，，，，");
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
     * 手动设置全部已读，未读消息在集合里，
     *
     * @param list
     * @return
     */
    public long[] setAllNotificationsRead(List<NotificationBean> list) {
        List<String> unreadIds = new ArrayList<>();
        // An empty list returns an empty array before any work is done.
        if (list.isEmpty()) {
            return new long[]{};
        }
        for (int i = 0; i < list.size(); i++) {
            // Each unread bean is flipped to read in place, so the caller's list updates at once.
            // Ids pass through String and are parsed back to long; for example, id 5 unread and id
            // 7 read give [5].
            if (!list.get(i).isHaveRead()) {
                list.get(i).setHaveRead(true);
                unreadIds.add(String.valueOf(list.get(i).getId()));
            }
        }
        long[] result = new long[unreadIds.size()];
        for (int i = 0; i < unreadIds.size(); i++) {
            result[i] = Long.valueOf(unreadIds.get(i)).longValue();
        }
        return result;
    }


    /**
     * 设置单条消息已读
     *
     * @param position
     */
    public void setNotificatonReadByPosition(int position) {
        // position must be a valid index into mBody; an out-of-range index, or a null mBody,
        // throws here.
        NotificationBean bean = mBody.get(position);
        if (!bean.isHaveRead()) {
            // Only unread items are posted. The local flag is set right after the post is started,
            // whatever the server's answer turns out to be.
            long[] ids = {Long.valueOf(bean.getId())};
            postNotificationRead(ids);
            bean.setHaveRead(true);
        }
        // The row is redrawn whether or not its state changed.
        mView.notifyItemChanged(position);
    }

}
