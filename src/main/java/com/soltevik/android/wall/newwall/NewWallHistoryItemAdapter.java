/*
 * Shows one history group's artworks in a horizontal list, each with a tag icon marking whether
 * the artwork is in the shared orgin_Data_Source list. The tag state is found on each bind by a
 * linear search on artwork id. A tap either adds the artwork at the front of the shared list and
 * reports index 0, or, when more than one entry remains, reports the found index with flag 1 for
 * removal. Both reports go through onHistoryTagClickListener, which NewWallHistoryAdapter
 * implements.
 */
package com.soltevik.android.wall.newwall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.my.collect.HistoryItemBean;
import com.soltevik.android.home.bean.ArtWorksBean;

import java.util.List;

public class NewWallHistoryItemAdapter extends RecyclerView.Adapter<NewWallHistoryItemAdapter.ItemAdapter> {

    Context mcontext;
    public List<HistoryItemBean> mList;
    public onHistoryTagClickListener mlistener;
    /**
     * Shared list held by reference; a tag tap inserts into this same object.
     */
    private List<ArtWorksBean> orgin_Data_Source;

    /**
     * Rebinds all items against a new shared list; mList must already be set, since its size is
     * read.
     */
    public void updateDataSource(List<ArtWorksBean> orgin_Data_Source) {
        this.orgin_Data_Source = orgin_Data_Source;
        notifyDataSetChanged();
        notifyItemRangeChanged(0, mList.size());
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public NewWallHistoryItemAdapter(Context context, List<ArtWorksBean> orgin_Data_Source) {
        this.mcontext = context;
        this.orgin_Data_Source = orgin_Data_Source;
    }

    /**
     * Stores the items without notifying.
     */
    public void setData(List<HistoryItemBean> list) {
        this.mList = list;
    }

    public List<HistoryItemBean> getData() {
        return mList;
    }


    public interface onHistoryTagClickListener {

        void onHistoryTagAddClick(int position, List<ArtWorksBean> orgin_Data_Source);

        void onHistoryTagDeleteClick(int position, List<ArtWorksBean> orgin_Data_Source, int delectFlag);

    }

    public void setOnHistoryTagClickListener(onHistoryTagClickListener mlistener) {
        this.mlistener = mlistener;
    }

    @Override
    public ItemAdapter onCreateViewHolder(ViewGroup parent, int i) {

        View view = LayoutInflater.from(mcontext).inflate(R.layout.fragment_collect_history_item_item, parent, false);

        return new ItemAdapter(view);
    }

    @Override
    public void onBindViewHolder(final ItemAdapter holder, final int i) {

        final HistoryItemBean bean = mList.get(i);

        // Made visible on every bind, so a recycled holder always shows the icon.
        holder.activity_history_iv_tag.setVisibility(View.VISIBLE);

        // A non-negative index means the artwork is already in the shared list, which gives the
        // selected icon.
        int artworkFlag = newChangeTagView(orgin_Data_Source, bean.getArtworkId());

        if (artworkFlag >= 0) {
            holder.activity_history_iv_tag.setBackgroundResource(R.drawable.soltevik_wallpicture_selected);
        } else {
            holder.activity_history_iv_tag.setBackgroundResource(R.drawable.soltevik_wallpicture_default);
        }

        Glide.with(mcontext).load(mList.get(i).getImgUrl() + "@615w_1e_1c_1pr.src").placeholder(R.color.acolor_c7).error(R.color.acolor_c1).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.fragment_history_item_item_iv);


        holder.activity_history_iv_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Searched again at tap time, since the shared list may have changed after
                // binding.
                int artworkFlag = newChangeTagView(orgin_Data_Source, bean.getArtworkId());

                if (artworkFlag >= 0) {
                    // Removing the only remaining entry is refused with a toast.
                    if (orgin_Data_Source.size() == 1) {

                        Toast.makeText(mcontext, "至少要保留一件作品", Toast.LENGTH_SHORT).show();

                    } else {
                        // The entry is not removed here; the icon is reset, and the listener gets
                        // the index and flag 1.
                        holder.activity_history_iv_tag.setBackgroundResource(R.drawable.soltevik_wallpicture_default);

                        if (mlistener != null) {
                            mlistener.onHistoryTagDeleteClick(artworkFlag, orgin_Data_Source, 1);

                        }

                        notifyDataSetChanged();

                    }

                } else {

                    holder.activity_history_iv_tag.setBackgroundResource(R.drawable.soltevik_wallpicture_selected);
                    // A HistoryItemBean goes into a List<ArtWorksBean>, which compiles only
                    // because it is assignable to ArtWorksBean. It is inserted at the front, so
                    // the callback receives index 0.
                    orgin_Data_Source.add(0, mList.get(i));

                    notifyDataSetChanged();

                    if (mlistener != null) {
                        mlistener.onHistoryTagAddClick(0, orgin_Data_Source);
                    }
                }
            }
        });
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
     * Same first-match search by artwork id as newChangeTagView, returning -1 when the artwork is
     * absent.
     */
    public int newDeleteTagView(List<ArtWorksBean> mDataSource, int artworkId) {

        for (int index = 0; index < mDataSource.size(); index++) {
            if (mDataSource.get(index).getArtworkId() == artworkId) {
                return index;
            }
        }

        return -1;
    }

    /**
     * Holds the image, the tag icon and the cell's root layout, looked up once when the holder is
     * created.
     */
    class ItemAdapter extends RecyclerView.ViewHolder {

        ImageView fragment_history_item_item_iv, activity_history_iv_tag;
        RelativeLayout fragment_collect_history_item;

        public ItemAdapter(View view) {
            super(view);

            fragment_history_item_item_iv = (ImageView) view.findViewById(R.id.fragment_history_item_item_iv);
            activity_history_iv_tag = (ImageView) view.findViewById(R.id.activity_history_iv_tag);
            fragment_collect_history_item = (RelativeLayout) view.findViewById(R.id.fragment_collect_history_item);

        }
    }

}
