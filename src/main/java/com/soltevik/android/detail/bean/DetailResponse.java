/*
 * Carries the detail record of one artwork as a BaseResponse subclass: scalar fields for the
 * artwork, its artist, prices, sizes and status flags, plus lists of nested beans for images,
 * editions, recommendations, ads and analysis. Most fields are public and also have accessor
 * pairs, so a caller can write a field directly and read it through the getter, or the reverse,
 * and see the same value. IsVipGood and IsPutaway are the two private fields, reachable only
 * through their accessors. No method validates, derives or copies anything, and toString renders
 * the fields for logging.
 */
package com.soltevik.android.detail.bean;

import com.soltevik.android.api.entity.find.ArtWorksBean;
import com.soltevik.android.api.entity.find.Edition;
import com.soltevik.android.framework.bean.BaseResponse;

import java.util.List;

/**
 * Holds data only; no constructor is declared, so the implicit no-argument one leaves every field
 * at its Java default until something assigns it.
 */
public class DetailResponse extends BaseResponse {
    /**
     * Fixed at 1 so that, if instances go through Java serialization via a Serializable supertype,
     * the stream check compares this value instead of one computed from the class shape; it should
     * change only when a field change must make old streams unreadable.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Numeric and boolean fields start at 0, 0.0 or false, so an unset value cannot be told from a
     * real one: CommentCount reads 0 both when nothing was assigned and when the count truly is
     * zero.
     */
    public int AuthorArtworkCount;
    /**
     * String fields start as null when never assigned; toString prints such a field as 'null'
     * inside quotes, e.g. AuthorHeadImgUrl='null', while an empty string prints as
     * AuthorHeadImgUrl=''.
     */
    public String AuthorHeadImgUrl;
    public String AuthorCode;
    public String Year;
    public String Category;
    public String DetailUrl;
    public boolean IsCollect;
    public boolean IsLock;
    public boolean HasScene;
    public int CommentCount;
    public String Recommend;
    public String ArtworkStyle;
    public String ArtworkSubject;
    public String ArtistLvIconUrl;
    public String ArtistResume;
    public String Space;
    public String AcademicCategory;
    public String ImgUrl;
    public int ArtworkId;
    public String ArtworkName;
    public int ArtistId;
    public String ArtistName;
    /**
     * Price and OriginalPrice are binary doubles with no relation enforced between them; toString
     * prints them with Double.toString, so 1200 shows as 1200.0, and display code has to do its
     * own rounding.
     */
    public double Price;
    public double OriginalPrice;
    /**
     * Height, Width and Thickness are doubles while ImgHeight and ImgWidth are ints; no code here
     * links one set to the other, so each must be assigned on its own.
     */
    public double Height;
    public double Width;
    public double Thickness;
    public int ImgHeight;
    public int ImgWidth;
    public String Size;
    public String ArtworkMaterial;
    public boolean IsSold;
    public boolean IsLiked;
    public boolean IsSimpleShow;
    public boolean IsZaoYi;
    public boolean IsReDecorate;
    public String DiscountPriceTitle;
    /**
     * List fields stay null until assigned, so callers must check for null before iterating;
     * setters store the caller's list by reference and getters hand back that same list, so
     * changes made to it show through the bean.
     */
    public List<String> Props;
    public double Freight;
    public int SoldCount;
    public int EditionCount;
    public boolean NeedFrame;
    public List<AnalysisBean> Analysis;
    public List<RecommendArtworksBean> RecommendArtworks;
    public List<ArtWorksBean> Recommends;
    public List<Edition> Editions;
    public List<DetailAdsBean> ADs;

    /**
     * Images is declared further down; Java lets a method use a field declared later in the class.
     */
    public List<DetailImagesBean> getImages() {
        return Images;
    }

    public void setImages(List<DetailImagesBean> images) {
        Images = images;
    }

    public List<DetailImagesBean> Images;

    /**
     * CustomFrame and NeedFrame are separate flags; nothing here makes one imply the other.
     */
    public boolean CustomFrame;

    /**
     * Plain int with no unit, range or sign check here; 0 when never set.
     */
    public int LockTimeout;
    public boolean HasVipPrice;
    public String DiscountPriceImgUrl;


    public List<String> DecorateList;
    public List<DetailMainPicBean> ArtworkImages;
    public String AuctionUrl;
    public boolean IsAuctionGoods;
    /**
     * Boxed Boolean, unlike the other flags, so it has three states and starts as null; code that
     * needs a yes/no answer should test Boolean.TRUE.equals(IsArtFair) rather than unboxing it.
     */
    public Boolean IsArtFair;
    /**
     * Returns the field unchanged, so writing if (getArtFair()) throws NullPointerException when
     * it is null because of auto-unboxing; no setter exists, so the value is written through the
     * public field only.
     */
    public Boolean getArtFair() {
        return IsArtFair;
    }

