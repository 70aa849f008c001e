/*
 * Lists HuaKuangPaddingBean entries as text labels showing each name, with at most one label
 * outlined in red. setData replaces the list and redraws. setCurrentKaPosition only stores the
 * chosen index, so the caller must cause a redraw afterwards. Tapping a label passes its bound
 * position to the registered onKaZhiItemClickListener.
 */
package com.soltevik.android.detail.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.soltevik.android.R;
import com.soltevik.android.detail.bean.HuaKuangPaddingBean;

import java.util.ArrayList;
import java.util.List;

public class LifeSceneKazhiAdapter extends RecyclerView.Adapter<LifeKazhiViewHolder> {
    public Context mcContext;
    public List<HuaKuangPaddingBean> list = new ArrayList<>();
    /**
     * Starts at -1, so every label is gray until a valid index is set.
     */
    public int mKaPosition = -1;


    public LifeSceneKazhiAdapter(Context context) {
        this.mcContext = context;

    }

    /**
     * No notify call here; the new highlight shows only after rows are rebound.
     */
    public void setCurrentKaPosition(int position) {
        mKaPosition = position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return list == null ? 0 : list.size();
    }

    public void setData(List<HuaKuangPaddingBean> result) {
        list = result;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(LifeKazhiViewHolder holder, final int position) {
        holder.activity_detail_recycler_kazhi_tv.setText(list.get(position).getName());
        // Both branches set the background because recycled text views may carry the red outline
        // from another row.
        if (mKaPosition == position) {
            holder.activity_detail_recycler_kazhi_tv.setBackgroundResource(R.drawable.activity_huakuang_img_bg_red);
        } else {
            holder.activity_detail_recycler_kazhi_tv.setBackgroundResource(R.drawable.activity_huakuang_img_bg_gray);
        }
        // The label itself takes the click and reports the position captured when it was bound.
        holder.activity_detail_recycler_kazhi_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onKazhiItemClick(position);
                }
            }
        });
    }


    @Override
    public LifeKazhiViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mcContext).inflate(R.layout.activity_details_recycler_kazhi_item, null);
        return new LifeKazhiViewHolder(view);
    }

    /**
     * Null until setOnKaZhiItemClickListener is called; clicks do nothing until then.
     */
    public LifeSceneKazhiAdapter.onKaZhiItemClickListener listener;

    //自定义一个接口
    public interface onKaZhiItemClickListener {
        void onKazhiItemClick(int position);
    }

    //set方法
    public void setOnKaZhiItemClickListener(LifeSceneKazhiAdapter.onKaZhiItemClickListener listener) {
        this.listener = listener;
    }
}
