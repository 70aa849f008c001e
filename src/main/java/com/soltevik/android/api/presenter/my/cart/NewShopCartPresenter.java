/*
 * Builds and manages the state of the shopping-cart screen. getCartList zips four sources into one
 * flat list of typed MulShopCartBean rows that the view renders: the server cart, recommendations,
 * an ad list and the selections stored on the device. Saleable works come first, grouped under
 * activity header rows, then an optional header row with the unsaleable works, then an ad row. The
 * selected CartBeans live in mSelectedList, which getCartList rebuilds from the stored ShopCart
 * records and which the selection, delete and pricing methods read or change. insert, delete and
 * setAllSelectedAll keep those stored records in step. onCreate assigns the view that getCartList
 * and deletedList call back into.
 */
package com.soltevik.android.api.presenter.my.cart;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.soltevik.android.api.RetrofitHelper;
import com.soltevik.android.api.entity.BaseEntity;
import com.soltevik.android.api.entity.cart.AdsBean;
import com.soltevik.android.api.entity.cart.CartBean;
import com.soltevik.android.api.entity.cart.EditionBean;
import com.soltevik.android.api.entity.cart.GiftModel;
import com.soltevik.android.api.entity.cart.MulShopCartBean;
import com.soltevik.android.api.entity.cart.ShopCartDeletedBean;
import com.soltevik.android.api.entity.cart.ShopCartRecommendBean;
import com.soltevik.android.api.entity.category.AdBean;
import com.soltevik.android.api.presenter.Presenter;
import com.soltevik.android.api.view.View;
import com.soltevik.android.api.view.shop_cart.NewShopCartView;
import com.soltevik.android.event.CartListEvent;
import com.soltevik.android.framework.db.ShopCart;
import com.soltevik.android.libs.db.ShopRepository;
import com.soltevik.android.libs.rx.RxScheduler;
import com.soltevik.android.libs.user.LoginContext;
import com.soltevik.android.util.Arith;
import com.soltevik.android.util.StringUtil;

