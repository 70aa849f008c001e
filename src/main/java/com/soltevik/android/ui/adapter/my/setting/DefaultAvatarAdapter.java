/*
 * Shows a grid of default avatar images with at most one marked as selected, tracked as an adapter
 * position in mCurrentPosition. The host sets the selection through setCurrentPosition, which
 * redraws every row, and reads the chosen item back with getCurrent.
 */
package com.soltevik.android.ui.adapter.my.setting;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.my.setting.DefaultAvatarBean;
import com.soltevik.android.libs.image.ImageLoader;
import com.soltevik.android.view.ImageViewSquare;

public class DefaultAvatarAdapter extends BaseQuickAdapter<DefaultAvatarBean, BaseViewHolder> {

    /**
     * -1 means nothing is selected, and getCurrent returns null in that state.
     */
    private int mCurrentPosition = -1;

    public DefaultAvatarAdapter(int layoutResId) {
        super(layoutResId);
    }

    public void setCurrentPosition(int currentPosition) {
        mCurrentPosition = currentPosition;
        notifyDataSetChanged();
    }

    public DefaultAvatarBean getCurrent() {
        if (mCurrentPosition == -1) {
            return null;
        }
        return getData().get(mCurrentPosition);
    }

    @Override
    protected void convert(BaseViewHolder helper, DefaultAvatarBean item) {
        ImageViewSquare avatarImageView = helper.getView(R.id.iv_avatar_image);

        ImageLoader.INSTANCE.display(getContext(), avatarImageView, item.getImgUrl());

        int position = helper.getLayoutPosition();
        // Both overlays use the same comparison, so a rebound recycled row drops its old check
        // mark.
        helper.setVisible(R.id.iv_selected_icon, position == mCurrentPosition);
        helper.setVisible(R.id.iv_selected_foreground, position == mCurrentPosition);
    }

}
