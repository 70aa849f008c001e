/*
 * Hands out the app's Retrofit service interfaces, all made from one Retrofit instance behind an
 * OkHttp client that is built on first use. create builds the client and Retrofit together if none
 * exists, then caches one proxy per interface class, so each getter returns the same object until
 * resetApp drops both the client and the cache. The token source and base URL are read only while
 * building, so changes to them apply only to clients built after a reset. create and resetApp are
 * synchronized on the same instance, so a reset cannot run halfway through a build.
 */
package com.soltevik.android.api;

import android.content.Context;

import com.soltevik.android.api.net.LogInterceptor;
import com.soltevik.android.api.service.AddressService;
import com.soltevik.android.api.service.AppConfigService;
import com.soltevik.android.api.service.AppViewService;
import com.soltevik.android.api.service.ArtworksService;
import com.soltevik.android.api.service.FanKuiService;
import com.soltevik.android.api.service.HomeFindService;
import com.soltevik.android.api.service.NewArtworksService;
import com.soltevik.android.api.service.NewFindRecommendService;
import com.soltevik.android.api.service.NewFindService;
import com.soltevik.android.api.service.NewHotWordService;
import com.soltevik.android.api.service.OrderService;
import com.soltevik.android.api.service.TranslateService;
import com.soltevik.android.api.service.UsersService;
import com.soltevik.android.api.service.VerificationCodeService;
import com.soltevik.android.api.service.buy_cart.ShopCartService;
import com.soltevik.android.api.service.detail.DetailAddShopCartService;
import com.soltevik.android.api.service.detail.DetailFrameService;
import com.soltevik.android.api.service.detail.DetailGetShareService;
import com.soltevik.android.api.service.detail.DetailScenService;
import com.soltevik.android.api.service.detail.DetailService;
import com.soltevik.android.api.service.detail.DetailWantService;
import com.soltevik.android.api.service.token.TokenService;
import com.soltevik.android.application.SoftApplication;
import com.soltevik.android.contant.HttpUrlManager;
import com.soltevik.android.core.data.prefs.AuthTokenLocalDataSource;
import com.soltevik.android.core.network.BaseInterceptor;
import com.soltevik.android.libs.network.BaseAuthenticator;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The RxJava Retrofit client for the interfaces in api.service. Every request carries the
 * User-Agent and the stored access token; a 401 refreshes the token once.
 */
public class RetrofitHelper {

    /**
     * Lazily created by the synchronized getInstance, so concurrent first calls still get a single
     * instance.
     */
    private static RetrofitHelper instance;
    /**
     * Null until the first create call and again after resetApp; create rebuilds it whenever it is
     * null.
     */
    private Retrofit retrofit;
    /**
     * One proxy per interface class, keyed by that class; create fills it, resetApp empties it, so
     * a proxy is never kept past the Retrofit that made it.
     */
    private final Map<Class<?>, Object> services = new HashMap<>();

    private RetrofitHelper() {
    }

    public static synchronized RetrofitHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    /**
     * Returns the same shared instance as the no-argument form; the context plays no part in
     * building the client.
     */
    public static RetrofitHelper getInstance(Context context) {
        return getInstance();
    }

    /**
     * Drops the client and the services made from it, so the next call builds them anew, for
     * instance after a login.
     */
    public synchronized void resetApp() {
        retrofit = null;
        services.clear();
    }

    @SuppressWarnings("unchecked")
    private synchronized <T> T create(Class<T> service) {
        // Building on demand means the first service request after a reset picks up the current
        // token source and base URL.
        if (retrofit == null) {
            AuthTokenLocalDataSource tokens = SoftApplication.coreComponent().provideAuthToken();
            // Interceptors run in the order added, so LogInterceptor sees the request after
            // BaseInterceptor has handled it. OkHttp calls the authenticator only when a response
            // comes back 401. Connect and read each give up after 10 seconds.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new BaseInterceptor(tokens))
                    .addInterceptor(new LogInterceptor())
                    .authenticator(new BaseAuthenticator(tokens))
                    .connectTimeout(10, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(HttpUrlManager.getBasicUrl("RetrofitHelper"))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        // A miss creates the proxy once and stores it; later calls for the same class reuse it
        // until resetApp.
        Object api = services.get(service);
        if (api == null) {
            api = retrofit.create(service);
            services.put(service, api);
        }
        // The cast holds because each key is stored only with retrofit.create of that same class.
        return (T) api;
    }

    /**
     * Each getter below is a one-line call to create with its interface class, so all of them
     * share the client, timeouts and token handling built there.
     */
    public AppConfigService getServer() {
        return create(AppConfigService.class);
    }

    public UsersService getUsersService() {
        return create(UsersService.class);
    }

    public AppViewService getAppViewService() {
        return create(AppViewService.class);
    }

    public ArtworksService getArtworksService() {
        return create(ArtworksService.class);
    }

    public OrderService getOrderService() {
        return create(OrderService.class);
    }

    public ShopCartService getShopCartService() {
        return create(ShopCartService.class);
    }

    public TranslateService getTanslatorService() {
        return create(TranslateService.class);
    }

    public TokenService getTokenService() {
        return create(TokenService.class);
    }

    public AddressService getAddressServivce() {
        return create(AddressService.class);
    }

    public VerificationCodeService getVerificationCodeService() {
        return create(VerificationCodeService.class);
    }

    public FanKuiService getFanKuiService() {
        return create(FanKuiService.class);
    }

    public HomeFindService getHomeFindService() {
        return create(HomeFindService.class);
    }

    public NewHotWordService getHotwordService() {
        return create(NewHotWordService.class);
    }

    public NewArtworksService getNewArtworkService() {
        return create(NewArtworksService.class);
    }

    public NewFindService getNewFindService() {
        return create(NewFindService.class);
    }

    public NewFindRecommendService getNewRecommendService() {
        return create(NewFindRecommendService.class);
    }

    public DetailService getDetailService() {
        return create(DetailService.class);
    }

    public DetailAddShopCartService getDetailAddShopCartService() {
        return create(DetailAddShopCartService.class);
    }

    public DetailFrameService getDetailFrameService() {
        return create(DetailFrameService.class);
    }

    public DetailGetShareService getDetailGetShareService() {
        return create(DetailGetShareService.class);
    }

    public DetailScenService getDetailScenService() {
        return create(DetailScenService.class);
    }

    public DetailWantService getDetailWantService() {
        return create(DetailWantService.class);
    }
}
