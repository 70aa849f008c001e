/*
 * Fetches the user's vouchers, groups them into titled sections for the view, and tracks which
 * vouchers the user has selected. fetchFreightVouchers is the entry point. It loads freight
 * vouchers into mFreightVoucherList, then chains to either the POST request (with goods) or the
 * GET voucher request. Both pass the response through handleVoucherList and hand mMulVouchersBeans
 * to the view. Selection is split into vouchers whose isSuperpositioned() is true, which
 * accumulate, and the others, of which only the latest is kept; getSelectedList and getVouchersIds
 * merge the two. onCreate must run before any fetch result arrives, because the callbacks call
 * mView.
 */
package com.soltevik.android.api.presenter.vouchers;

import com.soltevik.android.api.RetrofitHelper;
import com.soltevik.android.api.entity.vouchers.GoodsParamModel;
import com.soltevik.android.api.entity.vouchers.MulVouchersBean;
import com.soltevik.android.api.entity.vouchers.VouchersBean;
import com.soltevik.android.api.presenter.Presenter;
import com.soltevik.android.api.view.View;
import com.soltevik.android.api.view.vouchers.VouchersView;
import com.soltevik.android.detail.bean.ReplaceCodeBean;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import retrofit2.HttpException;

public class VouchersPresenter implements Presenter {
    private static final String TAG = "VouchersPresenter";
    private VouchersView mView;
    /**
     * Flattened rows for the view, made of title rows each followed by its item rows. The list is
     * replaced as a whole on each voucher response.
     */
    private List<MulVouchersBean> mMulVouchersBeans = new ArrayList<>();
    /**
     * Selected vouchers whose isSuperpositioned() is true. Any number can be held, and add does
     * not check for duplicates.
     */
    private List<ReplaceCodeBean> mAbleSuperpositionedList = new ArrayList<>();
    /**
     * Holds at most one selected voucher whose isSuperpositioned() is false, because each new
     * selection replaces the previous one.
     */
    private List<ReplaceCodeBean> mUnAbleSuperpositionedList = new ArrayList<>();
    /**
     * Scratch list that getSelectedList rebuilds on every call; every caller receives this same
     * instance.
     */
    private List<ReplaceCodeBean> mSelectedList = new ArrayList<>();
    private List<GoodsParamModel> mPostBeans;
    /**
     * Stays empty until a freight response arrives with a non-empty body. A later empty or failed
     * freight response keeps the earlier list.
     */
    private List<ReplaceCodeBean> mFreightVoucherList = new ArrayList<>();
    private List<ReplaceCodeBean> mBody;
    /**
     * Position given with the last selection whose isSuperpositioned() is false. removeSelected
     * does not reset it.
     */
    private int mPosition;

    @Override
    public void onCreate(View view) {
        mView = (VouchersView) view;
    }

