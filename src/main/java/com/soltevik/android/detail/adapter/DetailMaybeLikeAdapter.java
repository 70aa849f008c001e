/*
 * Fills a list of suggested artworks. The constructor takes the list and reads the image size
 * suffix from SoftApplication. getView reuses rows through MaybeViewHolder and shows a shortened
 * material and name, the cover image, and either a price or a VIP-only price label.
 */
package com.soltevik.android.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.soltevik.android.R;
import com.soltevik.android.api.entity.find.ArtWorksBean;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.libs.image.ImageLoader;
import com.soltevik.android.util.StringUtil;

import java.util.List;

public class DetailMaybeLikeAdapter extends BaseAdapter {
    public Context mContext;
    public List<ArtWorksBean> mlist;
    /**
     * Image size suffix appended to each artwork image URL. It is read once at construction, so a
     * later change in SoftApplication does not reach this adapter.
     */
    private final String mMedium_2x;

    public DetailMaybeLikeAdapter(Context mContext, List<ArtWorksBean> list) {
        this.mContext = mContext;
        this.mlist = list;
        mMedium_2x = SoftApplication.softApplication.getMedium_2x();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested.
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
    public View getView(int position, View convertView, ViewGroup parent) {
        final MaybeViewHolder maybeViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.y_find_item_viewed_artworks_item, null);
            maybeViewHolder = new MaybeViewHolder();
            maybeViewHolder.y_find_viewedartwroks_iv = convertView.findViewById(R.id.y_find_viewedartwroks_iv);
            maybeViewHolder.y_find_viewedartwroks_iv_price = convertView.findViewById(R.id.y_find_viewedartwroks_iv_price);
            maybeViewHolder.y_find_viewedartwroks_tv_artworkname = convertView.findViewById(R.id.y_find_viewedartwroks_tv_artworkname);
            maybeViewHolder.y_find_viewedartwroks_tv_price = convertView.findViewById(R.id.y_find_viewedartwroks_tv_price);
            convertView.setTag(maybeViewHolder);
        } else {
            maybeViewHolder = (MaybeViewHolder) convertView.getTag();
        }
        //判断最后拼接的字符串长度
        String artwork_material = (mlist.get(position).getArtworkMaterial().length() > 5) ? (mlist.get(position).getArtworkMaterial().substring(0, 5) + "...") : mlist.get(position).getArtworkMaterial();
        String artwork_name = (mlist.get(position).getArtworkName().length() > 5) ? (mlist.get(position).getArtworkName().substring(0, 5) + "...") : mlist.get(position).getArtworkName();
        maybeViewHolder.y_find_viewedartwroks_tv_artworkname.setText(artwork_material + ", " + artwork_name);
        // The full image URL is the artwork's URL followed by the size suffix.
        String mathImgurl = mlist.get(position).getImgUrl() + mMedium_2x;
        ImageLoader.INSTANCE.display(mContext, maybeViewHolder.y_find_viewedartwroks_iv, mathImgurl);
        //价格为0时显示VIP可见价格
        if (mlist.get(position).getPrice() == 0) {
            maybeViewHolder.y_find_viewedartwroks_iv_price.setVisibility(View.VISIBLE);
            maybeViewHolder.y_find_viewedartwroks_tv_price.setText("VIP可见价格");
        } else {
            maybeViewHolder.y_find_viewedartwroks_iv_price.setVisibility(View.GONE);
            maybeViewHolder.y_find_viewedartwroks_tv_price.setText("￥" + StringUtil.removeZeroFromDouble(mlist.get(position).getPrice()));
        }

        return convertView;
    }

    public class MaybeViewHolder {
        public ImageView y_find_viewedartwroks_iv;
        public ImageView y_find_viewedartwroks_iv_price;
        public TextView y_find_viewedartwroks_tv_artworkname;
        public TextView y_find_viewedartwroks_tv_price;

    }
}
