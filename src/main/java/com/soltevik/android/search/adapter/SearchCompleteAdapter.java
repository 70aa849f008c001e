/*
 * Binds a mixed list of artist and artwork search results to list rows using two view types, so
 * the list view recycles artist rows only into artist rows and artwork rows only into artwork
 * rows. getView first builds or fetches the holder for the row's type, then in a second switch
 * casts the item to its concrete bean and fills that holder. The item's type string decides both
 * the view type and the cast, so it must agree with the bean class actually stored. Data comes in
 * through setData, and the caller triggers the refresh.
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
import com.soltevik.android.search.bean.SearchArtistsBean;
import com.soltevik.android.search.bean.SearchArtworksBean;
import com.soltevik.android.search.bean.SearchBean;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.view.TextViewForPingFang;

import java.util.List;

public class SearchCompleteAdapter extends BaseAdapter {

    public Context mcContext;
    public List<SearchBean> allList;

    public SearchCompleteAdapter(Context mcContext) {
        this.mcContext= mcContext;
    }

    public void setData(List<SearchBean> datas) {
        this.allList = datas;
    }
    public List<SearchBean> getData() {
        return allList;
    }
    @Override
    public int getCount() {
        return allList == null ? 0 : allList.size();
    }

    @Override
    public Object getItem(int position) {
        return allList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    //判断类型
    @Override
    public int getItemViewType(int position) {
        // Compares the item's type against the literal "artist" to choose view type 0, and gives 1
        // otherwise. The fragment tags artists with the same literal.
        int type=allList.get(position).getType()=="artist"?0:1;
        return type;
    }

    //类型个数
    @Override
    public int getViewTypeCount() {
        // Must cover every value getItemViewType returns (0 and 1), since the list view keeps one
        // recycle pool per type.
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Both holders start null, and only the one for this row's type gets assigned. The binding
        // switch below touches only that one.
        ViewHOlderArtist holder_artist = null;
        ViewHolderArtwork holder_artwork = null;

        // The list view passes back only a convertView of the same view type, so each tag cast
        // below sees its own holder class.
        int type = getItemViewType(position);
        SearchBean searchBean = allList.get(position);
        //根据不同类型进行具体判定
        switch (type) {
            case 0:
                if (convertView == null) {
                    holder_artist = new ViewHOlderArtist();
                    // Artist rows use their own layout, which holds only a name and a head image.
                    convertView = LayoutInflater.from(mcContext).inflate(R.layout.search_complete_item_artist, null);
                    holder_artist.search_complete_all_artist_artistname = (TextViewForPingFang) convertView.findViewById(R.id.search_complete_all_artist_artistname);
                    holder_artist.search_complete_all_artist_img = (ImageView) convertView.findViewById(R.id.search_complete_all_artist_img);
                    convertView.setTag(holder_artist);
                }
                else {
                    holder_artist = (ViewHOlderArtist) convertView.getTag();
                }
                break;
            case 1:
                if (convertView == null) {
                    holder_artwork = new ViewHolderArtwork();
                    // Uses the same artwork layout and the same lookups as the artwork-only
                    // adapter.
                    convertView = LayoutInflater.from(mcContext).inflate(R.layout.search_complete_item_artwork, null);

                    holder_artwork.search_complete_all_artwork_artistname = (TextViewForPingFang) convertView.findViewById(R.id.search_complete_all_artwork_artistname);
                    holder_artwork.search_complete_all_artwork_artname = (TextViewForPingFang) convertView.findViewById(R.id.search_complete_all_artwork_artname);
                    holder_artwork.search_complete_all_artwork_img = (ImageView) convertView.findViewById(R.id.search_complete_all_artwork_img);
                    holder_artwork.search_complete_all_artwork_price = (TextViewForPingFang)convertView.findViewById(R.id.search_complete_all_artwork_price);
                    holder_artwork.search_complete_all_artwork_size = (TextViewForPingFang)convertView.findViewById(R.id.search_complete_all_artwork_size);
                    holder_artwork.search_complete_all_artwork_gone = (RelativeLayout)convertView.findViewById(R.id.search_complete_all_artwork_gone);

                    convertView.setTag(holder_artwork);
                }
                else {
                    holder_artwork = (ViewHolderArtwork) convertView.getTag();
                }
                break;
            default:
                break;
        }
        switch (type) {
            case 0:
                //如果是艺术家

                SearchArtistsBean searchArtistsBean= new SearchArtistsBean();
                // Items of type 0 must be SearchArtistsBean instances, or this cast throws
                // ClassCastException.
                searchArtistsBean=(SearchArtistsBean)searchBean;
                //设置item数据
                holder_artist.search_complete_all_artist_artistname.setText(searchArtistsBean.getArtistName());
                // The head image URL gets the same small-image suffix as the artwork thumbnails.
                Glide.with(mcContext)
                        .load(searchArtistsBean.getHeadImgUrl() + SoftApplication.softApplication.getAppConfigPic().getSmall_2x())
                        .into(holder_artist.search_complete_all_artist_img);
                break;
            case 1:
                //如果是作品
                SearchArtworksBean searchArtworksBean= new SearchArtworksBean();
                // Items of type 1 must be SearchArtworksBean instances, or this cast throws
                // ClassCastException.
                searchArtworksBean=(SearchArtworksBean)searchBean;
                //设置item数据
                holder_artwork.search_complete_all_artwork_artistname.setText(searchArtworksBean.getArtistName());
                // Appends ", " and the first four characters of the putaway time string to the
                // artwork name. substring(0,4) throws if that string is null or shorter than four
                // characters.
                holder_artwork.search_complete_all_artwork_artname.setText(searchArtworksBean.getArtworkName()+", "+searchArtworksBean.getPutawayTime().substring(0,4));
                holder_artwork.search_complete_all_artwork_size.setText(searchArtworksBean.getArtworkMaterial()+" "+searchArtworksBean.getWidth()+"x"+ searchArtworksBean.getHeight()+"cm");
                Glide.with(mcContext)
                        .load(searchArtworksBean.getImgUrl() + SoftApplication.softApplication.getAppConfigPic().getSmall_2x())
                        .into(holder_artwork.search_complete_all_artwork_img);

                // Same rule as the artwork-only list: the overlay replaces the price only for a
                // collected item when the user is not VIP. Both views are reset on every bind for
                // recycled rows.
                if(searchArtworksBean.isCollect()&&!SharedPrefHelper.getInstance().getIsVip())
                {
                    //非vip并且为被收藏的作品
                    holder_artwork.search_complete_all_artwork_gone.setVisibility(View.VISIBLE);
                    holder_artwork.search_complete_all_artwork_price.setVisibility(View.GONE);
                }
                else
                {
                    holder_artwork.search_complete_all_artwork_gone.setVisibility(View.GONE);
                    holder_artwork.search_complete_all_artwork_price.setVisibility(View.VISIBLE);
                    holder_artwork.search_complete_all_artwork_price.setText("￥" + StringUtil.removeZeroFromDouble(searchArtworksBean.getPrice()));
                }
                break;
            default:
                break;
        }
        return convertView;
    }



    /**
     * Holds the name and image views of an artist row. getView stores it as that row's tag.
     */
    public class ViewHOlderArtist {
     public TextViewForPingFang search_complete_all_artist_artistname;
        public ImageView search_complete_all_artist_img;
    }

    public class ViewHolderArtwork {
     public TextViewForPingFang search_complete_all_artwork_artistname,search_complete_all_artwork_artname,search_complete_all_artwork_price,search_complete_all_artwork_size;
        public ImageView search_complete_all_artwork_img;
        public RelativeLayout search_complete_all_artwork_gone;
    }
}
