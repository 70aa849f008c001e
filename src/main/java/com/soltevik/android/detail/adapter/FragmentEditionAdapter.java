/*
 * Shows an artwork's editions as text cells and marks one of them as chosen. setData supplies the
 * Edition list, changeItem records the chosen position and style and then refreshes, and getView
 * picks each cell's text color and background. That choice depends on whether the edition can be
 * sold and whether its cell is the chosen one. The holder of the most recently bound cell is also
 * kept in a field, which getViewHolder returns.
 */
package com.soltevik.android.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.soltevik.android.R;
import com.soltevik.android.api.entity.find.Edition;
import com.soltevik.android.util.LogUtil;

import java.util.List;

public class FragmentEditionAdapter extends BaseAdapter {
    public Context mContext;
    public List<Edition> editionses;

    public FragmentEditionAdapter(Context context) {
        this.mContext = context;

    }

    /**
     * -1 means nothing is chosen, so no cell matches and every sellable cell uses the gray style.
     */
    public int mPosition = -1;
    /**
     * Style of the chosen cell. Only 1 gives the black style; 0 or any other value, including the
     * starting -1, gives gray.
     */
    public int mType = -1;

    public void setData(List<Edition> list) {
        this.editionses = list;
        // toString is called on the list here, so passing null throws at this line.
        LogUtil.log("看看数据===" + editionses.toString());
    }

    public List<Edition> getData() {
        return editionses;
    }

    @Override
    public int getCount() {
        return editionses == null ? 0 : editionses.size();
    }

    @Override
    public Object getItem(int position) {
        return editionses.get(position);
    }

    /**
     * Overwritten on every getView call, so it refers to whichever cell was bound last, which need
     * not be the chosen one.
     */
    ViewHolder holder;

    public ViewHolder getViewHolder() {
        return holder;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * @param position 选中的位置
     * @param type     0 灰色样式，1 黑色样式
     */
    public void changeItem(int position, int type) {
        this.mType = type;
        mPosition = position;

        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final Edition editions = editionses.get(position);
        holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_detail_pop_gridview_item, null);
            holder.fragment_detail_pop_gridview_item_tv = convertView.findViewById(R.id.fragment_detail_pop_gridview_item_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.fragment_detail_pop_gridview_item_tv.setText(editions.getName());

        // A cell that cannot be sold always gets the c7 text color on a gray background, whatever
        // is chosen. A sellable cell turns black only when it sits at mPosition and mType is 1;
        // for example, changeItem(2, 1) turns only cell 2 black.
        if (editions.getCanSold()) {
            if (position == mPosition) {
                if (mType == 0) {
                    holder.fragment_detail_pop_gridview_item_tv.setTextColor(ContextCompat.getColor(mContext, R.color.acolor_c5));
                    holder.fragment_detail_pop_gridview_item_tv.setBackgroundResource(R.drawable.fragment_detail_textview_gray_c);
                } else if (mType == 1) {
                    holder.fragment_detail_pop_gridview_item_tv.setTextColor(ContextCompat.getColor(mContext, R.color.acolor_c10));
                    holder.fragment_detail_pop_gridview_item_tv.setBackgroundResource(R.drawable.fragment_detail_textview_black_c);
                } else {
                    holder.fragment_detail_pop_gridview_item_tv.setTextColor(ContextCompat.getColor(mContext, R.color.acolor_c5));
                    holder.fragment_detail_pop_gridview_item_tv.setBackgroundResource(R.drawable.fragment_detail_textview_gray_c);
                }

            } else {
                holder.fragment_detail_pop_gridview_item_tv.setTextColor(ContextCompat.getColor(mContext, R.color.acolor_c5));
                holder.fragment_detail_pop_gridview_item_tv.setBackgroundResource(R.drawable.fragment_detail_textview_gray_c);

            }
        } else {
            holder.fragment_detail_pop_gridview_item_tv.setTextColor(ContextCompat.getColor(mContext, R.color.acolor_c7));

            holder.fragment_detail_pop_gridview_item_tv.setBackgroundResource(R.drawable.fragment_detail_textview_gray_c);
        }


        return convertView;
    }

    public class ViewHolder {
        public TextView fragment_detail_pop_gridview_item_tv;


    }
}
