/*
 * Binds each order-preview goods item to a list row and groups consecutive rows whose first
 * promotion entry has the same activity id. Within such a run, the promotion header shows only on
 * the first row and the switch row only on the last. Each row also shows the gift label, frame and
 * padding text, edition, material, price, framing fee and image. A tap on the switch image goes to
 * the listener registered through setOnSwitchClickListener; with no listener registered, the tap
 * does nothing.
 */
package com.soltevik.android.pay.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.soltevik.android.R;
import com.soltevik.android.pay.bean.PayPreviewADsBean;
import com.soltevik.android.pay.bean.PayPreviewGoodsBean;
import com.soltevik.android.util.StringUtil;
import com.soltevik.android.view.TextViewForPingFang;

public class PlaceOrderRcAdapter extends BaseQuickAdapter<PayPreviewGoodsBean, BaseViewHolder> {
    /**
     * Context used for the color lookups and for the Glide image load in convert.
     */
    public Context mcContext;
    public PlaceOrderRcAdapter.onSwitchClick listener;
    /**
     * Artwork id that marks the free gift row. A negative value skips the gift check entirely.
     */
    public int zengpin_id;

    public PlaceOrderRcAdapter(int layoutResId, Context context, int zengpin_id) {
        super(layoutResId);
        this.mcContext = context;
        this.zengpin_id = zengpin_id;
    }

    @Override
    protected void convert(BaseViewHolder helper, final PayPreviewGoodsBean item) {
        // The first row has no row above it, so the top spacer is hidden and only the next row is
        // compared.
        if (helper.getAdapterPosition() == 0) {
            helper.getView(R.id.activity_place_order_view_top).setVisibility(View.GONE);
            // A non-null ADs list must hold at least one entry, because element 0 is read here and
            // in the click handler.
            if (item.getADs() != null) {
                helper.getView(R.id.activity_place_order_item_rl_much).setVisibility(View.VISIBLE);
                helper.getView(R.id.activity_place_order_item_rl_huodong).setVisibility(View.GONE);
                // With a single item there is no next row to share the run, so the switch must
                // stay visible.
                if (getData().size() == 1) {
                    helper.getView(R.id.activity_place_order_rl_switch).setVisibility(View.VISIBLE);//有的话 请不要让他消掉
                } else {
                    if (getData().get(helper.getAdapterPosition() + 1).getADs() != null) {
                        // If the next row is in the same activity, this row is not the last of the
                        // run, so its switch is hidden and the switch appears further down.
                        if (getData().get(helper.getAdapterPosition() + 1).getADs().get(0).getActivityId() == item.getADs().get(0).getActivityId()) {
                            helper.getView(R.id.activity_place_order_rl_switch).setVisibility(View.GONE);
                        } else {
                            helper.getView(R.id.activity_place_order_rl_switch).setVisibility(View.VISIBLE);//有的话 请不要让他消掉
                        }
                    } else {
                        helper.getView(R.id.activity_place_order_rl_switch).setVisibility(View.VISIBLE);
                    }

                }
            } else {
                helper.getView(R.id.activity_place_order_item_rl_much).setVisibility(View.GONE);
                helper.getView(R.id.activity_place_order_item_rl_huodong).setVisibility(View.GONE);
                helper.getView(R.id.activity_place_order_rl_switch).setVisibility(View.GONE);
            }

        } else {
            // For later rows, the previous row's first activity id decides whether this row starts
            // a new run. For example, ids 7, 7, 9 show the header on rows 0 and 2 only.
            if (item.getADs() != null) {
                if (getData().get(helper.getAdapterPosition() - 1).getADs() != null) {
                    if (item.getADs().get(0).getActivityId() == getData().get(helper.getAdapterPosition() - 1).getADs().get(0).getActivityId()) {
                        helper.getView(R.id.activity_place_order_item_rl_much).setVisibility(View.GONE);
                        helper.getView(R.id.activity_place_order_view_top).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.activity_place_order_item_rl_much).setVisibility(View.VISIBLE);
                        helper.getView(R.id.activity_place_order_view_top).setVisibility(View.VISIBLE);
                    }
                } else {
                    helper.getView(R.id.activity_place_order_item_rl_much).setVisibility(View.VISIBLE);
                    helper.getView(R.id.activity_place_order_view_top).setVisibility(View.VISIBLE);
                }

                // The last row has no successor, so it always ends its run and shows the switch.
                if (helper.getAdapterPosition() == getData().size() - 1) {
                    helper.getView(R.id.activity_place_order_rl_switch).setVisibility(View.VISIBLE);
                } else {
                    if (getData().get(helper.getAdapterPosition() + 1).getADs() != null) {
                        if (item.getADs().get(0).getActivityId() == getData().get(helper.getAdapterPosition() + 1).getADs().get(0).getActivityId()) {
                            helper.getView(R.id.activity_place_order_rl_switch).setVisibility(View.GONE);
                        } else {
                            helper.getView(R.id.activity_place_order_rl_switch).setVisibility(View.VISIBLE);
                        }
                    } else {
                        helper.getView(R.id.activity_place_order_rl_switch).setVisibility(View.VISIBLE);
                    }

                }
            } else {
                // Rows without promotions hide the header and the switch. The top spacer is left
                // as set by earlier binds of the recycled view.
                helper.getView(R.id.activity_place_order_item_rl_much).setVisibility(View.GONE);
                helper.getView(R.id.activity_place_order_rl_switch).setVisibility(View.GONE);
            }
        }

