/*
 * Lays out a feed in which each ListView row shows six NewsBean entries as a mosaic of square
 * images: one large tile and five small ones. setData supplies a list of six-item groups. getView
 * picks one of two row layouts by the parity of the row index, sizes every tile from the width
 * passed to the constructor, loads each image with ImageLoader using a shared URL suffix, and
 * attaches a clickListener to each tile. A tap travels from that clickListener to the single
 * OnItemImageClickListener registered through setOnItemImageClickListener, carrying the artwork id
 * of the tapped bean.
 */
package com.soltevik.android.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.soltevik.android.R;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.homepage.bean.NewsBean;
import com.soltevik.android.util.DensityUtil;

import java.util.ArrayList;

/**
 * 首页选择
 */

public class NewWorksAdapter extends BaseAdapter {

    /**
     * Used to inflate row layouts and to convert dip values to pixels in getView.
     */
    public Context mcContext;
    /**
     * Each inner list is one row and must hold at least six beans, since getView reads indexes 0
     * through 5 of it; a null outer list shows as zero rows.
     */
    public ArrayList<ArrayList<NewsBean>> mlist;
    /**
     * Suffix appended to every image URL in this adapter. It is read once when the class is
     * initialized, so SoftApplication.softApplication and its picture config must already exist
     * before NewWorksAdapter is first touched.
     */
    public static final  String appConfig_small_01= SoftApplication.softApplication.getAppConfigPic().getMedium_2x();
    public OnItemImageClickListener listener;  //点击事件监听
    /**
     * Full row width in pixels from which every tile size is derived; it is set once in the
     * constructor and reused on each bind.
     */
    public int mWidth;
    public NewWorksAdapter(Context context,int width) {
        super();
        this.mcContext = context;
        this.mWidth = width;
    }

    /**
     * Replaces the list reference without calling notifyDataSetChanged, so the caller must trigger
     * the refresh itself after setting new data.
     */
    public void setData(ArrayList<ArrayList<NewsBean>> newBeens) {
        this.mlist = newBeens;
    }

