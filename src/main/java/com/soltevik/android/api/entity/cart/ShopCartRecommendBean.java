/*
 * Holds one recommended artwork entry for the shopping cart as a plain mutable bean: view and like
 * counts, artwork and artist ids, codes and names, two prices, physical dimensions, image size,
 * text details and status flags. Every field starts at its Java default (0, 0.0, false or null).
 * It changes only through its setter, which does no validation and derives nothing, so a getter
 * returns exactly what was last set. toString prints all twenty-six fields in declaration order
 * for logging.
 */
package com.soltevik.android.api.entity.cart;

public class ShopCartRecommendBean  {

    /**
     * Both counters are plain ints set from outside; nothing here increments them, so a new view
     * or like shows up only when a caller sets the updated total.
     */
    private int CountView;
    private int CountLike;
    private String ImgUrl;
    /**
     * The numeric ids and the text codes for artwork and artist are stored separately and neither
     * is derived from the other, so code that changes one must also set the other if both are
     * read.
     */
    private int ArtworkId;
    private String ArtworkCode;
    private String ArtworkName;
    private boolean HasVipPrice;
    private int ArtistId;
    private String ArtistCode;
    private String ArtistName;
    /**
     * Price and OriginalPrice are stored as given and never compared here, so a discount such as
     * 100.0 down to 80.0 (20.0 off, 20 percent) has to be worked out by the caller.
     */
    private double Price;
    private double OriginalPrice;
    /**
     * Height, Width and Thickness are doubles kept apart from the Size text; setting a dimension
     * never rewrites Size, so the two agree only if the caller sets both.
     */
    private double Height;
    private double Width;
    private double Thickness;
    private String Size;
    private String ArtworkMaterial;
    private boolean IsSold;
    /**
     * Unlike IsSold and IsCollect this flag is a String, so its accessors keep the
     * getIsLock/setIsLock names and callers compare text instead of testing a boolean.
     */
    private String IsLock;
    private boolean IsCollect;
    /**
     * These ints are unrelated to the double Height and Width above; a caller can divide them, for
     * example 600 / 400, to get an aspect ratio of 1.5.
     */
    private int ImgHeight;
    private int ImgWidth;
    /**
     * Year is text, so no numeric range or format is enforced on it.
     */
    private String Year;
    private String MainColor;
    private String DiscountPriceImgUrl;
    private boolean IsAuctionGoods;

    @Override
    public String toString() {
        // Built by string concatenation, so a null string field prints inside quotes, as
        // ImgUrl='null', which reads the same as the four-letter text null.
        return "ShopCartRecommendBean{" +
                "CountView=" + CountView +
                ", CountLike=" + CountLike +
                ", ImgUrl='" + ImgUrl + '\'' +
                ", ArtworkId=" + ArtworkId +
                ", ArtworkCode='" + ArtworkCode + '\'' +
                ", ArtworkName='" + ArtworkName + '\'' +
                ", HasVipPrice=" + HasVipPrice +
                ", ArtistId=" + ArtistId +
                ", ArtistCode='" + ArtistCode + '\'' +
                ", ArtistName='" + ArtistName + '\'' +
                ", Price=" + Price +
                ", OriginalPrice=" + OriginalPrice +
                ", Height=" + Height +
                ", Width=" + Width +
                ", Thickness=" + Thickness +
                ", Size='" + Size + '\'' +
                ", ArtworkMaterial='" + ArtworkMaterial + '\'' +
                ", IsSold=" + IsSold +
                ", IsLock='" + IsLock + '\'' +
                ", IsCollect=" + IsCollect +
                ", ImgHeight=" + ImgHeight +
                ", ImgWidth=" + ImgWidth +
                ", Year='" + Year + '\'' +
                ", MainColor='" + MainColor + '\'' +
                ", DiscountPriceImgUrl='" + DiscountPriceImgUrl + '\'' +
                ", IsAuctionGoods=" + IsAuctionGoods +
                '}';
    }

    public int getCountView() {
        return CountView;
    }

    public void setCountView(int CountView) {
        this.CountView = CountView;
    }

    public int getCountLike() {
        return CountLike;
    }

