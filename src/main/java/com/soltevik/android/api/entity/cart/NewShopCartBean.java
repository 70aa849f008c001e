/*
 * Holds a result envelope, made of a success flag, a message and a result code, around a list of
 * item records. Each item nests an edition, a frame, a padding and a list of ADsBean entries.
 * Outside the accessors, the code is one item constructor, a toString per class and a static
 * version getter. Data therefore enters through setters or that constructor and leaves through
 * getters. Every class here implements Serializable with a fixed version number, so a whole
 * envelope and all its nested objects can pass through Java object serialization as one graph.
 */
package com.soltevik.android.api.entity.cart;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes this object and everything reachable from it, which is why each nested
 * class below also implements Serializable. The list held in Body must also be a serializable
 * implementation at runtime (ArrayList is), or writing fails with NotSerializableException.
 */
public class NewShopCartBean implements Serializable{

    /**
     * The version number is declared rather than computed from the class shape, so adding or
     * removing fields keeps earlier serialized streams readable. A field missing from the stream
     * reads as 0, false or null. Changing a field's type makes reading an old stream fail. Only
     * the name and the static, final and long modifiers matter to serialization; public does not.
     */
    public static final long serialVersionUID = 1L;


    /**
     * Primitive boolean, so a new or partly filled envelope reports false from isSucceed until
     * setSucceed(true) is called. There is no separate unset state.
     */
    private boolean Succeed;
    /**
     * Null until set. toString wraps it in single quotes, and string concatenation turns a null
     * reference into the text null, so an unset message prints as Msg='null' rather than throwing.
     */
    private String Msg;
    /**
     * Kept as a String, so comparisons against it need equals. The == operator compares references
     * and can be false for equal text, for example a code built at runtime compared against a
     * literal.
     */
    private String ResultCode;
    /**
     * Null until setBody is called, and nothing here substitutes an empty list. Code looping over
     * getBody() on an unset envelope therefore throws NullPointerException.
     */
    private List<BodyBean> Body;

    @Override
    public String toString() {
        // Body is printed through the list's own toString, which calls BodyBean.toString for each
        // element, which in turn prints the nested edition, frame and padding. One item already
        // carries the frame's and the padding's 50 fields each, so the output grows quickly with
        // the number of items.
        return "NewShopCartBean{" +
                "Succeed=" + Succeed +
                ", Msg='" + Msg + '\'' +
                ", ResultCode='" + ResultCode + '\'' +
                ", Body=" + Body +
                '}';
    }

    /**
     * Uses the is prefix because the field is a primitive boolean, and returns the stored value
     * directly.
     */
    public boolean isSucceed() {
        return Succeed;
    }

    public void setSucceed(boolean succeed) {
        Succeed = succeed;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String msg) {
        Msg = msg;
    }

    public String getResultCode() {
        return ResultCode;
    }

    public void setResultCode(String resultCode) {
        ResultCode = resultCode;
    }

    /**
     * Returns the stored list itself, not a copy. Adding or removing elements through the returned
     * reference changes this envelope's content and that of anything else holding the same list.
     */
    public List<BodyBean> getBody() {
        return Body;
    }

    /**
     * Stores the caller's reference as is, so later changes the caller makes to that list show up
     * through getBody. Passing null puts the envelope back in its unset state.
     */
    public void setBody(List<BodyBean> body) {
        Body = body;
    }

