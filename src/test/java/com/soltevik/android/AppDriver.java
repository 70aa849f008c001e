package com.soltevik.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.soltevik.android.core.router.ARouterManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import stubserver.StubServer;

/** Drives the app under Robolectric as a person would: the API stand-in, launches, the screens that follow. */
public final class AppDriver {
    private static StubServer server;
    private static String base;

    private AppDriver() {
    }

    /**
     * Starts the API stand-in once on loopback and points the app's one setting (soltevik.api) at it; then starts
     * the app's "process" afresh (see {@link #freshProcess()}). Every test calls it first.
     */
    public static synchronized String startServer() throws Exception {
        if (base == null) {
            server = new StubServer();
            base = server.start(0);
        }
        System.setProperty("soltevik.api", base);   // JVM-wide, while each Robolectric sandbox has its own AppDriver and server
        freshProcess();
        return base;
    }

    /** The app's process-wide singletons (a static field of their own type), built from one application's objects. */
    private static final String[] SINGLETONS = {"core.feature.token.data.LoginRepository", "core.feature.user.UserRepository",
            "core.feature.sms.SmsRepository", "core.feature.message.MessageRepository", "core.feature.artwork.ArtworkRepository",
            "core.feature.address.AddressRepository", "core.feature.appConfig.AppConfigRepository", "core.feature.cart.CartRepository",
            "core.feature.order.OrderRepository", "core.feature.appview.AppViewRepository", "core.feature.live.LiveRepository",
            "core.feature.arthome.ArtHomeRepository", "core.data.database.DatabaseDataSource",
            "core.data.database.SoltevikDatabase", "core.data.prefs.AuthTokenLocalDataSource", "core.ui.toast.ToastHelpper",
            "framework.spfs.SharedPrefHelper", "api.RetrofitHelper", "okhttp.OkHttpUtils",
            "core.download.DownloadHelpper"};

    /**
     * Robolectric makes a new application for every test while static state stays: the singletons that hold the
     * previous test's objects (its preferences, tokens, HTTP clients) are dropped, the login context and PreferenceUtil's
     * preferences are made anew, ARouter (initialised once) starts screens on this test's application, and the active
     * network reaches the internet. Classes not in the build are skipped.
     */
    private static void freshProcess() throws Exception {
        for (String name : SINGLETONS) {
            Class<?> c = find("com.soltevik.android." + name);
            for (Field f : c == null ? new Field[0] : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers()) && f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
        Thread.setDefaultUncaughtExceptionHandler(null);   // a new process has no crash reporter yet (Bugly's ends the JVM)
        Class<?> loginContext = find("com.soltevik.android.libs.user.LoginContext");
        if (loginContext != null) {
            Constructor<?> fresh = loginContext.getDeclaredConstructor();
            fresh.setAccessible(true);
            Field holder = find("com.soltevik.android.libs.user.LoginContext$Holder").getDeclaredField("sLoginContext");
            holder.setAccessible(true);
            holder.set(null, fresh.newInstance());   // final in the app; robolectric.properties instruments it without
        }
        Field prefs = find("com.soltevik.android.core.data.prefs.PreferenceUtil").getDeclaredField("prefs$delegate");
        Field opener = find("com.soltevik.android.core.data.prefs.PreferenceUtil$Companion$prefs$2").getDeclaredField("INSTANCE");
        prefs.setAccessible(true);
        opener.setAccessible(true);   // the delegate's own initializer, so this application's file is opened anew
        prefs.set(null, LazyKt.lazy((Function0<?>) opener.get(null)));
        ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);   // online, as a phone with internet
        Field paths = find("androidx.core.content.FileProvider").getDeclaredField("sCache");
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();   // each test has its own files folder; the provider cached the first one's
        Field clicks = find("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);   // a click that ended the previous test re-enables clicks by a post that never ran
        for (String holder : new String[]{"launcher._ARouter", "core.LogisticsCenter"}) {
            Field context = find("com.alibaba.android.arouter." + holder).getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, app());
        }
    }

    private static Class<?> find(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    public static StubServer server() {
        return server;
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Lets the main looper, its delayed work and the network threads run for about ms milliseconds of real time. */
    public static void settle(long ms) throws InterruptedException {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    /** The manifest's launcher activity, started as the launcher starts it. */
    public static Activity launchLauncher() throws Exception {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return launch(intent);
    }

    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The activity that the app started last since the previous call, launched; null if none. */
    public static Activity next() throws Exception {
        Intent started = shadowOf(app()).getNextStartedActivity();   // the newest first
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // the older ones are dropped
        }
        return started == null || started.getComponent() == null ? null : launch(started);
    }

    /** Swipes the pager page by page to its last page and once more beyond it, as a finger would. */
    public static void swipeThrough(ViewPager pager) throws InterruptedException {
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.beginFakeDrag();
            pager.fakeDragBy(-pager.getWidth() / 2f);
            pager.endFakeDrag();
            settle(500);
        }
    }

    /** Signs in with an SMS code on the login screen (/login/index), as the app opens it, and leaves it signed in. */
    public static void signIn(String phone) throws Exception {
        ARouterManager.Login.INSTANCE.startLogin();
        for (int waited = 0; shadowOf(app()).peekNextStartedActivity() == null && waited < 3500; waited += 100) {
            settle(100);   // the first route also starts ARouter's interceptors
        }
        Activity login = next();
        tap(login, R.id.tv_login_code);
        ((TextView) login.findViewById(R.id.login_input_account)).setText(phone);
        String earlier = server.store().sentCode(phone);
        tap(login, R.id.login_btn_send_code);
        for (int waited = 0; Objects.equals(earlier, server.store().sentCode(phone)) && waited < 3000; waited += 100) {
            settle(100);   // the SMS arrives
        }
        ((TextView) login.findViewById(R.id.login_input_pwd)).setText(server.store().sentCode(phone));
        tap(login, R.id.btn_login_check_agree);   // the agreement box, ticked unless it was already
        if (shadowOf(login.findViewById(R.id.btn_login_check_agree).getBackground()).getCreatedFromResId() != R.drawable.icon_check_active) {
            tap(login, R.id.btn_login_check_agree);
        }
        tap(login, R.id.login_btn);
        for (int waited = 0; !login.isFinishing() && waited < 6000; waited += 100) {
            settle(100);   // the login screen closes once signed in
        }
        if (!login.isFinishing()) {
            throw new AssertionError("not signed in: " + texts(login.getWindow().getDecorView()));
        }
        settle(300);
        next();   // the screen the login returns to
    }

    private static void tap(Activity activity, int id) throws InterruptedException {
        tappable(activity.findViewById(id)).performClick();
        settle(300);
    }

    /** The view, if a finger can reach it: shown, with a width and a height; else the test fails. */
    public static View tappable(View view) {
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
            throw new AssertionError(name + " can't be tapped: " + (view.isShown() ? "size " + view.getWidth() + "x" + view.getHeight() : "not shown"));
        }
        return view;
    }

    /** The texts that the view tree shows. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                out.addAll(texts(group.getChildAt(i)));
            }
        }
        return out;
    }

    /** Writes a PNG of the view as it is drawn. */
    public static void png(View view, File file) throws Exception {
        int w = Math.max(view.getWidth(), 1), h = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
