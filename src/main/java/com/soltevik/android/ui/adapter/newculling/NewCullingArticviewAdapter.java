/*
 * Binds artwork items to list cells that show only an image, loaded through ImageLoader from the
 * item's URL with a fixed size suffix appended. The caller supplies the context and width, which
 * are kept in public fields.
 */
package com.soltevik.android.ui.adapter.newculling;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.find.findnew.NewArtisticView;
import com.soltevik.android.libs.image.ImageLoader;

import java.util.List;

public class NewCullingArticviewAdapter extends BaseQuickAdapter<NewArtisticView.Items,BaseViewHolder>{

    public Context mContext;
    public int mWidth;

    public NewCullingArticviewAdapter(int layoutResId, List<NewArtisticView.Items> data, Context context, int width) {
        super(layoutResId, data);
        this.mContext = context;
        this.mWidth = width;
    }

    @Override
    protected void convert(BaseViewHolder helper, NewArtisticView.Items item) {
        ImageView imageView = helper.getView(R.id.new_find_articview_item_iv);
        // Uses the context given at construction, not the holder's.
        ImageLoader.INSTANCE.display(mContext,imageView,item.getImgUrl()+"@410w_1e_1c_1pr.src");

    }
}