    private void fetchVouchersListWithGood(List<GoodsParamModel> paramList) {
        mPostBeans = paramList;
        // The work runs on the IO scheduler and results are observed on the Android main thread,
        // so mView is only called from the main thread.
        RetrofitHelper.getInstance().getUsersService().fetchVouchersList(paramList)
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new Observer<VouchersBean>() {
                          @Override
                          public void onSubscribe(Disposable d) {

                          }

                          @Override
                          public void onNext(VouchersBean vouchersBean) {
                              // handleVoucherList builds a new mMulVouchersBeans before setupData,
                              // so the view always receives the list for this response.
                              handleVoucherList(vouchersBean);
                              mView.setupData(mMulVouchersBeans);
                          }

                          @Override
                          public void onError(Throwable e) {
                              e.printStackTrace();
                              isUnAuthorError(e);
                          }

                          @Override
                          public void onComplete() {

                          }
                      });
    }

    /**
     * Freight vouchers are fetched first so the freight sections exist when the main list is
     * built. A null paramList selects the GET variant instead of posting goods. If the freight
     * request fails, the main voucher list is still requested, without freight sections.
     */
    public void fetchFreightVouchers(final List<GoodsParamModel> paramList) {
        RetrofitHelper.getInstance().getUsersService()
                      .fetchFreightVouchers().subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new Consumer<VouchersBean>() {
                          @Override
                          public void accept(VouchersBean vouchersBean) throws Exception {
                              // A null response or an empty body leaves any freight list loaded
                              // earlier in place.
                              if (vouchersBean != null) {
                                  List<ReplaceCodeBean> body = vouchersBean.getBody();
                                  if (body != null && !body.isEmpty())
                                      mFreightVoucherList = body;
                              }
                              // The main request is started from inside both freight callbacks, so
                              // it begins only after the freight call finishes. This order is what
                              // lets handleVoucherList see the freight vouchers.
                              if (paramList != null)
                                  fetchVouchersListWithGood(paramList);
                              else
                                  fetchVouchersDataByGet();
                          }
                      }, new Consumer<Throwable>() {
                          @Override
                          public void accept(Throwable throwable) throws Exception {
                              throwable.printStackTrace();
                              // On failure the main list is still requested, and whatever
                              // mFreightVoucherList already holds is used.
                              if (paramList != null)
                                  fetchVouchersListWithGood(paramList);
                              else
                                  fetchVouchersDataByGet();
                          }
                      });
    }

    private void fetchVouchersDataByGet() {
        RetrofitHelper.getInstance().getUsersService().fetchVouchersList()
                      .subscribeOn(Schedulers.io())
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribe(new Observer<VouchersBean>() {
                          @Override
                          public void onSubscribe(Disposable d) {

                          }

                          @Override
                          public void onNext(VouchersBean vouchersBean) {
                              // Same handling as the POST variant, which means both entry paths
                              // give the view the same section layout.
                              handleVoucherList(vouchersBean);
                              mView.setupData(mMulVouchersBeans);
                          }

                          @Override
                          public void onError(Throwable e) {
                              e.printStackTrace();
                          }

                          @Override
                          public void onComplete() {

                          }
                      });
    }

    /**
     * Builds the sections in a fixed order: usable freight, usable normal, then one unusable
     * section with freight items before normal ones. A title row is added only when its section
     * has at least one item. Example: freight A usable and B unusable, normal C usable gives
     * [title, A, title, C, title, B].
     */
    private void handleVoucherList(VouchersBean vouchersBean) {
        mBody = vouchersBean.getBody();
        // A new list is made rather than clearing the old one, so a list already handed to the
        // view is not changed.
        mMulVouchersBeans = new ArrayList<>();
        List<MulVouchersBean> mulAbleUseBeans = new ArrayList<>();
        List<MulVouchersBean> mulUnAbleUseBeans = new ArrayList<>();
        // A null or empty body yields no normal items, but freight sections can still appear.
        if (mBody != null && mBody.size() > 0) {
            for (int i = 0; i < mBody.size(); i++) {
                ReplaceCodeBean bean = mBody.get(i);
                MulVouchersBean mulVouchersBean = new MulVouchersBean(MulVouchersBean.ITEM, bean);
                if (bean.isCanUse())
                    mulAbleUseBeans.add(mulVouchersBean);
                else
                    mulUnAbleUseBeans.add(mulVouchersBean);
            }
        }
        List<MulVouchersBean> mulUnAbleUseFreightBeans = new ArrayList<>();
        List<MulVouchersBean> mulAbleUseFreightBeans = new ArrayList<>();
        if (!mFreightVoucherList.isEmpty()){
            for (ReplaceCodeBean bean : mFreightVoucherList) {
                MulVouchersBean mulVouchersBean = new MulVouchersBean(MulVouchersBean.ITEM_FREIGHT, bean);
                if (bean.isCanUse())
                    mulAbleUseFreightBeans.add(mulVouchersBean);
                else
                    mulUnAbleUseFreightBeans.add(mulVouchersBean);
            }
        }
        if (!mulAbleUseFreightBeans.isEmpty()) {
            MulVouchersBean title = new MulVouchersBean(MulVouchersBean.TITLE, "可使用运费券");
            mMulVouchersBeans.add(title);
            mMulVouchersBeans.addAll(mulAbleUseFreightBeans);
        }
        if (mulAbleUseBeans.size() > 0) {
            MulVouchersBean title = new MulVouchersBean(MulVouchersBean.TITLE, "可使用优惠券");
            mMulVouchersBeans.add(title);
            mMulVouchersBeans.addAll(mulAbleUseBeans);
        }
        // Unusable freight and unusable normal vouchers share a single title row.
        if (mulUnAbleUseBeans.size() > 0 || !mulUnAbleUseFreightBeans.isEmpty()) {
            MulVouchersBean title = new MulVouchersBean(MulVouchersBean.TITLE, "不可用优惠券");
            mMulVouchersBeans.add(title);
            mMulVouchersBeans.addAll(mulUnAbleUseFreightBeans);
            mMulVouchersBeans.addAll(mulUnAbleUseBeans);
        }
    }

    /**
     * Returns true only for an HttpException whose response code is 401; any other throwable gives
     * false.
     */
    private boolean isUnAuthorError(Throwable e) {
        if (e instanceof HttpException) {
            HttpException exception = (HttpException) e;
            exception.response().message();
            if (exception.response().code() == 401)
                return true;
        }
        return false;
    }

    public List<MulVouchersBean> getMulVouchersBeans() {
        return mMulVouchersBeans;
    }

    /**
     * Routes by isSuperpositioned(). A stackable voucher is appended, while a non-stackable one
     * replaces the current one and records its position.
     */
    public void selectVoucher(ReplaceCodeBean replaceCodeBean, int position) {
        if (replaceCodeBean.isSuperpositioned())
            mAbleSuperpositionedList.add(replaceCodeBean);
        else {
            mPosition = position;
            addUnableSuperpositioned(replaceCodeBean);
        }
    }

    private void addUnableSuperpositioned(ReplaceCodeBean replaceCodeBean) {
        // Clearing before adding keeps the list at a single entry.
        if (!mUnAbleSuperpositionedList.isEmpty())
            mUnAbleSuperpositionedList.clear();
        mUnAbleSuperpositionedList.add(replaceCodeBean);
    }

    public List<ReplaceCodeBean> getUnAbleSuperpositionedList() {
        return mUnAbleSuperpositionedList;
    }

    /**
     * A stackable voucher is removed by equals. For a non-stackable voucher the whole list is
     * cleared whatever object is passed, since it holds at most one entry.
     */
    public void removeSelected(ReplaceCodeBean replaceCodeBean) {
        if (replaceCodeBean.isSuperpositioned())
            mAbleSuperpositionedList.remove(replaceCodeBean);
        else
            mUnAbleSuperpositionedList.clear();
    }

    public List<ReplaceCodeBean> getSelectedList() {
        // Stackable vouchers come first, followed by the single non-stackable one, if any.
        mSelectedList.clear();
        mSelectedList.addAll(mAbleSuperpositionedList);
        mSelectedList.addAll(mUnAbleSuperpositionedList);
        return mSelectedList;
    }

    public List<Integer> getVouchersIds() {
        List<Integer> vouchers_code = new ArrayList<>();
        // Called to refill mSelectedList, so the ids match the current selection in the same
        // order.
        getSelectedList();
        for (int i = 0; i < mSelectedList.size(); i++)
            vouchers_code.add(mSelectedList.get(i).getId());
        return vouchers_code;
    }

    public int getPosition() {
        return mPosition;
    }
}