        //满减处
        if (item.getADs() != null) {
            helper.setText(R.id.activity_place_order_item_tv_much, item.getADs().get(0).getContent());
            helper.setText(R.id.activity_place_order_item_tv_tips, item.getADs().get(0).getTagName());
            // The item's own ActivityId records whether the promotion is applied: 0 draws the off
            // image, and any other value draws the on image.
            if (item.getActivityId() == 0) {
                helper.getView(R.id.activity_place_order_iv_switch).setBackgroundResource(R.drawable.new_order_switch_off);
            } else {
                helper.getView(R.id.activity_place_order_iv_switch).setBackgroundResource(R.drawable.new_order_switch_on);

            }
        }

        // The listener is reattached on every bind so that it captures the item now shown in this
        // recycled row.
        helper.getView(R.id.activity_place_order_iv_switch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // isOn is true when the item currently has no activity (0), so a tap asks to
                    // turn the first promotion on. Otherwise the tap asks to turn it off. Either
                    // way, the first entry's activity id is passed.
                    if (item.getActivityId() == 0)
                        listener.onSwitchClick(true, item.getADs().get(0).getActivityId());
                    else
                        listener.onSwitchClick(false, item.getADs().get(0).getActivityId());
                }
            }
        });

        // Example: with zengpin_id 12, an item with ArtworkId 12 and Price 0 shows the gift label.
        // The same item at Price 5 hides it. Price is compared exactly with 0.
        if (zengpin_id >= 0) {
            if (item.getArtworkId() == zengpin_id && item.Price == 0) {
                helper.getView(R.id.activity_place_order_item_rl_huodong).setVisibility(View.VISIBLE);
                helper.setText(R.id.activity_place_order_item_tv_huodong, "赠品信息");
            } else
                helper.getView(R.id.activity_place_order_item_rl_huodong).setVisibility(View.GONE);

        }


        //判断 有没有画框 和 卡纸
        if (StringUtil.isNullOrEmpty(item.getFrame())
                ) {
            // Without a frame the frame line is hidden, whatever the padding holds.
            if (StringUtil.isNullOrEmpty(item.getPadding())) {
                helper.getView(R.id.activity_place_order_item_rl_frame).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.activity_place_order_item_rl_frame).setVisibility(View.GONE);
            }
        } else {
            // With a frame but no padding, the text reads, for example, "画框装裱:Oak 无卡纸". With
            // padding, the padding text replaces 无卡纸.
            if (StringUtil.isNullOrEmpty(item.getPadding())) {
                helper.getView(R.id.activity_place_order_item_rl_frame).setVisibility(View.VISIBLE);
                helper.setText(R.id.activity_place_order_item_rl_frame, "画框装裱:" + item.getFrame() + " " + "无卡纸");
            } else {
                helper.getView(R.id.activity_place_order_item_rl_frame).setVisibility(View.VISIBLE);
                helper.setText(R.id.activity_place_order_item_rl_frame, "画框装裱:" + item.getFrame() + " " + item.getPadding());
            }
        }
        // The separate frame price view is always hidden. The framing fee appears in the
        // heji_price text instead.
        helper.getView(R.id.activity_place_order_item_rl_huakuang_price).setVisibility(View.GONE);
        helper.setText(R.id.activity_place_order_item_rl_martial, item.Material);
        helper.setText(R.id.activity_place_order_item_rl_name, item.ArtistName);

        TextViewForPingFang text = helper.getView(R.id.activity_place_order_item_rl_price);
        // Items with a nonzero activity id get the acolor_c1 price color, and the rest get
        // acolor_c6.
        if (item.getActivityId() != 0) {
            text.setTextColor(ContextCompat.getColor(mcContext, R.color.acolor_c1));
        } else {
            text.setTextColor(ContextCompat.getColor(mcContext, R.color.acolor_c6));
        }
        helper.setText(R.id.activity_place_order_item_rl_price, "￥" + StringUtil.removeZeroFromDouble(item.Price));
        helper.setText(R.id.activity_place_order_item_rl_size, item.Size);
        helper.setText(R.id.activity_place_order_item_rl_zuopinname, item.ArtworkName);
        // INVISIBLE rather than GONE keeps the edition view's space, so rows with and without an
        // edition line up.
        if (item.getEdition() == null || item.getEdition().equalsIgnoreCase("")) {
            helper.getView(R.id.activity_place_order_item_rl_editions).setVisibility(View.INVISIBLE);
            helper.setText(R.id.activity_place_order_item_rl_editions, "  ");
        } else {
            helper.getView(R.id.activity_place_order_item_rl_editions).setVisibility(View.VISIBLE);
            helper.setText(R.id.activity_place_order_item_rl_editions, "版号:" + item.getEdition());
        }

        helper.setText(R.id.activity_place_order_item_rl_heji_price,"装裱费：￥"+StringUtil.removeZeroFromDouble(item.getFrameAmount()));

        // A fixed suffix is appended to ImgUrl before loading. A null ImgUrl turns into the text
        // "null" followed by the suffix.
        Glide.with(mcContext).load(item.getImgUrl() + "@615w_1e_1c_1pr.src").into((ImageView) helper.getView(R.id.activity_place_order_item_rl_img));

    }

    public void setOnSwitchClickListener(onSwitchClick listen) {
        listener = listen;
    }

    /**
     * Implemented by the screen that owns the list, which receives the requested state and the
     * activity id to apply or remove.
     */
    public interface onSwitchClick {
        void onSwitchClick(boolean isOn, int activityId);
    }


}