    /**
     * One item record. Declaring the six-argument constructor removes the implicit no-arg
     * constructor, so new BodyBean() does not compile, and any tool that creates objects through a
     * no-arg constructor cannot build one. Java deserialization is unaffected: it runs the no-arg
     * constructor of the first non-serializable superclass, here Object, then fills the fields
     * from the stream.
     */
    public static class BodyBean implements Serializable {
        /**
         * Checked separately from the outer class's number. Each class in the graph is versioned
         * on its own, so a change to this class's fields is judged against this value only.
         */
        public static final long serialVersionUID = 1L;
        /**
         * Explicitly false, which is also Java's default. Neither the constructor nor any other
         * field sets it; only setCheck does. toString leaves it out, so a logged item does not
         * show it. It is not transient, so Java serialization carries its current value along with
         * the data fields.
         */
        private boolean isCheck = false;
        /**
         * Left at 0 by the constructor. Until setId is called, 0 is the only value, so an id of 0
         * cannot be told apart from one never set.
         */
        private int Id;
        /**
         * Stored as a plain String with no parsing or format check here, so any ordering by it
         * compares text character by character.
         */
        private String CreateTime;
        /**
         * Edition, Frame and Padding are filled by the constructor and may be null if null was
         * passed. toString then prints null for them instead of calling their own toString.
         */
        private EditionBean Edition;
        private FrameBean Frame;
        private PaddingBean Padding;
        private String AgentCode;
        /**
         * Counts start at 0 and change only through their setters. Nothing here increments them or
         * rejects negative values.
         */
        private int CountView;
        private int CountLike;
        private String ImgUrl;
        /**
         * Set by the constructor alongside Price, so an item built that way always has these two
         * values from the caller, while Id stays 0.
         */
        private int ArtworkId;
        private String ArtworkCode;
        private String ArtworkName;
        /**
         * Primitive flags such as this one start false and stay false unless a setter runs. The
         * constructor sets none of the boolean fields.
         */
        private boolean HasVipPrice;
        private int ArtistId;
        private String ArtistCode;
        private String ArtistName;
        /**
         * Price and OriginalPrice are doubles, so arithmetic on them uses binary floating point.
         * For example, 0.1 + 0.2 evaluates to 0.30000000000000004, and a sum of several prices can
         * show such trailing digits unless rounded before display. The constructor sets Price;
         * OriginalPrice stays 0.0 until setOriginalPrice is called.
         */
        private double Price;
        private double OriginalPrice;
        /**
         * Height, Width and Thickness are numeric, while Size below is a separate String. Nothing
         * in this class derives one from the other or keeps them in agreement, so updating the
         * numbers leaves Size as it was.
         */
        private double Height;
        private double Width;
        private double Thickness;
        private String Size;
        private String ArtworkMaterial;
        private boolean IsSold;
        private boolean IsLock;
        private boolean IsCollect;
        /**
         * ImgHeight and ImgWidth are ints, so dividing one by the other truncates: 1200 / 800
         * gives 1, not 1.5. A ratio needs at least one operand cast to double first. Both start at
         * 0, and dividing by an unset 0 as ints throws ArithmeticException.
         */
        private int ImgHeight;
        private int ImgWidth;
        /**
         * A String rather than a number, so it can hold any text and sorts as text. Nothing here
         * converts it.
         */
        private String Year;
        private String MainColor;
        private String DiscountPriceImgUrl;
        /**
         * CanSold, HasCanSoldEdition and NeedFrame, like the ADs list below, are left out of
         * toString, so a logged item does not show them. They are still serialized, and they
         * change only through their setters.
         */
        private boolean CanSold;
        private boolean HasCanSoldEdition;
        private boolean NeedFrame;
        /**
         * Taken from the constructor as the caller's list, not copied, so the caller and this item
         * share it. A null argument is stored as is.
         */
        private List<ADsBean> ADs;

        /**
         * Named after the field, so java.beans introspection sees isCheck and setCheck as one
         * boolean property called check.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        /**
         * Assigns exactly six fields and leaves the other thirty at Java defaults. For example,
         * new BodyBean(edition, frame, padding, 42, 199.0, ads) yields ArtworkId 42 and Price
         * 199.0. Id is 0, OriginalPrice 0.0, IsSold false and ArtworkName null until their setters
         * run. The objects and the list are stored by reference, so later changes the caller makes
         * to them show up in this item.
         */
        public BodyBean(EditionBean edition, FrameBean frame, PaddingBean padding, int artworkId, double price, List<ADsBean> ADs){
            this.Edition = edition;
            this.Frame = frame;
            this.Padding = padding;
            this.ArtworkId = artworkId;
            this.Price = price;
            // this. is required because the parameter has the same name as the field. A bare ADs =
            // ADs would assign the parameter to itself and leave the field null.
            this.ADs = ADs;
        }


        @Override
        public String toString() {
            // Prints 31 of the 36 instance fields in declaration order; isCheck, CanSold,
            // HasCanSoldEdition, NeedFrame and ADs are not included. Edition, Frame and Padding
            // print through their own toString, so one item's text already holds the edition's
            // three fields and the full 50-field dumps of the frame and the padding.
            return "BodyBean{" +
                    "Id=" + Id +
                    ", CreateTime='" + CreateTime + '\'' +
                    ", Edition=" + Edition +
                    ", Frame=" + Frame +
                    ", Padding=" + Padding +
                    ", AgentCode='" + AgentCode + '\'' +
                    ", CountView=" + CountView +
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
                    ", IsLock=" + IsLock +
                    ", IsCollect=" + IsCollect +
                    ", ImgHeight=" + ImgHeight +
                    ", ImgWidth=" + ImgWidth +
                    ", Year='" + Year + '\'' +
                    ", MainColor='" + MainColor + '\'' +
                    ", DiscountPriceImgUrl='" + DiscountPriceImgUrl + '\'' +
                    '}';
        }

        public int getId() {
            return Id;
        }

        public void setId(int id) {
            Id = id;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String createTime) {
            CreateTime = createTime;
        }

        /**
         * Returns the stored object, not a copy. Calling setters on the returned edition, and
         * likewise on the frame or padding from the getters below, changes this item's nested data
         * directly.
         */
        public EditionBean getEdition() {
            return Edition;
        }

        public void setEdition(EditionBean edition) {
            Edition = edition;
        }

        public FrameBean getFrame() {
            return Frame;
        }

        public void setFrame(FrameBean frame) {
            Frame = frame;
        }

        public PaddingBean getPadding() {
            return Padding;
        }

        public void setPadding(PaddingBean padding) {
            Padding = padding;
        }

        public String getAgentCode() {
            return AgentCode;
        }

        public void setAgentCode(String agentCode) {
            AgentCode = agentCode;
        }

        /**
         * The fully qualified type names the same nested ADsBean class as the field, so this is
         * simply List<ADsBean>. The stored list is returned without copying.
         */
        public List<com.soltevik.android.api.entity.cart.NewShopCartBean.BodyBean.ADsBean> getADs() {
            return ADs;
        }

