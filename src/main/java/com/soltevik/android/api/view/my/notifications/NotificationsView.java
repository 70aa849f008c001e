/*
 * Declares what the notifications list screen exposes: a NotificationBean list, further lists
 * through setupMoreNotificationsData, a redraw of one row by its position, and the refresh flag.
 */
package com.soltevik.android.api.view.my.notifications;

import com.soltevik.android.api.entity.my.notificatons.NotificationBean;
import com.soltevik.android.api.view.View;

import java.util.List;

public interface NotificationsView extends View {

    void setupNotificationsData(List<NotificationBean> mList);

    void setupMoreNotificationsData(List<NotificationBean> mList);

    void notifyItemChanged(int position);

    void setRefresh(boolean isRefresh);
}
