/*
 * Feeds a ListView with the goods of an order preview. Each row shows artist, work name, material,
 * size, price, edition, frame text and image. Consecutive items whose first activity entry has the
 * same id form a group: the activity header shows on the first row of a run and the switch row on
 * the last. A row whose artwork id equals zengpin_id and whose price is 0 gets an extra heading.
 * Taps on a switch go to the onSwitchClick listener. setData does not refresh the list, while
 * setFramePrice does.
 */
package com.soltevik.android.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.soltevik.android.R;
import com.soltevik.android.detail.bean.DetailAdsBean;
import com.soltevik.android.pay.bean.PayPreviewGoodsBean;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.view.TextViewForPingFang;

import java.util.List;

public class PlaceOrderItemAdapter extends BaseAdapter {
    private List<PayPreviewGoodsBean> mlist;
    private Context mcContext;

    public PlaceOrderItemAdapter(Context mcContext) {
        super();
        this.mcContext = mcContext;
    }

    public Double[] frame_price;

    /**
     * Stores the array and redraws every row through notifyDataSetChanged.
     */
    public void setFramePrice(Double[] frame_price) {
        this.frame_price = frame_price;
        notifyDataSetChanged();
    }

    /**
     * A negative value, the default -1, turns the extra heading check in getView off entirely.
     */
    public int zengpin_id = -1;
    public DetailAdsBean mBean;


    /**
     * Only replaces the data. The caller must call notifyDataSetChanged for the rows to change.
     */
    public void setData(List<PayPreviewGoodsBean> mlist, int zengpin_id, DetailAdsBean bean) {
        this.mlist = mlist;
        this.zengpin_id = zengpin_id;
        mBean = bean;
    }

    public List<PayPreviewGoodsBean> getData() {
        return mlist;
    }

