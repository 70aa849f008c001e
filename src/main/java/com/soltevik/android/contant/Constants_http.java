/*
 * Builds the absolute endpoint URLs the app calls, each one a base from HttpUrlManager.getBasicUrl
 * followed by a resource path. The constants are computed once, in textual order, when the class
 * is first initialized, so they keep whatever base and APIVERSION apply at that moment. The
 * methods call getBasicUrl again on every use, so their results follow the current shared
 * APIVERSION and the soltevik.api system property. Initializing the constants sets APIVERSION to
 * "2.0" as a side effect, because the HTTP_REGISTER and HTTP_VERIFICATION_SMS keys force it. The
 * SMS and voice verification constants hold a %1$s placeholder, so callers must run them through
 * String.format with the Phone path value as the first argument.
 */
package com.soltevik.android.contant;

/**
 * 网络请求地址
 */
public class Constants_http {
    /**
     * 应用配置信息
     */
    public static final String HTTP_APP_CONFIG = HttpUrlManager.getBasicUrl("HTTP_APP_CONFIG") + "AppConfig";
    /**
     * 注册服务
     */
    public static final String HTTP_REGISTER = HttpUrlManager.getBasicUrl("HTTP_REGISTER") + "Users";
    /**
     * 重置密码
     */
    public static final String HTTP_RESET_PSW = HttpUrlManager.getBasicUrl("HTTP_REGISTER") + "Users/ResetPassword";
    /**
     * 验证码服务——短信
     */
    public static final String HTTP_VERIFICATION_SMS = HttpUrlManager.getBasicUrl("HTTP_VERIFICATION_SMS") + "VerificationCode/Phone/%1$s/Sms";
    /**
     * 验证码服务——语音
     */
    public static final String HTTP_VERIFICATION_VOICE = HttpUrlManager.getBasicUrl("HTTP_VERIFICATION_VOICE") + "VerificationCode/Phone/%1$s/Voice";
    /**
     * Banner
     */
    public static final String HTTP_BANNER = HttpUrlManager.getBasicUrl("HTTP_BANNER") + "AppView/Banner";
    /**
     * 获取token
     */
    public static final String HTTP_REFRESH_TOKEN = HttpUrlManager.getBasicUrl("HTTP_REFRESH_TOKEN") + "RefreshToken";
    /**
     * 刷新token
     */
    public static final String HTTP_REFRESH = HttpUrlManager.getBasicUrl("HTTP_REFRESH") + "RefreshToken/Refresh";
    /**
     * AccessToken
     */
    public static final String HTTP_ACCESS_TOKEN = HttpUrlManager.getBasicUrl("HTTP_ACCESS_TOKEN") + "AccessToken";
    /**
     * 通过微信code获取token
     */
    public static final String HTTP_ACCESS_TOKEN_WEIXIN = HttpUrlManager.getBasicUrl("HTTP_ACCESS_TOKEN_WEIXIN") + "RefreshToken/ByWeChatCode";
    /**
     * 通过微博code获取token
     */
    public static final String HTTP_ACCESS_TOKEN_WEIBO = HttpUrlManager.getBasicUrl("HTTP_ACCESS_TOKEN_WEIBO") + "RefreshToken/ByWeiboCode";

    public static String getArtWorksDetailsUrl(int _id) {
        return HttpUrlManager.getBasicUrl("HTTP_ARTWORKS") + "Artworks/" + _id;
    }

    /**
     * Uses the same Artworks/{id} prefix as the details URL plus a /Comments suffix. The
     * HTTP_ARTWORKS key does not reset APIVERSION, so the base depends on the shared version at
     * call time.
     */
    public static String getArtWorksComments(int _id) {
        return HttpUrlManager.getBasicUrl("HTTP_ARTWORKS") + "Artworks/" + _id + "/Comments";
    }

    /**
     * Like and UnLike differ only in the last path segment, so the caller picks the action by
     * choosing the method.
     */
    public static String getArtWorksLike(int _id) {
        return HttpUrlManager.getBasicUrl("HTTP_ARTWORKS") + "Artworks/" + _id + "/Like";
    }

