/*
 * Shows one image, given by URL, in a zoomable view under a title bar. ARouter injection in
 * dealLogicBeforeInitView fills url and name from the Intent, and initView reads both, so that
 * injection has to run first. initView downloads the image to a local file with Glide inside an
 * RxJava Observable. compress then shrinks the file with Luban, and Glide loads the result into
 * the PhotoView. A progress dialog is shown when the Observable is subscribed and dismissed when
 * the download fails or when compression reports success or error.
 */
package com.soltevik.android.detail;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.chrisbanes.photoview.PhotoView;
import com.soltevik.android.R;
import com.soltevik.android.core.glide.GlideApp;
import com.soltevik.android.framework.activity.BaseActivity;
import com.soltevik.android.view.TextViewForPingFang;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 展示大图的界面
 */
public class BigGridPictureActivity extends BaseActivity {


    /**
     * Both fields are package-visible so the ARouter injector can assign them, and each is null
     * when its extra is absent.
     */
    @Autowired(name = "extra_image_url")
    String url;
    @Autowired(name = "extra_artwork_name")
    String name;
    public ImageView header_iv_back;
    public TextViewForPingFang header_tv_title;

    private Disposable disposable;




    @Override
    public void setContentLayout() {
        setContentView(R.layout.activity_big_gridpicture);
    }

    @Override
    public void dealLogicBeforeInitView() {
        ARouter.getInstance().inject(this);
    }

    @Override
    public void initView() {
        header_iv_back = findViewById(R.id.header_iv_back);
        header_tv_title = findViewById(R.id.header_tv_title);
        PhotoView bigImageView = (PhotoView) findViewById(R.id.iv_big_img);
        // Lets the user zoom in up to ten times the base scale.
        bigImageView.setMaximumScale(10);

        // Glide is asked on the main thread (it downloads on its own threads) for a local file. Luban then compresses
        // that file before it is shown.
        Observable.create(new ObservableOnSubscribe<File>() {
            // Glide runs the download asynchronously and calls this target back later, so
            // subscribe returns at once and the emitter is used only from the callbacks.
            @Override
            public void subscribe(ObservableEmitter<File> emitter) throws Exception {
                GlideApp.with(BigGridPictureActivity.this)
                        .download(url)
                        .into(new CustomTarget<File>() {
                            @Override
                            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                                // Only a successful load emits a value. A failed load emits an
                                // error, so onNext never runs.
                                emitter.onNext(resource);
                                emitter.onComplete();
                            }

                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                super.onLoadFailed(errorDrawable);
                                emitter.onError(new Exception("Image download failed"));
                            }

                            // Nothing holds the file, so there is nothing to release when Glide
                            // clears the target.
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }
                        });
            }
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<File>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The dialog is dismissed in the success or error callbacks of
                        // compress, or when the download fails.
                        showProgressDialog2();
                    }

                    // Compression, not this callback, ends the progress dialog on success.
                    @Override
                    public void onNext(File file) {
                        compress(file, bigImageView);
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onComplete() {}
                });





        header_iv_back.setVisibility(View.VISIBLE);
        header_iv_back.setOnClickListener(this);
        header_tv_title.setText(name);
    }

    @Override
    public void dealLogicAfterInitView() {

    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()){
            case R.id.header_iv_back:
                finish();
                break;
        }
    }

    /**
     * Compresses file with Luban and shows the result in view, with Glide told to size the bitmap
     * for a square whose side is the screen height. Luban's ignoreBy(50) leaves files under 50 KB
     * uncompressed.
     */
    private void compress(File file, ImageView view){
        try {
            // The filter returns false for an empty path or for any path ending in .gif in any
            // letter case, for example photo.GIF, so such files are not compressed.
            Luban.with(this)
                    .load(file)
                    .ignoreBy(50)
                    .filter(path -> !TextUtils.isEmpty(path) && !path.toLowerCase().endsWith(".gif"))
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            showProgressDialog2();
                        }

                        @Override
                        public void onSuccess(File cfile) {
                            GlideApp.with(BigGridPictureActivity.this)
                                    .asBitmap()
                                    .override(getScreenHeight())
                                    .load(cfile.getPath())
                                    .into(view);

                            // This runs right after Glide is asked to load, so the dialog can
                            // close before the bitmap has appeared.
                            dismissProgressDialog();
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            dismissProgressDialog();
                        }
                    }
                    ).launch();
        } catch (Exception e) {
            // Only exceptions thrown while building or launching the request land here, and
            // failures during compression go to onError above.
            e.printStackTrace();
        }
    }
}
