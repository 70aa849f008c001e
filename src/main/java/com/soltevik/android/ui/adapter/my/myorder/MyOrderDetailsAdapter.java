/*
 * Binds a list of order sub-item beans to rows of the activity_place_order_items layout. setData
 * must run before rows are requested: it stores the list together with a view-type number.
 * getCount treats a null list as empty, but getItem and getView index into the list directly.
 * getView reuses rows through ViewHolder tags and resets each row's visibility on every bind. It
 * then fills the texts, loads the artwork image with Glide, and forwards taps on the row or on its
 * logistics area to the one registered onArWorkClickListener, passing the row position.
 */
package com.soltevik.android.ui.adapter.my.myorder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.soltevik.android.R;
import com.soltevik.android.api.entity.my.myorder.OrderDetailsSubDetailsBean;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.view.TextViewForPingFang;

import java.util.List;

public class MyOrderDetailsAdapter extends BaseAdapter {
    /**
     * Kept by reference, so getData returns this same list and later changes to it show up on the
     * next bind.
     */
    private List<OrderDetailsSubDetailsBean> mlist;
    private Context mcContext;
    /**
     * Only compared against 5 in getView; any other value gives the default header arrangement.
     */
    private int typeview;

    public MyOrderDetailsAdapter( Context context) {
        super();
        this.mcContext = context;
    }
    /**
     * No notifyDataSetChanged here, so a caller replacing data on an attached adapter must trigger
     * the refresh itself.
     */
    public void setData(List<OrderDetailsSubDetailsBean> mlist,int typeview){
        this.mlist = mlist;
        this.typeview=typeview;
    }