    public static String getArtWorksUnLike(int _id) {
        return HttpUrlManager.getBasicUrl("HTTP_ARTWORKS") + "Artworks/" + _id + "/UnLike";
    }

    /**
     * Here _id is placed under ArtworkComments, so it must name a comment; an artwork id would
     * produce the URL of a different resource.
     */
    public static String getArtworkCommentsComments(int _id) {
        return HttpUrlManager.getBasicUrl("HTTP_ARTWORKCOMMENTS") + "ArtworkComments/" + _id + "/Comments";
    }

    /**
     * This method and the following three form two opposite pairs on the same comment, Like/UnLike
     * and Dislike/UnDislike. Each builds ArtworkComments/{id}/ with its own suffix.
     */
    public static String getArtworkCommentsLike(int _id) {
        return HttpUrlManager.getBasicUrl("HTTP_ARTWORKCOMMENTS") + "ArtworkComments/" + _id + "/Like";
    }

    public static String getArtworkCommentsUnLike(int _id) {
        return HttpUrlManager.getBasicUrl("HTTP_ARTWORKCOMMENTS") + "ArtworkComments/" + _id + "/UnLike";
    }

    public static String getArtworkCommentsDislike(int _id) {
        return HttpUrlManager.getBasicUrl("HTTP_ARTWORKCOMMENTS") + "ArtworkComments/" + _id + "/Dislike";
    }

    public static String getArtworkCommentsUnDislike(int _id) {
        return HttpUrlManager.getBasicUrl("HTTP_ARTWORKCOMMENTS") + "ArtworkComments/" + _id + "/UnDislike";
    }

    /**
     * Builds ArtworkComments/{id}/TipOffs. postExpose and postDeleteComment further down build
     * other suffixes on the same prefix.
     */
    public static String getArtworkCommentsTipOffs(int _id) {
        return HttpUrlManager.getBasicUrl("HTTP_ARTWORKCOMMENTS") + "ArtworkComments/" + _id + "/TipOffs";
    }

    /**
     * 获取用户信息
     */
    public static final String HTTP_USER_INFO = HttpUrlManager.getBasicUrl("HTTP_USER_INFO") + "Users/Info";

    /**
     * 用户手机号
     */
    public static final String HTTP_USER_PHONE = HttpUrlManager.getBasicUrl("HTTP_USER_PHONE") + "Users/Phone";

    /**
     * The phone string is concatenated verbatim, so it must already be path-safe. A null phone
     * becomes the literal segment "null", and "12345" gives Users/Phone/12345/Exist.
     */
    public static String getUserSettingPhoneExist(String phone) {
        return HttpUrlManager.getBasicUrl("HTTP_PHONE_EXIST") + "Users/Phone/" + phone + "/Exist";
    }

    /**
     * 收货地址列表
     */
    public static final String HTTP_ADDRESS = HttpUrlManager.getBasicUrl("HTTP_ADDRESS") + "Address";

    /**
     * The address methods each pass their own key, but only HTTP_REGISTER and
     * HTTP_VERIFICATION_SMS change APIVERSION, so they all resolve to the same base.
     */
    public static String getAddressDetails(int _id) {
        return HttpUrlManager.getBasicUrl("HTTP_ADDRESSDETAILS") + "Address/" + _id;
    }

    /**
     * Produces the same path shape as SetAddressDefault, which takes a Long instead of an int.
     */
    public static String getAddressDefault(int _id) {
        return HttpUrlManager.getBasicUrl("HTTP_ADDRESSDEFAULT") + "Address/" + _id + "/Default";
    }

    /**
     * Update and Delete sit as path segments after the id rather than as separate resources, so
     * the id always comes first.
     */
    public static String getAddressUpdate(int _id) {
        return HttpUrlManager.getBasicUrl("HTTP_ADDRESSUPDATE") + "Address/" + _id + "/Update";
    }

    public static String getAddressDelete(int _id) {
        return HttpUrlManager.getBasicUrl("HTTP_ADDRESSDELETE") + "Address/" + _id + "/Delete";
    }

    /**
     * Builds Address/{id}/Freight on the shared base, with the address id as the only variable
     * part.
     */
    public static String getAddressFreight(int _id) {
        return HttpUrlManager.getBasicUrl("HTTP_ADDRESSFREIGHT") + "Address/" + _id + "/Freight";
    }