    @Override
    public int getCount() {
        // A null list yields no rows, so getView is never asked for one.
        if (mlist == null) {
            return 0;
        } else {
            return mlist.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return mlist.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup mparent) {
        ViewHolder viewholder;
        if (null == convertView) {
            viewholder = new ViewHolder();
            convertView = LayoutInflater.from(mcContext).inflate(R.layout.activity_place_order_items, null);
            viewholder.activity_place_order_item_rl_name = (TextViewForPingFang) convertView.findViewById(R.id.activity_place_order_item_rl_name);
            viewholder.activity_place_order_item_rl_zuopinname = (TextViewForPingFang) convertView
                    .findViewById(R.id.activity_place_order_item_rl_zuopinname);
            viewholder.activity_place_order_item_rl_martial = (TextViewForPingFang) convertView
                    .findViewById(R.id.activity_place_order_item_rl_martial);
            viewholder.activity_place_order_item_rl_size = (TextViewForPingFang) convertView.findViewById(R.id.activity_place_order_item_rl_size);
            viewholder.activity_place_order_item_rl_price = (TextViewForPingFang) convertView.findViewById(R.id.activity_place_order_item_rl_price);
            viewholder.activity_place_order_item_rl_heji_price = (TextView) convertView.findViewById(R.id.activity_place_order_item_rl_heji_price);
            viewholder.activity_place_order_item_rl_editions = (TextViewForPingFang) convertView.findViewById(R.id.activity_place_order_item_rl_editions);
            viewholder.activity_place_order_item_rl_frame = (TextViewForPingFang) convertView.findViewById(R.id.activity_place_order_item_rl_frame);
            viewholder.activity_place_order_item_rl_img = (ImageView) convertView.findViewById(R.id.activity_place_order_item_rl_img);
            viewholder.activity_place_order_item_rl_huodong = (RelativeLayout) convertView.findViewById(R.id.activity_place_order_item_rl_huodong);
            viewholder.activity_place_order_item_tv_huodong = (TextView) convertView.findViewById(R.id.activity_place_order_item_tv_huodong);
            viewholder.activity_place_order_item_rl_much = (RelativeLayout) convertView.findViewById(R.id.activity_place_order_item_rl_much);
            viewholder.activity_place_order_item_tv_much = (TextView) convertView.findViewById(R.id.activity_place_order_item_tv_much);
            viewholder.activity_place_order_rl_switch = (RelativeLayout) convertView.findViewById(R.id.activity_place_order_rl_switch);
            viewholder.activity_place_order_iv_switch = (ImageView) convertView.findViewById(R.id.activity_place_order_iv_switch);
            viewholder.activity_place_order_view_top = (ImageView) convertView.findViewById(R.id.activity_place_order_view_top);
            convertView.setTag(viewholder);
        } else {
            viewholder = (ViewHolder) convertView.getTag();
        }


        // The first row has no predecessor, so its header shows whenever it has activities. For
        // example, with first activity ids [5, 5, 7]: row 0 shows the header and hides the switch,
        // row 1 hides both, and row 2 shows both.
        if (position == 0) {
            // A non-null activity list is expected to have an entry at index 0, since its first
            // element is read throughout.
            if (mlist.get(position).getADs() != null) {
                viewholder.activity_place_order_item_rl_much.setVisibility(View.VISIBLE);
                viewholder.activity_place_order_item_rl_huodong.setVisibility(View.GONE);

                // 多拍活动 分割线
                if (mlist.size() == 1) {
                    // A single item is also the last row, so it closes its own group with the
                    // switch row.
                    viewholder.activity_place_order_rl_switch.setVisibility(View.VISIBLE);
                } else if (mlist.get(position + 1).getADs() != null) {
                    if (mlist.get(position + 1).getADs().get(0).getActivityId() == mlist.get(position).getADs().get(0).getActivityId()) {
                        viewholder.activity_place_order_rl_switch.setVisibility(View.GONE);
                    } else {
                        viewholder.activity_place_order_rl_switch.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewholder.activity_place_order_rl_switch.setVisibility(View.VISIBLE);
                }
            } else {
                // A first row outside any activity hides the header, the extra heading and the
                // switch row.
                viewholder.activity_place_order_item_rl_much.setVisibility(View.GONE);
                viewholder.activity_place_order_item_rl_huodong.setVisibility(View.GONE);
                viewholder.activity_place_order_rl_switch.setVisibility(View.GONE);
            }

        } else {
            // Groups compare only the first activity entry of each item, by id.
            if (mlist.get(position).getADs() != null) {
                // 与上一项同属一个活动时隐藏活动标题
                if (mlist.get(position - 1).getADs() != null) {
                    if (mlist.get(position).getADs().get(0).getActivityId() == mlist.get(position - 1).getADs().get(0).getActivityId()) {
                        viewholder.activity_place_order_item_rl_much.setVisibility(View.GONE);
                        // A row continuing its predecessor's group hides both the header and the
                        // divider above it.
                        viewholder.activity_place_order_view_top.setVisibility(View.GONE);
                    } else {
                        viewholder.activity_place_order_item_rl_much.setVisibility(View.VISIBLE);
                        viewholder.activity_place_order_view_top.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewholder.activity_place_order_item_rl_much.setVisibility(View.VISIBLE);
                    viewholder.activity_place_order_view_top.setVisibility(View.VISIBLE);
                }
                // The last row always closes its group, since there is no next item to compare.
                if (position == mlist.size() - 1) {
                    viewholder.activity_place_order_rl_switch.setVisibility(View.VISIBLE);
                } else if (mlist.get(position + 1).getADs() != null) {
                    // The switch row stays hidden while the next item continues the same activity,
                    // so it appears once, under the group's last row.
                    if (mlist.get(position).getADs().get(0).getActivityId() == mlist.get(position + 1).getADs().get(0).getActivityId()) {
                        viewholder.activity_place_order_rl_switch.setVisibility(View.GONE);
                    } else {
                        viewholder.activity_place_order_rl_switch.setVisibility(View.VISIBLE);
                    }
                } else {
                    viewholder.activity_place_order_rl_switch.setVisibility(View.VISIBLE);
                }
            } else {
                // Rows outside any activity show neither a header nor a switch.
                viewholder.activity_place_order_item_rl_much.setVisibility(View.GONE);
                viewholder.activity_place_order_rl_switch.setVisibility(View.GONE);
            }
        }

        // The switch text comes from the first activity's content. An item activity id of 0 means
        // the item is not in the activity, so the off image is shown, and any other id shows the
        // on image.
        if (mlist.get(position).getADs() != null) {
            viewholder.activity_place_order_item_tv_much.setText(mlist.get(position).getADs().get(0).getContent());
            if (mlist.get(position).getActivityId() == 0) {
                viewholder.activity_place_order_iv_switch.setBackgroundResource(R.drawable.new_order_switch_off);

            } else {
                viewholder.activity_place_order_iv_switch.setBackgroundResource(R.drawable.new_order_switch_on);
            }
        }

        // The listener is reattached on every bind and captures this call's position. A tap on an
        // item with activity id 0 reports true (turn on), and any other id reports false, each
        // with the first activity's id.
        viewholder.activity_place_order_iv_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (listener != null) {

                    if (mlist.get(position).getActivityId() == 0) {
                        listener.onSwitchClick(true, mlist.get(position).getADs().get(0).getActivityId());

                    } else {
                        listener.onSwitchClick(false, mlist.get(position).getADs().get(0).getActivityId());
                    }
                }
            }
        });

        // The heading shows only on the row whose artwork id equals zengpin_id and whose price is
        // exactly 0. Other rows hide it while zengpin_id is non-negative.
        if (zengpin_id >= 0) {
            if ((mlist.get(position).getArtworkId() == zengpin_id) && mlist.get(position).Price == 0) {
                viewholder.activity_place_order_item_rl_huodong.setVisibility(View.VISIBLE);
                viewholder.activity_place_order_item_tv_huodong.setText("以下为赠送商品");
            } else {
                viewholder.activity_place_order_item_rl_huodong.setVisibility(View.GONE);
            }
        }
        // Without a frame, the frame line is hidden whether or not padding is set. With a frame,
        // it shows the frame plus the padding, or a fixed text when the padding is empty.
        if (StringUtil.isNullOrEmpty(mlist.get(position).getFrame())) {
            if (StringUtil.isNullOrEmpty(mlist.get(position).getPadding())) {
                viewholder.activity_place_order_item_rl_frame.setVisibility(View.GONE);
            } else {
                viewholder.activity_place_order_item_rl_frame.setVisibility(View.GONE);
            }
        } else {
            if (StringUtil.isNullOrEmpty(mlist.get(position).getPadding())) {
                viewholder.activity_place_order_item_rl_frame.setVisibility(View.VISIBLE);
                viewholder.activity_place_order_item_rl_frame.setText("画框装裱:" + mlist.get(position).getFrame() + " 无卡纸");
            } else {
                viewholder.activity_place_order_item_rl_frame.setVisibility(View.VISIBLE);
                viewholder.activity_place_order_item_rl_frame.setText("画框装裱:" + mlist.get(position).getFrame() + " " + mlist.get(position).getPadding());
            }
        }

        viewholder.activity_place_order_item_rl_martial.setText(mlist.get(position).Material);
        viewholder.activity_place_order_item_rl_name.setText(mlist.get(position).ArtistName);
        // Items belonging to an activity (id other than 0) get the red price colour, and all
        // others get the default colour.
        if (mlist.get(position).getActivityId() != 0) {
            viewholder.activity_place_order_item_rl_price.setTextColor(ContextCompat.getColor(mcContext, R.color.order_color_red));
        } else {
            viewholder.activity_place_order_item_rl_price.setTextColor(ContextCompat.getColor(mcContext, R.color.acolor_c6));
        }
        viewholder.activity_place_order_item_rl_price.setText("￥" + StringUtil.removeZeroFromDouble(mlist.get(position).Price));
        viewholder.activity_place_order_item_rl_size.setText(mlist.get(position).Size);
        viewholder.activity_place_order_item_rl_zuopinname.setText(mlist.get(position).ArtworkName);
        // An empty edition uses INVISIBLE rather than GONE, so the line keeps its space and the
        // row height stays the same.
        if (mlist.get(position).getEdition() == null || mlist.get(position).getEdition().equalsIgnoreCase("")) {
            viewholder.activity_place_order_item_rl_editions.setVisibility(View.INVISIBLE);
            viewholder.activity_place_order_item_rl_editions.setText("  ");
        } else {
            viewholder.activity_place_order_item_rl_editions.setVisibility(View.VISIBLE);
            viewholder.activity_place_order_item_rl_editions.setText("版号:" + mlist.get(position).getEdition());
        }
        viewholder.activity_place_order_item_rl_heji_price.setText("￥" + StringUtil.removeZeroFromDouble(mlist.get(position).getFrameAmount()));
        // A fixed image-processing suffix is appended to the stored image URL before loading.
        Glide.with(mcContext).load(mlist.get(position).getImgUrl() + "@615w_1e_1c_1pr.src").into(viewholder.activity_place_order_item_rl_img);

        return convertView;
    }