    public List<OrderDetailsSubDetailsBean> getData() {
        return mlist;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the adapter can be attached before setData is
        // called.
        return mlist == null ? 0 : mlist.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mcContext).inflate(R.layout.activity_place_order_items, null);
            holder.activity_place_order_item_rl_name = (TextViewForPingFang) convertView.findViewById(R.id.activity_place_order_item_rl_name);
            holder.activity_place_order_item_rl_zuopinname = (TextViewForPingFang) convertView.findViewById(R.id.activity_place_order_item_rl_zuopinname);
            holder.activity_place_order_item_rl_martial = (TextViewForPingFang) convertView.findViewById(R.id.activity_place_order_item_rl_martial);
            holder.activity_place_order_item_rl_size = (TextViewForPingFang) convertView.findViewById(R.id.activity_place_order_item_rl_size);
            holder.activity_place_order_item_rl_price = (TextViewForPingFang) convertView.findViewById(R.id.activity_place_order_item_rl_price);
            holder.activity_place_order_item_rl_heji_price = (TextView) convertView.findViewById(R.id.activity_place_order_item_rl_heji_price);
            holder.activity_place_order_item_logistic_info = (TextViewForPingFang) convertView.findViewById(R.id.activity_place_order_item_logistic_info);
            holder.activity_place_order_item_rl_editions = (TextViewForPingFang) convertView.findViewById(R.id.activity_place_order_item_rl_editions);
            holder.activity_place_order_item_rl_frame = (TextViewForPingFang) convertView.findViewById(R.id.activity_place_order_item_rl_frame);
            holder.activity_place_order_item_rl_img = (ImageView) convertView.findViewById(R.id.activity_place_order_item_rl_img);
            holder.activity_place_order_item_rl_logistic_info = (RelativeLayout) convertView.findViewById(R.id.activity_place_order_item_rl_logistic_info);
            holder.activity_place_order_item_rl = (RelativeLayout) convertView.findViewById(R.id.activity_place_order_item_rl);
            holder.activity_place_order_view_top = (ImageView) convertView.findViewById(R.id.activity_place_order_view_top);
            holder.activity_place_order_view_top_line = (ImageView) convertView.findViewById(R.id.activity_place_order_view_top_line);
            holder.activity_place_order_item_rl_much = (RelativeLayout) convertView.findViewById(R.id.activity_place_order_item_rl_much);
            holder.activity_place_order_rl_switch = (RelativeLayout) convertView.findViewById(R.id.activity_place_order_rl_switch);
            // The tag carries the holder, so a recycled row skips every findViewById lookup in the
            // branch below.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both sections are hidden on every bind, recycled rows included, so no earlier state
        // survives.
        holder.activity_place_order_rl_switch.setVisibility(View.GONE);
        holder.activity_place_order_item_rl_much.setVisibility(View.GONE);
        // Exactly one of the two top views is visible: typeview 5 shows the thin line, every other
        // value shows the top image.
        if (typeview ==5){
            holder.activity_place_order_view_top.setVisibility(View.GONE);
            holder.activity_place_order_view_top_line.setVisibility(View.VISIBLE);
        }else {
            holder.activity_place_order_view_top.setVisibility(View.VISIBLE);
            holder.activity_place_order_view_top_line.setVisibility(View.GONE);
        }
        OrderDetailsSubDetailsBean  bean = mlist.get(position);
        // The logistics area is visible only when the status matches one of the two listed values,
        // compared ignoring case; its click listener is still set below, but a GONE view gets no
        // taps.
        if (bean.getStatus().equalsIgnoreCase("寄送中")||bean.getStatus().equalsIgnoreCase("已完成")){
            holder.activity_place_order_item_rl_logistic_info.setVisibility(View.VISIBLE);
        }else {
            holder.activity_place_order_item_rl_logistic_info.setVisibility(View.GONE);
        }
        // With no edition the label becomes INVISIBLE with blank text, so it keeps its space in
        // the layout instead of collapsing.
        if (bean.getEdition()==null){
            holder.activity_place_order_item_rl_editions.setVisibility(View.INVISIBLE);
            holder.activity_place_order_item_rl_editions.setText("   ");
        }else {
            holder.activity_place_order_item_rl_editions.setVisibility(View.VISIBLE);
            holder.activity_place_order_item_rl_editions.setText("版号:" +bean.getEdition().getName());
        }
        // Three cases: both names empty gives the fixed no-framing text. An empty padding name
        // alone gives the frame name plus the no-padding suffix. Anything else joins both names,
        // so an empty frame with padding "X" yields the prefix, two spaces and "X".
        if (bean.getFrameName().equalsIgnoreCase("")&&bean.getPaddingName().equalsIgnoreCase("")){
            holder.activity_place_order_item_rl_frame.setText("画框装裱: 无装裱 ");
        }else if (bean.getPaddingName().equalsIgnoreCase("")){
            holder.activity_place_order_item_rl_frame.setText("画框装裱: "+ bean.getFrameName() +" 无卡纸");
        }else{
            holder.activity_place_order_item_rl_frame.setText("画框装裱: "+ bean.getFrameName() + " "+bean.getPaddingName());
        }
        holder.activity_place_order_item_rl_heji_price.setText("装裱费：￥"+ StringUtil.removeZeroFromDouble(bean.FrameAmount));
        holder.activity_place_order_item_rl_martial.setText(bean.ArtworkMaterial);
        holder.activity_place_order_item_rl_name.setText(bean.ArtistName);
        holder.activity_place_order_item_rl_price.setText("￥"+ StringUtil.removeZeroFromDouble(bean.Price));
        holder.activity_place_order_item_rl_size.setText(bean.Width+"x"+bean.Height+"cm");
        holder.activity_place_order_item_rl_zuopinname.setText(bean.ArtworkName);
        holder.activity_place_order_item_logistic_info.setText("物流信息");
        // The URL is ImgUrl with the same fixed suffix as MyOrderGridAdapter.small; a colour fills
        // the view while loading and on error, and all disk caching is on.
        Glide.with(mcContext).load(bean.ImgUrl + "@205w_1e_1c_1pr.src").placeholder(R.color.acolor_c8).error(R.color.acolor_c8).fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.activity_place_order_item_rl_img);
        // New listeners are set on each bind and capture this bind's position, replacing those
        // from an earlier use of a recycled row, so taps report the current row.
        holder.activity_place_order_item_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at tap time, so registering it after rows are bound still
                // works; with none set, taps do nothing.
                if (listener != null) {
                    listener.onArtWorkClick(position);
                }
            }
        });
        holder.activity_place_order_item_rl_logistic_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onLogisticClick(position);
                }
            }
        });
        return convertView;
    }

    /**
     * Filled once per inflated row and then reused through the view tag.
     */
    public class ViewHolder {
        public RelativeLayout activity_place_order_rl_switch;
        public RelativeLayout activity_place_order_item_rl_much;
        public TextViewForPingFang activity_place_order_item_rl_editions;
        public TextView activity_place_order_item_rl_heji_price;
        public TextViewForPingFang activity_place_order_item_rl_frame;
        public TextViewForPingFang activity_place_order_item_rl_zuopinname;
        public TextViewForPingFang activity_place_order_item_rl_martial;
        public TextViewForPingFang activity_place_order_item_rl_name;
        public TextViewForPingFang activity_place_order_item_rl_size;
        public TextViewForPingFang activity_place_order_item_rl_price;
        public TextViewForPingFang activity_place_order_item_logistic_info;
        public ImageView activity_place_order_item_rl_img;
        public ImageView   activity_place_order_view_top;
        public ImageView   activity_place_order_view_top_line;

        public RelativeLayout activity_place_order_item_rl_logistic_info, activity_place_order_item_rl;
    }

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setOnArWorkClickListener(MyOrderDetailsAdapter.onArWorkClickListener listener) {
        this.listener = listener;
    }

    public onArWorkClickListener listener;

    /**
     * Both callbacks receive the adapter position of the tapped row, so the caller looks the bean
     * up through getItem or getData.
     */
    public interface onArWorkClickListener {
        void onArtWorkClick(int position);
        void onLogisticClick(int position);

    }

}
