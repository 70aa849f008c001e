/*
 * Builds the list of specials. Each row shows a cover image, tag, title, summary, view count and a
 * count-and-total-price line, plus a horizontal RecyclerView of the special's artworks driven by a
 * fresh SelectionZhuantiItemAdapter. Taps on the text block go to the OnItemAppClickListener set
 * through setOnItemAppClick. That listener must be registered before any row is tapped, because it
 * is called without a null check.
 */
package com.soltevik.android.homepage.adapter;

import android.content.Context;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.soltevik.android.R;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.homepage.bean.SpecialBean;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.view.TextViewForPingFang;

import java.util.List;

public class SpecialAdapter extends BaseAdapter {
    /**
     * A null list reports zero rows; setData swaps the list without notifying, so callers refresh
     * the list themselves.
     */
    public List<SpecialBean> mList;
    public Context mContext;
    public static final  String appConfig_small_01= SoftApplication.softApplication.getAppConfigPic().getMedium_2x();

    public OnItemAppClickListener onitemapplistener;

    public SpecialAdapter(Context context) {
        this.mContext = context;
    }

    public void setData(List<SpecialBean> beens) {
        this.mList = beens;

    }

    public List<SpecialBean> getData() {
        return mList;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fragment_special_item, null);
            holder.fragment_special_img = (ImageView) convertView.findViewById(R.id.fragment_special_img);
            holder.fragment_special_recyclerview = (RecyclerView) convertView.findViewById(R.id.fragment_special_recyclerview);
            holder.fragment_special_rl_tv_title = (TextViewForPingFang) convertView.findViewById(R.id.fragment_special_rl_tv_title);
            holder.fragment_special_rl_tv = (RelativeLayout) convertView.findViewById(R.id.fragment_special_rl_tv);
            holder.fragment_special_rl_tv_main_title = (TextViewForPingFang) convertView.findViewById(R.id.fragment_special_rl_tv_main_title);
            holder.fragment_special_rl_tv_main_tips = (TextViewForPingFang) convertView.findViewById(R.id.fragment_special_rl_tv_main_tips);
            holder.fragment_special_rl_tv_shownum= (TextViewForPingFang) convertView.findViewById(R.id.fragment_special_rl_tv_shownum);
            holder.fragment_special_rl_tv_price = (TextViewForPingFang) convertView.findViewById(R.id.fragment_special_rl_tv_price);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The list_anim animation is attached on every bind, so recycled rows animate as well as
        // newly inflated ones.
        Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.list_anim);
        convertView.setAnimation(animation);
        SpecialBean specialBean=mList.get(position);
        // Unlike the inner thumbnails, the cover URL is loaded as given, with no size suffix
        // appended.
        ImageLoader.getInstance().displayImage(mList.get(position).getImgUrl(),holder.fragment_special_img);
        holder.fragment_special_rl_tv_title.setText(specialBean.getMainTag());
        holder.fragment_special_rl_tv_main_title.setText(specialBean.getTitle());
        holder.fragment_special_rl_tv_main_tips.setText(specialBean.getSummary());
        // Concatenating with an empty string passes the count to setText as text rather than as an
        // int, which a TextView would treat as a string resource id.
        holder.fragment_special_rl_tv_shownum.setText(""+specialBean.getViewCount());
        // For a special with 3 artworks the text starts "3件  总价值￥", followed by the price sum as
        // formatted by StringUtil.removeZeroFromDouble.
        holder.fragment_special_rl_tv_price.setText(specialBean.getArtworkCount()+"件  总价值￥"+ StringUtil.removeZeroFromDouble(specialBean.getPriceSum()));

        // A new inner adapter and horizontal LinearLayoutManager are created on each bind, so a
        // recycled row never keeps the previous special's artworks. The inner setData call then
        // triggers the inner list's refresh.
        final SelectionZhuantiItemAdapter  adapter = new SelectionZhuantiItemAdapter(mContext);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        holder.fragment_special_recyclerview.setLayoutManager(linearLayoutManager);
        holder.fragment_special_recyclerview.setAdapter(adapter);
        adapter.setData(mList.get(position).getArtworks());
        holder.fragment_special_rl_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Reports the row position captured at bind time, which indexes into the list
               // returned by getData().
               onitemapplistener.onSpecialClick(position);

            }
        });
        return convertView;
    }
    public class ViewHolder {
        public ImageView fragment_special_img;
        public RecyclerView fragment_special_recyclerview;
        public TextViewForPingFang fragment_special_rl_tv_title,fragment_special_rl_tv_main_title,fragment_special_rl_tv_main_tips,fragment_special_rl_tv_price,fragment_special_rl_tv_shownum;
        public RelativeLayout fragment_special_rl_tv;
    }

    /**
     * Keeps a single listener; a later call replaces it for every row.
     */
    public void setOnItemAppClick(OnItemAppClickListener listener) {
        onitemapplistener = listener;
    }

    public interface OnItemAppClickListener {
        void onDetailsClick(int position, int height);
        void onSpecialClick(int position);
    }
}
