/*
 * Drives a strip of scrolling comments where each row shows one string. A row is highlighted when
 * the logged-in user's nickname equals its text before the first colon. With loop mode on, the
 * count becomes Integer.MAX_VALUE and positions wrap around the list by modulo, so the strip can
 * keep scrolling.
 */
package com.soltevik.android.artists;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.soltevik.android.R;
import com.soltevik.android.framework.spfs.SharedPrefHelper;
import com.soltevik.android.libs.user.LoginContext;

import java.util.ArrayList;

public class DanMuAdapter extends RecyclerView.Adapter<DanMuViewholder> {
    public ArrayList<String> mList;
    public Context mcontext;
    public DanMuAdapter(Context mcontext){
        this.mcontext = mcontext;
        mList = new ArrayList<>();
    }
    public void  setData(ArrayList<String> data){
        this.mList = data;
        notifyDataSetChanged();
    }
    @Override
    public DanMuViewholder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(mcontext).inflate(R.layout.activity_new_artists_recycler_danmu, viewGroup, false);
        return new DanMuViewholder(itemView);
    }


    @Override
    public void onBindViewHolder(DanMuViewholder danMuViewholder, int position) {
        // Guards the modulo below, which would divide by zero on an empty list.
        if (mList != null && mList.size() > 0) {
            // Clears the background first because a recycled view may still carry the highlight
            // from another row.
            danMuViewholder.activity_new_artists_rc_tv.setBackground(null);
            // Maps any position back onto the list: with 5 items, position 12 shows item 12 % 5 =
            // 2.
            String str = mList.get(position % mList.size());
            danMuViewholder.activity_new_artists_rc_tv.setText(str);
            // split[0] is the text before the first colon, or the whole string when there is none,
            // and is compared after trimming.
            String[] split = str.split(":");
            // 当前登录用户自己发的弹幕使用高亮背景
            if (LoginContext.getInstance().isLogin() && SharedPrefHelper.getInstance().getNickName().equals(split[0].trim())) {
                danMuViewholder.activity_new_artists_rc_tv.setBackground(AppCompatResources.getDrawable(mcontext, R.drawable.bg_danmu));
            }
        }
    }
    private boolean mIsLoop;
    public void  addItem(String s){
        // Appends to the current list object, which after setData is the caller's own list, then
        // notifies only the new last index.
        mList.add(s);
        notifyItemInserted(mList.size() - 1);
    }

    public ArrayList<String> getData(){
        // Returns the live list, not a copy.
        return mList;
    }

    @Override
    public int getItemCount() {
        return mIsLoop ? Integer.MAX_VALUE : mList.size();
    }

    /**
     * Does not notify; set it before the data is shown or notify afterwards so the count change
     * takes effect.
     */
    public void setLoop(boolean loop) {
        mIsLoop = loop;
    }
}
