/*
 * Builds the discovery screen: loads one FindNewBean, flattens its many sections into a single
 * list of NewMultipleItem rows tagged by layout type, sorts it and gives it to NewFindView. Three
 * side requests report to the same view: adding to the shopping cart, fetching a phone number and
 * fetching a floating advertisement. Requests use RxScheduler's normal schedulers. getData keeps
 * the response in findNewBean between onNext and onComplete, and onCreate has to run first because
 * every callback uses newFindView.
 */
package com.soltevik.android.api.presenter.find;

import android.content.Context;
import android.text.TextUtils;

import com.soltevik.android.api.RetrofitHelper;
import com.soltevik.android.api.entity.BaseEntity;
import com.soltevik.android.api.entity.detail.comment.DetailAddShopCartBean;
import com.soltevik.android.api.entity.find.ActivityZone;
import com.soltevik.android.api.entity.find.Items;
import com.soltevik.android.api.entity.find.NewUserViewModel;
import com.soltevik.android.api.entity.find.PhoneCallModel;
import com.soltevik.android.api.entity.find.SpecialRecommendModel;
import com.soltevik.android.api.entity.find.findnew.FindNewBean;
import com.soltevik.android.api.entity.find.findnew.NewArtisticGifts;
import com.soltevik.android.api.entity.find.findnew.NewArtisticLives;
import com.soltevik.android.api.entity.find.findnew.NewArtisticView;
import com.soltevik.android.api.entity.find.findnew.NewArtworks;
import com.soltevik.android.api.entity.find.findnew.NewBanner;
import com.soltevik.android.api.entity.find.findnew.NewCustomMenus;
import com.soltevik.android.api.entity.find.findnew.NewHonourableCustomized;
import com.soltevik.android.api.entity.find.findnew.NewHotOriginals;
import com.soltevik.android.api.entity.find.findnew.NewMultipleItem;
import com.soltevik.android.api.entity.find.findnew.NewSetPriceAction;
import com.soltevik.android.api.entity.find.findnew.NewYwartsIntroduce;
import com.soltevik.android.api.entity.find.findnew.Subjects;
import com.soltevik.android.api.entity.find.original.Artwork;
import com.soltevik.android.api.entity.find.original.Cards;
import com.soltevik.android.api.entity.main.FloatAdvertisementModel;
import com.soltevik.android.api.presenter.Presenter;
import com.soltevik.android.api.view.View;
import com.soltevik.android.api.view.find.NewFindView;
import com.soltevik.android.detail.bean.SubBaseStringResponse;
import com.soltevik.android.libs.rx.RxScheduler;
import com.soltevik.android.util.LogUtil;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewFindPresenter implements Presenter {
    private NewFindView newFindView;
    /**
     * Response held by getData between onNext and onComplete. A null emission keeps the previous
     * one.
     */
    private FindNewBean findNewBean;
    /**
     * Subject styleType values read by addThemeToList. Only styles 1 and 2 produce rows; any other
     * style adds nothing.
     */
    private static final int SUBJECT_STYLE_TYPE_FIRST = 1;
    private static final int SUBJECT_STYLE_TYPE_SECOND = 2;
    private static final int SUBJECT_STYLE_TYPE_THIRD =3;
    /**
     * Card type values read by addCardToList. Types 0 to 5 build rows from Items or from the whole
     * card, and types 20 to 24 build them from artworks. Any other type adds nothing.
     */
    private static final int CARD_COMMOND =0;
    private static final int CARD_TYPE_VALUE_FIRST = 1;
    private static final int CARD_TYPE_VALUE_SECOND = 2;
    private static final int CARD_TYPE_VALUE_THIRD = 3;
    private static final int CARD_TYPE_VALUE_FOURTH = 4;
    private static final int CARD_TYPE_VALUE_FIFTH = 5;
    private static final int ARTWORK_TYPE_VALUE_FIRST = 20;
    private static final int ARTWORK_TYPE_VALUE_SECOND = 21;
    private static final int ARTWORK_TYPE_VALUE_THIRD = 22;
    private static final int ARTWORK_TYPE_VALUE_FOURTH = 23;
    private static final int ARTWORK_TYPE_VALUE_FIFTH = 24;

    public Context context;
    public NewFindPresenter(Context context) {
        this.context=context;
    }

    @Override
    public void onCreate(View view) {
        newFindView = (NewFindView) view;
    }


    /**
     * Posts an add-to-cart request. A reply with Succeed false goes to onError with the server's
     * Msg, the same path a network failure takes with the exception message.
     */
    public void setToShopcart(DetailAddShopCartBean detailAddShopCartBean){
        RetrofitHelper.getInstance().getDetailAddShopCartService()
                .setToShopCart(detailAddShopCartBean)
                .compose(RxScheduler.<SubBaseStringResponse>normalScheduler())
                .subscribe(new Observer<SubBaseStringResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(SubBaseStringResponse subBaseStringResponse) {
                        if (subBaseStringResponse.Succeed){
                            newFindView.addShopCartSuccess();
                        }else {
                            newFindView.onError(subBaseStringResponse.Msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        newFindView.onError(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    /**
     * onSuccess receives the raw bean and onOrdered receives the flattened, sorted rows from
     * resetData. Both are called only when the body is present.
     */
    public void getData() {
        RetrofitHelper.getInstance().getNewFindService()
                .getNewFindList()
                .compose(RxScheduler.<FindNewBean>normalScheduler())
                .subscribe(new Observer<FindNewBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(FindNewBean findNewBean) {
                        if (findNewBean != null) {
                            // The parameter shadows the field, so the qualified name is needed to
                            // store it.
                            NewFindPresenter.this.findNewBean = findNewBean;
                        } else {
                            LogUtil.log("获取到的就是个空数据");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Failure passes an empty message, so the view gets no text from here.
                        newFindView.onError("");
                    }

                    @Override
                    public void onComplete() {
                        // When the body is missing, neither view call is made and the view hears
                        // nothing.
                        if (findNewBean.getBody()!=null) {
                            newFindView.onSuccess(findNewBean);
                            newFindView.onOrdered(resetData(findNewBean));//重构新的数据集合

                        }
                    }
                });

    }

    //拨打电话接口
    public void getPhonenum(){
        // The view is told only when the reply succeeded and carries a body. Failures are only
        // printed.
        RetrofitHelper.getInstance().getServer().getPhonenum()
                .compose(RxScheduler.<BaseEntity<PhoneCallModel>>singleNormalScheduler())
                .subscribe(new SingleObserver<BaseEntity<PhoneCallModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseEntity<PhoneCallModel> phoneCallModelBaseEntity) {
                        if (phoneCallModelBaseEntity.Succeed && phoneCallModelBaseEntity.Body!=null){
                            newFindView.addphoneSuccess(phoneCallModelBaseEntity.Body);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    public void getFloatAdvertisement(){
        // Same pattern as getPhonenum: advertisementSuccess is called only for a succeeded reply
        // with a body; otherwise the view hears nothing.
        RetrofitHelper.getInstance().getServer().getFloatAdvertisement()
                .compose(RxScheduler.<BaseEntity<FloatAdvertisementModel>>singleNormalScheduler())
                .subscribe(new SingleObserver<BaseEntity<FloatAdvertisementModel>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onSuccess(BaseEntity<FloatAdvertisementModel> floatAdvertisementModelBaseEntity) {
                        if (floatAdvertisementModelBaseEntity.Succeed && floatAdvertisementModelBaseEntity.Body!=null){
                            newFindView.advertisementSuccess(floatAdvertisementModelBaseEntity.Body);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }
                });
    }

    //装填原创的cards,判断是否满足条件
    private void addCardToList(Cards cards, List<NewMultipleItem> list){
        // A disabled card adds no rows at all, not even its title.
        if (!cards.isEnable()){
            return;
        }
        int cardType=cards.getType();
        int cardindex=cards.getIndex();
        // A type 0 card with 3 items and an action url adds a title row, three TYPE_CARD rows and
        // one TYPE_MORE row, all carrying the card's index. Types 2 and 3 build the same shape
        // with CARD_SECOND and CARD_THIRD rows. Types 1, 4, 5, 23 and 24 add one row holding the
        // whole card, and types 20 to 22 go to addCardArtworkToList.
        switch (cardType) {
            case CARD_COMMOND:
                list.add(new NewMultipleItem(NewMultipleItem.TYPE_TITLE_SUMMARYY, cards.getIndex(), cards.getTitle(), cards.getSummary()));
                List<Items> items = cards.getItems();
                if (items != null) {
                    for (Items itemsBean : items) {
                        list.add(new NewMultipleItem(NewMultipleItem.TYPE_CARD, cardindex, itemsBean));
                    }
                }
                if (!TextUtils.isEmpty(cards.getActionUrl())){
                    list.add(new NewMultipleItem(NewMultipleItem.TYPE_MORE, cards.getIndex(), cards));
                }
                break;
            case CARD_TYPE_VALUE_FIRST:
                if (cards!=null){
                    list.add(new NewMultipleItem(NewMultipleItem.CARD_FIRST, cardindex, cards));
                }
                break;
            case CARD_TYPE_VALUE_SECOND:
                list.add(new NewMultipleItem(NewMultipleItem.TYPE_TITLE_SUMMARYY, cards.getIndex(), cards.getTitle(), cards.getSummary()));
                List<Items> items2 = cards.getItems();
                if (items2 != null) {
                    for (Items itemsBean : items2) {
                        list.add(new NewMultipleItem(NewMultipleItem.CARD_SECOND, cardindex, itemsBean));
                    }
                }
                if (!TextUtils.isEmpty(cards.getActionUrl())){
                    list.add(new NewMultipleItem(NewMultipleItem.TYPE_MORE, cards.getIndex(), cards));
                }
                break;
            case CARD_TYPE_VALUE_THIRD:
                list.add(new NewMultipleItem(NewMultipleItem.TYPE_TITLE_SUMMARYY, cards.getIndex(), cards.getTitle(), cards.getSummary()));
                List<Items> items3 = cards.getItems();
                if (items3 != null) {
                    for (Items itemsBean : items3) {
                        list.add(new NewMultipleItem(NewMultipleItem.CARD_THIRD, cardindex, itemsBean));
                    }
                }
                if (!TextUtils.isEmpty(cards.getActionUrl())){
                    list.add(new NewMultipleItem(NewMultipleItem.TYPE_MORE, cards.getIndex(), cards));
                }
                break;
            // Types 4 and 5 share the CARD_FOURTH row type.
            case CARD_TYPE_VALUE_FOURTH:
            case CARD_TYPE_VALUE_FIFTH:
                if (cards != null) {
                    list.add(new NewMultipleItem(NewMultipleItem.CARD_FOURTH, cardindex, cards));
                }
                break;
            case ARTWORK_TYPE_VALUE_FIRST:
                addCardArtworkToList(list,cards, NewMultipleItem.ARTWORK_FIRST);
                break;
            case ARTWORK_TYPE_VALUE_SECOND:
                addCardArtworkToList(list,cards, NewMultipleItem.ARTWORK_SECOND);
                break;
            case ARTWORK_TYPE_VALUE_THIRD:
                addCardArtworkToList(list,cards, NewMultipleItem.ARTWORK_THIRD);
                break;
            case ARTWORK_TYPE_VALUE_FOURTH:
                if (cards != null) {
                    list.add(new NewMultipleItem(NewMultipleItem.ARTWORK_FOURTH, cardindex, cards));
                }
                break;
            case ARTWORK_TYPE_VALUE_FIFTH:
                if (cards != null) {
                    list.add(new NewMultipleItem(NewMultipleItem.ARTWORK_FIFTH, cardindex, cards));
                }
                break;
            default:
                break;
        }
    }


    /**
     * Adds a title row, then one row per artwork tagged with the given type, then a TYPE_MORE row
     * only when the card has an action url. Every row carries the card's index, and a null artwork
     * list leaves only the title and more rows.
     */
    private void addCardArtworkToList(List<NewMultipleItem> list, Cards commond,int type) {
        list.add(new NewMultipleItem(NewMultipleItem.TYPE_TITLE_SUMMARYY, commond.getIndex(), commond.getTitle(), commond.getSummary()));
        List<Artwork> artworks = commond.getArtworks();
        if (artworks != null) {
            for (Artwork artworksBean : artworks) {
                list.add(new NewMultipleItem(type, commond.getIndex(), artworksBean));
            }
        }
        if (!TextUtils.isEmpty(commond.getActionUrl())){
            list.add(new NewMultipleItem(NewMultipleItem.TYPE_MORE, commond.getIndex(), commond));
        }
    }

    //装填themeapop到list
    private void addThemeArtworkToLIst(List<NewMultipleItem> list, Subjects subject,int type) {
        // Subject form of addCardArtworkToList. The title row also carries the cover image, and
        // the more row depends on the subject's url rather than an action url. The name and
        // description used here are the ones resetData has just set.
        list.add(new NewMultipleItem(NewMultipleItem.TYPE_TITLE_SUMMARYY, subject.getIndex(), subject.getName(), subject.getDesc(),subject.getCoverImg()));
        List<Artwork> artworks = subject.getArtworks();
        if (artworks != null) {
            for (Artwork artworksBean : artworks) {
                list.add(new NewMultipleItem(type, subject.getIndex(), artworksBean));
            }
        }
        if (!TextUtils.isEmpty(subject.getUrl())){
            list.add(new NewMultipleItem(NewMultipleItem.TYPE_MORE, subject.getIndex(), subject));
        }
    }
    /**
     * Style 1 adds one SUBJECT_FIRST row holding the whole subject. Style 2 expands into title,
     * artwork and more rows, with the artwork rows tagged SUBJECT_SECOND.
     */
    private void addThemeToList(Subjects subItem, List<NewMultipleItem> list) {
        int type =subItem.getStyleType();
        int index =subItem.getIndex();
        switch (type){
            case SUBJECT_STYLE_TYPE_FIRST:
                if (subItem != null) {
                    list.add(new NewMultipleItem(NewMultipleItem.SUBJECT_FIRST, index, subItem));
                }
                break;
            case SUBJECT_STYLE_TYPE_SECOND:
                addThemeArtworkToLIst(list,subItem,NewMultipleItem.SUBJECT_SECOND);
                break;
            default:break;
        }
    }


    /**
     * Adds the rows for each section in turn, then sorts. A section is skipped when it is null
     * and, for most list sections, also when its inner list is null. A non-null but empty inner
     * list still adds that section's title or container row. The method writes new names and
     * descriptions into the bean's subjects.
     */
    public List<NewMultipleItem> resetData(FindNewBean findNewBean) {
        List<NewMultipleItem> list = new ArrayList<>();
        if (findNewBean.getBody().getNewUserInfo()!=null){
            NewUserViewModel newUserViewModel = findNewBean.getBody().getNewUserInfo();
            list.add(new NewMultipleItem(NewMultipleItem.NEW_USER,newUserViewModel.getIndex(),newUserViewModel));
        }
        if (findNewBean.getBody().getSpecialRecommend()!=null) {
            SpecialRecommendModel specialRecommendmodel = findNewBean.getBody().getSpecialRecommend();
            // Special recommend adds a title row, then one PROFESSIONAL row holding the whole
            // model, then the ARTWORK_SECOND rows below.
            list.add(new NewMultipleItem(NewMultipleItem.TYPE_TITLE_SUMMARYY, specialRecommendmodel.getIndex(), specialRecommendmodel.getTitle(), specialRecommendmodel.getSummary()));
            list.add(new NewMultipleItem(NewMultipleItem.PROFESSIONAL, specialRecommendmodel.getIndex(), specialRecommendmodel));
            List<Artwork> artworks = specialRecommendmodel.getArtworks();
            if (artworks != null) {
                // Starts at 1, so the first artwork gets no row of its own. With 4 artworks, rows
                // are added for positions 1, 2 and 3, and null entries are skipped.
                for (int x = 1;x<artworks.size(); x++) {
                    Artwork artworksBean = artworks.get(x);
                    if (artworksBean!=null){
                        list.add(new NewMultipleItem(NewMultipleItem.ARTWORK_SECOND, specialRecommendmodel.getIndex(), artworksBean));
                    }
                }
            }
        }
        if (findNewBean.getBody().getSubjects()!=null){
            List<Subjects> subjects = findNewBean.getBody().getSubjects();//拿到themelist

            for (int i = 0,size=subjects.size(); i < size; i++) {
                Subjects subItem=subjects.get(i);
                // Only the first subject keeps a heading, taken from the body's subject title and
                // subtitle; each later subject has its name and description set to empty. Because
                // the first subject is also overwritten each time, calling resetData again on the
                // same bean gives the same result.
                if (i>0){
                    subItem.setName("");
                    subItem.setDesc("");
                }else {
                    String title =findNewBean.getBody().getSubjectTitle();
                    String summary =findNewBean.getBody().getSubjectSubTitle();
                    subItem.setName(title);
                    subItem.setDesc(summary);
                }
                addThemeToList(subItem,list);
            }
        }
        if (findNewBean.getBody().getCards()!=null){ //原创列表

            List<Cards> cards = findNewBean.getBody().getCards();
            // Cards are expanded in response order. Each card may add zero, one or several rows,
            // as decided by addCardToList.
            for (int x = 0; x < cards.size(); x++) {
                Cards card = cards.get(x);
                addCardToList(card,list);
            }
        }

        if (findNewBean.getBody().getActivityZone()!=null){
            ActivityZone activityZone = findNewBean.getBody().getActivityZone();
            // Activity zone, artistic view and introduction also need their enable flag. The other
            // sections are added whenever their inner list is present.
            if (activityZone.getEnable()){
                // These sections are added as a single row of their own NewMultipleItem subtype,
                // rebuilt from the section's fields.
                list.add(new ActivityZone(NewMultipleItem.TYPE_AITE_ONLINE, activityZone.getActionUrl(), activityZone.getIndex(),activityZone.getTitle(),activityZone.getUrl(),activityZone.getSummary(),activityZone.getItems()));
            }
        }
        if (findNewBean.getBody().getBanner()!=null&&findNewBean.getBody().getBanner().getBanners() != null) {
            NewBanner newBanner = findNewBean.getBody().getBanner();

            list.add(new NewBanner(NewMultipleItem.TYPE_BANNER, newBanner.getIndex(),newBanner.getTitle(),newBanner.getSummary(),newBanner.getBanners()));
        }
        if (findNewBean.getBody().getCustomMenus()!=null&&findNewBean.getBody().getCustomMenus().getMenus()!=null) {
            NewCustomMenus newCustomMenus = findNewBean.getBody().getCustomMenus();

            list.add(new NewCustomMenus(NewMultipleItem.TYPE_CUSTOMMENUS, newCustomMenus.getIndex(), newCustomMenus.getTitle(), newCustomMenus.getSummary(), newCustomMenus.getMenus()));
        }
        if (findNewBean.getBody().getHotOriginals()!=null&&findNewBean.getBody().getHotOriginals().getArtworks()!=null) {
            NewHotOriginals newHotOriginals = findNewBean.getBody().getHotOriginals();
            /*添加大标题*/
            list.add(new NewMultipleItem(NewMultipleItem.TYPE_TITLE_SUMMARYY, newHotOriginals.getIndex(), newHotOriginals.getTitle(), newHotOriginals.getSummary()));
            List<NewArtworks> artworks = newHotOriginals.getArtworks();
            // After the title row, each artwork becomes its own NewHotOriginals row with the
            // section's index.
            for (NewArtworks artwork:artworks){
                list.add(new NewHotOriginals(newHotOriginals.getIndex(), artwork));
            }
        }
        if (findNewBean.getBody().getArtisticView() != null && findNewBean.getBody().getArtisticView().getItems() != null) {
            NewArtisticView newArtisticView = findNewBean.getBody().getArtisticView();
            if (newArtisticView.getEnable()) {
                list.add(new NewArtisticView(NewMultipleItem.TYPE_ARTISTICVIEW, newArtisticView.getIndex(), newArtisticView.getTitle(), newArtisticView.getSummary(), newArtisticView.getItems()));
            }
        }
        if (findNewBean.getBody().getSetPriceAction() != null && findNewBean.getBody().getSetPriceAction().getArtworks() != null) {
            NewSetPriceAction newSetPriceAction = findNewBean.getBody().getSetPriceAction();
            list.add(new NewSetPriceAction(NewMultipleItem.TYPE_SETPRICEACTION, newSetPriceAction.getIndex(), newSetPriceAction.getActionUrl(), newSetPriceAction.getStartTime(), newSetPriceAction.getEndTime(), newSetPriceAction.getTitle(), newSetPriceAction.getSummary(), newSetPriceAction.getArtworks()));
        }
        if (findNewBean.getBody().getArtisticLives()!= null && findNewBean.getBody().getArtisticLives().getItems() != null) {
            NewArtisticLives newArtisticLives = findNewBean.getBody().getArtisticLives();
            list.add(new NewArtisticLives(NewMultipleItem.TYPE_ARTISTICLIVES, newArtisticLives.getIndex(), newArtisticLives.getTitle(), newArtisticLives.getSummary(), newArtisticLives.getItems(), newArtisticLives.getActionUrl()));
        }
        if (findNewBean.getBody().getArtisticGifts()!= null && findNewBean.getBody().getArtisticGifts().getItems() != null) {
            NewArtisticGifts newArtisticGifts = findNewBean.getBody().getArtisticGifts();
            list.add(new NewArtisticGifts(NewMultipleItem.TYPE_ARTISTICGIFTS, newArtisticGifts.getIndex(), newArtisticGifts.getTitle(), newArtisticGifts.getSummary(), newArtisticGifts.getItems(), newArtisticGifts.getActionUrl()));
        }
        if (findNewBean.getBody().getHonourableCustomized()!= null && findNewBean.getBody().getHonourableCustomized().getItems() != null) {
            NewHonourableCustomized newHonourableCustomized = findNewBean.getBody().getHonourableCustomized();
            list.add(new NewHonourableCustomized(NewMultipleItem.TYPE_HONOURABLECUSTOMIZED, newHonourableCustomized.getIndex(), newHonourableCustomized.getTitle(), newHonourableCustomized.getSummary(), newHonourableCustomized.getItems(), newHonourableCustomized.getActionUrl()));
        }
        if (findNewBean.getBody().getYwartsIntroduce()!= null && findNewBean.getBody().getYwartsIntroduce().getItems() != null) {
            NewYwartsIntroduce newYwartsIntroduce = findNewBean.getBody().getYwartsIntroduce();
            if (newYwartsIntroduce.isEnable()){
                list.add(new NewYwartsIntroduce(NewMultipleItem.TYPE_YWARTSINTRODUCE, newYwartsIntroduce.getIndex(), newYwartsIntroduce.getTitle(), newYwartsIntroduce.getSummary(), newYwartsIntroduce.getItems()));
            }
        }
        /**
         * 排序list
         */
        Collections.sort(list);
        // Rows are returned in the order set by NewMultipleItem's natural ordering, not in the
        // order they were added. Collections.sort is stable, so rows that compare equal keep their
        // insertion order.
        return list;
    }
}
