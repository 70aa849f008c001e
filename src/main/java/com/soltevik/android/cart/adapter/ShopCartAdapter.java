/*
 * Binds a list of shopping-cart items to list rows: setData swaps in the list and resets the
 * date-header state, getView fills each recycled row from its ShopCartBean, and showTimeOrNot
 * decides whether that row carries a date header. A checkbox tap writes the new checked state back
 * into the bean and then reports it through the checkBoxClickListener, which must be registered
 * before any tap. Taps on the picture or the info area open DetailActivity with the artwork id.
 * The header state in isInMap and timeArrayList is shared across getView calls and lasts until the
 * next setData.
 */
package com.soltevik.android.cart.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.soltevik.android.R;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.cart.bean.ShopCartBean;
import com.soltevik.android.detail.DetailActivity;
import com.soltevik.android.util.DateUtil;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.view.TextViewForPingFang;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 购物车
 */
public class ShopCartAdapter extends BaseAdapter {
    public List<ShopCartBean> mList;
    public BitmapUtils mutils;
    public Context mcContext;
    public BitmapDisplayConfig mconfig;
    /**
     * Read once per adapter from the application's picture config and appended to every image URL
     * in getView; SoftApplication.softApplication must already be set when the adapter is built,
     * because this initializer runs inside the constructor.
     */
    public String houzhui = SoftApplication.softApplication.getAppConfigPic().getMedium_2x();
    public ArrayList<Integer> choosedPosition = new ArrayList<Integer>();
    public ArrayList<String> isTimeExsit = new ArrayList<String>();
    public ArrayList<Integer> isTimeExsitPostion = new ArrayList<Integer>();
    private String time;
    /**
     * Per-position record of whether that row shows its date header. Together with timeArrayList,
     * it is cleared by setData and rebuilt as rows are bound.
     */
    public  HashMap<Integer, Boolean> isInMap=new HashMap<Integer, Boolean>();
    /**
     * Date strings that have already been given a visible header since the last setData; each date
     * is added here at most once.
     */
    public  ArrayList<String> timeArrayList = new ArrayList<String>();

    @SuppressLint("UseSparseArrays")
    public ShopCartAdapter(Context context, BitmapUtils butils,
                           BitmapDisplayConfig config) {
        mcContext = context;
        mutils = butils;
        mconfig = config;
    }

    /**
     * Replaces the list and drops all cached header decisions, so after this call the first row
     * bound with each date shows its header again.
     */
    public void setData(List<ShopCartBean> list) {
        this.mList = list;
        isInMap.clear();
        timeArrayList.clear();
    }

    public List<ShopCartBean> getData() {
        return mList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list can be drawn before setData is called.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        final ShopCartBean bean = mList.get(position);
        // Child views are inflated and looked up only for a fresh row; a recycled row reuses the
        // ViewHolder stored in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mcContext).inflate(
                    R.layout.activity_shop_cart_item, null);

            holder.activity_shop_cart_item_check = (CheckBox) convertView
                    .findViewById(R.id.activity_shop_cart_item_check);
            holder.activity_shop_cart_item_pic = (ImageView) convertView
                    .findViewById(R.id.activity_shop_cart_item_pic);
            holder.activity_shop_cart_item_tv_authorname = (TextViewForPingFang) convertView
                    .findViewById(R.id.activity_shop_cart_item_tv_authorname);
            holder.activity_shop_cart_item_tv_articalname = (TextViewForPingFang) convertView
                    .findViewById(R.id.activity_shop_cart_item_tv_articalname);
            holder.activity_shop_cart_item_tv_marterial = (TextViewForPingFang) convertView
                    .findViewById(R.id.activity_shop_cart_item_tv_marterial);
            holder.activity_shop_cart_item_tv_size = (TextViewForPingFang) convertView
                    .findViewById(R.id.activity_shop_cart_item_tv_size);
            holder.activity_shop_cart_item_tv_editions = (TextViewForPingFang) convertView
                    .findViewById(R.id.activity_shop_cart_item_tv_editions);
            holder.activity_shop_cart_item_tv_frame = (TextViewForPingFang) convertView
                    .findViewById(R.id.activity_shop_cart_item_tv_frame);
            holder.activity_shop_cart_item_tv_price = (TextViewForPingFang) convertView
                    .findViewById(R.id.activity_shop_cart_item_tv_price);
            holder.activity_shop_cart_item_tv_time = (TextViewForPingFang) convertView
                    .findViewById(R.id.activity_shop_cart_item_tv_time);
            holder.activity_shop_cart_item_rl_info = (RelativeLayout) convertView.findViewById(R.id.activity_shop_cart_item_rl_info);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The creation time is turned into milliseconds and then into a date string; rows are
        // grouped under headers by equality of that string.
        long timeFromISO8601TimeType = DateUtil.getTimeFromISO8601TimeType(bean.getCreateTime());

        String dateForString = DateUtil.getYYMMDDFromMilliseconds(timeFromISO8601TimeType);
        showTimeOrNot(position, holder, dateForString);
        holder.activity_shop_cart_item_tv_articalname.setText(bean.getArtworkName());
        holder.activity_shop_cart_item_tv_authorname.setText(bean.getArtistName());
        holder.activity_shop_cart_item_tv_marterial
                .setText(bean.getArtworkMaterial());
        holder.activity_shop_cart_item_tv_price.setText("￥" + StringUtil.removeZeroFromDouble(bean.getPrice()));
        // Width 60 and Height 80 give "60x80cm"; the bean's own Size string is not used here.
        String size = bean.getWidth() + "x" + bean.getHeight() + "cm";
        holder.activity_shop_cart_item_tv_size.setText(size);
        // 如果版号是空则让版号隐藏

