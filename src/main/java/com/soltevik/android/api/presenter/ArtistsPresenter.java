/*
 * Loads the artist list from AppConfigService and turns it into User entries for an
 * ArtistsContact.View. start() runs the request on the io scheduler and delivers results on the
 * Android main thread. Each emitted Artist goes through sortArtists, and the resulting list is
 * handed to the view's setupArtistsData. sortArtists also stores its result in mUsers, so the
 * returned list and the field are the same object.
 */
package com.soltevik.android.api.presenter;

import com.soltevik.android.api.service.AppConfigService;
import com.soltevik.android.cangyishu.sidebar.User;
import com.soltevik.android.ui.contact.ArtistsContact;
import com.soltevik.android.ui.model.Artist;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ArtistsPresenter implements ArtistsContact.Presenter {

    private static final String TAG = ArtistsPresenter.class.getSimpleName();
    private ArtistsContact.View mView;
    private AppConfigService mService;
    /**
     * Replaced with a new list on every sortArtists call, so it only reflects the most recent
     * response.
     */
    private ArrayList<User> mUsers;

    public ArtistsPresenter(ArtistsContact.View v, AppConfigService service) {
        mView = v;
        mService = service;
    }
    @Override
    public void start() {
        mService.getArtistList().observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<Artist>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Artist artist) {
                        // Runs on the main thread because of observeOn, so the view can be updated
                        // directly here.
                        ArrayList<User> users = sortArtists(artist);
                        mView.setupArtistsData(users);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Failures are only printed, and the view is not told, so it keeps
                        // whatever data it had.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public ArrayList<User> sortArtists(Artist artist) {
        mUsers = new ArrayList<>();
        List<Artist.BodyBean> bodys = artist.getBody();
        String name;
        String headImgUrl;
        for (Artist.BodyBean b : bodys) {
            // Group and artist order from the server is kept. Names in the 热门 group get a leading
            // space, so A becomes " A", while other groups keep the name as sent.
            if (b.getGroup().equalsIgnoreCase("热门")) {
                List<Artist.BodyBean.ArtistsBean> artists = b.getArtists();
                for (Artist.BodyBean.ArtistsBean artistsBean : artists) {
                    name = artistsBean.getName();
                    headImgUrl = artistsBean.getHeadImgUrl();
                    mUsers.add(new User(" " + name, headImgUrl));
                }
            } else {
                List<Artist.BodyBean.ArtistsBean> artists = b.getArtists();
                for (Artist.BodyBean.ArtistsBean artistsBean : artists) {
                    name = artistsBean.getName();
                    headImgUrl = artistsBean.getHeadImgUrl();
                    mUsers.add(new User(name, headImgUrl));
                }
            }
        }
        return mUsers;
    }

}