    /**
     * 获取会员的信息/修改会员的信息
     */
    public static final String HTTP_USERS = HttpUrlManager.getBasicUrl("HTTP_USERS") + "Users";

    /**
     * 更新会员头像
     */
    public static final String HTTP_USERS_PHOTO = HttpUrlManager.getBasicUrl("HTTP_USERS_PHOTO") + "Users/Photo";

    /**
     * 创建订单
     */
    public static final String HTTP_ORDER = HttpUrlManager.getBasicUrl("HTTP_ORDER") + "Order/Create2";

    /**
     * 未成交订单列表
     */
    public static final String HTTP_ORDER_CHECK = HttpUrlManager.getBasicUrl("HTTP_ORDER_CHECK") + "Order";

    /**
     * 检测优惠券
     */
    public static final String HTTP_ORDER_CHECKPROMOCODE = HttpUrlManager.getBasicUrl("HTTP_ORDER_CHECKPROMOCODE") + "Order/CheckPromoCode";

    /**
     * 创建订单前 获取订单预览信息
     */
    public static final String HTTP_ORDER_PREVIEW = HttpUrlManager.getBasicUrl("HTTP_ORDER_PREVIEW") + "Order/Create/Preview";

    /**
     * 创建订单前 获取订单预览信息
     */
    public static final String HTTP_ORDER_PREVIEW2 = HttpUrlManager.getBasicUrl("HTTP_ORDER_PREVIEW") + "Order/Create/Preview2";

    /**
     * 删除购物车
     */
    public static final String HTTP_SHOP_CART_DELETE = HttpUrlManager.getBasicUrl("HTTP_SHOP_CART_DELETE") + "BuyCart/Delete";

    /**
     * 查看购物车
     */
    public static final String HTTP_SHOP_CART = HttpUrlManager.getBasicUrl("HTTP_SHOP_CART") + "BuyCart";

    /**
     * 优选
     */
    public static final String HTTP_TODAYSPECIAL = HttpUrlManager.getBasicUrl("HTTP_TODAYSPECIAL") + "Artworks/TodaySpecial";

    /**
     * 首页专题分组列表
     */
    public static final String HTTP_SPECIALS = HttpUrlManager.getBasicUrl("HTTP_SPECIALS") + "Artworks/IndexSpecials";

    /**
     * 搜索热词
     */
    public static final String HTTP_HOTWORDS = HttpUrlManager.getBasicUrl("HTTP_HOTWORDS") + "AppConfig/FrequentQueries";

    /**
     * 搜索艺术家和作品
     */
    public static final String HTTP_SEARCH = HttpUrlManager.getBasicUrl("HTTP_SEARCH") + "Search/ArtistAndArtwork";

    /**
     * 搜索艺术家
     */
    public static final String HTTP_SEARCH_ARTIST = HttpUrlManager.getBasicUrl("HTTP_SEARCH_ARTIST") + "Search/Artist/New";

    /**
     * 搜索作品
     */
    public static final String HTTP_SEARCH_ARTWORK = HttpUrlManager.getBasicUrl("HTTP_SEARCH_ARTWORK") + "Search/Artwork/New";

    /**
     * APP链接转译
     */
    public static final String HTTP_URLTRANSLATOR_TRY2APP = HttpUrlManager.getBasicUrl("HTTP_URLTRANSLATOR_TRY2APP") + "UrlTranslator/Try2App";

    /**
     * 艺术品列表，查询条件放在参数里
     */
    public static final String HTTP_ARTWORKS = HttpUrlManager.getBasicUrl("HTTP_ARTWORKS") + "Artworks";
    /**
     * 天天有新品
     */
    public static final String HTTP_ARTWORKS_NEWS = HttpUrlManager.getBasicUrl("HTTP_ARTWORKS_NEWS") + "Artworks/News";

    /**
     * 获取合作的艺术家图片
     */
    public static final String HTTP_APPCONFIG_ARTISTPHOTOS = HttpUrlManager.getBasicUrl("HTTP_APPCONFIG_ARTISTPHOTOS") + "AppConfig/ArtistPhotos";

