/*
 * Binds the rows of a multi-type shopping cart list. Each MulShopCartBean carries an itemType that
 * picks a layout registered in init, and convert sends it to a bind method for activity headers,
 * time subtitles, recommendations, ads, gift rows or cart works. Activity headers show progress
 * text computed from the summed price of checked works that share the activity id. setSelectedAll
 * and checkActivity cache these totals per activity id in activityPriceMap, and setNewData clears
 * them. The same two public methods insert or remove gift rows in the shared data list, report
 * removals to GiftListener and then redraw everything. Divider styles depend on the type of the
 * following row, so a row's look changes when its neighbours change.
 */
package com.soltevik.android.ui.adapter.cart

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.soltevik.android.R
import com.soltevik.android.api.entity.cart.AdExpandBean
import com.soltevik.android.api.entity.cart.AdsBean
import com.soltevik.android.api.entity.cart.CartBean
import com.soltevik.android.api.entity.cart.EditionBean
import com.soltevik.android.api.entity.cart.ExpandBean
import com.soltevik.android.api.entity.cart.FrameBean
import com.soltevik.android.api.entity.cart.MulShopCartBean
import com.soltevik.android.api.entity.cart.ShopCartRecommendBean
import com.soltevik.android.api.entity.works.PaddingBean
import com.soltevik.android.api.presenter.my.cart.CartActivityManager
import com.soltevik.android.application.SoftApplication
import com.soltevik.android.libs.user.LoginContext
import com.soltevik.android.util.DateUtil
import com.soltevik.android.util.DensityUtil
import com.soltevik.android.util.StringUtil
import com.soltevik.android.view.countdownview.CountdownView

/**
 * The list passed in is cast to a mutable list and becomes the adapter's data, which showGift
 * later edits in place. The listener may be null; in that case gift removals are simply not
 * reported.
 */