    public List<DecorationImgsBean> DecorationImgs;

    public List<DecorationImgsBean> getDecorationImgs() {
        return DecorationImgs;
    }

    public void setDecorationImgs(List<DecorationImgsBean> decorationImgs) {
        DecorationImgs = decorationImgs;
    }

    /**
     * The only way outside code can read the private IsVipGood flag; false until setVipGood is
     * called.
     */
    public boolean isVipGood() {
        return IsVipGood;
    }

    public void setVipGood(boolean vipGood) {
        IsVipGood = vipGood;
    }

    private boolean IsVipGood;

    public boolean isPutaway() {
        return IsPutaway;
    }

    public void setPutaway(boolean putaway) {
        IsPutaway = putaway;
    }

    /**
     * Private like IsVipGood and left out of toString, so its value never shows in logged output;
     * read it with isPutaway.
     */
    private boolean IsPutaway;

    @Override
    public String toString() {
        // Builds the string by concatenation, which turns null references into the text null and
        // calls toString on each list and nested bean, so list output is only as readable as those
        // element types make it; string fields are wrapped in single quotes, and IsArtFair and
        // IsPutaway are not included.
        return "DetailResponse{" +
                "AuthorArtworkCount=" + AuthorArtworkCount +
                ", AuthorHeadImgUrl='" + AuthorHeadImgUrl + '\'' +
                ", AuthorCode='" + AuthorCode + '\'' +
                ", Year='" + Year + '\'' +
                ", Category='" + Category + '\'' +
                ", DetailUrl='" + DetailUrl + '\'' +
                ", IsCollect=" + IsCollect +
                ", IsLock=" + IsLock +
                ", HasScene=" + HasScene +
                ", CommentCount=" + CommentCount +
                ", Recommend='" + Recommend + '\'' +
                ", ArtworkStyle='" + ArtworkStyle + '\'' +
                ", ArtworkSubject='" + ArtworkSubject + '\'' +
                ", ArtistLvIconUrl='" + ArtistLvIconUrl + '\'' +
                ", ArtistResume='" + ArtistResume + '\'' +
                ", Space='" + Space + '\'' +
                ", AcademicCategory='" + AcademicCategory + '\'' +
                ", ImgUrl='" + ImgUrl + '\'' +
                ", ArtworkId=" + ArtworkId +
                ", ArtworkName='" + ArtworkName + '\'' +
                ", ArtistId=" + ArtistId +
                ", ArtistName='" + ArtistName + '\'' +
                ", Price=" + Price +
                ", OriginalPrice=" + OriginalPrice +
                ", Height=" + Height +
                ", Width=" + Width +
                ", Thickness=" + Thickness +
                ", ImgHeight=" + ImgHeight +
                ", ImgWidth=" + ImgWidth +
                ", Size='" + Size + '\'' +
                ", ArtworkMaterial='" + ArtworkMaterial + '\'' +
                ", IsSold=" + IsSold +
                ", DecorationImgs=" + DecorationImgs +
                ", IsLiked=" + IsLiked +
                ", IsVipGood=" + IsVipGood +
                ", IsSimpleShow=" + IsSimpleShow +
                ", IsZaoYi=" + IsZaoYi +
                ", Props=" + Props +
                ", Freight=" + Freight +
                ", SoldCount=" + SoldCount +
                ", EditionCount=" + EditionCount +
                ", NeedFrame=" + NeedFrame +
                ", Analysis=" + Analysis +
                ", RecommendArtworks=" + RecommendArtworks +
                ", Recommends=" + Recommends +
                ", Editions=" + Editions +
                ", ADs=" + ADs +
                ", Images=" + Images +
                ", CustomFrame=" + CustomFrame +
                ", LockTimeout=" + LockTimeout +
                ", HasVipPrice=" + HasVipPrice +
                ", DiscountPriceImgUrl='" + DiscountPriceImgUrl + '\'' +
                ", IsReDecorate=" + IsReDecorate +
                ", DecorateList=" + DecorateList +
                ", DiscountPriceTitle='" + DiscountPriceTitle + '\'' +
                ", ArtworkImages=" + ArtworkImages +
                ", AuctionUrl='" + AuctionUrl + '\'' +
                ", IsAuctionGoods=" + IsAuctionGoods +
                '}';
    }

    public String getDiscountPriceTitle() {
        return DiscountPriceTitle;
    }

    public void setDiscountPriceTitle(String discountPriceTitle) {
        DiscountPriceTitle = discountPriceTitle;
    }


    public int getImgHeight() {
        return ImgHeight;
    }

    public void setImgHeight(int imgHeight) {
        ImgHeight = imgHeight;
    }