    /**
     * 获取用户修改使用的图片路径
     */
    public static final String HTTP_USERS_PHOTOPATH = HttpUrlManager.getBasicUrl("HTTP_USERS_PHOTOPATH") + "Users/PhotoPath";

    /**
     * 获取APP首页顶部红包广告
     */
    public static final String HTTP_APPCONFIG_ADVERTISEMENT = HttpUrlManager.getBasicUrl("HTTP_APPCONFIG_ADVERTISEMENT") + "AppConfig/Advertisement";

    /**
     * 商户方案推荐
     */
    public static final String HTTP_APPVIEW_INTERACTIVEFEATURES = HttpUrlManager.getBasicUrl("HTTP_APPVIEW_INTERACTIVEFEATURES") + "AppView/InteractiveFeatures";

    /**
     * Web链接转译
     */
    public static final String HTTP_URLTRANSLATOR_TRY2WEB = HttpUrlManager.getBasicUrl("HTTP_URLTRANSLATOR_TRY2WEB") + "UrlTranslator/Try2Web";

    /**
     * 获取最新的Andriod版本
     */
    public static final String HTTP_APPCONFIG_ANDROIDVERSION = HttpUrlManager.getBasicUrl("HTTP_APPCONFIG_ANDROIDVERSION") + "AppConfig/AndroidVersion";

    /**
     * 获取收藏作品列表
     */
    public static final String HTTP_ARTWORKS_COLLECTS = HttpUrlManager.getBasicUrl("HTTP_ARTWORKS_COLLECTS") + "Artworks/Collects";

    /**
     * 获取喜欢作品列表
     */
    public static final String HTTP_ARTWORKS_WISHLIST = HttpUrlManager.getBasicUrl("HTTP_ARTWORKS_WISHLIST") + "Artworks/WishList";
    /**
     * 获取历史浏览作品列表
     */
    public static final String HTTP_ARTWORKS_HISTORY = HttpUrlManager.getBasicUrl("HTTP_ARTWORKS_HISTORY") + "Artworks/History";
    /**
     * 首页一图Poster列表
     */
    public static final String HTTP_ARTWORKS_INDEXFIRST = HttpUrlManager.getBasicUrl("HTTP_ARTWORKS_INDEXFIRST") + "Artworks/IndexFirstGroup";
    /**
     * 首页专题精品
     */
    public static final String HTTP_ARTWORKS_INDEXSPECIALGROUP = HttpUrlManager.getBasicUrl("HTTP_ARTWORKS_INDEXSPECIALGROUP") + "Artworks/IndexSpecialGroup";

    // 首页资讯
    public static final String HTTP_APPVIEW_NEWS = HttpUrlManager.getBasicUrl("HTTP_APPVIEW_NEWS") + "AppView/News";

    /**
     * 订单详情
     */
    public static String getOrderDetails(int _id) {
        // Order/{id} is the order resource itself. Cancel and the payment routes below append to
        // this same prefix.
        return HttpUrlManager.getBasicUrl("HTTP_ORDER_DETAILS") + "Order/" + _id;
    }

    /**
     * 取消订单
     */
    public static String getOrderCancel(int _id) {
        // Appends /Cancel to the Order/{id} prefix used by getOrderDetails.
        return HttpUrlManager.getBasicUrl("HTTP_ORDER_CANCEL") + "Order/" + _id + "/Cancel";
    }

    /**
     * 订单支付宝支付
     */
    public static String getOrderPayByAli(int _id) {
        // Builds the same Order/{x}/Payment/Alipay shape as getPayOnAliPay, but from an int id
        // instead of an order-number string.
        return HttpUrlManager.getBasicUrl("HTTP_ORDER_PAY_BY_ALI") + "Order/" + _id + "/Payment/Alipay";
    }

    /**
     * 订单物流
     */
    public static String getOrderLogistics(int _id) {
        // This route uses an Order/Detail/{id} prefix instead of Order/{id}; getArtworksExpress
        // extends the same prefix with /Express.
        return HttpUrlManager.getBasicUrl("HTTP_ORDER_LOGISTICS") + "Order/Detail/" + _id;
    }

