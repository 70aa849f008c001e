/*
 * A RecyclerView adapter fills a three-column grid of artwork thumbnails, each with a tag icon
 * that shows whether it is chosen. Selection lives in isSelected, a Boolean list that the add and
 * refresh methods keep index-aligned with mDataSource; changeSelectedState and changeSelect
 * rewrite it and notify the view. Taps are not handled here but forwarded to the registered
 * onPicClickLitener: a tap on the tag reports the position and its current flag, and a tap on the
 * image reports only the position. The width passed to the add methods sets the cell size.
 */
package com.soltevik.android.wall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.soltevik.android.R;
import com.soltevik.android.home.bean.ArtWorksBean;
import com.soltevik.android.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class GalarayAdapter extends
        RecyclerView.Adapter<GalarayAdapter.SimpleCardViewHolder> {
    private List<ArtWorksBean> mDataSource = new ArrayList<>();
    private LayoutInflater mInflater;
    private BitmapUtils bitmapUtils;
    private BitmapDisplayConfig config;
    private Context mCtx;
    public onPicClickLitener listener;
    /**
     * Entry i is the chosen flag of item i; onBindViewHolder reads it for every bound position, so
     * it must be at least as long as mDataSource.
     */
    public ArrayList<Boolean> isSelected = new ArrayList<Boolean>();
    /**
     * Full grid width in pixels, stored by each add method and used to size every cell.
     */
    private int mWidth;

    class SimpleCardViewHolder extends RecyclerView.ViewHolder {
        public ImageView activity_choose_galaray_iv_tag;
        public ImageView activity_choose_galaray_iv;
        public int mPosition;
        public int mType;
        public SimpleCardViewHolder(View itemView) {
            super(itemView);
            activity_choose_galaray_iv = (ImageView) itemView.findViewById(R.id.activity_choose_galaray_iv);
            activity_choose_galaray_iv_tag = (ImageView) itemView.findViewById(R.id.activity_choose_galaray_iv_tag);
        }

        public void setMyTag(int type, int position) {
            this.mPosition = position;
            this.mType = type;
        }

        public int getMyTag(int type) {
            return this.mType;
        }
    }
    public GalarayAdapter(Context ctx,BitmapUtils bitmapUtils,BitmapDisplayConfig config) {
        mCtx = ctx;
        this.bitmapUtils = bitmapUtils;
        this.config = config;
        mInflater = LayoutInflater.from(mCtx);
    }

    /**
     * Replaces the list by reference, so later changes the caller makes to that list show through
     * here.
     */
    public void setSelected(ArrayList<Boolean> selected){
        isSelected = selected;
    }

    @Override
    public int getItemCount() {
        return mDataSource == null ? 0 : mDataSource.size();
    }
    @Override
    public void onBindViewHolder(final SimpleCardViewHolder viewholder, final int position) {
        ArtWorksBean bean = mDataSource.get(position);
        ViewGroup.LayoutParams lp = viewholder.activity_choose_galaray_iv.getLayoutParams();
        // The cell side is (width minus 2dp) divided by three; for example, a width of 1080 px
        // with 2dp converted to 6 px gives 358 px square cells.
        lp.width = (mWidth - DensityUtil.dip2px(mCtx,2)) / 3;
        lp.height = (mWidth - DensityUtil.dip2px(mCtx,2)) / 3;
        viewholder.activity_choose_galaray_iv.setLayoutParams(lp);
        viewholder.activity_choose_galaray_iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if(isSelected.get(position)){
            viewholder.activity_choose_galaray_iv_tag.setBackgroundResource(R.drawable.soltevik_wallpicture_selected);
        }else{
            viewholder.activity_choose_galaray_iv_tag.setBackgroundResource(R.drawable.soltevik_wallpicture_default);
        }
        // Thumbnails load through the shared BitmapUtils and display config, with a fixed suffix
        // appended to the image URL.
        bitmapUtils.display(viewholder.activity_choose_galaray_iv, mDataSource.get(position).ImgUrl + "@240w_1e_1c_1pr.src", config);

        // Listeners are reset on each bind and capture that bind's position, so a rebound cell
        // reports its new position.
        viewholder.activity_choose_galaray_iv_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onItemTagClick(position,isSelected.get(position));
                }
            }
        });

        viewholder.activity_choose_galaray_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onItemPicClick(position);
                }
            }
        });
    }


    @Override
    public SimpleCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = mInflater.inflate(R.layout.activity_choose_galaray_item, parent, false);
        SimpleCardViewHolder vh = new SimpleCardViewHolder(rootView);
        vh.setIsRecyclable(true);
        return vh;
    }


    /**
     * mDataSource is cleared first, so position must be 0 for addAll to accept it.
     */
    public void addItems(int position, List<ArtWorksBean> datas,int width) {
        mWidth = width;
        mDataSource.removeAll(mDataSource);
        mDataSource.addAll(position, datas);
        // isSelected only grows here: for example, with 4 old flags and 10 new items, 6 false
        // flags are appended and the old 4 keep their values.
        for(int i=isSelected.size();i<datas.size();i++) {
            isSelected.add(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Sets one flag and rebinds only that cell.
     */
    public void changeSelectedState(int pos, boolean selected){
        isSelected.set(pos,selected);
        notifyItemChanged(pos);
    }

    /**
     * Flags are rebuilt from index strings, so item i is chosen only if "i" is in the list; for
     * example, ["0","2"] over 4 items gives [true,false,true,false].
     */
    public void changeSelect(ArrayList<String> selected){
        for(int i=0;i<mDataSource.size();i++) {
            if (selected.contains(i + "")) {
                isSelected.set(i, true);
            } else {
                isSelected.set(i, false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The removal of all old rows is announced before the data is swapped, then the new rows are
     * reported as inserted; each new item starts with a false flag.
     */
    public void refreshItemsForNew(int position, List<ArtWorksBean> datas,int width) {
        notifyItemRangeRemoved(0, mDataSource.size());
        mWidth = width;
        mDataSource.removeAll(mDataSource);
        mDataSource.addAll(position, datas);
        isSelected.clear();
        for(int i=0;i<datas.size();i++) {
            isSelected.add(false);
        }
        notifyItemRangeInserted(0,mDataSource.size());
    }

    /**
     * New items are inserted at position, with the same number of false flags inserted at the same
     * index so both lists stay aligned; only that range is notified.
     */
    public void addMoreItemsForNew(int position, List<ArtWorksBean> datas,int width) {
        mWidth = width;
        List<Boolean> booleen = new ArrayList<>();
        for(int i=0;i<datas.size();i++) {
            booleen.add(false);
        }
        mDataSource.addAll(position, datas);
        isSelected.addAll(position, booleen);
        notifyItemRangeInserted(position, datas.size());
    }

    /**
     * Callbacks for the two tap targets in a cell; the adapter only reports taps, and the receiver
     * decides whether to call changeSelectedState.
     */
    public interface onPicClickLitener {
        void onItemTagClick(int pos,boolean isSelected);
        void onItemPicClick(int pos);
    }

    public void setOnPicClickLitener(onPicClickLitener listener) {
        this.listener = listener;
    }

}