    /**
     * Holds every child view of a row, cached in the row's tag so later binds skip findViewById.
     */
    public class ViewHolder {
        public TextViewForPingFang activity_place_order_item_rl_name;
        public TextViewForPingFang activity_place_order_item_rl_zuopinname;
        public TextViewForPingFang activity_place_order_item_rl_martial;
        public TextViewForPingFang activity_place_order_item_rl_size;
        public TextViewForPingFang activity_place_order_item_rl_price;
        public TextViewForPingFang activity_place_order_item_rl_editions;
        public TextViewForPingFang activity_place_order_item_rl_frame;
        public TextView activity_place_order_item_rl_heji_price;
        public ImageView activity_place_order_item_rl_img;
        public RelativeLayout activity_place_order_item_rl_huodong;
        public TextView activity_place_order_item_tv_huodong;
        public RelativeLayout activity_place_order_item_rl_much;
        public TextView activity_place_order_item_tv_much;
        public RelativeLayout activity_place_order_rl_switch;
        public ImageView activity_place_order_iv_switch;
        public ImageView activity_place_order_view_top;
    }

    /**
     * Callback for switch taps: isOpen asks to join (true) or leave (false) the given activity.
     */
    public interface onSwitchClick {
        public void onSwitchClick(boolean isOpen, int activityId);
    }

    public onSwitchClick listener;

    /**
     * May be set or replaced at any time, because the click handler reads the field at tap time.
     */
    public void setOnSwitchClickListener(onSwitchClick listener) {
        this.listener = listener;
    }

}