    /**
     * 作品加入购物车
     */
    public static String getShopCartAdd(int _id) {
        // Artworks and Editions go into the cart through separate paths, so the caller chooses the
        // method by item type.
        return HttpUrlManager.getBasicUrl("HTTP_SHOP_CART_ADD") + "BuyCart/Artworks/" + _id;
    }

    /**
     * 版画加入购物车
     */
    public static String getEditionShopCartAdd(int _id) {
        // The Editions counterpart of getShopCartAdd; its int id goes after BuyCart/Editions/.
        return HttpUrlManager.getBasicUrl("HTTP_EDITONS_SHOP_CART_ADD") + "BuyCart/Editions/" + _id;
    }

    /**
     * 线下支付
     */
    public static String getPayOffLine(String orderNo) {
        // These three payment methods take the order number as a String and differ only in the
        // final payment segment: Offline, Alipay or WechatPay.
        return HttpUrlManager.getBasicUrl("HTTP_PAY_OFFLINE") + "Order/" + orderNo + "/Payment/Offline";
    }

    /**
     * 支付宝支付
     */
    public static String getPayOnAliPay(String orderNo) {
        // Takes the order number as a String, unlike getOrderPayByAli, which builds the same shape
        // from an int id.
        return HttpUrlManager.getBasicUrl("HTTP_PAY_ALIPAY") + "Order/" + orderNo + "/Payment/Alipay";
    }

    /**
     * 微信支付
     */
    public static String getPayOnWeChat(String orderNo) {
        // Same Order/{orderNo}/Payment/ prefix as the two methods above, ending in WechatPay.
        return HttpUrlManager.getBasicUrl("HTTP_PAY_WECHATPAY") + "Order/" + orderNo + "/Payment/WechatPay";
    }

    /**
     * 作品场景图
     */
    public static String getArtworksScenes(String _id) {
        // The id is a String here, so it goes into the path unchanged, including any characters
        // that need encoding.
        return HttpUrlManager.getBasicUrl("HTTP_ARTWORKS_SCENES") + "Artworks/" + _id + "/Scenes";
    }

    /**
     * 订单快递信息
     */
    public static String getArtworksExpress(int _id) {
        // Extends the Order/Detail/{id} prefix of getOrderLogistics with /Express.
        return HttpUrlManager.getBasicUrl("HTTP_ARTWORKS_EXPRESS") + "Order/Detail/" + _id + "/Express";
    }

    /**
     * 校验手机验证码
     */
    public static String getPhoneCheck(String phone, String code) {
        // The argument order matters: phone "12345" and code "6789" give
        // VerificationCode/Phone/12345/Check/6789, and swapping the arguments swaps the segments.
        return HttpUrlManager.getBasicUrl("HTTP_VERIFICATIONCODE_PHONE_CHECK") + "VerificationCode/Phone/" + phone + "/Check/" + code;
    }

    /**
     * 手机号是否已注册
     */
    public static String getPhoneNumberCheck(String phone) {
        // The resulting URL ends with a slash after IsReg.
        return HttpUrlManager.getBasicUrl("HTTP_VERIFICATIONCODE_PHONE_NUMBER_CHECK") + "Users/" + phone + "/IsReg/";
    }

    /**
     * 校验验证码
     */
    public static String getCodeCheck(String phone, String code) {
        // Takes phone and code in the same order as getPhoneCheck.
        return HttpUrlManager.getBasicUrl("HTTP_VERIFICATIONCODE_PHONE_NUMBER_CHECK") + "VerificationCode//Phone/" + phone + "/Check/" + code;
    }

    /**
     * 设置默认收货地址
     */
    public static String SetAddressDefault(Long addressId) {
        // The Long is boxed, so a null addressId is concatenated as the segment "null" rather than
        // throwing.
        return HttpUrlManager.getBasicUrl("HTTP_SET_DEFAULT_ADDRESS") + "Address/" + addressId + "/Default";
    }

    /**
     * Places configPath where SetAddressDefault puts the address id, giving
     * Address/{configPath}/Default on the same base.
     */
    public static String SetArtworksHistoryData(String configPath) {

        return HttpUrlManager.getBasicUrl("HTTP_SET_DEFAULT_ADDRESS") + "Address/" + configPath + "/Default";

    }

