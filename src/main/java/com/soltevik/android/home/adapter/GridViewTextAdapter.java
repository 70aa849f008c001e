/*
 * Feeds a GridView with text cells from a string array set through setData, marking one cell as
 * chosen. How getView styles each cell depends on type. Type 0 gives the clickItem cell a black
 * rounded background with white text and the rest the plain style, type 1 puts every cell in the
 * plain style, and the default -1 only sets the text.
 */
package com.soltevik.android.home.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.soltevik.android.R;

public class GridViewTextAdapter extends BaseAdapter {
    private Context mcContext;
    private String[] mList;
    // 填充数据的list
    public GridViewTextAdapter(Context context) {
        mcContext = context;
    }

    /**
     * Must run before the grid first calls getCount, which reads mList.length.
     */
    public void setData(String[] list){
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mList.length;
    }
    @Override
    public Object getItem(int position) {
        return mList[position];
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Chosen position, with -1 for none; setting it triggers a redraw.
     */
    private int clickItem = -1;
    public void setSelection(int position){
        clickItem = position;
        notifyDataSetChanged();
    }

    private int type = -1;


    /**
     * Only stores the mode, which takes effect on the next redraw, such as the one setSelection
     * triggers.
     */
    public void setType(int typePos){
        type= typePos;
    }

    public int getType(){
        return type;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mcContext).inflate(R.layout.activity_choose_gridview_item, null);
            holder.tv_item = (TextView)convertView.findViewById(R.id.activity_choose_gridview_tv_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.tv_item.setText(mList[position]);

        // With type -1 neither branch runs, so a recycled cell keeps whatever background and
        // colour it was last given.
        if (type == 0){
            // 当前需要选中的行
            changeItemView(holder.tv_item, position);
        }else if (type == 1){
            changeItemViewToNormal(holder.tv_item, position);
        }
        return convertView;
    }

    public class ViewHolder {
        TextView tv_item;
    }


    /**
     * 选中，让文本框加上选中的效果
     * @param view
     * @param position
     */
    public void changeItemView(TextView view, int position) {
        // A cell counts as selected only when its position equals clickItem, so at most one cell
        // is black at a time.
        if (clickItem == position) { // 当前选中行变色显示
            view.setBackgroundResource(R.drawable.textview_circle_bg_black);
            view.setTextColor(ContextCompat.getColor(mcContext,R.color.white));
        } else {
            view.setBackgroundResource(R.drawable.textview_circle_bg);
            view.setTextColor(ContextCompat.getColor(mcContext, R.color.acolor_c6));
        }
    }
    /**
     * 恢复默认
     * @param view
     * @param position
     */
    public void changeItemViewToNormal(TextView view, int position) {
        view.setText(mList[position]);
        view.setBackgroundResource(R.drawable.textview_circle_bg);
        view.setTextColor(ContextCompat.getColor(mcContext, R.color.acolor_c6));
    }
}
