/*
 * Shows browsing history as rows grouped by date, each with a date label and a horizontal inner
 * list of that day's artworks. Every bind builds a fresh NewWallHistoryItemAdapter over the shared
 * orgin_Data_Source list and registers this adapter as its tag listener. This adapter then
 * forwards those tag taps to its own onHistoryClickLitener. The adapter field keeps only the inner
 * adapter from the most recent bind.
 */
package com.soltevik.android.wall.newwall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.soltevik.android.R;
import com.soltevik.android.api.entity.my.collect.HistoryBean;
import com.soltevik.android.home.bean.ArtWorksBean;
import com.soltevik.android.util.DataUtils;
import com.soltevik.android.util.DateUtil;
import com.soltevik.android.util.LogUtil;

import java.text.ParseException;
import java.util.List;

class NewWallHistoryAdapter extends RecyclerView.Adapter<NewWallHistoryAdapter.MyViewHolder> implements NewWallHistoryItemAdapter.onHistoryTagClickListener {

    public Context mContext;

    public onHistoryClickLitener listener;

    public List<HistoryBean> mList;

    /**
     * Inner adapter created by the latest onBindViewHolder; it stays null until a row has been
     * bound.
     */
    NewWallHistoryItemAdapter adapter;

    private List<ArtWorksBean> orgin_Data_Source;

    public NewWallHistoryAdapter(Context ctx, List<ArtWorksBean> orgin_Data_Source) {
        this.mContext = ctx;
        this.orgin_Data_Source = orgin_Data_Source;
    }

    /**
     * Needs a row to have been bound and setData to have been called, since it uses adapter and
     * mList. Only the last inner adapter is updated directly; the full rebind that follows builds
     * new inner adapters over the new list for the other rows.
     */
    public void updateDataSource(List<ArtWorksBean> orgin_Data_Source) {
        this.orgin_Data_Source = orgin_Data_Source;
        adapter.updateDataSource(orgin_Data_Source);
        notifyDataSetChanged();
        notifyItemRangeChanged(0, mList.size());
    }

    /**
     * Stores the list without notifying, so the caller must trigger the refresh.
     */
    public void setData(List<HistoryBean> list) {
        this.mList = list;
        LogUtil.log("-=-=-=-=-=-=-=-=-=-=-=---------------------=======");
    }

    public void addItems(List<HistoryBean> list) {

        // Appends to the held list, which must already be set and mutable, and notifies only the
        // new range; e.g. 4 groups plus 2 gives an insertion at 4 with count 2.
        int start = this.mList.size();

        this.mList.addAll(list);

        notifyItemRangeInserted(start, list.size());

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.fragment_collect_history_item, parent, false));

    }

    /**
     * Relays inner-list tag taps unchanged to the outer listener, if one is set.
     */
    @Override
    public void onHistoryTagDeleteClick(int position, List<ArtWorksBean> orgin_Data_Source, int delectFlag) {

        if (listener != null) {
            listener.onHistoryTagDelete(position, orgin_Data_Source,delectFlag);
        }

    }

    @Override
    public void onHistoryTagAddClick(int position, List<ArtWorksBean> orgin_Data_Source) {

        if (listener != null) {
            listener.onHistoryTagAdd(position, orgin_Data_Source);
        }

    }


    public interface onHistoryClickLitener {

        void onHistoryTagAdd(int position, List<ArtWorksBean> orgin_Data_Source);

        void onHistoryTagDelete(int position, List<ArtWorksBean> orgin_Data_Source,int delectFlag);

    }

    public void setOnPicClickLitener(onHistoryClickLitener listener) {
        this.listener = listener;
    }



    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        String timeString = null;

        // The ISO 8601 date string becomes milliseconds and then a short date string, which is
        // used only for the today and yesterday checks.
        long time_long = DateUtil.getTimeFromISO8601TimeType(mList.get(position).getDate());

        String time_YYMMDD = DateUtil.getYYMMDDFromMilliseconds(time_long);

        // Only the first two groups may be labelled as today / yesterday
        if (position == 0 || position == 1) {
            try {
                if (DataUtils.IsToday(time_YYMMDD)) {

                    holder.fragment_collect_history_item_time.setText("今天");

                } else if (DataUtils.IsYesterday(time_YYMMDD)) {

                    holder.fragment_collect_history_item_time.setText("昨天");

                } else {

                    timeString = DateUtil.getyyyyNmmYddRFromMilliseconds(time_long);

                    holder.fragment_collect_history_item_time.setText(timeString);

                }
            } catch (ParseException e) {
                // On a parse failure the label is not set, so a recycled row keeps the text it
                // showed before.
                e.printStackTrace();
            }
        } else {
            // Later groups always show the full formatted date.
            timeString = DateUtil.getyyyyNmmYddRFromMilliseconds(time_long);

            holder.fragment_collect_history_item_time.setText(timeString);

        }

        LinearLayoutManager manager = new LinearLayoutManager(mContext);

        manager.setOrientation(LinearLayoutManager.HORIZONTAL);

        holder.fragment_collect_history_item_list.setLayoutManager(manager);

        // A new inner adapter is built on each bind, so every row reads the current shared list
        // reference.
        adapter = new NewWallHistoryItemAdapter(mContext, orgin_Data_Source);

        adapter.setOnHistoryTagClickListener(this);

        holder.fragment_collect_history_item_list.setAdapter(adapter);

        // Each group's artworks become the inner list's rows.
        adapter.setData(mList.get(position).getArtworks());

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView fragment_collect_history_item_time;
        RecyclerView fragment_collect_history_item_list;

        public MyViewHolder(View itemView) {

            super(itemView);
            fragment_collect_history_item_time = (TextView) itemView.findViewById(R.id.fragment_collect_history_item_time);
            fragment_collect_history_item_list = (RecyclerView) itemView.findViewById(R.id.fragment_collect_history_item_list);

        }

    }
}