    /**
     * 获取藏项目合作画廊列表查询条件
     */
    public static String getCollectQureyParams() {

        // Unlike a constant, this method recomputes its base on every call, so a later change to
        // APIVERSION or soltevik.api shows up in the result.
        return HttpUrlManager.getBasicUrl("HTTP_APPCONFIG_COLLECTQUERYPARAMS") + "AppConfig/CollectQueryParams";

    }

    /**
     * 获取收藏频道画廊合作列表
     */
    public static String getCollectArtists() {

        // Takes no arguments and returns the fixed AppConfig/CollectArtists path on the current
        // base.
        return HttpUrlManager.getBasicUrl("HTTP_APPCONFIG_COLLECTARTISTS") + "AppConfig/CollectArtists";

    }

    /**
     * 获取收藏频道列表banner
     */
    public static String getCangBanner() {

        // Builds AppView/Banner/Collect, a sub-path of the AppView/Banner route held in
        // HTTP_BANNER.
        return HttpUrlManager.getBasicUrl("HTTP_APPCONFIG_COLLECTARTISTS_BANNER") + "AppView/Banner/Collect";

    }

    /**
     * 上报错误日志
     */
    public static String postBugLogger(String configPath) {

        // configPath becomes the entire segment after Logger/, so the caller chooses the logging
        // sub-resource.
        return HttpUrlManager.getBasicUrl("HTTP_BUGGER_LOGGER") + "Logger/" + configPath;

    }

    /**
     * 获取作品的裱框列表
     */
    public static String getArtworksFrames(int _id) {

        return HttpUrlManager.getBasicUrl("HTTP_ARTWORKS_FRAMES") + "Artworks/" + _id + "/Frames";

    }

    /**
     * 获取作品的费用
     */
    public static String getArtworksFee(int _artworkid, int _frameId, int _paddingId) {
        // The three ids fill fixed slots in order: artwork 12, frame 3 and padding 0 give
        // Artworks/12/Frames/3/Paddings/0/Fee.
        return HttpUrlManager.getBasicUrl("HTTP_ARTWORKS_FEE") + "Artworks/" + _artworkid + "/Frames/" + _frameId + "/Paddings/" + _paddingId + "/Fee";
    }

    /**
     * 新的添加购物车，需要数量
     */
    public static String postToBuyCart() {
        // The quantity this call needs is not part of the URL, so the caller has to send it with
        // the request.
        return HttpUrlManager.getBasicUrl("HTTP_NEW_BUYCART") + "/BuyCart/Add";
    }

    /**
     * 消息列表
     */
    public static String getMessage() {
        // The paths from here onward begin with "/" while the base already ends in "/api/", and
        // the string is kept exactly as written.
        return HttpUrlManager.getBasicUrl("HTTP_MESSAGE") + "/Message";
    }

    /**
     * 消息已经阅读
     */
    public static String postMessageRead() {
        // Pairs with getHaveUnread: this one marks messages read, and that one asks whether any
        // are unread.
        return HttpUrlManager.getBasicUrl("HTTP_MESSAGE_READ") + "/Messages/HaveRead";
    }

    /**
     * 艺术家详情
     */
    public static String getArtistsInfo(int _id) {
        // The int artist id is appended in decimal under Artists/.
        return HttpUrlManager.getBasicUrl("HTTP_ARTISTS") + "/Artists/" + _id;
    }

    /**
     * 添加艺术家评论
     */
    public static String postArtistsComment(int _id) {
        // Adds /Comment after the same Artists/{id} prefix as getArtistsInfo.
        return HttpUrlManager.getBasicUrl("HTTP_ARTISTS_CONMMENT") + "/Artists/" + _id + "/Comment";
    }

    /**
     * 是否有未读的消息
     */
    public static String getHaveUnread() {
        // Has no parameters, so the result varies only with the base.
        return HttpUrlManager.getBasicUrl("HTTP_MSG_UNREAD") + "/Messages/HaveUnread";
    }

    /**
     * 提交JPUSHId
     */
    public static String postJpushId() {
        // Takes no device value; whatever is submitted has to travel in the request body.
        return HttpUrlManager.getBasicUrl("HTTP_JPUSH_ID") + "/SystemConfig/PhoneInfo";
    }