    public void setCountLike(int CountLike) {
        this.CountLike = CountLike;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public int getArtworkId() {
        return ArtworkId;
    }

    public void setArtworkId(int ArtworkId) {
        this.ArtworkId = ArtworkId;
    }

    public String getArtworkCode() {
        return ArtworkCode;
    }

    public void setArtworkCode(String ArtworkCode) {
        this.ArtworkCode = ArtworkCode;
    }

    public String getArtworkName() {
        return ArtworkName;
    }

    public void setArtworkName(String ArtworkName) {
        this.ArtworkName = ArtworkName;
    }

    /**
     * The getter keeps the Has prefix (isHasVipPrice), unlike the Is fields below whose prefix is
     * dropped.
     */
    public boolean isHasVipPrice() {
        return HasVipPrice;
    }

    public void setHasVipPrice(boolean HasVipPrice) {
        this.HasVipPrice = HasVipPrice;
    }

    public int getArtistId() {
        return ArtistId;
    }

    public void setArtistId(int ArtistId) {
        this.ArtistId = ArtistId;
    }

    public String getArtistCode() {
        return ArtistCode;
    }

    public void setArtistCode(String ArtistCode) {
        this.ArtistCode = ArtistCode;
    }

    public String getArtistName() {
        return ArtistName;
    }

    public void setArtistName(String ArtistName) {
        this.ArtistName = ArtistName;
    }

    public double getPrice() {
        return Price;
    }

    public void setPrice(double Price) {
        this.Price = Price;
    }

    public double getOriginalPrice() {
        return OriginalPrice;
    }

    public void setOriginalPrice(double OriginalPrice) {
        this.OriginalPrice = OriginalPrice;
    }

    public double getHeight() {
        return Height;
    }

    public void setHeight(double Height) {
        this.Height = Height;
    }

    public double getWidth() {
        return Width;
    }

    public void setWidth(double Width) {
        this.Width = Width;
    }

    public double getThickness() {
        return Thickness;
    }

    public void setThickness(double Thickness) {
        this.Thickness = Thickness;
    }

    public String getSize() {
        return Size;
    }

    public void setSize(String Size) {
        this.Size = Size;
    }

    public String getArtworkMaterial() {
        return ArtworkMaterial;
    }

    public void setArtworkMaterial(String ArtworkMaterial) {
        this.ArtworkMaterial = ArtworkMaterial;
    }

    /**
     * For the boolean Is fields the accessors drop the prefix, so the bean property is named sold
     * rather than isSold.
     */
    public boolean isSold() {
        return IsSold;
    }

    /**
     * The parameter is named Sold, not IsSold, so the bare assignment reaches the field without
     * needing this.
     */
    public void setSold(boolean Sold) {
        IsSold = Sold;
    }

    public String getIsLock() {
        return IsLock;
    }

    public void setIsLock(String IsLock) {
        this.IsLock = IsLock;
    }

    public boolean isCollect() {
        return IsCollect;
    }

    public void setCollect(boolean Collect) {
        IsCollect = Collect;
    }

    public int getImgHeight() {
        return ImgHeight;
    }

    public void setImgHeight(int ImgHeight) {
        this.ImgHeight = ImgHeight;
    }

    public int getImgWidth() {
        return ImgWidth;
    }

    public void setImgWidth(int ImgWidth) {
        this.ImgWidth = ImgWidth;
    }

    public String getYear() {
        return Year;
    }

    public void setYear(String Year) {
        this.Year = Year;
    }

    public String getMainColor() {
        return MainColor;
    }

    public void setMainColor(String MainColor) {
        this.MainColor = MainColor;
    }

    public String getDiscountPriceImgUrl() {
        return DiscountPriceImgUrl;
    }

    public void setDiscountPriceImgUrl(String DiscountPriceImgUrl) {
        this.DiscountPriceImgUrl = DiscountPriceImgUrl;
    }

    /**
     * Same naming as isSold: the property is auctionGoods, while the field keeps the Is prefix.
     */
    public boolean isAuctionGoods() {
        return IsAuctionGoods;
    }

    public void setAuctionGoods(boolean AuctionGoods) {
        IsAuctionGoods = AuctionGoods;
    }
}
