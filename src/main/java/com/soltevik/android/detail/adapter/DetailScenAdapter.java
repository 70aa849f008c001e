/*
 * Lays out life-scene previews for one artwork. setData supplies the scenes, the artwork image URL
 * and the sizes used to scale it. getView sizes each scene background to the adapter width and
 * places a card holding the artwork over the scene's center point. The last row is always a fixed
 * photo-scene entry with a drawable background and no card, and the row before it carries a hint
 * label. The height field is rewritten on each getView call and read only within that call.
 */
package com.soltevik.android.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.soltevik.android.R;
import com.soltevik.android.detail.bean.LifeSceneBean;
import com.soltevik.android.libs.image.ImageLoader;

import java.util.List;

public class DetailScenAdapter extends BaseAdapter {
    private Context mcContext;
    private List<LifeSceneBean> mlist;
    /**
     * Row width in pixels; every image, click area and card position is scaled to it.
     */
    private int mwidth;
    private String art_url;
    private double indeed_width;
    private double iv_height;
    private double iv_width;
    private int height;

    public DetailScenAdapter(Context context, int width) {
        this.mcContext = context;
        this.mwidth = width;
    }

    /**
     * indeed_width is measured in the scene background's units, since getView scales it by mwidth
     * over the background width. iv_width and iv_height only give the artwork's aspect ratio. The
     * list refreshes right away.
     */
    public void setData(List<LifeSceneBean> list, String artUrl, double indeed_width, double iv_width, double iv_height) {
        this.mlist = list;
        this.art_url = artUrl;
        this.indeed_width = indeed_width;
        this.iv_height = iv_height;
        this.iv_width = iv_width;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mlist == null ? 0 : mlist.size();
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mcContext).inflate(R.layout.activity_detail_scen_item, null);
            holder.activity_detail_scen_iv = convertView.findViewById(R.id.activity_detail_scen_iv);
            holder.activity_detail_scen_tv = convertView.findViewById(R.id.activity_detail_scen_tv);
            holder.activity_detail_scen_card = convertView.findViewById(R.id.activity_detail_scen_card);
            holder.activity_detail_scen_iv_artwork = convertView.findViewById(R.id.activity_detail_scen_iv_artwork);
            holder.activity_detail_scen_rl_goto = convertView.findViewById(R.id.activity_detail_scen_rl_goto);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The last position ignores its bean. It shows a fixed label and drawable, clears any
        // image a recycled row had loaded, hides the card and uses a height ratio of 0.56; for
        // example, width 1080 gives height 604.
        if (position == mlist.size() - 1) {
            holder.activity_detail_scen_tv.setVisibility(View.VISIBLE);
            holder.activity_detail_scen_tv.setText("实拍场景");
            holder.activity_detail_scen_iv.setBackgroundResource(R.drawable.new_detail_scen);
            holder.activity_detail_scen_iv.setImageDrawable(null);
            holder.activity_detail_scen_card.setVisibility(View.GONE);

            //底图
            ViewGroup.LayoutParams layoutParams = holder.activity_detail_scen_iv.getLayoutParams();
            layoutParams.height = (int) (mwidth * 0.56);
            layoutParams.width = mwidth;
            holder.activity_detail_scen_iv.setLayoutParams(layoutParams);
            //点击区域
            ViewGroup.LayoutParams layoutParams1 = holder.activity_detail_scen_rl_goto.getLayoutParams();
            layoutParams1.width = mwidth;
            layoutParams1.height = (int) (mwidth * 0.56);
            holder.activity_detail_scen_rl_goto.setLayoutParams(layoutParams1);

        } else {
            LifeSceneBean lifeSceneBean = mlist.get(position);
            holder.activity_detail_scen_card.setVisibility(View.VISIBLE);
            //拿到他的高度
            height = (int) (((double) lifeSceneBean.getImageHeight() / (double) lifeSceneBean.getImageWidth()) * mwidth);
            //设置图片的高度和宽度是多少
            ViewGroup.LayoutParams layoutParams = holder.activity_detail_scen_iv.getLayoutParams();
            layoutParams.width = mwidth;
            layoutParams.height = height;
            holder.activity_detail_scen_iv.setLayoutParams(layoutParams);

            //设置可点击的区域的高度和宽度
            ViewGroup.LayoutParams layoutParams1 = holder.activity_detail_scen_rl_goto.getLayoutParams();
            layoutParams1.width = mwidth;
            layoutParams1.height = height;
            holder.activity_detail_scen_rl_goto.setLayoutParams(layoutParams1);

            //计算出卡片的宽度和高度
            int card_width = (int) (((double) mwidth / lifeSceneBean.getBackgroupWidth()) * indeed_width);
            int card_height = (int) (iv_height / iv_width * card_width);
            //设置卡片的宽度和高度
            ViewGroup.LayoutParams layoutParams2 = holder.activity_detail_scen_card.getLayoutParams();
            layoutParams2.width = card_width;
            layoutParams2.height = card_height;
            holder.activity_detail_scen_card.setLayoutParams(layoutParams2);
            //计算出图片的中心点触点
            int point_x = (int) (((double) lifeSceneBean.getCenterPoint().getLeft() / lifeSceneBean.getImageWidth()) * mwidth);
            int point_y = (int) (((double) lifeSceneBean.getCenterPoint().getTop() / lifeSceneBean.getImageHeight()) * height);
            //计算出卡片的边距是多少
            int art_top = (point_x - card_width / 2);
            int art_bottom = (point_y - card_height / 2);
            //设置布局--边距
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(holder.activity_detail_scen_card.getLayoutParams());
            params.setMargins(art_top, art_bottom, 0, 0);
            holder.activity_detail_scen_card.setLayoutParams(params);

            // Every scene card shows the same artwork image from setData, while each background
            // comes from its own scene's URL.
            ImageLoader.INSTANCE.display(mcContext,holder.activity_detail_scen_iv_artwork, art_url);
            ImageLoader.INSTANCE.display(mcContext, holder.activity_detail_scen_iv, mlist.get(position).getBackgroupImageUrl());


            // Only the second-to-last row shows the hint label. Other rows clear and hide the
            // text, because a recycled row may still hold it.
            if (position == mlist.size() - 2) {
                holder.activity_detail_scen_tv.setVisibility(View.VISIBLE);
                holder.activity_detail_scen_tv.setText("点击进入预设场景");

            } else {
                holder.activity_detail_scen_tv.setVisibility(View.GONE);
                holder.activity_detail_scen_tv.setText("");
            }


        }


        return convertView;
    }

    class ViewHolder {
        public ImageView activity_detail_scen_iv;
        public TextView activity_detail_scen_tv;
        public CardView activity_detail_scen_card;
        public ImageView activity_detail_scen_iv_artwork;
        public RelativeLayout activity_detail_scen_rl_goto;

    }

}
