/*
 * Holds the content of one discovery-page response: a title pair, section objects that each extend
 * NewMultipleItem, and lists of cards and subjects. FindNewBean carries one Body as its payload,
 * and callers read each section through its getter. Nothing here builds, orders or checks the
 * sections. Every field starts as null until a setter or something outside these methods fills it.
 * Sections that have setters can be replaced one at a time after the object exists.
 */
package com.soltevik.android.api.entity.find.findnew;

import com.soltevik.android.api.entity.find.ActivityZone;
import com.soltevik.android.api.entity.find.NewUserViewModel;
import com.soltevik.android.api.entity.find.SpecialRecommendModel;
import com.soltevik.android.api.entity.find.original.Cards;

import java.util.List;

public class Body {
    /**
     * SubjectTitle, SubjectSubTitle, SpecialRecommend, NewUserInfo, Cards and Subjects have
     * getters but no setters, so no method of this class ever assigns them; any value they hold
     * arrives from outside these methods.
     */
    private String SubjectTitle;
    private String SubjectSubTitle;
    private SpecialRecommendModel SpecialRecommend;
    private NewUserViewModel NewUserInfo;
    /**
     * The field is named Banners but its accessors are getBanner and setBanner, so the property
     * name seen through methods differs from the field name.
     */
    private NewBanner Banners;
    private NewCustomMenus CustomMenus;
    private NewRecommends Recommends;
    private NewHotOriginals HotOriginals;
    private ActivityZone ActivityZone;
    private NewArtisticLives ArtisticLives;
    private NewArtisticView ArtisticView;
    private NewArtisticGifts ArtisticGifts;
    private NewViewdArtworks ViewdArtworks;
    private NewSetPriceAction SetPriceAction;
    private NewHonourableCustomized HonourableCustomized;
    private NewYwartsIntroduce YwartsIntroduce;
    /**
     * Cards is the type imported from the find.original package, and Subjects needs no import
     * because it lives in this package. Both getters hand back the stored list itself, so a caller
     * that edits the returned list edits this Body.
     */
    private List<Cards> Cards;
    private List<Subjects> Subjects;

    public String getSubjectTitle() {
        return SubjectTitle;
    }

    public String getSubjectSubTitle() {
        return SubjectSubTitle;
    }

    public SpecialRecommendModel getSpecialRecommend() {
        return SpecialRecommend;
    }

    public NewUserViewModel getNewUserInfo() {
        return NewUserInfo;
    }

    public NewArtisticGifts getArtisticGifts() {
        return ArtisticGifts;
    }

    public void setArtisticGifts(NewArtisticGifts artisticGifts) {
        ArtisticGifts = artisticGifts;
    }

    public NewArtisticLives getArtisticLives() {
        return ArtisticLives;
    }

    public void setArtisticLives(NewArtisticLives artisticLives) {
        ArtisticLives = artisticLives;
    }

    public NewArtisticView getArtisticView() {
        return ArtisticView;
    }

    public void setArtisticView(NewArtisticView artisticView) {
        ArtisticView = artisticView;
    }

    public NewBanner getBanner() {
        return Banners;
    }

    public void setBanner(NewBanner banner) {
        Banners = banner;
    }

    public NewCustomMenus getCustomMenus() {
        return CustomMenus;
    }

    public void setCustomMenus(NewCustomMenus customMenus) {
        CustomMenus = customMenus;
    }

    public NewHonourableCustomized getHonourableCustomized() {
        return HonourableCustomized;
    }

    public void setHonourableCustomized(NewHonourableCustomized honourableCustomized) {
        HonourableCustomized = honourableCustomized;
    }

    public NewHotOriginals getHotOriginals() {
        return HotOriginals;
    }

    public void setHotOriginals(NewHotOriginals hotOriginals) {
        HotOriginals = hotOriginals;
    }

    public NewRecommends getRecommends() {
        return Recommends;
    }

    public void setRecommends(NewRecommends recommends) {
        Recommends = recommends;
    }

    public NewSetPriceAction getSetPriceAction() {
        return SetPriceAction;
    }

    public void setSetPriceAction(NewSetPriceAction setPriceAction) {
        SetPriceAction = setPriceAction;
    }

    public NewViewdArtworks getViewdArtworks() {
        return ViewdArtworks;
    }

    public void setViewdArtworks(NewViewdArtworks viewdArtworks) {
        ViewdArtworks = viewdArtworks;
    }

    public NewYwartsIntroduce getYwartsIntroduce() {
        return YwartsIntroduce;
    }

    public void setYwartsIntroduce(NewYwartsIntroduce ywartsIntroduce) {
        YwartsIntroduce = ywartsIntroduce;
    }

    public ActivityZone getActivityZone() {
        return ActivityZone;
    }

    public void setActivityZone(ActivityZone activityZone) {
        ActivityZone = activityZone;
    }

    /**
     * Returns null when no card list was ever stored, so callers must check for null before
     * iterating; the same holds for getSubjects.
     */
    public List<Cards> getCards() {
        return Cards;
    }

    public List<Subjects> getSubjects() {
        return Subjects;
    }
}
