/*
 * Loads the original-art catalogue and keyword search results through the Retrofit service and
 * passes them to the view. Each request runs on the io scheduler and delivers on the Android main
 * thread, so the view methods are called on the UI thread. start() flattens the nested catalogue
 * into one list of section headers, each followed by its items, and then builds a separate map
 * from section name to item names with paramsName. On failure the error is only printed and the
 * view receives nothing.
 */
package com.soltevik.android.ui.presenter;

import android.content.Context;

import com.soltevik.android.api.RetrofitHelper;
import com.soltevik.android.api.service.AppConfigService;
import com.soltevik.android.home.bean.ArtWorksBean;
import com.soltevik.android.ui.contact.OriginalArtContact;
import com.soltevik.android.ui.model.ArtsWorks;
import com.soltevik.android.ui.model.OriginalArt;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class OriginalArtPresenter implements OriginalArtContact.Presenter {
    private OriginalArtContact.View mView;
    private AppConfigService mService;
    public static final String TAG = OriginalArtPresenter.class.getSimpleName();

    public OriginalArtPresenter(OriginalArtContact.View view, Context context) {
        this.mView = view;
        // The service comes from the shared RetrofitHelper instance for this context, and the
        // context itself is not stored.
        mService = RetrofitHelper.getInstance(context).getServer();
    }

    @Override
    public void start() {
        // observeOn placed before subscribeOn still works: subscribeOn moves the upstream request
        // onto io wherever it appears, while observeOn moves onNext to the main thread.
        mService.getOriginalArt().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<OriginalArt>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull OriginalArt originalArt) {
                        List<OriginalArt.BodyBean> body = originalArt.getBody();

                        // Builds a flat list for a sectioned display. For sections A with two
                        // params and B with one, the list is [header A, A1, A2, header B, B1],
                        // five entries.
                        List<OriginalArt> originalArts = new ArrayList<>();
                        for (OriginalArt.BodyBean b : body) {
                            // Headers use the two-argument constructor with true and the section's
                            // display name, while items wrap a ParamsBean in the one-argument
                            // constructor.
                            OriginalArt header = new OriginalArt(true, b.getDisplayName());
                            originalArts.add(header);
                            for (OriginalArt.BodyBean.ParamsBean p : b.getParams()) {
                                OriginalArt pictures = new OriginalArt(p);
                                originalArts.add(pictures);
                            }
                        }
                        // setupData is called before setParamsName, and both run in the same
                        // onNext on the main thread.
                        mView.setupData(originalArts);
                        mView.setParamsName(paramsName(body));
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Failures are only printed, so the view keeps whatever data it already
                        // had.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void searchArtWorksByKeyword(String keyword) {
        mService.queryArtWorks(keyword).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ArtsWorks>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ArtsWorks artsWorks) {
                        // The search body goes to the view unchanged, in the order the server sent
                        // it.
                        List<ArtWorksBean> body = artsWorks.getBody();
                        mView.setupSearchResultData(body);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Keys are section names from getName, not the display names used for headers. Each value
     * lists that section's param display names in order. A repeated section name replaces the
     * earlier entry, because HashMap.put overwrites, and an empty body gives an empty map.
     */
    @Override
    public HashMap<String, List<String>> paramsName(List<OriginalArt.BodyBean> body) {
        HashMap<String, List<String>> map = new HashMap<>();
        for (OriginalArt.BodyBean b : body) {
            List<OriginalArt.BodyBean.ParamsBean> params = b.getParams();
            List<String> disnameList = new ArrayList<>();
            for (OriginalArt.BodyBean.ParamsBean p : params) {
                disnameList.add(p.getDisplayName());
            }
            map.put(b.getName(), disnameList);
        }

        return map;
    }

    private List<ArtWorksBean> initSearchData(ArtsWorks artsWorks) {
        List<ArtWorksBean> searchData = new ArrayList<>();

        return searchData;
    }
}
