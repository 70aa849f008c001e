/*
 * Gives transformers for compose() that subscribe upstream on the io scheduler and deliver items
 * on the Android main thread.
 */
package com.soltevik.android.libs.rx;

import io.reactivex.ObservableTransformer;
import io.reactivex.SingleTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Work on the io threads, results on the main thread.
 */
public class RxScheduler {

    public static <T> ObservableTransformer<T, T> normalScheduler() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Uses the same pair of schedulers as normalScheduler, typed for Single.
     */
    public static <T> SingleTransformer<T, T> singleNormalScheduler() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