    public int getImgWidth() {
        return ImgWidth;
    }

    public void setImgWidth(int imgWidth) {
        ImgWidth = imgWidth;
    }

    /**
     * Keeps the Has prefix in its name, unlike the is-getters that drop Is.
     */
    public boolean isHasScene() {
        return HasScene;
    }

    public void setHasScene(boolean hasScene) {
        HasScene = hasScene;
    }

    public String getArtistResume() {
        return ArtistResume;
    }

    public void setArtistResume(String artistResume) {
        ArtistResume = artistResume;
    }

    public int getLockTimeout() {
        return LockTimeout;
    }

    public void setLockTimeout(int lockTimeout) {
        LockTimeout = lockTimeout;
    }

    public String getAuctionUrl() {
        return AuctionUrl;
    }

    public void setAuctionUrl(String auctionUrl) {
        AuctionUrl = auctionUrl;
    }

    public boolean isAuctionGoods() {
        return IsAuctionGoods;
    }

    public void setAuctionGoods(boolean auctionGoods) {
        IsAuctionGoods = auctionGoods;
    }

    public String getArtistLvIconUrl() {
        return ArtistLvIconUrl;
    }

    public void setArtistLvIconUrl(String artistLvIconUrl) {
        ArtistLvIconUrl = artistLvIconUrl;
    }

    public List<DetailMainPicBean> getArtworkImages() {
        return ArtworkImages;
    }

    public void setArtworkImages(List<DetailMainPicBean> artworkImages) {
        ArtworkImages = artworkImages;
    }

    public List<ArtWorksBean> getRecommends() {
        return Recommends;
    }

    public void setRecommends(List<ArtWorksBean> recommends) {
        Recommends = recommends;
    }

    public List<DetailAdsBean> getADs() {
        return ADs;
    }

    /**
     * The parameter has the same name as the field, so this. is needed here; without it the
     * assignment would write the parameter to itself and leave the field unchanged.
     */
    public void setADs(List<DetailAdsBean> ADs) {
        this.ADs = ADs;
    }


    public String getDiscountPriceImgUrl() {
        return DiscountPriceImgUrl;
    }

    public void setDiscountPriceImgUrl(String discountPriceImgUrl) {
        DiscountPriceImgUrl = discountPriceImgUrl;
    }

    /**
     * isLock and setLock use JavaBeans-style names for IsLock; the other boolean fields follow the
     * same pattern with the Is prefix dropped.
     */
    public boolean isLock() {
        return IsLock;
    }

    public void setLock(boolean lock) {
        IsLock = lock;
    }


    public double getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(double originalPrice) {
        OriginalPrice = originalPrice;
    }

    /**
     * HasVipPrice and IsVipGood are separate flags with no link between them in this code.
     */
    public boolean isHasVipPrice() {
        return HasVipPrice;
    }

    public void setHasVipPrice(boolean hasVipPrice) {
        HasVipPrice = hasVipPrice;
    }

    public boolean isCustomFrame() {
        return CustomFrame;
    }

    public void setCustomFrame(boolean customFrame) {
        CustomFrame = customFrame;
    }

    /**
     * Same field as isIsCollect and setIsCollect further down; both pairs read and write
     * IsCollect, so either may be used and they never disagree.
     */
    public boolean isCollect() {
        return IsCollect;
    }

    public void setCollect(boolean collect) {
        IsCollect = collect;
    }

    public boolean isSold() {
        return IsSold;
    }

    public void setSold(boolean sold) {
        IsSold = sold;
    }

    public boolean isLiked() {
        return IsLiked;
    }

    public void setLiked(boolean liked) {
        IsLiked = liked;
    }

    public boolean isSimpleShow() {
        return IsSimpleShow;
    }

    public void setSimpleShow(boolean simpleShow) {
        IsSimpleShow = simpleShow;
    }

    public boolean isNeedFrame() {
        return NeedFrame;
    }

    public void setNeedFrame(boolean needFrame) {
        NeedFrame = needFrame;
    }

    public double getFreight() {
        return Freight;
    }

    public void setFreight(double freight) {
        Freight = freight;
    }

    public boolean isZaoYi() {
        return IsZaoYi;
    }

    public void setZaoYi(boolean zaoYi) {
        IsZaoYi = zaoYi;
    }

    public List<String> getProps() {
        return Props;
    }

    public void setProps(List<String> props) {
        Props = props;
    }

    public List<Edition> getEditions() {
        return Editions;
    }

    public void setEditions(List<Edition> editions) {
        Editions = editions;
    }

    public int getSoldCount() {
        return SoldCount;
    }

    public void setSoldCount(int soldCount) {
        SoldCount = soldCount;
    }

