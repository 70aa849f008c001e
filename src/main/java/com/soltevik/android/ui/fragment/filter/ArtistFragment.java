/*
 * Lists artists taken from the fragment arguments under "bundle_artists_bean", with a letter side
 * bar that scrolls the list, and lets the user pick at most one artist. Selection lives in two
 * places: each User's select flag and the static mPosition. Every change resets all flags from the
 * argument list, marks at most one artist, pushes the list back to the adapter and reports the
 * result to OnArtistsChoosedListener. initData() uses the adapter created in initView(), so
 * initView() must run first.
 */
package com.soltevik.android.ui.fragment.filter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.soltevik.android.R;
import com.soltevik.android.cangyishu.sidebar.SideBar;
import com.soltevik.android.cangyishu.sidebar.User;
import com.soltevik.android.framework.fragment.BaseFragment;
import com.soltevik.android.ui.adapter.ArtistsAdapter;

import java.util.ArrayList;

public class ArtistFragment extends BaseFragment {

    private static final String TAG = ArtistFragment.class.getSimpleName();
    @BindView(R.id.rv_artist)
    RecyclerView mRvArtist;
    @BindView(R.id.sb_artist)
    SideBar mSbArtist;
    private ArrayList<User> mUsers = new ArrayList<>();
    private ArtistsAdapter mAdapter;
    public OnArtistsChoosedListener listener;
    /**
     * Index of the selected artist, -1 for none. It is static, so every instance shares it; each
     * instance sets it from the artist marked selected in its arguments, or -1.
     */
    public static int mPosition = -1;

    public static ArtistFragment newInstance() {
        ArtistFragment fragment = new ArtistFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_artist,null,false);
        ButterKnife.bind(this,view);
        mSbArtist.setOnStrSelectCallBack(new SideBar.ISideBarSelectCallBack() {
            @Override
            public void onSelectStr(int index, String selectStr) {
                for (int i = 0; i < mUsers.size(); i++) {
                    if (selectStr.equalsIgnoreCase(mUsers.get(i).getFirstLetter())) {
                        mRvArtist.smoothScrollToPosition(i);
                        return;
                    }
                }
            }
        });
        mRvArtist.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ArtistsAdapter(R.layout.item_artists_list, mUsers);
        //设置是否存在固定的item高度
        mRvArtist.setHasFixedSize(true);
        mRvArtist.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (mPosition == position) {
                    // resetSelect() reassigns mUsers from the arguments, so the flag set on the
                    // next line lands on the list that setNewData then gives to the adapter.
                    resetSelect();
                    mPosition = -1;
                    mUsers.get(position).setSelect(false);
                    mAdapter.setNewData(mUsers);
                    listener.onArtistChoosedListener(-1,"");
                } else {
                    resetSelect();
                    mPosition = position;
                    mUsers.get(position).setSelect(true);
                    mAdapter.setNewData(mUsers);
                    if (listener!=null) {
                        listener.onArtistChoosedListener(mPosition,mUsers.get(position).getName().trim());
                    }
                }
                // Refreshes the tapped row after the full data reset.
                mAdapter.notifyItemChanged(position);
            }
        });
        return view;
    }

    @Override
    public void initData(Bundle bundle) {
        // The list is re-read from the arguments, and mPosition ends at the last flagged artist.
        // If artists 2 and 5 are both flagged, mPosition becomes 5; if none is flagged, it stays
        // -1.
        mUsers = (ArrayList<User>) getArguments().getSerializable("bundle_artists_bean");
        mPosition = -1;
        for (int i = 0; i < mUsers.size(); i++) {
            if (mUsers.get(i).isSelect()) {
                mPosition = i;
            }
        }
        mAdapter.setNewData(mUsers);
    }

    /**
     * Clears the selection without calling the listener, so the caller must update any state that
     * depends on the chosen artist.
     */
    public void resetSelectedArtist(){
        //取消选中
        resetSelect();
        mPosition = -1;
        mAdapter.setNewData(mUsers);
    }


    /**
     * 重置item选中状态
     */
    private void resetSelect(){
        // The flags are cleared on the list read from the arguments, and mUsers is pointed at that
        // list.
        mUsers = (ArrayList<User>) getArguments().getSerializable("bundle_artists_bean");
        for (User mUser: mUsers) {
            mUser.setSelect(false);
        }
    }

    @Override
    protected void onclickEvent(View view) {

    }

    /**
     * A position of -1 with an empty name means no artist is selected.
     */
    public interface OnArtistsChoosedListener{
        void onArtistChoosedListener(int position,String name);
    }

    public void setOnArtistsChoosedListener(OnArtistsChoosedListener listener){
        this.listener = listener;
    }





}