        /**
         * Same shadowing as in the constructor: the parameter shares the field's name, and this.
         * is what makes the assignment reach the field.
         */
        public void setADs(List<com.soltevik.android.api.entity.cart.NewShopCartBean.BodyBean.ADsBean> ADs) {
            this.ADs = ADs;
        }

        /**
         * These setters come before their getters, which has no effect on behaviour. These six
         * accessors are the class's only methods that touch the three flags.
         */
        public void setCanSold(boolean canSold) {
            CanSold = canSold;
        }

        public void setHasCanSoldEdition(boolean hasCanSoldEdition) {
            HasCanSoldEdition = hasCanSoldEdition;
        }

        public void setNeedFrame(boolean needFrame) {
            NeedFrame = needFrame;
        }

        public boolean isCanSold() {
            return CanSold;
        }

        public boolean isHasCanSoldEdition() {
            return HasCanSoldEdition;
        }

        public boolean isNeedFrame() {
            return NeedFrame;
        }

        public int getCountView() {
            return CountView;
        }

        public void setCountView(int countView) {
            CountView = countView;
        }

        public int getCountLike() {
            return CountLike;
        }

        public void setCountLike(int countLike) {
            CountLike = countLike;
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

        public String getArtworkCode() {
            return ArtworkCode;
        }

        public void setArtworkCode(String artworkCode) {
            ArtworkCode = artworkCode;
        }

        public String getArtworkName() {
            return ArtworkName;
        }

        public void setArtworkName(String artworkName) {
            ArtworkName = artworkName;
        }

        public boolean isHasVipPrice() {
            return HasVipPrice;
        }

        public void setHasVipPrice(boolean hasVipPrice) {
            HasVipPrice = hasVipPrice;
        }

        public int getArtistId() {
            return ArtistId;
        }

        public void setArtistId(int artistId) {
            ArtistId = artistId;
        }

        public String getArtistCode() {
            return ArtistCode;
        }

        public void setArtistCode(String artistCode) {
            ArtistCode = artistCode;
        }

        public String getArtistName() {
            return ArtistName;
        }

        public void setArtistName(String artistName) {
            ArtistName = artistName;
        }

        /**
         * Returns the double exactly as stored. No rounding or currency scaling happens here, so
         * any formatting for display is left to the caller.
         */
        public double getPrice() {
            return Price;
        }

        public void setPrice(double price) {
            Price = price;
        }

        /**
         * Reads 0.0 on an item built by the constructor alone, because the constructor does not
         * set this field. A 0.0 here therefore does not by itself mean an original price of zero
         * was received.
         */
        public double getOriginalPrice() {
            return OriginalPrice;
        }

        public void setOriginalPrice(double originalPrice) {
            OriginalPrice = originalPrice;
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
         * The boolean field is already named IsSold, so adding the is prefix gives isIsSold.
         * java.beans introspection derives the property name isSold from it, and setIsSold pairs
         * with it as the setter.
         */
        public boolean isIsSold() {
            return IsSold;
        }

        public void setIsSold(boolean isSold) {
            IsSold = isSold;
        }

        /**
         * Same doubled prefix pattern as isIsSold. These flags are independent fields, and nothing
         * here sets one from another.
         */
        public boolean isIsLock() {
            return IsLock;
        }

        public void setIsLock(boolean isLock) {
            IsLock = isLock;
        }

        public boolean isIsCollect() {
            return IsCollect;
        }

        public void setIsCollect(boolean isCollect) {
            IsCollect = isCollect;
        }

        /**
         * Returns the stored int as set. No check ties it to ImgWidth or to the image at ImgUrl.
         */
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

        public String getYear() {
            return Year;
        }

        public void setYear(String year) {
            Year = year;
        }

        public String getMainColor() {
            return MainColor;
        }

        public void setMainColor(String mainColor) {
            MainColor = mainColor;
        }

        public String getDiscountPriceImgUrl() {
            return DiscountPriceImgUrl;
        }

        public void setDiscountPriceImgUrl(String discountPriceImgUrl) {
            DiscountPriceImgUrl = discountPriceImgUrl;
        }

        /**
         * Declares no constructor, so Java provides a public no-arg one, and an EditionBean starts
         * with Id 0, Name null and CanSold false until its setters run. Its CanSold is a separate
         * field from the item's CanSold, and nothing in this code copies one into the other, so
         * the two can disagree.
         */
        public static class EditionBean implements Serializable {

            public static final long serialVersionUID = 1L;
            private int Id;
            private String Name;
            private boolean CanSold;

            /**
             * Prints all three fields, and a null Name appears as Name='null'.
             */
            @Override
            public String toString() {
                return "EditionBean{" +
                        "Id=" + Id +
                        ", Name='" + Name + '\'' +
                        ", CanSold=" + CanSold +
                        '}';
            }

            public int getId() {
                return Id;
            }

            public void setId(int id) {
                Id = id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }

            public boolean isCanSold() {
                return CanSold;
            }

            public void setCanSold(boolean canSold) {
                CanSold = canSold;
            }
        }

        /**
         * Holds 50 fields: six descriptive ones, groups A1 to A4 with six ints each (Top, Left,
         * Width, Height, CoverX, CoverY) and groups B1 to B4 with five ints each (Top, Left,
         * Width, Height, RenderType), so 6 + 24 + 20 = 50. PaddingBean below has the same field
         * list but is an unrelated type. A value of one cannot be assigned to the other, and an
         * edit to one class's fields does not carry over.
         */
        public static class FrameBean implements Serializable {

            public static final long serialVersionUID = 1L;
            /**
             * With the implicit no-arg constructor every int starts at 0 and every String at null.
             * A frame whose groups were never set reports zero for every position and size.
             */
            private int Id;
            private String Name;
            /**
             * UnitPrice and SampleResolution are doubles with the same binary rounding as the item
             * prices. Nothing here combines UnitPrice with the item's dimensions.
             */
            private double UnitPrice;
            private String ThumImg;
            private String SampleImg;
            private double SampleResolution;
            /**
             * The A groups share one field pattern numbered 1 to 4. They are plain stored ints
             * with no range checks, so negative or zero widths and heights are kept as given.
             */
            private int A1Top;
            private int A1Left;
            private int A1Width;
            private int A1Height;
            private int A1CoverX;
            private int A1CoverY;
            private int A2Top;
            private int A2Left;
            private int A2Width;
            private int A2Height;
            private int A2CoverX;
            private int A2CoverY;
            private int A3Top;
            private int A3Left;
            private int A3Width;
            private int A3Height;
            private int A3CoverX;
            private int A3CoverY;
            private int A4Top;
            private int A4Left;
            private int A4Width;
            private int A4Height;
            private int A4CoverX;
            private int A4CoverY;
            /**
             * The B groups replace the A groups' two cover fields with a single RenderType int. No
             * constants or checks here limit which numbers it may hold.
             */
            private int B1Top;
            private int B1Left;
            private int B1Width;
            private int B1Height;
            private int B1RenderType;
            private int B2Top;
            private int B2Left;
            private int B2Width;
            private int B2Height;
            private int B2RenderType;
            private int B3Top;
            private int B3Left;
            private int B3Width;
            private int B3Height;
            private int B3RenderType;
            private int B4Top;
            private int B4Left;
            private int B4Width;
            private int B4Height;
            private int B4RenderType;

            /**
             * Prints all 50 fields in declaration order, so one frame alone yields a long line.
             * That text is also embedded in the toString of every item that has a non-null frame.
             */
            @Override
            public String toString() {
                return "FrameBean{" +
                        "Id=" + Id +
                        ", Name='" + Name + '\'' +
                        ", UnitPrice=" + UnitPrice +
                        ", ThumImg='" + ThumImg + '\'' +
                        ", SampleImg='" + SampleImg + '\'' +
                        ", SampleResolution=" + SampleResolution +
                        ", A1Top=" + A1Top +
                        ", A1Left=" + A1Left +
                        ", A1Width=" + A1Width +
                        ", A1Height=" + A1Height +
                        ", A1CoverX=" + A1CoverX +
                        ", A1CoverY=" + A1CoverY +
                        ", A2Top=" + A2Top +
                        ", A2Left=" + A2Left +
                        ", A2Width=" + A2Width +
                        ", A2Height=" + A2Height +
                        ", A2CoverX=" + A2CoverX +
                        ", A2CoverY=" + A2CoverY +
                        ", A3Top=" + A3Top +
                        ", A3Left=" + A3Left +
                        ", A3Width=" + A3Width +
                        ", A3Height=" + A3Height +
                        ", A3CoverX=" + A3CoverX +
                        ", A3CoverY=" + A3CoverY +
                        ", A4Top=" + A4Top +
                        ", A4Left=" + A4Left +
                        ", A4Width=" + A4Width +
                        ", A4Height=" + A4Height +
                        ", A4CoverX=" + A4CoverX +
                        ", A4CoverY=" + A4CoverY +
                        ", B1Top=" + B1Top +
                        ", B1Left=" + B1Left +
                        ", B1Width=" + B1Width +
                        ", B1Height=" + B1Height +
                        ", B1RenderType=" + B1RenderType +
                        ", B2Top=" + B2Top +
                        ", B2Left=" + B2Left +
                        ", B2Width=" + B2Width +
                        ", B2Height=" + B2Height +
                        ", B2RenderType=" + B2RenderType +
                        ", B3Top=" + B3Top +
                        ", B3Left=" + B3Left +
                        ", B3Width=" + B3Width +
                        ", B3Height=" + B3Height +
                        ", B3RenderType=" + B3RenderType +
                        ", B4Top=" + B4Top +
                        ", B4Left=" + B4Left +
                        ", B4Width=" + B4Width +
                        ", B4Height=" + B4Height +
                        ", B4RenderType=" + B4RenderType +
                        '}';
            }

            public int getId() {
                return Id;
            }

            public void setId(int id) {
                Id = id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }

            public double getUnitPrice() {
                return UnitPrice;
            }

            public void setUnitPrice(double unitPrice) {
                UnitPrice = unitPrice;
            }

            public String getThumImg() {
                return ThumImg;
            }

            public void setThumImg(String thumImg) {
                ThumImg = thumImg;
            }

            public String getSampleImg() {
                return SampleImg;
            }

            public void setSampleImg(String sampleImg) {
                SampleImg = sampleImg;
            }

            public double getSampleResolution() {
                return SampleResolution;
            }

            public void setSampleResolution(double sampleResolution) {
                SampleResolution = sampleResolution;
            }

            /**
             * Accessors from here on follow the field order group by group. Each getter returns
             * the stored int, and each setter overwrites it without validation.
             */
            public int getA1Top() {
                return A1Top;
            }

            public void setA1Top(int a1Top) {
                A1Top = a1Top;
            }

            public int getA1Left() {
                return A1Left;
            }

            public void setA1Left(int a1Left) {
                A1Left = a1Left;
            }

            public int getA1Width() {
                return A1Width;
            }

            public void setA1Width(int a1Width) {
                A1Width = a1Width;
            }

            public int getA1Height() {
                return A1Height;
            }

            public void setA1Height(int a1Height) {
                A1Height = a1Height;
            }

            public int getA1CoverX() {
                return A1CoverX;
            }

            public void setA1CoverX(int a1CoverX) {
                A1CoverX = a1CoverX;
            }

            public int getA1CoverY() {
                return A1CoverY;
            }

            public void setA1CoverY(int a1CoverY) {
                A1CoverY = a1CoverY;
            }

            public int getA2Top() {
                return A2Top;
            }

            public void setA2Top(int a2Top) {
                A2Top = a2Top;
            }

            public int getA2Left() {
                return A2Left;
            }

            public void setA2Left(int a2Left) {
                A2Left = a2Left;
            }

            public int getA2Width() {
                return A2Width;
            }

            public void setA2Width(int a2Width) {
                A2Width = a2Width;
            }

            public int getA2Height() {
                return A2Height;
            }

            public void setA2Height(int a2Height) {
                A2Height = a2Height;
            }

            public int getA2CoverX() {
                return A2CoverX;
            }

            public void setA2CoverX(int a2CoverX) {
                A2CoverX = a2CoverX;
            }

            public int getA2CoverY() {
                return A2CoverY;
            }

            public void setA2CoverY(int a2CoverY) {
                A2CoverY = a2CoverY;
            }

            public int getA3Top() {
                return A3Top;
            }

            public void setA3Top(int a3Top) {
                A3Top = a3Top;
            }

            public int getA3Left() {
                return A3Left;
            }

            public void setA3Left(int a3Left) {
                A3Left = a3Left;
            }

            public int getA3Width() {
                return A3Width;
            }

            public void setA3Width(int a3Width) {
                A3Width = a3Width;
            }

            public int getA3Height() {
                return A3Height;
            }

            public void setA3Height(int a3Height) {
                A3Height = a3Height;
            }

            public int getA3CoverX() {
                return A3CoverX;
            }

            public void setA3CoverX(int a3CoverX) {
                A3CoverX = a3CoverX;
            }

            public int getA3CoverY() {
                return A3CoverY;
            }

            public void setA3CoverY(int a3CoverY) {
                A3CoverY = a3CoverY;
            }

            public int getA4Top() {
                return A4Top;
            }

            public void setA4Top(int a4Top) {
                A4Top = a4Top;
            }

            public int getA4Left() {
                return A4Left;
            }

            public void setA4Left(int a4Left) {
                A4Left = a4Left;
            }

            public int getA4Width() {
                return A4Width;
            }

            public void setA4Width(int a4Width) {
                A4Width = a4Width;
            }

            public int getA4Height() {
                return A4Height;
            }

            public void setA4Height(int a4Height) {
                A4Height = a4Height;
            }

            public int getA4CoverX() {
                return A4CoverX;
            }

            public void setA4CoverX(int a4CoverX) {
                A4CoverX = a4CoverX;
            }

            public int getA4CoverY() {
                return A4CoverY;
            }

            public void setA4CoverY(int a4CoverY) {
                A4CoverY = a4CoverY;
            }

            /**
             * The B group accessors include RenderType, which the A groups lack, and otherwise
             * follow the same plain store-and-return pattern.
             */
            public int getB1Top() {
                return B1Top;
            }

            public void setB1Top(int b1Top) {
                B1Top = b1Top;
            }

            public int getB1Left() {
                return B1Left;
            }

            public void setB1Left(int b1Left) {
                B1Left = b1Left;
            }

            public int getB1Width() {
                return B1Width;
            }

            public void setB1Width(int b1Width) {
                B1Width = b1Width;
            }

            public int getB1Height() {
                return B1Height;
            }

            public void setB1Height(int b1Height) {
                B1Height = b1Height;
            }

            public int getB1RenderType() {
                return B1RenderType;
            }

            public void setB1RenderType(int b1RenderType) {
                B1RenderType = b1RenderType;
            }

            public int getB2Top() {
                return B2Top;
            }

            public void setB2Top(int b2Top) {
                B2Top = b2Top;
            }

            public int getB2Left() {
                return B2Left;
            }

            public void setB2Left(int b2Left) {
                B2Left = b2Left;
            }

            public int getB2Width() {
                return B2Width;
            }

            public void setB2Width(int b2Width) {
                B2Width = b2Width;
            }

            public int getB2Height() {
                return B2Height;
            }

            public void setB2Height(int b2Height) {
                B2Height = b2Height;
            }

            public int getB2RenderType() {
                return B2RenderType;
            }

            public void setB2RenderType(int b2RenderType) {
                B2RenderType = b2RenderType;
            }

            public int getB3Top() {
                return B3Top;
            }

            public void setB3Top(int b3Top) {
                B3Top = b3Top;
            }

            public int getB3Left() {
                return B3Left;
            }

            public void setB3Left(int b3Left) {
                B3Left = b3Left;
            }

            public int getB3Width() {
                return B3Width;
            }

            public void setB3Width(int b3Width) {
                B3Width = b3Width;
            }

            public int getB3Height() {
                return B3Height;
            }

            public void setB3Height(int b3Height) {
                B3Height = b3Height;
            }

            public int getB3RenderType() {
                return B3RenderType;
            }

            public void setB3RenderType(int b3RenderType) {
                B3RenderType = b3RenderType;
            }

            public int getB4Top() {
                return B4Top;
            }

            public void setB4Top(int b4Top) {
                B4Top = b4Top;
            }

            public int getB4Left() {
                return B4Left;
            }

            public void setB4Left(int b4Left) {
                B4Left = b4Left;
            }

            public int getB4Width() {
                return B4Width;
            }

            public void setB4Width(int b4Width) {
                B4Width = b4Width;
            }

            public int getB4Height() {
                return B4Height;
            }

            public void setB4Height(int b4Height) {
                B4Height = b4Height;
            }

            public int getB4RenderType() {
                return B4RenderType;
            }

            public void setB4RenderType(int b4RenderType) {
                B4RenderType = b4RenderType;
            }
        }

        /**
         * Same 50-field layout as FrameBean, declared again rather than shared, with its own
         * serialVersionUID. The two classes are therefore versioned for serialization
         * independently, and a field added to one leaves the other as it was.
         */
        public static class PaddingBean implements Serializable {

            public static final long serialVersionUID = 1L;
            /**
             * Defaults match FrameBean's: 0 for numbers and null for strings until setters run.
             */
            private int Id;
            private String Name;
            private double UnitPrice;
            private String ThumImg;
            private String SampleImg;
            private double SampleResolution;
            private int A1Top;
            private int A1Left;
            private int A1Width;
            private int A1Height;
            private int A1CoverX;
            private int A1CoverY;
            private int A2Top;
            private int A2Left;
            private int A2Width;
            private int A2Height;
            private int A2CoverX;
            private int A2CoverY;
            private int A3Top;
            private int A3Left;
            private int A3Width;
            private int A3Height;
            private int A3CoverX;
            private int A3CoverY;
            private int A4Top;
            private int A4Left;
            private int A4Width;
            private int A4Height;
            private int A4CoverX;
            private int A4CoverY;
            private int B1Top;
            private int B1Left;
            private int B1Width;
            private int B1Height;
            private int B1RenderType;
            private int B2Top;
            private int B2Left;
            private int B2Width;
            private int B2Height;
            private int B2RenderType;
            private int B3Top;
            private int B3Left;
            private int B3Width;
            private int B3Height;
            private int B3RenderType;
            private int B4Top;
            private int B4Left;
            private int B4Width;
            private int B4Height;
            private int B4RenderType;

            /**
             * Output matches FrameBean's field for field except for the class prefix. Inside an
             * item's text, the preceding Frame= or Padding= label also tells the two apart.
             */
            @Override
            public String toString() {
                return "PaddingBean{" +
                        "Id=" + Id +
                        ", Name='" + Name + '\'' +
                        ", UnitPrice=" + UnitPrice +
                        ", ThumImg='" + ThumImg + '\'' +
                        ", SampleImg='" + SampleImg + '\'' +
                        ", SampleResolution=" + SampleResolution +
                        ", A1Top=" + A1Top +
                        ", A1Left=" + A1Left +
                        ", A1Width=" + A1Width +
                        ", A1Height=" + A1Height +
                        ", A1CoverX=" + A1CoverX +
                        ", A1CoverY=" + A1CoverY +
                        ", A2Top=" + A2Top +
                        ", A2Left=" + A2Left +
                        ", A2Width=" + A2Width +
                        ", A2Height=" + A2Height +
                        ", A2CoverX=" + A2CoverX +
                        ", A2CoverY=" + A2CoverY +
                        ", A3Top=" + A3Top +
                        ", A3Left=" + A3Left +
                        ", A3Width=" + A3Width +
                        ", A3Height=" + A3Height +
                        ", A3CoverX=" + A3CoverX +
                        ", A3CoverY=" + A3CoverY +
                        ", A4Top=" + A4Top +
                        ", A4Left=" + A4Left +
                        ", A4Width=" + A4Width +
                        ", A4Height=" + A4Height +
                        ", A4CoverX=" + A4CoverX +
                        ", A4CoverY=" + A4CoverY +
                        ", B1Top=" + B1Top +
                        ", B1Left=" + B1Left +
                        ", B1Width=" + B1Width +
                        ", B1Height=" + B1Height +
                        ", B1RenderType=" + B1RenderType +
                        ", B2Top=" + B2Top +
                        ", B2Left=" + B2Left +
                        ", B2Width=" + B2Width +
                        ", B2Height=" + B2Height +
                        ", B2RenderType=" + B2RenderType +
                        ", B3Top=" + B3Top +
                        ", B3Left=" + B3Left +
                        ", B3Width=" + B3Width +
                        ", B3Height=" + B3Height +
                        ", B3RenderType=" + B3RenderType +
                        ", B4Top=" + B4Top +
                        ", B4Left=" + B4Left +
                        ", B4Width=" + B4Width +
                        ", B4Height=" + B4Height +
                        ", B4RenderType=" + B4RenderType +
                        '}';
            }

            public int getId() {
                return Id;
            }

            public void setId(int id) {
                Id = id;
            }

            public String getName() {
                return Name;
            }

            public void setName(String name) {
                Name = name;
            }

            public double getUnitPrice() {
                return UnitPrice;
            }

            public void setUnitPrice(double unitPrice) {
                UnitPrice = unitPrice;
            }

            public String getThumImg() {
                return ThumImg;
            }

            public void setThumImg(String thumImg) {
                ThumImg = thumImg;
            }

            public String getSampleImg() {
                return SampleImg;
            }

            public void setSampleImg(String sampleImg) {
                SampleImg = sampleImg;
            }

            public double getSampleResolution() {
                return SampleResolution;
            }

            public void setSampleResolution(double sampleResolution) {
                SampleResolution = sampleResolution;
            }

            /**
             * Accessors mirror FrameBean's one for one and, as there, store and return values
             * without any check.
             */
            public int getA1Top() {
                return A1Top;
            }

            public void setA1Top(int a1Top) {
                A1Top = a1Top;
            }

            public int getA1Left() {
                return A1Left;
            }

            public void setA1Left(int a1Left) {
                A1Left = a1Left;
            }

            public int getA1Width() {
                return A1Width;
            }

            public void setA1Width(int a1Width) {
                A1Width = a1Width;
            }

            public int getA1Height() {
                return A1Height;
            }

            public void setA1Height(int a1Height) {
                A1Height = a1Height;
            }

            public int getA1CoverX() {
                return A1CoverX;
            }

            public void setA1CoverX(int a1CoverX) {
                A1CoverX = a1CoverX;
            }

            public int getA1CoverY() {
                return A1CoverY;
            }

            public void setA1CoverY(int a1CoverY) {
                A1CoverY = a1CoverY;
            }

            public int getA2Top() {
                return A2Top;
            }

            public void setA2Top(int a2Top) {
                A2Top = a2Top;
            }

            public int getA2Left() {
                return A2Left;
            }

            public void setA2Left(int a2Left) {
                A2Left = a2Left;
            }

            public int getA2Width() {
                return A2Width;
            }

            public void setA2Width(int a2Width) {
                A2Width = a2Width;
            }

            public int getA2Height() {
                return A2Height;
            }

            public void setA2Height(int a2Height) {
                A2Height = a2Height;
            }

            public int getA2CoverX() {
                return A2CoverX;
            }

            public void setA2CoverX(int a2CoverX) {
                A2CoverX = a2CoverX;
            }

            public int getA2CoverY() {
                return A2CoverY;
            }

            public void setA2CoverY(int a2CoverY) {
                A2CoverY = a2CoverY;
            }

            public int getA3Top() {
                return A3Top;
            }

            public void setA3Top(int a3Top) {
                A3Top = a3Top;
            }

            public int getA3Left() {
                return A3Left;
            }

            public void setA3Left(int a3Left) {
                A3Left = a3Left;
            }

            public int getA3Width() {
                return A3Width;
            }

            public void setA3Width(int a3Width) {
                A3Width = a3Width;
            }

            public int getA3Height() {
                return A3Height;
            }

            public void setA3Height(int a3Height) {
                A3Height = a3Height;
            }

            public int getA3CoverX() {
                return A3CoverX;
            }

            public void setA3CoverX(int a3CoverX) {
                A3CoverX = a3CoverX;
            }

            public int getA3CoverY() {
                return A3CoverY;
            }

            public void setA3CoverY(int a3CoverY) {
                A3CoverY = a3CoverY;
            }

            public int getA4Top() {
                return A4Top;
            }

            public void setA4Top(int a4Top) {
                A4Top = a4Top;
            }

            public int getA4Left() {
                return A4Left;
            }

            public void setA4Left(int a4Left) {
                A4Left = a4Left;
            }

            public int getA4Width() {
                return A4Width;
            }

            public void setA4Width(int a4Width) {
                A4Width = a4Width;
            }

            public int getA4Height() {
                return A4Height;
            }

            public void setA4Height(int a4Height) {
                A4Height = a4Height;
            }

            public int getA4CoverX() {
                return A4CoverX;
            }

            public void setA4CoverX(int a4CoverX) {
                A4CoverX = a4CoverX;
            }

            public int getA4CoverY() {
                return A4CoverY;
            }

            public void setA4CoverY(int a4CoverY) {
                A4CoverY = a4CoverY;
            }

            public int getB1Top() {
                return B1Top;
            }

            public void setB1Top(int b1Top) {
                B1Top = b1Top;
            }

            public int getB1Left() {
                return B1Left;
            }

            public void setB1Left(int b1Left) {
                B1Left = b1Left;
            }

            public int getB1Width() {
                return B1Width;
            }

            public void setB1Width(int b1Width) {
                B1Width = b1Width;
            }

            public int getB1Height() {
                return B1Height;
            }

            public void setB1Height(int b1Height) {
                B1Height = b1Height;
            }

            public int getB1RenderType() {
                return B1RenderType;
            }

            public void setB1RenderType(int b1RenderType) {
                B1RenderType = b1RenderType;
            }

            public int getB2Top() {
                return B2Top;
            }

            public void setB2Top(int b2Top) {
                B2Top = b2Top;
            }

            public int getB2Left() {
                return B2Left;
            }

            public void setB2Left(int b2Left) {
                B2Left = b2Left;
            }

            public int getB2Width() {
                return B2Width;
            }

            public void setB2Width(int b2Width) {
                B2Width = b2Width;
            }

            public int getB2Height() {
                return B2Height;
            }

            public void setB2Height(int b2Height) {
                B2Height = b2Height;
            }

            public int getB2RenderType() {
                return B2RenderType;
            }

            public void setB2RenderType(int b2RenderType) {
                B2RenderType = b2RenderType;
            }

            public int getB3Top() {
                return B3Top;
            }

            public void setB3Top(int b3Top) {
                B3Top = b3Top;
            }

            public int getB3Left() {
                return B3Left;
            }

            public void setB3Left(int b3Left) {
                B3Left = b3Left;
            }

            public int getB3Width() {
                return B3Width;
            }

            public void setB3Width(int b3Width) {
                B3Width = b3Width;
            }

            public int getB3Height() {
                return B3Height;
            }

            public void setB3Height(int b3Height) {
                B3Height = b3Height;
            }

            public int getB3RenderType() {
                return B3RenderType;
            }

            public void setB3RenderType(int b3RenderType) {
                B3RenderType = b3RenderType;
            }

            public int getB4Top() {
                return B4Top;
            }

            public void setB4Top(int b4Top) {
                B4Top = b4Top;
            }

            public int getB4Left() {
                return B4Left;
            }

            public void setB4Left(int b4Left) {
                B4Left = b4Left;
            }

            public int getB4Width() {
                return B4Width;
            }

            public void setB4Width(int b4Width) {
                B4Width = b4Width;
            }

            public int getB4Height() {
                return B4Height;
            }

            public void setB4Height(int b4Height) {
                B4Height = b4Height;
            }

            public int getB4RenderType() {
                return B4RenderType;
            }

            public void setB4RenderType(int b4RenderType) {
                B4RenderType = b4RenderType;
            }
        }
        
        /**
         * No constructor is declared, so the implicit no-arg one leaves the four strings null,
         * both ints 0 and VoucherEnable false until setters run.
         */
        public static class ADsBean implements Serializable {

            public static final long serialVersionUID = 1L;
            private String LogoUrl;
            private String Content;
            private String Url;
            private String TagName;
            /**
             * ActivityId and ActivityType are plain ints. Nothing here restricts ActivityType to a
             * set of values or links it to ActivityId.
             */
            private int ActivityId;
            private int ActivityType;
            private boolean VoucherEnable;

            @Override
            public String toString() {
                // Prints all seven fields with strings quoted, so an unset Url prints as
                // Url='null'.
                return "ADsBean{" +
                        "LogoUrl='" + LogoUrl + '\'' +
                        ", Content='" + Content + '\'' +
                        ", Url='" + Url + '\'' +
                        ", TagName='" + TagName + '\'' +
                        ", ActivityId=" + ActivityId +
                        ", ActivityTyp=" + ActivityType +
                        ", VoucherEnable=" + VoucherEnable +
                        '}';
            }

            /**
             * Accessors here are declared in a different order from the fields. That order has no
             * effect on behaviour or on serialization, which works from the fields, not the
             * methods.
             */
            public String getTagName() {
                return TagName;
            }

            public void setTagName(String tagName) {
                TagName = tagName;
            }

            public int getActivityId() {
                return ActivityId;
            }

            public void setActivityId(int activityId) {
                ActivityId = activityId;
            }

            public int getActivityType() {
                return ActivityType;
            }

            public void setActivityType(int activityType) {
                ActivityType = activityType;
            }

            public boolean isVoucherEnable() {
                return VoucherEnable;
            }

            public void setVoucherEnable(boolean voucherEnable) {
                VoucherEnable = voucherEnable;
            }

            public String getLogoUrl() {
                return LogoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                LogoUrl = logoUrl;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String content) {
                Content = content;
            }

            public String getUrl() {
                return Url;
            }

            public void setUrl(String url) {
                Url = url;
            }

            /**
             * Static, so it is read through the class as ADsBean.getSerialVersionUID() without an
             * instance, and returns this class's own constant 1L. The other classes here declare
             * equal numbers in separate fields and have no such getter.
             */
            public static long getSerialVersionUID() {
                return serialVersionUID;
            }
        }
    }
}
