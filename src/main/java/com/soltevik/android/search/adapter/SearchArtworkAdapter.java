/*
 * Binds a list of artwork search results to list rows, inflating one artwork layout per new row
 * and reusing it through a view holder kept in the row's tag. The owner passes the list to setData
 * and then calls notifyDataSetChanged itself, and getCount reports zero until a list is set. Each
 * row shows the artist name, the artwork name, the material with width x height in cm, and a
 * thumbnail that Glide loads from the item's image URL plus the app's small-image suffix. It also
 * shows either the price or an overlay, chosen from the VIP flag and the item's collect flag.
 */
package com.soltevik.android.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.soltevik.android.R;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.framework.spfs.SharedPrefHelper;
import com.soltevik.android.search.bean.SearchArtworksBean;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.view.TextViewForPingFang;

import java.util.List;

public class SearchArtworkAdapter extends BaseAdapter {

    public Context mcContext;
    /**
     * setData stores this reference as given. It is null until setData runs, and getItem and
     * getView index it directly.
     */
    public List<SearchArtworksBean> allList;

    public SearchArtworkAdapter(Context mcContext) {
        this.mcContext= mcContext;
    }

    public void setData(List<SearchArtworksBean> datas) {
        this.allList = datas;
    }
    public List<SearchArtworksBean> getData() {
        return allList;
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so the list view can be attached before any response
        // arrives.
        return allList == null ? 0 : allList.size();
    }

    @Override
    public Object getItem(int position) {
        return allList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so an id names a different item once the list is
        // replaced.
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolderArtwork holder_artwork;

        SearchArtworksBean searchArtworksBean = allList.get(position);

        // Only a fresh row pays for inflation and the six findViewById lookups. A recycled row
        // reuses the holder stored in its tag.
        if (convertView == null) {
            holder_artwork = new ViewHolderArtwork();
            convertView = LayoutInflater.from(mcContext).inflate(R.layout.search_complete_item_artwork, null);

            holder_artwork.search_complete_all_artwork_artistname = (TextViewForPingFang) convertView.findViewById(R.id.search_complete_all_artwork_artistname);
            holder_artwork.search_complete_all_artwork_artname = (TextViewForPingFang) convertView.findViewById(R.id.search_complete_all_artwork_artname);
            holder_artwork.search_complete_all_artwork_img = (ImageView) convertView.findViewById(R.id.search_complete_all_artwork_img);
            holder_artwork.search_complete_all_artwork_price = (TextViewForPingFang)convertView.findViewById(R.id.search_complete_all_artwork_price);
            holder_artwork.search_complete_all_artwork_size = (TextViewForPingFang)convertView.findViewById(R.id.search_complete_all_artwork_size);
            holder_artwork.search_complete_all_artwork_gone = (RelativeLayout)convertView.findViewById(R.id.search_complete_all_artwork_gone);

            convertView.setTag(holder_artwork);
        } else {
            holder_artwork = (ViewHolderArtwork) convertView.getTag();
        }
        //设置item数据
        holder_artwork.search_complete_all_artwork_artistname.setText(searchArtworksBean.getArtistName());
        holder_artwork.search_complete_all_artwork_artname.setText(searchArtworksBean.getArtworkName());
        // For example, material "Oil" with width 60 and height 80 gives "Oil 60x80cm".
        holder_artwork.search_complete_all_artwork_size.setText(searchArtworksBean.getArtworkMaterial()+" "+searchArtworksBean.getWidth()+"x"+ searchArtworksBean.getHeight()+"cm");
        // The suffix from the app-wide picture config is appended as plain text to the image URL.
        Glide.with(mcContext)
                .load(searchArtworksBean.getImgUrl() + SoftApplication.softApplication.getAppConfigPic().getSmall_2x())
                .into(holder_artwork.search_complete_all_artwork_img);

        // Non-VIP with collect true shows the overlay and hides the price, and every other
        // combination shows the price. Both branches set both visibilities because a recycled row
        // may still carry the other state from an earlier item.
        if(!SharedPrefHelper.getInstance().getIsVip()&&searchArtworksBean.isCollect())
        {
            //非vip并且为被收藏的作品
            holder_artwork.search_complete_all_artwork_gone.setVisibility(View.VISIBLE);
            holder_artwork.search_complete_all_artwork_price.setVisibility(View.GONE);
        }
        else
        {
            holder_artwork.search_complete_all_artwork_gone.setVisibility(View.GONE);
            holder_artwork.search_complete_all_artwork_price.setVisibility(View.VISIBLE);
            // Text is set only in this branch. When the price is hidden, it keeps whatever text an
            // earlier bind left.
            holder_artwork.search_complete_all_artwork_price.setText("￥" + StringUtil.removeZeroFromDouble(searchArtworksBean.getPrice()));
        }
        return convertView;
    }



    /**
     * Caches the row's child views so rebinding skips findViewById. getView stores it as the row's
     * tag.
     */
    public class ViewHolderArtwork {
     public TextViewForPingFang search_complete_all_artwork_artistname,search_complete_all_artwork_artname,search_complete_all_artwork_price,search_complete_all_artwork_size;

        public ImageView search_complete_all_artwork_img;
        public RelativeLayout search_complete_all_artwork_gone;
    }
}
