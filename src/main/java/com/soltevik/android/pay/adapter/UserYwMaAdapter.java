/*
 * Shows the codes applied to an order in a classic BaseAdapter list, one row per UserYwBean with
 * the code and the amount it subtracts. setData swaps in a new list and refreshes the list. A tap
 * on a row's delete icon passes that row's position to the registered listener. The adapter itself
 * removes nothing, so the listener owns any change to the data.
 */
package com.soltevik.android.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.soltevik.android.R;
import com.soltevik.android.pay.bean.UserYwBean;
import com.soltevik.android.view.TextViewForPingFang;

import java.util.ArrayList;
import java.util.List;

public class UserYwMaAdapter extends BaseAdapter {

    public List<UserYwBean> mlist = new ArrayList<>();
    public Context mContext;
    public onDeleteOnclickListener listener;

    public UserYwMaAdapter(Context Context) {
        mContext = Context;
    }

    /**
     * Keeps the caller's list by reference. Null is accepted and counts as zero rows.
     */
    public void setData(List<UserYwBean> data) {
        mlist = data;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int position) {
        // Not bounds-checked, so callers must pass a position below getCount.
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated only when no recycled view is given. The holder is stored in the
        // view's tag, so later binds skip the findViewById lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.activity_place_order_user_ywma, null);
            holder.activity_place_order_use_delete = (ImageView) convertView.findViewById(R.id.activity_place_order_use_delete);
            holder.activity_place_order_use_ma = (TextViewForPingFang) convertView.findViewById(R.id.activity_place_order_use_ma);
            holder.activity_place_order_use_money = (TextViewForPingFang) convertView.findViewById(R.id.activity_place_order_use_money);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.activity_place_order_use_ma.setText("艺网码" + mlist.get(position).getYwma());
        // The amount is shown as a deduction, with a "-￥ " prefix before getLessmoney.
        holder.activity_place_order_use_money.setText("-￥ " + mlist.get(position).getLessmoney());

        // A new click listener is set on every bind so that it reports this bind's position, not
        // the position the recycled view first had.
        holder.activity_place_order_use_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDelete(position);

                }
            }
        });

        return convertView;
    }

    public void setOnDeleteListener(onDeleteOnclickListener listen) {
        listener = listen;
    }


    /**
     * Caches the three child views of one row so they are looked up only once per inflated view.
     */
    public class ViewHolder {
        public ImageView activity_place_order_use_delete;
        public TextViewForPingFang activity_place_order_use_ma;
        public TextViewForPingFang activity_place_order_use_money;

    }


    public interface onDeleteOnclickListener {
        public void onDelete(int position);
    }

}