import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function4;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class NewShopCartPresenter implements Presenter {
    private static final String TAG = "NewShopCartPresenter";

    private NewShopCartView mView;
    private Disposable mDisposableShop;
    private ShopRepository mShopRepository = new ShopRepository();
    /**
     * Row list handed to the view. It is replaced by a new list on each load and stays null until
     * the first getCartList combiner runs, which is why setAllSelectedAll checks it for null.
     */
    private List<MulShopCartBean> mMulBean;

    /**
     * Currently selected cart items, kept in insertion order; getSelectedAgentCode reads the first
     * entry.
     */
    private List<CartBean> mSelectedList = new ArrayList<>();
    private boolean mCartHasItems = false;
    /**
     * Maps an activity id to the gift CartBean recorded for it while loading; selectedGift removes
     * the entry once the server has accepted the gift.
     */
    private Map<Integer, CartBean> mActivityMap = new HashMap<>();
    //当前的活动Id
    private int mActivityId = -1;
    /**
     * Replaced on each load by the list from mShopRepository.shopCart(); its size is passed to the
     * view as the number of stored selections.
     */
    private List<ShopCart> mShopCartDataInDb = new ArrayList<>();
    /**
     * The activity of the most recent work that had ads. A gift row later in the same load reads
     * whichever activity was set last.
     */
    private AdsBean mActivity;
    public static final String WORK_NO_ACTIVITY_ID = null;
    /**
     * Set by filterFailedWork when any item cannot be sold; it decides whether the header row
     * comes before the unsaleable works.
     */
    private boolean mIsContainSold;
    /**
     * Used to send the update broadcast and to format string resources.
     */
    private Context mContext;

    public NewShopCartPresenter(Context context) {
        mContext = context;
    }


    @Override
    public void onCreate(View view) {
        // Throws ClassCastException unless the view implements NewShopCartView.
        mView = (NewShopCartView) view;
    }

    /**
     * Posts the chosen gift to the server. On success the activity no longer has a gift entry in
     * mActivityMap. Errors are only printed and leave the map unchanged.
     */
    public void selectedGift(GiftModel giftModel, final int activityId) {
        RetrofitHelper.getInstance().getShopCartService().addActivityGift(giftModel)
                .compose(RxScheduler.<BaseEntity>singleNormalScheduler())
                .subscribe(new SingleObserver<BaseEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseEntity value) {
                        if (mActivityMap.containsKey(activityId)) {
                            mActivityMap.remove(activityId);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * All four requests run through Single.zip. The combiner runs only after every source
     * succeeds, and any single failure goes straight to onError.
     */
    public void getCartList() {
        Single.zip(
                RetrofitHelper.getInstance().getShopCartService().getCartList(),
                RetrofitHelper.getInstance().getUsersService().fetchRecommendArtworks(),
                RetrofitHelper.getInstance().getServer().getAds("NoEmptyBuyCart"),
                mShopRepository.shopCart(), new Function4<BaseEntity<List<List<CartBean>>>, BaseEntity<List<ShopCartRecommendBean>>, BaseEntity<List<AdBean>>, List<ShopCart>, List<MulShopCartBean>>() {
                    @Override
                    public List<MulShopCartBean> apply(BaseEntity<List<List<CartBean>>> cartResponse, BaseEntity<List<ShopCartRecommendBean>> recommendResponse, BaseEntity<List<AdBean>> adResponse, List<ShopCart> shopCarts) throws Exception {
                        //1.清除已经选择或者未选择的数据
                        mShopCartDataInDb.clear();
                        // Selection and per-load state are reset here because addWork rebuilds
                        // them. Without resetting mActivityId, the first activity of a new load
                        // would get no header if it matched the last activity of the previous
                        // load.
                        mSelectedList.clear();
                        mMulBean = new ArrayList<>();
                        mIsContainSold = false;
                        mActivityId = -1;
                        // Must be assigned before the loop, because addWork matches each work
                        // against these stored records.
                        mShopCartDataInDb = shopCarts;

                        // Body is a list of groups. A null or empty body produces a single EMPTY
                        // row followed by the recommendations.
                        if (cartResponse.Body != null && cartResponse.Body.size() > 0) {
                            //2.购物车有数据
                            mCartHasItems = true;

                            List<List<CartBean>> list = cartResponse.Body;
                            // Each group gets two passes. The first decides whether the group
                            // contains any gift. The second routes every item through
                            // filterFailedWork with that flag, which becomes the header's active
                            // flag. For example, the group [work A, gift G] gives true, so the
                            // header added for A is marked active.
                            for (int i = 0; i < list.size(); i++) {
                                List<CartBean> cartBeen = list.get(i);
                                //2.1判断是否含有赠品
                                boolean containGift = false;
                                for (int j = 0; j < cartBeen.size(); j++) {
                                    if (cartBeen.get(j).isGift()) {
                                        containGift = true;
                                    }
                                }
                                //2.2整理有效赠品到对应的活动
                                for (int j = 0; j < cartBeen.size(); j++) {
                                    CartBean cartBean = cartBeen.get(j);
                                    filterFailedWork(cartBean, containGift);
                                }

                            }
                            //3.添加失效的商品到链表尾部
                            if (mIsContainSold) {
                                // Header row placed before the unsaleable works; it is added only
                                // when filterFailedWork saw at least one of them.
                                mMulBean.add(new MulShopCartBean(MulShopCartBean.TIME, "\u4e00 \u5931\u6548\u5546\u54c1\u4e00", 2, true));
                            }

                            // This second pass over all groups appends the unsaleable works after
                            // every saleable row, so they sit at the tail whatever group they came
                            // from.
                            addFailedToList(list);
                            //4.尾部添加广告
                            if (adResponse.Body != null && adResponse.Body.size() > 0) {
                                // Only the first ad is shown.
                                mMulBean.add(new MulShopCartBean(MulShopCartBean.ADS, adResponse.Body.get(0), 2));
                            }
                            //5.尾部添加推荐
                            addRecommendToList(recommendResponse.Body);
                            // Returns the same mMulBean object that onSuccess reads.
                            return mMulBean;
                        } else {
                            //3.购物车没有数据
                            mCartHasItems = false;
                            mMulBean.add(new MulShopCartBean(MulShopCartBean.EMPTY, 2));
                            //4.尾部添加推荐
                            addRecommendToList(recommendResponse.Body);
                            return mMulBean;
                        }
                    }
                }).compose(RxScheduler.<List<MulShopCartBean>>singleNormalScheduler()).subscribe(new SingleObserver<List<MulShopCartBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Kept so release can cancel the load.
                mDisposableShop = d;
            }

            @Override
            public void onSuccess(List<MulShopCartBean> value) {
                // Sends the rows, the count of WORK rows including unsaleable ones, and the number
                // of stored selections.
                mView.setupData(mMulBean, getCountIncludeFailure(mMulBean), mShopCartDataInDb.size());
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Only the refresh indicator is stopped; the rows already shown stay in place.
                mView.setRefreshing(false);
            }
        });
    }

    /**
     * 过滤掉失效宝贝并把失效宝贝加入到链表尾部，注意这里需要先调用去添加非失效宝贝适合添加失效后才能添加
     */
    private void addFailedToList(List<List<CartBean>> list) {
        // An item's saleability comes from its edition when it has one, otherwise from the item
        // itself. filterFailedWork, getCount and putSelectToMap use the same rule. Only unsaleable
        // items are appended here, as WORK rows.
        for (int i = 0; i < list.size(); i++) {
            List<CartBean> cartBeen = list.get(i);
            for (int j = 0; j < cartBeen.size(); j++) {
                CartBean cartBean = cartBeen.get(j);
                EditionBean edition = cartBean.getEdition();
                if (null != edition) {
                    if (!edition.getCanSold()) {
                        mMulBean.add(new MulShopCartBean(MulShopCartBean.WORK, cartBean, 2));
                    }
                } else {
                    if (!cartBean.getCanSold()) {
                        mMulBean.add(new MulShopCartBean(MulShopCartBean.WORK, cartBean, 2));
                    }
                }
            }
        }
    }

    /**
     * 过滤掉失效的宝贝列表
     */
    private void filterFailedWork(CartBean cartBean, Boolean isActive) {
        // Saleable items go to addWork. Unsaleable ones are only flagged in mIsContainSold, so
        // addFailedToList can append them later. isActive is the group's contains-gift flag.
        if (null != cartBean.getEdition()) {
            if (cartBean.getEdition().getCanSold()) {
                addWork(cartBean, isActive);
            } else {
                mIsContainSold = true;
            }
        } else {
            if (cartBean.getCanSold()) {
                addWork(cartBean, isActive);
            } else {
                mIsContainSold = true;
            }
        }

    }

    /**
     * 添加有效商品到列表中
     */
    private void addWork(CartBean cartBean, Boolean isActive) {

        //1.添加活动
        List<AdsBean> adsBeans = cartBean.getAds();
        // Only an item's first ad is considered, and it becomes mActivity.
        if (adsBeans != null && adsBeans.size() > 0) {
            mActivity = adsBeans.get(0);
            //1.2处理折扣
            if (mActivity.getActivityType() == 1) {
                List<Double> limitAmountList = CartActivityManager.INSTANCE.getAdExpand(mActivity).getLimitAmountList();
                if (limitAmountList != null && limitAmountList.size() > 0) {
                    for (double limitAmount : limitAmountList) {
                        if (limitAmount <= 0) {
                            mActivity.setActivityType(5);
                            break;
                        }
                    }
                }
            }

            // A header is added only when the activity id differs from the previous header's id.
            // Consecutive works of one activity therefore share one header, while an activity that
            // reappears after a different one gets a second header.
            if (!(mActivity.getActivityId() == mActivityId)) {
                mActivity.setActive(isActive);
                mMulBean.add(new MulShopCartBean(MulShopCartBean.ACTIVITY, mActivity, 2));
                mActivityId = mActivity.getActivityId();
            }
        }

        //2.添加商品
        if (cartBean.isGift()) {
            //2.1如果活动不符合效果就隐藏，否则显示赠品
            double workPrice = culActivityWorkPrice(mActivityId);
            // Visibility is judged from the selected total of the current activity. During a load
            // this counts only the works matched to stored records earlier in the same pass.
            boolean active = CartActivityManager.INSTANCE.canGiftVisivity(mActivity, workPrice);
            cartBean.setActive(active);
            //备份一份赠品
            mActivityMap.put(mActivityId, cartBean);
            // Inactive gifts of activities other than type 5 get no row and are only recorded in
            // mActivityMap.
            if (active || mActivity.getActivityType() == 5) {
                //3.添加赠品,如果赠品活动不显示，直接添加赠品
                mMulBean.add(new MulShopCartBean(MulShopCartBean.GIFT_WORK, cartBean, 2));

            }
        } else {
            //4.处理数据本地数据库中选择的数据
            if (mShopCartDataInDb.size() > 0) {
                // Records match on artwork id alone; the stored activity id is not compared.
                for (ShopCart shopCart : mShopCartDataInDb) {
                    // A selection kept on the device (e.g. a VIP's) selects no collection-only work for a non-VIP.
                    if (shopCart.getWorkId() == cartBean.getArtworkId() && (!cartBean.isCollect() || LoginContext.getInstance().isVip())) {
                        cartBean.setCheck(true);
                        mSelectedList.add(cartBean);
                    }
                }
            }
            // Every saleable non-gift work gets a row, whether or not it is selected.
            mMulBean.add(new MulShopCartBean(MulShopCartBean.WORK, cartBean, 2));
        }
    }

    private void addRecommendToList(List<ShopCartRecommendBean> list) {
    }

    /**
     * Deletes cart items by id on the server. On success it clears the selection, resets the view
     * and reloads the cart. When StringUtil.isNotNull accepts mTag, it also sends a broadcast and
     * posts a CartListEvent. Failures are ignored, and stored ShopCart records are not touched
     * here.
     */
    public void deletedList(List<Long> list, final String mTag) {
        RetrofitHelper.getInstance().getShopCartService().deletedList(list)
                .compose(RxScheduler.<ShopCartDeletedBean>normalScheduler())
                .subscribe(new Observer<ShopCartDeletedBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ShopCartDeletedBean shopCartDeletedBean) {
                        if (shopCartDeletedBean.isSucceed()) {
                            mSelectedList.clear();
                            mView.resetView();
                            getCartList();
                            if (StringUtil.isNotNull(mTag)) {
                                final Intent intent = new Intent("intent_action_shop_cart_upcate");
                                mContext.sendBroadcast(intent);
                                EventBus.getDefault().post(new CartListEvent());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<MulShopCartBean> getMulBean() {
        return mMulBean;
    }

    /**
     * No check for duplicates or row type is made here; the caller must pass the position of a row
     * that carries the intended CartBean.
     */
    public void addSelectedToMap(int pos) {
        mSelectedList.add(mMulBean.get(pos).getCartBean());
    }

    /**
     * Returns the live selection list itself, while getSelectedList returns a copy.
     */
    public List<CartBean> getSelectedMap() {
        return mSelectedList;
    }

    /**
     * Uses CartBean equality and removes only the first match.
     */
    public void removeSelectedFromMap(CartBean cartBean) {
        mSelectedList.remove(cartBean);
    }

    /**
     * Shallow copy: the list is new, but its CartBeans are shared with the selection.
     */
    public List<CartBean> getSelectedList() {
        List<CartBean> beans = new ArrayList<>();
        beans.addAll(mSelectedList);
        return beans;
    }

    /**
     * Counts only saleable WORK rows. For example, rows [ACTIVITY, saleable WORK, unsaleable WORK,
     * ADS] give 1.
     */
    public int getCount(List<MulShopCartBean> list) {
        int totalcount = 0;
        int listItemType = MulShopCartBean.WORK;
        int size = list.size();
        for (int pos = 0; pos < size; pos++) {
            MulShopCartBean dbData = list.get(pos);
            if (dbData.getItemType() == listItemType) {
                if (null != dbData.getCartBean().getEdition()) {
                    if (dbData.getCartBean().getEdition().getCanSold()) {
                        totalcount++;
                    }
                } else {
                    if (dbData.getCartBean().getCanSold()) {
                        totalcount++;
                    }
                }
            }
        }
        return totalcount;
    }

    /**
     * Returns the live map.
     */
    public Map<Integer, CartBean> getActivityMap() {
        return mActivityMap;
    }

    //包含失效商品的总数(包括失败商品)
    private int getCountIncludeFailure(List<MulShopCartBean> list) {
        // Counts every WORK row whatever its saleability, so the same example rows give 2.
        int totalcount = 0;
        int size = list.size();
        for (int pos = 0; pos < size; pos++) {
            MulShopCartBean dbData = list.get(pos);
            if ((dbData.getItemType() == MulShopCartBean.WORK)) {
                totalcount++;
            }

        }
        return totalcount;
    }

    /**
     * Agent code of the first selected item, or an empty string when nothing is selected.
     */
    public String getSelectedAgentCode() {
        if (getSelectedList() != null && getSelectedList().size() > 0) {
            return getSelectedList().get(0).getAgentCode();
        }
        return "";
    }

    /**
     * Collects items that are locked or sold, plus items whose edition exists and cannot be sold.
     * Items without an edition are judged only by isLock and isSold.
     */
    public List<CartBean> filterLockedOrSold(List<CartBean> cartBeanList) {
        List<CartBean> list = new ArrayList<>();

        for (int i = 0; i < cartBeanList.size(); i++) {
            if (cartBeanList.get(i).isLock() || cartBeanList.get(i).isSold()) {
                list.add(cartBeanList.get(i));
            }

            if (!(cartBeanList.get(i).getEdition() == null || cartBeanList.get(i).getEdition().getCanSold())) {
                list.add(cartBeanList.get(i));

            }
        }
        return list;
    }

    /**
     * An item with an unsaleable edition adds the shop_cart_can_not_sold text built from its work
     * and edition names. An item without an edition adds just its work name, and one with a
     * saleable edition adds nothing. A non-empty result is wrapped in shop_cart_locked_or_sold.
     */
    public String getNameOfLockedOrSold(List<CartBean> cartBeanList) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < cartBeanList.size(); i++) {
            CartBean cart = cartBeanList.get(i);
            if (cart.getEdition() != null) {
                if (!(cart.getEdition().getCanSold())) {
                    builder.append(
                            mContext.getString(com.soltevik.android.R.string.shop_cart_can_not_sold, cart.getArtworkName(), cart.getEdition().getName())
                    );
                }
            } else {
                builder.append(cart.getArtworkName());
            }
            // A separator follows every item except the last.
            if (i != cartBeanList.size() - 1) {
                builder.append(",");
            }
        }
        if (TextUtils.isEmpty(builder.toString())) {
            return builder.toString();
        } else {
            return mContext.getString(com.soltevik.android.R.string.shop_cart_locked_or_sold, builder.toString());
        }
    }

    /**
     * Sums the selected prices and subtracts an activity discount for type 0 activities, computed
     * from that activity's selected total. preActivityId only skips a repeat of the last
     * discounted activity. Example: A and B are both in activity 7, type 0, priced 100 and 50. At
     * A the total is 150, the discount d is subtracted, then 100 is added; at B nothing is
     * subtracted, giving 150 - d.
     */
    public double totalSelectedCost() {
        double price = 0.0;
        long preActivityId = -1;
        for (CartBean bean : mSelectedList) {
            //检查该物品是否有参加活动
            if (isAdsNotEmpty(bean)) {
                AdsBean adsBean = bean.getAds().get(0);
                long activityId = adsBean.getActivityId();
                int activityType = adsBean.getActivityType();
                //en:取折扣
                if (preActivityId != activityId && activityType == 0) {
                    preActivityId = activityId;
                    double workPrice = culActivityWorkPrice(activityId);
                    double activityPrice = CartActivityManager.INSTANCE.activityDiscount(bean, workPrice);
                    price -= activityPrice;
                }
            }
            price = Arith.add(price, bean.getPrice());

        }
        return price;
    }

    /**
     * Adds the prices of selected items whose first ad has the given activity id; the result is
     * 0.0 when none match.
     */
    public double culActivityWorkPrice(long activityId) {
        double price = 0.0;
        for (CartBean bean : mSelectedList) {
            //检查该物品是否有参加活动
            if (isAdsNotEmpty(bean)) {
                AdsBean adsBean = bean.getAds().get(0);
                long actId = adsBean.getActivityId();
                if (actId == activityId) {
                    //en:相加
                    price = Arith.add(price, bean.getPrice());
                }
            }

        }
        return price;
    }

    /**
     * True only when the item has at least one ad.
     */
    private boolean isAdsNotEmpty(CartBean bean) {
        List<AdsBean> ads = bean.getAds();
        return (ads != null && ads.size() > 0);
    }

    public int totalSelectedCount() {

        return mSelectedList.size();
    }

    /**
     * Selecting all rebuilds the selection from the WORK rows. Collection works count only for VIP
     * users, and putSelectToMap drops unsaleable items. Deselecting clears both the selection and
     * every stored record. Returns the new selection size.
     */
    public int setAllSelectedAll(boolean isCheck) {
        if (isCheck) {
            mSelectedList.clear();
            if (mMulBean != null) {
                int typeNormal = MulShopCartBean.WORK;
                int size = mMulBean.size();
                List<ShopCart> collect = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    int type = mMulBean.get(i).getItemType();
                    if (type == typeNormal) {
                        CartBean cartBean = mMulBean.get(i).getCartBean();
                        long workId = cartBean.getArtworkId();
                        long acitvityId = -1L;
                        if (isAdsNotEmpty(cartBean)) {
                            acitvityId = cartBean.getAds().get(0).getActivityId();
                        }
                        //如果是收藏品并且不是VIP则忽略
                        if (cartBean.isCollect()) {
                            if (LoginContext.getInstance().isVip()) {
                                putSelectToMap(i, cartBean);
                                // A record is stored even when putSelectToMap skipped the item as
                                // unsaleable.
                                collect.add(new ShopCart(null, workId, acitvityId));
                            }
                        } else {
                            putSelectToMap(i, cartBean);
                            collect.add(new ShopCart(null, workId, acitvityId));
                        }
                    }
                }
                mShopRepository.insertList(collect);
            }
        } else {
            mSelectedList.clear();
            mShopRepository.deleteAll();
        }
        return mSelectedList.size();
    }

    /**
     * Uses the same edition-first saleability rule, and adds only saleable items.
     */
    private void putSelectToMap(int i, CartBean cartBean) {
        if (null != cartBean.getEdition()) {
            if (cartBean.getEdition().getCanSold()) {
                mSelectedList.add(cartBean);
            }
        } else {
            if (cartBean.getCanSold()) {
                mSelectedList.add(cartBean);
            }
        }
    }

    /**
     * Ids in selection order, in the form deletedList takes.
     */
    public List<Long> getSelectedIdArray() {
        List<Long> id = new ArrayList<>();
        for (CartBean cartBean : mSelectedList) {
            id.add(cartBean.getId());
        }
        return id;
    }

    /**
     * 插入购物车选择的数据
     */
    public void insert(CartBean cartBean) {
        // The key is the work id plus the first ad's activity id, or -1 when the item has no ads;
        // delete builds the same key to remove the record.
        long workId = cartBean.getArtworkId();
        long activityId = -1L;
        if (isAdsNotEmpty(cartBean)) {
            activityId = cartBean.getAds().get(0).getActivityId();
        }
        // Every result and error of the insert is ignored.
        mShopRepository.insertShopCart(new ShopCart(null, workId, activityId))
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object aLong) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 删除购物车选择的数据
     */
    public void delete(CartBean cartBean) {
        // Uses the same key as insert so the matching record is removed.
        long workId = cartBean.getArtworkId();
        long activityId = -1L;
        if (isAdsNotEmpty(cartBean)) {
            activityId = cartBean.getAds().get(0).getActivityId();
        }
        // Every result and error of the delete is ignored.
        mShopRepository.deleteShopCart(new ShopCart(null, workId, activityId))
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object aLong) {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Cancels only the cart load; the other subscriptions are not tracked.
     */
    public void release() {
        if (mDisposableShop != null) {
            mDisposableShop.dispose();
        }
    }
}