    /**
     * 喜欢艺术家
     */
    public static String postArtistLikes(int _id) {
        // The postArtistLikes/postArtistUnLike pair mirrors the artwork Like/UnLike pair, but
        // under Artists/.
        return HttpUrlManager.getBasicUrl("HTTP_ARTIST_LIKES") + "/Artists/" + _id + "/Like";
    }

    /**
     * 取消喜欢艺术家
     */
    public static String postArtistUnLike(int _id) {
        // Same Artists/{id} prefix as postArtistLikes, ending in UnLike.
        return HttpUrlManager.getBasicUrl("HTTP_ARTIST_UNLIKES") + "/Artists/" + _id + "/UnLike";
    }

    /**
     * 通过url转换
     */
    public static String postTryToApp() {
        // Names the same UrlTranslator/Try2App resource as the HTTP_URLTRANSLATOR_TRY2APP
        // constant, but computes its base at call time instead of at class initialization.
        return HttpUrlManager.getBasicUrl("HTTP_TRY_TO_APP") + "/UrlTranslator/Try2App";
    }

    /**
     * Facebook登录获取token
     */
    public final static String postFaceBook() {
        // Builds the Facebook counterpart of the WeChat and Weibo RefreshToken constants.
        return HttpUrlManager.getBasicUrl("HTTP_FACEBOOK_TOKEN") + "/RefreshToken/ByFacebook";
    }

    /**
     * 收藏频道首页的推荐
     */
    public final static String getCollectRecommend() {
        return HttpUrlManager.getBasicUrl("HTTP_COLLECT_RECOMMEND") + "/Artworks/Recommend/Collect";
    }

    /**
     * 会员兑换码
     */
    public final static String postVipCode(String code) {
        // The redemption code becomes a path segment as is, so it must contain no characters that
        // need URL encoding.
        return HttpUrlManager.getBasicUrl("HTTP_VIP_CODE") + "/Users/VipCode/" + code;
    }

    /**
     * 签到
     */
    public final static String postSignIn() {
        // postSignIn performs the action and getSigned queries its state, so they share the Users/
        // prefix.
        return HttpUrlManager.getBasicUrl("HTTP_SIGN_IN") + "/Users/SignIn";
    }

    /**
     * 查询签到状态
     */
    public final static String getSigned() {
        // Returns the Users/Signed path used to query sign-in state.
        return HttpUrlManager.getBasicUrl("HTTP_SIGNED") + "/Users/Signed";
    }

    /**
     * 查看用户优惠券
     */
    public final static String getVouchers() {
        // Has no parameters; the result varies only with the base.
        return HttpUrlManager.getBasicUrl("HTTP_USER_VOUCHERS") + "/Users/Vouchers";
    }

    /**
     * 获取大图的列表
     */
    public final static String getCollectBigPic() {
        // Builds Collects/IndexBigImg on the base current at call time.
        return HttpUrlManager.getBasicUrl("HTTP_COLLECT_BIGPIC") + "/Collects/IndexBigImg";
    }

    /**
     * 获取画廊的列表
     */
    public final static String getCollectGallary() {
        // Builds AppConfig/CollectCooperativeGallery on the base current at call time.
        return HttpUrlManager.getBasicUrl("HTTP_COLLECT_GALLARY") + "/AppConfig/CollectCooperativeGallery";
    }

    /**
     * 创建VIP订单（支付宝支付）
     */
    public final static String postVipPayByAli() {
        // The VIP order routes carry no order number, since they create the order; the payment
        // channel is the last segment.
        return HttpUrlManager.getBasicUrl("HTTP_PAY_VIP_ALI") + "Order/BuyVip/Alipay";
    }

    /**
     * 创建VIP订单（微信支付）
     */
    public final static String postVipPayByWechat() {
        // Same Order/BuyVip/ prefix as the Alipay route, ending in WechatPay.
        return HttpUrlManager.getBasicUrl("HTTP_PAY_VIP_WECHAT") + "Order/BuyVip/WechatPay";
    }

