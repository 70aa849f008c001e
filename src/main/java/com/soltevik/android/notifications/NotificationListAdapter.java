package com.soltevik.android.notifications;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltevik.android.R;
import com.soltevik.android.util.DateUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws each notification with its content, send time, sender, an unread dot, and a link icon for
 * http URLs.
 */
public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.NfViewHolder> {

    public onNotificationItemClickListener listener;
    public Context mContext;
    public List<NotificationBean> mList = new ArrayList<>();

    public NotificationListAdapter(Context context) {
        mContext = context;
    }

    /**
     * Keeps the given list itself and redraws every row. A null list shows as empty.
     */
    public void setData(List<NotificationBean> data) {
        mList = data;
        notifyDataSetChanged();
    }

    @Override
    public NfViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.activity_nf_rc_item, parent, false);
        return new NfViewHolder(view);
    }

    @Override
    public void onBindViewHolder(NfViewHolder holder, final int position) {
        holder.activity_nf_rc_item_tv_content.setText(mList.get(position).getContent());
        // SendTime is an ISO 8601 string. It is converted to milliseconds, then formatted for
        // display.
        long timeFromISO8601TimeType = DateUtil.getTimeFromISO8601TimeType(mList.get(position).getSendTime());
        String time = DateUtil.getYYMMDDhhmmssFromMilliseconds(timeFromISO8601TimeType);
        holder.activity_nf_rc_item_tv_time.setText(time + " 来自 " + mList.get(position).getFromUserName());
        // Both branches set visibility, because recycled holders keep the previous item's state.
        if (mList.get(position).isHaveRead()) {
            holder.activity_nf_rc_item_iv_red.setVisibility(View.GONE);
        } else {
            holder.activity_nf_rc_item_iv_red.setVisibility(View.VISIBLE);
        }
        final String url = mList.get(position).getUrl();
        // Only non-empty URLs containing "http" get the link icon and a click handler that reports
        // the position.
        if (url != null && !url.equalsIgnoreCase("") && url.contains("http")) {
            holder.activity_nf_rc_item_iv_link.setVisibility(View.VISIBLE);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a listener, clicks are ignored.
                    if (listener != null) {
                        listener.onNotificaiontClick(position);
                    }
                }
            });
        } else {
            holder.activity_nf_rc_item_iv_link.setVisibility(View.GONE);
        }

    }

    /**
     * Receives the adapter position of a tapped item that has a link.
     */
    public interface onNotificationItemClickListener {
        void onNotificaiontClick(int position);
    }

    public void setOnNotificationClick(onNotificationItemClickListener l) {
        listener = l;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class NfViewHolder extends RecyclerView.ViewHolder {

        public ImageView activity_nf_rc_item_iv_red;
        public TextView activity_nf_rc_item_tv_time;
        public TextView activity_nf_rc_item_tv_content;
        public ImageView activity_nf_rc_item_iv_link;

        public NfViewHolder(View itemView) {
            super(itemView);
            activity_nf_rc_item_iv_red = (ImageView) itemView.findViewById(R.id.activity_nf_rc_item_iv_red);
            activity_nf_rc_item_tv_time = (TextView) itemView.findViewById(R.id.activity_nf_rc_item_tv_time);
            activity_nf_rc_item_tv_content = (TextView) itemView.findViewById(R.id.activity_nf_rc_item_tv_content);
            activity_nf_rc_item_iv_link = (ImageView) itemView.findViewById(R.id.activity_nf_rc_item_iv_link);

        }
    }
}
