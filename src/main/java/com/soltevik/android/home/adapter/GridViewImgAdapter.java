/*
 * Supplies square image cells for a GridView from an array of drawable resource ids, in one of two
 * modes chosen by type at construction. With type 0, each cell is an eighth of the width less
 * 20dp, and the cell at selection_color gets a cover image over its drawable. With any other type,
 * each cell is a fifth of that width, and the cell at selection_pos swaps its drawable for the
 * matching entry of shapeList. Cells are inflated once and reused through a ViewHolder kept in the
 * view's tag, so getView restates size, background and cover on every call.
 */
package com.soltevik.android.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.soltevik.android.R;
import com.soltevik.android.util.DensityUtil;

public class GridViewImgAdapter extends BaseAdapter {
    private Context mcContext;
    private int[] mList;
    private int type = 0;
    private int mWidth;

    /**
     * Selected-state drawables for the non-zero mode, indexed by position, so a selected position
     * in that mode must be below 5.
     */
    private int[] shapeList = new int[]{
            R.drawable.soltevik_filter_fangxing_choosen,
            R.drawable.soltevik_filter_changfangxing_choosen,
            R.drawable.soltevik_filter_shuchangfangxing_choosen,
            R.drawable.soltevik_buyart_filter_circularity_choosen,
            R.drawable.soltevik_filter_buguize_choosen,};
    // 填充数据的list
    public GridViewImgAdapter(Context context, int[] list,int width,int type) {
        mcContext = context;
        mList = list;
        mWidth = width;
        this.type = type;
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
     * Selected cell for the non-zero mode, with -1 meaning none. setSelection does not call
     * notifyDataSetChanged, so the grid shows it only on its next redraw.
     */
    public int selection_pos = -1;
    public void setSelection(int selection_position){
        selection_pos = selection_position;
    }
    /**
     * Selected cell for mode 0; unlike setSelection, setting it redraws the grid at once.
     */
    public int selection_color = -1;
    public void setSelectionColor(int selection_position){
        selection_color = selection_position;
        notifyDataSetChanged();
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are looked up only when a new cell is inflated; recycled cells bring their holder
        // in the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mcContext).inflate(R.layout.activity_choose_gridview_item_img, null);
            holder.activity_choose_gridview_item_img = (ImageView)convertView.findViewById(R.id.activity_choose_gridview_item_img);
            holder.activity_choose_gridview_item_img_cover = (ImageView)convertView.findViewById(R.id.activity_choose_gridview_item_img_cover);
            holder.activity_choose_gridview_item_ll = (RelativeLayout)convertView.findViewById(R.id.activity_choose_gridview_item_ll);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (type == 0){
            ViewGroup.LayoutParams layoutParams = holder.activity_choose_gridview_item_img.getLayoutParams();
            // With mWidth 1080 and dip2px giving 60 for 20dp, each side is (1080-60)/8 = 127 px.
            // The cover gets the same size so it lies exactly over the image.
            layoutParams.height = (mWidth - DensityUtil.dip2px(mcContext, 20))/8;
            layoutParams.width = (mWidth - DensityUtil.dip2px(mcContext, 20))/8;
            holder.activity_choose_gridview_item_img.setLayoutParams(layoutParams);

            ViewGroup.LayoutParams layoutParams_cover = holder.activity_choose_gridview_item_img_cover.getLayoutParams();
            layoutParams_cover.height = (mWidth - DensityUtil.dip2px(mcContext, 20))/8;
            layoutParams_cover.width = (mWidth - DensityUtil.dip2px(mcContext, 20))/8;
            holder.activity_choose_gridview_item_img_cover.setLayoutParams(layoutParams_cover);

            // Both branches set the same background, so only the cover's visibility marks the
            // selection. It is reset to GONE so a reused cell drops an old mark.
            if (selection_color == position) { // 当前选中行变色显示
                holder.activity_choose_gridview_item_img_cover.setVisibility(View.VISIBLE);
                holder.activity_choose_gridview_item_img.setBackgroundResource(mList[position]);
            } else {
                holder.activity_choose_gridview_item_img_cover.setVisibility(View.GONE);
                holder.activity_choose_gridview_item_img.setBackgroundResource(mList[position]);
            }
        }else{
            ViewGroup.LayoutParams layoutParams_cover = holder.activity_choose_gridview_item_ll.getLayoutParams();
            // This mode sizes the surrounding layout rather than the image, at a fifth:
            // (1080-60)/5 = 204 px in the same example.
            layoutParams_cover.height = (mWidth - DensityUtil.dip2px(mcContext, 20))/5;
            layoutParams_cover.width = (mWidth - DensityUtil.dip2px(mcContext, 20))/5;
            holder.activity_choose_gridview_item_ll.setLayoutParams(layoutParams_cover);


            if (selection_pos == position) { // 当前选中行变色显示
                holder.activity_choose_gridview_item_img.setBackgroundResource(shapeList[position]);
            } else {
                holder.activity_choose_gridview_item_img.setBackgroundResource(mList[position]);
            }
        }
        return convertView;
    }
    public class ViewHolder {
        public ImageView activity_choose_gridview_item_img;
        public ImageView activity_choose_gridview_item_img_cover;
        public RelativeLayout activity_choose_gridview_item_ll;
    }
}
