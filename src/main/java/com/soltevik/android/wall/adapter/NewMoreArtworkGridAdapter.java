/*
 * Shows a three-column grid of artworks, each with a tag icon marking whether the artwork is in a
 * second list, orgin_Data_Source, which is held by reference from the caller. Grid rows live in
 * mDataSource and are filled by refreshItemsForNew, addMoreItemsForNew or addItems. The tag state
 * is worked out on each bind by searching the shared list by artwork id. Tapping the tag either
 * inserts the artwork at the front of the shared list and reports index 0 to onPicClickLitener,
 * or, when more than one entry remains, reports the found index with flag 1 for removal.
 * isSelected is a per-position flag list kept beside mDataSource.
 */
package com.soltevik.android.wall.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.soltevik.android.R;
import com.soltevik.android.home.bean.ArtWorksBean;
import com.soltevik.android.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class NewMoreArtworkGridAdapter extends RecyclerView.Adapter<NewMoreArtworkGridAdapter.SimpleCardViewHolder> {

    private List<ArtWorksBean> mDataSource = new ArrayList<ArtWorksBean>();

    private BitmapUtils bitmapUtils;

    private BitmapDisplayConfig config;
    /**
     * Per-position flags that run parallel to mDataSource; changeSelect and changeSelectedState
     * index into it by grid position, so it must hold at least as many entries as there are rows.
     */
    public ArrayList<Boolean> isSelected = new ArrayList<>();
    private Context mCtx;
    private int mWidth;
    private LayoutInflater mInflater;

    public onPicClickLitener listener;
    /**
     * Shared list that drives the tag icons; a tag tap adds to this same list object, so the
     * caller sees the insertion.
     */
    private List<ArtWorksBean> orgin_Data_Source;

    public NewMoreArtworkGridAdapter(Context ctx, BitmapUtils bitmapUtils, BitmapDisplayConfig config, List<ArtWorksBean> orgin_Data_Source) {
        this.mCtx = ctx;
        this.bitmapUtils = bitmapUtils;
        this.config = config;
        mInflater = LayoutInflater.from(ctx);
        this.orgin_Data_Source = orgin_Data_Source;
    }


    /**
     * Swaps in a new shared list and rebinds every row, so each tag icon is recomputed against it.
     */
    public void updateDataSource(List<ArtWorksBean> orgin_Data_Source) {
        this.orgin_Data_Source = orgin_Data_Source;
        notifyDataSetChanged();
        notifyItemRangeChanged(0, mDataSource.size());
    }


    public void setSelected(ArrayList<Boolean> isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * Positions arrive as decimal strings: with items ["0","2"] and three rows, the flags become
     * true, false, true. Every row index below mDataSource.size() is written, so isSelected must
     * be at least that long.
     */
    public void changeSelect(ArrayList<String> items) {
        for (int i = 0; i < mDataSource.size(); i++) {
            if (items.contains(String.valueOf(i))) {
                isSelected.set(i, true);
            } else {
                isSelected.set(i, false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces all rows: the removal is announced for the old count before clearing, then the
     * insertion is announced for the new count.
     */
    public void refreshItemsForNew(int type, List<ArtWorksBean> items, int itemWidth) {

        notifyItemRangeRemoved(0, mDataSource.size());
        this.mWidth = itemWidth;

        mDataSource.removeAll(mDataSource);
        // type is the insertion index into a list that was just emptied, so only 0 is in range;
        // any other value throws IndexOutOfBoundsException.
        mDataSource.addAll(type, items);
        // One false flag is appended per new item, and the existing flags are kept.
        for (int i = 0; i < items.size(); i++) {
            isSelected.add(false);
        }

        notifyItemRangeInserted(0, mDataSource.size());
    }

    /**
     * Appends a page after the current rows and notifies only that range; e.g. with 30 rows and 15
     * new items, rows 30 to 44 are announced as inserted.
     */
    public void addMoreItemsForNew(int type, List<ArtWorksBean> items, int itemWidth) {

        this.mWidth = itemWidth;

        int start = mDataSource.size();
        mDataSource.addAll(items);

        List<Boolean> isSelectedAdd = new ArrayList<>();

        for (int i = 0; i < items.size(); i++) {
            isSelectedAdd.add(false);
        }

        isSelected.addAll(isSelectedAdd);
        notifyItemRangeInserted(start, items.size());

    }


    /**
     * Replaces all rows with a full rebind; pageCurrent is the insertion index into the emptied
     * list, so it must be 0.
     */
    public void addItems(int pageCurrent, List<ArtWorksBean> items, int itemWidth) {

        this.mWidth = itemWidth;

        mDataSource.removeAll(mDataSource);
        mDataSource.addAll(pageCurrent, items);
        // Pads isSelected only up to items.size() entries: with 5 flags and 12 items, 7 false
        // flags are added; with 20 flags and 12 items, none are.
        for (int i = isSelected.size(); i < items.size(); i++) {
            isSelected.add(false);
        }

        notifyDataSetChanged();
    }

    /**
     * Sets one flag and rebinds only that row; position must already exist in isSelected.
     */
    public void changeSelectedState(int position, boolean isChecked) {
        isSelected.set(position, isChecked);
        notifyItemChanged(position);
    }

    /**
     * Callbacks for tag taps; both receive the shared list, so the listener can act on it
     * directly.
     */
    public interface onPicClickLitener {

        void onItemTagAdd(int position, List<ArtWorksBean> orgin_Data_Source);

        void onItemTagDelete(int position, List<ArtWorksBean> orgin_Data_Source, int delectFlag);

    }

    public void setOnPicClickLitener(onPicClickLitener listener) {
        this.listener = listener;
    }


    class SimpleCardViewHolder extends RecyclerView.ViewHolder {


        public ImageView activity_choose_galaray_iv, activity_choose_galaray_iv_tag;


        public int mType;
        public int mPosition;

        public SimpleCardViewHolder(View view) {
            super(view);


            activity_choose_galaray_iv = (ImageView) view.findViewById(R.id.activity_choose_galaray_iv);

            activity_choose_galaray_iv_tag = (ImageView) view.findViewById(R.id.activity_choose_galaray_iv_tag);


        }

        public void setMyTag(int type, int position) {
            this.mPosition = position;
            this.mType = type;
        }

        public int getMyTag(int type) {
            return mType;
        }


    }

    @Override
    public int getItemCount() {
        return mDataSource == null ? 0 : mDataSource.size();
    }

    @Override
    public void onBindViewHolder(final SimpleCardViewHolder viewHolder, final int position) {
        final ArtWorksBean artWorksBean = mDataSource.get(position);

        ViewGroup.LayoutParams layoutParams = viewHolder.activity_choose_galaray_iv.getLayoutParams();

        // Square cell one third of the item width after taking off 2dp converted to pixels; e.g.
        // if mWidth is 1080 and the 2dp come to 6px, each side is (1080 - 6) / 3 = 358, and
        // integer division drops any remainder.
        layoutParams.width = (mWidth - DensityUtil.dip2px(mCtx, 2)) / 3;
        layoutParams.height = (mWidth - DensityUtil.dip2px(mCtx, 2)) / 3;

        viewHolder.activity_choose_galaray_iv.setLayoutParams(layoutParams);

        viewHolder.activity_choose_galaray_iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Index of this artwork in the shared list, or -1; a non-negative result shows the
        // selected icon.
        int artworkFlag = newChangeTagView(orgin_Data_Source, artWorksBean.getArtworkId());

        if (artworkFlag >= 0) {
            viewHolder.activity_choose_galaray_iv_tag.setBackgroundResource(R.drawable.soltevik_wallpicture_selected);
        } else {
            viewHolder.activity_choose_galaray_iv_tag.setBackgroundResource(R.drawable.soltevik_wallpicture_default);
        }

        // Glide caches both the source and the transformed images on disk and shows a colour while
        // loading or on failure; a fixed suffix is appended to the stored URL.
        Glide.with(mCtx).load(mDataSource.get(position).ImgUrl + "@615w_1e_1c_1pr.src").diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.color.acolor_c7).error(R.color.acolor_c7).into(viewHolder.activity_choose_galaray_iv);

        viewHolder.activity_choose_galaray_iv_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Looked up again at tap time because the shared list may have changed since this
                // row was bound.
                int artworkFlag = newChangeTagView(orgin_Data_Source, artWorksBean.getArtworkId());

                if (artworkFlag >= 0) {

                    // The last remaining entry cannot be removed; a toast is shown and nothing
                    // else changes.
                    if (orgin_Data_Source.size() == 1) {

                        Toast.makeText(mCtx, "至少要保留一件作品", Toast.LENGTH_SHORT).show();

                    } else {

                        // The entry is not removed here; the icon is reset, and the found index
                        // with flag 1 is passed to the listener.
                        viewHolder.activity_choose_galaray_iv_tag.setBackgroundResource(R.drawable.soltevik_wallpicture_default);

                        if (listener != null) {
                            listener.onItemTagDelete(artworkFlag, orgin_Data_Source, 1);
                        }

                        notifyDataSetChanged();

                    }

                } else {


                    viewHolder.activity_choose_galaray_iv_tag.setBackgroundResource(R.drawable.soltevik_wallpicture_selected);

                    // Inserted at the front, so the listener is told index 0; notifyDataSetChanged
                    // runs before the callback.
                    orgin_Data_Source.add(0, mDataSource.get(position));

                    notifyDataSetChanged();

                    if (listener != null) {
                        listener.onItemTagAdd(0, orgin_Data_Source);
                    }

                }

            }
        });

    }

    @Override
    public NewMoreArtworkGridAdapter.SimpleCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent so its layout params apply, but not attached, because
        // RecyclerView attaches it itself.
        View view = mInflater.inflate(R.layout.activity_choose_galaray_item, parent, false);

        NewMoreArtworkGridAdapter.SimpleCardViewHolder holder = new NewMoreArtworkGridAdapter.SimpleCardViewHolder(view);
        holder.setIsRecyclable(true);
        return holder;
    }

    // Index of the artwork with the given id in the list, or -1 if absent
    public int newChangeTagView(List<ArtWorksBean> mDataSource, int artworkId) {

        for (int index = 0; index < mDataSource.size(); index++) {
            if (mDataSource.get(index).getArtworkId() == artworkId) {
                return index;
            }
        }

        return -1;
    }

    /**
     * Same linear search by artwork id as newChangeTagView, returning the first match or -1.
     */
    public int newDeleteTagView(List<ArtWorksBean> mDataSource, int artworkId) {

        for (int index = 0; index < mDataSource.size(); index++) {
            if (mDataSource.get(index).getArtworkId() == artworkId) {
                return index;
            }
        }

        return -1;
    }


}