    public int getEditionCount() {
        return EditionCount;
    }

    public void setEditionCount(int editionCount) {
        EditionCount = editionCount;
    }

    public int getAuthorArtworkCount() {
        return AuthorArtworkCount;
    }

    public void setAuthorArtworkCount(int authorArtworkCount) {
        AuthorArtworkCount = authorArtworkCount;
    }

    public String getAuthorHeadImgUrl() {
        return AuthorHeadImgUrl;
    }

    public void setAuthorHeadImgUrl(String authorHeadImgUrl) {
        AuthorHeadImgUrl = authorHeadImgUrl;
    }

    public String getAuthorCode() {
        return AuthorCode;
    }

    public void setAuthorCode(String authorCode) {
        AuthorCode = authorCode;
    }

    public String getYear() {
        return Year;
    }

    public void setYear(String year) {
        Year = year;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public String getDetailUrl() {
        return DetailUrl;
    }

    public void setDetailUrl(String detailUrl) {
        DetailUrl = detailUrl;
    }

    /**
     * Duplicates isCollect and setCollect on the same field, keeping an is-prefixed name next to
     * the shorter one.
     */
    public boolean isIsCollect() {
        return IsCollect;
    }

    public void setIsCollect(boolean isCollect) {
        IsCollect = isCollect;
    }

    public int getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(int commentCount) {
        CommentCount = commentCount;
    }

    public String getRecommend() {
        return Recommend;
    }

    public void setRecommend(String recommend) {
        Recommend = recommend;
    }

    public String getArtworkStyle() {
        return ArtworkStyle;
    }

    public void setArtworkStyle(String artworkStyle) {
        ArtworkStyle = artworkStyle;
    }

    public String getArtworkSubject() {
        return ArtworkSubject;
    }

    public void setArtworkSubject(String artworkSubject) {
        ArtworkSubject = artworkSubject;
    }

    public String getSpace() {
        return Space;
    }

    public void setSpace(String space) {
        Space = space;
    }

    public String getAcademicCategory() {
        return AcademicCategory;
    }

    public void setAcademicCategory(String academicCategory) {
        AcademicCategory = academicCategory;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String imgUrl) {
        ImgUrl = imgUrl;
    }

    public int getArtworkId() {
        return ArtworkId;
    }

    public void setArtworkId(int artworkId) {
        ArtworkId = artworkId;
    }

    public String getArtworkName() {
        return ArtworkName;
    }

    public void setArtworkName(String artworkName) {
        ArtworkName = artworkName;
    }

    public int getArtistId() {
        return ArtistId;
    }

    public void setArtistId(int artistId) {
        ArtistId = artistId;
    }

    public String getArtistName() {
        return ArtistName;
    }

    public void setArtistName(String artistName) {
        ArtistName = artistName;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double price) {
        Price = price;
    }

    public double getHeight() {
        return Height;
    }

    public void setHeight(double height) {
        Height = height;
    }

    public double getWidth() {
        return Width;
    }

    public void setWidth(double width) {
        Width = width;
    }

    public double getThickness() {
        return Thickness;
    }

    public void setThickness(double thickness) {
        Thickness = thickness;
    }

    public String getSize() {
        return Size;
    }

    public void setSize(String size) {
        Size = size;
    }

    public String getArtworkMaterial() {
        return ArtworkMaterial;
    }

    public void setArtworkMaterial(String artworkMaterial) {
        ArtworkMaterial = artworkMaterial;
    }

    /**
     * Second pair for IsSold alongside isSold and setSold; writes through either pair are seen by
     * both.
     */
    public boolean isIsSold() {
        return IsSold;
    }

    public void setIsSold(boolean isSold) {
        IsSold = isSold;
    }

    /**
     * Same IsLiked field as isLiked and setLiked.
     */
    public boolean isIsLiked() {
        return IsLiked;
    }

    public void setIsLiked(boolean isLiked) {
        IsLiked = isLiked;
    }

    /**
     * Same IsSimpleShow field as isSimpleShow and setSimpleShow.
     */
    public boolean isIsSimpleShow() {
        return IsSimpleShow;
    }

    public void setIsSimpleShow(boolean isSimpleShow) {
        IsSimpleShow = isSimpleShow;
    }

    public List<AnalysisBean> getAnalysis() {
        return Analysis;
    }

    public void setAnalysis(List<AnalysisBean> analysis) {
        Analysis = analysis;
    }

    public List<RecommendArtworksBean> getRecommendArtworks() {
        return RecommendArtworks;
    }

    public void setRecommendArtworks(List<RecommendArtworksBean> recommendArtworks) {
        RecommendArtworks = recommendArtworks;
    }

    /**
     * Static, so it is called on the class; always returns 1, the value of serialVersionUID.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
