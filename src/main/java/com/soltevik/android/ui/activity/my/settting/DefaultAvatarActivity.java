/*
 * Lets the user pick a default avatar from a three-column grid, preview it and submit it.
 * DefaultAvatarsPresenter is created before the views are set up and fetches the list after them.
 * It then calls back setupAvatarsData, the progress methods, showResponseMsg, setResultCode and
 * finishActivity. The selection lives in the adapter's current position. Every selection change
 * goes through updateCurrentAvatar, which fills the preview image and texts.
 */
package com.soltevik.android.ui.activity.my.settting;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.my.setting.DefaultAvatarBean;
import com.soltevik.android.api.presenter.my.setting.DefaultAvatarsPresenter;
import com.soltevik.android.api.view.my.setting.DefaultAvatarView;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.libs.image.ImageLoader;
import com.soltevik.android.ui.adapter.my.setting.DefaultAvatarAdapter;
import com.soltevik.android.ui.itemDecoration.DefaultAvatarDecoration;

import java.util.List;

public class DefaultAvatarActivity extends BaseActivity implements DefaultAvatarView, OnItemClickListener {

    @BindView(R.id.recycler_view_avatar) RecyclerView mRecyclerViewAvatar;
    @BindView(R.id.iv_avatar) ImageView mAvatarImageView;
    @BindView(R.id.tv_avatar_cn_name) TextView mAvatarCnName;
    @BindView(R.id.tv_avatar_en_name) TextView mAvatarEnName;
    @BindView(R.id.tv_avatar_des) TextView mAvatarDescription;
    @BindView(R.id.buttonDown) Button mButtonDown;
    private DefaultAvatarAdapter mAvatarAdapter;
    private DefaultAvatarsPresenter mPresenter;

    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_default_avatar);
    }

    @Override
    public void dealLogicBeforeInitView() {
        // The presenter is created here, before initView, so it exists when dealLogicAfterInitView
        // requests the list.
        mPresenter = new DefaultAvatarsPresenter();
        mPresenter.onCreate(this);
    }

    @Override
    public void initView() {
        initTitleLayout("更换默认头像", true);
        mAvatarAdapter = new DefaultAvatarAdapter(R.layout.item_default_avatar);
        mRecyclerViewAvatar.setAdapter(mAvatarAdapter);
        // The grid uses three columns, with spacing supplied by DefaultAvatarDecoration.
        mRecyclerViewAvatar.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerViewAvatar.addItemDecoration(new DefaultAvatarDecoration());
        mAvatarAdapter.setOnItemClickListener(this);
    }

    @Override
    public void dealLogicAfterInitView() {
        mPresenter.getDefaultAvatars();
    }

    @Override
    public void onClickEvent(View view) {

    }

    /**
     * Bound to the button by ButterKnife. It submits the image URL of the adapter's current item,
     * which is either the first item after loading or the last one tapped.
     */
    @OnClick(R.id.buttonDown)
    public void submitAvatar() {
        DefaultAvatarBean current = mAvatarAdapter.getCurrent();
        mPresenter.submitAvatar(current.getImgUrl());
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void showResponseMsg(String message) {
        showToast(message);
    }

    @Override
    public void showProgress() {
        showProgressDialog2();
    }

    @Override
    public void disProgress() {
        dismissProgressDialog();
    }

    @Override
    public void setResultCode(int resultCode) {
        // The empty Intent lets the calling screen receive only the result code.
        setResult(resultCode, new Intent());
    }

    @Override
    public void setupAvatarsData(List<DefaultAvatarBean> data) {
        mAvatarAdapter.setNewData(data);
        // With an empty list, nothing is selected or previewed.
        if (!data.isEmpty()) {
            // ... and chosen, so 确定 without a tap submits the avatar shown (it found none and crashed).
            mAvatarAdapter.setCurrentPosition(0);
            updateCurrentAvatar(data.get(0));
        }
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
        // The position indexes the adapter's data. The adapter's selection is updated first and
        // the preview after it.
        mAvatarAdapter.setCurrentPosition(position);
        updateCurrentAvatar(mAvatarAdapter.getData().get(position));
    }

    private void updateCurrentAvatar(DefaultAvatarBean avatarBean) {
        ImageLoader.INSTANCE.display(this, mAvatarImageView, avatarBean.getImgUrl());
        mAvatarCnName.setText(avatarBean.getName());
        // The English name and the getBorn2Die value are joined with no separator.
        mAvatarEnName.setText(avatarBean.getEnglishName() + avatarBean.getBorn2Die());
        mAvatarDescription.setText(avatarBean.getProfile());
    }
}