    @Override
    public int getCount() {
        return mlist==null?0:mlist.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the whole six-bean group for the row, not a single bean.
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * The value returned must stay in the range 0 to getViewTypeCount() minus 1, so only these two
     * values may be produced.
     */
    @Override
    public int getItemViewType(int position) {
        //根据位置判断加载布局，0-右侧布局，1-左侧布局
        return position % 2 == 0 ? 0 : 1;
    }

    /**
     * ListView keeps a separate recycle pool per view type, so a convertView handed to getView
     * always comes from a row of the same type and its tag is the matching holder class.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getCount reports zero rows while the list is null, so this lookup is only reached after
        // setData has supplied a list.
        ArrayList<NewsBean> sixArrayList = mlist.get(position);
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                RightViewHolder holder01 = null;
                // A fresh row inflates its layout once and caches the six ImageViews in a holder
                // stored as the view tag; recycled rows skip the findViewById lookups.
                if (convertView == null) {
                    holder01 = new RightViewHolder();
                    convertView = LayoutInflater.from(mcContext).inflate(R.layout.fragment_shouye_selection_new_right, null);
                    holder01.fragment_selection_right_01=(ImageView)convertView.findViewById(R.id.fragment_selection_right_01);
                    holder01.fragment_selection_right_02=(ImageView)convertView.findViewById(R.id.fragment_selection_right_02);
                    holder01.fragment_selection_right_03=(ImageView)convertView.findViewById(R.id.fragment_selection_right_03);
                    holder01.fragment_selection_right_04=(ImageView)convertView.findViewById(R.id.fragment_selection_right_04);
                    holder01.fragment_selection_right_05=(ImageView)convertView.findViewById(R.id.fragment_selection_right_05);
                    holder01.fragment_selection_right_06=(ImageView)convertView.findViewById(R.id.fragment_selection_right_06);
                    convertView.setTag(holder01);
                } else {
                    holder01 = (RightViewHolder) convertView.getTag();
                }
                // Small tile side: the width minus 12 dip of gaps, split into three. With mWidth
                // 1080 and dip2px giving 36 for 12 dip, right_width is (1080 - 36) / 3 = 348;
                // integer division drops any remainder.
                int right_width = (mWidth - DensityUtil.dip2px(mcContext, 12)) / 3;

                // Sizes are set on every bind, recycled rows included; each ImageView keeps its
                // own params object, with only height and width overwritten.
                ViewGroup.LayoutParams fragment_selection_right_01_params=holder01.fragment_selection_right_01.getLayoutParams();
                fragment_selection_right_01_params.height=right_width;
                fragment_selection_right_01_params.width=right_width;
                holder01.fragment_selection_right_01.setLayoutParams(fragment_selection_right_01_params);
                ViewGroup.LayoutParams fragment_selection_right_02_params=holder01.fragment_selection_right_02.getLayoutParams();
                fragment_selection_right_02_params.height=right_width;
                fragment_selection_right_02_params.width=right_width;
                holder01.fragment_selection_right_02.setLayoutParams(fragment_selection_right_02_params);

                ViewGroup.LayoutParams fragment_selection_right_03_params=holder01.fragment_selection_right_03.getLayoutParams();
                fragment_selection_right_03_params.height=right_width;
                fragment_selection_right_03_params.width=right_width;
                holder01.fragment_selection_right_03.setLayoutParams(fragment_selection_right_03_params);

                ViewGroup.LayoutParams fragment_selection_right_04_params=holder01.fragment_selection_right_04.getLayoutParams();
                // In the right layout the fourth tile is the large one: the width minus a 6 dip
                // gap minus one small tile. Continuing the example with dip2px giving 18 for 6
                // dip, it is 1080 - 18 - 348 = 714, which equals two small tiles (696) plus the 18
                // pixel gap.
                fragment_selection_right_04_params.height=(mWidth - DensityUtil.dip2px(mcContext, 6))-right_width;
                fragment_selection_right_04_params.width=(mWidth - DensityUtil.dip2px(mcContext, 6))-right_width;
                holder01.fragment_selection_right_04.setLayoutParams(fragment_selection_right_04_params);

                ViewGroup.LayoutParams fragment_selection_right_05_params=holder01.fragment_selection_right_05.getLayoutParams();
                fragment_selection_right_05_params.height=right_width;
                fragment_selection_right_05_params.width=right_width;
                holder01.fragment_selection_right_05.setLayoutParams(fragment_selection_right_05_params);

                ViewGroup.LayoutParams fragment_selection_right_06_params=holder01.fragment_selection_right_06.getLayoutParams();
                fragment_selection_right_06_params.height=right_width;
                fragment_selection_right_06_params.width=right_width;
                holder01.fragment_selection_right_06.setLayoutParams(fragment_selection_right_06_params);
                // The bean at index i goes to tile i + 1 with the same suffix on each URL.
                // ImageLoader loads the images asynchronously into views that may be recycled.
                ImageLoader.getInstance().displayImage(sixArrayList.get(0).getImgUrl()+appConfig_small_01,holder01.fragment_selection_right_01);
                ImageLoader.getInstance().displayImage(sixArrayList.get(1).getImgUrl()+appConfig_small_01,holder01.fragment_selection_right_02);
                ImageLoader.getInstance().displayImage(sixArrayList.get(2).getImgUrl()+appConfig_small_01,holder01.fragment_selection_right_03);
                ImageLoader.getInstance().displayImage(sixArrayList.get(3).getImgUrl()+appConfig_small_01,holder01.fragment_selection_right_04);
                ImageLoader.getInstance().displayImage(sixArrayList.get(4).getImgUrl()+appConfig_small_01,holder01.fragment_selection_right_05);
                ImageLoader.getInstance().displayImage(sixArrayList.get(5).getImgUrl()+appConfig_small_01,holder01.fragment_selection_right_06);

                // A new listener is created on each bind, so a recycled tile drops the artwork id
                // of the row it showed before.
                holder01.fragment_selection_right_01.setOnClickListener(new clickListener(sixArrayList.get(0).getArtworkId()));
                holder01.fragment_selection_right_02.setOnClickListener(new clickListener(sixArrayList.get(1).getArtworkId()));

                holder01.fragment_selection_right_03.setOnClickListener(new clickListener(sixArrayList.get(2).getArtworkId()));
                holder01.fragment_selection_right_04.setOnClickListener(new clickListener(sixArrayList.get(3).getArtworkId()));
                holder01.fragment_selection_right_05.setOnClickListener(new clickListener(sixArrayList.get(4).getArtworkId()));
                holder01.fragment_selection_right_06.setOnClickListener(new clickListener(sixArrayList.get(5).getArtworkId()));
                break;
            case 1:
                LeftViewHolder holder02 = null;
                if (convertView == null) {
                    holder02 = new LeftViewHolder();
                    convertView = LayoutInflater.from(mcContext).inflate(R.layout.fragment_shouye_selection_new_left, null);
                    holder02.fragment_selection_left_01=(ImageView)convertView.findViewById(R.id.fragment_selection_left_01);
                    holder02.fragment_selection_left_02=(ImageView)convertView.findViewById(R.id.fragment_selection_left_02);
                    holder02.fragment_selection_left_03=(ImageView)convertView.findViewById(R.id.fragment_selection_left_03);
                    holder02.fragment_selection_left_04=(ImageView)convertView.findViewById(R.id.fragment_selection_left_04);
                    holder02.fragment_selection_left_05=(ImageView)convertView.findViewById(R.id.fragment_selection_left_05);
                    holder02.fragment_selection_left_06=(ImageView)convertView.findViewById(R.id.fragment_selection_left_06);
                    convertView.setTag(holder02);
                } else {
                    holder02 = (LeftViewHolder) convertView.getTag();
                }
                // Same small-tile formula as the right layout; only the position of the large tile
                // differs.
                int left_width = (mWidth - DensityUtil.dip2px(mcContext, 12)) / 3;

                ViewGroup.LayoutParams fragment_selection_left_01_params=holder02.fragment_selection_left_01.getLayoutParams();
                // In the left layout the first tile is the large one, sized as the width minus 6
                // dip minus one small tile.
                fragment_selection_left_01_params.height=(mWidth - DensityUtil.dip2px(mcContext, 6))-left_width;
                fragment_selection_left_01_params.width=(mWidth - DensityUtil.dip2px(mcContext, 6))-left_width;
                holder02.fragment_selection_left_01.setLayoutParams(fragment_selection_left_01_params);
                ViewGroup.LayoutParams fragment_selection_left_02_params=holder02.fragment_selection_left_02.getLayoutParams();
                fragment_selection_left_02_params.height=left_width;
                fragment_selection_left_02_params.width=left_width;
                holder02.fragment_selection_left_02.setLayoutParams(fragment_selection_left_02_params);

                ViewGroup.LayoutParams fragment_selection_left_03_params=holder02.fragment_selection_left_03.getLayoutParams();
                fragment_selection_left_03_params.height=left_width;
                fragment_selection_left_03_params.width=left_width;
                holder02.fragment_selection_left_03.setLayoutParams(fragment_selection_left_03_params);

                ViewGroup.LayoutParams fragment_selection_left_04_params=holder02.fragment_selection_left_04.getLayoutParams();
                fragment_selection_left_04_params.height=left_width;
                fragment_selection_left_04_params.width=left_width;
                holder02.fragment_selection_left_04.setLayoutParams(fragment_selection_left_04_params);

                ViewGroup.LayoutParams fragment_selection_left_05_params=holder02.fragment_selection_left_05.getLayoutParams();
                fragment_selection_left_05_params.height=left_width;
                fragment_selection_left_05_params.width=left_width;
                holder02.fragment_selection_left_05.setLayoutParams(fragment_selection_left_05_params);

                ViewGroup.LayoutParams fragment_selection_left_06_params=holder02.fragment_selection_left_06.getLayoutParams();
                fragment_selection_left_06_params.height=left_width;
                fragment_selection_left_06_params.width=left_width;
                holder02.fragment_selection_left_06.setLayoutParams(fragment_selection_left_06_params);

                // Same index-to-tile order as the right layout, so bean 0 fills the large tile
                // here, whereas bean 3 fills it in the right layout.
                ImageLoader.getInstance().displayImage(sixArrayList.get(0).getImgUrl()+appConfig_small_01,holder02.fragment_selection_left_01);
                ImageLoader.getInstance().displayImage(sixArrayList.get(1).getImgUrl()+appConfig_small_01,holder02.fragment_selection_left_02);
                ImageLoader.getInstance().displayImage(sixArrayList.get(2).getImgUrl()+appConfig_small_01,holder02.fragment_selection_left_03);
                ImageLoader.getInstance().displayImage(sixArrayList.get(3).getImgUrl()+appConfig_small_01,holder02.fragment_selection_left_04);
                ImageLoader.getInstance().displayImage(sixArrayList.get(4).getImgUrl()+appConfig_small_01,holder02.fragment_selection_left_05);
                ImageLoader.getInstance().displayImage(sixArrayList.get(5).getImgUrl()+appConfig_small_01,holder02.fragment_selection_left_06);
                holder02.fragment_selection_left_01.setOnClickListener(new clickListener(sixArrayList.get(0).getArtworkId()));
                holder02.fragment_selection_left_02.setOnClickListener(new clickListener(sixArrayList.get(1).getArtworkId()));

                holder02.fragment_selection_left_03.setOnClickListener(new clickListener(sixArrayList.get(2).getArtworkId()));
                holder02.fragment_selection_left_04.setOnClickListener(new clickListener(sixArrayList.get(3).getArtworkId()));
                holder02.fragment_selection_left_05.setOnClickListener(new clickListener(sixArrayList.get(4).getArtworkId()));
                holder02.fragment_selection_left_06.setOnClickListener(new clickListener(sixArrayList.get(5).getArtworkId()));
                break;
        }
        return convertView;
    }

    /**
     * Holder for the left layout's six ImageViews, stored as the row view's tag so recycled rows
     * reuse the lookups.
     */
    public class LeftViewHolder {
        public ImageView fragment_selection_left_01,fragment_selection_left_02,fragment_selection_left_03,fragment_selection_left_04,fragment_selection_left_05
        ,fragment_selection_left_06;
    }

    public class RightViewHolder {
        public ImageView fragment_selection_right_01,fragment_selection_right_02,fragment_selection_right_03,fragment_selection_right_04,fragment_selection_right_05
                ,fragment_selection_right_06;
    }

    /**
     * Binds one artwork id to one tile. On a tap it forwards that id to the adapter's listener as
     * read at click time, so a listener registered after binding still receives taps.
     */
    public class clickListener implements View.OnClickListener {

        public int artId;

        public clickListener(int artId) {
            this.artId = artId;
        }
        @Override
        public void onClick(View v) {
            // Taps are ignored while no listener has been registered.
            if (listener != null) {
                listener.onImageClick(artId);
            }
        }

    }

    /**
     * 点击事件
     */
    public void setOnItemImageClickListener(OnItemImageClickListener listener) {
        // Only one listener is kept; calling again replaces it for every tile, including tiles
        // already bound.
        this.listener = listener;
    }

    /**
     * 点击接口
     */
    public interface OnItemImageClickListener {
        /**
         * Receives the artwork id of the tapped bean, as returned by getArtworkId when the row was
         * bound.
         */
        void onImageClick(int artworkId);
    }
}
