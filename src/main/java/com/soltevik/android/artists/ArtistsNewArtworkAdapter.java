/*
 * Feeds an artist's artworks to a RecyclerView in one of two cell styles, chosen by list size.
 * When the list holds more than seven items, every position uses the multi-column cell; otherwise
 * every position uses the single cell. setData only swaps the reference, so it must run before
 * binding, and the caller handles notifying the view. Both styles show name, material and a "year,
 * size" line, load the image URL plus the application's medium-size suffix through ImageLoader,
 * and open DetailActivity with the artwork id on click. The multi-column cell sizes its image from
 * the stored dimensions before loading. The single cell caps its height after the bitmap arrives.
 */
package com.soltevik.android.artists;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.soltevik.android.R;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.libs.image.ImageLoader;
import com.soltevik.android.util.DensityUtil;

import java.util.List;

/**
 * 艺术家首页新的作品集合
 */

public class ArtistsNewArtworkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    /**
     * Null until setData runs; getItemCount then reports zero so nothing binds.
     */
    public List<ArtistNewArtBean> mList;
    public Context mContext;
    /**
     * Suffix read once at construction from the application and appended to every image URL.
     */
    private String mMedium_2x;
    /**
     * Screen width in the same pixel units as dip2px output, supplied by the caller and split into
     * two columns by setWorkImage.
     */
    private int mScreenWidth;
    public ArtistsNewArtworkAdapter(Context mContext,int screenWidth) {
       this.mContext = mContext;
        this.mMedium_2x =   SoftApplication.softApplication.getMedium_2x();
        this.mScreenWidth = screenWidth;
    }

    /**
     * Replaces the list reference without notifying, so the caller must notify or attach the
     * adapter afterwards for the change to show.
     */
    public void setData(List<ArtistNewArtBean> data){
        this.mList = data;
    }
    /**
     * 作品多于七个时使用多列布局,否则使用单列布局
     */

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view;
        // viewType comes from getItemViewType; any value other than 1 falls through to the
        // single-cell layout.
        if(viewType == 1){
            view = LayoutInflater.from(mContext).inflate(R.layout.activity_artists_artwork_rc_mul_tem, viewGroup, false);
            return new ArtistsArtworksMulViewHolder(view);
        }else{
            view = LayoutInflater.from(mContext).inflate(R.layout.activity_artists_artwork_rc_item, viewGroup, false);
            return new ArtistsArtworksViewholder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // Declared final so the click listeners capture it; each bind sets a fresh listener,
        // replacing the one left by the holder's previous position.
        final ArtistNewArtBean artistNewArtBean = mList.get(position);
        if(viewHolder instanceof ArtistsArtworksViewholder){
            ArtistsArtworksViewholder artistsArtworksViewholder = (ArtistsArtworksViewholder) viewHolder;
            artistsArtworksViewholder.activity_new_artists_artwork_name.setText(artistNewArtBean.getArtworkName());
            artistsArtworksViewholder.activity_new_artists_artwork_tv_size.setText(artistNewArtBean.getYear() + ", "+ artistNewArtBean.getSize());
            artistsArtworksViewholder.activity_new_artists_artwork_material.setText(artistNewArtBean.getArtworkMaterial());
            // Restores the height recorded when the holder was inflated, because setSingleImage
            // may have lowered it to the 350dp cap for an earlier artwork bound to this recycled
            // view.
            artistsArtworksViewholder.activity_new_artists_artwork_iv.getLayoutParams().height = artistsArtworksViewholder.activity_new_artists_artwork_iv_height;
            setSingleImage(artistsArtworksViewholder.activity_new_artists_artwork_iv,artistNewArtBean);
            artistsArtworksViewholder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, DetailActivity.class);
                    // The artwork id travels as an int extra under the key "id".
                    intent.putExtra("id", artistNewArtBean.getArtworkId());
                    mContext.startActivity(intent);
                }
            });
        }else if(viewHolder instanceof ArtistsArtworksMulViewHolder){
            ArtistsArtworksMulViewHolder artistsArtworksMulViewHolder = (ArtistsArtworksMulViewHolder) viewHolder;
            artistsArtworksMulViewHolder.activity_new_artists_artwork_name.setText(artistNewArtBean.getArtworkName());
            artistsArtworksMulViewHolder.activity_new_artists_artwork_material.setText(artistNewArtBean.getArtworkMaterial());
            artistsArtworksMulViewHolder.activity_new_artists_artwork_size.setText(artistNewArtBean.getYear() + ", " + artistNewArtBean.getSize());
            setWorkImage(artistsArtworksMulViewHolder.activity_new_artists_artwork_iv,artistNewArtBean);
            artistsArtworksMulViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, DetailActivity.class);
                    intent.putExtra("id", artistNewArtBean.getArtworkId());
                    mContext.startActivity(intent);
                }
            });
        }

    }

    /**
     * 作品数量
     */
    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Compares the whole list size, not the position, so all rows share one type: 8 artworks
        // give type 1 everywhere, 7 give type 0 everywhere.
        return mList.size() > 7 ? 1 : 0;
    }

    /**
     * 不超过七个图片的时候使用此布局
     */
    public class ArtistsArtworksViewholder extends RecyclerView.ViewHolder{
        public ImageView activity_new_artists_artwork_iv;
        public TextView activity_new_artists_artwork_name;
        public TextView activity_new_artists_artwork_tv_size;
        public TextView activity_new_artists_artwork_material;
        /**
         * Image height from the inflated layout, captured once so every bind can reset the view to
         * it.
         */
        public int activity_new_artists_artwork_iv_height;

        public ArtistsArtworksViewholder(View itemView) {
            super(itemView);
            activity_new_artists_artwork_iv = itemView.findViewById(R.id.activity_new_artists_artwork_iv);
            activity_new_artists_artwork_name = itemView.findViewById(R.id.activity_new_artists_artwork_name);
            activity_new_artists_artwork_tv_size = itemView.findViewById(R.id.activity_new_artists_artwork_tv_size);
            // Read in the constructor, before any bind, so it holds the layout's own value rather
            // than a height changed by setSingleImage.
            activity_new_artists_artwork_iv_height = activity_new_artists_artwork_iv.getLayoutParams().height;
            activity_new_artists_artwork_material = itemView.findViewById(R.id.activity_new_artists_artwork_material);
        }
    }

    public class ArtistsArtworksMulViewHolder extends RecyclerView.ViewHolder{
        public ImageView activity_new_artists_artwork_iv;
        public TextView activity_new_artists_artwork_name;
        public TextView activity_new_artists_artwork_material;
        public TextView activity_new_artists_artwork_size;

        public ArtistsArtworksMulViewHolder(View itemView) {
            super(itemView);
            activity_new_artists_artwork_iv = itemView.findViewById(R.id.activity_new_artists_artwork_iv);
            activity_new_artists_artwork_name = itemView.findViewById(R.id.activity_new_artists_artwork_name);
            activity_new_artists_artwork_material = itemView.findViewById(R.id.activity_new_artists_artwork_material);
            activity_new_artists_artwork_size = itemView.findViewById(R.id.activity_new_artists_artwork_size);
        }
    }

    /**
     * 设置展示的图片和图片的高度,在多于七个图片的时候
     */
    private void setWorkImage(ImageView imageView, ArtistNewArtBean artwork) {
        // Width of one column: the screen width minus 60dp of spacing, halved. With mScreenWidth
        // 1080 and dip2px returning 180, each column is (1080 - 180) / 2 = 450.
        int screenWith = (mScreenWidth - DensityUtil.dip2px(mContext, 60)) / 2;
        // Keeps the stored aspect ratio; the float cast stops the ratio truncating to 0 or 1. With
        // ImgHeight 800, ImgWidth 600 and a 450 column, the height is 800 / 600 × 450 = 600.
        int   itemImageHeight = (int) (((float) artwork.getImgHeight() / artwork.getImgWidth()) * (screenWith));
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.width = screenWith;
        lp.height = itemImageHeight;
        // Applies both dimensions before the load starts, so the cell has its final size before
        // the image arrives.
        imageView.setLayoutParams(lp);

        String str = artwork.getImgUrl()+mMedium_2x;
        ImageLoader.INSTANCE.display(mContext, imageView, str);
    }
    /**
     * Shared field rather than a local; each onResourceReady overwrites it with the params of the
     * view it is resizing before using it.
     */
    ViewGroup.LayoutParams lp ;
    /**
     * 设置展示的图片和图片的高度,不超过七个图片的状况
     */
    private void setSingleImage(final ImageView imageView,final ArtistNewArtBean mArtwork) {
        String url = mArtwork.getImgUrl()+mMedium_2x;
        // Loads a Bitmap so the listener can read its pixel height; both callbacks return false,
        // so the loader still sets the result on the view itself.
        ImageLoader.INSTANCE.displayWithListener(mContext,url,imageView, new RequestListener<Bitmap>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                int bitmapHeight = resource.getHeight();
                lp = imageView.getLayoutParams();
                // Caps tall images at 350dp: a 1200px bitmap at density 3 is 400dp, so the view
                // becomes 350dp (1050px). Shorter bitmaps keep the height restored in
                // onBindViewHolder.
                if(DensityUtil.px2dip(mContext,bitmapHeight) >= 350){
                    lp.height = DensityUtil.dip2px(mContext,350);
                }

                // Reapplies the params so a changed height triggers a new layout pass.
                imageView.setLayoutParams(lp);
                return false;
            }
        });


    }
}