        if (bean.getEdition() == null) {
            holder.activity_shop_cart_item_tv_editions.setVisibility(View.GONE);
            holder.activity_shop_cart_item_tv_editions.setText("  ");
        } else {
            // VISIBLE must be set again because a recycled row may still be GONE from an earlier
            // item that had no edition.
            holder.activity_shop_cart_item_tv_editions.setVisibility(View.VISIBLE);
            holder.activity_shop_cart_item_tv_editions.setText("版号:" + bean.getEdition().getName());
        }
        // Three frame texts: a frame with padding shows both names, a frame without padding adds
        // 无卡纸, and no frame shows 未装裱.
        if (bean.getFrame() != null) {
            if (bean.getPadding() != null) {
                holder.activity_shop_cart_item_tv_frame.setText("画框装裱: " + bean.getFrame().getName() + " " + bean.getPadding().getName());
            } else {
                holder.activity_shop_cart_item_tv_frame.setText("画框装裱: " + bean.getFrame().getName() + " 无卡纸");
            }

        } else {
            holder.activity_shop_cart_item_tv_frame.setText("画框装裱: " + "未装裱");
        }


        // The xUtils BitmapUtils loads the image at ImgUrl plus the configured suffix into the
        // picture view.
        mutils.display(holder.activity_shop_cart_item_pic, bean.getImgUrl()
                + houzhui);

        holder.activity_shop_cart_item_check.setTag(position);
        final ViewHolder checkHolder = holder;
        // A new listener is attached on every bind because it captures this call's position; if it
        // were not replaced, a recycled view would report the row it showed before.
        holder.activity_shop_cart_item_check.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // When onClick runs the checkbox has already toggled, so isChecked gives the new
                // state; the bean is updated first and then listener is called, which must not be
                // null at that point.
                mList.get(position).setChoosed(checkHolder.activity_shop_cart_item_check.isChecked());
                listener.onCheckBox(position, checkHolder.activity_shop_cart_item_check.isChecked());
            }
        });

        // The checkbox is restored from the bean after the listener is attached; setChecked does
        // not fire a click listener, so this neither writes back to the bean nor calls listener.
        holder.activity_shop_cart_item_check.setChecked(mList.get(position)
                .isChoosed());
        // The picture and the info area both start DetailActivity from mcContext, passing the
        // artwork id under the "id" extra.
        holder.activity_shop_cart_item_pic.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcContext, DetailActivity.class);
                intent.putExtra("id", mList.get(position).getArtworkId());
                mcContext.startActivity(intent);

            }
        });

        holder.activity_shop_cart_item_rl_info.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcContext, DetailActivity.class);
                intent.putExtra("id", mList.get(position).getArtworkId());
                mcContext.startActivity(intent);

            }
        });
        return convertView;

    }

    /**
     * Holds a row's child views so that a recycled row skips findViewById.
     */
    public class ViewHolder {
        public CheckBox activity_shop_cart_item_check;
        public ImageView activity_shop_cart_item_pic;
        public TextViewForPingFang activity_shop_cart_item_tv_authorname;
        public TextViewForPingFang activity_shop_cart_item_tv_articalname;
        public TextViewForPingFang activity_shop_cart_item_tv_marterial;
        public TextViewForPingFang activity_shop_cart_item_tv_size;
        public TextViewForPingFang activity_shop_cart_item_tv_editions;
        public TextViewForPingFang activity_shop_cart_item_tv_frame;
        public TextViewForPingFang activity_shop_cart_item_tv_price;
        public TextViewForPingFang activity_shop_cart_item_tv_time;
        public RelativeLayout activity_shop_cart_item_rl_info;
    }

    // 点击checkBox之后的回调
    public checkBoxClickListener listener;

    /**
     * Called after a checkbox tap with the row position and its new checked state; by then the
     * bean already holds that state.
     */
    public interface checkBoxClickListener {
        public void onCheckBox(int postion, boolean checked);
    }

    public void setCheckBoxClickListener(checkBoxClickListener mlistener) {
        this.listener = mlistener;
    }

    /**
     * 设置时间显示或则隐藏
     */
    public void showTimeOrNot(int position, ViewHolder holder, String time) {

        // A position seen before reuses its stored decision, so scrolling away and back keeps each
        // header where it was, even though timeArrayList by then holds every date.
        if (isInMap.containsKey(position)) {/*如果isInMap包含着位置pos的元素时*/
            if (isInMap.get(position)) {
                holder.activity_shop_cart_item_tv_time.setVisibility(View.VISIBLE);
                holder.activity_shop_cart_item_tv_time.setText(time);
            } else {
                holder.activity_shop_cart_item_tv_time.setVisibility(View.GONE);
            }
        } else {//如果isInMap包含不着位置pos的元素，则代表该位置的元素为第一次出现
            // On a position's first binding, its header is shown only if no row bound earlier had
            // the same date. Example: rows 0, 1, 2 dated A, A, B and bound in that order give
            // true, false, true, and timeArrayList ends as [A, B]. The decision follows binding
            // order, not position order, so if the higher of two same-date rows is bound first,
            // the header stays on that row.
            if (timeArrayList.contains(time)) {//时间列表包含着这个time时，那么这个时间一定已经存在isInMap里了，而且还是true。
                holder.activity_shop_cart_item_tv_time.setVisibility(View.GONE);
                isInMap.put(position, false);
            } else {
                timeArrayList.add(time);
                holder.activity_shop_cart_item_tv_time.setVisibility(View.VISIBLE);
                holder.activity_shop_cart_item_tv_time.setText(time);
                isInMap.put(position, true);//存到列表
            }

        }
    }
}