class CartListAdapter(
        data: List<MulShopCartBean>?,
        private val listener: GiftListener?
) : BaseMultiItemQuickAdapter<MulShopCartBean, BaseViewHolder>(data as MutableList<MulShopCartBean>?) {

    /**
     * Maps an activity id to the last computed pair of (checked-works price total, activity type).
     * Bind methods read it first and only sum the data list themselves when an id has no entry
     * yet.
     */
    private var activityPriceMap: MutableMap<Int, Pair<Double, Int>> = mutableMapOf()

    /**
     * Pattern that DateUtil.getMilliseconds uses to parse the start and end times from a
     * limited-time activity's expand JSON.
     */
    private val formatDate = "yyyy/MM/dd HH:mm:ss"
    private val TAG = "CartListAdapter"

    /**
     * Registers one layout per itemType. convert has no branch for types 3 and 5, so those rows
     * show only their layout's static content.
     */
    init {
        addItemType(6, R.layout.item_shop_card_activity)
        addItemType(0, R.layout.y_shop_cart_item_time)
        addItemType(1, R.layout.y_shop_cart_item)
        addItemType(3, R.layout.y_shop_cart_recommend_title)
        addItemType(2, R.layout.y_shop_cart_recommend_item)
        addItemType(4, R.layout.y_shop_cart_ads)
        addItemType(7, R.layout.item_shop_cart_gift)
        addItemType(5, R.layout.y_shop_cart_empty_view_header)
    }

    /**
     * Dispatches on itemType. The field read must be filled for that type: activityBean for 6,
     * shopCartRecommendBeans for 2, adBean for 4, and cartBean for 1 and 7.
     */
    override fun convert(holder: BaseViewHolder, item: MulShopCartBean) {
        when (item.itemType) {
            6 -> bindActivity(holder, item.activityBean)
            0 -> bindSubTitle(holder, item)
            2 -> bindRecommend(holder, item.shopCartRecommendBeans)
            // Unlike the work and recommendation images, the ad URL gets no size suffix appended.
            4 -> Glide.with(context).load(item.adBean.imgUrl).into(holder.getView<ImageView>(R.id.y_shop_cart_ads_iv))
            7 -> bindGiftWork(holder, item.cartBean)
            1 -> bindWork(holder, item.cartBean)
        }
    }

    /**
     * Fills a gift row. The price is always formatted from 0, and the frame line joins the frame
     * name and the padding name when a frame exists.
     */
    private fun bindGiftWork(helper: BaseViewHolder, cartBean: CartBean) {
        helper.setText(R.id.tv_gift_artist_name, cartBean.artistName)
                .setText(R.id.tv_gift_artwork_name, cartBean.artworkName)
                .setText(R.id.tv_gift_artwork_price, context.getString(R.string.shop_cart_price, 0))
        if (cartBean.frame != null) {
            var framePadding = cartBean.frame.name
            if (cartBean.padding != null) {
                framePadding += " " + cartBean.padding.name
            }
            helper.setText(R.id.tv_gift_frame_padding, framePadding)
        } else if (cartBean.isHaveFrame) {
            // With no frame object but isHaveFrame set, a fixed no-frame, no-mat label is shown.
            // The final empty branch clears text left over from a recycled view.
            helper.setText(R.id.tv_gift_frame_padding, "无画框 无卡纸")
        } else {
            helper.setText(R.id.tv_gift_frame_padding, "")
        }

        // Looks at the row below this one. The divider is kept only when that row has type 1, 7 or
        // 6, so the last gift before any other kind of row hides it.
        val itemType = getItemViewType(helper.layoutPosition + 1)
        if (itemType == 1 || itemType == 7 || itemType == 6) {
            helper.getView<View>(R.id.gift_item_divider).visibility = View.VISIBLE
        } else {
            helper.getView<View>(R.id.gift_item_divider).visibility = View.GONE
        }

        val url = cartBean.imgUrl
        // The application's medium_2x suffix is appended to the image URL, the same as in the
        // other work image loads.
        Glide.with(context).load(url + SoftApplication.softApplication.medium_2x).into(helper.getView<View>(R.id.iv_gift_img) as ImageView)
    }

    /**
     * Collectable recommendations show their price only to VIP users. Other users get a hint text
     * with a lock icon drawn to the right of it.
     */
    private fun bindRecommend(helper: BaseViewHolder, recommendBean: ShopCartRecommendBean) {
        helper.setText(R.id.y_shop_cart_item_recommend_works_name_tv, recommendBean.artistName + ", " + recommendBean.artworkName)
        val priceText = helper.getView<TextView>(R.id.y_shop_cart_item_recommend_works_prices)
        if (recommendBean.isCollect) {
            if (LoginContext.getInstance().isVip) {
                // Drawables are cleared explicitly in both price branches because a recycled view
                // may still carry the lock icon from an earlier item.
                priceText.setCompoundDrawables(null, null, null, null)
                helper.setText(R.id.y_shop_cart_item_recommend_works_prices, context.getString(R.string.shop_cart_price, StringUtil.removeZeroFromDouble(recommendBean.price)))
            } else {
                helper.setText(R.id.y_shop_cart_item_recommend_works_prices, context.getString(R.string.shop_cart_recommend_vip_price_hint))
                val right = ContextCompat.getDrawable(context, R.drawable.icon_lock)
                // setCompoundDrawables needs bounds set first, or the drawable is drawn at zero
                // size. The icon's minimum size is used for the bounds.
                right?.setBounds(0, 0, right.minimumWidth, right.minimumHeight)
                priceText.compoundDrawablePadding = DensityUtil.dip2px(context, 5f)
                priceText.setCompoundDrawables(null, null, right, null)
            }
        } else {
            priceText.setCompoundDrawables(null, null, null, null)
            helper.setText(R.id.y_shop_cart_item_recommend_works_prices, context.getString(R.string.shop_cart_price, StringUtil.removeZeroFromDouble(recommendBean.price)))
        }
        val value = recommendBean.imgUrl + SoftApplication.softApplication.medium_2x
        Glide.with(context)
                .load(value)
                .placeholder(ColorDrawable(Color.parseColor(recommendBean.mainColor)))
                .into(helper.getView<View>(R.id.y_shop_cart_item_recommend_iv) as ImageView)
    }

    /**
     * Shows the time text and toggles the right-hand label from isShowRightTitle.
     * BaseViewHolder.setVisible uses INVISIBLE when false, so the label keeps its space.
     */
    private fun bindSubTitle(helper: BaseViewHolder, item: MulShopCartBean) {
        helper.setText(R.id.y_shop_cart_item_tv_time, item.time)
        if (item.isShowRightTitle) {
            helper.setVisible(R.id.y_shop_cart_item_tv_failure, true)
        } else {
            helper.setVisible(R.id.y_shop_cart_item_tv_failure, false)
        }
    }

    /**
     * Binds an activity header by activityType. Every branch sets the visibility of the seckill
     * label and the countdown, so a recycled view cannot keep another type's state.
     */
    private fun bindActivity(helper: BaseViewHolder, activityBean: AdsBean) {
        // Only a header at the very top of the list shows the large divider.
        if (helper.layoutPosition == 0) {
            helper.getView<View>(R.id.view_divider_big).visibility = View.VISIBLE
        } else {
            helper.getView<View>(R.id.view_divider_big).visibility = View.GONE
        }
        // The description is made visible first because the unknown-type branch hides it, and a
        // recycled view may arrive hidden.
        helper.getView<View>(R.id.tv_activity_des).visibility = View.VISIBLE
        when (activityBean.activityType) {
            ACTIVITY__FULL_GIFT -> {
                helper.setText(R.id.tv_activity_name, "满赠")
                helper.getView<View>(R.id.tv_activity_seckill).visibility = View.GONE
                helper.getView<View>(R.id.activity_count_down).visibility = View.GONE
                bindGIftActivity(activityBean, helper)
            }
            2 -> {
                helper.setText(R.id.tv_activity_name, "折扣")
                helper.setText(R.id.tv_activity_des, "购买以下作品,可享受折扣")
                helper.setText(R.id.tv_activity_next, "再看看").setVisible(R.id.tv_activity_next, true)
                helper.getView<View>(R.id.tv_activity_seckill).visibility = View.GONE
                helper.getView<View>(R.id.activity_count_down).visibility = View.GONE
            }
            3 -> {
                helper.setText(R.id.tv_activity_name, "限时")
                helper.setText(R.id.tv_activity_des, "活动期间限时抢购")
                helper.setText(R.id.tv_activity_next, "再看看").setVisible(R.id.tv_activity_next, true)
                helper.getView<View>(R.id.tv_activity_seckill).visibility = View.VISIBLE
                helper.getView<View>(R.id.activity_count_down).visibility = View.VISIBLE
                // Limited-time activities carry their start and end times in the expand field,
                // which is cast and must be a JSON String here.
                val adExpandBean = Gson().fromJson(activityBean.expand as String, ExpandBean::class.java)
                val countdownView = helper.getView<CountdownView>(R.id.activity_count_down)
                val currentTime = System.currentTimeMillis()
                val secondStartTime = DateUtil.getMilliseconds(adExpandBean.startTime, formatDate)
                val secondEndTime = DateUtil.getMilliseconds(adExpandBean.endTime, formatDate)
                // Worked example with a start of 10:00 and an end of 12:00. At 11:00 the countdown
                // starts from 1 hour. At 09:00, before the start, it starts from the full 2-hour
                // span. At 12:30 originSecond is negative, so all digits show zero.
                val originSecond = secondEndTime - currentTime

                if (originSecond > 0) {
                    countdownView.start(
                            if (currentTime > secondStartTime) secondEndTime - currentTime
                            else secondEndTime - secondStartTime
                    )
                } else {
                    countdownView.allShowZero()
                }
            }
            4 -> {
                helper.setText(R.id.tv_activity_name, "VIP优选")
                helper.setText(R.id.tv_activity_des, activityBean.content)
                helper.setText(R.id.tv_activity_next, "再看看").setVisible(R.id.tv_activity_next, true)
                helper.getView<View>(R.id.tv_activity_seckill).visibility = View.GONE
                helper.getView<View>(R.id.activity_count_down).visibility = View.GONE
            }
            ACTIVITY_REDUCE -> {
                helper.setText(R.id.tv_activity_name, "满减")
                helper.getView<View>(R.id.tv_activity_seckill).visibility = View.GONE
                helper.getView<View>(R.id.activity_count_down).visibility = View.GONE
                // The text comes from the discount table in expand and the checked total. The
                // total is taken from the cache when present, otherwise it is summed from the data
                // list now.
                val adExpand = getAdExpand(activityBean)
                val pair = activityPriceMap[activityBean.activityId]
                val price: String?
                val active: String?
                if (pair != null) {
                    val result = getCutActivityContent(adExpand, pair.first)
                    price = result.first
                    active = result.second
                } else {
                    val selectedPrice = culSelectedActivityPrice(activityBean.activityId)
                    val result = getCutActivityContent(adExpand, selectedPrice)
                    price = result.first
                    active = result.second
                }
                helper.setText(R.id.tv_activity_des, price)
                helper.setText(R.id.tv_activity_next, active).setVisible(R.id.tv_activity_next, true)
            }
            ACTIVITY_BUY_GIFT -> {
                helper.setText(R.id.tv_activity_name, "买赠")
                helper.getView<View>(R.id.tv_activity_seckill).visibility = View.GONE
                helper.getView<View>(R.id.activity_count_down).visibility = View.GONE
                bindGIftActivity(activityBean, helper)
            }
            else -> {
                helper.setText(R.id.tv_activity_name, "")
                helper.getView<View>(R.id.tv_activity_des).visibility = View.GONE
                helper.getView<View>(R.id.tv_activity_next).visibility = View.GONE
                helper.getView<View>(R.id.tv_activity_seckill).visibility = View.GONE
                helper.getView<View>(R.id.activity_count_down).visibility = View.GONE
            }
        }
    }

    /**
     * Shared by both gift activity types. getFullGiftActivityContent also writes activePrice and
     * may clear isActive on the AdsBean, so binding changes the bean itself.
     */
    private fun bindGIftActivity(activityBean: AdsBean, helper: BaseViewHolder) {
        val price: String?
        val active: String?
        val pair = activityPriceMap[activityBean.activityId]
        if (pair != null) {
            val (first, second) = getFullGiftActivityContent(activityBean, pair.first, activityBean.isActive)
            price = first
            active = second
        } else {
            val selectedPrice = culSelectedActivityPrice(activityBean.activityId)
            val (first, second) = getFullGiftActivityContent(activityBean, selectedPrice, activityBean.isActive)
            price = first
            active = second
        }
        helper.setText(R.id.tv_activity_des, price)
        helper.setText(R.id.tv_activity_next, active).setVisible(R.id.tv_activity_next, true)
    }

    /**
     * Binds a cart work row. Price and checkbox state depend on collect/VIP status, dividers on
     * the following row, the original price on the first ad's type, and the availability layout on
     * the edition.
     */
    private fun bindWork(helper: BaseViewHolder, cartBean: CartBean) {
        helper.setText(R.id.y_shop_cart_item_tv_work_name, cartBean.artworkName)
        helper.setText(R.id.y_shop_cart_item_tv_material, cartBean.artworkMaterial)
        helper.setText(R.id.y_shop_cart_item_tv_size, cartBean.size)
        val price = helper.getView<TextView>(R.id.y_shop_cart_item_tv_price)
        val cb = helper.getView<CheckBox>(R.id.y_shop_cart_item_cb)
        // Formatted once here and reused by both branches that show the price.
        val artWorkPrices = context.getString(R.string.shop_cart_price, StringUtil.formatPrice(cartBean.price.toString()))
        if (cartBean.isCollect) {
            if (LoginContext.getInstance().isVip) {
                helper.setText(R.id.y_shop_cart_item_tv_price, artWorkPrices)
                price.setCompoundDrawables(null, null, null, null)
                cb.isEnabled = true
            } else {
                val right = ContextCompat.getDrawable(context, R.drawable.icon_lock)
                right?.setBounds(0, 0, right.minimumWidth, right.minimumHeight)
                price.setCompoundDrawables(null, null, right, null)
                price.compoundDrawablePadding = DensityUtil.dip2px(context, 5f)
                price.text = context.getString(R.string.vip_price_not_show)
                cb.isEnabled = false
            }
        } else {
            //解决复用问题
            price.setCompoundDrawables(null, null, null, null)
            helper.setText(R.id.y_shop_cart_item_tv_price, artWorkPrices)
            cb.isEnabled = true
        }
        // isChecked is set from the bean on every bind so that recycled rows show their own state.
        helper.getView<CheckBox>(R.id.y_shop_cart_item_cb).isChecked = cartBean.isCheck
        //根据下一项决定分割线样式
        val nextItemType = getItemViewType(helper.layoutPosition + 1)
        val ads = cartBean.ads
        // Next-row rule: before an activity header (type 6), show the wide divider. Before another
        // work (type 1), show it wide when the first activity ids differ and small when they
        // match; two works without ads both give null and count as matching. Before anything else,
        // show it small.
        if (nextItemType == 6) {
            helper.getView<View>(R.id.y_shop_cart_item_divider).visibility = View.VISIBLE
            helper.getView<View>(R.id.view_divider_small).visibility = View.GONE
        } else if (nextItemType == 1) {
            // Both ids come from the first ad only. A work with a null or empty ads list yields
            // null.
            val nextItemActivityId = data[helper.adapterPosition + 1].cartBean.ads?.getOrNull(0)?.activityId
            val curItemActivityId = ads?.getOrNull(0)?.activityId
            if (curItemActivityId != nextItemActivityId) {
                helper.getView<View>(R.id.y_shop_cart_item_divider).visibility = View.VISIBLE
                helper.getView<View>(R.id.view_divider_small).visibility = View.GONE
            } else {
                helper.getView<View>(R.id.view_divider_small).visibility = View.VISIBLE
                helper.getView<View>(R.id.y_shop_cart_item_divider).visibility = View.GONE
            }
        } else {
            helper.getView<View>(R.id.view_divider_small).visibility = View.VISIBLE
            helper.getView<View>(R.id.y_shop_cart_item_divider).visibility = View.GONE
        }
        // Same top-of-list rule for the large divider as in bindActivity.
        if (helper.layoutPosition == 0) {
            helper.getView<View>(R.id.view_divider_big).visibility = View.VISIBLE
        } else {
            helper.getView<View>(R.id.view_divider_big).visibility = View.GONE
        }

        // The original price shows only when the first ad's type is 3 or 2, the two types
        // bindActivity names '限时' and '折扣'.
        if (!ads.isNullOrEmpty()) {
            val activityType = ads!![0].activityType
            if (activityType == 3 || activityType == 2) {
                helper.getView<View>(R.id.item_original_price).visibility = View.VISIBLE
                val originPrice = context.getString(R.string.shop_cart_price, StringUtil.formatPrice(cartBean.originalPrice.toString()))
                helper.setText(R.id.item_original_price, originPrice)
            } else {
                helper.getView<View>(R.id.item_original_price).visibility = View.GONE
            }
        } else {
            helper.getView<View>(R.id.item_original_price).visibility = View.GONE
        }

        // Runs after the price text is set because setViewVisible may hide the price view for
        // unsellable items.
        editionWork(helper, cartBean)
        loadWorkImage(helper, cartBean)

        // setGone hides the view when its flag is true, so art-home items lose the size line. They
        // also show brandName in place of artistName.
        helper.setGone(R.id.y_shop_cart_item_tv_size, cartBean.isArtHome)

        if (cartBean.isArtHome) {
            helper.setText(R.id.y_shop_cart_item_tv_artist_name, cartBean.brandName)
        } else {
            helper.setText(R.id.y_shop_cart_item_tv_artist_name, cartBean.artistName)
        }
    }

    /**
     * The width is reassigned on every bind because recycled views keep the last width. Sellable
     * items get 120dp and unsellable ones 100dp.
     */
    private fun loadWorkImage(helper: BaseViewHolder, cartBean: CartBean) {
        val value = cartBean.imgUrl
        val workImg = helper.getView<ImageView>(R.id.y_shop_cart_item_iv)
        val layoutParams = workImg.layoutParams as ConstraintLayout.LayoutParams
        if (isCansold(cartBean)) {
            layoutParams.width = DensityUtil.dip2px(context, 120f)
        } else {
            layoutParams.width = DensityUtil.dip2px(context, 100f)
        }
        workImg.layoutParams = layoutParams
        Glide.with(context)
                .load(value + SoftApplication.softApplication.medium_2x)
                .placeholder(ColorDrawable(Color.parseColor(cartBean.mainColor)))
                .into(workImg)
    }

    /**
     * When an edition is present, its canSold flag decides sellability in place of the work's own
     * flag.
     */
    private fun editionWork(helper: BaseViewHolder, cartBean: CartBean) {
        if (cartBean.edition == null) {
            setViewVisible(helper, cartBean.canSold, null, cartBean.frame, cartBean.padding, cartBean.hasCanSoldEdition, cartBean.ads, cartBean.isHaveFrame, cartBean.isArtHome)
        } else {
            setViewVisible(helper, cartBean.edition.canSold, cartBean.edition, cartBean.frame, cartBean.padding, cartBean.hasCanSoldEdition, cartBean.ads, cartBean.isHaveFrame, cartBean.isArtHome)
        }
    }

    /**
     * Works in two passes on canSold. The first toggles price, details, the failure label and the
     * works button. The second fills the frame line for sellable items or the button text for
     * unsellable ones.
     */
    private fun setViewVisible(helper: BaseViewHolder, canSold: Boolean, edittionBean: EditionBean?, frame: FrameBean?, padding: PaddingBean?, hasCanSoldEdition: Boolean, ads: List<AdsBean>?, haveFrame: Boolean, artHome: Boolean) {
        helper.setVisible(R.id.y_shop_cart_item_cb, canSold)
        helper.setVisible(R.id.y_shop_cart_item_tv_failure, !canSold)
        val price = helper.getView<TextView>(R.id.y_shop_cart_item_tv_price)
        val material = helper.getView<TextView>(R.id.y_shop_cart_item_tv_material)
        val frameView = helper.getView<TextView>(R.id.y_shop_cart_item_tv_frame)
        val invalidView = helper.getView<TextView>(R.id.y_shop_cart_item_tv_sold)
        val sizeView = helper.getView<TextView>(R.id.y_shop_cart_item_tv_size)
        val editionView = helper.getView<TextView>(R.id.y_shop_cart_item_tv_edition)
        val btnWorks = helper.getView<Button>(R.id.y_shop_cart_item_btn_works)
        if (canSold) {
            price.visibility = View.VISIBLE
            material.visibility = View.VISIBLE
            frameView.visibility = View.VISIBLE
            sizeView.visibility = View.VISIBLE
            invalidView.visibility = View.GONE
            btnWorks.visibility = View.GONE
            if (edittionBean != null) {
                editionView.visibility = View.VISIBLE
                if (artHome) {
                    // Art-home items use a fixed '规格: ' prefix instead of the edition string
                    // resource.
                    editionView.text = "规格: " + edittionBean!!.name
                } else {
                    editionView.text = context.getString(R.string.art_work_edition_name, edittionBean!!.name)
                }
            } else {
                editionView.visibility = View.GONE
            }
        } else {
            price.visibility = View.GONE
            material.visibility = View.GONE
            frameView.visibility = View.GONE
            editionView.visibility = View.GONE
            sizeView.visibility = View.GONE
            invalidView.visibility = View.VISIBLE
            btnWorks.visibility = View.VISIBLE
        }
        if (canSold) {
            // With a null frame, the no-frame label shows only if haveFrame is set. With a frame
            // but no padding, '无卡纸' is appended; for example, frame 'Oak' gives 'Oak 无卡纸'. Unlike
            // the gift row, this line always has text after the frame name.
            if (frame == null) {
                if (haveFrame) {
                    helper.getView<TextView>(R.id.y_shop_cart_item_tv_frame).visibility = View.VISIBLE
                    helper.setText(R.id.y_shop_cart_item_tv_frame, "无画框 无卡纸")
                } else {
                    helper.getView<TextView>(R.id.y_shop_cart_item_tv_frame).visibility = View.GONE
                }
            } else {
                helper.getView<TextView>(R.id.y_shop_cart_item_tv_frame).visibility = View.VISIBLE
                var framePadding = frame.name + " "
                framePadding += if (padding == null) "无卡纸" else padding.name
                helper.setText(R.id.y_shop_cart_item_tv_frame, framePadding)
            }
        } else {
            // An unsellable item with an edition offers another edition when hasCanSoldEdition is
            // set. Every other unsellable item gets the similar-works label.
            if (edittionBean != null) {
                if (hasCanSoldEdition) {
                    helper.setText(R.id.y_shop_cart_item_btn_works, "可选择其它版号")
                } else {
                    helper.setText(R.id.y_shop_cart_item_btn_works, "相似作品")
                }
            } else {
                helper.setText(R.id.y_shop_cart_item_btn_works, "相似作品")
            }
        }
    }

    /**
     * Returns the edition's canSold when an edition exists, otherwise the work's own canSold. This
     * is the same edition-first rule that editionWork uses.
     */
    private fun isCansold(cartBean: CartBean): Boolean {
        if (cartBean.edition != null) {
            if (!cartBean.edition.canSold) {
                return false
            }
        } else {
            if (!cartBean.canSold) {
                return false
            }
        }
        return true
    }

    /**
     * Sets every work's check flag, recomputes the cached total for each work's first activity,
     * then adds or removes gift rows. Notification comes only after the whole data list is
     * updated, so one redraw covers every change.
     */
    fun setSelectedAll(isSelectedAll: Boolean, activityGiftMap: Map<Int, CartBean>) {
        data?.let {
            for (bean in it) {
                if (bean.itemType == 1) {
                    bean.cartBean.run {
                        // Collectable works stay unchecked for non-VIP users whatever
                        // isSelectedAll is.
                        if (isCollect) {
                            if (LoginContext.getInstance().isVip) {
                                isCheck = isSelectedAll
                            } else {
                                isCheck = false
                            }
                        } else {
                            isCheck = isSelectedAll
                        }
                        ads?.takeIf { it.isNotEmpty() }?.let {
                            val activityId = it[0].activityId
                            val activityType = it[0].activityType
                            // Each work writes its activity's entry. The entry that remains is
                            // written by the activity's last work in the list, and by then every
                            // work of that activity has its new check flag.
                            val calPrice = culSelectedActivityPrice(activityId)
                            activityPriceMap[activityId] = Pair(calPrice, activityType)
                        }
                    }
                }
            }
            // Gift rows are handled after the loop, and entries whose type is 5 are skipped.
            // showGift inserts and removes rows in data, so each gift position is looked up again
            // for each activity.
            activityPriceMap.forEach { entry ->
                val activityId = entry.key
                val valuePair = entry.value
                val giftPosition = CartActivityManager.getActivityGiftPosition(data, activityId)
                if (valuePair.second != 5) {
                    showGift(activityGiftMap, activityId, valuePair.first, giftPosition)
                }
            }
        }
        notifyDataSetChanged()
    }

    /**
     * Only activities that have an entry in activityMap have a gift. If the total is 0 or less, or
     * below giftLimitAmount, an existing type 7 row at giftPosition is removed and the listener is
     * told. If the total reaches the limit and no gift row is there, one is inserted. Example:
     * with a limit of 500, a total of 480 removes the gift and 520 adds it.
     */
    private fun showGift(activityMap: Map<Int, CartBean>, activityId: Int, calPrice: Double, giftPosition: Int) {
        activityMap[activityId]?.let { it ->
            if (calPrice <= 0) {
                if (data[giftPosition].itemType == 7) {
                    data.removeAt(giftPosition)
                    listener?.removeGift(activityId)
                }
            } else {
                if (calPrice >= it.giftLimitAmount) {
                    if (data[giftPosition].itemType != 7) {
                        // The new gift row wraps the activity's CartBean with type 7, and 2 is
                        // passed as the third argument.
                        data.add(giftPosition, MulShopCartBean(7, it, 2))
                    }
                } else {
                    if (data[giftPosition].itemType == 7) {
                        data.removeAt(giftPosition)
                        listener?.removeGift(activityId)
                    }
                }
            }
        }
    }

    /**
     * Called when one work's check changes, and only its first ad counts. Gift rows are updated
     * here only for ACTIVITY__FULL_GIFT, unlike setSelectedAll, which runs showGift for every
     * cached activity whose type is not 5. The cache is refreshed before the redraw.
     */
    fun checkActivity(cartBean: CartBean, checked: Boolean, activityMap: Map<Int, CartBean>) {
        val ads = cartBean.ads
        if (!ads.isNullOrEmpty()) {
            val activityId = cartBean.ads[0].activityId
            val activityType = cartBean.ads[0].activityType
            val calPrice = culSelectedActivityPrice(activityId)
            val giftPosition = CartActivityManager.getActivityGiftPosition(data, activityId)
            if (activityType == ACTIVITY__FULL_GIFT) {
                showGift(activityMap, activityId, calPrice, giftPosition)
            }
            activityPriceMap[activityId] = Pair(calPrice, activityType)
            notifyDataSetChanged()
        }
    }

    /**
     * Returns a (description, action label) pair. Looping rules use only the first entry of
     * discountAmounts. Example: with threshold 100 and cut 10, a total of 350 gives
     * (350/100).toInt() = 3, times 10 = 30 cut, and '再看看'. Any total below 100 gives 0 and '去凑单'.
     */
    private fun getCutActivityContent(conditionBean: AdExpandBean, price: Double): Pair<String, String> {
        var des = ""
        var active = ""
        if (conditionBean.isLoop) {
            for (conMap in conditionBean.discountAmounts.entries) {
                val conditionNum = conMap.key.toDouble()
                val cutNum = conMap.value.toDouble()
                //向下取整
                val cutNum2 = (price / conditionNum).toInt() * cutNum
                des = "每满${conMap.key.toInt()}元,减${cutNum.toInt()}元,已减${cutNum2.toInt()}元"
                active = if (cutNum2 > 0) {
                    "再看看"
                } else {
                    "去凑单"
                }
                break
            }
        } else {
            // Tiered rules walk the entries in the map's iteration order and assume thresholds
            // ascend. With {100:10, 200:30}: a total of 50 reports 50 short of 100; 150 reports 10
            // cut with the 200 tier next; 250 reports the 200 tier reached with 30 cut. An empty
            // map returns two empty strings.
            var lastConditionEntry: Map.Entry<String, Double>? = null
            val iterator = conditionBean.discountAmounts.entries.iterator()
            while (iterator.hasNext()) {
                val conMap = iterator.next()
                val conditionNum = conMap.key.toInt()
                val cutNum = conMap.value.toInt()
                if (conditionNum > price && lastConditionEntry == null) {
                    des = "满${conditionNum}元减${cutNum}元,还差${(conditionNum - price).toInt()}元"
                    active = "去凑单"
                    break
                }
                if (lastConditionEntry != null) {
                    if (price >= lastConditionEntry.key.toInt() && price < conditionNum) {
                        des = "已减${lastConditionEntry.value.toInt()}元,满${conditionNum}元减${cutNum}元"
                        active = "再看看"
                    }
                }
                if (price >= conditionNum && !iterator.hasNext()) {
                    des = "已满${conditionNum}元,已减${cutNum}元"
                    active = "再看看"
                }
                //记录上一条条件内容,用于输出当前内容
                lastConditionEntry = conMap
            }
        }
        return Pair(des, active)
    }

    /**
     * Finds the highest value in limitAmountList that the total reaches and writes it to
     * activePrice. A limit of 0 or less returns at once: any positive total qualifies, and a total
     * of 0 or less shows '再看看'. A total below the smallest limit reports the shortfall and resets
     * activePrice and isActive. Example with limits [200, 500]: a total of 350 reaches 200, and
     * 150 is 50 short of 200.
     */
    private fun getFullGiftActivityContent(activityBean: AdsBean, price: Double, isActive: Boolean): Pair<String, String> {
        var des: String? = ""
        var active: String? = ""
        var maxLimit = 0.0
        val adExpandBean = getAdExpand(activityBean)
        for (limit in adExpandBean.limitAmountList) {
            val maxCondition = limit.toDouble()
            if (price >= maxCondition) {
                if (maxCondition > maxLimit) {
                    maxLimit = maxCondition
                }
                activityBean.activePrice = maxLimit
                des = "已满${maxLimit.toInt()}元,可领取赠品"
                if (isActive) {
                    active = "重新领取"
                } else {
                    activityBean.isActive = false
                    active = "领赠品"
                }
            }
            if (maxCondition <= 0) {
                if (price > 0) {
                    activityBean.activePrice = price
                    if (isActive) {
                        des = "购买以下作品,可领取赠品"
                        active = "重新领取"
                    } else {
                        des = "购买以下作品,可领取赠品"
                        active = "领赠品"
                    }
                } else {
                    activityBean.activePrice = 0.toDouble()
                    des = "购买以下作品,可领取赠品"
                    active = "再看看"
                }
                return Pair(des!!, active!!)
            }
        }
        adExpandBean.limitAmountList.minOrNull()?.let {
            val limitPrice = it.toDouble()
            if (price < limitPrice) {
                des = "满${it.toInt()}元可领取赠品,还差${(limitPrice - price).toInt()}元"
                activityBean.activePrice = 0.toDouble()
                activityBean.isActive = false
                active = "去凑单"
            }
        }
        return Pair(des!!, active!!)
    }

    /**
     * Parses the toString of the ad's expand value as AdExpandBean JSON, with a new Gson instance
     * on each call.
     */
    private fun getAdExpand(ad: AdsBean): AdExpandBean {
        return Gson().fromJson(ad.expand.toString(), AdExpandBean::class.java)
    }

    /**
     * 计算当前活动所有选中作品价格
     */
    private fun culSelectedActivityPrice(activityId: Int): Double {
        // Sums the price of checked type 1 works whose first ad has this activity id, giving 0.0
        // when none match. Example: checked works at 120 and 80 plus an unchecked one at 50 in the
        // same activity give 200.0.
        var sumPrice = 0.00
        val filterData = data.filter {
            it.itemType == 1 && it.cartBean.ads != null
        }
        for (shopCartDetailBean in filterData) {
            if (shopCartDetailBean.cartBean.ads != null
                    && shopCartDetailBean.cartBean.ads?.getOrNull(0) != null
                    && activityId == shopCartDetailBean.cartBean.ads!![0].activityId
                    && shopCartDetailBean.cartBean.isCheck) {
                sumPrice += shopCartDetailBean.cartBean.price
            }
        }
        return sumPrice
    }

    /**
     * Clears the cached totals because they describe the old list, then hands the new list to
     * setNewInstance.
     */
    override fun setNewData(data: MutableList<MulShopCartBean>?) {
        activityPriceMap.clear()
        super.setNewInstance(data)
    }

    fun getTAG(): String {
        return TAG
    }

    /**
     * Notified after showGift removes a gift row, with the id of the activity whose total fell to
     * 0 or below its limit.
     */
    interface GiftListener {
        fun removeGift(activityId: Int)
    }
}
