/*
 * Drives the splash screen's privacy prompt, advertisement and countdown, publishing each step as
 * a SplashUiData on _uiState or as LiveData for the UI to observe. On creation it fetches the app
 * config, then fetches an advertisement if ads are enabled and privacy has been agreed, and
 * publishes the fetched model through updateAdvertisement. downloadAdImage saves that model's
 * image to external storage with Glide and records its path, time window and repeat flag in
 * preferences. showLocalAd reads those preferences back and either publishes the file or emits
 * overAdvertisement = true. configRepository.advertisement carries the current ad between these
 * steps, and clearing it to null makes showLocalAd end the ad phase.
 */
package com.soltevik.android.ui.vm

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.soltevik.android.core.AppLocalPref
import com.soltevik.android.core.data.Result
import com.soltevik.android.core.data.prefs.PreferenceUtil
import com.soltevik.android.core.feature.appConfig.AppConfigRepository
import com.soltevik.android.core.feature.appConfig.model.AdvertisementModel
import com.soltevik.android.core.feature.appConfig.model.AppConfigModel
import com.soltevik.android.core.glide.GlideApp
import com.soltevik.android.core.ui.BaseViewModel
import com.soltevik.android.core.utils.DateUtils
import java.io.File
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashViewModel @Inject constructor(internal val configRepository: AppConfigRepository) : BaseViewModel<SplashUiData>() {
    /**
     * Persisted under "agree_privacy" with default false. In requestAppConfig and
     * requestAdvertisement, emitting overAdvertisement and requesting the ad both depend on it, so
     * while it is false those paths emit nothing and the privacy prompt stays in charge.
     */
    var privacy: Boolean by PreferenceUtil("agree_privacy", false)

    /**
     * Receives the ad model only when the advertisement request succeeds with non-null data; no
     * other step in this class starts the image download.
     */
    private val _updateAdvertisement = MutableLiveData<AdvertisementModel>()
    val updateAdvertisement: LiveData<AdvertisementModel> = _updateAdvertisement

    private val _showLocalAd = MutableLiveData<File>()
    val showLocalAd: LiveData<File> = _showLocalAd

    /**
     * Set to ad.url each time a local ad file is published, so the UI can read the click target
     * alongside the file.
     */
    var advertisementUrl:String = ""
    /**
     * Filled only by showLocalAd2, which applies the same date window and once-per-day checks as
     * showLocalAd.
     */
    private val _showLocalAd2 = MutableLiveData<File>()
    val showLocalAd2: LiveData<File> = _showLocalAd2

    init {
        // Registers a log adapter with Logger each time a SplashViewModel is created.
        Logger.addLogAdapter(AndroidLogAdapter())
        requestAppConfig()

        // showPrivacy is posted only when the agreement flag is unset; the config request keeps
        // running in the background either way.
        if (!privacy){
            emitUiState(showPrivacy = true)
        }
    }

    /**
     * Each call starts its own loop. downTime is decremented before each one-second delay, so the
     * UI receives 2 after 1 s, 1 after 2 s and 0 after 3 s, followed by overAdvertisement = true.
     */
    fun countDown() {
        viewModelScope.launch(Dispatchers.IO) {
            var downTime = 3
            while (downTime > 0) {
                downTime--
                delay(1000)
                emitUiState(downTime = downTime)
            }
            emitUiState(overAdvertisement = true)
        }
    }

    private fun requestAppConfig() {
        viewModelScope.launch(Dispatchers.IO) {
            // The async call is awaited at once, so this behaves like a direct call inside the IO
            // coroutine.
            val configRequest = async {
                configRepository.appConfig()
            }
            val result = configRequest.await()

            if (result is Result.Success) {
                // The popup-advertisement flag is copied into preferences only when the config
                // call succeeds; on failure the previously stored value remains.
                var isPopupAdvertisement by PreferenceUtil(AppLocalPref.IS_POPUP_ADVERTISEMENT, false)
                isPopupAdvertisement = configRepository.isEnablePopupAdvertisement()
                // A null config or isAdvertisement false clears the repository's advertisement, so
                // that later reads of the ad see none.
                if (result.data?.isAdvertisement == true) {
                    if (privacy)
                        requestAdvertisement()
                } else {
                    configRepository.advertisement = null
                    if (privacy)
                        emitUiState(overAdvertisement = true)
                }
            } else {
                if (privacy)
                    emitUiState(overAdvertisement = true)
            }
        }
    }
    /**
     * Only the non-null Success branch leaves the ad phase open, handing the model to
     * updateAdvertisement; failures and empty data end it if privacy was agreed.
     */
    private fun requestAdvertisement() {
        Log.e("downloadAdImage"," requestAdvertisement!")
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = configRepository.advertisement()) {
                is Result.Success -> {
                    if ((result.data) == null) {
                        configRepository.advertisement = null
                        if (privacy)
                            emitUiState(overAdvertisement = true)
                    } else {
                        Log.e("downloadAdImage"," requestAdvertisement!"+result.data)
                        result.data?.let {
                            _updateAdvertisement.postValue(it)
                        }
                    }
                }
                else -> {
                    if (privacy)
                        emitUiState(overAdvertisement = true)
                }
            }
        }
    }
    /**
     * A null imgUrl skips the download and falls through to showLocalAd, which then works from
     * whatever ad the repository already holds.
     */
    fun downloadAdImage(context: Context,ad: AdvertisementModel){
        Log.e("downloadAdImage"," downloadAdImage!")
        viewModelScope.launch(Dispatchers.IO) {
            // File name is the last path segment of the image URL, including the leading '/'
            val filename = ad.imgUrl?.let {
                val index = it.lastIndexOf('/')
                it.substring(index)

            }

            if (filename != null) {
                GlideApp.with(context)
                    .asFile()
                    .load(ad.imgUrl)
                    .into(object : CustomTarget<File>() {
                        override fun onResourceReady(resource: File, transition: Transition<in File>?) {

                            // On API 24 and above the image goes to the app-specific Pictures
                            // directory, and below that to the external storage root.
                            // createNewFile creates an empty file only if none exists.
                            val file = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                File(
                                    context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                                    filename
                                ).apply {
                                    createNewFile()
                                }
                            } else {
                                File(Environment.getExternalStorageDirectory(), filename).apply {

                                    createNewFile()
                                }
                            }


                            // overwrite = true replaces an earlier download with the same file
                            // name. The path is then persisted before the ad is evaluated.
                            resource.copyTo(file, true)
                            updateLocalAd(ad, file.absolutePath)
                        }

                        // No reference to the resource is kept, since its contents have already
                        // been copied.
                        override fun onLoadCleared(placeholder: Drawable?) {}

                        // Unlike the config and ad request paths, a failed image load ends the ad
                        // phase without checking privacy.
                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            emitUiState(overAdvertisement = true)
                        }
                    })
            } else {
                    showLocalAd()

            }
        }
    }
     /**
      * Writes the path, start time, end time and repeat flag under the keys showLocalAd reads. It
      * then stores the ad in the repository before calling showLocalAd, so the check sees the
      * values just written.
      */
     private fun updateLocalAd(ad: AdvertisementModel, path: String) {
        ad.localPath = path
         var localPathfileimage by PreferenceUtil("popup_advertisement_address", "")
         localPathfileimage = path
         var localPathfileimagestarttime by PreferenceUtil("popup_advertisement_address_starttime", "")
         localPathfileimagestarttime = ad.startTime
         var localPathfileimageendtime by PreferenceUtil("popup_advertisement_address_endtime", "")
         localPathfileimageendtime = ad.endTime
         var localPathfileimageisRepeated by PreferenceUtil("popup_advertisement_address_isRepeated", true)
         localPathfileimageisRepeated = ad.isRepeated
        configRepository.advertisement = ad
        showLocalAd()
    }


    private fun showLocalAd2() {

        if (configRepository.advertisement == null) {
            emitUiState(overAdvertisement = true)
        } else {
            configRepository.advertisement?.let { ad ->
                val current = System.currentTimeMillis()
                var localPathfileimagestarttime by PreferenceUtil("popup_advertisement_address_starttime", "")
                var localPathfileimageendtime by PreferenceUtil("popup_advertisement_address_endtime", "")
                // The window is taken from the stored preference strings as converted by
                // DateUtils.getMilli, not from the ad object itself.
                val starTime = DateUtils.getMilli(localPathfileimagestarttime)
                val endTime = DateUtils.getMilli(localPathfileimageendtime)
                var localPathfileimage by PreferenceUtil("popup_advertisement_address", "")
                val file = localPathfileimage

                if (starTime <= current && endTime >= current && file != null) {
                    var localPathfileimageisRepeated by PreferenceUtil("popup_advertisement_address_isRepeated", true)
                    if (localPathfileimageisRepeated) {
                        _showLocalAd2.postValue(File(file))
                        advertisementUrl = ad.url
                    } else {
                        var showAdvertisementDay by PreferenceUtil("show_splash_advertise_date", "")
                        if (showAdvertisementDay != DateUtils.getToday(Date(), "yyyy-MM-dd")) {
                            _showLocalAd2.postValue(File(file))
                            advertisementUrl = ad.url
                            showAdvertisementDay = DateUtils.getToday(Date(), "yyyy-MM-dd")
                        } else {
                            emitUiState(overAdvertisement = true)
                        }
                    }
                } else {
                    emitUiState(overAdvertisement = true)
                }
            }
        }
    }
     /**
      * Publishes the file when the current time falls within the stored start and end times,
      * inclusive. For example, a start of 10:00, an end of 18:00 and a current time of 12:00
      * passes.
      */
     private fun showLocalAd() {

        if (configRepository.advertisement == null) {
            emitUiState(overAdvertisement = true)
        } else {
            configRepository.advertisement?.let { ad ->
                val current = System.currentTimeMillis()
                var localPathfileimagestarttime by PreferenceUtil("popup_advertisement_address_starttime", "")
                var localPathfileimageendtime by PreferenceUtil("popup_advertisement_address_endtime", "")
                val starTime = DateUtils.getMilli(localPathfileimagestarttime)
                val endTime = DateUtils.getMilli(localPathfileimageendtime)
                var localPathfileimage by PreferenceUtil("popup_advertisement_address", "")
                val file = localPathfileimage

                if (starTime <= current && endTime >= current && file != null) {
                    var localPathfileimageisRepeated by PreferenceUtil("popup_advertisement_address_isRepeated", true)
                    // A repeated ad is shown on every launch. Otherwise
                    // "show_splash_advertise_date" records today's "yyyy-MM-dd", so a second
                    // launch on the same day emits overAdvertisement instead.
                    if (localPathfileimageisRepeated) {
                        _showLocalAd.postValue(File(file))
                        advertisementUrl = ad.url
                    } else {
                        var showAdvertisementDay by PreferenceUtil("show_splash_advertise_date", "")
                        if (showAdvertisementDay != DateUtils.getToday(Date(), "yyyy-MM-dd")) {
                            _showLocalAd.postValue(File(file))
                            advertisementUrl = ad.url
                            showAdvertisementDay = DateUtils.getToday(Date(), "yyyy-MM-dd")
                        } else {

                            emitUiState(overAdvertisement = true)
                        }
                    }
                } else {
                    emitUiState(overAdvertisement = true)
                }
            }
        }
    }




    /**
     * Each call builds a complete SplashUiData, and parameters that are not passed take their
     * defaults. A downTime emission therefore carries showPrivacy = false and overAdvertisement =
     * false.
     */
    private fun emitUiState(
            showPrivacy: Boolean = false,
            advertisementUrl: String? = null,
            advertisementImageUrl: String? = null,
            downTime: Int? = null,
            overAdvertisement: Boolean = false
    ) {
        val dataModel = SplashUiData(
                showPrivacy,
                advertisementUrl,
                advertisementImageUrl,
                downTime,
                overAdvertisement
        )
        // postValue is used because callers run on Dispatchers.IO. Several posts made before the
        // main thread runs coalesce, so observers receive only the last one.
        _uiState.postValue(dataModel)
    }
}