    /**
     * 评论的的举报
     */
    public final static String postExpose(int _id) {
        // Shares the ArtworkComments/{id} prefix with the comment Like and TipOffs methods above.
        return HttpUrlManager.getBasicUrl("HTTP_EXPOSE") + "ArtworkComments/" + _id + "/Expose";
    }

    /**
     * 评论的删除
     */
    public final static String postDeleteComment(int _id) {
        // Appends /Delete to the ArtworkComments/{id} prefix.
        return HttpUrlManager.getBasicUrl("HTTP_DELETE_COMMENT") + "ArtworkComments/" + _id + "/Delete";
    }

    /**
     * 检测版本更新
     */
    public final static String getNewVersion(int _versionCode) {
        // The version code is placed between Version/ and /New, so 57 gives
        // AppConfig/Version/57/New.
        return HttpUrlManager.getBasicUrl("HTTP_GET_NEW_VERSION") + "AppConfig/Version/" + _versionCode + "/New";
    }


    public final static String getNewArtistStar() {
        // Takes no parameters and builds Artists/Star on the current base.
        return HttpUrlManager.getBasicUrl("HTTP_GET_NEW_ARTIST_STAR") + "Artists/Star";
    }
    /**关注列表**/

    public final static String getAttentions() {
        // Builds Artworks/Attentions on the current base.
        return HttpUrlManager.getBasicUrl("HTTP_GET_ARTWORKS_ATTENTIONS") + "Artworks/Attentions";
    }
    /**设置关注**/
    public final static String getDefault(String _id) {
        // The String id goes between Artworks/ and /Default, reusing the Default suffix seen on
        // address routes.
        return HttpUrlManager.getBasicUrl("HTTP_GET_DEFAULT")+"Artworks/"+_id+"/Default";
    }
    /**
     * 获得server 送的优惠券
     * **/
    public final static String getGiveVoucher() {
        // getGiveVoucher reads from AppConfig, while postGiveVoucher targets a user by id under
        // Users/SendVoucher.
        return HttpUrlManager.getBasicUrl("HTTP_GET_GIVE_VOUCHER")+"AppConfig/GiveVoucherAction";
    }
    /**
     * 发送优惠券
     * **/
    public final static String postGiveVoucher(int _userId) {
        // The int user id is appended in decimal as the last segment.
        return HttpUrlManager.getBasicUrl("HTTP_POST_GIVE_VOUCHER")+"Users/SendVoucher/"+_userId;
    }
    /**
     * 拍卖订单
     * **/
    public final static String getAndPostOrderAution(String orderNo) {
        // The order number is the last segment, so Order/Auction/{orderNo} has no suffix after it.
        return HttpUrlManager.getBasicUrl("HTTP_GET_ORDER_AUTION")+"Order/Auction/"+orderNo;
    }


    /**
     * 支付宝支付
     * **/
    public final static String postALIMainPay(String mainOrderNo) {
        // These use the MainOrder prefix, which takes a main order number, not the per-order
        // number used by the Order/{orderNo}/Payment routes.
        return HttpUrlManager.getBasicUrl("HTTP_POST_MAIN_ALI_PAY")+"MainOrder/"+mainOrderNo+"/Payment/Alipay/App";
    }

    /**
     * 微信支付
     * **/
    public final static String postWeChatMainPay(String mainOrderNo) {
        // Same MainOrder/{mainOrderNo}/Payment/ prefix as the Alipay route, ending in
        // WechatAppPay.
        return HttpUrlManager.getBasicUrl("HTTP_POST_MAIN_WECHAT_PAY")+"MainOrder/"+mainOrderNo+"/Payment/WechatAppPay";
    }

    /**
     * 创建主订单
     * **/
    public final static String postMainOrder() {
        // postMainOrder creates a main order at the MainOrder root, and postMainOrderPage previews
        // a package order under the same root.
        return HttpUrlManager.getBasicUrl("HTTP_POST_MAIN_ORDER")+"MainOrder";
    }

    /**
     * 套餐订单预览
     * **/
    public final static String postMainOrderPage() {
        // Builds MainOrder/PackageOrderPreview under the same MainOrder root.
        return HttpUrlManager.getBasicUrl("HTTP_POST_MAIN_ORDER_PACKAGE")+"MainOrder/PackageOrderPreview";
    }

}
